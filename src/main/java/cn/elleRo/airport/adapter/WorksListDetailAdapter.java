/*
 * Binds one post per row as a detail card: a horizontally paged image strip, author avatar and
 * name, collect and comment counts, a numbered tag and a collect icon. The image URLs are trimmed
 * into ImageInfo entries, and a click reported by the strip's ImgRecyAdapter can open ImagePreview
 * on them. setContext must be called before such a tap because the preview is started with that
 * field. Collect, comment and avatar taps go to the host through the child click listener.
 */
package cn.elleRo.airport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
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

public class WorksListDetailAdapter extends BaseQuickAdapter<WorksResult.DataBean, BaseViewHolder> {

    /**
     * Null until setContext is called; read only when the preview opens.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public WorksListDetailAdapter(int i) {
        super(R.layout.work_list_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorksResult.DataBean item) {

        List<String> imgs = item.getImgs();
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

        final List<ImageInfo> imageInfoList = new ArrayList<>();
        for (String url : temp) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(url);
            imageInfo.setThumbnailUrl(url);
            imageInfoList.add(imageInfo);
        }
        RecyclerView recy_works = holder.getView(R.id.recy_works);

        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, which a recycled row keeps from its previous bind; clearing it first
        // lets a new helper attach every time. The helper snaps one image per fling.
        recy_works.setOnFlingListener(null);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recy_works);

        // A new layout manager and ImgRecyAdapter are built on each bind, so the strip starts at
        // the first image and holds only this row's images.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SampleApplicationLike.mInstance);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_works.setLayoutManager(linearLayoutManager);
        ImgRecyAdapter imgRecyAdapter = new ImgRecyAdapter(SampleApplicationLike.mInstance);
        // The strip receives imgs as given, while the preview uses the trimmed list.
        imgRecyAdapter.addList(imgs);
        recy_works.setAdapter(imgRecyAdapter);


        imgRecyAdapter.setOnItemClickListener(new ImgRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int type, View view, int pos) {
                switch (type) {
                    // Only type -11 opens the preview. It starts at the tapped image, pos.
                    case -11:
                        ImagePreview.getInstance()
                                .setContext(context)
                                .setIndex(pos)
                                .setFolderName("recruitImg")
                                .setShowCloseButton(true)
                                .setImageInfoList(imageInfoList)
                                .start();
                        break;
                }

            }
        });

        holder.setText(R.id.name, item.getName());

        ImageView imageView = holder.getView(R.id.head_img);
        DrawableUtil.toRidius(100, item.getHead_img(), imageView, R.drawable.one_icon);
        holder.setText(R.id.tv_collect, item.getNew_collect_num());
        holder.setText(R.id.airport_work_tv_msg, item.getEvalu_num());

        ImageView image = holder.getView(R.id.img_collect);


        // Numbers rows from 1 by layout position: the first row shows "1", the fifth "5".
        holder.setText(R.id.tv_tags, "" + (holder.getLayoutPosition() + 1));
        holder.getView(R.id.tv_tags).setBackgroundResource(R.drawable.air_black_c);


        // Collect state swaps the image source between works_keeps and works_keep; the adapter
        // never changes the bean, so the host must update it and rebind for a tap to show.
        if (item.isIs_collect()) {
            image.setImageResource(R.drawable.works_keeps);
        } else {
            image.setImageResource(R.drawable.works_keep);
        }

        ImageView tv = holder.getView(R.id.work_tv_img);

        // The comment icon loads the local works_pl drawable, with the same resource as the error
        // fallback.
        GlideApp.with(SampleApplicationLike.mInstance).load(R.drawable.works_pl).error(R.drawable.works_pl).into(tv);
        holder.addOnClickListener(R.id.img_collect);
        holder.addOnClickListener(R.id.work_tv_img);
        holder.addOnClickListener(R.id.head_img);
    }
}
