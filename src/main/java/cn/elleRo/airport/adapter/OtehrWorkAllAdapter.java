/*
 * Renders each work in another user's work list: title, comment and collect counts, time, a
 * collect icon, an optional topic tag, a cover with an image count and a strip of mentioned users.
 * The cover opens a full-screen ImagePreview, which uses the context given through setContext.
 * Rows without images hide the image area, and the share views and ll are hidden in both cases.
 * Most other taps go to the child-click callback. Each bind creates a new MentionWorkOtherTijiAp
 * for the mention strip.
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

public class OtehrWorkAllAdapter extends BaseQuickAdapter<WorksResult.DataBean, BaseViewHolder> {
    /**
     * Holds the mention adapter of the most recently bound row with mentions; each such bind
     * replaces it.
     */
    private MentionWorkOtherTijiAp mentionMeetTijiAp;
    /**
     * The context passed to ImagePreview; it is null until setContext is called.
     */
    private Context context;

    public OtehrWorkAllAdapter(int mListStyle) {
        super(R.layout.item_other_all_work);
    }

    public void setContext(Context context) {
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final WorksResult.DataBean item) {
        final List<String> mImgList = item.getImgs();
        // With no images, the rl image block is hidden as well; otherwise only rl is shown.
        if (mImgList.size() == 0) {
            helper.getView(R.id.rl).setVisibility(View.GONE);
            helper.getView(R.id.ll).setVisibility(View.GONE);
            helper.getView(R.id.share_num).setVisibility(View.GONE);
            helper.getView(R.id.img_share_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll).setVisibility(View.GONE);
            helper.getView(R.id.share_num).setVisibility(View.GONE);
            helper.getView(R.id.img_share_tv).setVisibility(View.GONE);
        }

        // The "" prefix turns each getter's value into a String before it goes to setText.
        helper.setText(R.id.airport_work_tv_content, "" + item.getTitle());
        helper.setText(R.id.airport_work_tv_msg, "" + item.getEvalu_num());
        helper.setText(R.id.airport_work_tv_time, item.getCreate_time());
        helper.setText(R.id.keep, "" + item.getNew_collect_num());
        helper.setText(R.id.share_num, item.getShare_num());
        final ImageView collect1 = helper.getView(R.id.keep_img);
        final ImageView imageView = helper.getView(R.id.work_tv_img);
        // The delete button is shown only when the work belongs to the viewer.
        if (item.isIs_myself()) {
            helper.getView(R.id.delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.delete).setVisibility(View.GONE);
        }
        // imageView always shows works_pl, whatever the item is.
        GlideApp.with(SampleApplicationLike.mInstance)
                .load(R.drawable.works_pl)
                .error(R.drawable.works_pl)
                .into(imageView);

        // The collect flag switches the background between works_keeps when collected and
        // works_keep otherwise.
        if (item.isIs_collect()) {
            collect1.setBackgroundResource(R.drawable.works_keeps);

        } else {
            collect1.setBackgroundResource(R.drawable.works_keep);

        }

        // A topic_id of "0" hides the topic tag; any other value shows it with the topic name.
        if (item.getTopic_id().equals("0")){
            helper.getView(R.id.ll_topic).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ll_topic).setVisibility(View.VISIBLE);
            helper.setText(R.id.topic_name,item.getTopic_name());
        }



        helper.addOnClickListener(R.id.work_tv_img);
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.one_img_cus);
        helper.addOnClickListener(R.id.look_more);
        helper.addOnClickListener(R.id.keep_img);
        helper.addOnClickListener(R.id.img_share_tv);
        helper.addOnClickListener(R.id.ll_topic);
        helper.addOnClickListener(R.id.recy_modify_img);
        List<ImageInfo> infoList = new ArrayList<>();
        List<String> imgList = new ArrayList<>();
        // Builds the preview URLs. A URL that starts with the fixed prefix and contains '-' is cut
        // at its last '-', and every other URL is kept whole. For example, such a URL ending in
        // "a.jpg-thumb" becomes one ending in "a.jpg".
        for (int i = 0; i < mImgList.size(); i++) {
            if (mImgList.get(i).startsWith("http://jc")) {
                if (mImgList.get(i).contains("-")) {
                    String substring = mImgList.get(i).substring(0, mImgList.get(i).lastIndexOf("-"));
                    imgList.add(substring);
                } else {
                    imgList.add(mImgList.get(i));
                }
            } else {
                imgList.add(mImgList.get(i));
            }
        }
        // Each cut URL serves as both the origin and the thumbnail of its preview entry, in the
        // same order as getImgs.
        for (String url : imgList) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfo.setThumbnailUrl(url);
            infoList.add(imageInfo);
        }
        final ImageView imageViewLv = helper.getView(R.id.iv);
        // The cover uses the first raw URL, not the cut one, and is left as it is when there are
        // no images, since the image area is hidden then.
        if (mImgList.size() > 0) {
            DrawableUtil.toRidius(0, mImgList.get(0), imageViewLv, R.drawable.one_icon);
        }
        // textnum shows the raw image count, for example "4" for four images.
        helper.setText(R.id.textnum, mImgList.size() + "");
        // The preview starts at index 0 and holds every image of this work. infoList is built on
        // each bind, so each row previews only its own images.
        imageViewLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreview.getInstance()//创建对象
                        .setContext(context)//上下文
                        .setIndex(0)//第一张显示的图
                        .setFolderName("CloudImg")//保存的路径名
                        .setShowCloseButton(true)
                        .setImageInfoList(infoList).start();//设置列表图片地址
            }
        });
        List<WorksResult.DataBean.MentionUsersBean> mentionUsersBeanList = item.getMention_users();

        // The strip is hidden first and shown again only when there are mentions, so a recycled
        // row never keeps another work's strip.
        helper.getView(R.id.ll_mention).setVisibility(View.GONE);
        if (mentionUsersBeanList.size() > 0) {
            helper.getView(R.id.ll_mention).setVisibility(View.VISIBLE);
            RecyclerView mRecyclerView = helper.getView(R.id.ry_mention);
            // A new horizontal adapter is created for each bind and filled with this work's
            // mention list.
            mentionMeetTijiAp = new MentionWorkOtherTijiAp(0);
            //设置布局管理器
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(SampleApplicationLike.mInstance, RecyclerView.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
            //设置适配器
            mRecyclerView.setAdapter(mentionMeetTijiAp);
            mentionMeetTijiAp.setNewData(mentionUsersBeanList);


            if (item.isIs_myself()) {
                helper.setText(R.id.tv_tiji, " @");
                helper.setText(R.id.tv_bei_tiji, "");
            } else {
                helper.setText(R.id.tv_tiji, " @");
                helper.setText(R.id.tv_bei_tiji, "");
            }
        } else {
            helper.getView(R.id.ll_mention).setVisibility(View.GONE);
        }

    }
}
