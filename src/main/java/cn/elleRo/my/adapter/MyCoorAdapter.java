/*
 * Lists the user's demands with budget, name and a status icon. For type "2" it also adds a delete
 * button and a red notice, depending on status and payment. The type comes from setType and is
 * shared by all rows, so it must be set before any row with status "0", "2" or "3" binds. Taps on
 * delete, detail and the whole row go to the adapter's child-click callback.
 */
package cn.elleRo.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.airport.result.MyCoorResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCoorAdapter extends BaseQuickAdapter<MyCoorResult.DataBean, BaseViewHolder> {
    public MyCoorAdapter(int layoutResId) {
        super(R.layout.item_my_coor);
    }
    private String type;

    public void setType(String type) {
        this.type = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, MyCoorResult.DataBean item) {
        ImageView iv_type = helper.getView(R.id.img_state);
        helper.setText(R.id.coor_money, "￥" + item.getBudget_amount());//金额
        TextView tv_delete = helper.getView(R.id.tv_delete_coor);
        TextView tv_red = helper.getView(R.id.red_tv);
        // Both extras are hidden first, so each status case only shows what it needs and recycled
        // rows don't keep extras from an earlier status.
        tv_delete.setVisibility(View.GONE);
        tv_red.setVisibility(View.GONE);
        helper.setText(R.id.coor_name, item.getName());//名称
        // Statuses "2" and "4" share the completed icon, but only "2" with type "2" also shows
        // delete and the bonus reminder text. A status outside "0" to "4" leaves the icon as it
        // was.
        switch (item.getStatus()) {//需求状态
            case "0":
                iv_type.setImageResource(R.drawable.processing_icon);
                if (type.equals("2")){
                    // With type "2", an unpaid demand ("0") shows the red notice, and any other
                    // pay status hides it.
                    if (item.getPay_status().equals("0")){//0未支付 1已支付
                        tv_red.setVisibility(View.VISIBLE);
                    }else {
                        tv_red.setVisibility(View.GONE);
                    }

                }
                break;
            case "1":
                iv_type.setImageResource(R.drawable.watting_icon);
                break;
            case "2":
                iv_type.setImageResource(R.drawable.completed_icon);
                if (type.equals("2")){
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_red.setVisibility(View.VISIBLE);
                    tv_red.setText("请尽快完成奖金发放");
                }
                break;
            case "3":
                iv_type.setImageResource(R.drawable.expired_icon);
                if (type.equals("2")){
                    tv_delete.setVisibility(View.VISIBLE);
                }
                break;
            case "4":
                iv_type.setImageResource(R.drawable.completed_icon);
                break;
        }
        helper.addOnClickListener(R.id.tv_delete_coor);//删除按钮
        helper.addOnClickListener(R.id.tv_detail);//查看需求按钮
        helper.addOnClickListener(R.id.ll_all);//item布局
    }
}
