/*
 * Binds EffectUserResult.DataBean rows into mention_item views for a BaseQuickAdapter list:
 * avatar, nickname, an action button and an optional company name. The owner sets two flags
 * through setters before binding, guanliantiji and isHomePage. Those flags, together with each
 * item's own flags, decide how the button reads. Taps on the button and on the card are registered
 * as child clicks, so the owning screen does the actual mention work.
 */
package cn.elleRo.mention;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MentionAdapter extends BaseQuickAdapter<EffectUserResult.DataBean, BaseViewHolder> {
    /**
     * Read only when guanliantiji is 0; true makes the button follow is_cooperate instead of
     * is_mention.
     */
    private boolean isHomePage = false;

    /**
     * Zero picks labels from string resources; any other value picks the fixed "已提及"/"提及" labels,
     * driven by is_mention.
     */
    private int guanliantiji;
    /**
     * The company name row shows only when this equals 1; it starts at 0 and changes only through
     * setType.
     */
    private int type;

    public MentionAdapter(int type) {
        super(R.layout.mention_item);

    }

    public void setHomePage(boolean homePage) {
        isHomePage = homePage;
    }

    public void setGuanliantiji(int guanliantiji) {
        this.guanliantiji = guanliantiji;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EffectUserResult.DataBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        DrawableUtil.loadCircleMore(item.getHead_img(), ivHead, "#343131");
        helper.setText(R.id.tv_name, item.getNickname());
        TextView tvAttention = helper.getView(R.id.tv_attention);
        // Every branch sets text, colour and background together, so a recycled view never keeps
        // the previous row's look. Example: guanliantiji 0, isHomePage true and is_cooperate false
        // give the mention label in white on blue_circle_bg.
        if (guanliantiji == 0) {
            if (isHomePage) {
                if (item.isIs_cooperate()) {
                    helper.setText(R.id.tv_attention, SampleApplicationLike.mInstance.getString(R.string.cancel_mention));
                    tvAttention.setTextColor(Color.parseColor("#737373"));
                    tvAttention.setBackgroundResource(R.drawable.gg_circle_bg);
                } else {
                    helper.setText(R.id.tv_attention, SampleApplicationLike.mInstance.getString(R.string.mention));
                    tvAttention.setTextColor(Color.parseColor("#ffffff"));
                    tvAttention.setBackgroundResource(R.drawable.blue_circle_bg);
                }
            } else {
                if (item.isIs_mention()) {
                    helper.setText(R.id.tv_attention, SampleApplicationLike.mInstance.getString(R.string.cancel_mention));
                    tvAttention.setTextColor(Color.parseColor("#737373"));
                    tvAttention.setBackgroundResource(R.drawable.gg_circle_bg);
                } else {
                    helper.setText(R.id.tv_attention, SampleApplicationLike.mInstance.getString(R.string.mention));
                    tvAttention.setTextColor(Color.parseColor("#ffffff"));
                    tvAttention.setBackgroundResource(R.drawable.blue_circle_bg);
                }

            }
        } else {
            if (item.isIs_mention()) {
                helper.setText(R.id.tv_attention, "已提及");
                tvAttention.setTextColor(Color.parseColor("#737373"));
                tvAttention.setBackgroundResource(R.drawable.gg_circle_bg);
            } else {
                helper.setText(R.id.tv_attention, "提及");
                tvAttention.setTextColor(Color.parseColor("#ffffff"));
                tvAttention.setBackgroundResource(R.drawable.blue_circle_bg);
            }

        }

        // Child click ids let the adapter's item-child click listener tell a button tap from a
        // card tap.
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.card_title);

        if (type == 1) {
            helper.getView(R.id.company_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.company_name, item.getCompany_name());
        } else {
            helper.getView(R.id.company_name).setVisibility(View.GONE);

        }
    }
}
