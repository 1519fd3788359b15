/*
 * Shows the HTML string handed in as a local page with no base URL, fitted to the screen width.
 */
package cn.elleRo.airport.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

/**
 * Preview of the editor's content: the HTML handed in under "diarys" (RichtextEdActivity,
 * RichtextEdModifysActivity), shown as a page.
 */
public class WebDataActivity extends BaseActivity {
    private TextView imgCancel;
    private TextView tvTitle;
    private WebView showdiarys;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_data;
    }

    @Override
    protected void initView() {
        imgCancel = (TextView) findViewById(R.id.img_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        showdiarys = (WebView) findViewById(R.id.showdiarys);
        tvTitle.setText("预览");
        imgCancel.setOnClickListener(v -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        WebSettings webSettings = showdiarys.getSettings();
        // Starts zoomed out so the whole page width fits, and SINGLE_COLUMN narrows columns to the
        // screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A plain WebViewClient keeps tapped links loading inside this view instead of handing
        // them to a browser.
        showdiarys.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String diarys = getIntent().getStringExtra("diarys");
        // A missing extra becomes an empty string, giving a blank page rather than a failure.
        showdiarys.loadDataWithBaseURL(null, diarys == null ? "" : diarys, "text/html", "utf-8", null);
    }
}
