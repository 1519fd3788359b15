/*
 * Binds a post row for a works list: title, counts, time, topic chip, collect icon, a delete
 * button for the user's own posts, a cover image with an image count, and the mentioned-users
 * strip. Image URLs are trimmed into ImageInfo entries that a tap on the cover hands to
 * ImagePreview, opening at the first image. setContext must be called before a cover is tapped,
 * because the preview is started with that field. Other taps are forwarded by view id to the host
 * through BaseQuickAdapter's child click listener.
 */
package cn.elleRo.airport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.commonlibrary.GlideApp;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OtherWorksAdapter extends BaseQuickAdapter<WorksResult.DataBean, BaseViewHolder> {
    private String url;
    /**
     * Rebuilt on every bind that has mentions, so it holds only the last one.
     */
    private MentionWorkOtherTijiAp mentionMeetTijiAp;

    public OtherWorksAdapter(int i) {
        super(R.layout.other_works_item);
    }

    /**
     * Null until the host calls setContext; read only when a cover is tapped.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, WorksResult.DataBean item) {
        List<String> imgs = item.getImgs();
        // With no images both rl and ll are hidden; otherwise rl is shown. ll, the share count and
        // the share icon are GONE in either case.
        if (imgs.size() == 0) {
            holder.getView(R.id.rl).setVisibility(View.GONE);
            holder.getView(R.id.ll).setVisibility(View.GONE);
            holder.getView(R.id.share_num).setVisibility(View.GONE);
            holder.getView(R.id.img_share_tv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll).setVisibility(View.GONE);
            holder.getView(R.id.share_num).setVisibility(View.GONE);
            holder.getView(R.id.img_share_tv).setVisibility(View.GONE);
        }
        holder.setText(R.id.airport_work_tv_content, "" + item.getTitle());
        holder.setText(R.id.airport_work_tv_msg, "" + item.getEvalu_num());
        holder.setText(R.id.airport_work_tv_time, item.getCreate_time());
        holder.setText(R.id.keep, "" + item.getNew_collect_num());
        holder.setText(R.id.share_num, item.getShare_num());

        ImageView keep_img = holder.getView(R.id.keep_img);
        ImageView work_tv_img = holder.getView(R.id.work_tv_img);

        // Delete is offered only on posts flagged as the user's own.
        if (item.isIs_myself()) {
            holder.getView(R.id.delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.delete).setVisibility(View.GONE);
        }

        /**
         * 加载本地图片
         */
        GlideApp.with(SampleApplicationLike.mInstance).load(R.drawable.works_pl).error(R.drawable.works_pl).into(work_tv_img);

        // Collect state is shown through keep_img's background resource.
        if (item.isIs_collect()) {
            keep_img.setBackgroundResource(R.drawable.works_keeps);
        } else {
            keep_img.setBackgroundResource(R.drawable.works_keep);
        }

        if (item.getTopic_id().equals("0")) {
            holder.getView(R.id.ll_topic).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_topic).setVisibility(View.VISIBLE);
            holder.setText(R.id.topic_name, item.getTopic_name());
        }
        holder.addOnClickListener(R.id.work_tv_img);
        holder.addOnClickListener(R.id.delete);
        holder.addOnClickListener(R.id.one_img_cus);
        holder.addOnClickListener(R.id.look_more);
        holder.addOnClickListener(R.id.keep_img);
        holder.addOnClickListener(R.id.img_share_tv);
        holder.addOnClickListener(R.id.ll_topic);
        holder.addOnClickListener(R.id.recy_modify_img);


        // "http://jc" image urls: drop the suffix after the last "-"
        List<String> temp = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            if (imgs.get(i).startsWith("http://jc")) {
                if (imgs.get(i).contains("-")) {
                    temp.add(imgs.get(i).substring(0, imgs.get(i).lastIndexOf("-")));
                } else {
                    temp.add(imgs.get(i));
                }
            } else {
                temp.add(imgs.get(i));
            }
        }

        // Each trimmed URL is used as both origin and thumbnail, so the preview loads the same
        // address for both.
        final List<ImageInfo> imageInfoList = new ArrayList<>();
        for (String url : temp) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfo.setThumbnailUrl(url);
            imageInfoList.add(imageInfo);
        }
        ImageView imageView = holder.getView(R.id.iv);
        // The cover loads the first URL as given in imgs, and only when at least one exists.
        if (imgs.size() > 0) {
            DrawableUtil.toRidius(0, imgs.get(0), imageView, R.drawable.one_icon);
        }
        // Shows the plain count, e.g. "3" for three images and "0" for none.
        holder.setText(R.id.textnum, "" + imgs.size());
        // The listener is set on every bind, replacing the one left on a recycled view, so it
        // always captures this row's imageInfoList.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(0)
                        .setFolderName("CloudImg")
                        .setShowCloseButton(true)
                        .setImageInfoList(imageInfoList)
                        .start();
            }
        });

        List<WorksResult.DataBean.MentionUsersBean> mention_users = item.getMention_users();
        // Same mention handling as in OtherWorkAdapter: hidden first, then filled by a new
        // horizontal MentionWorkOtherTijiAp when the list is non-empty; mention_users must not be
        // null.
        holder.getView(R.id.ll_mention).setVisibility(View.GONE);
        if (mention_users.size() > 0) {
            holder.getView(R.id.ll_mention).setVisibility(View.VISIBLE);
            RecyclerView ry_mention = holder.getView(R.id.ry_mention);
            mentionMeetTijiAp = new MentionWorkOtherTijiAp(0);
            ry_mention.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance, LinearLayoutManager.HORIZONTAL, false));
            ry_mention.setAdapter(mentionMeetTijiAp);
            mentionMeetTijiAp.setNewData(mention_users);

            if (item.isIs_myself()) {
                holder.setText(R.id.tv_tiji, " @");
                holder.setText(R.id.tv_bei_tiji, "");
            } else {
                holder.setText(R.id.tv_tiji, " @");
                holder.setText(R.id.tv_bei_tiji, "");
            }

        } else {
            holder.getView(R.id.ll_mention).setVisibility(View.GONE);
        }

    }
}
