/*
 * Renders the entries of one ranking category into item_search_child_rank and makes each row open
 * a detail screen. childType, set through setChildType, picks both the fields shown and the tap
 * target. Type 1 shows a rounded cover, name, guest count and active value, and opens
 * CloudDesActivity with getMeeting_id under "mettid". Types 5 and 7 show an avatar and nickname,
 * and open OtherNewUserActivity with the type extra "2" or "1".
 */
package cn.elleRo.search.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.search.result.SearchRankingResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchRankChildAp extends BaseQuickAdapter<SearchRankingResult.DataBean.CateBean.CateDataBean, BaseViewHolder> {
    /**
     * Defaults to 0, which matches no case at bind time or tap time, so the row stays unfilled and
     * taps do nothing.
     */
    private int childType;

    public void setChildType(int childType) {
        this.childType = childType;
    }

    public SearchRankChildAp(int layoutResId) {
        super(R.layout.item_search_child_rank);
    }

    /**
     * Shared by all rows. Each tap builds a new Intent and overwrites this field, which is used
     * only inside the click handler.
     */
    private Intent intent;

    @Override
    protected void convert(BaseViewHolder helper, final SearchRankingResult.DataBean.CateBean.CateDataBean item) {
        final ImageView imageView = helper.getView(R.id.head);
        RelativeLayout relativeLayout = helper.getView(R.id.rl);

        switch (childType) {
            case 1:
                DrawableUtil.toRidius(15, item.getCover_img(), imageView, R.drawable.one_icon);
                // A name longer than seven characters keeps its first seven plus "...". A name of
                // exactly seven is shown whole.
                helper.setText(R.id.tv_name, item.getName().length() > 7 ? item.getName().substring(0, 7) + "..." : item.getName());
                helper.setText(R.id.tv_cate_name, item.getGuest_num() + "人对话");
                helper.setText(R.id.tv_num, "" + item.getNumber());
                helper.setText(R.id.tv_popularity, item.getActive_value() + "人气");

                break;
            case 5:
                DrawableUtil.loadCircleMore(item.getHead_img(), imageView, "#ffffff");
                helper.setText(R.id.tv_name, item.getNickname().length() > 7 ? item.getNickname().substring(0, 7) + "..." : item.getNickname());
                LogUtils.log888(item.getId_name().length() + "daixiaoxdaoxiao  ");
                // The id name must be non-null, and an empty one hides tv_cate_name. With eight or
                // more characters it keeps the first six plus "...", so "abcdefgh" becomes
                // "abcdef...".
                if (item.getId_name().length() > 0) {
                    helper.getView(R.id.tv_cate_name).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_cate_name, item.getId_name().length() > 7 ? item.getId_name().substring(0, 6) + "..." : item.getId_name());
                } else {
                    helper.getView(R.id.tv_cate_name).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_num, "" + item.getNumber());
                helper.setText(R.id.tv_popularity, item.getEffet_val() + "人气");
            case 7:
                DrawableUtil.loadCircleMore(item.getHead_img(), imageView, "#ffffff");
                helper.setText(R.id.tv_name, item.getNickname().length() > 7 ? item.getNickname().substring(0, 7) + "..." : item.getNickname());
                LogUtils.log888(item.getId_name().length() + "daixiaoxdaoxiao  ");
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

        // The handler switches on the childType field when the row is tapped, not when it binds. A
        // setChildType call after binding therefore changes where rows already on screen lead,
        // even though their content was drawn for the old type.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (childType) {
                    case 1:
                        intent = new Intent(SampleApplicationLike.mInstance, CloudDesActivity.class);
                        intent.putExtra("mettid", item.getMeeting_id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SampleApplicationLike.mInstance.startActivity(intent);
                        break;
                    case 5:
                    case 7:
                        intent = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUid());
                        // Type 5 sends "2" and type 7 sends "1", the same values NatureBandAdapter
                        // and NatureNetSearchAdapter send.
                        intent.putExtra("type", childType == 5 ? "2" : "1");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SampleApplicationLike.mInstance.startActivity(intent);
                        break;
                }
            }
        });
    }
}
