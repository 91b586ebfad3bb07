/*
 * Builds the favourites list tab. newInstance stores a position in the arguments and onCreate
 * reads it back. onCreateView inflates the layout, loads the favourites from FavouriteDatabase and
 * shows the empty layout when there are none. It then hands the list, the empty view and the
 * position to the adapter. The throwing getters follow Kotlin lateinit rules, so binding and
 * skinCategoryAdapter must not be read through them before onCreateView.
 */
package favourite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mahendisimulatorapp.happymodssdesign.R;

import app.core.FavouriteDatabase;
import app.welritec.adapter.FavouriteSkinCategoryAdapter;
import com.example.mehndidesigns.model.SkinDataModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FavSkinCareBinding;

import java.util.ArrayList;

/**
 * The "Skin Care" tab of the favourites: the rows of the favourite table, listed by
 * FavouriteSkinCategoryAdapter. The empty layout shows when there are none.
 */
public final class SkinCareFavouriteFragment extends Fragment {
    /**
     * Static entry point for newInstance, shaped like a Kotlin companion object.
     */
    public static final Companion Companion = new Companion(null);
    public FavSkinCareBinding binding;
    public ArrayList<SkinDataModel> favourites = new ArrayList<>();
    public FavouriteSkinCategoryAdapter skinCategoryAdapter;
    /**
     * Tab index from the POS argument; it stays 0 when the fragment has no arguments.
     */
    public int position;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * catName must be non-null or checkNotNullParameter throws. It is stored under CAT_NAME
         * next to POS.
         */
        public final SkinCareFavouriteFragment newInstance(int position, String catName) {
            Intrinsics.checkNotNullParameter(catName, "str");
            SkinCareFavouriteFragment skinCareFavouriteFragment = new SkinCareFavouriteFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("POS", position);
            bundle.putString("CAT_NAME", catName);
            skinCareFavouriteFragment.setArguments(bundle);
            return skinCareFavouriteFragment;
        }
    }

    /**
     * Works as a lateinit accessor: throwUninitializedPropertyAccessException always throws, so
     * the return null after it is never reached.
     */
    public final FavSkinCareBinding getBinding() {
        FavSkinCareBinding favSkinCareBinding = this.binding;
        if (favSkinCareBinding != null) {
            return favSkinCareBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Same lateinit pattern; the adapter exists only after onCreateView.
     */
    public final FavouriteSkinCategoryAdapter getSkinCategoryAdapter() {
        FavouriteSkinCategoryAdapter adapter = this.skinCategoryAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("skinCategoryAdapter");
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reading the arguments in onCreate makes position ready before onCreateView passes it
            // to the adapter.
            this.position = arguments.getInt("POS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FavSkinCareBinding.bind(inflater.inflate(R.layout.fragment_fav_skin_care, viewGroup, false));
        // Loaded again each time the view is created, so the list reflects the database at that
        // moment.
        this.favourites = new FavouriteDatabase(getContext()).getFavourites();
        // Visible only for an empty list. The same view is also handed to the adapter below.
        getBinding().rlEmptyLayout.setVisibility(this.favourites.size() == 0 ? View.VISIBLE : View.GONE);
        getBinding().rvFavSkinCare.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireActivity throws if the fragment is not attached, which holds during onCreateView.
        this.skinCategoryAdapter = new FavouriteSkinCategoryAdapter(requireActivity(), this.favourites, getBinding().rlEmptyLayout, this.position);
        getBinding().rvFavSkinCare.setAdapter(this.skinCategoryAdapter);
        // The layout was inflated with attachToRoot false, so the fragment manager attaches this
        // root itself.
        return getBinding().getRoot();
    }
}
