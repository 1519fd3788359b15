/*
 * Shows a paged project list under three tabs, with a header that holds user grids and tab labels.
 * tabType (1, 2 or 3) is sent as the project type to CoorModel.getpro along with page, areaCode,
 * label_id and keyword. The answer comes back through the callbacks this class implements, chiefly
 * onProSuc, onPerNo and onProError, which fill or extend initiateAdapter. Each tab label exists
 * twice, once in the fragment layout and once in the list header, and both copies route to
 * onClick. EventBus is registered in onViewCreated and unregistered in onDestroyView; in between,
 * address, label and payment events re-run requests with the updated filters.
 */
package cn.elleRo.airport.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AllAttrUserActivity;
import cn.elleRo.airport.activity.CoorDetailActivity;
import cn.elleRo.airport.activity.CoorLabelSearchActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.ProWebActivity;
import cn.elleRo.airport.adapter.AllAttrUserAdapter;
import cn.elleRo.airport.adapter.AllAttrUserAdapters;
import cn.elleRo.airport.adapter.InitiateAdapter;
import cn.elleRo.airport.adapter.ProSubOpenAdapter;
import cn.elleRo.airport.event.AirAddressEvent;
import cn.elleRo.airport.event.CoorEvent;
import cn.elleRo.airport.event.InitiateEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.AllattrUserResult;
import cn.elleRo.airport.result.GetCoorLabelResult;
import cn.elleRo.airport.result.GetProSubResult;
import cn.elleRo.airport.result.OpenSubResult;
import cn.elleRo.airport.result.ProCollectResult;
import cn.elleRo.airport.result.ProjectResult;
import cn.elleRo.airport.view.GetAllAttrUserView;
import cn.elleRo.airport.view.GetCoorLabelView;
import cn.elleRo.airport.view.GetProSubView;
import cn.elleRo.airport.view.OpenSubView;
import cn.elleRo.airport.view.ProView;
import cn.elleRo.airport.view.ProjectCollectView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.pay.activity.PayActivity;
import cn.elleRo.utils.AutoPollRecyclerView;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.ScrollSpeedLinearLayoutManger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each implemented view interface is a set of callbacks that is handed to CoorModel, AirportModel
 * or MyPostFollowPre as this.
 */
