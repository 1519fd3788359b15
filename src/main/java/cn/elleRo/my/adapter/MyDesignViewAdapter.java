/*
 * Shows the user's design works, each row with title, cover, counts of comments, collections,
 * views and shares, an optional topic, and a review-status tag. Whether the viewer owns the work
 * controls the delete and biu buttons. The status switch adds a tag and, for rejected works, the
 * refusal reason. Every button is registered for the adapter's child-click callback, which leaves
 * all actions to the host.
 */
package cn.elleRo.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.commonlibrary.GlideApp;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.my.result.MyDesignViewResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyDesignViewAdapter extends BaseQuickAdapter<MyDesignViewResult.DataBean, BaseViewHolder> {
    public MyDesignViewAdapter(int layoutResId) {
        super(R.layout.item_my_design);
    }

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDesignViewResult.DataBean item) {
        ImageView img_bg = helper.getView(R.id.design_view_bg);
        helper.setText(R.id.design_view_title, item.getTitle());//标题
        DrawableUtil.toRidius(30, item.getCover_img_url(), img_bg, R.drawable.two_icon);//图片
        TextView bucom = helper.getView(R.id.airport_work_tv_msg);//评论数
        TextView keep = helper.getView(R.id.keep);//收藏数
        TextView look_num = helper.getView(R.id.design_view_read);//浏览数
        ImageView keepimg = helper.getView(R.id.keep_img);//收藏按钮
        ImageView work_tv_img = helper.getView(R.id.work_tv_img);//评论按钮
        ImageView iv_biu = helper.getView(R.id.iv_biu);//biu按钮
        // Owners see both delete and biu, and others see neither. Both branches set visibility so
        // recycled rows reset.
        if (item.isIs_myself()) {
            helper.getView(R.id.design_tv_delete).setVisibility(View.VISIBLE);//删除
            iv_biu.setVisibility(View.VISIBLE);//biu
        } else {
            helper.getView(R.id.design_tv_delete).setVisibility(View.GONE);
            iv_biu.setVisibility(View.GONE);
        }
        // "0" and "1" pick the two biu icons. Any other value leaves the image from the previous
        // bind.
        if (item.getIs_website().equals("0")) {
            iv_biu.setImageResource(R.drawable.biu_icon);
        } else if (item.getIs_website().equals("1")) {
            iv_biu.setImageResource(R.drawable.is_biu);
        }
        if (item.isIs_collect()) {
            keepimg.setBackgroundResource(R.drawable.works_keeps);//收藏了
        } else {
            keepimg.setBackgroundResource(R.drawable.works_keep);//没有收藏
        }
        // A topic_id of "0" hides the topic row, and any other value shows it with topic_name.
        // topic_id must be non-null.
        if (item.getTopic_id().equals("0")) {
            helper.getView(R.id.ll_topic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_topic).setVisibility(View.VISIBLE);
            helper.setText(R.id.topic_name, item.getTopic_name());
        }
        // The same drawable is used for the load and for the error, so the comment icon appears
        // even if Glide fails to decode it.
        GlideApp.with(BaseApplication.getInstance()).load(R.drawable.works_pl).error(R.drawable.works_pl).into(work_tv_img);
        bucom.setText(item.getEvalu_num());//评论数
        keep.setText(item.getNew_collect_num());//收藏数
        look_num.setText(item.getBrowse_num());//浏览数
        helper.setText(R.id.share_num, item.getShare_num());//转发数
        helper.addOnClickListener(R.id.work_tv_img);//点击评论按钮
        helper.addOnClickListener(R.id.keep_img);//点击收藏按钮
        helper.addOnClickListener(R.id.ll_design_view);//作品详情
        helper.addOnClickListener(R.id.design_tv_delete);//设计删除
        helper.addOnClickListener(R.id.addmore);//更多
        helper.addOnClickListener(R.id.img_share_tv);//分享
        helper.addOnClickListener(R.id.ll_topic);//话题
        helper.addOnClickListener(R.id.iv_biu);
        // The tag and the error area are hidden before the switch. So status "1" and any unlisted
        // status end with both hidden, and a recycled row never shows a previous tag.
        TextView opion_bt = helper.getView(R.id.tag_bt);
        opion_bt.setVisibility(View.GONE);
        helper.getView(R.id.error_bg).setVisibility(View.GONE);
        // For example, status "2" with reason "blurry" shows the not-passed tag, and error_contant
        // reads "未通过原因：blurry". "-1" and "0" show their own tags with the error area hidden.
        switch (item.getStatus()) {//审核状态
            case "-1":
                opion_bt.setVisibility(View.VISIBLE);
                opion_bt.setBackgroundResource(R.drawable.pending_icon);
                opion_bt.setText("待发布");
                helper.getView(R.id.error_bg).setVisibility(View.GONE);
                break;
            case "0":
                opion_bt.setVisibility(View.VISIBLE);
                opion_bt.setBackgroundResource(R.drawable.review_icon);
                opion_bt.setText("审核中");
                helper.getView(R.id.error_bg).setVisibility(View.GONE);
                break;
            case "1":
                break;
            case "2":
                opion_bt.setVisibility(View.VISIBLE);
                opion_bt.setBackgroundResource(R.drawable.notpass_icon);
                opion_bt.setText("未通过");
                helper.setText(R.id.error_contant, "未通过原因：" + item.getRefuse_reason());
                helper.getView(R.id.error_bg).setVisibility(View.VISIBLE);
                break;
        }
        helper.setText(R.id.time, item.getCreate_time());//发布时间
    }


}
