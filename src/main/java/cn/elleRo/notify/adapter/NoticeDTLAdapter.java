/*
 * Binds notice detail records to item_new_notices rows. Each row shows a circular avatar from
 * head_img, the creation time, the user name and the title, and the refuse-reason line is always
 * hidden. rl_all is registered as a clickable child so NoticeDTLActivity's listener can open the
 * tapped user's page.
 */
package cn.elleRo.notify.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.notify.result.NoticeDetailResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NoticeDTLAdapter extends BaseQuickAdapter<NoticeDetailResult.DataBean, BaseViewHolder> {

    public NoticeDTLAdapter(int type) {
        super(R.layout.item_new_notices);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailResult.DataBean item) {
        ImageView view = helper.getView(R.id.image_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), view);
        helper.setText(R.id.tv_mescen_time, item.getCreate_time());
        helper.setText(R.id.tv_mescen_name, item.getUser_name());
        helper.setText(R.id.tv_mescen_content, item.getTitle());
        // This layout's reason line is hidden for every record, because notice details carry no
        // remark to show there.
        helper.getView(R.id.tv_refuse_reason).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.rl_all);
    }
}
