/*
 * Binds each label entry into an item_humanity card. The card shows the label name with a leading
 * "#", the active-member, shared-follow and item counts, and a four-column grid of at most four
 * users. The inner grid gets a fresh HumanityPepAdapter on every bind. A touch on that grid opens
 * CoorLabelActivity for the label. Taps on the card itself go to the owning screen through the
 * child click on card.
 */
package cn.elleRo.airport.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorLabelActivity;
import cn.elleRo.airport.result.GetLabelUserIndexResult;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HumanityAdapter extends BaseQuickAdapter<GetLabelUserIndexResult.DataBean, BaseViewHolder> {
    public HumanityAdapter(int data) {
        super(R.layout.item_humanity);
    }
    @Override
    protected void convert(BaseViewHolder helper, GetLabelUserIndexResult.DataBean item) {
        helper.setText(R.id.tv_hum_label, "#" + item.getName());
        helper.setText(R.id.tv_circle_active,item.getActive_num()+"圈友活跃");
        helper.setText(R.id.tv_fr_at,item.getCom_people_num()+"好友同关");
        helper.setText(R.id.tv_dynamic, item.getNum()+"项目");
        List<GetLabelUserIndexResult.DataBean.UsersBean> users = item.getUsers();
        RecyclerView ry_user = helper.getView(R.id.ry_user);
        // Decorations accumulate on a recycled RecyclerView, so the spacing decoration is added
        // only once per view; adding it on every bind would stack the spacing.
        if (ry_user.getItemDecorationCount() == 0){
            ry_user.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));

        }
        // The layout manager and the inner adapter are replaced on every bind, so the grid always
        // shows only this item's users.
        ry_user.setLayoutManager(new GridLayoutManager(BaseApplication.getInstance(), 4));
        HumanityPepAdapter humanityPepAdapter = new HumanityPepAdapter(0);
        // subList gives a view of the first four users. For example, six users show as four cells,
        // while three users show as three cells.
        if (users.size() > 4){
            humanityPepAdapter.setNewData(users.subList(0, 4));

        }else {
            humanityPepAdapter.setNewData(users);
        }
        // Any touch sequence on the grid that ends in ACTION_UP starts the label screen. Returning
        // false leaves the event unconsumed, so the grid still handles it normally.
        ry_user.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP:
                        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                        // needed for startActivity to succeed from it.
                        Intent intent = new Intent(BaseApplication.getInstance(), CoorLabelActivity.class);
                        intent.putExtra("topic_id", item.getLabel_id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                        break;
                }
                return false;
            }
        });

        ry_user.setAdapter(humanityPepAdapter);
        //选项这父标签
        helper.addOnClickListener(R.id.card);
    }
}
