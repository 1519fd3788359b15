/*
 * Renders work history rows from GetWorkDataResult with the company, entry and quit times joined
 * by " - ", and the job name. Both ll_work and work_delete report taps through the child click
 * listener, and the host tells them apart by view id.
 */
package cn.elleRo.main.adapter;

import cn.elleRo.R;
import cn.elleRo.main.result.GetWorkDataResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WorkListAdapter extends BaseQuickAdapter<GetWorkDataResult.DataBean, BaseViewHolder> {

    public WorkListAdapter(int layoutResId) {
        super(R.layout.work_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWorkDataResult.DataBean item) {
        helper.setText(R.id.work_name, item.getCompany_name());
        helper.setText(R.id.work_time, item.getEntry_time() + " - " + item.getQout_time());
        helper.setText(R.id.work_career, item.getJob_name());
        helper.addOnClickListener(R.id.work_delete);
        helper.addOnClickListener(R.id.ll_work);
        // A null description leaves the describe view as it is instead of setting text.
        if (item.getDescribe() != null) {
            helper.setText(R.id.describe, item.getDescribe());
        }

    }
}
