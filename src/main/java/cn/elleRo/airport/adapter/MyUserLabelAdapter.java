/*
 * Lists the user's own labels, with a delete icon shown only outside check mode. setEditMode
 * switches the mode for the whole list and rebinds every row. Taps on the icon and on the label go
 * to the child-click callback.
 */
package cn.elleRo.airport.adapter;

import android.view.View;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetMylabelResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyUserLabelAdapter extends BaseQuickAdapter<GetMylabelResult.DataBean, BaseViewHolder> {
    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * Current mode: 0 (check) hides every delete icon, and any other value shows them.
     */
    int mEditMode = MYLIVE_MODE_CHECK;

    public MyUserLabelAdapter(int mListStyle) {
        super(R.layout.item_user_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetMylabelResult.DataBean item) {

        helper.setText(R.id.tv_user_label, item.getName());
        if (mEditMode == MYLIVE_MODE_CHECK) {
            helper.getView(R.id.iv_label_delete).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_label_delete).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_label_delete);
        helper.addOnClickListener(R.id.ll_user_label);
    }
    /**
     * notifyDataSetChanged is needed because convert reads mEditMode only when a row is bound, so
     * rows already on screen would not change otherwise.
     */
    public void setEditMode(int mEditMode) {
        this.mEditMode = mEditMode;
        notifyDataSetChanged();
    }
}
