/*
 * Drives an endless list of project cards: getItemCount reports Integer.MAX_VALUE and each
 * position maps onto the project list through position % size, so the projects repeat in a cycle.
 * Each card shows the project title, its area name and up to three labels, each after a "# " mark,
 * and hides the label line when there are none. setProject swaps the list without notifying.
 */
package cn.elleRo.airport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetProSubResult;

import java.util.ArrayList;
import java.util.List;

public class ProSubOpenAdapter extends RecyclerView.Adapter<ProSubOpenAdapter.SubOpenHold> {

    private List<GetProSubResult.DataBean.ProjectBean> project = new ArrayList<>();

    public void setProject(List<GetProSubResult.DataBean.ProjectBean> project) {
        this.project = project;
    }

    @Override
    public SubOpenHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_open_sub, parent, false);
        return new SubOpenHold(view);
    }

    @Override
    public void onBindViewHolder(SubOpenHold holder, int position) {
        // With 4 projects, position 9 binds project 9 % 4 = 1; the list must not be empty, because
        // a modulo by zero throws ArithmeticException.
        holder.tv_title.setText("正在解析 ：“" + project.get(position % project.size()).getTitle() + "”");

        holder.tv_name.setText("分析来源 ："+project.get(position % project.size()).getArea_name());

        int labels_num = project.get(position % project.size()).getLabels().size();
        // Hidden first so a recycled holder never keeps the label line of an earlier project; the
        // branches below show it again when labels exist.
        holder.tv_label.setVisibility(View.GONE);
        if (labels_num == 0) {
            holder.tv_label.setVisibility(View.GONE);
        } else if (labels_num == 1) {
            holder.tv_label.setVisibility(View.VISIBLE);
            holder.tv_label.setText("# "+project.get(position % project.size()).getLabels().get(0).getLabel_name());
        } else if (labels_num == 2) {
            holder.tv_label.setVisibility(View.VISIBLE);
            holder.tv_label.setText("# "+project.get(position % project.size()).getLabels().get(0).getLabel_name() + "# " + project.get(position % project.size()).getLabels().get(1).getLabel_name());
        } else if (labels_num >= 3) {
            holder.tv_label.setVisibility(View.VISIBLE);
            holder.tv_label.setText("# "+project.get(position % project.size()).getLabels().get(0).getLabel_name() + "# " + project.get(position % project.size()).getLabels().get(1).getLabel_name() + "# " + project.get(position % project.size()).getLabels().get(2).getLabel_name());
        }
    }

    @Override
    public int getItemCount() {
        // The maximum int lets scrolling practically never reach an end; the real number of
        // projects is project.size().
        return Integer.MAX_VALUE;
    }

    class SubOpenHold extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_label;

        public SubOpenHold(View itemView) {

            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}
