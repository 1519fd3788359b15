/*
 * Binds one user into an item_search_one row: nickname, circular avatar, an optional shortened
 * label, the description and an activity-status icon, while the sex icon stays hidden. Tapping the
 * row's ll_all container opens OtherNewUserActivity for that user's uid with the type extra "2".
 * NatureComAdapter creates one of these for each category row and passes it that category's users.
 */
package cn.elleRo.search.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.search.result.AttributeUserResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NatureBandAdapter extends BaseQuickAdapter<AttributeUserResult.DataBean, BaseViewHolder> {
    /**
     * Holds the label text only while the current row is being bound, and each convert call
     * overwrites it, so no row's text stays here.
     */
    private String state;

    /**
     * The row layout is fixed to item_search_one whatever value is passed in.
     */
    public NatureBandAdapter(int layoutResId) {
        super(R.layout.item_search_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttributeUserResult.DataBean item) {
        final ImageView head = helper.getView(R.id.head);
        ImageView sex = helper.getView(R.id.sex);
        //网名
        helper.setText(R.id.name, item.getNickname());
        sex.setVisibility(View.GONE);
        //头像

        DrawableUtil.loadCircleWrite(item.getHead_img(), head);
        //标签
        TextView tvlag = helper.getView(R.id.tv_lag);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the label view.
        if (TextUtils.isEmpty(item.getLabel())) {
            tvlag.setVisibility(View.GONE);
        } else {
            state = item.getLabel();
            // A label longer than six characters keeps its first six plus "...", so "abcdefgh"
            // becomes "abcdef...". Line breaks are removed only after this, so they count toward
            // the six: "ab\ncdefg" becomes "ab\ncde..." and then "abcde...".
            if (state.length() > 6) {
                state = state.substring(0, 6) + "...";
            }
            tvlag.setVisibility(View.VISIBLE);
            state = state.replaceAll("\r|\n", "");
            helper.setText(R.id.tv_lag, state);
        }
        //描述
        helper.setText(R.id.tv_ac, item.getDesc());

        LinearLayout linearLayout = helper.getView(R.id.ll_all);
        // A new listener replaces the old one each time a recycled row is bound, so a tap always
        // carries the uid of the item shown now.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log888("itid" + item.getUid());
                Intent intent = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                intent.putExtra("uid", item.getUid());
                intent.putExtra("type", "2");
                // The start goes through SampleApplicationLike.mInstance rather than the row's
                // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK when an activity is
                // started from a Context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
            }
        });
        ImageView imageView = helper.getView(R.id.iv_online);
        // The status must not be null, because a switch on a null String throws
        // NullPointerException. Each of the four known status strings picks its own icon, and both
        // the empty string and any other value fall to online_kong.
        switch (item.getOnline_status()) {
            case "在线":
                imageView.setImageResource(R.drawable.online_icon);
                break;
            case "本周活跃":
                imageView.setImageResource(R.drawable.online_week);
                break;
            case "本月活跃":
                imageView.setImageResource(R.drawable.online_month);
                break;
            case "刚刚活跃":
                imageView.setImageResource(R.drawable.online_just);
                break;
            case "":
                imageView.setImageResource(R.drawable.online_kong);
                break;
            default:
                imageView.setImageResource(R.drawable.online_kong);
                break;

        }
    }

}
