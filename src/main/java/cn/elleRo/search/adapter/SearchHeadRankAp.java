/*
 * Renders SearchRankingResult leaderboard entries into item_search_child_rank and chooses the
 * fields by headType. Type 1 shows a rounded cover, name, guest count and active value. Types 5
 * and 7 show a circular avatar, nickname, optional id name and effet value. Taps on the rl
 * container go to the child-click listener the caller sets, and setHeadType should be called
 * before any data binds.
 */
package cn.elleRo.search.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.search.result.SearchRankingResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchHeadRankAp extends BaseQuickAdapter<SearchRankingResult.DataBean.TotalBean, BaseViewHolder> {
    /**
     * Defaults to 0, which matches no case. Rows then get only the click registration and keep
     * whatever text the recycled view held.
     */
    private int headType;

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public SearchHeadRankAp(int layoutResId) {
        super(R.layout.item_search_child_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRankingResult.DataBean.TotalBean item) {
        final ImageView imageView = helper.getView(R.id.head);
        switch (headType) {
            case 1:
                DrawableUtil.toRidius(15, item.getCover_img(), imageView, R.drawable.one_icon);
                // A name longer than seven characters keeps its first seven plus "...", so a
                // nine-character name shows seven characters followed by "...".
                helper.setText(R.id.tv_name, item.getName().length() > 7 ? item.getName().substring(0, 7) + "..." : item.getName());
                helper.setText(R.id.tv_cate_name, item.getGuest_num() + "人对话");
                helper.setText(R.id.tv_num, "" + item.getNumber());
                helper.setText(R.id.tv_popularity, item.getActive_value() + "人气");
                break;
            case 5:
                DrawableUtil.loadCircleMore(item.getHead_img(), imageView, "#ffffff");
                helper.setText(R.id.tv_name, item.getNickname().length() > 7 ? item.getNickname().substring(0, 7) + "..." : item.getNickname());
                // The id name must be non-null, and an empty one hides tv_cate_name. An id name of
                // eight or more characters shows its first six plus "...", while one of exactly
                // seven characters is shown whole.
                if (item.getId_name().length() > 0) {
                    helper.getView(R.id.tv_cate_name).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_cate_name, item.getId_name().length() > 7 ? item.getId_name().substring(0, 6) + "..." : item.getId_name());
                } else {
                    helper.getView(R.id.tv_cate_name).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_num, "" + item.getNumber());
                helper.setText(R.id.tv_popularity, item.getEffet_val() + "人气");
                break;
            // Type 7 fills the row exactly as type 5 does, from the same fields.
            case 7:
                DrawableUtil.loadCircleMore(item.getHead_img(), imageView, "#ffffff");
                helper.setText(R.id.tv_name, item.getNickname().length() > 7 ? item.getNickname().substring(0, 7) + "..." : item.getNickname());
                if (item.getId_name().length() > 0) {
                    helper.getView(R.id.tv_cate_name).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_cate_name, item.getId_name().length() > 7 ? item.getId_name().substring(0, 6) + "..." : item.getId_name());
                } else {
                    helper.getView(R.id.tv_cate_name).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_num, "" + item.getNumber());
                helper.setText(R.id.tv_popularity, item.getEffet_val() + "人气");
                break;
        }
        // This is registered after the switch, so every headType, including unmatched ones,
        // reports taps on rl.
        helper.addOnClickListener(R.id.rl);


    }
}
