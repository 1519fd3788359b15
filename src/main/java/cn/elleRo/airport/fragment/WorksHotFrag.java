/*
 * Shows a paged, pull-to-refresh list of works for one topic and handles the actions on each row,
 * such as collecting, following, commenting, previewing images, deleting and reporting. initView
 * reads flagType and select_type from the arguments. initData creates the models and, only when
 * flagType is "1", requests the first page and wires the adapter. AirportModel and MyPostFollowPre
 * report back through the view interfaces this fragment implements, and those callbacks update the
 * adapter and the shared page counter. Fields remember which row or work an action started from
 * (pos, followPos, share_pos, workid), so later callbacks and EventBus events can update that row.
 * ButterKnife injection and EventBus registration happen in onCreateView and are undone in
 * onDestroyView.
 */
package cn.elleRo.airport.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.AllShareActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.adapter.AirportWorkAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.event.ShareEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.DesignViewResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.ViewCollectResult;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.airport.view.AirportWorkView;
import cn.elleRo.airport.view.DeleteView;
import cn.elleRo.airport.view.DesignView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.airport.view.ViewCollectView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.SelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作品最新
 */
public class WorksHotFrag extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, DeleteView,
        AirportWorkView, DesignView, ViewCollectView, View.OnClickListener, EmptyView, FollowView, IsOpenWebSiteView, PointSyncWebView {

    /**
     * Item in the more popup; its click opens the report sheet, not a share screen.
     */
    TextView share;
    RecyclerView recy;
    SwipeRefreshLayout swip;
    /**
     * Page number for the works request, starting at 1. It is raised before each load-more call
     * and stepped back when a later page fails, so a retry asks for the same page again.
     */
    private int page = 1;
    AirportModel airportModel;
    /**
     * Id of the work last collected, previewed or opened from the more menu; each report option in
     * onClick sends this id.
     */
    private String workid;
    /**
     * Topic id taken from the "select_type" argument and passed to every list request.
     */
    private String topic_id;
    private int like;

    /**
     * Sends follow toggles; the result returns through onFollowSucc or onFollowError.
     */
    private MyPostFollowPre myPostFollowPre;
    /**
     * Row of the last child click. onFollowSucc flips the follow state of the row at followPos.
     */
    WorksResult.DataBean item;

    /**
     * followPos is the data index of the row whose follow button was tapped; evalu holds the
     * parsed comment count while workCom adjusts it.
     */
    int followPos, evalu;
    /**
     * Created only in the flagType "1" branch of initData, and used by every list callback below.
     */
    private AirportWorkAdapter airportWorkAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void initView() {
        // The spinner is turned on before the first load; each success, error and no-data callback
        // turns it off.
        swip.setOnRefreshListener(this);
        swip.setRefreshing(true);
        // Arguments are required here: flagType chooses the list kind and select_type gives the
        // topic.
        Bundle arguments = getArguments();
        flagType = arguments.getString("flagType");
        topic_id = arguments.getString("select_type");
        LogUtils.log888(topic_id + "  r666r6r6rr6r6r6r  ");
    }

    @Override
    public void initData() {
        // Both models are created here, so initData must run before onRefresh, a click or any
        // callback uses them.
        airportModel = new AirportModel();
        myPostFollowPre = new MyPostFollowPre();

        // The answer arrives in onSucIsOpenWebSite.
        airportModel.isOpenWebSite(this);


        // Only flagType "1" sets up the list; for any other value no adapter or listener is
        // attached here.
        switch (flagType) {
            case "1":
                // First page request; page is still 1, so onSuccess will replace the list.
                airportModel.getAirportWorks(page, "0", "", "", "7", topic_id, "", this);
                recy.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));
                airportWorkAdapter = new AirportWorkAdapter(0);
                airportWorkAdapter.setEnableLoadMore(true);
                recy.setAdapter(airportWorkAdapter);
                // Load more advances page before asking for it; onError steps it back if that call
                // fails.
                airportWorkAdapter.setOnLoadMoreListener(() -> {
                    page++;
                    airportModel.getAirportWorks(page, "0", "0", "", "7", topic_id, "", this);
                });
                // The tapped row is stored in item and its collect count parsed before the switch,
                // so every case works on the same row.
                airportWorkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    item = airportWorkAdapter.getItem(position);
                    String collect_num = item.getNew_collect_num();//收藏数

                    // A count that is not all digits becomes 999, which the collect branch treats
                    // as "leave the text alone". Example: "12" parses to 12, so collecting shows
                    // "13".
                    if (isNumeric(collect_num)) {
                        collectnum = Integer.parseInt(collect_num);//收藏的初始数
                    } else {
                        collectnum = 999;
                    }

                    switch (view.getId()) {
                        case R.id.img_share_tv:
                            // 分享按钮
                            share_pos = position;
                            Intent intent = new Intent(getContext(), AllShareActivity.class);
                            intent.putExtra("sharetype", "1");
                            // Uses the first image as the share picture, so the row needs at least
                            // one image.
                            intent.putExtra("work_img", item.getImgs().get(0));
                            intent.putExtra("work_id", item.getWorks_id());
                            startActivity(intent);
                            break;

                        case R.id.ll_topic:
                            Intent intent1 = new Intent(getContext(), TopicHNActivity.class);
                            intent1.putExtra("flagType", "1");
                            intent1.putExtra("topic_id", item.getTopic_id());
                            intent1.putExtra("topic_name", item.getTopic_name());
                            startActivity(intent1);
                            break;

                        case R.id.keep_img:
                            // 收藏按钮：已收藏则取消，否则收藏
                            workid = item.getWorks_id();
                            // The request goes out first and the row is updated at once, without
                            // waiting for the server's answer.
                            airportModel.postWorksCollect(workid, "1", this);
                            if (item.isIs_collect()) {
                                item.setIs_collect(false);
                                // Example: collectnum 12 with is_collect true shows "11"; at 999
                                // the server's text is kept unchanged.
                                if (collectnum < 999) {
                                    item.setNew_collect_num((collectnum - 1) + "");
                                } else {
                                    item.setNew_collect_num(collect_num);
                                }
                                showToast(getString(R.string.collect_cancel));
                            } else {
                                item.setIs_collect(true);
                                if (collectnum < 999) {
                                    item.setNew_collect_num((collectnum + 1) + "");
                                } else {
                                    item.setNew_collect_num(collect_num);
                                }
                                showToast(getString(R.string.collect_suc));
                            }

                            // getItem and the click position use data indexes, so the header count
                            // is added to get the adapter position to redraw.
                            airportWorkAdapter.notifyItemChanged(
                                    position + airportWorkAdapter.getHeaderLayoutCount());
                            break;

                        case R.id.attention:
                            // onFollowSucc flips the follow state of the row stored here.
                            followPos = position;
                            myPostFollowPre.postFollow(item.getUid(), item.getType(), this);
                            break;

                        case R.id.work_tv_img:
                            // 评论按钮
                            pos = position;
                            CommentBottomSheetDialogFragment dialogFragment =
                                    new CommentBottomSheetDialogFragment();
                            dialogFragment.show(this.getChildFragmentManager(), "");
                            // The sheet receives the work id, the current comment count and the
                            // type "work".
                            Bundle bundle = new Bundle();
                            bundle.putString("work_id", item.getWorks_id());
                            bundle.putString("evalu_num", item.getEvalu_num());//评论数
                            bundle.putString("type", "work");
                            dialogFragment.setArguments(bundle);
                            break;

                        case R.id.one_img_cus:
                            List<String> imgs = item.getImgs();
                            workid = item.getWorks_id();
                            List<String> img_list = new ArrayList<>();
                            for (int i = 0; i < imgs.size(); i++) {
                                if (imgs.get(i).startsWith("http://jc")) {
                                    if (imgs.get(i).contains("-")) {
                                        img_list.add(imgs.get(i).substring(
                                                0, imgs.get(i).lastIndexOf("-")));
                                    } else {
                                        img_list.add(imgs.get(i));
                                    }
                                } else {
                                    img_list.add(imgs.get(i));
                                }
                            }
                            // Each image uses the same URL as original and thumbnail, and the
                            // preview opens at the first image.
                            List<ImageInfo> bigimg = new ArrayList<>();
                            for (String s : img_list) {
                                ImageInfo info = new ImageInfo();
                                info.setOriginUrl(s);
                                info.setThumbnailUrl(s);
                                bigimg.add(info);
                            }

                            ImagePreview.getInstance()
                                    .setContext(getActivity())
                                    .setIndex(0)
                                    .setFolderName("recruitImg")
                                    .setShowCloseButton(true)
                                    .setImageInfoList(bigimg)
                                    .start();
                            break;

                        case R.id.delete:
                            // Asks for confirmation first; on confirm deleteWork runs, and
                            // onSuccessDel then reloads page 1.
                            SelectDialog dialog = new SelectDialog(getContext());
                            dialog.setMessage("")
                                    .setTitle(getString(R.string.are_you_delete_work))
                                    .setPositive(getString(R.string.confirm_meet))
                                    .setSingle(false)
                                    .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            airportModel.deleteWork(item.getWorks_id(), WorksHotFrag.this);
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onNegtiveClick() {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                            break;

                        // The more popup is built on first use; a tap while it is showing closes
                        // it, and otherwise it is shown again at the icon.
                        case R.id.iv_more:
                            workid = item.getWorks_id();
                            // The clicked view has this id, and findViewById checks the view
                            // itself first, so this returns the clicked icon.
                            viewById = view.findViewById(R.id.iv_more);
                            if (mMorePopupWindow == null) {
                                addmorepop(viewById);
                            } else {
                                if (mMorePopupWindow.isShowing()) {
                                    mMorePopupWindow.dismiss();
                                } else {
                                    addmorepop(viewById);
                                }
                            }
                            break;
                        case R.id.airport_work_img_head:
                            Intent intent2 = new Intent(getContext(), OtherNewUserActivity.class);
                            intent2.putExtra("uid", item.getUid());
                            intent2.putExtra("type", item.getType());
                            startActivity(intent2);
                            break;
                        // Any other child id only shows a retry toast.
                        default:
                            showToast("请稍后重试");
                            break;
                    }
                });
                break;
        }
    }

    /**
     * Anchor view for the more popup, set by the iv_more click.
     */
    View viewById;

    protected LinearLayoutManager mLinearLayoutManager;
    protected int mCurPos = -1;
    protected int mLastPos = -1;

    @Override
    public void onRefresh() {
        // flagType is mapped to an index ("1" works, "2" designers, "3" forum); any other value
        // stays -1 and sends no request.
        int i = -1;
        // Resetting to 1 makes onSuccess replace the list rather than append to it.
        page = 1;
        switch (flagType) {
            case "1"://作品最新
                i = 0;
                break;
            case "2"://设计师最新
                i = 1;
                break;
            case "3"://论坛最新
                i = 2;
                break;
        }
        // Index 2 has no case here, so a forum refresh sends no request.
        switch (i) {
            case 0:
                airportModel.getAirportWorks(page, "0", "", "", "7", topic_id, "", this);
                break;
            case 1:
                airportModel.getAllDesignView(page, "0", "", "", "", "6", topic_id, "", this);
                break;
        }

    }

    /**
     * Holds the last designer page returned by getAllDesignView.
     */
    private List<DesignViewResult.DataBean> desdata;

    @Override
    public void designSuccess(DesignViewResult listBeans) {
        if (swip != null) {
            swip.setRefreshing(false);
        }
        desdata = listBeans.getData();

    }

    @Override
    public void designError(String errorMsg) {
        if (swip != null) {
            swip.setRefreshing(false);
        }
        // A failed later page rolls page back so the next attempt asks for it again; a first page
        // stays at 1.
        if (page > 1) {
            page--;
        }
        showToast(errorMsg);
    }

    @Override
    public void designNoData() {
        if (swip != null) {
            swip.setRefreshing(false);
        }
    }

    private int pos;

    private List<WorksResult.DataBean> workdata;
    private String flagType = "";
    private IsOpenWebSiteResult.DataBean isopemWebSiteData;

    @Override
    public void onSuccess(WorksResult entity) {
        if (swip != null) {
            swip.setRefreshing(false);
        }
        workdata = entity.getData();
        // Page 1 replaces the whole list; if that page has fewer than 15 rows, load more is ended
        // straight away. Example: 9 rows sets the data and calls loadMoreEnd.
        if (page == 1) {
            airportWorkAdapter.setNewData(workdata);
            if (workdata != null && workdata.size() < 15) {
                airportWorkAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended, and loadMoreComplete lets the next scroll to the end
            // trigger another load.
            airportWorkAdapter.addData(workdata);
            airportWorkAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onSuccessDel(String msg) {
        showToast(msg);
        // After a delete, the list reloads from page 1.
        onRefresh();
    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onViewCollectSuc(ViewCollectResult entity) {

    }

    @Override
    public void onError(String error) {
        if (swip != null) {
            swip.setRefreshing(false);
        }
        // Only a failed later page rolls page back and marks load more as failed so it can be
        // retried; a page-1 error only shows the toast.
        if (page > 1) {
            page--;
            airportWorkAdapter.loadMoreFail();
        }
        showToast(error);
    }

    @Override
    public void onNoData(String msg) {
        if (swip != null) {
            swip.setRefreshing(false);
        }
        // An empty first page clears the list; an empty later page shows "no more data" and ends
        // load more.
        if (page == 1) {
            airportWorkAdapter.setNewData(null);
        } else {
            ToastUtils.showToast(SampleApplicationLike.mInstance,
                    getString(R.string.no_more_data));
            airportWorkAdapter.loadMoreEnd();
        }
    }

    /**
     * Collect count of the last tapped row, or 999 when its text is not all digits.
     */
    private int collectnum;

    /**
     * True when every character is an ASCII digit; because the pattern uses *, the empty string
     * also matches. Examples: "42" is true and "1k" is false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    public void onViewCollectError(String error) {
        showToast(error);
    }

    /**
     * Data index of the row whose share button was tapped last.
     */
    private int share_pos;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLastPos == -1) {
            return;
        }
    }

    TextView reporttv;

    /**
     * Report sheet; each report() call builds a new one.
     */
    private PopupWindow reportpop;

    /**
     * Builds the popup on first use and reuses it after that; its share and report items both send
     * clicks to onClick.
     */
    private void addmorepop(View viewById) {
        if (mMorePopupWindow == null) {
            //设置contentView
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = null;
            if (inflater != null) {
                contentView = inflater.inflate(R.layout.pop_more_layout, null, false);
            }
            mMorePopupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set so that touches outside the popup close it.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            // Measures the content once before the popup is first shown.
            contentView.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            contentView = mMorePopupWindow.getContentView();
            share = contentView.findViewById(R.id.share);
            reporttv = contentView.findViewById(R.id.report);
            share.setOnClickListener(this);
            reporttv.setOnClickListener(this);
        }

        //获取控件在屏幕上的位置
        int[] location = new int[2];
        // Screen coordinates of the anchor; the popup's left edge is placed at the anchor's right
        // edge, level with its top. Example: an anchor at x=600 that is 48 wide puts the popup at
        // x=648.
        viewById.getLocationOnScreen(location);
        //在控件右侧显示
        mMorePopupWindow.showAtLocation(viewById, Gravity.NO_GRAVITY,
                location[0] + viewById.getWidth(), location[1]);
    }

    /**
     * Created lazily by addmorepop and kept for reuse.
     */
    private PopupWindow mMorePopupWindow;

    // 第一步，先定义控件
    TextView tv_rotic, tv_adv, tv_sen, tv_infrin, tv_other, recancel;

    // 第三步  点击事件 在OnClick中
    @Override
    public void onClick(View v) {
        // Same flagType-to-index mapping as onRefresh; the index chooses the report type code.
        int i = -1;
        switch (flagType) {
            case "1"://作品最新
                i = 0;
                break;
            case "2"://设计师最新
                i = 1;
                break;
            case "3"://论坛最新
                i = 2;
                break;
        }
        switch (v.getId()) {
            // The share item opens the report sheet and closes the more popup.
            case R.id.share:
                report();
                mMorePopupWindow.dismiss();
                break;
            case R.id.recancel:

                reportpop.dismiss();
                break;

            // Each reason sends the report type code for the list kind ("3", "7" or "6" for index
            // 0, 1 or 2) with workid and the reason text, then closes the sheet; with index -1
            // nothing is sent and the sheet stays open.
            case R.id.tv_rotic:
                switch (i) {
                    case 0:
                        airportModel.report("3", workid, getString(R.string.report_sex), this);
                        reportpop.dismiss();
                        break;
                    case 1:
                        airportModel.report("7", workid, getString(R.string.report_sex), this);
                        reportpop.dismiss();
                        break;
                    case 2:
                        airportModel.report("6", workid, getString(R.string.report_sex), this);
                        reportpop.dismiss();
                        break;
                }
                break;
            case R.id.tv_adv:
                switch (i) {
                    case 0:
                        airportModel.report("3", workid, getString(R.string.report_advertise), this);
                        reportpop.dismiss();

                        break;
                    case 1:
                        airportModel.report("7", workid, getString(R.string.report_advertise), this);
                        reportpop.dismiss();
                        break;
                    case 2:
                        airportModel.report("6", workid, getString(R.string.report_advertise), this);
                        reportpop.dismiss();
                        break;
                }
                break;
            case R.id.tv_sen:
                switch (i) {
                    case 0:
                        airportModel.report("3", workid, getString(R.string.report_politics), this);
                        reportpop.dismiss();
                        break;
                    case 1:
                        airportModel.report("7", workid, getString(R.string.report_politics), this);
                        reportpop.dismiss();
                        break;
                    case 2:
                        airportModel.report("6", workid, getString(R.string.report_politics), this);
                        reportpop.dismiss();
                        break;
                }
                break;
            case R.id.tv_infrin:
                switch (i) {
                    case 0:
                        airportModel.report("3", workid, getString(R.string.report_infringement), this);
                        reportpop.dismiss();
                        break;
                    case 1:
                        airportModel.report("7", workid, getString(R.string.report_infringement), this);
                        reportpop.dismiss();
                        break;
                    case 2:
                        airportModel.report("6", workid, getString(R.string.report_infringement), this);
                        reportpop.dismiss();
                        break;
                }
                break;
            case R.id.tv_other:
                switch (i) {
                    case 0:
                        airportModel.report("3", workid, getString(R.string.report_other), this);
                        reportpop.dismiss();
                        break;
                    case 1:
                        airportModel.report("7", workid, getString(R.string.report_other), this);
                        reportpop.dismiss();
                        break;
                    case 2:
                        airportModel.report("6", workid, getString(R.string.report_other), this);
                        reportpop.dismiss();
                        break;
                }
                break;
        }
    }

    // 第二步，弹出窗口聚焦展示数据
    private void report() {
        // Dims the window to half opacity; the dismiss listener below restores it to 1.
        backgroundAlpha(0.5f);//设置屏幕透明度
        //设置contentView
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = null;
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.report_pop, null);
        }
        // Full width at the bottom of the activity's decor view; being focusable lets back and
        // outside touches dismiss it.
        reportpop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> backgroundAlpha(1f));

        //获取控件
        tv_rotic = contentView.findViewById(R.id.tv_rotic);
        tv_adv = contentView.findViewById(R.id.tv_adv);
        tv_sen = contentView.findViewById(R.id.tv_sen);
        tv_infrin = contentView.findViewById(R.id.tv_infrin);
        tv_other = contentView.findViewById(R.id.tv_other);
        recancel = contentView.findViewById(R.id.recancel);
        //设置点击监听
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    /**
     * Sets the alpha of the whole activity window, so the fragment must be attached when this
     * runs.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the injection and EventBus registration made in onCreateView; registering twice
        // without unregistering makes EventBus throw.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are injected into the inflated layout before initView runs and uses swip.
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly here; only flagType "1"
     * reacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent commentEvent) {
        switch (flagType) {
            case "1"://作品最新
                workCom(commentEvent);
                break;
        }
    }

    // 评论后更新作品的评论数
    private void workCom(CommentEvent commentEvent) {
        // A "success" message raises the count of the row at pos by one (for example "7" becomes
        // "8"); counts that are not numeric or are at least 999 are left as they are.
        if ("success".equals(commentEvent.getMsg())) {
            WorksResult.DataBean dataBean = airportWorkAdapter.getItem(pos);
            String num = null;
            if (dataBean != null) {
                num = dataBean.getEvalu_num();//评论数
            }
            if (isNumeric(num)) {
                evalu = Integer.parseInt(num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                dataBean.setEvalu_num((evalu + 1) + "");
            } else {
                dataBean.setEvalu_num(dataBean.getEvalu_num());
            }
            airportWorkAdapter.notifyItemChanged(pos + airportWorkAdapter.getHeaderLayoutCount());
        } else {
            // Any other message lowers the count by one instead, for example "8" becomes "7".
            WorksResult.DataBean dataBean = airportWorkAdapter.getItem(pos + airportWorkAdapter.getHeaderLayoutCount());
            String num = null;
            if (dataBean != null) {
                num = dataBean.getEvalu_num();//评论数
            }
            if (isNumeric(num)) {
                evalu = Integer.parseInt(num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                dataBean.setEvalu_num((evalu - 1) + "");
            } else {
                dataBean.setEvalu_num(dataBean.getEvalu_num());
            }
            airportWorkAdapter.notifyItemChanged(pos + airportWorkAdapter.getHeaderLayoutCount());
        }
    }

    // Eventbus 分享后刷新条目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEt(ShareEvent ev) {
        // Share type "1" redraws the row at share_pos; types "2" and "3" change nothing.
        if (!ev.getShare_type().equals("3")) {
            if (ev.getShare_type().equals("1")) {
                airportWorkAdapter.notifyItemChanged(share_pos);
            } else if (ev.getShare_type().equals("2")) {

            }
        }
    }

    @Override
    public void onFollowSucc(String type) {
        // Called after the server accepts the follow request; the row's follow state is flipped
        // locally and redrawn.
        WorksResult.DataBean followItem = airportWorkAdapter.getItem(followPos);
        if (followItem.isIs_follow()) {
            followItem.setIs_follow(false);
            showToast(getString(R.string.unsubscribe));
        } else {
            followItem.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }
        airportWorkAdapter.notifyItemChanged(followPos + airportWorkAdapter.getHeaderLayoutCount());
        // This generic success toast is shown after the follow or unfollow toast.
        showToast("操作成功");
        switch (flagType) {
            case "1"://作品最新
                break;
            case "2"://设计师最新
                break;
            case "3"://论坛最新

                break;
        }
    }

    @Override
    public void onFollowError(String error) {
        showToast(error);
    }

    @Override
    public void onSucIsOpenWebSite(IsOpenWebSiteResult result) {
        // Keeps the data returned by isOpenWebSite.
        isopemWebSiteData = result.getData();
    }

    @Override
    public void onErrorIsOpenWebSite(String msg) {

    }

    @Override
    public void onSucPointSyncWeb(PointSyncResult result) {
        // Shows a confirmation toast after the sync succeeds.
        showToast("同步成功，请去消息中查看");

    }

    @Override
    public void onErrorPointSyncWeb(String msg) {

    }
}
