/*
 * Shows an agreement's process text as HTML in a WebView. initView reads the "agreementId" extra,
 * initData sends it to CoorModel, onSucProCessInfo renders the returned string, and
 * onErProCeessInfo shows the error as a toast. initView must run before initData, because the
 * request uses the id that initView stores.
 */
package cn.elleRo.airport.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.GetProcessInfoResult;
import cn.elleRo.airport.view.GetProCessInfoView;
import cn.elleRo.base.BaseActivity;

/**
 * 加载并以 HTML 显示协议的流程信息
 */
public class GetproCessInfoActivity extends BaseActivity implements GetProCessInfoView {
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout vTitle;
    WebView wvContent;
    private CoorModel coorModel;
    private String agreementId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_getpro_cess_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 注入视图
         */
        ButterKnife.inject(this);
    }

    @Override
    protected void initView() {
        // Null when the extra is missing, and it is then passed to the request unchanged.
        agreementId = getIntent().getStringExtra("agreementId");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        coorModel = new CoorModel();
        coorModel.getProCessInfo(agreementId, this);
    }

    @Override
    public void onSucProCessInfo(GetProcessInfoResult result) {
        String data = result.getData();
        // With a null base URL the WebView uses about:blank as the page's origin, so relative
        // links in the returned HTML do not point to any server.
        wvContent.loadDataWithBaseURL(null,data,"text/html","utf-8",null);
    }

    @Override
    public void onErProCeessInfo(String msg) {
        showToast(msg);
    }
}
