/*
 * Builds a fragment pager whose pages come from a caller-supplied fragment list and whose custom
 * tab views are built from two parallel string arrays. The page count comes from the titles array,
 * so the fragment list and the content array each need at least that many entries, or getItem and
 * getTabView throw for the higher positions.
 */
package cn.elleRo.airport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;

import java.util.List;

public class AutoPagerUserAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private String[] mTitles;
    private String[] contantList;

    public AutoPagerUserAdapter(FragmentManager fragmentManager, List<Fragment> mFragmentList, String[] mTitles, String[] contantList) {
        super(fragmentManager);
        this.mFragmentList = mFragmentList;
        this.mTitles = mTitles;
        this.contantList = contantList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    //新建一个方法，用来返回自定义TabView，在这里就可以对内部的组件进行操作了
    public View getTabView(int position) {

        // Inflating with a null parent gives a detached view for the caller to attach to a tab.
        // The same position indexes both arrays, so position 1 shows mTitles[1] above
        // contantList[1].
        View view = LayoutInflater.from(SampleApplicationLike.mInstance).inflate(R.layout.item_otehr_user, null);
        TextView tv_header = (TextView) view.findViewById(R.id.tv_header);
        TextView tv_t = (TextView) view.findViewById(R.id.tv_t);
        tv_header.setText(mTitles[position]);
        tv_t.setText(contantList[position]);
        return view;
    }
}
