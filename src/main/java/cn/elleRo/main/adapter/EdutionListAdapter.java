/*
 * Renders education history rows from GetEducationResult with the school name, a year span and a
 * major line. Both the ll_edu row container and the edu_delete button report taps through the
 * child click listener, so the host tells editing from deleting by view id.
 */
package cn.elleRo.main.adapter;

import cn.elleRo.R;
import cn.elleRo.main.result.GetEducationResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EdutionListAdapter extends BaseQuickAdapter<GetEducationResult.DataBean, BaseViewHolder> {

    public EdutionListAdapter(int layoutResId) {
        super(R.layout.eduiton_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetEducationResult.DataBean item) {
        helper.setText(R.id.work_name, item.getSchool_name());
        // The two years are joined as text; for example, enter 2015 and end 2019 show "2015 -
        // 2019".
        helper.setText(R.id.work_time, item.getEnter_year() + " - " + item.getEnd_year());
        helper.setText(R.id.work_career, item.getMajor() + " | " + item.getEducation());
        helper.addOnClickListener(R.id.ll_edu);
        helper.addOnClickListener(R.id.edu_delete);
    }
}
