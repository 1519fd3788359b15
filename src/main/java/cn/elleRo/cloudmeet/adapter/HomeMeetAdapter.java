/*
 * Binds each home-page meeting to a cover image, title, start time and a category label that
 * includes a guest-count phrase. The rl view carries the tap, reported through the adapter's
 * child-click callback with the row's position.
 */
package cn.elleRo.cloudmeet.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeMeetAdapter extends BaseQuickAdapter<HomeMeetResult.DataBean, BaseViewHolder> {

    public HomeMeetAdapter(int layoutResId) {
        super(R.layout.home_meet_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMeetResult.DataBean item) {
        ImageView img_cover = holder.getView(R.id.cover_img);

        DrawableUtil.toRidius(0,item.getCover_img(),img_cover,R.drawable.one_icon);

        holder.setText(R.id.text_title,item.getName());

        // The start time is shown as the text the record holds; no formatting is applied here.
        holder.setText(R.id.tv_time,item.getStart_time());

        holder.addOnClickListener(R.id.rl);

        // The label joins "# ", the category name and a phrase for the guest count; for example,
        // guest_num "4" gives "# " + category + " " + the four_person string. Only "1", "2", "4"
        // and "6" are matched; null or any other value sets no label text.
        if(item.getGuest_num()!=null){
            switch (item.getGuest_num()){
                case "1":
                    holder.setText(R.id.tv_label,"# "+item.getCate_name()+" "+SampleApplicationLike.mInstance.getString(R.string.one_person));

                    break;
                case "2":
                    holder.setText(R.id.tv_label,"# "+item.getCate_name()+" "+SampleApplicationLike.mInstance.getString(R.string.two_person));

                    break;
                case "4":
                    holder.setText(R.id.tv_label,"# "+item.getCate_name()+" "+SampleApplicationLike.mInstance.getString(R.string.four_person));

                    break;
                case "6":
                    holder.setText(R.id.tv_label,"# "+item.getCate_name()+" "+SampleApplicationLike.mInstance.getString(R.string.six_person));

                    break;
            }

        }

    }
}
