/*
 * A plain RecyclerView adapter listing users by nickname and head image from EffectUserResult
 * data, one item_user_follow view per entry. Rows bind straight from list by position, so they
 * read whatever list setList last stored.
 */
package cn.elleRo.airport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class ResumeFollowAdapter extends RecyclerView.Adapter<ResumeFollowAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private List<EffectUserResult.DataBean> list = new ArrayList<>();

    /**
     * Stores the caller's list itself and does not notify the adapter; the caller must call
     * notifyDataSetChanged afterwards, and a null list makes getItemCount throw.
     */
    public void setList(List<EffectUserResult.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ResumeFollowAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_follow, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResumeFollowAdapter.ViewHolder holder, int position) {

        holder.tv_name.setText(list.get(position).getNickname());
        // The head image URL and the target view go to DrawableUtil.loadCircleWrite.
        DrawableUtil.loadCircleWrite(list.get(position).getHead_img(), holder.iv_user_head);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row views once per inflated view, so each bind reuses them instead of searching
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_user_head;
        private TextView tv_name;
        private TextView tv_dt;

        public ViewHolder(View view) {
            super(view);

            iv_user_head = view.findViewById(R.id.iv_user_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_dt = view.findViewById(R.id.tv_dt);

        }

    }

}
