/*
 * Runs a pull-to-refresh, paged list of works that includes a topic row, and handles each item's
 * actions. initData creates the models and requests page 1 of works plus the topic names.
 * onSuccess, onNoData and onError fill the adapter, append later pages or roll the page counter
 * back, and onSucName caches topic data for row 3. Child clicks record the clicked row in item,
 * workid, pos or followPos, so later callbacks act on that row. A reusable more popup and a report
 * sheet rebuilt on each use route their clicks through onClick.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.AllShareActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.adapter.AirportWorkTypeAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.airport.result.WorksDemoResult;
import cn.elleRo.airport.view.AirportWorkTypeView;
import cn.elleRo.airport.view.DeleteView;
import cn.elleRo.airport.view.TopicNameView;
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

/***
 * @Description:    开麦关注fragment
 */
public class AirPortAttenFg extends BaseFragment implements AirportWorkTypeView, FollowView, SwipeRefreshLayout.OnRefreshListener, TopicNameView, DeleteView, EmptyView, View.OnClickListener {

    /**
     * Package-private so AirPortAttenFg$$ViewInjector.inject can assign them from the layout. Its
     * reset sets them back to null, so they are only usable between those two calls.
     */
    TextView tvDesc;
    RecyclerView recy;
    SwipeRefreshLayout swip;
    RelativeLayout rl;
    RelativeLayout rlTl;

    /**
     * 作品适配器
     */
    private AirportWorkTypeAdapter airportWorkAdapter;

    /**
     * 作品model
     */
    AirportModel airportModel;
    /**
     * 详细数据
     */
    WorksDemoResult.DataBean item;

    /**
     * 列表数据
     */
    private List<WorksDemoResult.DataBean> data;

    /**
     * 话题数据
     */
    private List<TopiceNameResult.DataBean> topicData;

    /**
     * 话题model
     */
    private MutualConcernModel mutualConcernModel;
    /**
     * 更多布局
     */
    private PopupWindow mMorePopupWindow;

    /**
     * 被评论帖子位置（用于更新item状态）
     */
    private int pos;

    /**
     * 被关注对象位置（用于更新按钮状态）
     */
    int followPos;

    /**
     * 被分享帖子位置（用于更新分享数）
     */
    private int share_pos;
    /**
     * 举报、更多弹窗控件
     */
    TextView tv_rotic, tv_adv, tv_sen, tv_infrin, tv_other, recancel, reporttv, share;
    /**
     * Anchor view of the last more-button click; addmorepop is shown against it when the popup
     * already exists.
     */
    View viewById;
    /**
     * 举报pop
     */
    private PopupWindow reportpop;
    /**
     * Created in initData and used by the attention click, whose result arrives in onFollowSucc or
     * onFollowError.
     */
    private MyPostFollowPre myPostFollowPre;
    /**
     * 被收藏、举报帖子id
     */
    String workid;
    int evalu;
    /**
     * Collect count of the clicked row, parsed from new_collect_num, or 999 when that string is
     * not all digits. At 999 or above, the toggle leaves the count string untouched.
     */
    private int collectnum;

