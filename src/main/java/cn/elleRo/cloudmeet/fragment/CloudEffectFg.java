/*
 * Lists users for the userType argument, with pull-to-refresh, paged load-more and an optional
 * header of tappable labels. initView reads the arguments, builds the header, asks CloudMeetModel
 * for labels and the first page, then sets up the adapter. Results return through the
 * EffectUserView and CloudLabelsView callbacks. The page field is shared: refresh resets it to 1,
 * load-more raises it before each request, and the callbacks read it to choose between replacing
 * and appending rows. Follow taps go through MyPostFollowPre, and the tapped row is remembered so
 * onFollowSucc can flip its flag and redraw it.
 */
package cn.elleRo.cloudmeet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.activity.CloudLabelsListActivity;
import cn.elleRo.cloudmeet.activity.LabelCloudActivity;
import cn.elleRo.cloudmeet.adapter.EffectAdapter;
import cn.elleRo.cloudmeet.adapter.EffectHeadAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.CloudGetLabelResult;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.cloudmeet.view.CloudLabelsView;
import cn.elleRo.cloudmeet.view.EffectUserView;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class CloudEffectFg extends BaseFragment implements EffectUserView, SwipeRefreshLayout.OnRefreshListener,
        FollowView, View.OnClickListener,CloudLabelsView {
    /**
     * Assigned and cleared by CloudEffectFg$$ViewInjector, so these two fields are
     * package-private.
     */
    RecyclerView fgRecy;
    SwipeRefreshLayout swp;
    private TextView tv_tt;
    private TextView tv_all;
    private RecyclerView ry_label;

    private EffectAdapter effectAdapter;
    private CloudMeetModel cloudMeetModel;
    private MyPostFollowPre myPostFollowPre = new MyPostFollowPre();
    /**
     * One-based index of the most recent user-list request; onSucEffect, onErEffect and onNo read
     * it.
     */
    private int page = 1;
    /**
     * followPos and item hold the last follow-tapped row; onFollowSucc updates that row.
     */
    int followPos;
    EffectUserResult.DataBean item;

    //    1:名仕圈 2:品牌圈
    private int userType;
    private View headView;
    //    标签列表
    private EffectHeadAdapter effectHeadAdapter;
    //    标签id
    private String labelId = "0";
    /**
     * Message view inside the empty view; setNoContent puts the no_works image on it.
     */
    private TextView textView;

    @Override
    public void onSucEffect(EffectUserResult effectUserResult) {
        swp.setRefreshing(false);
        List<EffectUserResult.DataBean> data = effectUserResult.getData();
        // Page 1 means a first load or a refresh, so the list is replaced. A page of fewer than 10
        // rows, say 7, ends load-more at once. Later pages are appended and load-more is reopened.
        if (page == 1) {
            //表示下拉刷新操作
            effectAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    effectAdapter.loadMoreEnd();
                }
            }
        } else {
            effectAdapter.addData(data);
            effectAdapter.loadMoreComplete();

        }

    }

    @Override
    public void onErEffect(String msg) {
        swp.setRefreshing(false);
        // Rolls back the failed page so the next load-more asks for the same one. A failure on
        // page 3 leaves page at 2, and the retry raises it to 3 again.
        if (page > 1) {
            page--;
            effectAdapter.loadMoreFail();
        }
        showToast(msg);
        setNoContent();
    }

    @Override
    public void onNo() {
        swp.setRefreshing(false);
        // No data on page 1 clears the list so the empty view shows; on a later page it only ends
        // load-more.
        if (page == 1) {
            effectAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            effectAdapter.loadMoreEnd();
        }
        setNoContent();
    }

    @Override
    public void onRefresh() {
        // Starts over from page 1 with the current label, so onSucEffect replaces the list instead
        // of appending.
        page = 1;
        cloudMeetModel.effectUser(userType, "0", page, labelId, "0", this);
    }

    @Override
    public void onFollowSucc(String msg) {
        // Flips the remembered row's flag locally once the toggle succeeds, without reloading the
        // list.
        if (item.isIs_follow()) {
            item.setIs_follow(false);
            showToast(getString(R.string.unsubscribe));
        } else {
            item.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }
        // followPos is a data position, and adding the header count gives the adapter index. With
        // the label header present, row 2 is redrawn at index 3.
        effectAdapter.notifyItemChanged(followPos + effectAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onFollowError(String msg) {

        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                startActivity(new Intent(getActivity(), CloudLabelsListActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fg_simple_ry;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Shows the spinner for the first load; each user-list callback turns it off.
        swp.setRefreshing(true);
        swp.setOnRefreshListener(this);
        cloudMeetModel = new CloudMeetModel();
        Bundle arguments = getArguments();
        if (arguments != null) {
            userType = arguments.getInt("userType");
            labelId = arguments.getString("labelId");
        }
        // The header must exist before the adapter below adds it and before label results reach
        // effectHeadAdapter.
        initHead();
        cloudMeetModel.cloudMeetLabels(1, "", this);
        cloudMeetModel.effectUser(userType, "0", page, labelId, "0", this);
        // Builds the empty view: a full-size white RelativeLayout holding a centred grey message
        // view.
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        //添加控件参数，类型为RelativeLayout.LayoutParams，宽度填满，高度自适应
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置居中
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        //设置控件对齐方式为居中
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams viewGroup = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(viewGroup);
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        fgRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        effectAdapter = new EffectAdapter(0);
        effectAdapter.setEnableLoadMore(true);
        LogUtils.log888(labelId.length() + "  长度");
        if (labelId.length() == 0) {
            effectAdapter.addHeaderView(headView);
        }
        effectAdapter.setEmptyView(relativeLayout);
        effectAdapter.setType(userType);
        fgRecy.setAdapter(effectAdapter);
        // Load-more raises page before requesting, so the callbacks see a page above 1 and append
        // or roll back.
        effectAdapter.setOnLoadMoreListener(() -> {
            page = page + 1;
            cloudMeetModel.effectUser(userType, "0", page, labelId, "0", this);

        });

        effectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a follow tap stores this row in the field, for the follow callback.
                EffectUserResult.DataBean row = effectAdapter.getItem(position);
                Intent intent;
                switch (view.getId()) {
                    case R.id.iv_head://进入他人详情
                    case R.id.card_title
                    :
                        intent = new Intent(getActivity(), OtherNewUserActivity.class);
                        intent.putExtra("uid", row.getUid());
                        intent.putExtra("type", String.valueOf(userType));
                        startActivity(intent);


                        break;
                    case R.id.tv_attention://关注或取消关注
                        // Kept for onFollowSucc, which runs later and updates this row.
                        followPos = position;
                        item = row;
                        // The user type goes to the follow request as a string, as it does in the
                        // detail intent above.
                        myPostFollowPre.postFollow(item.getUid(), String.valueOf(userType), CloudEffectFg.this);
                        break;

                }
            }
        });
    }

    private void initHead() {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.effect_head, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_tt = (TextView) headView.findViewById(R.id.tv_tt);
        tv_all = (TextView) headView.findViewById(R.id.tv_all);
        ry_label = (RecyclerView) headView.findViewById(R.id.ry_label);
        // Type 2 gets the find-brands-by-label title; any other type gets the find-people-by-label
        // title.
        if (userType == 2) {
            tv_tt.setText("标签找品牌");
        } else {
            tv_tt.setText("标签找人物");
        }
        tv_tt.setOnClickListener(this);
        tv_all.setOnClickListener(this);

        // Row direction aligned to the start, so labels flow left to right and wrap onto new
        // lines.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SampleApplicationLike.mInstance);
        layoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置子项在主轴上如何对齐。
        ry_label.setLayoutManager(layoutManager);
        effectHeadAdapter = new EffectHeadAdapter(0);
        ry_label.setAdapter(effectHeadAdapter);

        effectHeadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CloudGetLabelResult.DataBean lable = effectHeadAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_topic_name://进入标签详情
                        Intent intent = new Intent(getActivity(), LabelCloudActivity.class);
                        // The label detail screen receives both the label's id and its display
                        // name.
                        intent.putExtra("labelId", lable.getLabel_id());
                        intent.putExtra("labelName",lable.getName());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onSucLabels(CloudGetLabelResult cloudGetLabelResult) {
        LogUtils.log888("头布局获取成功");
        List<CloudGetLabelResult.DataBean> labels = cloudGetLabelResult.getData();
        // Replaces the header's labels with the new result.
        effectHeadAdapter.setNewData(labels);
    }

    @Override
    public void onErrorLabels(String msg) {
        showToast(msg);
    }

    /**
     * Having no labels leaves the header's current list as it is.
     */
    @Override
    public void onNoLabels() {
    }

    private void setNoContent() {
        // Shows the no_works image above an empty message in the empty view; called on both error
        // and no-data results.
        Drawable drawable = getResources().getDrawable(R.drawable.no_works);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }
}
