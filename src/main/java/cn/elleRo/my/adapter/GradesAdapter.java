/*
 * Lists the entries of a string map as item_grades rows, one row per key, and picks each row's
 * icon by comparing that key against a fixed set of names. The map is replaced as a whole through
 * setMap. The row count and the key lookup both read that same map, so they agree only while the
 * map isn't changed between binds.
 */
package cn.elleRo.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One row per map entry. The icon depends on the key of the entry at each row's position.
 */
public class GradesAdapter extends RecyclerView.Adapter<GradesAdapter.GradesHold> {
    private String write_label, small_group_leader, group_num, free_spread_num, large_group_leader, free_interview, sbuscribe_discount, pay_video_discount, open_pay_video, open_subscribe;
    /**
     * Starts empty, so the list shows zero rows until setMap is called. A null map would fail in
     * getItemCount.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Only swaps the reference. The caller must notify the adapter afterward for the RecyclerView
     * to rebind.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    @NonNull
    @Override
    public GradesHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_grades, parent, false);
        return new GradesHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GradesHold holder, int position) {
        // The key of the entry at this position picks the icon. With none of these keys, no icon
        // is set in this bind.
        String key = new ArrayList<>(map.keySet()).get(position);
        if ("open_pay_video".equals(key)) {//付费视频
            DrawableUtil.toRidius(0,R.drawable.task_video_com, holder.task_pep, R.drawable.one_icon);
        } else if ("open_subscribe".equals(key)) {//动态订阅
            DrawableUtil.toRidius(0,R.drawable.task_dy_com, holder.task_pep, R.drawable.one_icon);
        } else if ("write_label".equals(key)) {//打标签
            DrawableUtil.toRidius(0,R.drawable.task_labe_com, holder.task_pep, R.drawable.one_icon);
        } else if ("small_group_leader".equals(key)) {//小群主
            DrawableUtil.toRidius(0,R.drawable.task_pep_com, holder.task_pep, R.drawable.one_icon);
        } else if ("group_num".equals(key)) {//建群
            DrawableUtil.toRidius(0,R.drawable.task_group_com, holder.task_pep, R.drawable.one_icon);
        } else if ("free_spread_num".equals(key)) {//推客
            DrawableUtil.toRidius(0,R.drawable.task_tk_com, holder.task_pep, R.drawable.one_icon);
        } else if ("large_group_leader".equals(key)) {//大群主
            DrawableUtil.toRidius(0,R.drawable.task_pepv_com, holder.task_pep, R.drawable.one_icon);
        } else if ("free_interview".equals(key)) {//空中面试
            DrawableUtil.toRidius(0,R.drawable.task_money_com, holder.task_pep, R.drawable.one_icon);
        } else if ("sbuscribe_discount".equals(key)) {
            DrawableUtil.toRidius(0,R.drawable.task_share_com, holder.task_pep, R.drawable.one_icon);
        } else if ("pay_video_discount".equals(key)) {
            DrawableUtil.toRidius(0,R.drawable.task_update_com, holder.task_pep, R.drawable.one_icon);
        }
    }

    @Override
    public int getItemCount() {
        return map.size();
    }

    /**
     * Holds the row's icon and two text views, looked up once per inflated row so later binds
     * don't search the view tree again.
     */
    static class GradesHold extends RecyclerView.ViewHolder {
        private ImageView task_pep;
        private TextView tv_task_pep, tv_task_pep_com;

        public GradesHold(@NonNull View itemView) {
            super(itemView);
            task_pep = itemView.findViewById(R.id.task_pep);
            tv_task_pep = itemView.findViewById(R.id.tv_task_pep);
            tv_task_pep_com = itemView.findViewById(R.id.tv_task_pep_com);
        }
    }
}
