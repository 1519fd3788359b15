/*
 * Binds comment rows with a rounded avatar, name, reply-aware content, time and a delete control
 * shown only for the viewer's own comments. A parent id of "0" means a top-level comment; any
 * other value renders the text as a reply to the parent's name. Taps on the avatar, the delete
 * control and the content area go to the adapter's child-click listener, keyed by view id.
 */
package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.AllViewEvaluResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DesignComAdapter extends BaseQuickAdapter<AllViewEvaluResult.DataBean, BaseViewHolder> {
    public DesignComAdapter( int layoutResId) {
        super(R.layout.comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllViewEvaluResult.DataBean item) {
        ImageView iv_head = helper.getView(R.id.evalu_img_head);
        // Radius 600 with one_icon as the fallback image.
        DrawableUtil.toRidius(600, item.getHead_img(), iv_head, R.drawable.one_icon);

        // Concatenating "" prints a null name as "null" rather than passing null.
        helper.setText(R.id.evalu_tv_name, item.getName() + "");
        // A null parent id throws here, because equals is called on it.
        if (item.getP_id().equals("0")) {
            helper.setText(R.id.evalu_tv_content, item.getContent() + "");
        } else {
            String hintStr = "@" + item.getP_name();
            SpannableStringBuilder builder = new SpannableStringBuilder(hintStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#669FE1"));//设置颜色
            // Only "@name" is colored. The later insert at index 0 moves the span along with that
            // text, and the exclusive flags keep the appended ":" and content in the default
            // color, so name X with content "ok" gives prefix + "@X:ok".
            builder.setSpan(colorSpan, 0, hintStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //实现文本追加内容
            builder.insert(0, "回复"); //在SpannableStringBuilder最前面插入数据
            builder.append(":").append(item.getContent());
            helper.setText(R.id.evalu_tv_content, builder);
        }
        helper.setText(R.id.evalu_tv_time, item.getCreate_time() + "");
        // Both branches set visibility so a recycled row does not keep the delete control from a
        // previous item.
        if (item.isIs_myself()) {
            helper.getView(R.id.evalu_tv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.evalu_tv_delete).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.evalu_img_head);
        helper.addOnClickListener(R.id.evalu_tv_delete);
        helper.addOnClickListener(R.id.rl_content);

    }
}
