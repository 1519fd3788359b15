/*
 * Shows a paged, pull-to-refresh list of design posts for one group and handles each row's
 * actions. initData asks AirportModel for a page and for the site-sync status, and the model
 * answers through the view interfaces this fragment implements, which replace or append the
 * adapter's data or show the empty view. Row taps change the tapped item's counters in place and
 * open detail, comment, share, profile, topic or sync screens, and the more button opens a popup
 * leading to a bottom report sheet. EventBus events, received between onCreateView and
 * onDestroyView, adjust comment or share counts for a remembered row or reload with a new sort.
 */
package cn.elleRo.airport.fragment;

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

import butterknife.ButterKnife;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AllShareActivity;
import cn.elleRo.airport.activity.DesignViewDetilActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.PromotionActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.adapter.DesignAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.event.PopMoreEvent;
import cn.elleRo.airport.event.ShareEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.DesignViewResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.ViewCollectResult;
import cn.elleRo.airport.result.ViewPointLikeResult;
import cn.elleRo.airport.view.DesignView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.airport.view.ViewCollectView;
import cn.elleRo.airport.view.ViewLikeview;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.ShareResult;
import cn.elleRo.main.view.ShareView;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.SelectDialog;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsGpFg extends BaseFragment implements DesignView, FollowView, ViewLikeview, ViewCollectView, View.OnClickListener, EmptyView, ShareView, SwipeRefreshLayout.OnRefreshListener, IsOpenWebSiteView, PointSyncWebView {
    RecyclerView recy;
    private DesignAdapter designAdapter;
    private List<DesignViewResult.DataBean> data;
    /**
     * Page last requested, starting at 1. Load more raises it before its request, designError
     * lowers it after a failed later page, and the result callbacks compare it with 1 to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Label inside the adapter's empty view; setNoComment puts the no-data picture on it.
     */
    private TextView textView;
    private String group_id;
    /**
     * Scratch counts parsed from the tapped item's strings, with 999 standing in for a value that
     * is not plain digits.
     */
    private int like;
    private int collectnum;
    int evalu;
    /**
     * Query values sent with every list request; retu changes select_type, and later load-more and
     * refresh requests reuse it.
     */
    private String viewtype = "0";
    private String viewkeywords;
    private String select_type = "0";
    private String cate_id = "";
    private String tags_code = "";
    AirportModel airportModel;
    SwipeRefreshLayout swip;
    /**
     * Row whose share button was tapped last; shareEt raises that row's share count.
     */
    int sharepostion;
    /**
     * Row whose comment dialog was opened last; onrefresh adjusts that row's comment count.
     */
    private int pos;
    View viewById;
    private PopupWindow mMorePopupWindow;
    TextView share;
    TextView reporttv;
    private PopupWindow reportpop;
    TextView tv_rotic;
    TextView tv_adv;
    TextView tv_sen;
    TextView tv_infrin;
    TextView tv_other;
    TextView recancel;
    /**
     * Point id of the last tapped row, set on any child click, so the report sheet and promotion
     * screen act on that row.
     */
    private String workid;
    private MainPresenter mainPresenter;
    /**
     * Row of the last sync tap, read by both sync callbacks.
     */
    private int biupos;
    /**
     * Null until onSucIsOpenWebSite stores it; with open type 1 the sync dialog shows another
     * title and its positive button sends the request.
     */
    IsOpenWebSiteResult.DataBean isopemWebSiteData;

    /**
     * 举报弹出框
     */

    private void report() {
        // Window alpha covers the whole activity window, so 0.5 dims everything behind the sheet;
        // the dismiss listener sets it back to 1.
        backgroundAlpha(0.5f);//透明度
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = null;
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.report_pop, null);
        }

        // Focusable true lets the sheet take touches and the back key.
        reportpop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置背景透明
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> backgroundAlpha(1f));
        // A new layout is inflated on each call, so the option views are looked up again each
        // time, and all of them route to onClick.
        tv_rotic = contentView.findViewById(R.id.tv_rotic);
        tv_adv = contentView.findViewById(R.id.tv_adv);
        tv_sen = contentView.findViewById(R.id.tv_sen);
        tv_infrin = contentView.findViewById(R.id.tv_infrin);
        tv_other = contentView.findViewById(R.id.tv_other);
        //关闭按钮
        recancel = contentView.findViewById(R.id.recancel);

        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    /**
     * 背景处理
     *
     * @param f
     */
    public void backgroundAlpha(float f) {
        // The window's own attributes are changed and set back, which is how the dimming takes
        // effect.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 更多分享举报
     */
    private void addmorepop(View v) {
        // The popup and its two listeners are built once and reused; later calls only place and
        // show it again.
        if (mMorePopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = null;
            if (inflater != null) {
                contentView = inflater.inflate(R.layout.pop_more_layout, null, false);
            }
            mMorePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            //点击其他地方消失
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            contentView = mMorePopupWindow.getContentView();
            share = contentView.findViewById(R.id.share);
            reporttv = contentView.findViewById(R.id.report);

            share.setOnClickListener(this);
            reporttv.setOnClickListener(this);
        }
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        v.getLocationOnScreen(location);
        // NO_GRAVITY makes x and y absolute screen coordinates. The popup opens at the anchor's
        // right edge, level with its top. An anchor at (900, 400) that is 60 wide gives (960,
        // 400).
        mMorePopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth(), location[1]);
    }

    /**
     * The layout used for the fragment's root view.
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void initView() {
        // group_id limits every list request to one group; it stays null when no arguments were
        // given.
        Bundle bundle = getArguments();
        if (bundle != null) {
            group_id = bundle.getString("group_id");
        }
        // The spinner starts on; designSuccess, designError and designNoData turn it off.
        swip.setRefreshing(true);
        swip.setOnRefreshListener(this);
        initAdapter();
    }

    private void initAdapter() {
        // The empty view is built in code: a centred grey label inside a white full-size
        // RelativeLayout, shown by the adapter while it has no rows.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout rl_empty = new RelativeLayout(BaseApplication.getInstance());
        rl_empty.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rl_empty.setBackgroundColor(Color.WHITE);
        rl_empty.addView(textView);
        recy.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        designAdapter = new DesignAdapter(0);


        designAdapter.setEnableLoadMore(true);
        designAdapter.setEmptyView(rl_empty);

        recy.setAdapter(designAdapter);

        // page is raised before the request, so a list showing page 1 asks for page 2, with the
        // same filters and the current select_type.
        designAdapter.setOnLoadMoreListener(() -> airportModel.getAllDesignView(++page, viewtype, viewkeywords, cate_id, tags_code, select_type, "", group_id, NewsGpFg.this));


        // The lambda parameter sharepostion hides the field of that name; only the share case
        // copies it into the field.
        designAdapter.setOnItemChildClickListener((adapter, view, sharepostion) -> {
            DesignViewResult.DataBean item = designAdapter.getItem(sharepostion);

            // Counts arrive as strings. Digits-only values are parsed; anything else becomes 999,
            // and a count of 999 or more is written back unchanged instead of being stepped.
            String browse_num = item.getBrowse_num();
            if (isNumeric(browse_num)) {
                like = Integer.parseInt(browse_num);
            } else {
                like = 999;
            }
            String new_collect_num = item.getNew_collect_num();

            if (isNumeric(new_collect_num)) {
                collectnum = Integer.parseInt(new_collect_num);
            } else {
                collectnum = 999;
            }

            // Stored on every child click so the more popup and report sheet refer to this row.
            workid = item.getPoint_id();

            switch (view.getId()) {
                // Opening the detail adds one view to the row before the screen starts, so "41"
                // becomes "42", while "999" stays "999".
                case R.id.ll_design_view:
                    if (like < 999) {
                        item.setBrowse_num(like + 1 + "");
                    } else {
                        item.setBrowse_num(browse_num);
                    }
                    designAdapter.notifyItemChanged(sharepostion);
                    Intent intents = new Intent(getContext(), DesignViewDetilActivity.class);
                    intents.putExtra("designid", item.getPoint_id());
                    startActivity(intents);
                    break;

                case R.id.work_tv_img:
                    // Remembered so onrefresh, on a CommentEvent, changes this row's comment
                    // count.
                    pos = sharepostion;

                    String designComment = item.getEvalu_num();
                    DesignCommentDialogFragment bDialog = new DesignCommentDialogFragment();
                    bDialog.show(getChildFragmentManager(), "");
                    Bundle bundle = new Bundle();
                    bundle.putString("work_id", item.getPoint_id());
                    bundle.putString("evalu_num", designComment);
                    bundle.putString("type", "designView");
                    bDialog.setArguments(bundle);
                    break;

                case R.id.img_share_tv:
                    // Remembered so shareEt can raise this row's share count when a matching
                    // ShareEvent arrives.
                    NewsGpFg.this.sharepostion = sharepostion;
                    Intent DesignviewShare = new Intent(getContext(), AllShareActivity.class);
                    DesignviewShare.putExtra("sharetype", "3");
                    DesignviewShare.putExtra("des_img", item.getCover_img_url());
                    DesignviewShare.putExtra("des_id", item.getPoint_id());
                    DesignviewShare.putExtra("des_title", item.getTitle());
                    startActivity(DesignviewShare);
                    break;
                case R.id.design_view_head:
                    Intent intent = new Intent(getContext(), OtherNewUserActivity.class);
                    intent.putExtra("uid", item.getUid());
                    intent.putExtra("type", item.getUser_type());
                    startActivity(intent);
                    break;

                case R.id.keep_img:
                    // The request goes out and the row changes at once without waiting for a
                    // result: is_collect flips, and a count of "12" becomes "11" on un-collect or
                    // "13" on collect.
                    airportModel.viewCollect(item.getPoint_id(), NewsGpFg.this);

                    if (item.isIs_collect()) {
                        item.setIs_collect(false);
                        if (collectnum < 999) {
                            item.setNew_collect_num((collectnum - 1) + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                    } else {
                        item.setIs_collect(true);
                        if (collectnum < 999) {
                            item.setNew_collect_num((collectnum + 1) + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast("收藏成功");
                    }
                    designAdapter.notifyItemChanged(sharepostion);
                    break;

                case R.id.addmore:
                    // Acts as a toggle: a popup that is showing is dismissed, otherwise it opens
                    // beside this button.
                    viewById = view.findViewById(R.id.addmore);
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
                case R.id.ll_topic:
                    //跳转到话题页面
                    Intent topic = new Intent(getContext(), TopicHNActivity.class);
                    topic.putExtra("flagType", "2");
                    topic.putExtra("topic_id", item.getTopic_id());
                    topic.putExtra("topic_name", item.getTopic_name());
                    startActivity(topic);
                    break;
                case R.id.iv_biu:
                    // Remembered so the sync callbacks redraw or reset this row.
                    biupos = sharepostion;
                    // getIs_website must not be null here. Only "0" offers the sync dialog, "1"
                    // shows a toast, and any other value does nothing.
                    if (item.getIs_website().equals("0")) {
                        SelectDialog dialog = new SelectDialog(getContext());
                        dialog.setMessage("发布详情可在“消息-时机云”中查看")
                                .setTitle(isopemWebSiteData != null && isopemWebSiteData.getOpen_type() == 1 ? "您已开通时机云服务，此文章是否需要同步至网云网站" : "文章同步到时机云，100+网站同时发布")
                                .setPositive("去同步")
                                .setNegtive("不需要")
                                .setSingle(false)
                                .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        dialog.dismiss();
                                        // The request is sent only when open type is 1, and the
                                        // row is marked "1" straight away; onErrorPointSyncWeb
                                        // sets it back to "0". Otherwise the button only closes
                                        // the dialog.
                                        if (isopemWebSiteData != null && isopemWebSiteData.getOpen_type() == 1) {
                                            airportModel.pointSyncWebSite(item.getPoint_id(), NewsGpFg.this);
                                            item.setIs_website("1");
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
            }
        });
    }


    @Override
    public void initData() {
        // A new model is made on every call, pull-to-refresh included; it requests the current
        // page with the current filters plus the sync status.
        airportModel = new AirportModel();
        airportModel.getAllDesignView(page, viewtype, viewkeywords, cate_id, tags_code, select_type, "", group_id, this);
        airportModel.isOpenWebSite(this);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onClick(View view) {

        // Serves both popups: share opens the report sheet and report opens PromotionActivity for
        // workid, each closing the more popup; the five reason buttons send a report for workid
        // with a fixed reason text, and these and cancel close the sheet.
        switch (view.getId()) {
            case R.id.share:
                report();
                mMorePopupWindow.dismiss();

                break;
            case R.id.report:
                Intent prom = new Intent(getContext(), PromotionActivity.class);
                prom.putExtra("pro_type", "3");
                prom.putExtra("proid", workid);
                prom.putExtra("type", "5");
                startActivity(prom);
                mMorePopupWindow.dismiss();
                break;
            case R.id.tv_rotic:
                airportModel.report("7", workid, "色情低俗", this);
                reportpop.dismiss();
                break;
            case R.id.tv_adv:
                airportModel.report("7", workid, "广告骚扰", this);
                reportpop.dismiss();
                break;
            case R.id.tv_sen:
                airportModel.report("7", workid, "政治敏感", this);
                reportpop.dismiss();
                break;
            case R.id.tv_infrin:
                airportModel.report("7", workid, "作品侵权", this);
                reportpop.dismiss();
                break;
            case R.id.tv_other:
                airportModel.report("7", workid, "其他", this);
                reportpop.dismiss();
                break;
            case R.id.recancel:
                reportpop.dismiss();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so designSuccess replaces the list instead of appending to it.
        page = 1;
        initData();
    }

    @Override
    public void designSuccess(DesignViewResult designViewResult) {
        data = designViewResult.getData();
        if (swip != null) {
            swip.setRefreshing(false);
        }
        // Page 1 replaces the data and, with fewer than 10 items, ends load more so no next page
        // is asked for; 7 items end paging at once. Later pages append and allow another load.
        if (page == 1) {
            designAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    designAdapter.loadMoreEnd();
                }
            }
        } else {
            designAdapter.addData(data);
            designAdapter.loadMoreComplete();
        }
    }

    @Override
    public void designError(String error) {
        // The empty-view picture is set on every error and only appears while the adapter has no
        // rows.
        setNoComment();
        // A failed later page is undone so a retry asks for it again: failing on page 3 leaves
        // page at 2, and the next load more requests 3 once more.
        if (page > 1) {
            page = page - 1;
            designAdapter.loadMoreFail();
        }
        showToast(error);
        if (swip != null) {
            swip.setRefreshing(false);
        }
    }

    @Override
    public void designNoData() {
        if (swip != null) {
            swip.setRefreshing(false);
        }

        // Nothing on page 1 clears the list so the empty view and its picture show; nothing on a
        // later page ends load more with a toast.
        if (page == 1) {
            designAdapter.setNewData(null);
            setNoComment();
        } else {
            showToast(getString(R.string.no_more_data));
            designAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFollowSucc(String error) {
        showToast("操作成功");
    }

    @Override
    public void onFollowError(String error) {
        showToast("操作失败");
    }

    @Override
    public void onSuccess(String error) {
        showToast("举报成功");
    }


    /**
     * True only for one or more ASCII digits with nothing else: "42" passes, while null, "-1" and
     * "4.2" fail.
     */
    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]+");
        return pattern.matcher(str).matches();
    }

    @Override
    public void onLikeSuccess(ViewPointLikeResult likeResult) {

    }

    @Override
    public void onLikeError(String error) {

    }

    @Override
    public void onViewCollectSuc(ViewCollectResult viewCollectResult) {

    }

    @Override
    public void onViewCollectError(String error) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills recy and swip from the root, and registration lets the @Subscribe
        // methods receive events until onDestroyView.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, root);
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset nulls recy and swip, so callbacks arriving later find swip null, which the checks
        // before setRefreshing allow for.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent event) {
        // A "success" message adds one to the comment count of row pos and any other message
        // subtracts one, so "5" becomes "6" or "4"; non-digit or 999+ counts are set back
        // unchanged.
        if ("success".equals(event.getMsg())) {
            DesignViewResult.DataBean item = designAdapter.getItem(pos);
            String designcome = null;
            if (item != null) {
                designcome = item.getEvalu_num();
            }
            if (isNumeric(designcome)) {
                evalu = Integer.parseInt(designcome);
            } else {
                evalu = 999;
            }

            if (evalu < 999) {
                item.setEvalu_num((evalu + 1) + "");
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            designAdapter.notifyItemChanged(pos);

        } else {
            DesignViewResult.DataBean item = designAdapter.getItem(pos);
            String designcome = null;
            if (item != null) {
                designcome = item.getEvalu_num();
            }
            if (isNumeric(designcome)) {
                evalu = Integer.parseInt(designcome);
            } else {
                evalu = 999;
            }

            if (evalu < 999) {
                item.setEvalu_num((evalu - 1) + "");
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            designAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onSucIsOpenWebSite(IsOpenWebSiteResult isOpenWebSiteResult) {
        // Stored for the sync dialog, which reads its open type when shown and again when its
        // positive button is pressed.
        isopemWebSiteData = isOpenWebSiteResult.getData();
    }

    @Override
    public void onErrorIsOpenWebSite(String error) {

    }

    @Override
    public void onSucPointSyncWeb(PointSyncResult pointSyncResult) {
        // The row was already marked "1" when the request was sent; this only redraws it.
        showToast("同步成功，请去消息中查看");
        designAdapter.notifyItemChanged(biupos);
    }

    @Override
    public void onErrorPointSyncWeb(String error) {
        // Marks the row as not synced again so its button offers the dialog once more.
        DesignViewResult.DataBean item = designAdapter.getItem(biupos);
        if (item != null) {
            item.setIs_website("0");
            designAdapter.notifyItemChanged(biupos);
        }
        showToast(error);
    }

    /**
     * Puts the no-data picture above an empty text on the empty-view label.
     */
    private void setNoComment() {
        Drawable nothing = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, nothing, null, null);
        textView.setText("");
    }

    /**
     * 按所选排序类型重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retu(PopMoreEvent event) {
        // Only group type 3 is handled. page resets to 1, and select_type becomes "4" when
        // group_more is "1" or "6" otherwise, before page one is requested, so designSuccess
        // replaces the list with the new order.
        int group_type = event.getGroup_type();
        if (group_type == 3) {
            page = 1;
            if (event.getGroup_more().equals("1")) {
                select_type = "4";

                airportModel.getAllDesignView(page, viewtype, viewkeywords, cate_id, tags_code, "4", "", group_id, NewsGpFg.this);
            } else {

                select_type = "6";
                airportModel.getAllDesignView(page, viewtype, viewkeywords, cate_id, tags_code, "6", "", group_id, NewsGpFg.this);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEt(ShareEvent shareEvent) {
        // Type "3" matches the sharetype extra the row share button passes; the share count of row
        // sharepostion then goes up by one, "8" becoming "9", and non-digit or 999+ counts stay
        // unchanged.
        if (shareEvent.getShare_type().equals("3")) {
            DesignViewResult.DataBean item = designAdapter.getItem(sharepostion);
            String sharenums = null;
            if (item != null) {
                sharenums = item.getShare_num();
            }

            if (isNumeric(sharenums)) {
                evalu = Integer.parseInt(sharenums);
            } else {
                evalu = 999;
            }

            if (evalu < 999) {
                item.setShare_num((evalu + 1) + "");
            } else {
                item.setShare_num(item.getShare_num());
            }

            designAdapter.notifyItemChanged(sharepostion);
        }
    }

    @Override
    public void onShaeSuccess(ShareResult shareResult) {

    }

}
