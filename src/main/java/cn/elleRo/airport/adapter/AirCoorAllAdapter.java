package cn.elleRo.airport.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.result.AirCoorAllResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Collaboration (team work) cards: name, budget, tags, sign-up deadline, state and the heads of the
 * people on it, on the colour the host picked for the card. homepage says whose list it is: "all"
 * (the public list, the whole card opens it through rl_all), "homepage" (my own list, the card
 * opens it through card and tv_delete deletes it) or "other" (someone else's list, card only).
 */
public class AirCoorAllAdapter extends BaseQuickAdapter<AirCoorAllResult.DataBean, BaseViewHolder> {

    private String homepage = "all";

    public AirCoorAllAdapter(int layoutResId) {
        super(R.layout.item_air_coor_all);
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    @Override
    protected void convert(BaseViewHolder helper, AirCoorAllResult.DataBean item) {
        helper.setText(R.id.coor_name, item.getName());
        helper.setText(R.id.coor_money, "￥" + item.getBudget_amount());
        helper.setText(R.id.coor_tags, TextUtils.isEmpty(item.getTags()) ? "" : item.getTags());
        helper.setText(R.id.coor_end_time, TextUtils.isEmpty(item.getSignup_end_time()) ? ""
                : "报名截止：" + item.getSignup_end_time());
        // colorBg is set by the host before the list is shown; a card without one keeps the
        // layout's colour.
        if (!TextUtils.isEmpty(item.getColorBg())) {
            helper.getView(R.id.card).setBackgroundColor(Color.parseColor(item.getColorBg()));
        }

        // Same state icons as the "my collaborations" list: 0 in progress, 1 waiting, 2 and 4
        // completed, 3 expired.
        ImageView iv_state = helper.getView(R.id.img_state);
        iv_state.setVisibility(View.VISIBLE);
        String status = item.getStatus() == null ? "" : item.getStatus();
        switch (status) {
            case "0":
                iv_state.setImageResource(R.drawable.processing_icon);
                break;
            case "1":
                iv_state.setImageResource(R.drawable.watting_icon);
                break;
            case "2":
            case "4":
                iv_state.setImageResource(R.drawable.completed_icon);
                break;
            case "3":
                iv_state.setImageResource(R.drawable.expired_icon);
                break;
            default:
                iv_state.setVisibility(View.GONE);
                break;
        }

        // The heads of the people on the work, at most three (CoorImgsAdapter caps them).
        RecyclerView coor_users = helper.getView(R.id.coor_users);
        coor_users.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        CoorImgsAdapter coorImgsAdapter = new CoorImgsAdapter();
        List<String> users = item.getWork_users() == null ? new ArrayList<>() : item.getWork_users();
        coorImgsAdapter.setDatas(users);
        coor_users.setAdapter(coorImgsAdapter);

        // Only the owner's own list offers delete.
        helper.getView(R.id.tv_delete).setVisibility("homepage".equals(homepage) ? View.VISIBLE : View.GONE);

        if ("all".equals(homepage)) {
            helper.addOnClickListener(R.id.rl_all);
        } else {
            helper.addOnClickListener(R.id.card);
            helper.addOnClickListener(R.id.tv_delete);
        }
    }
}
