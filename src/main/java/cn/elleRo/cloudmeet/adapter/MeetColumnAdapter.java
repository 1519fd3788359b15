/*
 * Binds each meeting column to a rounded cover, a name and a background that marks whether the
 * column is selected. Taps on the row reach the host through the adapter's child-click callback.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeetColumnAdapter  extends BaseQuickAdapter<MeetColumnResult.DataBean, BaseViewHolder> {


    public MeetColumnAdapter(int layoutResId) {
        super(R.layout.item_meet_column);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetColumnResult.DataBean item) {
        ImageView iv_column = helper.getView(R.id.cover_img);

        DrawableUtil.toRidius(10,item.getCover_img(),iv_column,R.drawable.one_icon);

        helper.setText(R.id.tv_name,item.getName());

        RelativeLayout rl = helper.getView(R.id.ll_all);

        helper.addOnClickListener(R.id.ll_all);

        // Selection is drawn only from the item's own flag, so to move the highlight the host must
        // change is_select on the items and refresh the adapter; both branches set a background
        // because rows are recycled.
        if(item.isIs_select()){
            rl.setBackgroundResource(R.drawable.album_glod);
        }else {
            rl.setBackgroundResource(R.drawable.album_gray);
        }
    }
}
