/*
 * Feeds a ViewPager2 from a ready-made list of fragments, returning the fragment stored at each
 * position.
 */
package cn.elleRo.airport.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class NewPagerAdapter extends FragmentStateAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public NewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> mFragmentList, List<String> mTitleList) {
        super(fragmentManager, lifecycle);
        this.mFragmentList = mFragmentList;
        this.mTitleList=mTitleList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }


    @Override
    public int getItemCount() {
        // The page count comes from the title list, not the fragment list, so the two lists must
        // be the same length. A shorter fragment list makes createFragment throw
        // IndexOutOfBoundsException.
        return mTitleList.size();
    }

}
