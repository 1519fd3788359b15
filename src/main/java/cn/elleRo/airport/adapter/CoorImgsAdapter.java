/*
 * Shows at most three image URLs as rounded thumbnails and reports taps to an optional listener.
 * The caller supplies the list and the listener. setDatas swaps the list without notifying the
 * RecyclerView, so the list must be in place before the first layout, or a refresh must be
 * requested.
 */
package cn.elleRo.airport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class CoorImgsAdapter extends RecyclerView.Adapter<CoorImgsAdapter.ImgHd> {
    private List<String> datas = new ArrayList<>();

    /**
     * Keeps the caller's list reference rather than copying it and triggers no redraw.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    /**
     * 点击事件
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Callback receiving a source code, the tapped view and its adapter position; this adapter
     * always sends -11 as the code.
     */
    public interface OnItemClickListener{
        void onItemClickListener(int type, View view, int position);
    }

    @Override
    public ImgHd onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coor_imgs,parent,false);
        return new ImgHd(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ImgHd holder, final int position) {
        // Radius 15, with one_icon shown while loading or on failure.
        DrawableUtil.toRidius(15,datas.get(position),holder.coor_img,R.drawable.one_icon);
        // The listener is read at bind time, so one set later only reaches rows bound after it was
        // set.
        if (onItemClickListener != null){
            holder.coor_img.setOnClickListener(view -> {
                // The position is read at tap time rather than captured at bind time, so the index
                // stays right if items moved after binding.
                onItemClickListener.onItemClickListener(-11,view,holder.getAdapterPosition());
            });

        }
    }

    @Override
    public int getItemCount() {
        // Caps the visible count: five URLs show only the first three, and two URLs show two.
        if(datas.size()>3){
            return 3;
        }else if(datas.size()<=3){
           return datas.size();
        }else{
            return datas.size();
        }
    }

    /**
     * Caches the single image view so binding avoids a findViewById per row.
     */
    static class ImgHd extends RecyclerView.ViewHolder {
        private ImageView coor_img;
        public ImgHd(@NonNull View itemView) {
            super(itemView);
            coor_img = itemView.findViewById(R.id.coor_img);
        }
    }
}
