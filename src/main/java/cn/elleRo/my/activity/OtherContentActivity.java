/*
 * Displays one server-provided HTML text, chosen by an int passed in the launching intent under
 * SHOW_TYPE. initView reads that int, defaulting to TYPE_JOBSTRATEGY, stores it in type and sets
 * the matching title. initData then maps the same type to a string key and asks
 * MyPresenter.getAgreement for it. The reply arrives in onAgreemnetSuc, which loads the content
 * into the web view, or in onError, which shows a toast. initView must run before initData, since
 * initData switches on the type that initView stored.
 */
package cn.elleRo.my.activity;

import android.webkit.WebView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.AgreementResult;
import cn.elleRo.my.view.AgreementView;

public class OtherContentActivity extends BaseActivity implements AgreementView {


    /**
     * Intent extra key; callers put one of the int constants below under it.
     */
    public static final String SHOW_TYPE = "show_type";
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    WebView wvContent;

    //求职攻略
    public static final int TYPE_JOBSTRATEGY = 1;
    //   审核流程
    public static final int TYPE_EXAMINE = 2;
    /**
     * Each constant from 1 to 19 selects both a title in initView and a request key in initData. A
     * new type needs a case in both switches, or the screen keeps the layout's title or requests
     * nothing.
     */
    public static final int TYPE_STATEMENT = 3;
    public static final int TYPE_GUIDANCE = 4;
    public static final int TYPE_OTHER = 5;
    public static final int TYPE_INTRODUCE = 6;
    public static final int TYPE_REGISTERaGR = 7;
    public static final int TYPE_ReviewIntroduction = 8;
    public static final int TYPE_COORMONEY_SET = 9;
    public static final int TYPE_BALANCE = 10;
    public static final int TYPE_INCOME = 11;
    public static final int TYPE_MEDIAAASK = 12;
    public static final int TYPE_MediaYunAgreement = 13;
    public static final int SJYunAgreement = 14;
    public static final int PackageAgreement = 15;

    public static final int CLOUD_MEET_USER = 16;

    public static final int CLOUD_MEET_OPEN = 17;

    public static final int CLOUD_SUB_COOR = 18;

    public static final int CLOUD_ExaminePayDesc = 19;


    /**
     * Stays 0 until initView runs; 0 matches no case, so initData run before initView would make
     * no request.
     */
    private int type = 0;
    String TITLE_REGISTER = "注册协议";

    @Override
    public void initView() {
        setStatusTextColor();
        // With no extra, the default 1 selects the first case. A value outside 1 to 19 matches no
        // case, so the title is left as the layout set it.
        type = getIntent().getIntExtra(SHOW_TYPE, TYPE_JOBSTRATEGY);
        switch (type) {
            case TYPE_JOBSTRATEGY:
                tvTitle.setText("求职攻略");
                break;
            case TYPE_EXAMINE:
                tvTitle.setText("审核流程");
                break;
            case TYPE_STATEMENT:
                tvTitle.setText("违规声明");
                break;
            case TYPE_GUIDANCE:
                tvTitle.setText("简历卡填写指导");
                break;
            case TYPE_OTHER:
                tvTitle.setText("其他");
                break;
            case TYPE_INTRODUCE:
                tvTitle.setText("功能介绍");
                break;
            case TYPE_REGISTERaGR:
                tvTitle.setText(TITLE_REGISTER);
                break;
            case TYPE_ReviewIntroduction:
                tvTitle.setText("面试相关介绍");
                break;
            case TYPE_COORMONEY_SET:
                tvTitle.setText("协同奖金分配规则");
                break;
            case TYPE_BALANCE:
                tvTitle.setText("余额说明");
                break;
            case TYPE_INCOME:
                tvTitle.setText("平台收入说明");
                break;
            case TYPE_MEDIAAASK:
                tvTitle.setText("媒体发文要求");
                break;
            case TYPE_MediaYunAgreement:
                tvTitle.setText("媒体云协议");
                break;
            case SJYunAgreement:
                tvTitle.setText("时机网云协议");
                break;
            case PackageAgreement:
                tvTitle.setText("时机套餐协议");
                break;
            case CLOUD_MEET_USER:
                tvTitle.setText("时机云链协议");
                break;
            case CLOUD_MEET_OPEN:
                tvTitle.setText("时机云链开通会议协议");
                break;
            case CLOUD_SUB_COOR:
                tvTitle.setText("时机云链订阅协议");
                break;
            case CLOUD_ExaminePayDesc:
                tvTitle.setText("时机认证蓝V支付介绍");
                break;
        }
    }

    @Override
    public void initData() {
        MyPresenter presenter = new MyPresenter();
        // Example: SHOW_TYPE 9 is stored as type 9, matches TYPE_COORMONEY_SET and requests the
        // key TeamWorkRewardRule. Each key is passed to the presenter exactly as written here.
        switch (type) {
            case TYPE_JOBSTRATEGY:
                presenter.getAgreement("JobStrategy", this);
                break;
            case TYPE_EXAMINE:
                presenter.getAgreement("AuditProcess", this);
                break;
            case TYPE_STATEMENT:
                presenter.getAgreement("ViolationStatement", this);
                break;
            case TYPE_GUIDANCE:
                presenter.getAgreement("ResumeGuidance", this);
                break;
            case TYPE_OTHER:
                presenter.getAgreement("Other", this);
                break;
            case TYPE_INTRODUCE:
                presenter.getAgreement("FunctionIntroduction2", this);
                break;
            case TYPE_REGISTERaGR:
                presenter.getAgreement("registerAgreement", this);
                break;
            case TYPE_ReviewIntroduction:
                presenter.getAgreement("ReviewIntroduction", this);
                break;
            case TYPE_COORMONEY_SET:
                presenter.getAgreement("TeamWorkRewardRule", this);
                break;
            case TYPE_BALANCE:
                presenter.getAgreement("BalanceExplain", this);
                break;
            case TYPE_INCOME:
                presenter.getAgreement("IncomeExplain", this);
                break;
            case TYPE_MEDIAAASK:
                presenter.getAgreement("MediaAsk", this);
                break;
            case TYPE_MediaYunAgreement:
                presenter.getAgreement("MediaYunAgreement", this);
                break;
            case SJYunAgreement:
                presenter.getAgreement("SJYunAgreement", this);
                break;

            case PackageAgreement:
                presenter.getAgreement("PackageAgreement", this);
                break;
            case CLOUD_MEET_USER:
                presenter.getAgreement("CloudUserAgreement", this);
                break;
            case CLOUD_MEET_OPEN:
                presenter.getAgreement("CloudOpenMeeting", this);
                break;
            case CLOUD_SUB_COOR:
                presenter.getAgreement("CloudSubscribeService", this);
                break;
            case CLOUD_ExaminePayDesc:
                presenter.getAgreement("ExaminePayDesc", this);
                break;

        }
    }

    @Override
    public boolean isShowFloatingBtn() {
        return false;
    }

    /**
     * Called from the left title view's click listener set by the injector.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_content;
    }

    @Override
    public void onAgreemnetSuc(AgreementResult agreementResult) {
        String content = agreementResult.getData().getContent();
        // Loads the string as UTF-8 HTML; with a null base URL, relative links and resources in it
        // resolve against about:blank.
        wvContent.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
    }

    @Override
    public void onError(String ms) {
        // On failure the web view is left unchanged and the screen stays open with its title.
        showToast(ms);

    }
}
