/*
 * Binds each award entry to a row with a circular logo, a short name cut to ten characters, and a
 * mention or cancel-mention button whose label and background follow the entry's is_have flag.
 * Taps on the row, the button and the edit view go to the adapter's child-click listener.
 */
package cn.elleRo.my.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.my.result.GetAwards;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GetAwardAp extends BaseQuickAdapter<GetAwards.DataBean, BaseViewHolder> {
    public GetAwardAp(int layoutResId) {
        super(R.layout.item_getaward);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAwards.DataBean item) {
        ImageView iv = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleMore(item.getLogo(), iv, "#000000");

        StringBuilder sb = new StringBuilder();
        // A 13-character name keeps its first 10 characters plus "...", while a name of exactly 10
        // is shown whole. The short name must be non-null.
        if(item.getShort_name().length()>10) {
            sb.append(item.getShort_name().substring(0,10)).append("...");
            helper.setText(R.id.tv_content,sb.toString());
        }else {
            sb.append(item.getShort_name());
            helper.setText(R.id.tv_content,sb.toString());
        }
        if (item.isIs_have()){
            helper.setText(R.id.tv_gl, SampleApplicationLike.mInstance.getString(R.string.cancel_mention));
            helper.getView(R.id.ll_change).setBackgroundResource(R.drawable.air_redmes_bg_purple_gary);
        }else {
            helper.setText(R.id.tv_gl,SampleApplicationLike.mInstance.getString(R.string.mention));
            helper.getView(R.id.ll_change).setBackgroundResource(R.drawable.air_redmes_bg_purple);
        }

        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.tv_gl);
        helper.addOnClickListener(R.id.tv_bianji);
    }
}
