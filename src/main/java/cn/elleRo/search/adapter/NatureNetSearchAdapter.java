/*
 * Binds one user into item_search_one in the same way as NatureBandAdapter. It also shows a sex
 * icon and the work description in previous_position. A tap opens OtherNewUserActivity with the
 * type extra "1". NatureNetWorkAdapter uses it as the inner adapter of each category row's
 * three-column grid.
 */
package cn.elleRo.search.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.search.result.AttributeUserResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NatureNetSearchAdapter extends BaseQuickAdapter<AttributeUserResult.DataBean, BaseViewHolder> {
    /**
     * Holds only the label text of the row being bound, and each convert call overwrites it.
     */
    private String state;

    public NatureNetSearchAdapter(int layoutResId) {
        super(R.layout.item_search_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttributeUserResult.DataBean item) {
        final ImageView head = helper.getView(R.id.head);
        ImageView sex = helper.getView(R.id.sex);
        //网名
        helper.setText(R.id.name, item.getNickname());

        ImageView ivonline = helper.getView(R.id.iv_online);
        // The status must be non-null, because switching on a null String throws
        // NullPointerException. Each of the four known strings selects its own icon, and the empty
        // string and any unknown value both show online_kong.
        switch (item.getOnline_status()) {
            case "在线":
                ivonline.setImageResource(R.drawable.online_icon);
                break;
            case "本周活跃":
                ivonline.setImageResource(R.drawable.online_week);
                break;
            case "本月活跃":
                ivonline.setImageResource(R.drawable.online_month);
                break;
            case "刚刚活跃":
                ivonline.setImageResource(R.drawable.online_just);
                break;
            case "":
                ivonline.setImageResource(R.drawable.online_kong);
                break;
            default:
                ivonline.setImageResource(R.drawable.online_kong);
                break;

        }
        // Only the exact string "1" selects mutu_man, and any other value, including an empty one,
        // shows mutu_wom. getSex must be non-null because equals is called on it.
        if (item.getSex().equals("1")) {
            sex.setImageResource(R.drawable.mutu_man);
        } else {
            sex.setImageResource(R.drawable.mutu_wom);
        }
        //头像

        DrawableUtil.loadCircleWrite(item.getHead_img(), head);
        //标签
        TextView tvlag = helper.getView(R.id.tv_lag);
        // isEmpty is called on the label itself rather than through TextUtils, so the label must
        // be non-null here, and an empty label hides tv_lag.
        if (item.getLabel().isEmpty()) {
            tvlag.setVisibility(View.GONE);
        } else {
            state = item.getLabel();
            // A label of seven or more characters keeps six plus "...", so "abcdefgh" shows as
            // "abcdef...". Line breaks are stripped after the cut, so they use up part of the six.
            if (state.length() > 6) {
                state = state.substring(0, 6) + "...";
            }
            tvlag.setVisibility(View.VISIBLE);
            state = state.replaceAll("\r|\n", "");
            helper.setText(R.id.tv_lag, state);
        }
        //描述
        helper.setText(R.id.tv_ac, item.getDesc());

        // A null or empty work description leaves previous_position empty.
        helper.setText(R.id.previous_position, "");
        if (item.getWork_desc() != null) {
            if (item.getWork_desc().length() != 0) {
                helper.setText(R.id.previous_position, item.getWork_desc());
            }
        }
        LinearLayout linearLayout = helper.getView(R.id.ll_all);
        // The listener is replaced on every bind, so a recycled row opens the user it shows now.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                intent.putExtra("uid", item.getUid());
                // This adapter sends the type extra "1", where NatureBandAdapter sends "2". Both
                // send it as a String extra.
                intent.putExtra("type", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
            }
        });
    }

}
