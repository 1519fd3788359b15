/*
 * Loads invoice records through PayModel starting at page 1 and feeds them to a load-more list;
 * the model answers on this screen's GetInvolicedLogView callbacks. The page field is shared by
 * the load-more listener and the callbacks. It is bumped before a request and rolled back when a
 * later page fails, so a retry asks for the same page again.
 */
package cn.elleRo.pay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.pay.adapter.InvoiceRecorAdapter;
import cn.elleRo.pay.model.PayModel;
import cn.elleRo.pay.result.InvolicedLogResult;
import cn.elleRo.pay.view.GetInvolicedLogView;
import cn.elleRo.utils.DrawableUtil;

import java.util.List;

/**
 * The invoices already requested, page by page (10 a page).
 */
public class InvoiceRecorActivity extends BaseActivity implements View.OnClickListener, GetInvolicedLogView {

    TextView imgCancel;
    TextView tvTitle;
    TextView tvEmpty;
    RecyclerView invoiceRecorRecy;

    private InvoiceRecorAdapter invoiceRecorAdapter;
    private PayModel payModel;
    /**
     * 1-based number of the page most recently requested; the callbacks use it to choose between
     * replacing and appending.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_recor;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvEmpty = findViewById(R.id.tv_empty);
        invoiceRecorRecy = findViewById(R.id.invoice_recor_recy);

        tvTitle.setText(getString(R.string.open_fp_jl));
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);

        invoiceRecorRecy.setLayoutManager(new LinearLayoutManager(this));
        invoiceRecorAdapter = new InvoiceRecorAdapter(0);
        invoiceRecorAdapter.setEnableLoadMore(true);
        invoiceRecorRecy.setAdapter(invoiceRecorAdapter);
        invoiceRecorAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request, so the callbacks see the number of the page being
            // loaded.
            page++;
            payModel.GetInvolicedLog(page, this);
        });
    }

    @Override
    protected void initData() {
        payModel = new PayModel();
        payModel.GetInvolicedLog(page, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_cancel) {
            finish();
        }
    }

    @Override
    public void getInvolicedLogSuccess(InvolicedLogResult involicedLogResult) {
        List<InvolicedLogResult.DataBean> data = involicedLogResult.getData();
        if (page == 1) {
            tvEmpty.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
            invoiceRecorAdapter.setNewData(data);
            // A first page with fewer than 10 rows means there is no second page, so load-more is
            // switched off at once. With exactly 10 rows, scrolling makes another request.
            if (data == null || data.size() < 10) {
                invoiceRecorAdapter.loadMoreEnd();
            }
        } else {
            // Later pages append to the rows already shown instead of replacing them.
            invoiceRecorAdapter.addData(data);
            invoiceRecorAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getInvolicedLogError(String reason) {
        // Only a later page is rolled back; a failed first page keeps page 1 and just shows the
        // reason.
        if (page > 1) {
            page--;
            invoiceRecorAdapter.loadMoreFail();
        }
        showToast(reason);
    }

    @Override
    public void onNoPayData() {
        // An empty first page shows the empty hint; an empty later page only ends paging.
        if (page == 1) {
            tvEmpty.setVisibility(View.VISIBLE);
            invoiceRecorAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            invoiceRecorAdapter.loadMoreEnd();
        }
    }
}