public class InitiateFragment extends BaseFragment implements View.OnClickListener, ProView,
        ProjectCollectView, GetAllAttrUserView, FollowView, GetProSubView, OpenSubView, GetCoorLabelView {

    private SmartRefreshLayout mSwpCoordin;
    private RecyclerView mRecyCoordin;
    private InitiateAdapter initiateAdapter;
    private View headView;
    /**
     * Page requested most recently. It is reset to 1 by refresh, tab switches and filter events,
     * raised by load-more, and lowered again by onProError when a later page fails.
     */
    private int page = 1;
    /**
     * Sent as the project type only by paySucRe; nothing in this class reassigns it.
     */
    private String projectType = "1";
    /**
     * areaCode, label_id and keyword go with every getpro call. The address and label events
     * replace areaCode and label_id; keyword keeps its initial value.
     */
    private String areaCode = "0";
    private String label_id = "0";
    private String keyword = "0";
    private TextView textView;
    /**
     * Data index, not counting the header, of the row whose collect icon was tapped last;
     * sucProCollect and errorProCollect read it back.
     */
    private int keeppos;
    private ImageView mTopOne;
    private ImageView mIvTuken;
    private TextView excellent_names, dynamic_tvs, attention_tvs, uptodatas, huatis;
    private TextView excellent_name, dynamic_tv, attention_tv, uptodata, huati, tv_total;
    private RecyclerView excellent_recys;
    private RecyclerView excellent_recy;
    /**
     * One list backs both user grids, so a follow flag changed through either grid shows in both.
     */
    private List<AllattrUserResult.DataBean> datas;
    private AllAttrUserAdapter allAttrUserAdapter;
    private AllAttrUserAdapters allAttrUserAdapters;
    /**
     * Current tab: 1 is the 推荐 label, 2 the uptodata label, 3 the 订阅 label.
     */
    private int tabType = 1;
    /**
     * Grid position of the last follow tap. Both grids' listeners share it, and onFollowSucc and
     * onFollowError use it.
     */
    private int atpos;
    /**
     * visible and distance drive the back-to-top button: visible says whether the button is shown,
     * and distance sums the scroll in the direction that would toggle it.
     */
    private boolean visible = true;
    private int distance;
    private LinearLayout ll_noinit;
    /**
     * Counts from the last first-page response, used only for the tv_total header text.
     */
    private int total_num = 0;
    private int week_num = 0;
    private CoorModel coorModel;
    private AirportModel airportModel;
    private MyPostFollowPre myPostFollowPre;
    private String province = "";
    private String city = "";
    private List<String> sub_info;
    private ImageView coor_sub;
    /**
     * Auto-scrolling list of sample projects in the subscription prompt, filled by proSubSuc.
     */
    private AutoPollRecyclerView ry_sub_recy;
    private ProSubOpenAdapter proSubOpenAdapter;
    private TextView tv_nosub_title;
    private TextView tv_nosub_name;
    private TextView tv_nosub_contant;
    /**
     * Subscription state from proSubSuc. While it is false, selecting tab 3, showing the fragment
     * on tab 3 and the filter events on tab 3 send no request, and the tab click shows the
     * ll_noinit prompt instead.
     */
    private boolean is_openSb;
    private List<GetProSubResult.DataBean.ProjectBean> project;
    /**
     * Subscription price from proSubSuc, forwarded to PayActivity by onSucOpenSub.
     */
    private double money;
    private List<ProjectResult.DataBean.ListBean> list;
    /**
     * Labels from the latest onSucCoorLabel. They are attached to the third row of a first page on
     * tab 1.
     */
    private List<GetCoorLabelResult.DataBean> labelData;
    /**
     * Set to "1" by a tv_change tap so that the next onSucCoorLabel also pushes the labels into
     * the visible label row.
     */
    private String toptype = "";

    /**
     * Animates alpha and both scales to 1 over 400 ms. With one value per property, ObjectAnimator
     * starts from the view's current values, so a half-hidden button grows from where it is.
     */
    public void showFABAnimation(View fab) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(fab,
                PropertyValuesHolder.ofFloat("alpha", 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f));
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    /**
     * Mirror of showFABAnimation that fades and shrinks the view to 0; its visibility flag is left
     * as it is.
     */
    public void hideFABAnimation(View fab) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(fab,
                PropertyValuesHolder.ofFloat("alpha", 0f),
                PropertyValuesHolder.ofFloat("scaleX", 0f),
                PropertyValuesHolder.ofFloat("scaleY", 0f));
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated. Events stop reaching the fragment once
        // its views are gone, and a recreated view can register again without EventBus rejecting a
        // duplicate registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the requests below, so address, label and payment events posted from
        // here on reach the subscriber methods.
        EventBus.getDefault().register(this);
        coorModel = new CoorModel();
        // Starts the subscription, label and user-grid loads; their results arrive in proSubSuc,
        // onSucCoorLabel and onSucAllAttrUser.
        coorModel.getProSub(this);
        coorModel.getCoorLabel("1","0",1,"0",this);
        airportModel = new AirportModel();
        airportModel.getAllAttrUser(1,"2",this);
        myPostFollowPre = new MyPostFollowPre();
        mSwpCoordin = view.findViewById(R.id.swp_coordin);
        mRecyCoordin = view.findViewById(R.id.recy_coordin);
        mTopOne = view.findViewById(R.id.top_one);
        mIvTuken = view.findViewById(R.id.iv_tuken);
        mIvTuken.setOnClickListener(this);
        // Puts the R.drawable.tuken image on the button through eyesVis.
        eyesVis(R.drawable.tuken, mIvTuken);
        mSwpCoordin.autoRefresh();
        // onRefresh only installs the refresh listener. initHeadOne must run before initAdapter,
        // because initAdapter adds headView to the adapter and onClick restyles the header labels.
        onRefresh();
        initHeadOne();
        initAdapter();
        // Tapping the back-to-top button triggers a pull refresh, whose listener scrolls to
        // position 0 and reloads page 1.
        mTopOne.setOnClickListener(view1 -> {
            mSwpCoordin.autoRefresh();
        });
        // The threshold is checked before dy is added, so the toggle happens on the scroll event
        // after the threshold is passed. Example with a slop of 8: while the button is shown, dy 5
        // and then dy 5 leave distance at 10, and the next event hides the button and resets
        // distance to 0.
        mRecyCoordin.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 根据滚动方向显示或隐藏回到顶部按钮
                if (distance < -ViewConfiguration.getTouchSlop() && !visible) {
                    showFABAnimation(mTopOne);
                    distance = 0;
                    visible = true;
                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {
                    hideFABAnimation(mTopOne);
                    distance = 0;
                    visible = false;
                }
                // Only scrolling that would change the state adds up: downward while shown, upward
                // while hidden. Scrolling the other way is ignored rather than subtracted.
                if ((dy > 0 && visible) || (dy < 0 && !visible)) {
                    distance += dy;
                }
            }
        });
        coor_sub = view.findViewById(R.id.coor_sub);
        ry_sub_recy = view.findViewById(R.id.ry_sub_recy);
        tv_nosub_title = view.findViewById(R.id.tv_nosub_title);
        tv_nosub_name = view.findViewById(R.id.tv_nosub_name);
        tv_nosub_contant = view.findViewById(R.id.tv_nosub_contant);
        coor_sub.setOnClickListener(this);
        excellent_names = view.findViewById(R.id.excellent_names);
        ll_noinit = view.findViewById(R.id.ll_noinit);
        dynamic_tvs = view.findViewById(R.id.dynamic_tvs);
        attention_tvs = view.findViewById(R.id.attention_tvs);
        uptodatas = view.findViewById(R.id.uptodatas);
        excellent_recys = view.findViewById(R.id.excellent_recys);
        huatis = view.findViewById(R.id.huatis);
        uptodatas.setOnClickListener(this);
        excellent_names.setOnClickListener(this);
        dynamic_tvs.setOnClickListener(this);
        attention_tvs.setOnClickListener(this);
        huatis.setOnClickListener(this);
        // These fragment-layout labels mirror the header's set in initHeadOne, and both sets share
        // onClick.
        excellent_names.setText("优秀品牌");
        dynamic_tvs.setText("推荐");
        attention_tvs.setText("订阅");
        huatis.setText("标签");
    }

    private void initHeadOne() {
        // Inflated without a parent, so the layout params are set by hand. The header carries the
        // second set of tab labels, the excellent_recy grid and tv_total.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.item_airport_headall, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        excellent_name = headView.findViewById(R.id.excellent_name);
        dynamic_tv = headView.findViewById(R.id.dynamic_tv);
        attention_tv = headView.findViewById(R.id.attention_tv);
        uptodata = headView.findViewById(R.id.uptodata);
        excellent_recy = headView.findViewById(R.id.excellent_recy);
        huati = headView.findViewById(R.id.huati);
        tv_total = headView.findViewById(R.id.tv_total);
        uptodata.setOnClickListener(this);
        excellent_name.setOnClickListener(this);
        dynamic_tv.setOnClickListener(this);
        attention_tv.setOnClickListener(this);
        huati.setOnClickListener(this);
        excellent_name.setText("优秀品牌");
        dynamic_tv.setText("推荐");
        attention_tv.setText("订阅");
        huati.setText("标签");
    }

    private void onRefresh() {
        mSwpCoordin.setOnRefreshListener(refreshLayout -> {
            // The spinner is told to finish 1000 ms later, whatever the requests do.
            mSwpCoordin.finishRefresh(1000);
            page = 1;
            // tabType picks the project type sent to getpro: 1 sends "1", 2 sends "2", 3 sends "3".
            // Only tab 1 also reloads the labels.
            if(tabType == 1){
                coorModel.getpro(1,"1",areaCode,label_id,keyword,this);
                coorModel.getCoorLabel("1","0",1,"0",this);
            }else if(tabType == 2){
                coorModel.getpro(1,"2",areaCode,label_id,keyword,this);
            }else if(tabType == 3){
                coorModel.getpro(1,"3",areaCode,label_id,keyword,this);
            }
            mRecyCoordin.scrollToPosition(0);
            // The user grid is reloaded on every refresh, whatever the tab.
            airportModel.getAllAttrUser(1,"2",this);
        });
    }

    private void initAdapter() {
        // Builds the empty view: a white RelativeLayout that fills the list with textView centred
        // in it. setNoComment later sets textView's image and click action.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout rl = new RelativeLayout(BaseApplication.getInstance());
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rl.setBackgroundColor(Color.WHITE);
        rl.addView(textView);

        mRecyCoordin.setLayoutManager(new LinearLayoutManager(getContext()));
        initiateAdapter = new InitiateAdapter(0);
        initiateAdapter.setEnableLoadMore(true);
        initiateAdapter.addHeaderView(headView);
        // With setHeaderAndEmpty(true), the header and its tab labels stay visible above the empty
        // view instead of being replaced by it.
        initiateAdapter.setHeaderAndEmpty(true);
        initiateAdapter.setEmptyView(rl);
        mRecyCoordin.setAdapter(initiateAdapter);
        initiateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request. onProSuc appends because page is above 1, and
                // onProError lowers page again if this page fails.
                page++;
                if(tabType == 1){
                    coorModel.getpro(page,"1",areaCode,label_id,keyword,InitiateFragment.this);
                    coorModel.getCoorLabel("1","0",1,"0",InitiateFragment.this);
                }else if(tabType == 2){
                    coorModel.getpro(page,"2",areaCode,label_id,keyword,InitiateFragment.this);
                }else if(tabType == 3){
                    coorModel.getpro(page,"3",areaCode,label_id,keyword,InitiateFragment.this);
                }
            }
        });
        initiateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position is the data index without the header, so getItem returns the row the
                // tapped child belongs to.
                ProjectResult.DataBean.ListBean listBean = initiateAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_keep:
                        keeppos = position;
                        // Type 1 rows are collected by project_id and other rows by work_id. The
                        // flag is flipped below before the reply arrives; sucProCollect redraws
                        // the row, and errorProCollect flips the flag back.
                        if(listBean.getType() == 1){
                            coorModel.proCollect(listBean.getProject_id(),InitiateFragment.this);
                        }else {
                            coorModel.proCollect(listBean.getWork_id(),InitiateFragment.this);
                        }
                        if(listBean.isIs_collect()){
                            listBean.setIs_collect(false);
                        }else {
                            listBean.setIs_collect(true);
                        }
                        break;
                    case R.id.ll_bg:
                        // Type 1 rows open the web page at link_url with the row's title and
                        // project id; other rows open the detail screen by work_id.
                        if(listBean.getType() == 1){
                            Intent intent2 = new Intent(getContext(), ProWebActivity.class);
                            intent2.putExtra("webUrl",listBean.getLink_url());
                            intent2.putExtra("biaoti",listBean.getTitle());
                            intent2.putExtra("id",listBean.getProject_id());
                            startActivity(intent2);
                        }else {
                            Intent intent = new Intent(getContext(), CoorDetailActivity.class);
                            intent.putExtra("work_id",listBean.getWork_id());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_change:
                        // tv_change asks for the labels again, and toptype "1" makes
                        // onSucCoorLabel push them into row 2.
                        toptype = "1";
                        coorModel.getCoorLabel("1","0",1,"0",InitiateFragment.this);
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.log888("项目可见");
            // A new CoorModel is made on every show. The request reloads the first page of the
            // tab that tabType holds; the 订阅 tab asks only while the subscription is open.
            coorModel = new CoorModel();
            page = 1;
            if (tabType != 3 || is_openSb) {
                // The wait dialog is closed by onProSuc, onProError or onPerNo, or when the
                // fragment becomes hidden.
                WaitDialog.show( "加载中...");
                // String.valueOf(tabType) gives the same "1", "2" or "3" that the explicit calls
                // elsewhere send.
                coorModel.getpro(1,String.valueOf(tabType),areaCode,label_id,keyword,this);
            }
        } else {
            LogUtils.log888("项目不可见");
            WaitDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab case sets tabType, styles the chosen header label black at size 18 and the
        // others grey at 14, resets page and requests page 1. Ids ending in s belong to the
        // fragment layout, the rest to the list header.
        switch (view.getId()) {
            case R.id.dynamic_tvs:
                tabType = 1;
                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);
                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);
                dynamic_tv.setTextColor(Color.parseColor("#000000"));
                dynamic_tv.setTextSize(18);
                page = 1;
                coorModel.getpro(1,"1",areaCode,label_id,keyword,this);
                // The 推荐 and uptodata tabs, in the fragment layout and in the list header, hide
                // the subscription prompt shown by the 订阅 tab.
                ll_noinit.setVisibility(View.GONE);
                break;
            case R.id.coor_sub:
                // Asks for a payment order; onSucOpenSub then opens PayActivity with it.
                coorModel.openSub(this);
                break;
            case R.id.uptodatas:
                tabType = 2;
                uptodata.setTextColor(Color.parseColor("#000000"));
                uptodata.setTextSize(18);
                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);
                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);
                page = 1;
                coorModel.getpro(1,"2",areaCode,label_id,keyword,this);
                ll_noinit.setVisibility(View.GONE);
                break;
            case R.id.attention_tv:
                tabType = 3;
                attention_tv.setTextColor(Color.parseColor("#000000"));
                attention_tv.setTextSize(18);
                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);
                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);
                page = 1;
                if(is_openSb){
                    coorModel.getpro(1,"3",areaCode,label_id,keyword,this);
                }else {
                    ll_noinit.setVisibility(View.VISIBLE);
                }
                // Only this case also restyles the fragment-layout labels; the other tab cases
                // style just the header labels.
                attention_tvs.setTextColor(Color.parseColor("#000000"));
                attention_tvs.setTextSize(18);
                dynamic_tvs.setTextColor(Color.parseColor("#737373"));
                dynamic_tvs.setTextSize(14);
                uptodatas.setTextColor(Color.parseColor("#737373"));
                uptodatas.setTextSize(14);
                break;
            case R.id.uptodata:
                tabType = 2;
                uptodata.setTextColor(Color.parseColor("#000000"));
                uptodata.setTextSize(18);
                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);
                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);
                page = 1;
                coorModel.getpro(1,"2",areaCode,label_id,keyword,this);
                ll_noinit.setVisibility(View.GONE);
                break;
            case R.id.attention_tvs:
                tabType = 3;
                attention_tv.setTextColor(Color.parseColor("#000000"));
                attention_tv.setTextSize(18);
                dynamic_tv.setTextColor(Color.parseColor("#737373"));
                dynamic_tv.setTextSize(14);
                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);
                page = 1;
                // Without a subscription no request is sent and the prompt is shown, while the
                // list keeps the rows it already held.
                if(is_openSb){
                    coorModel.getpro(1,"3",areaCode,label_id,keyword,this);
                }else {
                    ll_noinit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.excellent_name:
            // Both copies of the brand label open the full user list.
            case R.id.excellent_names:
                Intent intent = new Intent(getContext(), AllAttrUserActivity.class);
                startActivity(intent);
                break;
            case R.id.huati:
                Intent intent3 = new Intent(getContext(), CoorLabelSearchActivity.class);
                startActivity(intent3);
                break;
            case R.id.huatis:
                Intent intent2 = new Intent(getContext(), CoorLabelSearchActivity.class);
                startActivity(intent2);
                break;
            case R.id.dynamic_tv:
                tabType = 1;
                attention_tv.setTextColor(Color.parseColor("#737373"));
                attention_tv.setTextSize(14);
                uptodata.setTextColor(Color.parseColor("#737373"));
                uptodata.setTextSize(14);
                dynamic_tv.setTextColor(Color.parseColor("#000000"));
                dynamic_tv.setTextSize(18);
                page = 1;
                coorModel.getpro(1,"1",areaCode,label_id,keyword,this);
                ll_noinit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Glide loads the drawable resource anInt into imageView with centre crop, high priority and
     * automatic disk caching. Both listener methods return false, so Glide still sets the image,
     * or handles the failure, itself.
     */
    private void eyesVis(int anInt, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(this).load(anInt)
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
                .apply(options)
                .into(imageView);
    }

    @Override
    public void onProSuc(ProjectResult projectResult) {
        WaitDialog.dismiss();
        ProjectResult.DataBean data = projectResult.getData();
        list = data.getList();
        total_num = data.getTotal_num();
        week_num = data.getWeek_num();
        // Every row starts as the plain type "1"; the first-page branch may turn one row into the
        // label row.
        for(int i = 0;i < list.size();i++){
            list.get(i).setDemotype("1");
        }
        if(page == 1){
            // 推荐列表第三项显示标签
            if(list.size() > 4 && tabType == 1){
                list.get(2).setDemotype("2");
                list.get(2).setGetCoorLabel(labelData);
            }
            // setNewData replaces all rows. A first page with fewer than 10 rows is taken as the
            // last one, so load-more stops; for example, 7 rows end paging at once.
            initiateAdapter.setNewData(list);
            if (list != null && list.size() < 10) {
                initiateAdapter.loadMoreEnd();
            }
            // tv_total text depends on the tab and is blank when both counts are 0. For example,
            // tab 3 with total_num 12 and week_num 3 reads 更新订阅12条，本周3条.
            if(tabType == 1){
                if(total_num == 0 && week_num == 0){
                    tv_total.setText("");
                }else {
                    tv_total.setText("根据兴趣专业已推荐"+total_num+"条");
                }
            }else if(tabType == 2){
                if(total_num == 0 && week_num == 0){
                    tv_total.setText("");
                }else {
                    tv_total.setText("共"+total_num+"条");
                }
            }else if(tabType == 3){
                if(total_num == 0 && week_num == 0){
                    tv_total.setText("");
                }else {
                    tv_total.setText("更新订阅"+total_num+"条，本周"+week_num+"条");
                }
            }
        }else {
            // Later pages are appended, and paging on them ends through onPerNo.
            initiateAdapter.addData(list);
            initiateAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onProError(String error) {
        WaitDialog.dismiss();
        // A failed later page rolls page back so the next load-more asks for the same page. For
        // example, if page 3 fails, page drops to 2 and the next scroll raises it to 3 again.
        if (page > 1) {
            page--;
            initiateAdapter.loadMoreFail();
        }
        if (mSwpCoordin != null) {
            mSwpCoordin.finishRefresh(1000);
        }
        showToast(error);
        tv_total.setText("");
    }

    @Override
    public void onNo() {

    }

    @Override
    public void onPerNo() {
        // Handles the no-data answer. On the first page the rows are cleared, so the empty view
        // that setNoComment prepares for the current tab shows. On a later page paging just ends
        // with a toast.
        WaitDialog.dismiss();
        if (mSwpCoordin != null) {
            mSwpCoordin.finishRefresh(1000);
        }
        if (page == 1) {
            setNoComment();
            initiateAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            initiateAdapter.loadMoreEnd();
        }
        tv_total.setText("");
    }

    private void setNoComment() {
        // On tab 3, tapping the empty view opens label search. The other tabs clear that listener
        // so it does not linger after a tab switch.
        if(tabType == 3){
            Drawable drawable = getResources().getDrawable(R.drawable.no_coor_pro);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            textView.setText("");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), CoorLabelSearchActivity.class);
                    startActivity(intent);
                }
            });
        }else {
            Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            textView.setText("");
            textView.setOnClickListener(null);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.coordination_fragment;
    }

    @Override
    public void sucProCollect(ProCollectResult result) {
        // keeppos is a data index, while adapter positions count the header; with one header,
        // keeppos 2 is redrawn at position 3.
        initiateAdapter.notifyItemChanged(keeppos+initiateAdapter.getHeaderLayoutCount());
    }

    @Override
    public void errorProCollect(String error) {
        // Reverses the optimistic flip made in the child-click handler.
        ProjectResult.DataBean.ListBean listBean = initiateAdapter.getItem(keeppos);
        if (listBean != null) {
            listBean.setIs_collect(!listBean.isIs_collect());
        }
        showToast(error);
    }

    @Override
    public void onSucAllAttrUser(AllattrUserResult allattrUserResult) {
        // Both grids, six columns each, are rebuilt on every response, get the same datas list and
        // handle clicks the same way: type 11 opens the user's page with uid and user_type, and
        // type 12 toggles follow.
        datas = allattrUserResult.getData();
        excellent_recy.setLayoutManager(new GridLayoutManager(getContext(), 6));
        allAttrUserAdapter = new AllAttrUserAdapter();
        excellent_recy.setAdapter(allAttrUserAdapter);
        allAttrUserAdapter.setList(datas);
        allAttrUserAdapter.setOnItemClickListener(new AllAttrUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int type, View v, int position) {
                switch (type) {
                    case 11:
                        Intent intent = new Intent(BaseApplication.getInstance(), OtherNewUserActivity.class);
                        intent.putExtra("uid", datas.get(position).getUid());
                        intent.putExtra("type", datas.get(position).getUser_type());
                        startActivity(intent);
                        break;
                    case 12:
                        // atpos is set before any confirm dialog appears, so a later tap in either
                        // grid replaces it.
                        atpos = position;
                        // Unfollowing flips the flag and sends the request only after the
                        // dialog is confirmed. Following flips the flag and sends at once.
                        if(datas.get(position).isIs_follow()){
                            CommonDialog dialog = new CommonDialog(getContext());
                            dialog.setOnConfirmListener(view -> {
                                datas.get(position).setIs_follow(false);
                                myPostFollowPre.postFollow(datas.get(position).getUid(), datas.get(position).getUser_type(), InitiateFragment.this);
                                dialog.dismiss();
                            });
                            dialog.attention();
                        }else {
                            datas.get(position).setIs_follow(true);
                            myPostFollowPre.postFollow(datas.get(position).getUid(), datas.get(position).getUser_type(), InitiateFragment.this);
                        }
                        break;
                }
            }
        });

        // The fragment-layout copy of the grid; its listener repeats the header grid's.
        excellent_recys.setLayoutManager(new GridLayoutManager(getContext(), 6));
        allAttrUserAdapters = new AllAttrUserAdapters();
        excellent_recys.setAdapter(allAttrUserAdapters);
        allAttrUserAdapters.setList(datas);
        allAttrUserAdapters.setOnItemClickListener(new AllAttrUserAdapters.OnItemClickListener() {
            @Override
            public void onItemClickListener(int type, View v, int position) {
                switch (type) {
                    case 11:
                        Intent intent = new Intent(BaseApplication.getInstance(), OtherNewUserActivity.class);
                        intent.putExtra("uid", datas.get(position).getUid());
                        intent.putExtra("type", datas.get(position).getUser_type());
                        startActivity(intent);
                        break;
                    case 12:
                        atpos = position;
                        if(datas.get(position).isIs_follow()){
                            CommonDialog dialog = new CommonDialog(getContext());
                            dialog.setOnConfirmListener(view -> {
                                datas.get(position).setIs_follow(false);
                                myPostFollowPre.postFollow(datas.get(position).getUid(), datas.get(position).getUser_type(), InitiateFragment.this);
                                dialog.dismiss();
                            });
                            dialog.attention();
                        }else {
                            datas.get(position).setIs_follow(true);
                            myPostFollowPre.postFollow(datas.get(position).getUid(), datas.get(position).getUser_type(), InitiateFragment.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onErrorAllAttrUser(String error) {

    }

    @Override
    public void onFollowSucc(String suc) {
        showToast("操作成功");
        // Both grids show the same list, so the same position is redrawn in each.
        allAttrUserAdapter.notifyItemChanged(atpos);
        allAttrUserAdapters.notifyItemChanged(atpos);
    }

    @Override
    public void onFollowError(String error) {
        showToast("操作失败");
        // Reverses the flag flipped before the request; the rows are not redrawn here.
        datas.get(atpos).setIs_follow(!datas.get(atpos).isIs_follow());
    }

    @Override
    public void proSubSuc(GetProSubResult getProSubResult) {
        GetProSubResult.DataBean data = getProSubResult.getData();
        // is_openSb gates the 订阅 tab, and money is later sent to the payment screen.
        is_openSb = data.isIs_open();
        sub_info = data.getSub_info();
        project = data.getProject();
        money = data.getSub_price();
        // When sample projects are present, the auto-scrolling list is set up with them and
        // started.
        if(project != null && project.size() != 0){
            ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(getContext());
            scrollSpeedLinearLayoutManger.setSmoothScrollbarEnabled(true);
            scrollSpeedLinearLayoutManger.setAutoMeasureEnabled(true);
            ry_sub_recy.setLayoutManager(scrollSpeedLinearLayoutManger);
            ry_sub_recy.setHasFixedSize(true);
            ry_sub_recy.setItemAnimator(new DefaultItemAnimator());
            proSubOpenAdapter = new ProSubOpenAdapter();
            ry_sub_recy.setAdapter(proSubOpenAdapter);
            proSubOpenAdapter.setProject(project);
            ry_sub_recy.start();
        }
        // Exactly three strings fill the prompt's title, name and content; any other count uses
        // the built-in text.
        if(sub_info.size() == 3){
            tv_nosub_title.setText(sub_info.get(0));
            tv_nosub_name.setText(sub_info.get(1));
            tv_nosub_contant.setText(sub_info.get(2));
        }else {
            tv_nosub_title.setText("欢迎使用项目云引擎");
            tv_nosub_name.setText("实时项目锁定提醒\n快速了解全球项目");
            tv_nosub_contant.setText("12w 信息日收录\n2000+全网官方发布收录\n10大类项目信息平台\n15+专业/行业垂直锁定");
        }

    }

    @Override
    public void proSubError(String error) {

    }

    @Override
    public void proSubNo() {
        showToast("暂时无数据");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(AirAddressEvent cityEvent) {
        // A new area resets to page 1 and reloads the current tab: tab 1 also reloads the labels,
        // and tab 3 asks only while subscribed. province is stored but not sent.
        areaCode = cityEvent.getCode();
        province = cityEvent.getProvicecode();
        page = 1;
        if(tabType == 1){
            coorModel.getpro(1,"1",areaCode,label_id,keyword,this);
            coorModel.getCoorLabel("1","0",1,"0",this);
        }else if(tabType == 2){
            coorModel.getpro(1,"2",areaCode,label_id,keyword,this);
        }else if(tabType == 3){
            if(is_openSb){
                coorModel.getpro(1,"3",areaCode,label_id,keyword,this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getword(CoorEvent coorEvent) {
        // Same reload as getCity, with the event's label id as the filter.
        label_id = coorEvent.getCate_id();
        page = 1;
        if(tabType == 1){
            coorModel.getpro(1,"1",areaCode,label_id,keyword,this);
            coorModel.getCoorLabel("1","0",1,"0",this);
        }else if(tabType == 2){
            coorModel.getpro(1,"2",areaCode,label_id,keyword,this);
        }else if(tabType == 3){
            if(is_openSb){
                coorModel.getpro(1,"3",areaCode,label_id,keyword,this);
            }
        }
    }

    @Override
    public void onSucOpenSub(OpenSubResult openSubResult) {
        OpenSubResult.DataBean data = openSubResult.getData();
        Intent intent = new Intent(getContext(), PayActivity.class);
        // paytype "12", the order's pay_sn and the price saved by proSubSuc go to PayActivity.
        intent.putExtra("paytype","12");
        intent.putExtra("pay_sn",data.getPay_sn());
        intent.putExtra("money",money);
        startActivity(intent);
    }

    @Override
    public void onErrorOpenSub(String error) {
        showToast(error);
    }

    @Override
    public void onNoCoorLabel() {

    }

    @Override
    public void onSucCoorLabel(GetCoorLabelResult getCoorLabelResult) {
        // toptype "1" means the labels were asked for by tv_change. They are put on row 2, the
        // label row set by onProSuc, and adapter position 3 (row 2 plus the one header) is
        // redrawn. Otherwise they are only kept for the next first page.
        if(toptype.equals("1")){
            toptype = "";
            labelData = getCoorLabelResult.getData();
            initiateAdapter.getItem(2).setGetCoorLabel(labelData);
            initiateAdapter.notifyItemChanged(3);
        }else {
            labelData = getCoorLabelResult.getData();
        }
    }

    @Override
    public void onErCoorLabel(String error) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySucRe(InitiateEvent initiateEvent) {
        // After payment the list, subscription state, labels and user grid are fetched again. The
        // list request uses the current page and projectType rather than tabType.
        coorModel.getpro(page,projectType,areaCode,label_id,keyword,this);
        coorModel.getProSub(this);
        coorModel.getCoorLabel("1","0",1,"0",this);
        airportModel = new AirportModel();
        airportModel.getAllAttrUser(1,"2",this);
    }
}
