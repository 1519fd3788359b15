package cn.elleRo.notify.adapter;

import android.graphics.Color;

import cn.elleRo.R;
import cn.elleRo.notify.result.InterviewResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One interview rating tag; a selected tag is drawn highlighted. Taps on ll_description go to the
 * item-child click listener, which toggles the selection.
 */
public class INterViewTagAdapter extends BaseQuickAdapter<InterviewResult.DataBean, BaseViewHolder> {
    /**
     * The layoutResId argument is not read; rows always inflate R.layout.item_interview_tag.
     */
    public INterViewTagAdapter(int layoutResId) {
        super(R.layout.item_interview_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewResult.DataBean item) {
        helper.setText(R.id.tv_tag, item.getData_value());
        if (item.isIs_select()) {
            helper.setBackgroundRes(R.id.ll_description, R.drawable.desorg_tag_on);
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#00CFFF"));
        } else {
            helper.setBackgroundRes(R.id.ll_description, R.drawable.desorg_tag_off);
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#737373"));
        }
        helper.addOnClickListener(R.id.ll_description);
    }
}
