/*
 * Shows a web page whose address, id and title arrive in the launching Intent, with a back button
 * and a share button in the title bar. initView reads the extras and wires the buttons. initData
 * then configures the WebView, exposes a bridge object named "android" to page scripts, loads
 * webUrl and asks AirportModel for product info on the id, whose callbacks here leave the screen
 * unchanged. Tapping share builds a bottom popup that hands webUrl, biaoti and the launcher icon
 * to WeChatssUtils and then dismisses itself.
 */
package cn.elleRo.airport.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.commonlibrary.base.BasePopupWindow;
import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.ProInfoResult;
import cn.elleRo.airport.view.ProInfoView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.WeChatssUtils;

public class ProWebActivity extends BaseActivity implements ProInfoView {
    private RelativeLayout mVTitle;
    private TextView mImgCancel;
    private TextView mTvTitle;
    private TextView mImgRightThree;
    private TextView mImgRightOne;
    private TextView mImgRightTwo;
    private TextView mImgRightFore;
    private WebView mOrderDelWeb;
    /**
     * webUrl and biaoti start empty but are overwritten by Intent extras in initView; webUrl is
     * used both for the WebView load and for the share popup.
     */
    private String webUrl="";
    private LinearLayout ll_all;
    private String proId;
    private AirportModel airportModel;
    /**
     * Rebuilt on every share tap; the field always points at the most recent popup, so the button
     * lambdas dismiss the one that is showing.
     */
    private PopupWindow popupWindow;
    TextView shareWx;
    TextView shareFriend;
    TextView cancel;
    private String biaoti="";
    Bitmap bmp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        mVTitle = (RelativeLayout) findViewById(R.id.v_title);
        mImgCancel = (TextView) findViewById(R.id.img_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgRightThree = (TextView) findViewById(R.id.img_right_three);
        mImgRightOne = (TextView) findViewById(R.id.img_right_one);
        mImgRightTwo = (TextView) findViewById(R.id.img_right_two);
        mImgRightFore = (TextView) findViewById(R.id.img_right_fore);
        mOrderDelWeb = (WebView) findViewById(R.id.order_del_web);
        ll_all=findViewById(R.id.ll_all);
        webUrl=getIntent().getStringExtra("webUrl");
        proId=getIntent().getStringExtra("id");
        biaoti=getIntent().getStringExtra("biaoti");
        // Titles longer than ten characters are cut to ten plus an ellipsis: a 14-character title
        // shows its first 10 characters followed by "...", while one of exactly 10 shows whole.
        if (biaoti.length()>10){
            mTvTitle.setText(biaoti.substring(0,10)+"...");
        }else{
            mTvTitle.setText(biaoti);
        }

        mImgCancel.setOnClickListener(view -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg,0,0,50,50,mImgCancel,0);//设置左侧图标

        DrawableUtil.toDrable(R.drawable.new_share_pg,0,0,65,65,mImgRightFore,0);//设置右侧分享图标
        mImgRightFore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the page's own address, so what gets shared is the same URL the WebView
                // loaded.
                initShardPopupWindow(webUrl);
            }
        });
    }

    @Override
    protected void initData() {
        // Settings are applied before loadUrl so the first load already uses the wide viewport,
        // overview mode and zoom without on-screen zoom controls.
        WebSettings webSettings = mOrderDelWeb.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        mOrderDelWeb.setVerticalScrollBarEnabled(false);    //垂直
        mOrderDelWeb.setHorizontalScrollBarEnabled(false);  //水平
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许脚本自动打开窗口
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        //允许https页面加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // JavaScript must be on for the "android" bridge below to be callable; the plain
        // WebViewClient keeps link navigation inside this WebView instead of handing it to another
        // app.
        mOrderDelWeb.getSettings().setJavaScriptEnabled(true);
        mOrderDelWeb.setWebViewClient(new WebViewClient());
        // Page scripts reach AndroidJavaScript as window.android, and only its methods annotated
        // with JavascriptInterface are visible to them.
        mOrderDelWeb.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        //适应内容大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mOrderDelWeb.loadUrl(webUrl);

        airportModel=new AirportModel();
        // Product info is requested with the id extra; sucProInfo and erProInfo ignore the
        // outcome, so nothing on screen depends on this call.
        airportModel.getProInfo(proId,this);
    }

    //js通信接口
    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context c) {
            mContxt = c;
        }

        //在js中调用window.android.returnAndroid(msg)，便会触发此方法。
        @JavascriptInterface
        public void returnAndroid(String name) {

            // Shows the message as a short toast only when it is non-empty; an empty string from
            // the page produces nothing.
            if (!name.isEmpty() && !name.equals("")) {
                Toast.makeText(getApplication(), name, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void sucProInfo(ProInfoResult postPageEntity) {

    }

    @Override
    public void erProInfo(String e) {

    }

    private void initShardPopupWindow( String url) {
        View contentView = LayoutInflater.from(ProWebActivity.this).inflate(R.layout.layout_shard_all, null);
        shareWx = (TextView)contentView.findViewById(R.id.share_wx);
        shareFriend=contentView.findViewById(R.id.share_friend);
        cancel = (TextView)contentView.findViewById(R.id.cancel);
        String value = SPUtils.getInstance(ProWebActivity.this).getValue("user_cover", "");
        // The launcher icon is decoded on each tap and used as the thumbnail for both share
        // targets.
        bmp= BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);

        // Both share buttons send the same url, title and description string and differ only in
        // the last argument, 0 here and 1 for shareFriend.
        shareWx.setOnClickListener(v -> {
            WeChatssUtils.getInstance(ProWebActivity.this).shareUrl(url,biaoti,bmp,getString(R.string.op_cloud_link), 0);
            popupWindow.dismiss();
        });
        shareFriend.setOnClickListener(v -> {
            WeChatssUtils.getInstance(ProWebActivity.this).shareUrl(url,biaoti,bmp,getString(R.string.op_cloud_link), 1);
            popupWindow.dismiss();
        });
        cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // The popup is created after the listeners are attached, which works because the lambdas
        // read popupWindow only when clicked, after showAtLocation below has run.
        popupWindow = new BasePopupWindow(ProWebActivity.this, 0.4f, true);
        popupWindow.setContentView(contentView);
        // Anchored to ll_all at the bottom edge with no offset.
        popupWindow.showAtLocation(ll_all, Gravity.BOTTOM, 0, 0);
    }
}
