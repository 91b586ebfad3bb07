package app.welritec.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import favourite.SkinCareFavouriteFragment;
import favourite.FavouriteFragment;

/**
 * There is one page per entry in catList, so an empty list gives no pages.
 */
public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public List<String> catList;
    public final FragmentActivity activity;

    public CategoryPagerAdapter(FragmentActivity fragmentActivity, List<String> catList) {
        super(fragmentActivity);

        activity = fragmentActivity;
        this.catList = catList;

    }

    @Override
    public int getItemCount() {
        return this.catList.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // the last tab shows the design page, all others a favourite category
        if (position == this.catList.size() - 1) {
            // Here position equals catList.size() - 1, so the design page receives the index of the last
            // tab.
            return SkinCareFavouriteFragment.Companion.newInstance(position, "asda");
        }
        return FavouriteFragment.Companion.newInstance(this.catList.get(position), position);
    }
}
