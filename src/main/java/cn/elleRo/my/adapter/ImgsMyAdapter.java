/*
 * Shows a list of image URLs, one ImageView per row, loading each bitmap with Glide on the
 * application context. Once a bitmap arrives, the row's minimum height is raised to the bitmap's
 * pixel height. Taps on an image go to an optional OnItemClickListener with the row's current
 * adapter position. Both the list and the listener are set from outside and must be in place
 * before rows bind.
 */
package cn.elleRo.my.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.GlideApp;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class ImgsMyAdapter extends RecyclerView.Adapter<ImgsMyAdapter.ImgsAD> {
    /**
     * Empty by default, so no rows appear until setImgs is called. The given list is stored as is,
     * so later changes to it show up on the next notify.
     */
    private List<String> imgs = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    @NonNull
    @Override
    public ImgsAD onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_my_imgs, parent, false);
        return new ImgsAD(view);
    }

    int height;

    @Override
    public void onBindViewHolder(@NonNull ImgsAD holder, int position) {
        String url = imgs.get(position);

        // Loads asynchronously and stores the height in the shared field. The row's minimum height
        // is taken from its own bitmap in the listener below.
        GlideApp
                .with(BaseApplication.getInstance())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        resource.getWidth();
                        height = resource.getHeight();
                    }
                });
        // The click handler is attached only if a listener exists at bind time. Rows bound before
        // setmOnItemClickListener get a handler only after they are bound again.
        if (mOnItemClickListener != null) {

            holder.img_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so it reflects moves since binding.
                    // It gives RecyclerView.NO_POSITION if the row has been removed.
                    mOnItemClickListener.onItemClickListener(-11, view, holder.getAdapterPosition());
                }
            });

        }
        // Clears the minimum height left by a recycled row's previous image, so the row doesn't
        // keep the old size while the new bitmap loads.
        holder.img_cover.setMinimumHeight(0);
        GlideApp.with(BaseApplication.getInstance())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        resource.getWidth();
                        holder.img_cover.setMinimumHeight(resource.getHeight());
                        return false;
                    }
                })
                .into(holder.img_cover);
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    static class ImgsAD extends RecyclerView.ViewHolder {
        private ImageView img_cover;

        public ImgsAD(@NonNull View itemView) {
            super(itemView);
            img_cover = itemView.findViewById(R.id.img_cover);

        }
    }

    /**
     * Callback for taps on a row's image. view is the tapped image and position is its adapter
     * position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int type, View view, int position);
    }

}
