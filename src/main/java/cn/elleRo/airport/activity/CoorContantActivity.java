/*
 * Shows a project-introduction web page for the id passed in the "work_id" extra, under a title
 * bar with a back button. initView sets the title, configures the WebView, registers a JavaScript
 * bridge under the name "android", then loads the page with the id appended as the query
 * parameter. When page script calls returnAndroid with a non-empty string, the activity shows it
 * as a toast and opens MainProActivity with the string in the "name" extra.
 */
package cn.elleRo.airport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.utils.DrawableUtil;

public class CoorContantActivity extends BaseActivity {

    /**
     * View fields left package-private so the matching view injector can assign them.
     */
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    WebView showdiarys;
    /**
     * Project id read from the intent in initView and appended to the page URL.
     */
    private String coorid;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coor_contant;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("项目介绍");
        imgCancel.setOnClickListener(v -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

        coorid = getIntent().getStringExtra("work_id");

        WebSettings webSettings =showdiarys.getSettings();

        webSettings.setLoadWithOverviewMode(true);
        showdiarys.setVerticalScrollBarEnabled(false);
        showdiarys.setHorizontalScrollBarEnabled(false);

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持js
        showdiarys.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        showdiarys.setWebViewClient(new WebViewClient());
        // Page script reaches the bridge as window.android, so returnAndroid is called from
        // JavaScript as android.returnAndroid(text).
        showdiarys.addJavascriptInterface(new AndroidJavaScript(getApplication()),"android");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        showdiarys.loadUrl("https://www.app.example/Mobile/Index/team_work_detail?id="+coorid);
    }

    @Override
    protected void initData() {

    }

    /**
     * 必须标记@JavascriptInterface
     */
    private class  AndroidJavaScript{
        Context mContxt;
        public AndroidJavaScript(Context mContext){
            this.mContxt = mContext ;
        }
        /**
         * Without this annotation the method is not exposed to page script on current Android
         * versions.
         */
        @JavascriptInterface
        public void returnAndroid(String str){
            // Only a non-empty string triggers the toast and navigation; an empty string does
            // nothing.
            if(!str.isEmpty() && !str.equals("")){
                Toast.makeText(getApplication(),str,Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(CoorContantActivity.this, MainProActivity.class);
                intent.putExtra("name",str);
                startActivity(intent);
            }
        }
    }

}