    /***
     * 标签筛选属性
     */
    private String type = "0";
    /**
     * Current page of works: 1 replaces the list and higher values append. It is incremented
     * before a load-more request and decremented again in onError.
     */
    private int page = 1;
    private String keyword = "";// 搜索已选值
    /**
     * Sent with every workair request; nothing in this class changes it, so it stays "0".
     */
    private String cate_id = "0";
    /**
     * Replaced in initView by the "selectType" fragment argument and passed to every workair
     * request.
     */
    private String select_type = "0";
    /**
     * 显示暂无数据
     */
    private TextView textView;
    private boolean visible = true;
    private int tabType =1;
    /**
     * Set to "1" by a tv_change click and never reset. While it is "1", onSucName also writes
     * topic data into row 3.
     */
    private String toptype ="";
    /**
     * BaseFragment需要重写的方法
     * 返回要显示的fragment的xml布局的id
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // getArguments must be non-null here; a missing "selectType" key leaves select_type null
        // for later requests.
        select_type = getArguments().getString("selectType");
        // recy must already be bound, because initAdapter sets its layout manager and adapter.
        initAdapter();
        // Registering lets onrefresh receive CommentEvent posts; onDestroy unregisters it so the
        // destroyed fragment is no longer called.
        EventBus.getDefault().register(this);

    }

    /**
     * 注销订阅者
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The empty view is built in code: a white, full-size RelativeLayout holding centred grey
        // 12sp text, which setNoComment later gives a drawable.
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(param);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        recy.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));
        airportWorkAdapter = new AirportWorkTypeAdapter(0);
        airportWorkAdapter.setEnableLoadMore(true);
        airportWorkAdapter.setEmptyView(relativeLayout);
        recy.setAdapter(airportWorkAdapter);
        // Load-more requests the next page with the same filters and relies on airportModel having
        // been created in initData. Example: after page 1, the next scroll to the end sends page
        // 2; if that fails, onError sets page back to 1.
        airportWorkAdapter.setOnLoadMoreListener(() -> {
            page += 1;
            airportModel.workair(page, type, keyword, cate_id, select_type, "", "", this);
        });

        airportWorkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The clicked row and its works_id are stored in fields before the switch, so follow
            // results, comment events and report clicks later act on this row.
            item = airportWorkAdapter.getItem(position);
            List<String> imgs = item.getImgs();
            workid = item.getWorks_id();
            List<String> data = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                if (imgs.get(i).startsWith("http://jc")) {
                    if (imgs.get(i).contains("-")) {
                        data.add(imgs.get(i).substring(0, imgs.get(i).lastIndexOf("-")));
                    } else {
                        data.add(imgs.get(i));
                    }
                } else {
                    data.add(imgs.get(i));
                }
            }
            // Each URL serves as both the original and the thumbnail of its ImageInfo.
            List<ImageInfo> imagelist = new ArrayList<>();
            for (String urlPath : data) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(urlPath);
                imageInfo.setThumbnailUrl(urlPath);
                imagelist.add(imageInfo);
            }

            // Example: "12" gives collectnum 12, while a value such as "1.2k" fails isNumeric and
            // gives 999.
            String new_collect_num = item.getNew_collect_num();
            if (isNumeric(new_collect_num)) {
                collectnum = Integer.parseInt(new_collect_num);
            } else {
                collectnum = 999;
            }


            switch (view.getId()) {
                // Opens the share screen with the first image, so the row needs at least one
                // image; share_pos records which row was shared.
                case R.id.img_share_tv:
                    Intent shareIntent = new Intent(getContext(), AllShareActivity.class);
                    shareIntent.putExtra("sharetype", "1");
                    shareIntent.putExtra("work_img", item.getImgs().get(0));
                    shareIntent.putExtra("work_id", item.getWorks_id());
                    startActivity(shareIntent);
                    share_pos = position;
                    break;
                case R.id.tv_change:
                    // Setting toptype to "1" makes the topic response refresh row 3 instead of
                    // only caching the data.
                    toptype="1";
                    mutualConcernModel.getTopicName("", "1", 1, "1", this);
                    break;
                case R.id.keep_img:
                    // The collect request is sent and the row is toggled at once, without waiting
                    // for a result. Example: count 12 and not collected becomes collected with 13;
                    // a count of 999 or more keeps its original string.
                    airportModel.postWorksCollect(workid, "1", this);
                    if (item.isIs_collect()) {
                        item.setIs_collect(false);
                        if (collectnum < 999) {
                            item.setNew_collect_num((collectnum - 1) + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast(getString(R.string.collect_cancel));
                    } else {
                        item.setIs_collect(true);
                        if (collectnum < 999) {
                            item.setNew_collect_num((collectnum + 1) + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast(getString(R.string.collect_suc));
                    }
                    // Adapter positions include header rows, so the header count is added to the
                    // data position.
                    airportWorkAdapter.notifyItemChanged(position + airportWorkAdapter.getHeaderLayoutCount());
                    break;
                case R.id.work_tv_img:
                    // pos lets onrefresh update this row after a comment. The sheet receives the
                    // work id, the current evalu_num and the type "work" as arguments.
                    pos = position;
                    CommentBottomSheetDialogFragment commentBottomSheetDialogFragment = new CommentBottomSheetDialogFragment();
                    commentBottomSheetDialogFragment.show(getChildFragmentManager(), "");
                    Bundle bundle = new Bundle();
                    bundle.putString("work_id", item.getWorks_id());
                    bundle.putString("evalu_num", item.getEvalu_num());
                    bundle.putString("type", "work");
                    commentBottomSheetDialogFragment.setArguments(bundle);
                    break;
                case R.id.ll_topic:
                    Intent topicIntent = new Intent(getContext(), TopicHNActivity.class);
                    topicIntent.putExtra("flagType", "1");
                    topicIntent.putExtra("topic_id", item.getTopic_id());
                    topicIntent.putExtra("topic_name", item.getTopic_name());
                    startActivity(topicIntent);
                    break;
                case R.id.delete:
                    // Deletion runs only after confirmation; onSuccessDel then shows the message
                    // and reloads page 1.
                    SelectDialog dialog = new SelectDialog(getContext());
                    dialog.setMessage("").setTitle(getString(R.string.are_you_delete_work)).setPositive(getString(R.string.confirm_meet)).setSingle(false)
                            .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    airportModel.deleteWork(item.getWorks_id(), AirPortAttenFg.this);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                case R.id.iv_more:
                    // The more popup is created on first use. Later clicks toggle it: it is hidden
                    // if showing and otherwise shown against this button.
                    View moreView = view.findViewById(R.id.iv_more);
                    viewById = moreView;
                    if (mMorePopupWindow == null) {
                        addmorepop(moreView);
                    } else {
                        if (mMorePopupWindow.isShowing()) {
                            mMorePopupWindow.dismiss();
                        } else {
                            addmorepop(viewById);
                        }
                    }
                    break;
                case R.id.one_img_cus:
                    // Opens the image previewer on imagelist, starting at index 0, with a close
                    // button shown.
                    ImagePreview
                            .getInstance()
                            .setContext(getActivity())
                            .setIndex(0)
                            .setFolderName("elleRoImg")
                            .setShowCloseButton(true)
                            .setImageInfoList(imagelist)
                            .start();
                    break;
                case R.id.attention:
                    // followPos lets onFollowSucc redraw the right row; the follow request uses
                    // the row's uid and type.
                    followPos = position;
                    myPostFollowPre.postFollow(item.getUid(), item.getType(), this);
                    break;

                case R.id.airport_work_img_head:
                    Intent userIntent = new Intent(getContext(), OtherNewUserActivity.class);
                    userIntent.putExtra("uid", item.getUid());
                    userIntent.putExtra("type", item.getType());
                    startActivity(userIntent);
                    break;

                // Any other child id lands here and only shows a retry message.
                default:
                    showToast("请稍后重试");
                    break;
            }

        });
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        // The spinner is shown before the first request and cleared by onSuccess, onNoData or
        // onError.
        swip.setOnRefreshListener(this);
        swip.setRefreshing(true);
        // The models are created here, so the adapter listeners and onRefresh must not run before
        // initData.
        airportModel = new AirportModel();
        airportModel.workair(page, type, keyword, cate_id, select_type, "", "", this);
        mutualConcernModel = new MutualConcernModel();
        // Topic names are requested alongside page 1 so onSucName can cache them for row 3.
        mutualConcernModel.getTopicName("", "1", 1, "1", this);
        myPostFollowPre = new MyPostFollowPre();
    }

    /**
     * 作品成功
     *
     * @param worksDemoResult 展示数据
     */
    @Override
    public void onSuccess(WorksDemoResult worksDemoResult) {
        // swip is checked for null because a response can arrive after the view field is no longer
        // set.
        if (swip != null) {
            swip.setRefreshing(false);
        }
        data = worksDemoResult.getData();
        // Every row starts as type "1". On the first page, row 3 becomes type "2" and carries the
        // cached topic data.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setDemotype("1");
        }
        if (page == 1) {
            if (data.size() > 3) {
                data.get(3).setDemotype("2");//トピックタイプ
                data.get(3).setTopdata(topicData);
            }
            airportWorkAdapter.setNewData(data);
            // A first page with fewer than 15 rows ends paging. Example: 10 rows stop load-more,
            // while 15 rows keep it enabled.
            if (data != null && data.size() < 15) {
                airportWorkAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended, and the load-more footer is reset for the next request.
            airportWorkAdapter.addData(data);
            airportWorkAdapter.loadMoreComplete();
        }

    }

