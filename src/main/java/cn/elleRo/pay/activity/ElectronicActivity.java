/*
 * Collects invoice details for the orders chosen in InvoiceActivity and submits them. initView
 * reads the selected orders from the "item" extra and shows their total. Clicks switch between
 * type "2" (with a tax-number row) and type "1" (without it), open EtidInvoiceFragment to edit the
 * title, tax number or email, or open MoreActivity and DianzidetailActivity. Three optional
 * address parts come in through InvoiceEvent posts, which onet handles while the activity is
 * registered between onCreate and onDestroy. gotoComplete validates the fields and hands
 * everything to PayModel.PushInvoice, whose outcome comes back through the PushInvoiceView
 * callbacks.
 */
package cn.elleRo.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.pay.event.InvoiceEvent;
import cn.elleRo.pay.fragment.EtidInvoiceFragment;
import cn.elleRo.pay.model.PayModel;
import cn.elleRo.pay.result.InvolicedLogResult;
import cn.elleRo.pay.result.PushInvoiceResult;
import cn.elleRo.pay.view.PushInvoiceView;
import cn.elleRo.utils.DrawableUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectronicActivity extends BaseActivity implements View.OnClickListener, EtidInvoiceFragment.InyoiceClick,PushInvoiceView {

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    ImageView companyImg;
    LinearLayout llCompany;
    ImageView perImg;
    LinearLayout llPer;
    TextView title;
    TextView tvName;
    ConstraintLayout clEditTitle;
    TextView taxno;
    TextView tvTaxno;
    ConstraintLayout clEditTaxno;
    TextView email;
    TextView tvEmail;
    ConstraintLayout clEditEmail;
    TextView address;
    TextView tvAddress;
    ConstraintLayout clEditAddress;
    TextView tv;
    TextView tvMoney;
    ImageView img;
    RelativeLayout rlDetail;
    TextView submitBt;


    /**
     * Invoice type sent to PushInvoice: "2" shows the tax-number row and makes it mandatory, "1"
     * hides it. It starts at "2" to match a company selection.
     */
    private String type = "2";
    /**
     * Code telling EtidInvoiceFragment which field it edits ("1" title, "2" tax number, "3"
     * email). contant holds that field's current text, and process maps the same codes back to the
     * text views.
     */
    private String edit;
    private String contant;
    private String smoney;
    /**
     * sname, semail and staxno are snapshots of the text views taken at submit time. saddbz,
     * sadddz and saddkh come only from onet and stay null until an event carries a non-empty value
     * for them.
     */
    private String sname, semail, staxno, saddbz, sadddz, saddkh;
    private PayModel payModel;

    /**
     * Scratch list rebuilt on every event. It holds only the non-empty address parts so their
     * number can pick the hint text.
     */
    private List<String> ss = new ArrayList<>();

    /**
     * Delivered on the main thread because it updates tvAddress. An empty part clears the
     * previously stored value and is not counted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onet(InvoiceEvent invoiceEvent) {
        // Clearing first makes the count reflect only the latest event, not parts filled in
        // earlier ones.
        ss.clear();

        if (!invoiceEvent.getBzEdit().isEmpty()) {
            saddbz = invoiceEvent.getBzEdit();
            ss.add(saddbz);
        } else {
            saddbz = null;
        }
        if (!invoiceEvent.getDzEdit().isEmpty()) {
            sadddz = invoiceEvent.getDzEdit();
            ss.add(sadddz);
        } else {
            sadddz = null;
        }
        if (!invoiceEvent.getKhEdit().isEmpty()) {
            saddkh = invoiceEvent.getKhEdit();
            ss.add(saddkh);
        } else {
            saddkh = null;
        }


        // The number of filled parts picks the hint. For example, bz and kh filled with dz empty
        // gives a size of 2 and the "two of three filled" text. The size can only be 0 to 3, so
        // the default branch is never reached.
        switch (ss.size()) {
            case 0:
                tvAddress.setText("请输入详细地址（非必填）");
                break;
            case 1:
                tvAddress.setText("共三项，已填写一项");
                break;
            case 2:
                tvAddress.setText("共三项，已填写两项");
                break;
            case 3:
                tvAddress.setText("共三项，已填写三项");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from creation to destruction, so onet keeps receiving events while
        // another activity, such as MoreActivity, is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {

        tvTitle.setText(getString(R.string.invoice_open));

        imgCancel.setOnClickListener(this);
        // Gives the cancel TextView its close icon at 50×50.
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        llCompany.setOnClickListener(this);
        llPer.setOnClickListener(this);
        clEditTitle.setOnClickListener(this);
        clEditTaxno.setOnClickListener(this);
        clEditAddress.setOnClickListener(this);
        clEditEmail.setOnClickListener(this);
        rlDetail.setOnClickListener(this);
        submitBt.setOnClickListener(this);

        // Expects the list InvoiceActivity puts under "item". The total is the decimal sum of
        // the amounts; for example, 12.5 + 30.0 displays as "42.5元".
        selectdata = (List<InvolicedLogResult.DataBean>) getIntent().getSerializableExtra("item");
        count = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < selectdata.size(); i++) {
            sum = sum.add(BigDecimal.valueOf(selectdata.get(i).getAmount()));
        }
        // count keeps the same total as a double, because the rl_detail click passes it to
        // DianzidetailActivity as "money".
        count = sum.doubleValue();
        tvMoney.setText(sum.toPlainString() + "元");

    }

    @Override
    protected void initData() {
        payModel = new PayModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic;
    }

    @Override
    public void onClick(View v) {
        Intent in1;

        switch (v.getId()) {

            case R.id.img_cancel:
                finish();
                break;
            case R.id.ll_company:
                // Choosing company swaps the two radio images and shows the tax-number row again.
                // The tax number is then checked on submit.
                type = "2";
                companyImg.setImageResource(R.drawable.xingbie_sel);
                perImg.setImageResource(R.drawable.xingbie_del);
                clEditTaxno.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_per:
                type = "1";
                perImg.setImageResource(R.drawable.xingbie_sel);
                companyImg.setImageResource(R.drawable.xingbie_del);
                // Hiding the row does not clear tvTaxno, so any text already entered is still read
                // into staxno and sent with a type "1" submission.
                clEditTaxno.setVisibility(View.GONE);
                break;
            case R.id.cl_edit_title:
                edit = "1";
                contant = tvName.getText().toString();
                openfragment();
                break;
            case R.id.cl_edit_taxno:
                edit = "2";
                contant = tvTaxno.getText().toString();
                openfragment();
                break;
            case R.id.cl_edit_address:
                // The address screen gets no extras. Its values reach this activity only as
                // InvoiceEvent posts handled by onet.
                in1 = new Intent(ElectronicActivity.this, MoreActivity.class);
                startActivity(in1);
                break;
            case R.id.cl_edit_email:
                edit = "3";
                contant = tvEmail.getText().toString();
                openfragment();
                break;
            case R.id.rl_detail:
                in1 = new Intent(ElectronicActivity.this, DianzidetailActivity.class);
                in1.putExtra("money",count);
                startActivity(in1);
                break;

            case R.id.submit_bt:
                gotoComplete();
                break;
        }
    }

    private void gotoComplete() {

        // Values are read from the views, not from fields, so whatever process last wrote into
        // them is what gets submitted.
        sname = tvName.getText().toString();
        semail = tvEmail.getText().toString();
        staxno = tvTaxno.getText().toString();
        // Strips the unit that initView appended, e.g. "42.5元" becomes "42.5". An empty result
        // means the total text was blank.
        smoney = tvMoney.getText().toString().replaceAll("元", "");

        // Checks run in order (title, email, tax number for type "2" only, then total), and the
        // first failure shows its toast and stops the submit.
        if (sname.isEmpty()) {
            showToast(getString(R.string.noet_invoice_taitou));
            return;
        }
        if (semail.isEmpty()) {
            showToast(getString(R.string.noet_invoice_email));
            return;
        }
        if (type.equals("2")) {
            if (staxno.isEmpty()) {
                showToast(getString(R.string.noet_invoice_shuihao));
                return;
            }
        }
        if (smoney.isEmpty()) {
            showToast(getString(R.string.all_money_no_o));
            return;
        }
        // Joins every order's pay_sn with commas and no trailing separator. For example, A, B, C
        // becomes "A,B,C", a single order gives just its number, and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectdata.size(); i++) {
            sb.append(selectdata.get(i).getPay_sn());
            if (i < selectdata.size() - 1) {
                sb.append(",");
            }
        }
      // Address parts that were never filled or were cleared are passed as null. The result
      // arrives at pushInvoiceSuccess or pushInvoiceError, because this activity is the view
      // passed in.
      payModel.PushInvoice(sb.toString(),type,sname,staxno,semail,saddbz,sadddz,saddkh,this);

    }

    private void openfragment() {
        EtidInvoiceFragment fm = new EtidInvoiceFragment();
        // The dialog fragment gets which field to edit and its current text in its arguments under
        // the keys "edit" and "contant".
        fm.show(getSupportFragmentManager(), "cooredt");
        Bundle bd = new Bundle();
        bd.putString("edit", edit);
        bd.putString("contant", contant);
        fm.setArguments(bd);
    }

    @Override
    public void process(String edit, String contant) {
        // Codes other than "1", "2" and "3" match no case and leave every field unchanged.
        switch (edit) {
            case "1":
                tvName.setText(contant);
                break;
            case "2":
                tvTaxno.setText(contant);
                break;
            case "3":
                tvEmail.setText(contant);
                break;
        }
    }

    /**
     * Orders being invoiced. initView replaces this list with the one passed in the intent, and
     * gotoComplete reads each order's pay_sn from it.
     */
    private List<InvolicedLogResult.DataBean> selectdata = new ArrayList<>();
    double count;

    @Override
    public void pushInvoiceSuccess(PushInvoiceResult pushInvoiceResult) {
        // The result object is not used; a successful push just closes the form.
        finish();
    }

    @Override
    public void pushInvoiceError(String meg) {
        showToast(meg);
    }

    @Override
    public void onNoPayData() {

    }
}
