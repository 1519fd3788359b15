/*
 * Renders each topic as a card: the name with a '#' prefix, the active-member and work counts with
 * fixed suffixes, a horizontal strip of users and a three-column grid of work images. The strip
 * shows up to four users, and the grid shows up to three images picked at random from all of the
 * topic's users. Each convert call builds two fresh nested adapters, a LabelPepAdapter for users
 * and a LabelPepImgAdapter for images. Tapping an entry in either one opens TopicHNActivity with
 * the same extras, while taps on the card itself go to the outer adapter's child-click callback.
 */
package cn.elleRo.airport.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.result.WorkTopicIndexResult;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LabelCircleAdapter extends BaseQuickAdapter<WorkTopicIndexResult.DataBean, BaseViewHolder> {
    public LabelCircleAdapter(int mListStyle) {
        super(R.layout.item_labelcircle);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkTopicIndexResult.DataBean item) {
        helper.setText(R.id.tv_hum_label, "#" + item.getName());
        helper.setText(R.id.tv_circle_active, item.getWorks_active_num() + "圈友");
        helper.getView(R.id.tv_fr_at).setVisibility(View.GONE);
        helper.setText(R.id.tv_dynamic, item.getWorks_num() + "动态");
        final List<WorkTopicIndexResult.DataBean.UsersBean> usersBeanList = item.getUsers();
        RecyclerView mRecyclerView = helper.getView(R.id.ry_user);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SampleApplicationLike.mInstance, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        LabelPepAdapter labelPepAdapter = new LabelPepAdapter(0);
        // Only the first four users, in list order, are passed to the strip; subList gives a view
        // of the item's list rather than a new list.
        if (usersBeanList.size() > 4) {
            labelPepAdapter.setNewData(usersBeanList.subList(0, 4));
        } else {
            labelPepAdapter.setNewData(usersBeanList);
        }
        mRecyclerView.setAdapter(labelPepAdapter);
        // The activity is started from the application instance rather than an Activity, which is
        // why FLAG_ACTIVITY_NEW_TASK is set; the extras carry flagType "1" and the topic's id and
        // name.
        labelPepAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SampleApplicationLike.mInstance, TopicHNActivity.class);
                intent.putExtra("flagType", "1");
                intent.putExtra("topic_id",item.getTopic_id());
                intent.putExtra("topic_name", item.getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);

            }
        });

        // Pools the work images of every user in the topic, not only the four shown, in user
        // order, so the pick below can draw from any of them.
        List<String> dateStrings = new ArrayList<>();
        for (int i = 0; i < usersBeanList.size(); i++) {
            for (int j = 0; j < usersBeanList.get(i).getWorks_img().size(); j++) {
                dateStrings.add(usersBeanList.get(i).getWorks_img().get(j));
            }
        }
        List<String> dateStrings1 = new ArrayList<>();
        //最多显示三张
        if (dateStrings.size() >= 3) {
            // With three or more pooled images, three are drawn without repetition: each pass
            // picks a random index and removes that entry from the pool. For example, with 5
            // images the picks come from 5, then 4, then 3 remaining. The pick is redone on every
            // bind, so a card scrolled back into view can show different images.
            for (int i = 3; i >= 1; i--) {
                Random random = new Random();
                double aDouble = Math.random();
                if (dateStrings.size() > 0) {
                    int i1 = random.nextInt(dateStrings.size());
                    dateStrings1.add(dateStrings.get(i1));
                    dateStrings.remove(i1);
                }
            }
        } else if (dateStrings.size() < 3) {
            // With fewer than three images, all of them are shown in pooled order, and an empty
            // pool leaves the grid empty.
            for (int i = 0; i < dateStrings.size(); i++) {
                dateStrings1.add(dateStrings.get(i));
            }
        }

        LabelPepImgAdapter labelPepIngAdapter = new LabelPepImgAdapter(0);
        labelPepIngAdapter.setNewData(dateStrings1);
        RecyclerView recyclerView = helper.getView(R.id.ry_work_img);
        labelPepIngAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(SampleApplicationLike.mInstance, TopicHNActivity.class);
                intent.putExtra("flagType", "1");
                intent.putExtra("topic_id",item.getTopic_id());
                intent.putExtra("topic_name", item.getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);

            }
        });
        // A recycled RecyclerView keeps its decorations, so the spacing decoration is added only
        // on the first bind to stop the gaps from stacking up.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 45, true));
        }
        // The layout manager and adapter are replaced on every bind, unlike the decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(SampleApplicationLike.mInstance, 3));
        recyclerView.setAdapter(labelPepIngAdapter);
        helper.addOnClickListener(R.id.card);
    }
}