    /**
     * 删除作品成功
     *
     * @param str
     */
    @Override
    public void onSuccessDel(String str) {
        showToast(str);
        onRefresh();
    }

    /**
     * 作品失败
     *
     * @param str
     */
    @Override
    public void onError(String str) {
        // On failure the empty view gets its no-data image. A failed later page rolls page back,
        // so the next attempt asks for that page again. Example: a load-more to page 3 fails, page
        // becomes 2, and the next scroll requests 3 again.
        setNoComment();
        if (page > 1) {
            page -= 1;
            if (airportWorkAdapter.isLoading()) airportWorkAdapter.loadMoreFail();
        }
        if (swip != null) {
            swip.setRefreshing(false);
        }
        showToast(str);
    }

    /**
     * 无数据
     *
     * @param str
     */
    @Override
    public void onNoData(String str) {
        if (swip != null) {
            swip.setRefreshing(false);
        }
        // An empty first page clears the list so the empty view shows; an empty later page ends
        // load-more.
        if (page == 1) {
            setNoComment();

            airportWorkAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            airportWorkAdapter.loadMoreEnd();
        }
    }

    /**
     * 设置暂无标签
     */
    private void setNoComment() {
        // Puts the no-data drawable above the empty text view and clears its text.
        Drawable img = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        textView.setText("");
    }

