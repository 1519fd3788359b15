/*
 * Shows a paged, pull-to-refresh list of users for one label and opens a user's page on tap.
 * initView builds the list, its empty view and the label id from the arguments; initData then
 * creates the model and asks for page 1. The model answers through onSucLabelUser, onErLabelUser
 * or noLabelUser. The shared page counter goes up before each load-more, goes back down on failure
 * and is reset to 1 on refresh, so every callback reads it as the page it is answering.
 */
package cn.elleRo.airport.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.adapter.GetLabelUserAdapter;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.GetLabelUserResult;
import cn.elleRo.airport.view.GetLabelUserView;
import cn.elleRo.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GetLabelUserFg extends BaseFragment implements GetLabelUserView, SwipeRefreshLayout.OnRefreshListener {

    TextView tvDesc;
    RecyclerView recy;
    SwipeRefreshLayout swip;
    RelativeLayout rl;
    RelativeLayout rlTl;

    private CoorModel coorModel;
    private GetLabelUserAdapter getLabelUserAdapter;
    private TextView textView;

    private int page = 1;
    private String label_id = "";
    @Override
    public void initView() {
        swip.setRefreshing(true);
        swip.setOnRefreshListener(this);
        // The label id comes from the "topic_id" argument; initData sends it, so initView has to
        // run first or page 1 is requested with an empty id.
        label_id = getArguments().getString("topic_id");
        // This text view, centred in a white wrapper, becomes the adapter's empty view;
        // setNoComment later fills it.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout layout=new RelativeLayout(BaseApplication.getInstance());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(textView);
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        getLabelUserAdapter=new GetLabelUserAdapter(0);
        getLabelUserAdapter.setEnableLoadMore(true);
        getLabelUserAdapter.setEmptyView(layout);
        recy.setAdapter(getLabelUserAdapter);
        getLabelUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request, so onErLabelUser can undo it and a
                // retry asks for the same page.
                page++;
                coorModel.getLabelUser(label_id,page,GetLabelUserFg.this);
            }
        });
        // Only clicks on the child view R.id.ll react, opening OtherNewUserActivity with the row's
        // uid and user type.
        getLabelUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GetLabelUserResult.DataBean dataBean=getLabelUserAdapter.getItem(position);
            if (view.getId()==R.id.ll){
                Intent intent=new Intent(getActivity(), OtherNewUserActivity.class);
                intent.putExtra("uid",dataBean.getUid());
                intent.putExtra("type",dataBean.getUser_type());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        coorModel=new CoorModel();
        coorModel.getLabelUser(label_id,page,this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onSucLabelUser(GetLabelUserResult getLabelUserResult) {
        List<GetLabelUserResult.DataBean>dataBeans=getLabelUserResult.getData();
        if (swip!=null){
            swip.setRefreshing(false);
        }
        // Page 1 replaces the whole list. Fewer than 10 rows, for example 7, means there is
        // nothing further, so load-more ends. Exactly 10 leaves load-more on, and a null list
        // skips the check.
        if (page==1){
            getLabelUserAdapter.setNewData(dataBeans);
            if (dataBeans!=null&&dataBeans.size()<10){
                getLabelUserAdapter.loadMoreEnd();
            }
        }else {
            // Later pages are appended, and load-more is re-armed for the next page.
            getLabelUserAdapter.addData(dataBeans);
            getLabelUserAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErLabelUser(String string) {
        // After a failed load-more of page 3, page drops back to 2, so the next attempt asks for
        // page 3 again. A failed first page only stops the spinner.
        if (page>1){
            page--;
            getLabelUserAdapter.loadMoreFail();
        }
        if (swip!=null){
            swip.setRefreshing(false);
        }
    }

    @Override
    public void noLabelUser() {
        if (swip!=null){
            swip.setRefreshing(false);
        }
        // An empty first page shows the placeholder image and clears the list. An empty later page
        // ends load-more, and page keeps that empty page's number.
        if (page==1){
            setNoComment();
            getLabelUserAdapter.setNewData(null);
        }else {
            showToast(getString(R.string.no_more_data));
            getLabelUserAdapter.loadMoreEnd();
        }
    }
    /**
     * Puts the no-data drawable above the empty view's blank text, at the drawable's own size.
     */
    private void setNoComment(){
        Drawable top = BaseApplication.getInstance().getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        textView.setText("");
    }

    @Override
    public void onRefresh() {
        // A refresh is skipped while a load-more request is still pending.
        if (getLabelUserAdapter.isLoading()){
            swip.setRefreshing(false);
            return;
        }
        // Resetting page before the request makes onSucLabelUser take the page-1 branch and
        // replace the list.
        page=1;
        coorModel.getLabelUser(label_id,1,this);
    }
}
