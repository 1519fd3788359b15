/*
 * Presents a feedback form: view setup titles the screen, the back view closes it, and confirm
 * sends the trimmed text through MyPresenter with this activity as the SimpleView that gets the
 * answer. Success shows thanks and closes the screen; an error is toasted and the form stays open
 * with its text.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.view.SimpleView;

public class FeedbackActivity extends BaseActivity implements SimpleView {

    /**
     * Left package-private so the generated injector in this package can assign them.
     */
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    EditText etFeedback;
    TextView tvConfirm;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setStatusTextColor();
        tvTitle.setText("意见反馈");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_confirm:
                String feedbackStr = etFeedback.getText().toString().trim();
                // Whitespace-only text trims to empty, so it gets a prompt and no request is sent.
                if (feedbackStr.isEmpty()) {
                    showToast("请写下您的建议吧~");
                } else {
                    new MyPresenter().feedback(feedbackStr, this);
                }
                break;
        }
    }

    @Override
    public boolean isShowFloatingBtn() {
        return false;
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onSuccessed(Object object) {
        showToast("提交成功,非常感谢您的建议");
        finish();
    }
}
