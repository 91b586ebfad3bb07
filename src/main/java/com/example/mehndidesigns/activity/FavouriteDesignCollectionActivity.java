package com.example.mehndidesigns.activity;

import app.ads.AdConfig;
import app.ads.CustomInterstitialListener;
import app.welritec.adapter.CategoryPagerAdapter;
import app.core.FavouriteDatabase;
import data.FavouriteImage;
import ui.binding.FavouriteImageBinding;
import favourite.SkinCareFavouriteFragment;
import favourite.FavouriteFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mehndidesigns.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the favourite designs in tabs, one ViewPager2 page per category.
 */
public final class FavouriteDesignCollectionActivity extends AppCompatActivity {

    public ArrayList<FavouriteImage> favouriteList = new ArrayList<>();
    public ArrayList<FavouriteImage> designList = new ArrayList<>();
    public FavouriteImageBinding binding;
    public CategoryPagerAdapter pagerAdapter;
    public List<String> catList;
    public List<String> catListLan;
    public MyApplication application;
    public FavouriteDatabase dbHelper;

    public final CustomInterstitialListener adCallback = new CustomInterstitialListener() {
    };

    /** Handles the Android back navigation via the button press. */
    @Override
    public void onBackPressed() {
        // The counter goes up on every back press, whether or not an ad is shown. When an
        // interstitial is allowed this method does not call finish. If the application instance is
        // null, nothing happens at all.
        MyApplication.intAdCount++;
        if (AdConfig.helper.isInterstitialClickAllowed()) {
            if (MyApplication.instance != null) {
                MyApplication.instance.showInterstitialAd(this, "1");
            }
        } else {
            finish();
        }
    }

    /**
     * Inflates the layout binding and sets up the click listeners, ViewPager and tabs upon creation.
     *
     * @param savedInstanceState the saved instance state from a previous session
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FavouriteImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MyApplication.instance.logEvent(
                "Favorite_Screen_View",
                new android.os.Bundle());
        if (MyApplication.instance != null) {
            MyApplication.instance.favouriteActivity = new FavouriteDesignCollectionActivity();
        }
        setupClickListeners();
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (MyApplication.instance != null) {
                MyApplication.instance.hideSystemBars(this);
            }
        }
    }


    /** Makes the empty layout visible. */
    public void showEmptyLayout() {
        binding.rlEmptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Initialises the database connection, loads the array of categories, and hooks up the
     * ViewPager adapter and TabLayout mediator.
     */
    public void setupViewPager() {
        application = MyApplication.instance;
        // This runs after the assignment in onCreate, so from here on the application holds this
        // running instance.
        application.favouriteActivity = this;

        // Initialize Database
        dbHelper = new FavouriteDatabase(this);
        favouriteList = dbHelper.getRecords();

        // catList holds fixed English keys that go to the pager adapter. catListLan holds the
        // localised labels for the same categories.
        catList = kotlin.collections.CollectionsKt.listOf(new String[]{
                "Welritec Design",
                "Eyebrow",
                "Fancy Blouse",
                "Lengha Choli",
                "Nails",
                "Eye Liner",
                "Hair Style",
                "Tattoo Design",
                "Photo Pose",
                "Skin Care"
        });

        catListLan = kotlin.collections.CollectionsKt.listOf(new String[]{
                getResources().getString(R.string.welritec_design),
                getResources().getString(R.string.eyebrow),
                getResources().getString(R.string.fancy_blouse),
                getResources().getString(R.string.lengha_choli),
                getResources().getString(R.string.nails),
                getResources().getString(R.string.eye_liner),
                getResources().getString(R.string.hair_style),
                getResources().getString(R.string.tatoo_design),
                getResources().getString(R.string.photo_pose),
                getResources().getString(R.string.skin_care)
        });

        // createTabView reads catListLan at the pager position, so both lists must keep the same
        // length and order. A position past the end of catListLan throws
        // IndexOutOfBoundsException.
        pagerAdapter = new CategoryPagerAdapter(this, catList);

        // ViewPager2
        binding.vpFestival.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // The offscreen limit of -1 set above is ViewPager2's default, so off-screen pages are
        // kept only as the RecyclerView cache allows.
        binding.vpFestival.setAdapter(pagerAdapter);

        // TabLayout Mediator
        new TabLayoutMediator(binding.tabMonths, binding.vpFestival, (tab, position) -> {
            // Use the inflated item layout as the tab's custom view
            tab.setCustomView(createTabView(position));
        }).attach();

        // Keep the pager in sync with the selected tab
        binding.tabMonths.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.vpFestival.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The tab listener and this callback each set the other's selection. The loop stops
        // because selecting the page or tab that is already current triggers no new selection.
        binding.vpFestival.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabMonths.selectTab(binding.tabMonths.getTabAt(position));
            }
        });
    }

    /** Attaches click listeners for the toolbar back navigation. */
    public void setupClickListeners() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.btnAdd.setOnClickListener(v -> onBackPressed());
    }

    public FavouriteImageBinding getBinding() {
        return binding;
    }

    /**
     * Builds a TabLayout entry view displaying the localized name of the category.
     *
     * @param position the tab position
     * @return the inflated tab view
     */
    public View createTabView(int position) {
        // Inflating with a null parent drops the layout_* attributes on the item layout's root.
        View tabView = LayoutInflater.from(FavouriteDesignCollectionActivity.this).inflate(R.layout.vp_adapter_items, null);
        TextView tabTextView = tabView.findViewById(R.id.tvThemeName);
        tabTextView.setText(catListLan.get(position));
        return tabView;
    }

    /**
     * Returns the category keys passed to the pager adapter.
     *
     * @return category keys
     */
    public List<String> getCatList() {
        return catList;
    }

    /**
     * Returns the localized category names shown on the tabs.
     *
     * @return localized category names
     */
    public List<String> getCatListLan() {
        return catListLan;
    }

    public void setBinding(FavouriteImageBinding binding) {
        this.binding = binding;
    }

    public void setCatList(List<String> catList) {
        this.catList = catList;
    }

    public void setCatListLan(List<String> catListLan) {
        this.catListLan = catListLan;
    }

    /**
     * Forwards a position update to the adapter of the favourite fragment on the given page.
     *
     * @param fragIndex page index of the fragment
     * @param position  item position in the adapter
     */
    public void updateFavouriteFragment(int fragIndex, int position) {
        // This looks up the page fragment by the tag "f" followed by the index. The fragment there
        // must be a FavouriteFragment or the cast throws, and if none is attached the call does
        // nothing.
        FavouriteFragment frag = (FavouriteFragment) getSupportFragmentManager().findFragmentByTag("f" + fragIndex);
        if (frag != null) {
            frag.getFavouriteImageAdapter().removeItem(position);
        }
    }

    /**
     * Forwards a position update to the skin-care favourite fragment on the given page.
     *
     * @param fragIndex page index of the fragment
     * @param position  item position in the adapter
     */
    public void updateSkinCareFragment(int fragIndex, int position) {
        // This uses the same lookup as updateFavouriteFragment, but the fragment at that tag must be a
        // SkinCareFavouriteFragment or the cast throws.
        SkinCareFavouriteFragment frag = (SkinCareFavouriteFragment) getSupportFragmentManager().findFragmentByTag("f" + fragIndex);
        if (frag != null) {
            frag.getSkinCategoryAdapter().removeItem(position);
        }
    }
}
