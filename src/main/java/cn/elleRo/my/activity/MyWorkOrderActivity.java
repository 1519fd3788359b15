/*
 * Screen where the user fills in six text fields and submits them as a work order. initView wires
 * the cancel and submit views to onClick, and initData creates the presenter. A tap on submit
 * sends the six field values to MyPresenter.upWorkOrder with this activity as the callback view.
 * The presenter answers through onSucWorkOrder, which shows a toast and closes the screen, or
 * onErrorWorkOrder, which shows the message and keeps the form open for another try.
 */
package cn.elleRo.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.UpWorkOrderResult;
import cn.elleRo.my.view.UpWorkOrderView;
import cn.elleRo.utils.DrawableUtil;

public class MyWorkOrderActivity extends BaseActivity implements View.OnClickListener, UpWorkOrderView {

    TextView imgCancel;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    TextView tvTitle;
    RelativeLayout vTitle;
    EditText editName;
    EditText editAppeal;
    EditText editDesc;
    EditText editHelp;
    EditText editCompany;
    EditText editOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Needs the view fields already bound; only these two views get this listener, so onClick
        // only ever sees their ids.
        imgCancel.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg,0,0,50,50,imgCancel,0);
        imgRightFore.setText("提交");
    }

    @Override
    protected void initData() {
        myPresenter = new MyPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore:
                upwork();
                break;
        }

    }

    private MyPresenter myPresenter;

    /**
     * Arguments go in the order name, company, appeal, description, help, other, not the order the
     * fields are declared; empty fields are sent as empty strings with no check here. myPresenter
     * is set in initData, so this relies on initData having run first.
     */
    private void upwork() {
        myPresenter.upWorkOrder(editName.getText().toString(),editCompany.getText().toString(),editAppeal.getText().toString(),editDesc.getText().toString(),editHelp.getText().toString(),editOther.getText().toString(),this);
    }

    @Override
    public void onSucWorkOrder(UpWorkOrderResult upWorkOrderResult) {
        showToast("调教工单成功,审核通过后会有专人联系您");
        finish();
    }

    @Override
    public void onErrorWorkOrder(String ms) {
        showToast(ms);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_work_order;
    }
}
