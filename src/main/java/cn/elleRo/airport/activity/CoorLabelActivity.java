/*
 * Topic detail screen: a collapsing header with the topic name and counts, a three-tab pager of
 * posts and users, and a subscribe toggle. initView reads "topic_id", looks up views, starts two
 * CoorModel requests (topic info and subscription-product status) and builds the pager. Results
 * come back through the implemented view interfaces: onSucLabelInfo stores datadetail and fills
 * the header, proSubSuc stores is_open, money and sub_info. onClick on the right icon reads that
 * shared state, subscribing or unsubscribing when is_open is set and otherwise showing a popup
 * whose open action ends in PayActivity with the stored price.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.PageAdapter;
import cn.elleRo.airport.fragment.GetLabelUserFg;
import cn.elleRo.airport.fragment.PerCoorHotFragment;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.CancelSubLabResult;
import cn.elleRo.airport.result.CoorLabelDeatailResult;
import cn.elleRo.airport.result.CoorSubLabelResult;
import cn.elleRo.airport.result.GetProSubResult;
import cn.elleRo.airport.result.OpenSubResult;
import cn.elleRo.airport.view.CancelSubLabView;
import cn.elleRo.airport.view.CoorSubLabelView;
import cn.elleRo.airport.view.GetProSubView;
import cn.elleRo.airport.view.LabelInfoView;
import cn.elleRo.airport.view.OpenSubView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.pay.activity.PayActivity;
import cn.elleRo.utils.DrawableUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.yang.mytab.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CoorLabelActivity extends BaseActivity implements LabelInfoView, View.OnClickListener, GetProSubView, CancelSubLabView, CoorSubLabelView, OpenSubView {


    /**
     * onSucLabelInfo writes to tvComPeopleNum and tvActiveNum from this injected set, so it relies
     * on injection having run; the other header views are reached through the m-prefixed fields
     * that initView looks up by the same ids.
     */
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    ImageView imgRightFore;
    RelativeLayout vTitle;
    TextView tvTopic;
    TextView tvActiveNum;
    TextView tvComPeopleNum;
    TextView tvDynamic;
    com.yang.mytab.TabLayout airbTab;
    AppBarLayout mainAblAppBar;
    ViewPager viewPager;
    private String topic_id;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private TabLayout mAirbTab;
    private PageAdapter mPagerAdapter;
    private ViewPager mViewPager;
    private RelativeLayout mVTitle;
    private TextView mImgCancel;
    private TextView mTvTitle;
    private TextView mImgRightThree;
    private TextView mImgRightOne;
    private TextView mImgRightTwo;
    private ImageView mImgRightFore;
    private AppBarLayout mMainAblAppBar;
    private TextView mTvTopic;
    private TextView mTvDynamic;
    private CoorModel coorModel;
    /**
     * Null until onSucLabelInfo runs; onClick checks for this before using it.
     */
    private CoorLabelDeatailResult.DataBean datadetail;
    private PopupWindow quequanpop;
    private TextView tv_nosub_title;
    private TextView tv_nosub_name;
    private TextView tv_nosub_contant;
    /**
     * Popup texts; used only when it holds exactly three entries.
     */
    private List<String> sub_info;
    /**
     * Subscription price from proSubSuc, forwarded to PayActivity; stays 0.0 if that call never
     * succeeded.
     */
    private double money;
    /**
     * False until proSubSuc reports otherwise, so a tap before that response shows the popup.
     */
    private boolean is_open;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coor_label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs right after super.onCreate; its findViewById calls need the content view
        // to be set by then.
        initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topic_id = getIntent().getStringExtra("topic_id");
        mVTitle = (RelativeLayout) findViewById(R.id.v_title);
        mImgCancel = (TextView) findViewById(R.id.img_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgRightThree = (TextView) findViewById(R.id.img_right_three);
        mImgRightOne = (TextView) findViewById(R.id.img_right_one);
        mImgRightTwo = (TextView) findViewById(R.id.img_right_two);
        mImgRightFore = (ImageView) findViewById(R.id.img_right_fore);
        mMainAblAppBar = (AppBarLayout) findViewById(R.id.main_abl_app_bar);
        mTvTopic = (TextView) findViewById(R.id.tv_topic);
        mTvDynamic = (TextView) findViewById(R.id.tv_dynamic);
        mAirbTab = (TabLayout) findViewById(R.id.airb_tab);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        coorModel = new CoorModel();

        // The two requests are independent and may return in either order, which is why onClick
        // tolerates both datadetail and is_open not yet being set.
        coorModel.getLabelInfo(topic_id, "1", this);
        coorModel.getProSub(this);

        mImgCancel.setOnClickListener(v -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, mImgCancel, 0);
        mImgRightFore.setOnClickListener(this);
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        // Titles line up with fragmentList order: the first two go to PerCoorHotFragment with
        // flagType "4" and "2", the third to GetLabelUserFg, so adding a tab means adding to both
        // lists at the same position.
        titleList.add("热门");
        titleList.add("最新");
        titleList.add("#项目友圈");
        List<String> flagType = new ArrayList<>();
        flagType.add("4");
        flagType.add("2");
        for (int i = 0; i < flagType.size(); i++) {
            PerCoorHotFragment perCoorHotFragment = new PerCoorHotFragment();
            Bundle bundle = new Bundle();
            bundle.putString("flagType", flagType.get(i));
            bundle.putString("topic_id", topic_id);
            perCoorHotFragment.setArguments(bundle);
            fragmentList.add(perCoorHotFragment);
        }
        GetLabelUserFg getLabelUserFg = new GetLabelUserFg();
        // A separate Bundle for the user fragment, carrying only the topic id.
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topic_id);
        getLabelUserFg.setArguments(bundle);
        fragmentList.add(getLabelUserFg);
        mPagerAdapter = new PageAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mAirbTab.setTabMode(1);
        mViewPager.setAdapter(mPagerAdapter);
        mAirbTab.setupWithViewPager(mViewPager);


    }

    @Override
    public void onNoLabelInfo() {

    }


    @Override
    public void onSucLabelInfo(CoorLabelDeatailResult result) {
        datadetail = result.getData();
        boolean mIs_subscribe = datadetail.isIs_subscribe();
        String num = datadetail.getNum();
        String name = datadetail.getName();

        mTvTopic.setText(name);
        mTvDynamic.setText(num + "发布");
        tvComPeopleNum.setText(datadetail.getCom_people_num() + "好友同关");
        tvActiveNum.setText(datadetail.getActive_num() + "圈友活跃");
        mMainAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset runs from 0 when expanded to minus the scroll range when
                // collapsed; with a range of 400 the threshold is 200, so an offset of -150 hides
                // the title and -250 shows it.
                int offsetAlpha = appBarLayout.getTotalScrollRange() / 2;

                if (Math.abs(verticalOffset) < offsetAlpha) {
                    mTvTitle.setVisibility(View.INVISIBLE);
                } else {
                    mTvTitle.setVisibility(View.VISIBLE);
                    // Names over 10 characters are cut to their first 9 plus "...", so a
                    // 12-character name shows 9; a name of exactly 10 is shown whole.
                    if (name.length() > 10) {
                        mTvTitle.setText(name.substring(0, 9) + "...");
                    } else {
                        mTvTitle.setText(name);
                    }

                }
            }
        });
        // coors_sub marks a subscribed topic and coor_sub an unsubscribed one; sucCancelSub and
        // sucLabelSub swap the same two images.
        if(mIs_subscribe){
            mImgRightFore.setImageResource(R.drawable.coors_sub);
        }else{
            mImgRightFore.setImageResource(R.drawable.coor_sub);

        }

    }

    @Override
    public void onErrorLabelInfo(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_right_fore:
                if (is_open) {
                    // Ignores the tap while topic details are still loading.
                    if (datadetail == null) {
                        break;
                    }
                    if(datadetail.isIs_subscribe()){
                        // Unsubscribing asks for confirmation first; the confirm listener sends
                        // cancelSubLabel and then dismisses the dialog.
                        CommonDialog dialog = new CommonDialog(this);
                        dialog.setOnConfirmListener(v1 ->{
                            coorModel.cancelSubLabel(datadetail.getLabel_id(),this);
                            dialog.dismiss();
                        });
                        dialog.cancelProSub();
                    }else{
                        // Subscribing is sent straight away without a dialog.
                        coorModel.coorsubLabel(datadetail.getLabel_id(),this);
                    }
                } else {
                    quequanpop();
                }
                break;
        }
    }

    @Override
    public void proSubSuc(GetProSubResult result) {
        GetProSubResult.DataBean data = result.getData();
        is_open = data.isIs_open();
        money = data.getSub_price();
        sub_info = data.getSub_info();

    }

    @Override
    public void proSubNo() {

    }

    @Override
    public void proSubError(String errorMsg) {

    }

    @Override
    public void sucCancelSub(CancelSubLabResult result) {
        mImgRightFore.setImageResource(R.drawable.coor_sub);
        // Updating the local flag lets the next tap take the subscribe branch without reloading
        // details.
        datadetail.setIs_subscribe(false);
    }

    @Override
    public void errorCancelSub(String errorMsg) {

    }



    @Override
    public void sucLabelSub(CoorSubLabelResult result) {
        mImgRightFore.setImageResource(R.drawable.coors_sub);
        // Mirrors sucCancelSub so the next tap offers unsubscribing.
        datadetail.setIs_subscribe(true);
    }

    @Override
    public void erLabelSub(String errorMsg) {

    }
    /**
     * Dims the screen to half alpha and shows a 700-pixel-wide centred popup; its dismiss listener
     * restores full alpha, and its coor_sub image calls openSub, whose success arrives in
     * onSucOpenSub.
     */
    private void quequanpop() {
        backgroundAlpha(0.5f);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_sub_label_layout, null);
        quequanpop = new PopupWindow(layout, 700, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // The transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        quequanpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        quequanpop.setFocusable(true);
        quequanpop.setOutsideTouchable(true);
        quequanpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        quequanpop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ImageView coor_sub = (ImageView) layout.findViewById(R.id.coor_sub);
        coor_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coorModel.openSub(CoorLabelActivity.this);
            }
        });
        tv_nosub_title = (TextView) layout.findViewById(R.id.tv_nosub_title);
        tv_nosub_name = (TextView) layout.findViewById(R.id.tv_nosub_name);
        tv_nosub_contant = (TextView) layout.findViewById(R.id.tv_nosub_contant);
        // Server texts fill the three fields only when exactly three are supplied; any other
        // count, or no proSubSuc result, falls back to the built-in text.
        if(sub_info != null && sub_info.size() ==3){
            tv_nosub_title.setText(sub_info.get(0));
            tv_nosub_name.setText(sub_info.get(1));
            tv_nosub_contant.setText(sub_info.get(2));
        }else{
            tv_nosub_title.setText("欢迎使用项目云引擎");
            tv_nosub_name.setText("实时项目锁定提醒\n快速了解全球项目");
            tv_nosub_contant.setText("12w 信息日收录\n2000+全网官方发布收录\n10大类项目信息平台\n15+专业/行业垂直锁定");
        }

    }

    /**
     * Sets the whole window's alpha, from 0.0 (invisible) to 1.0 (opaque); quequanpop uses 0.5 to
     * dim and 1 to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onSucOpenSub(OpenSubResult result) {
        // pay_sn comes from this response while the amount is the money stored earlier by
        // proSubSuc.
        OpenSubResult.DataBean data = result.getData();
        Intent intent = new Intent(CoorLabelActivity.this, PayActivity.class);
        intent.putExtra("paytype", "12");
        intent.putExtra("pay_sn", data.getPay_sn());
        intent.putExtra("money", money);
        startActivity(intent);

    }

    @Override
    public void onErrorOpenSub(String errorMsg) {

    }
}
