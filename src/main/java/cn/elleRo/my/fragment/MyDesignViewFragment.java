/*
 * Shows a paged list of one user's design viewpoints with pull-to-refresh and load-more, and
 * handles actions on each row: a more popup, delete with confirmation, sharing, website sync,
 * collect toggling, opening the detail or draft screen, the topic page and a comment dialog.
 * initView wires the list and its click handlers. initData then asks the presenter for the current
 * page and the model for the website-open flag, and the results come back through the
 * view-interface callbacks, which update the adapter. Fields such as page, pos, sharepostion,
 * biupos, work_id and deleteItem carry the clicked row from a click to its later callback or
 * EventBus event, where its counters are adjusted in place.
 */
package cn.elleRo.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AllShareActivity;
import cn.elleRo.airport.activity.DesignReleaseActivity;
import cn.elleRo.airport.activity.DesignViewDetilActivity;
import cn.elleRo.airport.activity.PromotionActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.event.ShareEvent;
import cn.elleRo.airport.fragment.DesignCommentDialogFragment;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.DeleteViewPointResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.ViewCollectResult;
import cn.elleRo.airport.result.ViewPointLikeResult;
import cn.elleRo.airport.view.DeleteViewPointView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.airport.view.ViewCollectView;
import cn.elleRo.airport.view.ViewLikeview;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.my.adapter.MyDesignViewAdapter;
import cn.elleRo.my.presenter.MyDesignViewPresenter;
import cn.elleRo.my.result.MyDesignViewResult;
import cn.elleRo.my.view.MyDesignView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.SelectDialog;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDesignViewFragment extends BaseFragment implements View.OnClickListener, MyDesignView,
        SwipeRefreshLayout.OnRefreshListener, ViewLikeview, ViewCollectView, DeleteViewPointView
        , EmptyView, IsOpenWebSiteView, PointSyncWebView {
    /**
     * Set by the injector before initView runs and null again after reset, which is why the result
     * callbacks null-check the refresh layout.
     */
    RecyclerView myDesignRecy;
    SwipeRefreshLayout myDesignSwp;

    private int like;

    /**
     * Scratch counter shared by the comment and share event handlers; 999 stands for a count
     * string that was not all digits.
     */
    int evalu;
    private MyDesignViewAdapter myDesignViewAdapter;

    private MyDesignViewPresenter myDesignViewPresenter;

    /**
     * 1-based page number: load-more increments it, refresh resets it to 1, and a failed load-more
     * steps it back.
     */
    private int page = 1;
    /**
     * Adapter position of the row whose comment dialog was opened last, read when a CommentEvent
     * arrives.
     */
    private int pos;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_my_design_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers keep receiving
        // events while the comment dialog or the share screen is on top.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private TextView textView;
    /**
     * Both default to "0" when there are no arguments; when arguments exist, a missing key gives
     * null instead.
     */
    private String uid = "0";
    private String user_type = "0";
    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getString("uid");        //用户id
            user_type = arguments.getString("user_type");
            LogUtils.log888(user_type + " 文章");
        }
        myDesignSwp.setOnRefreshListener(this);
        // Shows the spinner at once for the first load, which initData starts.
        myDesignSwp.setRefreshing(true);
        // This text view, centred in a white RelativeLayout, becomes the adapter's empty view;
        // setNoComment later puts the no-data image on it.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(BaseApplication.getInstance());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);

        relativeLayout.addView(textView);

        myDesignViewAdapter = new MyDesignViewAdapter(0);
        myDesignRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        myDesignViewAdapter.setEnableLoadMore(true);
        myDesignViewAdapter.setEmptyView(relativeLayout);

        myDesignRecy.setAdapter(myDesignViewAdapter);

        // Load-more requests the next page with the same uid and user type; onMyDesignSuccess
        // appends it and onMyDesignError rolls page back.
        myDesignViewAdapter.setOnLoadMoreListener(() -> {
            page++;
            initData();
        });
        // Each child click first parses the row's collect count: only an all-digit string is
        // parsed, and anything else becomes 999, which the collect case treats as a cap and writes
        // back unchanged.
        myDesignViewAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            MyDesignViewResult.DataBean item = myDesignViewAdapter.getItem(position);
            // 收藏数
            String new_collect_num = item.getNew_collect_num();
            if (isNumeric(new_collect_num)) {
                collectnum = Integer.parseInt(new_collect_num);
            } else {
                collectnum = 999;
            }

            switch (view.getId()) {
                case R.id.addmore:

                    // Remembers the row id for the popup entries. Tapping the anchor while the
                    // popup shows closes it; otherwise the popup is shown beside the anchor.
                    work_id = item.getPoint_id();
                    viewById = view.findViewById(R.id.addmore);
                    if (null == mMorePopupWindow) {
                        addmorepop(viewById);
                    } else {

                        if (mMorePopupWindow.isShowing()) {
                            mMorePopupWindow.dismiss();
                        } else {
                            addmorepop(viewById);
                        }
                    }
                    break;
                case R.id.design_tv_delete:

                    // The row is captured by the lambda and copied to deleteItem only on confirm,
                    // so onDeleteSucc removes the row the user confirmed.
                    CommonDialog commonDialog = new CommonDialog(getContext());
                    commonDialog.setOnConfirmListener(view1 -> {

                        deleteItem = item;
                        airportModel.viewDeletepoint(item.getPoint_id(), this);
                        commonDialog.dismiss();
                    });
                    commonDialog.deledesign();
                    break;
                // 分享
                case R.id.img_share_tv:

                    // Saved so shareEt can raise this row's share count when the share screen
                    // posts a ShareEvent.
                    sharepostion = position;
                    Intent shareintent = new Intent(getContext(), AllShareActivity.class);
                    shareintent.putExtra("sharetype", "3");
                    shareintent.putExtra("des_img", item.getCover_img_url());
                    shareintent.putExtra("des_id", item.getPoint_id());
                    shareintent.putExtra("des_title", item.getTitle());        //标题
                    startActivity(shareintent);

                    break;
                case R.id.iv_biu:

                    // Saved so the sync callbacks can redraw or roll back this row.
                    biupos = position;
                    // Only an unsynced row (flag "0") gets the dialog; flag "1" gets a toast, and
                    // any other value does nothing.
                    if (item.getIs_website().equals("0")) {
                        SelectDialog dialog = new SelectDialog(getContext());
                        // The title depends on open_type, which stays 0 until onSucIsOpenWebSite
                        // has run.
                        dialog.setMessage("发布详情可在“消息-时机云”中查看")
                                .setTitle(open_type == 1 ?
                                        "您已开通时机云服务，此文章是否需要同步至网云网站" :
                                        "文章同步到时机云，100+网站同时发布")
                                .setPositive("去同步").setNegtive("不需要").setSingle(false)
                                .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        dialog.dismiss();
                                        // Syncing happens only when the service is open, and the
                                        // flag is set to "1" before the reply; onErrorPointSyncWeb
                                        // puts it back to "0". With open_type 0 the positive
                                        // button only closes the dialog.
                                        if (open_type == 1) {
                                            item.setIs_website("1");
                                            airportModel.pointSyncWebSite(item.getPoint_id(), MyDesignViewFragment.this);
                                        }
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else if (item.getIs_website().equals("1")) {
                        showToast("已经同步过啦");
                    }

                    break;
                // 收藏
                case R.id.keep_img:

                    // The request is sent and the row toggled at once without waiting for the
                    // reply, since the collect callbacks do nothing. Example: "12" not collected
                    // becomes "13" and collected, and "12" collected becomes "11"; a count such as
                    // "1.2k" parses to 999 and is written back as it was.
                    airportModel.viewCollect(item.getPoint_id(), this);
                    if (item.isIs_collect()) {
                        item.setIs_collect(false);
                        if (collectnum < 999) {
                            item.setNew_collect_num(collectnum - 1 + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast("取消收藏");
                    } else {
                        item.setIs_collect(true);
                        if (collectnum < 999) {
                            item.setNew_collect_num(collectnum + 1 + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast("收藏成功");
                    }
                    myDesignViewAdapter.notifyItemChanged(position);
                    break;
                case R.id.ll_design_view:

                    h5Status(item);
                    break;
                case R.id.ll_topic:

                    Intent intent1 = new Intent(getContext(), TopicHNActivity.class);
                    intent1.putExtra("flagType", "2");
                    intent1.putExtra("topic_id", item.getTopic_id());   //话题id
                    intent1.putExtra("topic_name", item.getTopic_name());
                    startActivity(intent1);
                    break;
                case R.id.work_tv_img:
                    // 评论
                    pos = position;
                    // The dialog receives the row id, its current comment count and the type
                    // string; pos lets onrefresh update this row when the comment result comes
                    // back as an event.
                    DesignCommentDialogFragment designCommentDialogFragment = new DesignCommentDialogFragment();
                    designCommentDialogFragment.show(getChildFragmentManager(), "");

                    Bundle bundle = new Bundle();
                    bundle.putString("work_id", item.getPoint_id());
                    bundle.putString("evalu_num", item.getEvalu_num());
                    bundle.putString("type", "designView");
                    designCommentDialogFragment.setArguments(bundle);

                    break;
            }
        });

    }

    AirportModel airportModel;
    private int sharepostion;
    private int collectnum;
    private int biupos;
    private MyDesignViewResult.DataBean deleteItem;
    /**
     * Built once by addmorepop and reused for every row; only its position changes.
     */
    private PopupWindow mMorePopupWindow;

    /**
     * The popup and its two entry listeners are created on the first call only; every call then
     * reads the anchor's screen position and shows the popup there.
     */
    private void addmorepop(View v) {
        if (null == mMorePopupWindow) {
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getActivity())
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = null;
            if (inflater != null) {
                contentView = inflater.inflate(R.layout.pop_more_layout, null, false);
            }
            // 设置自定义布局，控制显示宽高
            mMorePopupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置空白处可以点击，可隐藏PopUpWindow
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置点击窗口外边窗口消失
            mMorePopupWindow.setOutsideTouchable(true);
            // 设置窗口可触摸
            mMorePopupWindow.setTouchable(true);
            // 控件主动测量
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // 控件绑定监听
            View view = mMorePopupWindow.getContentView();
            share = (TextView) view.findViewById(R.id.share);
            reporttv = (TextView) view.findViewById(R.id.report);
            share.setOnClickListener(this);
            reporttv.setOnClickListener(this);

        }
        // 控件位置调节
        int[] location = new int[2];
        // location[0] plus the anchor width puts the popup's left edge at the anchor's right edge,
        // top-aligned with it; e.g. an anchor at x=600 that is 48 wide places it at x=648.
        v.getLocationOnScreen(location);

        mMorePopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0]
                + v.getWidth(), location[1]);
    }

    TextView share;
    TextView reporttv;
    View viewById;
    /**
     * Id of the row whose more popup was opened last; the report requests and the promotion screen
     * use it.
     */
    String work_id;
    /**
     * 1 when the website service is open; it picks the sync dialog title and whether its positive
     * button syncs.
     */
    int open_type;


    /**
     * Routes on the status string: "-1" and "2" reopen the item as a draft in the release screen,
     * "0" only toasts, and "1" opens the detail screen by id; any other status does nothing.
     */
    private void h5Status(MyDesignViewResult.DataBean dataBean) {
        switch (dataBean.getStatus()) {
            case "-1":
            case "2":
                Intent intent = new Intent(getActivity(), DesignReleaseActivity.class);
                intent.putExtra("item", dataBean);
                intent.putExtra("status", "draft");
                startActivity(intent);
                break;
            case "0":
                showToast("正在审核中");
                break;

            case "1":
                Intent detilintent = new Intent(getActivity(), DesignViewDetilActivity.class);
                detilintent.putExtra("designid", dataBean.getPoint_id());//作品id
                startActivity(detilintent);
                break;

        }
    }

    /**
     * True only for one or more ASCII digits and nothing else, so an empty string gives false.
     * Example: "42" matches, while "-1" and " 42" do not.
     */
    public boolean isNumeric(String str) {
        return Pattern.compile("[0-9]+").matcher(str).matches();
    }


    @Override
    public void initData() {
        // A new presenter and model are created on every load and refresh, and the click and popup
        // handlers use whichever model was created last; the website-open flag is also fetched
        // again each time.
        myDesignViewPresenter = new MyDesignViewPresenter();
        airportModel = new AirportModel();
        myDesignViewPresenter.getMyDesignView(page, uid, user_type, this);
        airportModel.isOpenWebSite(this);
    }

    private PopupWindow reportpop;
    TextView tv_rotic;
    TextView tv_adv;
    TextView tv_sen;
    TextView tv_infrin;
    TextView tv_other;
    TextView recancel;

    /**
     * Serves both popups: the two entries of the more popup and the reason entries of the report
     * popup. Each reason sends a type "3" report for work_id and closes the report popup, whose
     * dismiss listener restores the window alpha.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The entry with the id share opens the reason popup; it does not share.
            case R.id.share:
                report();
                mMorePopupWindow.dismiss();
                break;
            case R.id.report:

                Intent reportintent = new Intent(getActivity(), PromotionActivity.class);
                reportintent.putExtra("pro_type", "3");
                reportintent.putExtra("proid", work_id);  //作品id
                reportintent.putExtra("type", "5");
                startActivity(reportintent);

                mMorePopupWindow.dismiss();
                break;

            case R.id.tv_rotic:

                airportModel.report("3", work_id, "色情低俗", this);
                reportpop.dismiss();

                break;
            case R.id.tv_adv:
                airportModel.report("3", work_id, "广告骚扰", this);
                reportpop.dismiss();
                break;
            case R.id.tv_sen:
                airportModel.report("3", work_id, "政治敏感", this);
                reportpop.dismiss();
                break;
            case R.id.tv_infrin:
                airportModel.report("3", work_id, "作品侵权", this);
                reportpop.dismiss();
                break;
            case R.id.tv_other:
                airportModel.report("3", work_id, "其他", this);
                reportpop.dismiss();
                break;
            case R.id.recancel:
                reportpop.dismiss();

            default:
                break;
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the report popup shows and 1 again
     * when it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * A new report popup is inflated on every call and pinned full-width to the bottom of the
     * activity's decor view; being focusable with outside touch enabled, a tap outside closes it
     * and runs the dismiss listener.
     */
    private void report() {
        backgroundAlpha(0.5f);
        LayoutInflater inflaterreport = (LayoutInflater) Objects.requireNonNull(getActivity())
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentReportView = null;
        if (inflaterreport != null) {
            contentReportView = inflaterreport.inflate(R.layout.report_pop, null);
        }
        reportpop = new PopupWindow(contentReportView, ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true); // 设置PopupWindow可获得焦点
        reportpop.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        reportpop.showAtLocation(Objects.requireNonNull(getActivity()).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> backgroundAlpha(1f));

        tv_rotic = (TextView) contentReportView.findViewById(R.id.tv_rotic);
        tv_adv = (TextView) contentReportView.findViewById(R.id.tv_adv);
        tv_sen = (TextView) contentReportView.findViewById(R.id.tv_sen);
        tv_infrin = (TextView) contentReportView.findViewById(R.id.tv_infrin);
        tv_other = (TextView) contentReportView.findViewById(R.id.tv_other);
        recancel = (TextView) contentReportView.findViewById(R.id.recancel);
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    /**
     * Page 1 replaces the list and, with fewer than 10 rows, ends load-more at once; later pages
     * are appended and loading is re-armed. Example: a first page of 7 rows shows 7 rows and no
     * further page is requested.
     */
    @Override
    public void onMyDesignSuccess(MyDesignViewResult myDesignViewResult) {

        List<MyDesignViewResult.DataBean> data = myDesignViewResult.getData();
        if (myDesignSwp != null) {
            myDesignSwp.setRefreshing(false);
        }
        if (page == 1) {
            myDesignViewAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                myDesignViewAdapter.loadMoreEnd();
            }
        } else {
            myDesignViewAdapter.addData(data);
            myDesignViewAdapter.loadMoreComplete();
        }

    }

    /**
     * Any failure puts the no-data image on the empty view; for load-more it also undoes the
     * increment so the retry asks for the same page. Example: failing on page 3 sets page to 2,
     * and the next load-more asks for 3 again.
     */
    @Override
    public void onMyDesignError(String errorMsg) {

        setNoComment();

        if (page > 1) {
            page--;
            myDesignViewAdapter.loadMoreFail();
        }
        if (myDesignSwp != null) {
            myDesignSwp.setRefreshing(false);
        }
        showToast(errorMsg);
    }

    @Override
    public void onMyDesignNo() {

        if (myDesignSwp != null) {
            myDesignSwp.setRefreshing(false);
        }

        if (page == 1) {
            setNoComment();
        } else {
            showToast(getString(R.string.no_more_data));
            myDesignViewAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {

        // Starting again from page 1 makes onMyDesignSuccess replace the whole list rather than
        // append to it.
        page = 1;
        initData();
    }

    @Override
    public void onLikeSuccess(ViewPointLikeResult likeResult) {

    }

    @Override
    public void onLikeError(String errorMsg) {

    }

    /**
     * Changes the comment count of the row at pos: a "success" message adds one, and any other
     * message takes one away. Counts that are not all digits become 999 and are written back
     * unchanged. Example: "5" becomes "6" on success and "4" otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent commentEvent) {
        // 评论
        if ("success".equals(commentEvent.getMsg())) {
            MyDesignViewResult.DataBean item = myDesignViewAdapter.getItem(pos);
            if (isNumeric(item != null ? item.getEvalu_num() : null)) {
                evalu = Integer.parseInt(item != null ? item.getEvalu_num() : null);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setEvalu_num(evalu + 1 + "");
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            myDesignViewAdapter.notifyItemChanged(pos);

        } else {
            // 取消评论
            MyDesignViewResult.DataBean item = myDesignViewAdapter.getItem(pos);
            if (isNumeric(item != null ? item.getEvalu_num() : null)) {
                evalu = Integer.parseInt(item != null ? item.getEvalu_num() : null);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setEvalu_num(evalu - 1 + "");
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            myDesignViewAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onViewCollectSuc(ViewCollectResult collectResult) {
    }

    @Override
    public void onViewCollectError(String errorMsg) {

    }

    /**
     * deleteItem is the row confirmed in the delete dialog; every row is redrawn because the
     * positions after it shift.
     */
    @Override
    public void onDeleteSucc(DeleteViewPointResult deleteViewPointResult) {
        showToast("删除成功");
        myDesignViewAdapter.getData().remove(deleteItem);
        myDesignViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteError(String errorMsg) {
        showToast("删除失败");

    }

    ///////////////////////////////NoData
    private void setNoComment() {
        // Puts the no-data image above the empty view's text and clears the text; it shows only
        // while the list has no rows.
        Drawable nothing = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, nothing, null, null);
        textView.setText("");
    }


    /**
     * Report requests pass this fragment as their callback, so a successful report lands here.
     */
    @Override
    public void onSuccess(String message) {
        showToast("举报成功");
    }

    @Override
    public void onError(String message) {

    }


    /**
     * Raises the share count of the row saved in sharepostion, but only for share type "3", the
     * type this fragment puts in its share intent; the 999 rule is the same as for comments.
     * Example: "9" becomes "10".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEt(ShareEvent shareEvent) {
        if (shareEvent.getShare_type().equals("3")) {//分享
            MyDesignViewResult.DataBean item = myDesignViewAdapter.getItem(sharepostion);
            if (isNumeric(item != null ? item.getShare_num() : null)) {
                evalu = Integer.parseInt(item != null ? item.getShare_num() : null);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setShare_num(evalu + 1 + "");
            } else {
                item.setShare_num(item.getShare_num());
            }
            myDesignViewAdapter.notifyItemChanged(sharepostion);
        }

    }

    @Override
    public void onSucIsOpenWebSite(IsOpenWebSiteResult result) {
        // Until this arrives open_type stays 0, so the sync dialog does not sync.
        open_type = result.getData().getOpen_type();   //open_type 0未开通 1开通
    }

    @Override
    public void onErrorIsOpenWebSite(String errorMsg) {

    }

    @Override
    public void onSucPointSyncWeb(PointSyncResult result) {
        // The row was already marked synced in the dialog, so it only needs to be redrawn.
        showToast("同步成功，请去消息中查看");
        myDesignViewAdapter.notifyItemChanged(biupos);
    }

    @Override
    public void onErrorPointSyncWeb(String errorMsg) {
        // Rolls back the "1" set before the request so that tapping the sync icon shows the dialog
        // again.
        MyDesignViewResult.DataBean item = myDesignViewAdapter.getItem(biupos);
        if (item != null) {
            item.setIs_website("0");
        }
        myDesignViewAdapter.notifyItemChanged(biupos);
        showToast(errorMsg);
    }
}
