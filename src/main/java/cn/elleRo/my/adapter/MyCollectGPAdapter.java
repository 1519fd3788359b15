/*
 * Shows collected posts, each row with name, job title, rounded avatar, time and a recommended
 * badge. Taps on the attachment button go to the adapter's child-click callback.
 */
package cn.elleRo.my.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.my.result.MyCollectpostResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCollectGPAdapter extends BaseQuickAdapter<MyCollectpostResult.DataBeanX.DataBean, BaseViewHolder> {
    public MyCollectGPAdapter(int layoutResId) {
        super(R.layout.item_gp_collect);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyCollectpostResult.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_name,item.getName());//名字
        helper.setText(R.id.tv_work,item.getJob_name());//职位
        ImageView iv=helper.getView(R.id.head_img);
        DrawableUtil.toRidius(10,item.getHead_img(), iv, R.drawable.one_icon);//头像圆角度
        helper.setText(R.id.time,item.getCreate_time());//时间
        // Only "0" hides the badge, and any other value, such as "1", shows it. is_recommend must
        // be non-null.
        if (item.getIs_recommend().equals("0")){//是否推荐 0否 1是
            helper.getView(R.id.sj_recommend).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.sj_recommend).setVisibility(View.VISIBLE);
        }
        // type must be non-null. Only "1" and "2" set a listener on collect_ll.
        String type = item.getType();
        if(type.equals("1")){
            helper.getView(R.id.collect_ll).setOnClickListener(view->{
            });
        }else if(type.equals("2")){
            helper.getView(R.id.collect_ll).setOnClickListener(view->{
            });
        }
        helper.addOnClickListener(R.id.tv_check);//查看附件按钮
    }
}
