package cn.elleRo.airport.adapter;

import android.content.Context;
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

/** 图片适配器 **/
public class ImgRecyAdapter extends RecyclerView.Adapter<ImgRecyAdapter.ImgVd> {

    private OnItemClickListener mOnItemClickListener;
    private List<String> archiveList = new ArrayList<>();
    /**
     * Scratch field reused on each bind to hold the URL being loaded.
     */
    String url;

    public ImgRecyAdapter(Context context) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it show up at the next
     * rebind.
     */
    public void addList(List<String> list) {
        this.archiveList = list;
        notifyDataSetChanged();
    }

    @Override
    public ImgVd onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflater = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.img_cous_item, viewGroup, false);
        return new ImgVd(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull ImgVd imgVd, int i) {
        if(archiveList.get(i).startsWith("http://jc")) {
            if(archiveList.get(i).contains("-")){
                url = archiveList.get(i).substring(0, archiveList.get(i).lastIndexOf("-"));
            }else{
                url = archiveList.get(i);
            }
        }else{
            url = archiveList.get(i);
        }
        // Passes radius 0 to the shared loader, with one_icon as the fallback image.
        DrawableUtil.toRidius(0,url,imgVd.one_img_cus,R.drawable.one_icon);
        // The listener is read at bind time, and the position is read again when tapped, so moved
        // rows report their current index.
        if (mOnItemClickListener != null)
            imgVd.one_img_cus.setOnClickListener(view -> mOnItemClickListener.onItemClickListener(-11, view, imgVd.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return archiveList == null ? 0 : archiveList.size();
    }

    /**
     * Caches the row's image view.
     */
    class ImgVd extends RecyclerView.ViewHolder {
        private ImageView one_img_cus;

        public ImgVd(@NonNull View itemView) {
            super(itemView);
            one_img_cus = itemView.findViewById(R.id.one_img_cus);
        }
    }

    /**
     * type carries the source code of the tap, and this adapter only sends -11.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int type, View view, int position);
    }

}