    /***
     * 关注成功回调
     */
    @Override
    public void onFollowSucc(String str) {
        // Flips the follow state of item, the last clicked row, then redraws followPos offset by
        // the header count.
        if (item.isIs_follow()) {
            item.setIs_follow(false);
            showToast(getString(R.string.unsubscribe));
        } else {
            item.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }
        airportWorkAdapter.notifyItemChanged(followPos + airportWorkAdapter.getHeaderLayoutCount());
    }
    /***
     * 关注失败回调
     */
    @Override
    public void onFollowError(String str) {
        showToast(str);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets to page 1 and re-requests both the works and the topic names; it is also called
        // after a successful delete.
        page = 1;
        airportModel.workair(1, type, keyword, cate_id, select_type, "", "", this);
        mutualConcernModel.getTopicName("", "1", 1, "1", this);
    }

    /***
     * 标签成功回调
     */
    @Override
    public void onSucName(TopiceNameResult topiceNameResult) {
        // Both branches cache the topic list for the next first page. After a tv_change click, the
        // list is also written into row 3 and that row redrawn, provided the adapter holds more
        // than three rows.
        if (toptype.equals("1")){
            topicData = topiceNameResult.getData();
            List<WorksDemoResult.DataBean> rows = airportWorkAdapter.getData();
            if (rows.size() > 3) {
                rows.get(3).setTopdata(topicData);
                airportWorkAdapter.notifyItemChanged(3);
            }
        }else{
            topicData = topiceNameResult.getData();
        }

    }

    @Override
    public void onNoData() {

    }

