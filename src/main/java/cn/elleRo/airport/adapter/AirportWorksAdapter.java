/*
 * Binds works to a compact tile: the first image, or one_icon when there are none, an optional
 * title and an optional topic label. The image and the topic row are registered for child clicks.
 */
package cn.elleRo.airport.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AirportWorksAdapter extends BaseQuickAdapter<WorksResult.DataBean, BaseViewHolder> {
    public AirportWorksAdapter(int layoutResId) {
        super(R.layout.item_circle_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorksResult.DataBean item) {

        ImageView imgw = helper.getView(R.id.work_img);
        List<String> imgs = item.getImgs();
        // getImgs() must not be null. An empty list passes the resource id R.drawable.one_icon
        // instead of a URL.
        if (imgs.size() > 0) {
            DrawableUtil.toRidius(25, imgs.get(0), imgw, R.drawable.one_icon);
        }else {
            DrawableUtil.toRidius(25, R.drawable.one_icon, imgw, R.drawable.one_icon);
        }
        helper.addOnClickListener(R.id.work_img);

        helper.addOnClickListener(R.id.ll_topic);
        // A null title and an empty title are both treated as absent, and either one hides the
        // title view.
        if (item.getTitle() == null || item.getTitle().length() == 0) {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.getTitle());
        }
        helper.getView(R.id.ll_topic).setVisibility(View.GONE);
        if (item.getTopic_name() == null || item.getTopic_name().length() == 0) {
            helper.getView(R.id.ll_topic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_topic).setVisibility(View.VISIBLE);
            // Topic names of 8 characters or more are cut to 8 plus "...", so even an exactly
            // 8-character name gets the ellipsis.
            if (item.getTopic_name().length() >= 8) {
                helper.setText(R.id.topic_name,item.getTopic_name().substring(0, 8) + "...");
            } else
                helper.setText(R.id.topic_name, item.getTopic_name());
        }

    }

}
