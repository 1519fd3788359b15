/*
 * Binds label entries into item_coor_label_search rows, each showing a shortened label name and a
 * fixed coors_sub icon. The icon and the whole row are separate child click targets that reach the
 * host's item-child listener.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.MySubLabelResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MySubLabelAdapter extends BaseQuickAdapter<MySubLabelResult.DataBean, BaseViewHolder> {

    public MySubLabelAdapter(int gridView) {
        super(R.layout.item_coor_label_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySubLabelResult.DataBean item) {
        // A 12-character name shows its first 10 characters plus "..."; a name of 10 or fewer
        // characters shows whole.
        if(item.getLabel_name().length()>10){
            helper.setText(R.id.tv_label_name,item.getLabel_name().substring(0,10)+"...");
        }else {
            helper.setText(R.id.tv_label_name,item.getLabel_name());
        }
        ImageView coor_sub = helper.getView(R.id.iv_coor_sub);
        coor_sub.setImageResource(R.drawable.coors_sub);
        helper.addOnClickListener(R.id.iv_coor_sub);
        helper.addOnClickListener(R.id.rl_coor);
    }
}