    /***
     * 数字校验
     * @param str
     * @return
     */
    public boolean isNumeric(String str) {
        // True only when every character is an ASCII digit, because matches() must consume the
        // whole string. Example: "250" is true and "2k" is false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
    @Override
    public void onErName(String str) {

    }

    @Override
    public void onSuccess(String str) {

    }

    /**
     * 更多机能
     *
     * @param view
     */
    private void addmorepop(View view) {

        // The popup is built once and reused; its share and report entries are wired to onClick.
        if (mMorePopupWindow == null) {
            LayoutInflater systemService = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewByTwo = null;
            if (systemService != null) {
                viewByTwo = systemService.inflate(R.layout.pop_more_layout, null, false);
            }
            mMorePopupWindow = new PopupWindow(viewByTwo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            // Measuring the content with UNSPECIFIED specs gives it its natural size before the
            // first show.
            viewByTwo.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            View contentView = mMorePopupWindow.getContentView();
            share = (TextView) contentView.findViewById(R.id.share);
            reporttv = (TextView) contentView.findViewById(R.id.report);
            share.setOnClickListener(this);
            reporttv.setOnClickListener(this);
        }
        // Shows the popup just to the right of the anchor, level with its top edge. Example: an
        // anchor at (600, 300) that is 48 wide puts the popup at (648, 300).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mMorePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth(), location[1]);
    }

    /**
     * pop点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Each reason item sends a report of type "3" for workid with its localized reason text,
        // then closes the report popup.
        switch (view.getId()) {
            case R.id.tv_rotic:
                airportModel.report("3", workid, getString(R.string.report_sex), this);
                reportpop.dismiss();
                break;
            case R.id.tv_adv:
                airportModel.report("3", workid, getString(R.string.report_advertise), this);
                reportpop.dismiss();
                break;
            case R.id.tv_infrin:
                airportModel.report("3", workid, getString(R.string.report_infringement), this);
                reportpop.dismiss();
                break;
            case R.id.tv_other:
                airportModel.report("3", workid, getString(R.string.report_other), this);
                reportpop.dismiss();
                break;
            case R.id.tv_sen:
                airportModel.report("3", workid, getString(R.string.report_politics), this);
                reportpop.dismiss();
                break;
            case R.id.recancel:
                reportpop.dismiss();
                break;
            // The more popup's share entry opens the report sheet and closes the more popup.
            case R.id.share:
                report();
                mMorePopupWindow.dismiss();
                break;
            default:
                break;
        }
    }
    private void report() {
        // The window is dimmed to half alpha while the report sheet is open, and the dismiss
        // listener restores full alpha.
        backgroundAlpha(0.5f);
        LayoutInflater systemService = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewByThree = null;
        if (systemService != null) {
            viewByThree = systemService.inflate(R.layout.report_pop, null);
        }
        // A new focusable sheet is built on every call and anchored at the bottom of the
        // activity's decor view; its item views are then bound to onClick.
        reportpop = new PopupWindow(viewByThree, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        reportpop.setOnDismissListener(() -> backgroundAlpha(1f));

        tv_rotic = (TextView) viewByThree.findViewById(R.id.tv_rotic);
        tv_adv = (TextView) viewByThree.findViewById(R.id.tv_adv);
        tv_sen = (TextView) viewByThree.findViewById(R.id.tv_sen);
        tv_infrin = (TextView) viewByThree.findViewById(R.id.tv_infrin);
        tv_other = (TextView) viewByThree.findViewById(R.id.tv_other);
        recancel = (TextView) viewByThree.findViewById(R.id.recancel);
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window through its layout attributes: 1 is
        // opaque and 0.5 is half transparent.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 评论完成刷新item数据
     * @param item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent item) {
        // Only a "success" comment adds one to the evalu_num of item, the last clicked row, and
        // redraws position pos. Example: "4" becomes "5".
        if ("success".equals(item.getMsg())) {
            LogUtils.log888("GGGGGGG");
            this.item.setEvalu_num((Integer.valueOf(this.item.getEvalu_num()) + 1) + "");
            airportWorkAdapter.notifyItemChanged(pos);
        }


    }
}
