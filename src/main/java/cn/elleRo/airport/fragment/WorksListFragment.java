/*
 * Shows a paged, pull-to-refresh feed of works below a header that holds three top works, a topic
 * link and three feed tabs, and handles taps on each row. Becoming visible creates the models and
 * sends the requests. The models answer through the view callbacks, which fill the adapter, the
 * empty view and the header. Page number, filter strings and tab are shared by refresh, load more,
 * tab clicks and FilterEvent, so each request reads their current values. Taps on a row store its
 * position or id in fields, and later popup clicks and EventBus events use them. The fragment
 * receives events only between onCreateView and onDestroyView.
 */
package cn.elleRo.airport.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AllShareActivity;
import cn.elleRo.airport.activity.HuaTiActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.PromotionActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.activity.WorksListDetialActivity;
import cn.elleRo.airport.adapter.AirportWorkTypeAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.event.FilterEvent;
import cn.elleRo.airport.event.ShareEvent;
import cn.elleRo.airport.event.WorksEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.airport.result.WorksDemoResult;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.airport.view.AirWorksListView;
import cn.elleRo.airport.view.AirportWorkTypeView;
import cn.elleRo.airport.view.DeleteView;
import cn.elleRo.airport.view.TopicNameView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.main.result.ShareResult;
import cn.elleRo.main.view.ShareView;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.SelectDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works feed with a header (top three works, topic entry, three feed tabs). The field tabType picks
 * the tab: 1 sends select_type as stored, 2 forces "5", 3 forces "4". Every request path (refresh,
 * load more, filter, tab click) repeats this mapping, so they must be changed together.
 */
public class WorksListFragment extends BaseFragment implements AirportWorkTypeView, EmptyView, DeleteView, TopicNameView, View.OnClickListener, ShareView, AirWorksListView, FollowView {
    /**
     * Bound by the view injector together with topOne and airJobSwip.
     */
    RecyclerView airJobWorkRecy;
    private AirportWorkTypeAdapter airportWorkAdapter;
    ImageView topOne;
    private PopupWindow mMorePopupWindow;
    TextView tv_other, tv_adv, tv_rotic, tv_sen, tv_infrin, recancel;
    TextView share;
    AirportModel airportModel;//获取作品接口
    private List<WorksDemoResult.DataBean> data;//作品列表
    /**
     * Data index of the row whose comment sheet was opened last. onrefresh adjusts that row's
     * comment count when a CommentEvent arrives.
     */
    private int pos;//当前发表位置
    /**
     * Scratch integer shared by the comment and share count updates. Its value is only meaningful
     * inside the handler that just set it.
     */
    int evalu;
    private TextView textView;//页面无数据
    /**
     * Parsed collect count of the last tapped row, or 999 when the text is not all digits.
     */
    private int collectnum;
    private LinearLayout llall;
    private ImageView img_top_one, img_top_two, img_top_three, img_top_one_head, img_top_two_head, img_top_three_head;
    private TextView tv_name_one, tv_name_two, tv_name_three, tv_flame_detail, huati, dynamic_tv, attention_tv, uptodata;
    private View headView;
    /**
     * Latest topic list, kept so that a later first page can attach it to its data index 2 row.
     */
    private List<TopiceNameResult.DataBean> topicData;
    private MutualConcernModel mutualConcernModel;
    /**
     * Data index of the row whose share screen was opened last, used by shareEt.
     */
    private int share_pos;
    private MyPostFollowPre myPostFollowPre;
    /**
     * Filter values sent with every works request. select_type is overwritten to "5" or "4"
     * whenever tab 2 or 3 sends a request.
     */
    private String type="0",keyword="",cate_id="0",select_type = "0";
    private PopupWindow reportpop;
    /**
     * page is the next or current page number and starts at 1. distance is the scroll accumulated
     * toward toggling the back-to-top button.
     */
    private int page=1,distance;
    /**
     * Whether the back-to-top button is currently shown, which decides the scroll direction that
     * counts toward the next toggle.
     */
    private boolean visible=true;
    TextView reporttv;
    private ImageView iv_tuken;
    /**
     * Works id of the row last tapped by a child click, used by both report paths in onClick.
     */
    String workid;
    View viewById;
    SmartRefreshLayout airJobSwip;
    private int tabType=1;
    /**
     * Set when topics are refreshed from a row, and not read anywhere in this class.
     */
    private String toptype = "";


