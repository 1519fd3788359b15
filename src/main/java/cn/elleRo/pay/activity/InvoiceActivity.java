/*
 * Lists the user's orders page by page through PayModel.InvoiceList and lets them pick which ones
 * to invoice. Picking is done one at a time with check_img or all at once with all_check, and
 * tvNum and tvMoney show the count and "¥" total. selectdata holds the picked orders; next sends
 * them as "item" to ElectronicActivity. List results come back through the InvoiceListView
 * callbacks, which fill, extend or end the adapter depending on page. onResume clears any
 * selection and reloads page 1, so the screen starts with nothing picked each time it returns to
 * the front.
 */
package cn.elleRo.pay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.pay.adapter.InvoiceAdapter;
import cn.elleRo.pay.model.PayModel;
import cn.elleRo.pay.result.InvolicedLogResult;
import cn.elleRo.pay.view.InvoiceListView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InvoiceActivity extends BaseActivity implements View.OnClickListener, InvoiceListView {

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView allCheck;
    RecyclerView invoiceRecy;
    TextView tvNum;
    TextView tv;
    TextView tvMoney;
    TextView next;

    private InvoiceAdapter invoiceAdapter;
    private List<InvolicedLogResult.DataBean> data;
    private TextView textView;
    /**
     * 1-based page number of the most recent request. Load-more raises it, a failed later page
     * rolls it back, and onResume sets it to 1 again.
     */
    int page = 1;
    private PayModel payModel;
    /**
     * True after all_check selected every loaded order, false after it cleared them or after
     * onResume. It decides which way the next all_check click goes.
     */
    private boolean selc = false;
    private List<InvolicedLogResult.DataBean> selectdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        tvTitle.setText(getString(R.string.open_fp));
        imgRightFore.setText(getString(R.string.open_fp_jl));
        imgCancel.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        next.setOnClickListener(this);
        allCheck.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        // Empty view for the list: a centred grey label inside a white RelativeLayout that fills
        // the parent. setNoComment later puts the no-data image on this label.
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        invoiceRecy.setLayoutManager(new LinearLayoutManager(this));
        invoiceAdapter = new InvoiceAdapter(0);
        invoiceAdapter.setEnableLoadMore(true);
        invoiceAdapter.setEmptyView(relativeLayout);
        invoiceRecy.setAdapter(invoiceAdapter);
        // Each scroll to the end asks the model for the next page. initData also creates a new
        // PayModel before each request.
        invoiceAdapter.setOnLoadMoreListener(() -> {
            page++;
            initData();
        });
        invoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InvolicedLogResult.DataBean dataBean = invoiceAdapter.getItem(position);
                // selectdata is rebuilt from every loaded item marked selected, not just the
                // tapped one. For example, if items worth 10 and 5.5 are marked, the screen shows
                // "¥15.5" and a count of 2.
                selectdata.clear();
                switch (view.getId()) {
                    case R.id.check_img:

                        if (dataBean.isSelect) {
                            dataBean.setSelect(false);
                        } else {
                            dataBean.setSelect(true);
                        }
                        for (int i = 0; i < invoiceAdapter.getData().size(); i++) {
                            InvolicedLogResult.DataBean item = invoiceAdapter.getData().get(i);
                            if (item.isSelect) {
                                selectdata.add(item);
                            }
                        }
                        // BigDecimal keeps the total exact, e.g. 0.1 + 0.2 shows as "0.3" rather
                        // than a long binary fraction.
                        BigDecimal money = BigDecimal.ZERO;
                        for (int j = 0; j < selectdata.size(); j++) {
                            money = money.add(BigDecimal.valueOf(selectdata.get(j).getAmount()));
                        }
                        tvMoney.setText("¥" + money.toPlainString());
                        tvNum.setText(selectdata.size() + "");
                        invoiceAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() {
        payModel = new PayModel();
        payModel.InvoiceList(page, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore:
                Intent in = new Intent(InvoiceActivity.this, InvoiceRecorActivity.class);
                startActivity(in);
                break;
            case R.id.all_check:
                // data is the most recently received page. If it is null or empty the click does
                // nothing, even though earlier pages may still be shown.
                if (data == null || data.size() == 0) {
                    return;
                }
                List<InvolicedLogResult.DataBean> all = invoiceAdapter.getData();
                if (selc) {
                    allCheck.setText(getString(R.string.all_chance));
                    selc = false;
                    for (InvolicedLogResult.DataBean dataBean : all) {
                        dataBean.setSelect(false);
                    }
                    tvNum.setText("0");
                    tvMoney.setText("¥0");
                    // A fresh empty list; the adapter items themselves were already unmarked in
                    // the loop above.
                    selectdata = new ArrayList<>();
                } else {
                    allCheck.setText(getString(R.string.no_all_chance));
                    selc = true;
                    for (InvolicedLogResult.DataBean dataBean : all) {
                        dataBean.setSelect(true);
                    }

                    BigDecimal money = BigDecimal.ZERO;
                    for (InvolicedLogResult.DataBean dataBean1 : all) {
                        money = money.add(BigDecimal.valueOf(dataBean1.getAmount()));
                    }
                    tvNum.setText(all.size() + "");
                    tvMoney.setText("¥" + money.toPlainString());
                    // copy so that clearing the selection later does not empty the list itself
                    selectdata = new ArrayList<>(all);
                }
                invoiceAdapter.notifyDataSetChanged();
                break;
            case R.id.next:
                gotoNext();
                break;
        }
    }

    private void gotoNext() {
        // Nothing selected means no invoice can be started, so a toast is shown instead of opening
        // the form.
        if (selectdata.size() == 0) {
            showToast("您好，您没有选择相关订单");
            return;
        }
        Intent in = new Intent(InvoiceActivity.this, ElectronicActivity.class);
        // ElectronicActivity reads this list back with getSerializableExtra("item") and totals it
        // again.
        in.putExtra("item", (Serializable) selectdata);
        startActivity(in);
    }

    @Override
    public void onInvoiceListSuccess(InvolicedLogResult involicedLogResult) {
        data = involicedLogResult.getData();
        // Page 1 replaces the whole list. A first page with fewer than 10 items means there is
        // nothing more to load, so load-more is switched off. A null list skips that check.
        if (page == 1) {
            invoiceAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    invoiceAdapter.loadMoreEnd();
                }
            }
        } else {
            // Later pages are appended and loading is re-armed. Only onNoPayData ends loading for
            // pages after the first.
            invoiceAdapter.addData(data);
            invoiceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onInvoiceListError(String meg) {
        setNoComment();
        // A failed later page steps page back and marks load-more as failed, so the next try asks
        // for the same page again. For example, page 3 fails, page becomes 2, and the retry
        // requests 3. A failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
            invoiceAdapter.loadMoreFail();
        }
        showToast(meg);
    }

    @Override
    public void onNoPayData() {
        // No data on page 1 clears the list and shows the no-data image in the empty view. On
        // later pages it only ends load-more, and page is not rolled back.
        if (page == 1) {
            setNoComment();
            invoiceAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            invoiceAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        // Puts the no-data image above the empty label and removes its text.
        Drawable topCompat = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, topCompat, null, null);
        textView.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets page, the selection marks, the all_check state and the labels before requesting
        // page 1. Because page is 1, the response replaces the list. This relies on initData
        // having already created payModel.
        page = 1;
        for (int i = 0; i < invoiceAdapter.getData().size(); i++) {
            invoiceAdapter.getData().get(i).setSelect(false);
        }
        invoiceAdapter.notifyDataSetChanged();
        selectdata.clear();
        selc = false;
        allCheck.setText(getString(R.string.all_chance));
        tvNum.setText("0");
        tvMoney.setText("¥0");
        payModel.InvoiceList(page, this);
    }
}
