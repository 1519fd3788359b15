/*
 * Shows a single-choice row of tag chips, each drawn with the on or off background and text color
 * chosen by its select flag. A tap on a chip, or a call to clikcFirst, clears every flag in the
 * list, sets one, and redraws the whole list. A tap also reports the bean and its position to the
 * registered OnItemFun2. setDataBeans replaces the list without notifying, so the caller refreshes
 * the view after it.
 */
package cn.elleRo.airport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetCoorTagResult;
import cn.elleRo.utils.OnItemFun2;

import java.util.ArrayList;
import java.util.List;

public class MyCoorTagAdapter extends RecyclerView.Adapter<MyCoorTagAdapter.TagCoorHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setDataBeans; setDataBeans stores the caller's
     * list reference, so selection flags are written into the caller's own beans.
     */
    private List<GetCoorTagResult.DataBean> dataBeans = new ArrayList<>();

    private OnItemFun2<GetCoorTagResult.DataBean, Integer> onItemFun2;

    public void setOnItemFun2(OnItemFun2<GetCoorTagResult.DataBean,Integer> onItemFun2) {
        this.onItemFun2 = onItemFun2;
    }

    @Override
    public TagCoorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tags_desorg, parent, false);
        return new TagCoorHolder(view);
    }

    @Override
    public void onBindViewHolder(TagCoorHolder holder, int position) {
        GetCoorTagResult.DataBean dataBean = dataBeans.get(position);
        holder.allTags.setText(dataBean.getData_value());
        if(dataBean.isSelect()){
            holder.allTags.setBackgroundResource(R.drawable.desorg_tag_on);
            holder.allTags.setTextColor(0xff262626);
        }else {
            holder.allTags.setBackgroundResource(R.drawable.desorg_tag_off);
            holder.allTags.setTextColor(0xff737373);

        }
        // Keeps only one tag selected: all flags are cleared first and then this one is set, so
        // after a tap on position 2 only bean 2 draws with desorg_tag_on.
        holder.allTags.setOnClickListener(v -> {
            for(GetCoorTagResult.DataBean bean:dataBeans){
                bean.setSelect(false);
            }
            dataBean.setSelect(true);
            notifyDataSetChanged();
            // The callback is invoked without a null check, so setOnItemFun2 must be called before
            // any chip can be tapped.
            onItemFun2.click(dataBean,position);
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Selects the tag at position the same way a tap does but does not invoke the callback;
     * position must lie inside the list.
     */
    public void clikcFirst(int position){
        for(GetCoorTagResult.DataBean bean:dataBeans){
            bean.setSelect(false);
        }
        dataBeans.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void setDataBeans(List<GetCoorTagResult.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    static class TagCoorHolder extends RecyclerView.ViewHolder {

        private TextView allTags;

        public TagCoorHolder(View itemView) {

            super(itemView);
            allTags = (TextView) itemView.findViewById(R.id.all_tags);
        }
    }
}
