/*
 * Fills each page of a banner carousel with a meeting's cover, start time, title, and a label made
 * of the category and guest count, and forwards cover taps to a callback. The banner library
 * inflates the single layout from getLayoutId and then calls bindData for each page.
 */
package cn.elleRo.cloudmeet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.result.HeadMeetResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.OnItemFun2;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class CloudMeetingBannerAdapter extends BaseBannerAdapter<HeadMeetResult.DataBean.CommendMeetingsBean> {


    /**
     * Must be set before any cover is tapped, because the click handler calls it directly.
     */
    private OnItemFun2<HeadMeetResult.DataBean.CommendMeetingsBean,Integer> onItemFun2;

    public void setOnItemFun2(OnItemFun2<HeadMeetResult.DataBean.CommendMeetingsBean, Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }

    @Override
    protected void bindData(BaseViewHolder<HeadMeetResult.DataBean.CommendMeetingsBean> holder, final HeadMeetResult.DataBean.CommendMeetingsBean data, final int position, int pageSize) {
        ImageView iv=holder.findViewById(R.id.one_img_cus);
        DrawableUtil.toRidius(0,data.getCover_img(),iv, R.drawable.one_icon);

        TextView tv_name=holder.findViewById(R.id.tv_name);
        TextView tv_title=holder.findViewById(R.id.tv_title);
        TextView tv_labels=holder.findViewById(R.id.tv_labels);
        TextView tv_lb=holder.findViewById(R.id.tv_lb);
        tv_name.setText(data.getStart_time());
        tv_title.setText(data.getName());
        // For guest count "2" and category "Design", the label becomes "#Design " followed by the
        // two-person string. Values other than 1, 2, 4 and 6 leave the label unchanged, and a null
        // count throws in the switch.
        switch (data.getGuest_num()) {
            case "1":
                tv_labels.setText("#"+data.getCate_name()+" "+ SampleApplicationLike.mInstance.getString(R.string.one_person));
                break;
            case "2":
                tv_labels.setText("#"+data.getCate_name()+" "+ SampleApplicationLike.mInstance.getString(R.string.two_person));
                break;
            case "4":
                tv_labels.setText("#"+data.getCate_name()+" "+  SampleApplicationLike.mInstance.getString(R.string.four_person));
                break;
            case "6":
                tv_labels.setText("#"+data.getCate_name()+" "+  SampleApplicationLike.mInstance.getString(R.string.six_person));
                break;
        }

        // Only the cover image is clickable, and the callback receives the bound meeting and its
        // page position.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemFun2.click(data,position);
            }
        });
    }

    /**
     * Every view type uses this one layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_cloud;
    }

}
