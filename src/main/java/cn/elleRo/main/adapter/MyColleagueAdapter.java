/*
 * Shows colleagues with round head images and names, and switches between a view mode and an edit
 * mode that shows delete buttons on rows. The host calls setEditMode to change modes, and convert
 * then sets the tv_mark and delete visibility from the mode and the row position. The first row
 * always shows tv_mark and never shows delete.
 */
package cn.elleRo.main.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.main.result.ColleagueResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyColleagueAdapter extends BaseQuickAdapter<ColleagueResult.DataBean.MyColleagueBean, BaseViewHolder> {

    /**
     * Value of mEditMode that means view mode; any other value is treated as edit mode.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    int mEditMode = MYLIVE_MODE_CHECK;//是否为编辑状态
    public MyColleagueAdapter(int layoutResId) {
        super(R.layout.colleague_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColleagueResult.DataBean.MyColleagueBean item) {
        ImageView head = helper.getView(R.id.colleague_img);
        DrawableUtil.toRidius(100, item.getHead_img(), head, R.drawable.one_icon);
        helper.setText(R.id.colleague_name, item.getName());
        helper.addOnClickListener(R.id.colleague_rl);
        helper.addOnClickListener(R.id.delete);

        // For example, with three rows, row 0 shows tv_mark, and rows 1 and 2 hide it with
        // INVISIBLE, which keeps their space.
        int position = helper.getLayoutPosition();
        if (position == 0) {
            helper.getView(R.id.tv_mark).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_mark).setVisibility(View.INVISIBLE);
        }

        if (mEditMode == MYLIVE_MODE_CHECK) {
            helper.getView(R.id.delete).setVisibility(View.GONE);
        } else {
            if(position == 0){
                helper.getView(R.id.delete).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.delete).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * notifyDataSetChanged rebinds the visible rows so they pick up the new mode at once, not only
     * when they are bound again.
     */
    public void setEditMode(int editMode) {
        this.mEditMode = editMode;
        notifyDataSetChanged();
    }
}
