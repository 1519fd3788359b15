/*
 * Lists collected entries with title, author nickname, time, cover image and avatar. The delete
 * button and the detail area are registered for the adapter's child-click callback, so the host
 * handles removal and opening.
 */
package cn.elleRo.my.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.MyCollectPointReuslt;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCollectPointAdapter extends BaseQuickAdapter<MyCollectPointReuslt.DataBean, BaseViewHolder> {
    public MyCollectPointAdapter(int layoutResId) {
        super(R.layout.item_mycollect_acpoint);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyCollectPointReuslt.DataBean item) {
        helper.setText(R.id.time, item.getCreate_time());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.name, item.getNickname());
        ImageView head = helper.getView(R.id.head);
        ImageView bgimg = helper.getView(R.id.bg_img);
        // The cover and the avatar get different first arguments to DrawableUtil.toRidius, 30 and
        // 300, and different drawable resources as the last argument.
        DrawableUtil.toRidius(30, item.getCover_img_url(), bgimg, R.drawable.two_icon);
        DrawableUtil.toRidius(300, item.getHead_img(), head, R.drawable.one_icon);
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.ll_detail);
    }
}
