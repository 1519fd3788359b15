/*
 * Renders collected works by choosing one of four image layouts, or a plain title, from the number
 * of image URLs in the entry. Every bind first hides all five alternatives, then the switch on the
 * image count reveals exactly one and loads its images through DrawableUtil.toRidius with 10 as
 * the first argument. Taps on any of the ten image views and on the delete control are forwarded
 * to the adapter's child-click listener, which tells them apart by view id.
 */
package cn.elleRo.my.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.MyCollectWorkResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCollectWorksAdapter extends BaseQuickAdapter<MyCollectWorkResult.DataBean, BaseViewHolder> {
    public MyCollectWorksAdapter(int layoutResId) {
        super(R.layout.item_collect_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectWorkResult.DataBean item) {
        helper.setText(R.id.work_tv_time, item.getCreate_time());
        // Hiding everything first matters because rows are recycled: without it, a row that last
        // showed four images would keep that grid visible under a new entry with one image.
        helper.getView(R.id.airport_work_cl_one).setVisibility(View.GONE);
        helper.getView(R.id.airport_work_ll).setVisibility(View.GONE);
        helper.getView(R.id.airport_work_rl).setVisibility(View.GONE);
        helper.getView(R.id.airport_work_imgll).setVisibility(View.GONE);
        helper.getView(R.id.tv_content).setVisibility(View.GONE);
        ImageView iv_one = helper.getView(R.id.airport_img_one);
        ImageView iv_21 = helper.getView(R.id.airport_work_img21);
        ImageView iv_22 = helper.getView(R.id.airport_work_img22);

        ImageView iv_31 = helper.getView(R.id.airport_work_img31);
        ImageView iv_32 = helper.getView(R.id.airport_work_img32);
        ImageView iv_33 = helper.getView(R.id.airport_work_img33);

        ImageView iv_41 = helper.getView(R.id.airport_work_img41);
        ImageView iv_42 = helper.getView(R.id.airport_work_img42);
        ImageView iv_43 = helper.getView(R.id.airport_work_img43);
        ImageView iv_44 = helper.getView(R.id.airport_work_img44);
        // The image list must be non-null, and its size alone picks the layout.
        List<String> list = item.getImgs();
        switch (list.size()) {
            // An entry with no images falls back to showing its title text.
            case 0:
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, item.getTitle());
                break;
            case 1:
                helper.getView(R.id.airport_work_cl_one).setVisibility(View.VISIBLE);
                DrawableUtil.toRidius(10, list.get(0), iv_one, R.drawable.two_icon);
                break;
            case 2:
                helper.getView(R.id.airport_work_ll).setVisibility(View.VISIBLE);
                DrawableUtil.toRidius(10, list.get(0), iv_21, R.drawable.one_icon);
                DrawableUtil.toRidius(10, list.get(1), iv_22, R.drawable.one_icon);
                break;
            // For example, three URLs show the airport_work_rl group and load in order into img31,
            // img32 and img33, the first two with two_icon and the third with one_icon.
            case 3:
                helper.getView(R.id.airport_work_rl).setVisibility(View.VISIBLE);
                DrawableUtil.toRidius(10, list.get(0), iv_31, R.drawable.two_icon);
                DrawableUtil.toRidius(10, list.get(1), iv_32, R.drawable.two_icon);
                DrawableUtil.toRidius(10, list.get(2), iv_33, R.drawable.one_icon);
                break;
            case 4:
                helper.getView(R.id.airport_work_imgll).setVisibility(View.VISIBLE);
                DrawableUtil.toRidius(10, list.get(0), iv_41, R.drawable.two_icon);
                DrawableUtil.toRidius(10, list.get(1), iv_42, R.drawable.two_icon);
                DrawableUtil.toRidius(10, list.get(2), iv_43, R.drawable.two_icon);
                DrawableUtil.toRidius(10, list.get(3), iv_44, R.drawable.two_icon);
                break;
            // Five or more images get the same title-only display as zero, so none of that entry's
            // images are shown.
            default:
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, item.getTitle());
                break;
        }
        // All ten image ids are registered on every bind whatever the count; hidden views cannot
        // be tapped, so only ids from the visible group ever reach the listener.
        helper.addOnClickListener(R.id.airport_img_one);
        helper.addOnClickListener(R.id.airport_work_img21);
        helper.addOnClickListener(R.id.airport_work_img22);
        helper.addOnClickListener(R.id.airport_work_img31);
        helper.addOnClickListener(R.id.airport_work_img32);
        helper.addOnClickListener(R.id.airport_work_img33);
        helper.addOnClickListener(R.id.airport_work_img41);
        helper.addOnClickListener(R.id.airport_work_img42);
        helper.addOnClickListener(R.id.airport_work_img43);
        helper.addOnClickListener(R.id.airport_work_img44);
        helper.addOnClickListener(R.id.delete);
    }
}
