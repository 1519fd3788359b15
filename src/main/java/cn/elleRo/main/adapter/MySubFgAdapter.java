/*
 * Lists users from MySubResult in the item_follow_funs layout with a nickname and a round head
 * image. The layout's bt_follow button is hidden on every row. Taps anywhere on the ll_all_user
 * row reach the child click listener.
 */
package cn.elleRo.main.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.MySubResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MySubFgAdapter extends BaseQuickAdapter<MySubResult.DataBean, BaseViewHolder> {

    public MySubFgAdapter(int layoutResId) {
        super(R.layout.item_follow_funs);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySubResult.DataBean item) {
        helper.setText(R.id.user_name, item.getNickname());
        ImageView head = helper.getView(R.id.user_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), head);

        // The shared layout has a follow button that this list does not show, so it is set to GONE
        // and takes no space.
        helper.getView(R.id.bt_follow).setVisibility(View.GONE);

        helper.addOnClickListener(R.id.ll_all_user);
    }
}
