/*
 * Hosts an AirColumnFragment under a header whose title depends on the "type" preference. A value
 * of "1" picks one title; anything else, including a missing value read as "", picks the other.
 * initView wires the close button and places the fragment into spec_fg through replaceFragment.
 */
package cn.elleRo.airport.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.fragment.AirColumnFragment;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

public class SpecialActivity extends BaseActivity {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    FrameLayout specFg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        if (SPUtils.getInstance(this).getValue("type","").equals("1")){
            tvTitle.setText("职位专场");
        }else{
            tvTitle.setText("人才专场");
        }

        imgCancel.setOnClickListener(view -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        AirColumnFragment airColumnFragment = new AirColumnFragment();
        replaceFragment(airColumnFragment);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed pops the back-stack entry that replaceFragment added, and finish
        // then closes the activity as well. One back press therefore leaves the screen instead of
        // showing an empty container.
        super.onBackPressed();
        finish();
    }

    public void replaceFragment(Fragment fragment) {
        //获取FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        //获取FragmentTransaction
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.spec_fg, fragment);
        // Records the replace as an unnamed back-stack entry, which is what the back handling
        // above pops.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

}
