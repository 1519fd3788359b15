/*
 * Shows the activity_sub_label layout. initView, initData and the three GetProSubView callbacks
 * have empty bodies, so a result, an empty reply or an error changes nothing on screen.
 */
package cn.elleRo.airport.activity;

import android.os.Bundle;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetProSubResult;
import cn.elleRo.airport.view.GetProSubView;
import cn.elleRo.base.BaseActivity;

public class SubLabelActivity extends BaseActivity implements GetProSubView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_label;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void proSubError(String msg) {

    }

    @Override
    public void proSubNo() {

    }

    @Override
    public void proSubSuc(GetProSubResult result) {

    }
}
