/*
 * Shows one user of a topic card as a circular avatar with a fixed border colour and a name of at
 * most four characters, for the horizontal strip that LabelCircleAdapter fills.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.WorkTopicIndexResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LabelPepAdapter extends BaseQuickAdapter<WorkTopicIndexResult.DataBean.UsersBean, BaseViewHolder> {
    public LabelPepAdapter(int mListStyle) {
        super(R.layout.item_label_circle);
    }
    @Override
    protected void convert(BaseViewHolder helper,final WorkTopicIndexResult.DataBean.UsersBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), iv_head,"#343131");
        // A name of four chars or fewer is shown whole; a seven-char name, for example, keeps only
        // its first four.
        if (item.getNickname().length()<=4){
            helper.setText(R.id.tv_name, item.getNickname());
        }else {
            helper.setText(R.id.tv_name, item.getNickname().substring(0, 4));
        }
    }
}
