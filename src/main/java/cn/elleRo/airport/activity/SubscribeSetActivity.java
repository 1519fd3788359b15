/*
 * Screen that turns a user's subscription on or off and sets its price. initView reads the "sub"
 * and "money" extras and draws the switch and price from them. initData creates the model and
 * presenters and asks for the user's grade. That grade data, stored by sucGrade, gates both the
 * save button and the switch. Saving sends the typed price through the model and closes the screen
 * on success. Toggling changes sub at once and sends it, and the switch is redrawn only in
 * onSucModifySub. On failure onErModifySub resets sub from the drawn state, so sub and isSelect
 * stay in step.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;

import java.util.Locale;

import cn.elleRo.R;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.ModifySubPrice;
import cn.elleRo.airport.view.ModifySubView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.my.activity.MyTaskActivity;
import cn.elleRo.my.activity.TimingRecActivity;
import cn.elleRo.my.presenter.IntegralPresenter;
import cn.elleRo.my.presenter.MyWorksPresenter;
import cn.elleRo.my.result.ModifySubResult;
import cn.elleRo.my.result.UserGradeResult;
import cn.elleRo.my.view.GradeUserView;
import cn.elleRo.my.view.ModifySubStateView;
import cn.elleRo.utils.DrawableUtil;

public class SubscribeSetActivity extends BaseActivity implements View.OnClickListener, ModifySubView, GradeUserView, ModifySubStateView {

    // Views are assigned by SubscribeSetActivity$$ViewInjector
    TextView imgCancel;

    TextView tvTitle;

    TextView imgRightThree;

    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;

    RelativeLayout vTitle;

    ImageView ivSelect;

    TextView tvSetPrice;

    TextView tvMoney;

    LinearLayout llMoney;

    /**
     * "0" means off and any other value means on. It comes from the "sub" extra and must be
     * present, since initView calls equals on it.
     */
    private String sub;

    /**
     * The switch state as drawn. After initView only onSucModifySub flips it, and onErModifySub
     * reads it to restore sub.
     */
    private boolean isSelect = false;
    private MutualConcernModel mutualConcernModel;


    private IntegralPresenter integralPresenter;

    /**
     * Stays null until sucGrade runs; while it is null, both save and the switch ignore taps.
     */
    private UserGradeResult.DataBean userdata;

    /**
     * Price passed in by the caller. It is shown only when it is not zero.
     */
    private Double money;

    /**
     * The price typed into the dialog, always held with two decimals. It stays null until a valid
     * number is entered, so the save button does nothing before that.
     */
    private String setmoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {

        sub = getIntent().getStringExtra("sub");
        // Falls back to 0 when the extra is absent, and then the price text is left as the layout
        // has it. For example, 12.5 is shown as "¥12.5".
        money = getIntent().getDoubleExtra("money", 0);
        imgRightFore.setText("保存");
        imgRightFore.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        llMoney.setOnClickListener(this);


        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

        // Same grey or coloured styling that onSucModifySub switches between, chosen here from the
        // incoming extra.
        if (sub.equals("0")) {
            isSelect = false;
            ivSelect.setImageResource(R.drawable.switch_off);
            tvSetPrice.setTextColor(Color.parseColor("#737373"));
            tvMoney.setTextColor(Color.parseColor("#737373"));
        } else {
            isSelect = true;
            ivSelect.setImageResource(R.drawable.switch_on);
            tvSetPrice.setTextColor(Color.parseColor("#000000"));
            tvMoney.setTextColor(Color.parseColor("#FF8711"));
        }
        if (money != 0) {
            tvMoney.setText("¥" + money);
        }


    }

    @Override
    protected void initData() {
        mutualConcernModel = new MutualConcernModel();
        integralPresenter = new IntegralPresenter();
        // Passes the activity as the GradeUserView; the answer lands in sucGrade or erGrade.
        integralPresenter.getUserGrade(this);
        myWorksPresenter = new MyWorksPresenter();
    }

    private MyWorksPresenter myWorksPresenter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore:
                // Needs both a price entered in this visit and the grade data; otherwise the tap
                // is silently dropped.
                if (!TextUtils.isEmpty(setmoney) && userdata != null) {
                    // When open_subscribe is "1", any price is sent. Otherwise only a zero price
                    // is sent: input "0" becomes "0.00" and is saved, while "5" becomes "5.00" and
                    // shows the dialog instead.
                    if (userdata.getOpen_subscribe().equals("1")) {
                        mutualConcernModel.modifySubPrice(setmoney, SubscribeSetActivity.this);
                    } else {
                        if (setmoney.equals("0.00")) {
                            mutualConcernModel.modifySubPrice(setmoney, SubscribeSetActivity.this);
                        } else {
                            // Confirming the dialog opens MyTaskActivity; no price is sent on this
                            // path.
                            CommonDialog dialog = new CommonDialog(this);
                            dialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(SubscribeSetActivity.this, MyTaskActivity.class);
                                    startActivity(intent);
                                }
                            });
                            dialog.opnesub();
                        }
                    }
                }
                break;

            case R.id.ll_money:
                // Kept with two decimals, as the save compares the price with "0.00"; what is no
                // number keeps the dialog open.
                new InputDialog("设置价格", null, "确定", "取消", "")
                        .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                            @Override
                            public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                                try {
                                    // Locale.US keeps the decimal point a dot on every device, so
                                    // the "0.00" comparison on save still matches. For example,
                                    // "7.5" becomes "7.50".
                                    setmoney = String.format(Locale.US, "%.2f", Double.parseDouble(inputStr));
                                } catch (NumberFormatException e) {
                                    return true;
                                }
                                tvMoney.setText("¥" + setmoney);
                                // Returning false lets the dialog close. Only the label changes
                                // here; nothing is sent until save is tapped.
                                return false;
                            }
                        }).show();
                break;

            case R.id.iv_select:
                // Taps before the grade data arrives do nothing.
                if (userdata == null) {
                    break;
                }
                if (userdata.getOpen_subscribe().equals("1")) {
                    // sub is flipped before the request is answered, so a second tap sends the
                    // value after that. The drawn switch changes only when the request succeeds.
                    if (sub.equals("0")) {
                        sub = "1";
                        myWorksPresenter.modifySub("1", SubscribeSetActivity.this);
                    } else {
                        sub = "0";
                        myWorksPresenter.modifySub("0", SubscribeSetActivity.this);
                    }
                } else {
                    // Without open_subscribe "1", the switch is not sent; confirming the dialog
                    // opens TimingRecActivity instead.
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SubscribeSetActivity.this, TimingRecActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog.opnesub();
                }


                break;
        }
    }


    @Override
    public void onmdSubsuc(ModifySubPrice modifySubPrice) {
        showToast("设置成功");
        // The screen closes only after the price request succeeds, so an error leaves the user on
        // the screen to retry.
        finish();
    }

    @Override
    public void onmdSubEr(String error) {
        showToast(error);
    }

    @Override
    public void sucGrade(UserGradeResult data) {
        // Only stores the data; nothing is redrawn here.
        userdata = data.getData();

    }

    @Override
    public void erGrade(String error) {
        showToast(error);
    }

    @Override
    public void onSucModifySub(ModifySubResult data) {
        // Flips the drawn state, since the request that succeeded asked for the opposite of what
        // was shown.
        if (isSelect) {
            isSelect = false;
            ivSelect.setImageResource(R.drawable.switch_off);
            tvSetPrice.setTextColor(Color.parseColor("#737373"));
            tvMoney.setTextColor(Color.parseColor("#737373"));
        } else {

            isSelect = true;
            ivSelect.setImageResource(R.drawable.switch_on);
            tvSetPrice.setTextColor(Color.parseColor("#000000"));
            tvMoney.setTextColor(Color.parseColor("#FF8711"));
        }
        showToast("修改成功");
    }

    @Override
    public void onErModifySub(String msg) {
        // Rolls back the early change to sub. For example, isSelect is true and a tap sets sub to
        // "0"; if the request fails, sub returns to "1".
        sub = isSelect ? "1" : "0";
        showToast(msg);
    }
}