    public WorksListFragment() {
    }

    @Override
    public void initView() {
        // The header must exist before initAdapter adds it to the adapter.
        initHead();
        initAdapter();
        // Starts a pull-to-refresh at once, which runs the listener installed by onRefresh below.
        airJobSwip.autoRefresh();
        topOne.setOnClickListener((view)->{
            airJobSwip.autoRefresh();
        });

        // Toggles the back-to-top image by scroll direction. dy counts only while it moves away
        // from the current state: while visible, downward scrolling (positive dy) builds distance.
        // Once distance exceeds the touch slop the image hides and distance resets. With a slop of
        // 8 and dy of 5 per event, the second event reaches 10 and hides it. Upward scrolling then
        // accumulates negative dy until it drops below minus the slop and shows the image again.
        airJobWorkRecy.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (distance < -ViewConfiguration.getTouchSlop() && !visible) {//上滑
                    showFABAnimation(topOne);
                    distance = 0;
                    visible = true;
                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {//下滑
                    hideFABAnimation(topOne);
                    distance = 0;
                    visible = false;
                }

                if ((dy > 0 && visible) || (dy < 0 && !visible)) {
                    distance += dy;
                }
            }
        });
        onRefresh();
    }

    /**
     * Installs the refresh listener and sends no request itself. Each refresh restarts at page 1
     * for the current tab and jumps the list to its top.
     */
    private void onRefresh() {
        airJobSwip.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                if (tabType==1) {
                    airportModel.workair(page, type, keyword, cate_id,select_type, "", "", WorksListFragment.this);
                } else if (tabType==2) {
                    select_type="5";
                    airportModel.workair(page, type, keyword, cate_id,"5", "", "", WorksListFragment.this);
                } else if (tabType==3){
                    select_type="4";
                    airportModel.workair(page, type, keyword, cate_id,"4", "", "", WorksListFragment.this);
                }
                airJobWorkRecy.scrollToPosition(0);
            }
        });

    }

    private void initHead() {
        // The header is inflated without a parent, so it gets explicit width and height parameters
        // next.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_circle,null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        img_top_one = headView.findViewById(R.id.img_top_one);
        img_top_two = headView.findViewById(R.id.img_top_two);
        img_top_three = headView.findViewById(R.id.img_top_three);
        img_top_one_head = headView.findViewById(R.id.img_top_one_head);
        img_top_two_head = headView.findViewById(R.id.img_top_two_head);
        img_top_three_head = headView.findViewById(R.id.img_top_three_head);
        tv_name_one = headView.findViewById(R.id.tv_name_one);
        tv_name_two = headView.findViewById(R.id.tv_name_two);
        tv_name_three = headView.findViewById(R.id.tv_name_three);
        tv_flame_detail = headView.findViewById(R.id.tv_flame_detail);
        llall = headView.findViewById(R.id.llall);
        huati = headView.findViewById(R.id.huati);
        dynamic_tv = headView.findViewById(R.id.dynamic_tv);
        attention_tv = headView.findViewById(R.id.attention_tv);
        uptodata = headView.findViewById(R.id.uptodata);
        // The topic entry opens the topic screen with type "1". The other header views go through
        // this fragment's onClick.
        huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HuaTiActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        llall.setOnClickListener(this);
        dynamic_tv.setOnClickListener(this);
        attention_tv.setOnClickListener(this);
        uptodata.setOnClickListener(this);
    }

    /**
     * Animates alpha and both scales back to 1 over 400 ms. The view stays in layout during the
     * animation.
     */
    public void showFABAnimation(View view) {//展示动画
        ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f)
        ).setDuration(400).start();
    }

    /**
     * Shrinks and fades the view to 0 over 400 ms.
     */
    public void hideFABAnimation(View view) {//隐藏动画
        ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 0f),
                PropertyValuesHolder.ofFloat("scaleX", 0f),
                PropertyValuesHolder.ofFloat("scaleY", 0f)
        ).setDuration(400).start();
    }

    /**
     * airportModel, myPostFollowPre and mutualConcernModel are created only here, so the list
     * listeners expect the fragment to have been shown once. Each time it becomes visible, the
     * models are recreated and three requests go out: topic names, the first works page, and the
     * top works list. The wait dialog is closed by onSuccess, onError or
     * onNoData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            WaitDialog.show("加载中...");
            airportModel = new AirportModel();
            myPostFollowPre = new MyPostFollowPre();
            mutualConcernModel = new MutualConcernModel();
            mutualConcernModel.getTopicName("", "1", 1, "1", this);
            page = 1;
            airportModel.workair(page, type, keyword, cate_id, select_type, "", "", this);
            airportModel.worksList(1, type, "6", this);

        } else {
            WaitDialog.dismiss();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.air_gh_job_work_fragment;
    }


    private void initAdapter() {
        // Builds the empty-state view: a white RelativeLayout with a centred grey text view.
        // setNoComment later sets that text view's image.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(BaseApplication.getInstance());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        airJobWorkRecy.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        airportWorkAdapter = new AirportWorkTypeAdapter(0);
        airportWorkAdapter.setEnableLoadMore(true);
        // setHeaderAndEmpty(true) keeps the header with its tabs visible while the empty view is
        // shown, so tabs can still be switched on an empty list.
        airportWorkAdapter.addHeaderView(headView);
        airportWorkAdapter.setEmptyView(relativeLayout);
        airportWorkAdapter.setHeaderAndEmpty(true);
        airJobWorkRecy.setAdapter(airportWorkAdapter);
        // Loads the next page with the current tab's select_type. onError steps page back if this
        // load fails, so the next attempt asks for the same page.
        airportWorkAdapter.setOnLoadMoreListener(() -> {
            page++;
            if (tabType==1) {
                airportModel.workair(page, type, keyword, cate_id, select_type, "", "", this);
            } else if (tabType==2) {
                select_type="5";
                airportModel.workair(page, type, keyword, cate_id,"5", "", "", WorksListFragment.this);
            } else if (tabType==3){
                select_type="4";
                airportModel.workair(page, type, keyword, cate_id,"4", "", "", WorksListFragment.this);
            }
        });
        // position is a data index, not an adapter position. Notifications therefore add the
        // header count, for example data index 0 maps to adapter position 1 with one header.
        airportWorkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WorksDemoResult.DataBean item = airportWorkAdapter.getItem(position);
            List<String> strings = item.getImgs();
            workid = item.getWorks_id();
            List<String> imgUrlList = new ArrayList<>();
            // Cuts each image URL at its last "-", so "x-y-z" becomes "x-y". URLs without "-" pass
            // through unchanged.
            for (int i = 0; i < strings.size(); i++) {
                if (strings.get(i).contains("-")) {
                    imgUrlList.add(strings.get(i).substring(0, strings.get(i).lastIndexOf("-")));
                } else {
                    imgUrlList.add(strings.get(i));
                }
            }
            //预览图集
            List<ImageInfo> imageInfo = new ArrayList<>();
            for (String str : imgUrlList) {
                ImageInfo imgInfo = new ImageInfo();
                imgInfo.setOriginUrl(str);
                imgInfo.setThumbnailUrl(str);
                imageInfo.add(imgInfo);
            }
            String new_collect_num = item.getNew_collect_num();
            // Non-numeric counts such as "" or "1.2k" become 999, which leaves the displayed count
            // as the server sent it.
            if (isNumeric(new_collect_num)) {
                collectnum = Integer.parseInt(new_collect_num);
            } else {
                collectnum = 999;
            }
            switch (view.getId()) {
                case R.id.airport_work_img_head:
                    Intent intent = new Intent(getContext(), OtherNewUserActivity.class);
                    intent.putExtra("uid", item.getUid());
                    intent.putExtra("type", item.getType());
                    startActivity(intent);
                    break;
                case R.id.keep_img:
                    // Sends the collect toggle and updates the row at once without waiting for the
                    // response. "12" becomes "13" on collect and "11" on uncollect, and any count
                    // of 999 or more keeps its text.
                    airportModel.postWorksCollect(workid, "1", this);
                    if (item.isIs_collect()) {//已收藏
                        item.setIs_collect(false);
                        if (collectnum < 999) {//如果>999就不+1；如果小于就+1
                            item.setNew_collect_num(collectnum - 1 + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast("取消收藏");
                    } else {//未收藏
                        item.setIs_collect(true);
                        if (collectnum < 999) {//如果>999就不+1；如果小于就+1
                            item.setNew_collect_num(collectnum + 1 + "");
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast("收藏成功");
                    }
                    airportWorkAdapter.notifyItemChanged(position + airportWorkAdapter.getHeaderLayoutCount());
                    break;
                case R.id.work_tv_img:
                    // Stored so a later CommentEvent can change this row's comment count.
                    pos = position;
                    CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                    // The arguments are set right after show. They are in place before the dialog
                    // fragment is created, because show only schedules its transaction.
                    fragment.show(getChildFragmentManager(), "");
                    Bundle bundle = new Bundle();
                    bundle.putString("work_id", item.getWorks_id());
                    bundle.putString("evalu_num", item.getEvalu_num());
                    bundle.putString("type", "work");
                    fragment.setArguments(bundle);
                    break;
                case R.id.one_img_cus:
                    ImagePreview
                            .getInstance()
                            .setContext(getActivity())
                            // 从第几张图片开始，索引从0开始；
                            .setIndex(0)
                            //设置文件夹的名字
                            .setFolderName("recruitImg")
                            .setShowCloseButton(true)
                            .setImageInfoList(imageInfo)
                            .start();
                    break;
                case R.id.ll_topic:
                    Intent intent2 = new Intent(getContext(), TopicHNActivity.class);
                    intent2.putExtra("flagType", "1");
                    intent2.putExtra("topic_id", item.getTopic_id());
                    intent2.putExtra("topic_name", item.getTopic_name());
                    startActivity(intent2);
                    break;

                case R.id.iv_more:
                    // A second tap while the popup is showing closes it. Otherwise it opens beside
                    // the tapped icon.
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
                case R.id.attention:
                    // The follow state and toast switch locally as soon as the request is sent,
                    // and onFollowSucc and onFollowError do nothing.
                    myPostFollowPre.postFollow(item.getUid(), item.getType(), this);
                    if (item.isIs_follow()) {
                        item.setIs_follow(false);
                        showToast("取消成功");
                    } else {
                        item.setIs_follow(true);
                        showToast("关注成功");

                    }
                    airportWorkAdapter.notifyItemChanged(position + airportWorkAdapter.getHeaderLayoutCount());
                    break;
                case R.id.delete:
                    SelectDialog dialog = new SelectDialog(getContext());
                    dialog.setMessage("")
                            .setTitle("您确定要删除您的这个作品吗？")
                            .setPositive("确定")
                            .setSingle(false)
                            .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    // A successful delete reaches onSuccessDel, which reloads from
                                    // page 1.
                                    airportModel.deleteWork(item.getWorks_id(), WorksListFragment.this);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    break;
                case R.id.tv_change:
                    // In the first tab, onSucName writes the new topics into the topic row (data
                    // index 2).
                    toptype = "1";
                    mutualConcernModel.getTopicName("", "1", 1, "1", WorksListFragment.this);
                    break;
                case R.id.img_share_tv:
                    // share_pos lets shareEt raise this row's share count when a ShareEvent with
                    // type "1" arrives.
                    share_pos = position;
                    Intent intent1 = new Intent(getContext(), AllShareActivity.class);
                    intent1.putExtra("sharetype", "1");
                    intent1.putExtra("work_img", item.getImgs().get(0));
                    intent1.putExtra("work_id", item.getWorks_id());
                    startActivity(intent1);
                    break;

                default:
                    showToast("请稍后重试");
                    break;
            }

        });
    }

    /**
     * The popup and its two listeners are built once and reused. Each call only repositions it.
     */
    private void addmorepop(View view) {
        if (mMorePopupWindow == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView = null;
            if (mLayoutInflater != null) {
                popView = mLayoutInflater.inflate(R.layout.pop_more_layout, null, false);
            }
            mMorePopupWindow = new PopupWindow(popView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            // Measures the content before it is first shown. The popup is placed with its left
            // edge at the icon's right edge and level with the icon's top.
            popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            View contentView = mMorePopupWindow.getContentView();
            share = contentView.findViewById(R.id.share);
            reporttv = contentView.findViewById(R.id.report);
            // The view with id share opens the reason sheet through report(), and the view with id
            // report opens PromotionActivity.
            share.setOnClickListener(this);
            reporttv.setOnClickListener(this);
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        mMorePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, loc[0] + view.getWidth(), loc[1]);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(WorksDemoResult dataBean) {
        WaitDialog.dismiss();
        // Every item gets demotype "1". On a first page in tab 1, data index 2 then becomes
        // demotype "2" and carries the topic row.
        data = dataBean.getData();
        for(int i=0;i<data.size();i++){
            data.get(i).setDemotype("1");
        }
        if (airJobSwip != null) {
            // The refresh header finishes after a 1000 ms delay.
            airJobSwip.finishRefresh(1000);
        }
        if (page==1){
            if (tabType==1 && data.size() > 2){
                data.get(2).setDemotype("2");
                data.get(2).setTopdata(topicData);
            }
            airportWorkAdapter.setNewData(data);
            // A first page with fewer than 15 items is taken as the whole list, so load more ends
            // at once.
            if (data != null && data.size() < 15) {
                airportWorkAdapter.loadMoreEnd();
            }
        }else {
            // Later pages are appended with no size check, so they end only when a request returns
            // no data.
            airportWorkAdapter.addData(data);
            airportWorkAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(String string) {
    }

    @Override
    public void onSuccessDel(String string) {
        showToast(string);
        // Reinstalls the refresh listener and reloads the list from page 1.
        onRefresh();
        if (airJobSwip != null) {
            airJobSwip.autoRefresh();
        }
    }

    @Override
    public void onShaeSuccess(ShareResult result) {
        // Shows the reward text from the share response when the server sends one.
        String integral_desc = result.getData().getIntegral_desc();
        if (!TextUtils.isEmpty(integral_desc)) {
            showToast(integral_desc + "");
        }
    }

    @Override
    public void onError(String string) {
        WaitDialog.dismiss();
        setNoComment();
        // Steps page back after a failed load more, so page 3 failing leaves page at 2 and the
        // retry asks for 3 again. A first-page error keeps the current rows and only sets the
        // empty-view image.
        if (page>1) {
            airportWorkAdapter.loadMoreFail();
            page -= 1;
        }
        if (airJobSwip != null) {
            airJobSwip.finishRefresh(1000);
        }
        showToast(string);
    }

    @Override
    public void onNoData(String string) {
        WaitDialog.dismiss();
        if (airJobSwip != null) {
            airJobSwip.finishRefresh( 1000);
        }
        // No data on page 1 clears the list and shows the empty image. On a later page it reports
        // that there is nothing more and stops load more, with page left at the number that
        // returned nothing.
        if (page==1){
            setNoComment();
            airportWorkAdapter.setNewData(null);
        }else {
            ToastUtils.showToast(BaseApplication.getInstance(),getString(R.string.no_more_data));
            airportWorkAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNoData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the three injected views before the fragment uses them, and registers for
        // FilterEvent, WorksEvent, CommentEvent and ShareEvent.
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_tuken = view.findViewById(R.id.iv_tuken);
        eyesVis(R.drawable.tuken, iv_tuken);
        iv_tuken.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views and stops event delivery, so events sent after the view is gone
        // do not reach these handlers.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getword(FilterEvent event) {
        String msg = event.getMsg();
        if ("work".equals(msg)) {
            cate_id = event.getCate_id();
            select_type =event.getWork_select_type();
            page=1;
            if (tabType==1) {
                airportModel.workair(1,type,keyword,cate_id,select_type,"","",this);
            } else if (tabType==2) {
                select_type = "5";
                airportModel.workair(1,type,keyword,cate_id,"5","","",this);
            } else if (tabType==3){
                select_type="4";
                airportModel.workair(1,type,keyword,cate_id,"4","","",this);
            }
        }
    }

    //护眼模式
    private void eyesVis(int imgId, ImageView view) {
        // Loads a drawable resource through Glide with center crop and high priority. Both
        // listener methods return false, so Glide handles failure and success in its default way.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(this)
                .load(imgId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(requestOptions)
                .into(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resfrus(WorksEvent event) {
        keyword = "";
        cate_id = "0";
        select_type = "";
        type = "0";
        page = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent event) {
        // "success" adds one comment to the row at pos and any other message removes one, so "5"
        // becomes "6" or "4". Counts of 999 or more, and non-numeric text, stay as they are.
        if ("success".equals(event.getMsg())) {
            WorksDemoResult.DataBean item = airportWorkAdapter.getItem(pos);
            String evalu_num = item != null ? item.getEvalu_num() : null;
            if (isNumeric(evalu_num)) {
                evalu = Integer.parseInt(evalu_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {//如果>999就不+1；如果小于就+1
                item.setEvalu_num(evalu + 1 + "");
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            airportWorkAdapter.notifyItemChanged(pos + airportWorkAdapter.getHeaderLayoutCount());
        } else {
            WorksDemoResult.DataBean item = airportWorkAdapter.getItem(pos);
            String evalu_num = item != null ? item.getEvalu_num() : null;
            if (isNumeric(evalu_num)) {
                evalu = Integer.parseInt(evalu_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {//如果>999就不-1；如果小于就-1
                item.setEvalu_num(evalu - 1 + "");
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            airportWorkAdapter.notifyItemChanged(pos + airportWorkAdapter.getHeaderLayoutCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEt(ShareEvent event) {
        // Only share type "1", the type the row share button sends, changes a count. The row at
        // share_pos goes up by one below 999, so "41" becomes "42".
        if (event.getShare_type().equals("1")) {
            WorksDemoResult.DataBean item = airportWorkAdapter.getItem(share_pos);
            String share_num = item != null ? item.getShare_num() : null;
            if (isNumeric(share_num)) {
                evalu = Integer.parseInt(share_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {//如果>999就不+1；如果小于就+1
                item.setShare_num(evalu + 1 + "");
            } else {
                item.setShare_num(item.getShare_num());
            }
            airportWorkAdapter.notifyItemChanged(share_pos + airportWorkAdapter.getHeaderLayoutCount());
        }
    }

    /**
     * 判断字符串是否是数字
     */
    public boolean isNumeric(String str) {
        // Accepts only non-empty strings of ASCII digits: "12" passes, while "", null, "-1" and
        // "1.5" fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        return str != null && !str.isEmpty() && pattern.matcher(str).matches();
    }


    /**
     * Sets the whole activity window's alpha. report() dims it to 0.5 and the report popup's
     * dismiss listener restores 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recancel:
                // reportpop is set by report(), so the reason and cancel ids are only clickable
                // after that sheet has been opened.
                reportpop.dismiss();
                break;
            case R.id.share:
                report();
                mMorePopupWindow.dismiss();
                break;
            case R.id.report:
                Intent intent = new Intent(getContext(), PromotionActivity.class);
                intent.putExtra("pro_type", "3");
                intent.putExtra("proid", workid);
                intent.putExtra("type", "3");
                startActivity(intent);
                mMorePopupWindow.dismiss();
                break;

            case R.id.tv_adv:
                // Each reason sends report type "3" for the works id captured by the last row tap,
                // then closes the sheet.
                airportModel.report("3", workid, "广告骚扰", this);
                reportpop.dismiss();
                break;
            case R.id.tv_infrin:
                airportModel.report("3", workid, "作品侵权", this);
                reportpop.dismiss();
                break;
            case R.id.tv_other:
                airportModel.report("3", workid, "其他", this);
                reportpop.dismiss();
                break;
            case R.id.tv_rotic:
                airportModel.report("3", workid, "色情低俗", this);
                reportpop.dismiss();
                break;
            case R.id.tv_sen:
                airportModel.report("3", workid, "政治敏感", this);
                reportpop.dismiss();
                break;
            // Each tab click sets tabType, highlights its label at 18sp black and dims the others
            // to 14sp grey, then reloads page 1. Tab 1 resets select_type to "0", which drops any
            // filter value.
            case R.id.dynamic_tv://动态
                tabType = 1;
                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);
                dynamic_tv.setTextColor(Color.parseColor("#000000"));
                dynamic_tv.setTextSize(18);
                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);
                page = 1;
                select_type="0";
                airportModel.workair(1,type,keyword,cate_id,"0","","",this);
                break;
            case R.id.attention_tv://关注
                tabType = 2;
                attention_tv.setTextColor(Color.parseColor("#000000"));
                attention_tv.setTextSize(18);
                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);
                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);
                page = 1;
                select_type="5";
                airportModel.workair(1,type,keyword,cate_id,"5","","",this);
                break;
            case R.id.uptodata://最新
                tabType = 3;
                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);
                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);
                uptodata.setTextColor(Color.parseColor("#000000"));
                uptodata.setTextSize(18);
                page = 1;
                select_type="4";
                airportModel.workair(1,type,keyword,cate_id,"4","","",this);
                break;
            case R.id.llall:
                startActivity(new Intent(getContext(), WorksListDetialActivity.class));
                break;

        }
    }

    /**
     * Builds a new focusable sheet on every call and shows it at the bottom of the window. Its
     * reason and cancel views route back into onClick.
     */
    private void report() {
        backgroundAlpha(0.5f);
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
            view = inflater.inflate(R.layout.report_pop, null);
        }
        reportpop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> backgroundAlpha(1f));
        tv_rotic = view.findViewById(R.id.tv_rotic);
        tv_adv = view.findViewById(R.id.tv_adv);
        tv_sen = view.findViewById(R.id.tv_sen);
        tv_infrin = view.findViewById(R.id.tv_infrin);
        tv_other = view.findViewById(R.id.tv_other);
        recancel = view.findViewById(R.id.recancel);
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    private void setNoComment() {//加载无评论页
        // Puts the no-data image above the empty-state text and clears the text.
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        // 这一步必须要做,否则不会显示.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    @Override
    public void onErrorWork(String string) {

    }

    @Override
    public void onNoDataWork(String string) {

    }

    @Override
    public void onSuccessWork(List<WorksResult.DataBean> data) {
        // Fills nothing unless there are at least three entries. Entry 1 fills the "one" slots and
        // entry 0 the "two" slots; an entry without images gets the placeholder.
        if (data == null || data.size() < 3) {
            return;
        }
        // Entry 1 fills the "one" slots and entry 0 the "two" slots. Heads are rounded with radius
        // 100 and covers with 20, and the empty-string URL stands in for a missing cover.
        DrawableUtil.toRidius(100, data.get(0).getHead_img(), img_top_two_head, R.drawable.one_icon);
        DrawableUtil.toRidius(100, data.get(1).getHead_img(), img_top_one_head, R.drawable.one_icon);
        DrawableUtil.toRidius(100, data.get(2).getHead_img(), img_top_three_head, R.drawable.one_icon);
        DrawableUtil.toRidius(20, data.get(0).getImgs().isEmpty() ? "" : data.get(0).getImgs().get(0), img_top_two, R.drawable.one_icon);
        DrawableUtil.toRidius(20, data.get(1).getImgs().isEmpty() ? "" : data.get(1).getImgs().get(0), img_top_one, R.drawable.one_icon);
        DrawableUtil.toRidius(20, data.get(2).getImgs().isEmpty() ? "" : data.get(2).getImgs().get(0), img_top_three, R.drawable.one_icon);
        // Names longer than 7 characters are cut to 7 plus "...", so "ABCDEFGHIJ" shows as
        // "ABCDEFG...".
        if (data.get(1).getName().length() > 7) {
            tv_name_one.setText(data.get(1).getName().substring(0, 7) + "...");
        } else {
            tv_name_one.setText(data.get(1).getName());
        }
        if (data.get(0).getName().length() > 7) {
            tv_name_two.setText(data.get(0).getName().substring(0, 7) + "...");
        } else {
            tv_name_two.setText(data.get(0).getName());
        }
        if (data.get(2).getName().length() > 7) {
            tv_name_three.setText(data.get(2).getName().substring(0, 7) + "...");
        } else {
            tv_name_three.setText(data.get(2).getName());
        }
    }

    @Override
    public void onSucName(TopiceNameResult result) {
        // In the first tab every topic response updates the topic row, data index 2 of the shown
        // list, offset by the header count.
        topicData = result.getData();
        if (tabType==1 && airportWorkAdapter != null && airportWorkAdapter.getData().size() > 2){
            airportWorkAdapter.getData().get(2).setTopdata(topicData);
            airportWorkAdapter.notifyItemChanged(2 + airportWorkAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onErName(String string) {

    }

    @Override
    public void onFollowSucc(String string) {

    }

    @Override
    public void onFollowError(String string) {

    }
}
