/*
 * Shows meet cards with a rounded cover image, the meet name and an action button tv_yq whose
 * visibility depends on the meet status. Taps on tv_yq are delivered as child clicks to the
 * adapter's owner.
 */
package cn.elleRo.cloudmeet.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PullCollectAdapter extends BaseQuickAdapter<HomeMeetResult.DataBean, BaseViewHolder> {
    public PullCollectAdapter(int type) {
        super(R.layout.item_pull_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeetResult.DataBean item) {
        ImageView cover = helper.getView(R.id.cover);
        // The cover is drawn with corner radius 20, and one_icon is handed to the loader together
        // with the image URL.
        DrawableUtil.toRidius(20, item.getCover_img(), cover, R.drawable.one_icon);
        helper.addOnClickListener(R.id.tv_yq);
        helper.setText(R.id.tv_n, item.getName());
        // Status "0" or "3" shows the button, and any other value, such as "1", hides it. The GONE
        // branch is needed because rows are recycled: without it, a button shown for an earlier
        // item would stay visible.
        if (item.getStatus().equals("0")) {
            helper.getView(R.id.tv_yq).setVisibility(View.VISIBLE);
        }else if (item.getStatus().equals("3")){
            helper.getView(R.id.tv_yq).setVisibility(View.VISIBLE);
        } else  {
            helper.getView(R.id.tv_yq).setVisibility(View.GONE);

        }
    }
}
