/*
 * Binds each meeting column to a cover image and name in the full-list layout; the fl frame
 * carries the tap, reported through the adapter's child-click callback.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeetColumnAllAp  extends BaseQuickAdapter<MeetColumnResult.DataBean, BaseViewHolder> {


    public MeetColumnAllAp(int layoutResId) {
        super(R.layout.item_meetcolumn_all);
    }

    private int wightp;

    public void setWightp(int wightp) {
        this.wightp = wightp;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetColumnResult.DataBean item) {
        ImageView one = helper.getView(R.id.one_img_cus);
        DrawableUtil.toRidius(0,item.getCover_img(),one,R.drawable.one_icon);


        helper.setText(R.id.tv_name,item.getName());

        // fl is the only registered view, so the host identifies the tapped column by the position
        // the callback reports.
        helper.addOnClickListener(R.id.fl);
    }
}
