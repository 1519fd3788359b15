/*
 * Shows a paged feed of design posts with three tabs, a header of contributing authors and topics,
 * and per-post actions: collect, comment, share, report and sync to a website. AirportModel and
 * MutualConcernModel send the requests and answer through the view interfaces this class
 * implements, so results arrive in callbacks such as designSuccess, onSucAutor and onSucName. The
 * page, tabType and select_type fields are shared by refresh, load-more, tab clicks and
 * DesignEvent, and each of these builds its feed request from them. Row positions stored on a tap
 * (pos, sharepostion, biupos, atpos) let later callbacks and EventBus events find the row to
 * update.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AllShareActivity;
import cn.elleRo.airport.activity.DesignViewDetilActivity;
import cn.elleRo.airport.activity.GetAutorAllActivity;
import cn.elleRo.airport.activity.HuaTiActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.PromotionActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.adapter.DesignTopicAdapter;
import cn.elleRo.airport.adapter.GetAirAutorAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.event.DesignEvent;
import cn.elleRo.airport.event.ShareEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.DesignTopicResult;
import cn.elleRo.airport.result.GetAutorResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.airport.result.ViewCollectResult;
import cn.elleRo.airport.result.ViewPointLikeResult;
import cn.elleRo.airport.view.DesignTopicView;
import cn.elleRo.airport.view.GetAutorView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.airport.view.TopicNameView;
import cn.elleRo.airport.view.ViewCollectView;
import cn.elleRo.airport.view.ViewLikeview;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.main.result.ShareResult;
import cn.elleRo.main.view.ShareView;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.LogUtils;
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

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DesignViewFragment extends BaseFragment implements DesignTopicView, FollowView, TopicNameView, ViewLikeview, ViewCollectView, View.OnClickListener, EmptyView, ShareView, GetAutorView, IsOpenWebSiteView, PointSyncWebView {
    /**
     * These three are bound by DesignViewFragment$$ViewInjector in onCreateView and are null again
     * after onDestroyView.
     */
    RecyclerView desRecy;
    SmartRefreshLayout desSwp;
    ImageView topOne;
    /**
     * The 1-based feed page last requested: set to 1 on refresh, tab change and DesignEvent,
     * raised by load-more, and lowered again when a load-more request fails.
     */
    private int page = 1;
    private List<DesignTopicResult.DataBean> data;
    private DesignTopicAdapter designAdapter;
    private String viewtype = "0";
    private String viewkeywords;
    AirportModel airportModel;
    /**
     * Text view inside the list's empty view; setNoComment puts the no-data image on it.
     */
    private TextView textView;
    /**
     * Recreated by every report() call; the reason clicks in onClick dismiss whichever one was
     * made last.
     */
    private PopupWindow reportpop;
    TextView tv_rotic;
    TextView tv_adv;
    TextView tv_sen;
    TextView tv_infrin;
    TextView tv_other;
    TextView recancel;
    /**
     * Pixels of scroll accumulated toward toggling the top button; reset to 0 on each toggle.
     */
    private int distance;
    /**
     * Whether the top button is currently shown, so each toggle animation runs only once per
     * direction.
     */
    private boolean visible = true;
    TextView reporttv;
    TextView share;
    /**
     * Created once by addmorepop and reused for every row's more button.
     */
    private PopupWindow mMorePopupWindow;
    private LinearLayout ll_area;
    /**
     * Adapter index of the row whose comment dialog was opened; onrefresh adjusts that row's
     * comment count when a CommentEvent arrives.
     */
    private int pos;
    /**
     * Point id of the row last tapped; the report reasons and the promotion screen send it.
     */
    private String workid;
    private TextView attention_tv;
    private TextView excellent_name;
    private GetAirAutorAdapter getAirAutorAdapter;
    private List<GetAutorResult.DataBean> datas;
    private RecyclerView excellent_recy;
    View viewById;
    private TextView dynamic_tv;
    private View headView;
    /**
     * Selected feed tab: 1 dynamic, 2 follow, 3 latest, set by the header tab clicks in onClick.
     */
    private int tabType = 1;
    private String select_type = "0";//0动态 (全部作品) 5 关注 (有动态更新的过来) //4 最新
    private String cate_id = "";
    private String tags_code = "";
    private MutualConcernModel mutualConcernModel;
    private TextView uptodata;
    private ImageView iv_tuken;
    private MyPostFollowPre myPostFollowPre;
    private int atpos;
    /**
     * Adapter index of the row last shared; shareEt and onShaeSuccess update its share count.
     */
    int sharepostion;
    private TextView huati;
    private List<TopiceNameResult.DataBean> topicData;
    /**
     * Set to "1" only by the change-batch tap, after which onSucName also writes the new topics
     * into the topic row.
     */
    private String toptype = "";
    private int like;
    int evalu;
    /**
     * Collect count parsed from the tapped row, or 999 when its text is not all digits.
     */
    private int collectnum;
    /**
     * Result of isOpenWebSite; null until onSucIsOpenWebSite runs, and the sync tap waits for it.
     */
    IsOpenWebSiteResult.DataBean isopemWebSiteData;
    private int biupos;//同步到网站的条目位置

    @Override
    public int getLayoutResourceId() {
        return R.layout.designview_fragment;
    }

    @Override
    public void initData() {

    }

    /**
     * Starts the header requests: the author list feeds onSucAutor, and the topic names feed
     * onSucName, whose topicData designSuccess later places in the topic row.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_tuken = view.findViewById(R.id.iv_tuken);
        iv_tuken.setOnClickListener(this);
        eyesVis(R.drawable.tuken, iv_tuken);
        mutualConcernModel = new MutualConcernModel();
        mutualConcernModel.getAutor("2", 1, this);
        mutualConcernModel.getTopicName("", "2", 1, "1", this);
    }

    /**
     * Loads a drawable resource into the image through Glide with center crop and high priority;
     * both listener methods return false, so Glide still sets the image or the error state itself.
     */
    private void eyesVis(int vis, ImageView eyes) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(this).load(vis).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).apply(options).into(eyes);
    }

    @Override
    public void initView() {
        myPostFollowPre = new MyPostFollowPre();
        // autoRefresh plays the refresh header as if the user had pulled down.
        desSwp.autoRefresh();
        topOne.setOnClickListener((v) -> {
            desSwp.autoRefresh();
        });
        // Vertical scroll is added up only in the direction that would change the button's state,
        // and the button toggles once the total passes the touch slop. Example: with the button
        // shown and a slop of 8, scrolls of dy 3, 3 and 3 bring distance to 9, so the next
        // onScrolled hides the button and resets distance to 0.
        desRecy.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (distance < -ViewConfiguration.getTouchSlop() && !visible) {

                    //显示
                    showFABAnimation(topOne);
                    distance = 0;
                    visible = true;

                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {

                    //隐藏
                    hideFABAnimation(topOne);
                    distance = 0;
                    visible = false;

                }

                // Only scrolling against the current state counts (down while shown, up while
                // hidden); scrolling the other way leaves distance unchanged.
                if ((dy > 0 && visible) || (dy < 0 && !visible)) {
                    distance += dy;
                }


            }
        });
        // initHead must run first, because initAdapter adds headView as the adapter's header.
        initHead();
        initAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.log888("文章可见");
            WaitDialog.show("加载中...");
            airportModel = new AirportModel();
            airportModel.getTopicDesignView(page, viewtype, viewkeywords, cate_id, tags_code, select_type, "", "", this);
            airportModel.isOpenWebSite(this);
            desSwp.setOnRefreshListener(refreshLayout -> {
                page = 1;
                // tabType maps to the request's select_type: 1 → "0", 2 → "5", 3 → "4". The same
                // mapping is repeated in the load-more listener, getword and onClick, and all of
                // them must stay in step.
                if (tabType == 1) {
                    select_type = "0";
                    airportModel.getTopicDesignView(1, viewtype, viewkeywords, cate_id, tags_code, "0", "", "", this);

                } else if (tabType == 2) {
                    select_type = "5";
                    airportModel.getTopicDesignView(1, viewtype, viewkeywords, cate_id, tags_code, "5", "", "", this);
                } else if (tabType == 3) {
                    select_type = "4";
                    airportModel.getTopicDesignView(1, viewtype, viewkeywords, cate_id, tags_code, "4", "", "", this);
                }
                // Jumps back to the top so the reloaded first page is seen from its first row.
                desRecy.scrollToPosition(0);
            });
        } else {
            LogUtils.log888("文章不可见");
            // Hiding the fragment closes the loading dialog even while a request is still pending.
            WaitDialog.dismiss();
        }
    }


    /**
     * Builds the feed list: an empty view (a white RelativeLayout holding the centered textView
     * that setNoComment fills), one header view, and load-more. setHeaderAndEmpty keeps the header
     * visible while the list is empty.
     */
    private void initAdapter() {
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(rl);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(BaseApplication.getInstance());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        desRecy.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        designAdapter = new DesignTopicAdapter(0);
        designAdapter.setEnableLoadMore(true);
        designAdapter.addHeaderView(headView);
        designAdapter.setEmptyView(relativeLayout);
        designAdapter.setHeaderAndEmpty(true);
        desRecy.setAdapter(designAdapter);
        // Load-more raises page before sending the request, and designError lowers it on failure
        // so the next attempt asks for the same page.
        designAdapter.setOnLoadMoreListener(() -> {
            page++;
            if (tabType == 1) {
                select_type = "0";
                airportModel.getTopicDesignView(page, viewtype, viewkeywords, cate_id, tags_code, "0", "", "", this);

            } else if (tabType == 2) {
                select_type = "5";
                airportModel.getTopicDesignView(page, viewtype, viewkeywords, cate_id, tags_code, "5", "", "", this);
            } else if (tabType == 3) {
                select_type = "4";
                airportModel.getTopicDesignView(page, viewtype, viewkeywords, cate_id, tags_code, "4", "", "", this);
            }
        });
        // Each child click first parses the row's browse and collect counts, using 999 when the
        // text is not all digits, and stores the point id in workid for the more-popup actions.
        designAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            DesignTopicResult.DataBean item = designAdapter.getItem(position);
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
            workid = item.getPoint_id();
            switch (view1.getId()) {
                case R.id.keep_img: {
                    //收藏
                    airportModel.viewCollect(item.getPoint_id(), this);
                    // Collect state and count flip locally as soon as the request is sent, without
                    // waiting for onViewCollectSuc. Counts below 999 change by one, so "41"
                    // becomes "42" on collect and "40" on uncollect; 999 and above, and non-digit
                    // text, are written back unchanged.
                    if (item.isIs_collect()) {
                        item.setIs_collect(false);
                        if (collectnum < 999) {
                            item.setNew_collect_num("" + (collectnum - 1));
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                    } else {
                        item.setIs_collect(true);
                        if (collectnum < 999) {
                            item.setNew_collect_num("" + (collectnum + 1));
                        } else {
                            item.setNew_collect_num(new_collect_num);
                        }
                        showToast("收藏成功");
                    }
                    // Adapter positions include the header, so the data index is shifted by
                    // getHeaderLayoutCount before notifying.
                    designAdapter.notifyItemChanged(position + designAdapter.getHeaderLayoutCount());
                    break;
                }
                case R.id.work_tv_img: {
                    // Remembering the row lets the CommentEvent sent after commenting update this
                    // row's count.
                    pos = position;
                    DesignCommentDialogFragment designCommentDialogFragment = new DesignCommentDialogFragment();
                    designCommentDialogFragment.show(getChildFragmentManager(), "");
                    Bundle bundle = new Bundle();
                    bundle.putString("work_id", item.getPoint_id());
                    bundle.putString("evalu_num", item.getEvalu_num());
                    bundle.putString("type", "designView");
                    designCommentDialogFragment.setArguments(bundle);
                    break;
                }
                case R.id.img_share_tv://分享
                {
                    // Lets shareEt add one to this row when a share of type "3" is reported back.
                    sharepostion = position;
                    Intent intent = new Intent(getContext(), AllShareActivity.class);
                    intent.putExtra("sharetype", "3");
                    intent.putExtra("des_img", item.getCover_img_url());
                    intent.putExtra("des_id", item.getPoint_id());
                    intent.putExtra("des_title", item.getTitle());
                    startActivity(intent);


                    break;
                }
                case R.id.addmore:
                    //打开更多弹窗
                    viewById = view1.findViewById(R.id.addmore);
                    // A tap while the popup is showing closes it; otherwise it opens next to this
                    // row's button.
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
                case R.id.tv_change://换一批
                    // toptype "1" makes onSucName push the new topics into the topic row at index
                    // 2.
                    toptype = "1";
                    mutualConcernModel.getTopicName("", "2", 1, "1", this);
                    break;
                case R.id.ll_topic://话题点击
                    Intent intent = new Intent(getContext(), TopicHNActivity.class);
                    intent.putExtra("flagType", "2");
                    intent.putExtra("topic_id", item.getTopic_id());
                    intent.putExtra("topic_name", item.getTopic_name());
                    startActivity(intent);
                    break;
                case R.id.ll_design_view://item点击
                    Intent intents = new Intent(getContext(), DesignViewDetilActivity.class);
                    intents.putExtra("designid", item.getPoint_id());
                    startActivity(intents);
                    break;
                case R.id.design_view_head://头像
                {
                    Intent intent1 = new Intent(getContext(), OtherNewUserActivity.class);
                    intent1.putExtra("uid", item.getUid());
                    intent1.putExtra("type", item.getUser_type());
                    startActivity(intent1);
                    break;
                }
                case R.id.iv_biu: {//文章同步到网站
                    biupos = position;
                    // Only "0" offers the sync dialog and only "1" shows the already-synced toast;
                    // any other value does nothing. Until onSucIsOpenWebSite has set
                    // isopemWebSiteData, a tap only requests it again.
                    if (isopemWebSiteData == null) {
                        airportModel.isOpenWebSite(this);
                        break;
                    }
                    if (item.getIs_website().equals("0")) {
                        final SelectDialog dialog = new SelectDialog(getContext());
                        // The title depends on Open_type: 1 gets the already-opened wording and
                        // any other value the promotional one.
                        dialog.setMessage("发布详情可在“消息-时机云”中查看").setTitle(isopemWebSiteData.getOpen_type() == 1 ? "您已开通时机云服务，此文章是否需要同步至网云网站" : "文章同步到时机云，100+网站同时发布").setPositive("去同步").setNegtive("不需要").setSingle(false).setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                // Only Open_type 1 sends the sync request; for other values the
                                // positive button just closes the dialog. Is_website becomes "1"
                                // before the reply, so a second tap shows the already-synced
                                // toast, and onErrorPointSyncWeb sets it back to "0".
                                if (isopemWebSiteData.getOpen_type() == 1) {
                                    airportModel.pointSyncWebSite(item.getPoint_id(), DesignViewFragment.this);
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


            }
        });


    }

    /**
     * Animates alpha and both scales from their current values to 1 over 400 ms, reversing
     * hideFABAnimation.
     */
    public void showFABAnimation(View view) {
        //通过PropertyValuesHolder构建属性动画，同时设置透明度和缩放
        PropertyValuesHolder holderOut1 = PropertyValuesHolder.ofFloat("alpha", 1.0f);
        PropertyValuesHolder holderOut2 = PropertyValuesHolder.ofFloat("scaleX", 1f);
        PropertyValuesHolder holderOut3 = PropertyValuesHolder.ofFloat("scaleY", 1f);
        ObjectAnimator fabAnim1 = ObjectAnimator.ofPropertyValuesHolder(view, holderOut1, holderOut2, holderOut3);
        fabAnim1.setDuration(400);
        fabAnim1.start();
    }

    /**
     * Fades and shrinks the view to 0 over 400 ms; the view stays attached and in place, only
     * drawn invisible.
     */
    public void hideFABAnimation(View view) {
        //通过PropertyValuesHolder构建属性动画，同时设置透明度和缩放
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("alpha", 0f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleX", 0f);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("scaleY", 0f);
        ObjectAnimator fabAnim = ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2, holder3);
        //动画的持续时间
        fabAnim.setDuration(400);
        //启动动画
        fabAnim.start();
    }

    /**
     * Inflates the header holding the authors grid and the three tab labels. The tab labels and
     * the authors title are handled in onClick, and the topic label opens HuaTiActivity with type
     * "2".
     */
    private void initHead() {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.item_airport_headall, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        excellent_name = headView.findViewById(R.id.excellent_name);
        dynamic_tv = headView.findViewById(R.id.dynamic_tv);
        attention_tv = headView.findViewById(R.id.attention_tv);
        excellent_recy = headView.findViewById(R.id.excellent_recy);
        uptodata = headView.findViewById(R.id.uptodata);
        huati = headView.findViewById(R.id.huati);
        huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HuaTiActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        excellent_name.setOnClickListener(this);
        dynamic_tv.setOnClickListener(this);
        attention_tv.setOnClickListener(this);
        uptodata.setOnClickListener(this);
        excellent_name.setText("贡献作者");

        dynamic_tv.setOnClickListener(this);
        attention_tv.setOnClickListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void designSuccess(DesignTopicResult designTopicResult) {
        WaitDialog.dismiss();
        data = designTopicResult.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setDemotype("1");
        }
        if (desSwp != null) {
            desSwp.finishRefresh(1000);
        }
        if (page == 1) {
            // On the first page of the tabType 1 tab, the third item (index 2) becomes the topic
            // row. It carries topicData as it stands at this moment. Lists of two or fewer items
            // get no topic row.
            if (tabType == 1 && data.size() > 2) {
                data.get(2).setDemotype("2");
                data.get(2).setTopdata(topicData);
            }
            designAdapter.setNewData(data);

            // Fewer than 10 items on page 1 is treated as the last page; for example, 7 items turn
            // load-more off.
            if (data != null && data.size() < 10) {
                designAdapter.loadMoreEnd();
            }
        } else {
            designAdapter.addData(data);
            designAdapter.loadMoreComplete();
        }

    }

    /**
     * True when the whole string consists of ASCII digits, e.g. "128". Values like "1.2k" or
     * "1,024" return false, and callers then use 999 so the shown count is left unchanged.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    public void designError(String msg) {
        WaitDialog.dismiss();
        setNoComment();
        if (page > 1) {
            page--;
            designAdapter.loadMoreFail();
        }
        showToast(msg);
        if (desSwp != null) {
            desSwp.finishRefresh(1000);
        }
    }

    @Override
    public void designNoData() {
        WaitDialog.dismiss();
        if (desSwp != null) {
            desSwp.finishRefresh(1000);
        }
        if (page == 1) {
            designAdapter.setNewData(null);
            setNoComment();
        } else {
            showToast(getString(R.string.no_more_data));
            designAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLikeSuccess(ViewPointLikeResult viewPointLikeResult) {

    }

    @Override
    public void onLikeError(String err) {
        showToast(err);
    }

    @Override
    public void onViewCollectSuc(ViewCollectResult viewCollectResult) {


    }

    @Override
    public void onViewCollectError(String err) {
        showToast(err);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent commentEvent) {
        String msg = commentEvent.getMsg();
        if ("success".equals(msg)) {         //评论加一
            String evalu_num = designAdapter.getItem(pos).getEvalu_num();
            DesignTopicResult.DataBean item = designAdapter.getItem(pos);
            if (isNumeric(evalu_num)) {
                evalu = Integer.parseInt(evalu_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setEvalu_num("" + (evalu + 1));
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            designAdapter.notifyItemChanged(pos + designAdapter.getHeaderLayoutCount());
        } else {             //评论减一
            DesignTopicResult.DataBean item = designAdapter.getItem(pos);
            String evalu_num = designAdapter.getItem(pos).getEvalu_num();
            if (isNumeric(evalu_num)) {
                evalu = Integer.parseInt(evalu_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setEvalu_num("" + (evalu - 1));
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            designAdapter.notifyItemChanged(pos + designAdapter.getHeaderLayoutCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getword(DesignEvent designEvent) {
        // The event's select_type is overwritten below by the value tied to the current tabType
        // tab; only cate_id carries over.
        cate_id = designEvent.getCate_id();
        select_type = designEvent.getSelect_type();
        // Starting again from page 1 makes designSuccess replace the list instead of appending to
        // it.
        page = 1;
        if (tabType == 1) {
            select_type = "0";
            airportModel.getTopicDesignView(1, viewtype, viewkeywords, cate_id, tags_code, "0", "", "", this);

        } else if (tabType == 2) {
            select_type = "5";
            airportModel.getTopicDesignView(1, viewtype, viewkeywords, cate_id, tags_code, "5", "", "", this);
        } else if (tabType == 3) {
            select_type = "4";
            airportModel.getTopicDesignView(1, viewtype, viewkeywords, cate_id, tags_code, "4", "", "", this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEt(ShareEvent shareEvent) {
        if (shareEvent.getShare_type().equals("3")) {//分享成功，加一
            String share_num = designAdapter.getItem(sharepostion).getShare_num();
            DesignTopicResult.DataBean item = designAdapter.getItem(sharepostion);
            if (isNumeric(share_num)) {
                evalu = Integer.parseInt(share_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                item.setShare_num("" + (evalu + 1));
            } else {
                item.setShare_num(item.getShare_num());
            }
            designAdapter.notifyItemChanged(sharepostion + designAdapter.getHeaderLayoutCount());
        }
    }

    /**
     * Puts the no-data image above the empty text view's blank text; this view sits inside the
     * adapter's empty view, so it is seen only when the list is empty.
     */
    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");

    }

    /**
     * Inflates the popup and wires its two buttons only on the first call; later calls just show
     * it again. It opens at the anchor's right edge, level with its top, in screen coordinates.
     */
    private void addmorepop(View viewById) {
        if (mMorePopupWindow == null) {

            @SuppressLint({"ViewHolder", "InflateParams"}) View popupView = Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null ? ((LayoutInflater) Objects.requireNonNull(getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.pop_more_layout, null, false) : null;
            mMorePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            Objects.requireNonNull(popupView).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            View contentView = mMorePopupWindow.getContentView();
            share = contentView.findViewById(R.id.share);
            reporttv = contentView.findViewById(R.id.report);
            share.setOnClickListener(this);
            reporttv.setOnClickListener(this);
        }
        int[] location = new int[2];
        viewById.getLocationOnScreen(location);
        mMorePopupWindow.showAtLocation(viewById, Gravity.NO_GRAVITY, location[0] + viewById.getWidth(), location[1]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                report();
                mMorePopupWindow.dismiss();

                break;
            case R.id.report:
                Intent intent = new Intent(getContext(), PromotionActivity.class);
                intent.putExtra("pro_type", "3");
                intent.putExtra("proid", workid);
                intent.putExtra("type", "5");
                startActivity(intent);
                mMorePopupWindow.dismiss();
                break;
            case R.id.tv_rotic://色情低俗

                airportModel.report("7", workid, "色情低俗", this);
                reportpop.dismiss();
                break;
            case R.id.tv_sen://政治敏感
                airportModel.report("7", workid, "政治敏感", this);
                reportpop.dismiss();
                break;
            case R.id.tv_adv://广告骚扰
                airportModel.report("7", workid, "广告骚扰", this);
                reportpop.dismiss();
                break;
            case R.id.tv_infrin://作品侵权
                airportModel.report("7", workid, "作品侵权", this);
                reportpop.dismiss();
                break;
            case R.id.tv_other://其他
                airportModel.report("7", workid, "其他", this);
                reportpop.dismiss();
                break;
            case R.id.recancel:
                reportpop.dismiss();
                break;
            case R.id.excellent_name:
                Intent intent3 = new Intent(getContext(), GetAutorAllActivity.class);
                intent3.putExtra("auto_type", "2");
                startActivity(intent3);
                break;

            case R.id.dynamic_tv:
                // Each tab click highlights its label at 18sp black, dims the other two to 14sp
                // grey, and reloads page 1 with that tab's select_type.
                tabType = 1;
                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);
                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);
                dynamic_tv.setTextColor(Color.parseColor("#000000"));
                dynamic_tv.setTextSize(18);
                page = 1;
                select_type = "0";
                airportModel.getTopicDesignView(1, viewtype, viewkeywords, cate_id, tags_code, "0", "", "", this);
                break;

            case R.id.attention_tv://关注
                tabType = 2;
                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);
                attention_tv.setTextColor(Color.parseColor("#000000"));
                attention_tv.setTextSize(18);
                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);
                select_type = "5";
                page = 1;
                airportModel.getTopicDesignView(1, viewtype, viewkeywords, cate_id, tags_code, "5", "", "", this);
                break;
            case R.id.uptodata://最新
                tabType = 3;
                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);
                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);
                uptodata.setTextColor(Color.parseColor("#000000"));
                uptodata.setTextSize(18);
                select_type = "4";
                page = 1;
                airportModel.getTopicDesignView(1, viewtype, viewkeywords, cate_id, tags_code, "4", "", "", this);
                break;
            default:
                break;
        }

    }

    /**
     * Dims the activity window to half opacity and shows a new bottom sheet on each call. Its
     * dismiss listener restores full opacity, so every way of closing the sheet undoes the
     * dimming.
     */
    private void report() {
        backgroundAlpha(0.5f);
        View popView = null;
        LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null != layoutInflater) {
            popView = layoutInflater.inflate(R.layout.report_pop, null);
        }
        // The last argument makes the popup focusable, so back and outside taps close it.
        reportpop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> backgroundAlpha(1f));
        tv_rotic = reportpop.getContentView().findViewById(R.id.tv_rotic);
        tv_adv = reportpop.getContentView().findViewById(R.id.tv_adv);
        tv_sen = reportpop.getContentView().findViewById(R.id.tv_sen);
        tv_infrin = reportpop.getContentView().findViewById(R.id.tv_infrin);
        tv_other = reportpop.getContentView().findViewById(R.id.tv_other);
        recancel = reportpop.getContentView().findViewById(R.id.recancel);

        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while a report sheet is up and 1 after
     * it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onSuccess(String s) {
        showToast("举报成功");
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onShaeSuccess(ShareResult shareResult) {
        String share_num = designAdapter.getItem(sharepostion).getShare_num();
        if (isNumeric(share_num)) {
            int parseInt = Integer.parseInt(share_num);
            designAdapter.getItem(sharepostion).setShare_num("" + parseInt);
        } else {
            designAdapter.getItem(sharepostion).setShare_num(share_num);
        }

        designAdapter.notifyItemChanged(sharepostion + designAdapter.getHeaderLayoutCount());

    }

    @Override
    public void onNo() {

    }

    @Override
    public void onSucAutor(GetAutorResult getAutorResult) {
        datas = getAutorResult.getData();
        excellent_recy.setLayoutManager(new GridLayoutManager(getContext(), 6));
        getAirAutorAdapter = new GetAirAutorAdapter();
        excellent_recy.setAdapter(getAirAutorAdapter);
        getAirAutorAdapter.setList(datas);
        getAirAutorAdapter.setOnItemClickListener(new GetAirAutorAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int type, View view, int position) {
                switch (type) {
                    case 11:
                        Intent intent2 = new Intent(BaseApplication.getInstance(), OtherNewUserActivity.class);
                        intent2.putExtra("uid", datas.get(position).getUid());
                        intent2.putExtra("type", datas.get(position).getUser_type());
                        startActivity(intent2);
                        break;
                    case 12://点击关注
                        atpos = position;
                        // The follow flag is flipped locally before the request. When unfollowing,
                        // it flips, and the request goes out, only if the user confirms.
                        if (datas.get(position).isIs_follow()) {
                            CommonDialog commonDialog = new CommonDialog(getContext());
                            commonDialog.setOnConfirmListener(view1 -> {
                                datas.get(position).setIs_follow(false);
                                myPostFollowPre.postFollow(datas.get(position).getUid(), datas.get(position).getUser_type(), DesignViewFragment.this);

                                commonDialog.dismiss();
                            });
                            commonDialog.attention();
                        } else {
                            datas.get(position).setIs_follow(true);
                            myPostFollowPre.postFollow(datas.get(position).getUid(), datas.get(position).getUser_type(), DesignViewFragment.this);


                        }
                        break;
                }

            }
        });
    }

    @Override
    public void onErrorAutor(String err) {

    }

    @Override
    public void onFollowSucc(String followResult) {
        showToast("操作成功");
        getAirAutorAdapter.notifyItemChanged(atpos);
    }

    @Override
    public void onFollowError(String err) {
        showToast("操作失败");
        datas.get(atpos).setIs_follow(!datas.get(atpos).isIs_follow());
    }

    @Override
    public void onSucName(TopiceNameResult topiceNameResult) {
        if (toptype.equals("1")) {
            topicData = topiceNameResult.getData();
            designAdapter.getItem(2).setTopdata(topicData);
            designAdapter.notifyItemChanged(3);
        } else {
            topicData = topiceNameResult.getData();
        }


    }

    @Override
    public void onErName(String err) {

    }

    @Override
    public void onSucIsOpenWebSite(IsOpenWebSiteResult isOpenWebSiteResult) {
        isopemWebSiteData = isOpenWebSiteResult.getData();
    }

    @Override
    public void onErrorIsOpenWebSite(String err) {

    }

    @Override
    public void onSucPointSyncWeb(PointSyncResult pointSyncResult) {//文章同步至时机云
        showToast("同步成功，请去消息中查看");
        designAdapter.notifyItemChanged(biupos + designAdapter.getHeaderLayoutCount());

    }

    @Override
    public void onErrorPointSyncWeb(String err) {
        designAdapter.getItem(biupos).setIs_website("0");
        designAdapter.notifyItemChanged(biupos + designAdapter.getHeaderLayoutCount());
        showToast(err);

    }


}
