/*
 * Binds each city-label entry into a card row with the label, localized activity and follower
 * counts, and a project count. It registers the card for child clicks, so taps reach the owning
 * list's child-click listener.
 */
package cn.elleRo.airport.adapter;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.result.GetCityResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityTitleAdapter extends BaseQuickAdapter<GetCityResult.DataBean, BaseViewHolder> {
    public CityTitleAdapter(int layoutResId) {
        super(R.layout.item_city_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCityResult.DataBean item) {
        // The label and name views both get the same '#'-prefixed text, so a label "Paris" shows
        // "#Paris" in each.
        helper.setText(R.id.tv_city_label, "#" + item.getLabel_name());
        helper.setText(R.id.tv_city_name, "#" + item.getLabel_name());
        // A count is joined directly to the string resource, so an active count of 12 shows "12"
        // followed by the resource text.
        helper.setText(R.id.tv_circle_active, item.getActive_num() +
                SampleApplicationLike.mInstance.getString(R.string.friend_active));
        helper.setText(R.id.tv_fr_at, item.getCom_people_num() +
                SampleApplicationLike.mInstance.getString(R.string.friend_follow));
        helper.setText(R.id.tv_dynamic, item.getNum() +"项目");

        helper.addOnClickListener(R.id.card);
    }
}
