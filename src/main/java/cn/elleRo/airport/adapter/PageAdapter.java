package cn.elleRo.airport.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager pages backed by fragments built by the caller, with their tab titles. The lists are
 * read at each call, so a caller may fill them after creating the adapter (then notify).
 */
public class PageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public PageAdapter(FragmentManager fragmentManager, List<Fragment> mFragmentList, List<String> mTitleList) {
        super(fragmentManager);
        this.mFragmentList = mFragmentList;
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitleList.size() ? mTitleList.get(position) : "";
    }
}
