/*
 * Binds project list entries into item_project_list and chooses the body by demotype. A value of
 * "1" draws a normal project card through normal(), "2" shows a wrapping row of topic chips, and
 * any other value shows a horizontal strip of recruited users. Every row then sets the collect
 * icon from is_collect and registers tv_change, iv_keep and ll_bg as child click targets for the
 * owning screen. Taps on topic or label chips start CoorLabelActivity directly, passing the chip's
 * label id as topic_id.
 */
package cn.elleRo.airport.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorLabelActivity;
import cn.elleRo.airport.result.CoorGetIndexInfoData;
import cn.elleRo.airport.result.GetCoorLabelResult;
import cn.elleRo.airport.result.ProjectResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class InitiateAdapter extends BaseQuickAdapter<ProjectResult.DataBean.ListBean, BaseViewHolder> {
    /**
     * Reassigned on every call to normal(), so it refers only to the label adapter of the most
     * recently bound normal card, not to any particular row.
     */
    private InitiateLabelAdapter initiateLabelAdapter;
    public InitiateAdapter(int layoutResId) {
        super(R.layout.item_project_list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProjectResult.DataBean.ListBean item) {
        // The type is read for every row but is only consulted on the demotype "1" path inside
        // normal().
        int type = item.getType();
        ImageView iv = helper.getView(R.id.iv);
        //1 官方
        ImageView ivs = helper.getView(R.id.ivs);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // Both optional sections are hidden up front because rows are recycled. The branches below
        // make at most one of them visible again, so a reused row never shows topic chips and
        // recruit users together.
        helper.getView(R.id.rl_topic).setVisibility(View.GONE);
        helper.getView(R.id.ry_user_label).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.tv_change);
        // This is a string comparison. "1" selects the normal card, "2" the topic chips, and every
        // other value, "3" for example, falls through to the recruit strip.
        if (item.getDemotype().equals("1")){
            normal(helper, item, type, iv, ivs, ll_bg);
        }else {
            if (item.getDemotype().equals("2")){
                //话题
                helper.getView(R.id.rl_topic).setVisibility(View.VISIBLE);
                List<GetCoorLabelResult.DataBean> getCoorLabelResults = item.getGetCoorLabel();
                RecyclerView re_topic = helper.getView(R.id.re_topic);
                // A row-direction flexbox with FLEX_START wraps the topic chips onto new lines,
                // aligned to the start edge.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(BaseApplication.getInstance());
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                re_topic.setLayoutManager(flexboxLayoutManager);
                // A new adapter is built on each bind, so the click listener below captures this
                // row's chip list and not one left over from a recycled row.
                InitateTopAdapter initateTopAdapter = new InitateTopAdapter(0);
                re_topic.setAdapter(initateTopAdapter);
                initateTopAdapter.setNewData(getCoorLabelResults);
                initateTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // This local item shadows the row's item. The position indexes the topic
                        // chip list, and the chip's own label id is sent as topic_id.
                        GetCoorLabelResult.DataBean item = initateTopAdapter.getItem(position);
                        switch (view.getId()){
                            case R.id.tv_topic_name:
                                Intent intent = new Intent(BaseApplication.getInstance(), CoorLabelActivity.class);
                                intent.putExtra("topic_id", item.getLabel_id());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BaseApplication.getInstance().startActivity(intent);
                                break;
                        }
                    }
                });
            }else {
                //招募
                helper.getView(R.id.ry_user_label).setVisibility(View.VISIBLE);
                // The recruit strip shows the item's attr_users in a horizontal linear list
                // through a fresh ProRyUserAdapter.
                List<CoorGetIndexInfoData.DataBean.AttrUsersBean> attr_users = item.getAttr_users();
                RecyclerView ry_user_label = helper.getView(R.id.ry_user_label);
                ProRyUserAdapter proRyUserAdapter = new ProRyUserAdapter(0);
                proRyUserAdapter.setNewData(attr_users);
                ry_user_label.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
                ry_user_label.setAdapter(proRyUserAdapter);

            }
        }
        ImageView iv_keep = helper.getView(R.id.iv_keep);
        // Both icon states are set explicitly, so a recycled row never keeps the collect icon of
        // an earlier entry.
        if (item.isIs_collect()){
            iv_keep.setImageResource(R.drawable.works_keeps);
        }else {
            iv_keep.setImageResource(R.drawable.works_keep);
        }
        helper.addOnClickListener(R.id.iv_keep);
        helper.addOnClickListener(R.id.ll_bg);

    }

    /**
     * Draws the normal card in one of two ways. Type 1 is an official card showing the title,
     * creation time, area and the item's own label list. Any other type shows the name, the signup
     * deadline, the remaining places and a single label built from tags_id and tags_name. Both
     * ways attach a label adapter whose chip taps open CoorLabelActivity.
     */
    private void normal(BaseViewHolder helper, ProjectResult.DataBean.ListBean item, int type, ImageView iv, ImageView ivs, LinearLayout ll_bg) {
        if (type == 1) {
            helper.setText(R.id.t_name, item.getTitle());
            iv.setVisibility(View.VISIBLE);
            ivs.setVisibility(View.INVISIBLE);
            iv.setImageResource(R.drawable.official_icon);
            helper.setText(R.id.tv_time, item.getCreate_time());

                // The area view is made visible here because the non-official branch sets it to
                // GONE, and a recycled row may arrive hidden.
                helper.getView(R.id.tv_ad).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ad, item.getArea_name());

            ll_bg.setBackgroundColor(Color.parseColor("#ffffff"));

            // A raw List is used here, so each element is cast back to LabelsBean when a chip is
            // tapped.
            List labels = item.getLabels();
            //标签
            RecyclerView recy_label = helper.getView(R.id.recy_label);
            initiateLabelAdapter = new InitiateLabelAdapter();
            recy_label.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
            initiateLabelAdapter.setLabelsBeanList(labels);
            recy_label.setAdapter(initiateLabelAdapter);
            initiateLabelAdapter.setOnItemClickListener(new InitiateLabelAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int which, View view, int position) {
                    //textView的point传回
                    if (which == -11) {
                        Intent intent = new Intent(BaseApplication.getInstance(), CoorLabelActivity.class);
                        intent.putExtra("topic_id", ((ProjectResult.DataBean.ListBean.LabelsBean)labels.get(position)).getLabel_id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                    }
                }
            });
        } else {
            iv.setVisibility(View.INVISIBLE);
            ivs.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_ad).setVisibility(View.GONE);
            ImageView iv_head_two = helper.getView(R.id.iv_head_two);
            helper.setText(R.id.t_name, item.getName());
            ivs.setImageResource(R.drawable.app_client_icon);
            // The deadline and remaining-place values are wrapped in fixed text. For example, 3
            // and 5 become "报名截止时间3天" and "剩余名额5人".
            helper.setText(R.id.tv_time, "报名截止时间"+item.getSignup_end_time()+"天");
            helper.setText(R.id.tv_adv_num,"剩余名额"+item.getSurplus_num()+"人");
            // A one-element list is built from the item's tag fields so the same
            // InitiateLabelAdapter can draw the single tag. Tapping that chip sends tags_id as
            // topic_id, since position can only be 0.
            ProjectResult.DataBean.ListBean.LabelsBean bean = new ProjectResult.DataBean.ListBean.LabelsBean();
            List labellist = new ArrayList<>();
            bean.setLabel_id(item.getTags_id());
            bean.setLabel_name(item.getTags_name());
            labellist.add(bean);
            RecyclerView recy_label = helper.getView(R.id.recy_label);
            initiateLabelAdapter = new InitiateLabelAdapter();
            recy_label.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
            initiateLabelAdapter.setLabelsBeanList(labellist);
            recy_label.setAdapter(initiateLabelAdapter);
            initiateLabelAdapter.setOnItemClickListener(new InitiateLabelAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int which, View view, int position) {
                    //textView的point传回
                    if (which == -11) {
                        Intent intent = new Intent(BaseApplication.getInstance(), CoorLabelActivity.class);
                        intent.putExtra("topic_id", ((ProjectResult.DataBean.ListBean.LabelsBean)labellist.get(position)).getLabel_id());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance().startActivity(intent);
                    }
                }
            });
        }
    }
}
