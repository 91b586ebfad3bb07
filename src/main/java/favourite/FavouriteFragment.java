/*
 * Shows, in a two-column staggered grid, the favourite images from a local database whose category
 * starts with the fragment's category name, with an empty layout and an add button. newInstance
 * packs the position and category name into arguments. onCreate reads them back, and onCreateView
 * inflates the binding, registers the fragment with the application instance and calls
 * setupRecyclerView, which opens the database, filters the records and builds the adapter.
 * setUserVisibleHint, onResume and updateCategory later refill filteredImages in place, the same
 * list object passed to the adapter, and notify the adapter. The add button opens a screen chosen
 * by category name and finishes the host activity.
 */
package favourite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ui.binding.FavouriteImagesBinding;

import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.activity.WelritecCategoryActivity;
import com.example.mehndidesigns.activity.WelritecListActivity;
import com.mahendisimulatorapp.happymodssdesign.R;

import app.welritec.adapter.FavouriteDesignAdapter;
import app.core.FavouriteDatabase;
import data.FavouriteImage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class FavouriteFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Replaced by the full database record list on each reload; filteredImages is derived from it.
     */
    public ArrayList<FavouriteImage> allImages = new ArrayList<>();
    public FavouriteImagesBinding binding;
    public String catName;
    public FavouriteDatabase dbHelper;
    /**
     * Cleared and refilled but never reassigned, so the list object given to the adapter in
     * setupRecyclerView is the one later reloads fill.
     */
    public ArrayList<FavouriteImage> filteredImages = new ArrayList<>();
    public FavouriteDesignAdapter favouriteImageAdapter;
    /**
     * Taken from the POS argument and passed to the adapter; it stays 0 when there are no
     * arguments.
     */
    public int position;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The keys POS and CAT_NAME must match those read in onCreate. Arguments survive the
         * system recreating the fragment, unlike constructor parameters.
         */
        public final FavouriteFragment newInstance(String catName, int position) {
            Intrinsics.checkNotNullParameter(catName, "catName");
            FavouriteFragment favouriteFragment = new FavouriteFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("POS", position);
            bundle.putString("CAT_NAME", catName);
            favouriteFragment.setArguments(bundle);
            return favouriteFragment;
        }
    }

    /**
     * Click handler for btnAdd. It picks a target by exact match on the category name. Some names
     * go to the category screen with a CAT_CLICK code. Others go to the list screen with a type
     * key, a localized category title, and APP_ID and LANG_ID strings. After the new screen
     * starts, the host activity is finished, so going back does not return here.
     */
    public static final void openCategory(FavouriteFragment favouriteFragment, View view) {
        Intrinsics.checkNotNullParameter(favouriteFragment, "this$0");
        Intent intent = null;
        if (Intrinsics.areEqual(favouriteFragment.getCatName(), "Welritec Design")) {
            intent = new Intent(favouriteFragment.getActivity(), WelritecCategoryActivity.class);
            intent.putExtra("CAT_CLICK", 1);
        } else if (Intrinsics.areEqual(favouriteFragment.getCatName(), "Eyebrow")) {
            intent = new Intent(favouriteFragment.getActivity(), WelritecListActivity.class);
            intent.putExtra("TYPE", "eyebrow");
            Activity activity = favouriteFragment.getActivity();
            // If getActivity() gives null, the CATEGORY_NAME extra is null instead of a localized
            // title.
            Resources resources = activity != null ? activity.getResources() : null;
            intent.putExtra("CATEGORY_NAME", resources != null ? resources.getString(R.string.eyebrow) : null);
            intent.putExtra("APP_ID", "139");
            intent.putExtra("LANG_ID", "369");
        } else if (Intrinsics.areEqual(favouriteFragment.getCatName(), "Fancy Blouse")) {
            intent = new Intent(favouriteFragment.getActivity(), WelritecListActivity.class);
            intent.putExtra("TYPE", "fancy_blouse");
            Activity activity = favouriteFragment.getActivity();
            Resources resources = activity != null ? activity.getResources() : null;
            intent.putExtra("CATEGORY_NAME", resources != null ? resources.getString(R.string.fancy_blouse) : null);
            intent.putExtra("APP_ID", "141");
            intent.putExtra("LANG_ID", "370");
        } else if (Intrinsics.areEqual(favouriteFragment.getCatName(), "Lengha Choli")) {
            intent = new Intent(favouriteFragment.getActivity(), WelritecCategoryActivity.class);
            intent.putExtra("CAT_CLICK", 7);
        } else if (Intrinsics.areEqual(favouriteFragment.getCatName(), "Nails")) {
            intent = new Intent(favouriteFragment.getActivity(), WelritecCategoryActivity.class);
            intent.putExtra("CAT_CLICK", 2);
        } else if (Intrinsics.areEqual(favouriteFragment.getCatName(), "Eye Liner")) {
            intent = new Intent(favouriteFragment.getActivity(), WelritecListActivity.class);
            intent.putExtra("TYPE", "EyeLiner");
            Activity activity = favouriteFragment.getActivity();
            Resources resources = activity != null ? activity.getResources() : null;
            intent.putExtra("CATEGORY_NAME", resources != null ? resources.getString(R.string.eye_liner) : null);
            intent.putExtra("APP_ID", "142");
            intent.putExtra("LANG_ID", "372");
        } else if (Intrinsics.areEqual(favouriteFragment.getCatName(), "Hair Style")) {
            intent = new Intent(favouriteFragment.getActivity(), WelritecCategoryActivity.class);
            intent.putExtra("CAT_CLICK", 3);
        } else if (Intrinsics.areEqual(favouriteFragment.getCatName(), "Tattoo Design")) {
            intent = new Intent(favouriteFragment.getActivity(), WelritecCategoryActivity.class);
            intent.putExtra("CAT_CLICK", 4);
        } else if (Intrinsics.areEqual(favouriteFragment.getCatName(), "Photo Pose")) {
            intent = new Intent(favouriteFragment.getActivity(), WelritecCategoryActivity.class);
            intent.putExtra("CAT_CLICK", 5);
        }
        favouriteFragment.startActivity(intent);
        // requireActivity throws IllegalStateException when the fragment is not attached.
        favouriteFragment.requireActivity().finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reload the favourites of the current category whenever the page becomes visible.
        if (isVisibleToUser) {
            this.filteredImages.clear();
            FavouriteDatabase favouriteDatabase = this.dbHelper;
            // dbHelper is only assigned in setupRecyclerView, so this reload needs onCreateView to
            // have run; before that, checkNotNull throws.
            Intrinsics.checkNotNull(favouriteDatabase);
            ArrayList<FavouriteImage> record = favouriteDatabase.getRecords();
            Intrinsics.checkNotNullExpressionValue(record, "dbHelper!!.record");
            this.allImages = record;
            int size = record.size();
            for (int j = 0; j < size; j++) {
                String category = this.allImages.get(j).getCategory();
                // A record with a null category stops the reload with an exception rather than
                // being skipped.
                Intrinsics.checkNotNull(category);
                // The match is case-sensitive (ignoreCase false): with catName "Nails", a category
                // "Nails Art" matches but "nails art" does not.
                if (StringsKt.startsWith(category, getCatName(), false)) {
                    this.filteredImages.add(this.allImages.get(j));
                }
            }
            // The empty layout shows only when no favourite matches.
            if (this.filteredImages.size() == 0) {
                getBinding().rlEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                getBinding().rlEmptyLayout.setVisibility(View.GONE);
            }
            // This path changes only the empty layout; the visibility of rvFavouriteImg is left as
            // it was.
            getFavouriteImageAdapter().notifyDataSetChanged();
        }
        // The base call comes after the reload, so it records the new hint only once the list is
        // refreshed.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /** ViewPager2 never calls setUserVisibleHint; it resumes only the page that becomes current. */
    @Override
    public void onResume() {
        super.onResume();
        setUserVisibleHint(true);
    }

    /**
     * Switches to another category and reloads in place. It also toggles the views so that exactly
     * one of rvFavouriteImg and rlEmptyLayout is visible. The catName given to the adapter when it
     * was built is not updated here.
     */
    public final void updateCategory(String catName) {
        Intrinsics.checkNotNullParameter(catName, "catName");
        setCatName(catName);
        this.filteredImages.clear();
        FavouriteDatabase favouriteDatabase = this.dbHelper;
        Intrinsics.checkNotNull(favouriteDatabase);
        ArrayList<FavouriteImage> record = favouriteDatabase.getRecords();
        Intrinsics.checkNotNullExpressionValue(record, "dbHelper!!.record");
        this.allImages = record;
        int size = record.size();
        for (int i = 0; i < size; i++) {
            String category = this.allImages.get(i).getCategory();
            Intrinsics.checkNotNull(category);
            if (StringsKt.startsWith(category, getCatName(), false)) {
                this.filteredImages.add(this.allImages.get(i));
            }
        }
        if (this.filteredImages.size() == 0) {
            getBinding().rvFavouriteImg.setVisibility(View.GONE);
            getBinding().rlEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().rvFavouriteImg.setVisibility(View.VISIBLE);
            getBinding().rlEmptyLayout.setVisibility(View.GONE);
        }
        getFavouriteImageAdapter().notifyDataSetChanged();
    }

    /**
     * Until onCreateView sets the binding, throwUninitializedPropertyAccessException throws, so
     * the trailing return null is not reached.
     */
    public final FavouriteImagesBinding getBinding() {
        FavouriteImagesBinding favouriteImagesBinding = this.binding;
        if (favouriteImagesBinding != null) {
            return favouriteImagesBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * catName is set from CAT_NAME in onCreate, or by updateCategory. Before either has run, the
     * call goes to Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final String getCatName() {
        String catName = this.catName;
        if (catName != null) {
            return catName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("catList");
        return null;
    }

    /**
     * Set only in setupRecyclerView, so any reload before onCreateView throws here.
     */
    public final FavouriteDesignAdapter getFavouriteImageAdapter() {
        FavouriteDesignAdapter favouriteDesignAdapter = this.favouriteImageAdapter;
        if (favouriteDesignAdapter != null) {
            return favouriteDesignAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("favouriteImageAdapter");
        return null;
    }

    public final void setupRecyclerView() {
        // A new FavouriteDatabase is made each time this runs, which is once per onCreateView.
        this.dbHelper = new FavouriteDatabase(getContext());
        this.filteredImages.clear();
        FavouriteDatabase favouriteDatabase = this.dbHelper;
        Intrinsics.checkNotNull(favouriteDatabase);
        ArrayList<FavouriteImage> record = favouriteDatabase.getRecords();
        Intrinsics.checkNotNullExpressionValue(record, "dbHelper!!.record");
        this.allImages = record;
        Log.e("IMAGE_LIST", String.valueOf(record.size()));
        int size = this.allImages.size();
        for (int i = 0; i < size; i++) {
            String category = this.allImages.get(i).getCategory();
            Intrinsics.checkNotNull(category);
            // A record is kept when its category starts with the current name.
            if (StringsKt.startsWith(category, getCatName(), false)) {
                this.filteredImages.add(this.allImages.get(i));
            }
        }
        // Unlike the reload paths, this shows the grid and hides the empty layout even when
        // nothing matched.
        getBinding().rlEmptyLayout.setVisibility(View.GONE);
        getBinding().rvFavouriteImg.setVisibility(View.VISIBLE);
        // Two columns, vertical.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no item animator, notifyDataSetChanged redraws the grid without change animations.
        getBinding().rvFavouriteImg.setItemAnimator(null);
        getBinding().rvFavouriteImg.setLayoutManager(staggeredGridLayoutManager);
        ArrayList<FavouriteImage> arrayList = this.filteredImages;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        RecyclerView recyclerView = getBinding().rvFavouriteImg;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFavouriteImg");
        String catName = getCatName();
        LinearLayout linearLayout = getBinding().rlEmptyLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.rlEmptyLayout");
        // The adapter gets filteredImages itself, plus the recycler, the empty layout, the
        // category name and the position.
        setFavouriteImageAdapter(new FavouriteDesignAdapter(arrayList, requireActivity, recyclerView, catName, linearLayout, this.position));
        getBinding().rvFavouriteImg.setAdapter(getFavouriteImageAdapter());
        getBinding().rvFavouriteImg.invalidateItemDecorations();
        getBinding().btnAdd.setOnClickListener(view -> openCategory(this, view));
    }

    public final void setBinding(FavouriteImagesBinding favouriteImagesBinding) {
        Intrinsics.checkNotNullParameter(favouriteImagesBinding, "<set-?>");
        this.binding = favouriteImagesBinding;
    }

    public final void setCatName(String catName) {
        Intrinsics.checkNotNullParameter(catName, "<set-?>");
        this.catName = catName;
    }

    public final void setFavouriteImageAdapter(FavouriteDesignAdapter favouriteDesignAdapter) {
        Intrinsics.checkNotNullParameter(favouriteDesignAdapter, "<set-?>");
        this.favouriteImageAdapter = favouriteDesignAdapter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments, position stays 0 and catName stays unset.
        if (arguments != null) {
            this.position = arguments.getInt("POS");
            // getString gives null for a missing key, and checkNotNull turns that into an
            // exception, so CAT_NAME is required whenever arguments exist.
            String catName = arguments.getString("CAT_NAME");
            Intrinsics.checkNotNull(catName);
            setCatName(catName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        FavouriteImagesBinding bind = FavouriteImagesBinding.bind(inflater.inflate(R.layout.fragment_favourite, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        MyApplication instance = MyApplication.instance;
        // MyApplication.instance must be set before this view is created, or checkNotNull throws.
        Intrinsics.checkNotNull(instance);
        instance.setFavouriteFragment(this);
        // setupRecyclerView needs the binding set just above and catName from onCreate.
        setupRecyclerView();
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
