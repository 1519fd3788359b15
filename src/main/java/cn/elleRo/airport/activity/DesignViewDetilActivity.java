/*
 * Shows one design rendering, identified by the "designid" intent extra, and lets the user follow
 * its author, collect it, share it, comment on it and sync it to a website. initData starts the
 * detail request and the website-status request, loads the matching page into the WebView, and
 * initView separately requests a recommendation grid. The callbacks of this class receive the
 * results, and desdetaildata becomes the shared state that every click handler and counter update
 * reads and changes. The EventBus registration made in initView feeds ShareEvent and CommentEvent
 * into the counters and is removed in onDestroy. Counts are kept as strings and stop changing once
 * they reach 999.
 */
package cn.elleRo.airport.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.event.ShareEvent;
import cn.elleRo.airport.fragment.CommentDialogFragment;
import cn.elleRo.airport.fragment.DesignCommentDialogFragment;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.DesdetailResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.ViewCollectResult;
import cn.elleRo.airport.view.DesDetialView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.airport.view.ViewCollectView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.search.adapter.PointoffAdapter;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.PointResult;
import cn.elleRo.search.view.PointoffView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GridSpaceItemDecoration;
import cn.elleRo.utils.SelectDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//设计效果图详情
public class DesignViewDetilActivity extends BaseActivity implements View.OnClickListener, DesDetialView, PointoffView, ViewCollectView, FollowView, IsOpenWebSiteView, PointSyncWebView {
    /**
     * Package-private so the generated injector can assign these fields; they are null until
     * injection runs.
     */
    TextView imgCancel;
    ImageView ivHead;
    TextView tvHeadName;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    LinearLayout llHeadTitle;
    TextView designViewTitle;
    ImageView designViewHead;
    TextView designViewName;
    TextView topicName;
    LinearLayout llTopic;
    TextView designViewTime;
    private ImageView design_view_bg;
    RelativeLayout rl;
    WebView showdiarys;
    RecyclerView recommRecy;
    ImageView evImg;
    AppCompatTextView keep;
    ImageView keepImg;
    AppCompatTextView airportWorkTvMsg;
    ImageView workTvImg;
    TextView shareNum;
    ImageView imgShareTv;
    RelativeLayout rlKeep;
    LinearLayout plLl;
    /**
     * Taken from the "designid" extra and reused as the key for the detail request, the web page
     * and the website sync.
     */
    private String pointid;
    private AirportModel airportModel;
    /**
     * Stays null until onDesDetialSuccess runs. It holds the follow and collect flags and the
     * count strings that the header, the buttons and the counters mirror, and the handlers below
     * change it in place.
     */
    private DesdetailResult.DataBean desdetaildata;
    /**
     * Remains null if the website-status request fails or has not answered yet; the sync dialog
     * checks for that.
     */
    private IsOpenWebSiteResult.DataBean isopemWebSiteData;
    private MyPostFollowPre myPostFollowPre;
    private PointoffAdapter pointoffAdapter;
    private SearchModel searchModel;
    /**
     * evalu, collectnum and snum are scratch values parsed from desdetaildata's count strings
     * before each update.
     */
    private int evalu;//评论数量
    private int collectnum;
    private int snum;
    private ImageView img_biu_icon;
    ImageView imgBiuIcon;
    TextView tvReprintName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_view_detil;
    }

    @Override
    protected void initView() {
        // The models and the presenter are created before any request uses them, and each call
        // passes this activity as the callback view.
        airportModel = new AirportModel();
        searchModel = new SearchModel();
        myPostFollowPre = new MyPostFollowPre();
        //注册
        EventBus.getDefault().register(this);
        // design_view_bg is not bound by the injector. It must be found before onDesDetialSuccess,
        // which loads the cover image into it.
        design_view_bg = findViewById(R.id.design_view_bg);
        pointid = getIntent().getStringExtra("designid");

        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0,
                50, 50, imgCancel, 0);
        //推荐

            searchModel.pointoff("6", "", 1, this);


        // Turned off so the grid does not take nested scroll gestures itself.
        recommRecy.setNestedScrollingEnabled(false);//不能滑动

        llHeadTitle.setOnClickListener(this);
        imgShareTv.setOnClickListener(this);
        keepImg.setOnClickListener(this);
        workTvImg.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        plLl.setOnClickListener(this);
        llHeadTitle.setOnClickListener(this);
        llTopic.setOnClickListener(this);
        // Looked up separately from imgBiuIcon. onDesDetialSuccess later shows or hides this view
        // and sets its icon.
        img_biu_icon = findViewById(R.id.img_biu_icon);
        img_biu_icon.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Both requests are asynchronous, so their callbacks can arrive in either order. This is
        // why onClick ignores clicks before the detail exists and the sync dialog checks
        // isopemWebSiteData for null.
        airportModel.viewGetDetail(pointid, this);
        //查看当前是否开通网站
            airportModel.isOpenWebSite(this);

        WebSettings webSetting = showdiarys.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        showdiarys.setVerticalScrollBarEnabled(false); //垂直不显示
        showdiarys.setHorizontalScrollBarEnabled(false); //水平不显示
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);//wedView文字大小
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be enabled for the page's scripts to run, and for them to reach the
        // bridge registered on the next line.
        showdiarys.getSettings().setJavaScriptEnabled(true);
        showdiarys.setWebViewClient(new WebViewClient());
        // Exposes AndroidJavaScript to the page as the object "android", so page script can call
        // android.returnAndroid(text).
        showdiarys.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Loads the web version of the same design, keyed by pointid.
        showdiarys.loadUrl("https://www.example-portal.example/Mobile/Index/point_detail?id=" + pointid);
        // Shows the current user's avatar from the stored "user_cover" preference, with an empty
        // default when it has not been saved.
        DrawableUtil.loadCircle(DesignViewDetilActivity.this,
                SPUtils.getInstance(DesignViewDetilActivity.this).getValue("user_cover", ""), evImg);
        imgRightFore.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Until the detail has loaded, every click except close is dropped. This lets each case
        // below dereference desdetaildata without a check.
        if (desdetaildata == null && v.getId() != R.id.img_cancel) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_biu_icon:
                // When is_website is "0" (not synced), a dialog offers to sync, and its title
                // depends on whether open_type is 1. The positive button syncs only when open_type
                // is 1; otherwise it just closes the dialog. When is_website is "1", a toast is
                // shown. Any other value does nothing.
                if (desdetaildata.getIs_website().equals("0")) {
                    SelectDialog dialog = new SelectDialog(this);
                   dialog.setMessage("发布详情可在“消息-示例云”中查看")
                            .setTitle(isopemWebSiteData != null && isopemWebSiteData.getOpen_type() == 1 ? "您已开通示例云服务，此文章是否需要同步至网云网站" : "文章同步到示例云，100+网站同时发布")
                            .setPositive("去同步").setNegtive("不需要").setSingle(false)
                            .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    dialog.dismiss();
                                    if (isopemWebSiteData != null && isopemWebSiteData.getOpen_type() == 1) {
                                        airportModel.pointSyncWebSite(pointid, DesignViewDetilActivity.this);
                                    }
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            }).show();
                } else if (desdetaildata.getIs_website().equals("1")) {
                    showToast("已经同步过啦");
                }
                break;
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore://关注
                // Follow is optimistic: the flag is flipped before postFollow runs. onFollowSucc
                // redraws the button from the flag, and onFollowError flips it back. Unfollowing
                // needs confirmation through CommonDialog, following happens at once, and the same
                // postFollow call serves both directions.
                if (desdetaildata.isIs_follow()) {//是否关注
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setOnConfirmListener((View v1) -> {
                        desdetaildata.setIs_follow(false);
                        myPostFollowPre.postFollow(desdetaildata.getUid(),desdetaildata.getUser_type(),DesignViewDetilActivity.this);
                        dialog.dismiss();
                    });
                    //设置关注弹窗
                    dialog.attention();
                } else {//没关注
                    desdetaildata.setIs_follow(true);
                    myPostFollowPre.postFollow(desdetaildata.getUid(),desdetaildata.getUser_type(),DesignViewDetilActivity.this);
                }
                break;
            case R.id.img_share_tv://分享参数

                Intent intent22 = new Intent(this, AllShareActivity.class);
                // Share type "3" is the value that shareEt checks, so only a share started here or
                // elsewhere with type "3" raises this page's share count.
                intent22.putExtra("sharetype", "3");
                intent22.putExtra("des_img",desdetaildata.getCover_img_url());
                intent22.putExtra("des_id",desdetaildata.getPoint_id());
                intent22.putExtra("des_title",desdetaildata.getTitle());
                startActivity(intent22);
                break;
            case R.id.iv_head:
                Intent intent = new Intent(DesignViewDetilActivity.this, OtherNewUserActivity.class);
                intent.putExtra("uid", desdetaildata.getUid());
                intent.putExtra("type", desdetaildata.getUser_type());
                startActivity(intent);
                break;
            case R.id.keep_img://收藏
                // Nothing changes locally here; onViewCollectSuc flips the collect flag, the icon
                // and the count once the server answers.
                airportModel.viewCollect(desdetaildata.getPoint_id(), DesignViewDetilActivity.this);

                break;
            case R.id.ll_topic:
                //跳转到专题
                Intent newintent = new Intent(this, TopicHNActivity.class);
                newintent.putExtra("flagType", "2");
                newintent.putExtra("topic_id", desdetaildata.getTopic_id());
                newintent.putExtra("topic_name", desdetaildata.getTopic_name());
                startActivity(newintent);

                break;
            case R.id.pl_ll://点击评论
                //添加点击事件,显示评论框
                CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
                commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
                Bundle arguments = new Bundle();
                // The comment is aimed at this design, and a reply id of "0" marks it as a
                // top-level comment rather than a reply. onrefresh adjusts the count shown when a
                // CommentEvent arrives.
                arguments.putString("work_id", desdetaildata.getPoint_id());
                arguments.putString("reply_evalu_id", "0");
                arguments.putString("name", "");
                arguments.putString("type", "design");
                commentDialogFragment.setArguments(arguments);
                break;
            case R.id.work_tv_img://进入评论区界面
                DesignCommentDialogFragment designCommentDialogFragment = new DesignCommentDialogFragment();
                designCommentDialogFragment.show(getSupportFragmentManager(), "");
                Bundle bundle1 = new Bundle();
                bundle1.putString("work_id", desdetaildata.getPoint_id());
                bundle1.putString("evalu_num", desdetaildata.getEvalu_num());
                bundle1.putString("type", "designView");
                designCommentDialogFragment.setArguments(bundle1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDesDetialSuccess(DesdetailResult desdetailResult) {
        // Every later line reads this object and assumes that name, is_website and topic_id are
        // not null.
        desdetaildata = desdetailResult.getData();//获取值
        DrawableUtil.toRidius(30, desdetaildata.getCover_img_url(), design_view_bg, R.drawable.two_icon);
        DrawableUtil.loadCircle(DesignViewDetilActivity.this, desdetaildata.getHead_img(), ivHead);

        // Names longer than 8 characters are cut and given an ellipsis. For example, "ABCDEFGHIJ"
        // becomes "ABCDEFGH...", while a name of 8 characters or fewer is shown unchanged.
        if (desdetaildata.getName().length() > 8) {
            String nameeight = desdetaildata.getName().substring(0, 8) + "...";

            tvHeadName.setText(nameeight);
        } else {
            tvHeadName.setText(desdetaildata.getName());
        }

        tvReprintName.setText("如需转载请标明来源-示例平台" + "@" + desdetaildata.getName());
        //显示相关bui图标

            if (desdetaildata.isIs_myself()) {
                //是否发布过  设置云的颜色
                img_biu_icon.setVisibility(View.VISIBLE);

                //0 未同步状态  1 已同步状态
                if (desdetaildata.getIs_website().equals("0")) {
                    // The sync icon appears only on the user's own posts. biu_icon marks the
                    // not-yet-synced state and is_biu the synced one, matching the "0" and "1"
                    // checks in onClick.
                    img_biu_icon.setImageResource(R.drawable.biu_icon);
                } else if (desdetaildata.getIs_website().equals("1")) {
                    img_biu_icon.setImageResource(R.drawable.is_biu);
                }



        } else {
            img_biu_icon.setVisibility(View.GONE);

        }

        designViewTitle.setText(desdetaildata.getTitle());

        designViewTime.setText(desdetaildata.getCreate_time());
        if (desdetaildata.isIs_collect()) {//是否收藏
            // des_keeps_icon means collected and des_keep_icon means not collected.
            // onViewCollectSuc swaps between the same two images.
            keepImg.setImageResource(R.drawable.des_keeps_icon);
        } else {
            keepImg.setImageResource(R.drawable.des_keep_icon);
        }

        airportWorkTvMsg.setText(desdetaildata.getEvalu_num());

        keep.setText(desdetaildata.getCollect_num());
        shareNum.setText(desdetaildata.getShare_num());

        // A topic_id of "0" means there is no topic, so the topic row is hidden and its click
        // handler cannot be reached.
        if (desdetaildata.getTopic_id().equals("0")) {//没有专题
            llTopic.setVisibility(View.GONE);
        } else {
            llTopic.setVisibility(View.VISIBLE);
            topicName.setText(desdetaildata.getTopic_name());

        }
        // Uses the same two button styles as onFollowSucc, so the button looks the same on first
        // load and after a toggle.
        if (desdetaildata.isIs_follow()) {
            imgRightFore.setText("已关注");
            imgRightFore.setBackgroundResource(R.drawable.bt_bg_gray);
            imgRightFore.setTextColor(Color.parseColor("#737373"));
        } else {
            imgRightFore.setText("+ 关注");
            imgRightFore.setBackgroundResource(R.drawable.black_circle);
            imgRightFore.setTextColor(Color.parseColor("#262626"));
        }


    }

    @Override
    public void onDesDetialError(String error) {
        showToast(error);
    }

    @Override
    public void onDesDetialNo() {

    }


    @Override
    public void onErrWorkType(String err) {

    }

    @Override
    public void onPointSucc(PointResult pointResult) {
        // Builds a two-column grid with 10 spacing each time a result arrives, and fills it with
        // the returned list.
        List<PointResult.DataBeanX.DataBean> ponitdata = pointResult.getData().getData();
        pointoffAdapter = new PointoffAdapter(0);

        recommRecy.addItemDecoration(new GridSpaceItemDecoration(2, 10, true));
        recommRecy.setLayoutManager(new GridLayoutManager(this, 2));

        recommRecy.setAdapter(pointoffAdapter);


        pointoffAdapter.setNewData(ponitdata);
        //点击图片，跳到设计效果图详情

        //条目点击事件
        pointoffAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another instance of this activity for the chosen item's point id, so
                // detail screens stack on top of each other.
                PointResult.DataBeanX.DataBean bean = pointoffAdapter.getItem(position);

                Intent intent = new Intent(DesignViewDetilActivity.this, DesignViewDetilActivity.class);
                intent.putExtra("designid", bean.getPoint_id());
                startActivity(intent);
            }
        });
    }

    //收藏的回调
    @Override
    public void onViewCollectSuc(ViewCollectResult viewCollectResult) {
        //字符串是否是数字
        String collectnum1 = desdetaildata.getCollect_num();
        if (isNumeric(collectnum1)) {
            collectnum = Integer.parseInt(collectnum1);
        } else {
            collectnum = 999;
        }

        // The collect flag is flipped only here, after the server has confirmed, so a failed
        // request leaves both the icon and the count unchanged.
        if (desdetaildata.isIs_collect()) {
            keepImg.setImageResource(R.drawable.des_keep_icon);
            desdetaildata.setIs_collect(false);
            //判断有没有达到999
            if (collectnum < 999) {
                desdetaildata.setCollect_num((collectnum - 1) + "");
            } else {
                desdetaildata.setCollect_num(collectnum1);
            }
            keep.setText(desdetaildata.getCollect_num());
            //去除收藏

        } else {
            keepImg.setImageResource(R.drawable.des_keeps_icon);

            desdetaildata.setIs_collect(true);
            //判断有没有达到999
            if (collectnum < 999) {
                desdetaildata.setCollect_num((collectnum + 1) + "");
            } else {
                desdetaildata.setCollect_num(collectnum1);
            }
            keep.setText(desdetaildata.getCollect_num());
            showToast("收藏成功");

        }


    }

    @Override
    public void onViewCollectError(String error) {
        showToast(error);
    }

    @Override
    public void onFollowSucc(String message) {
        // Redraws the button from the flag that onClick already flipped before the request.
        if (desdetaildata.isIs_follow()) {
            imgRightFore.setText("已关注");
            imgRightFore.setBackgroundResource(R.drawable.bt_bg_gray);
            imgRightFore.setTextColor(Color.parseColor("#737373"));

        } else {
            imgRightFore.setText("+ 关注");
            imgRightFore.setBackgroundResource(R.drawable.black_circle);
            imgRightFore.setTextColor(Color.parseColor("#262626"));
        }
    }

    @Override
    public void onFollowError(String error) {
        // Undoes the optimistic flip made in onClick. The button was never redrawn, so it still
        // matches the restored flag.
        desdetaildata.setIs_follow(!desdetaildata.isIs_follow());
        showToast(error);
    }

    @Override
    public void onSucIsOpenWebSite(IsOpenWebSiteResult isOpenWebSiteResult) {
        // Stored for the sync dialog, which reads open_type from it.
        isopemWebSiteData = isOpenWebSiteResult.getData();
    }

    @Override
    public void onErrorIsOpenWebSite(String error) {

    }

    @Override
    public void onSucPointSyncWeb(PointSyncResult pointSyncResult) {
        showToast("同步成功，请去消息中查看");
    }

    @Override
    public void onErrorPointSyncWeb(String error) {
        showToast(error);
    }

    //判断是不是数字
    public boolean isNumeric(String str) {
        // The pattern must match the whole string, so only unsigned digits pass: "42" passes,
        // while "4a" and "-1" do not.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEt(ShareEvent shareEvent) {

        // Reacts only to share type "3" and only once the detail has loaded. The count rises by
        // one below 999: "998" becomes "999", and "999" or any non-numeric text stays as it is.
        if (shareEvent.getShare_type().equals("3") && desdetaildata != null) {//分享
            //字符串是否是数字
            String share_num = null;
            if (desdetaildata != null) {
                share_num = desdetaildata.getShare_num();
            }
            if (isNumeric(share_num)) {
                snum = Integer.parseInt(share_num);
            } else {
                snum = 999;
            }
            //判断有没有达到999
            if (snum < 999) {
                desdetaildata.setShare_num((snum + 1) + "");
            } else {
                desdetaildata.setShare_num(desdetaildata.getShare_num());
            }
            shareNum.setText(desdetaildata.getShare_num());

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed screen receives no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent messageEvent) {
        if (desdetaildata == null) {
            return;
        }
        // The message "success" adds one to the comment count, and any other message subtracts
        // one, with the same limit at 999. For example, "5" becomes "6" on success and "4"
        // otherwise.
        if ("success".equals(messageEvent.getMsg())) {
            String str = null;
            if (desdetaildata != null) {
                str = desdetaildata.getEvalu_num();
            }
            //字符串是否是数字
            if (isNumeric(str)) {
                evalu = Integer.parseInt(str);
            } else {
                evalu = 999;
            }

            //判断有没有达到999
            if (evalu < 999) {
                desdetaildata.setEvalu_num((evalu + 1) + "");
            } else {
                desdetaildata.setEvalu_num(desdetaildata.getEvalu_num());
            }

            airportWorkTvMsg.setText(desdetaildata.getEvalu_num());

        } else {
            String str = null;
            if (desdetaildata != null) {
                str = desdetaildata.getEvalu_num();
            }
            //字符串是否是数字
            if (isNumeric(str)) {
                evalu = Integer.parseInt(str);
            } else {
                evalu = 999;
            }

            //判断有没有达到999
            if (evalu < 999) {
                desdetaildata.setEvalu_num((evalu - 1) + "");
            } else {
                desdetaildata.setEvalu_num(desdetaildata.getEvalu_num());
            }

            airportWorkTvMsg.setText(desdetaildata.getEvalu_num());
        }

    }

    //JS调Android
    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void returnAndroid(String result) {
            // Shows the text sent by the page as a short toast, but only when it is not empty.
            if (!result.isEmpty() && !result.equals("")) {
                Toast.makeText(getApplication(), result, Toast.LENGTH_SHORT).show();
            }

        }

    }
}
