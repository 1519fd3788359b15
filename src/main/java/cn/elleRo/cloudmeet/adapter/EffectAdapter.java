/*
 * Binds each user record to one card: avatar, name, an optional id tag and verification badge, a
 * rank number for the first rows, a follow button whose text and colours follow the record's
 * follow flag, four count captions, up to eight tags and up to three work images. Tags and images
 * each sit in a nested RecyclerView whose adapter is built anew on every bind. Taps on the follow
 * button, avatar and card go to the host through the adapter's child-click callback, while taps on
 * a tag or an image open the user's profile screen directly. Call setType before data is bound,
 * since only type 1 shows the company name row.
 */
package cn.elleRo.cloudmeet.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class EffectAdapter extends BaseQuickAdapter<EffectUserResult.DataBean, BaseViewHolder> {

    /**
     * Display mode read on every bind: only 1 shows the company name, any other value (including
     * the default 0) hides it.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public EffectAdapter(int layoutResId) {
        super(R.layout.item_effect_user);
    }


    @Override
    protected void convert(BaseViewHolder helper, EffectUserResult.DataBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_grade = helper.getView(R.id.iv_grade);

        DrawableUtil.loadCircleMore(item.getHead_img(), iv_head,"#343131");
        helper.setText(R.id.tv_name, item.getNickname());


        TextView tv_attention = helper.getView(R.id.tv_attention);
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        // An empty id name hides the tag view instead of leaving a blank gap; getId_name must not
        // return null here because length() is called on it.
        if (item.getId_name().length() > 0) {
            helper.getView(R.id.tv_id_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_id_name, item.getId_name());
        } else {
            helper.getView(R.id.tv_id_name).setVisibility(View.GONE);
        }

        // The badge shows only when the examine flag is exactly the string "1"; the GONE branch
        // matters because cards are recycled and would otherwise keep another user's badge.
        if (item.getIs_examine().equals("1")) {
            iv_grade.setVisibility(View.VISIBLE);
            DrawableUtil.toRidius(0,R.drawable.ser_isopne_icon,iv_grade,R.drawable.ser_isopne_icon);
        } else {
            iv_grade.setVisibility(View.GONE);
        }

        //判断当前view的position
        int position=helper.getLayoutPosition();
        //判断当前view是否为headview
        int headOrFoot =this.getHeaderLayoutCount();
        // The rank comes from the adapter position, so header rows are subtracted: with one
        // header, the first user sits at position 1 and shows 1 - 1 + 1 = 1. The cutoff is tested
        // on the raw position, so ranks stop after position 20.
        if(position>20){
            tv_ranking.setVisibility(View.GONE);
        }else{
            tv_ranking.setVisibility(View.VISIBLE);
            //判断当前view是不是headview
            if(headOrFoot>0){
                tv_ranking.setText(""+(position-headOrFoot+1));
            }else {
                tv_ranking.setText(""+(position+1));
            }
        }
        // Text, colour and background are all set in both branches, so a recycled card never mixes
        // the followed and unfollowed looks.
        if(item.isIs_follow()){
            helper.setText(R.id.tv_attention,SampleApplicationLike.mInstance.getString(R.string.follows));
            tv_attention.setTextColor(Color.parseColor("#737373"));
            tv_attention.setBackgroundResource(R.drawable.gg_circle_bg);
        }else {
            helper.setText(R.id.tv_attention,SampleApplicationLike.mInstance.getString(R.string.follow));
            tv_attention.setTextColor(Color.parseColor("#ffffff"));
            tv_attention.setBackgroundResource(R.drawable.blue_circle_bg);
        }
        // These three child views report taps through the adapter's child-click callback, where
        // the host tells follow, avatar and card taps apart by view id.
        helper.addOnClickListener(R.id.tv_attention);

        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.card_title);

        if(type==1){
            helper.getView(R.id.company_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.company_name,item.getCompany_name());
        }else {
            helper.getView(R.id.company_name).setVisibility(View.GONE);
        }

        RecyclerView ry_label = helper.getView(R.id.ry_label);
        List<String> list_label = item.getUser_labels();
        // Each caption appends the plural string when the count text has more than one character
        // and the singular otherwise, so "5" gets the singular and "12" the plural; none of the
        // four count getters may return null.
        helper.setText(R.id.tv_label_num,item.getUser_label_num()+(item.getUser_label_num().length()>1 ? SampleApplicationLike.mInstance.getString(R.string.labels):SampleApplicationLike.mInstance.getString(R.string.label)));
        helper.setText(R.id.tv_evaluate_num,item.getUser_evaluate_num()+(item.getUser_evaluate_num().length()>1 ? SampleApplicationLike.mInstance.getString(R.string.pjs):SampleApplicationLike.mInstance.getString(R.string.pj)));
        helper.setText(R.id.tv_dt_num,item.getUser_dynamic_num()+(item.getUser_dynamic_num().length()>1 ? SampleApplicationLike.mInstance.getString(R.string.home_dynamics):SampleApplicationLike.mInstance.getString(R.string.home_dynamic)));
        helper.setText(R.id.tv_huiyiguiji,item.getUser_meeting_num()+(item.getUser_meeting_num().length()>1 ? SampleApplicationLike.mInstance.getString(R.string.home_meet_guijis):SampleApplicationLike.mInstance.getString(R.string.home_meet_guiji)));

        // A flex row lets tags of different widths wrap onto new lines, starting from the left
        // edge.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(SampleApplicationLike.mInstance);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        ry_label.setLayoutManager(manager);
        // A fresh label adapter on every bind means the click listener below always captures this
        // card's item, not one from an earlier bind of the same recycled view.
        effectLabelAdapter = new EffectLabelAdapter(0);
        ry_label.setAdapter(effectLabelAdapter);
        // At most the first eight labels are shown; subList passes a view of the item's list
        // rather than a new list.
        if(list_label.size()>8){
            effectLabelAdapter.setNewData(list_label.subList(0,8));
        }else {
            effectLabelAdapter.setNewData(list_label);
        }
        effectLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an Activity.
                Intent intent1 = new Intent(SampleApplicationLike.mInstance,OtherNewUserActivity.class);
                intent1.putExtra("uid",item.getUid());
                intent1.putExtra("type",item.getUser_type());
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent1);
            }
        });

        RecyclerView ry_img = helper.getView(R.id.ry_img);
        List<String> list_img = item.getWorks_img();
        // Hidden first so a card with no images never shows a grid left over from its previous
        // item.
        ry_img.setVisibility(View.GONE);
       if(list_img.size()>0) {
            ry_img.setVisibility(View.VISIBLE);
            EffectImgAdapter effectLabelAdapter = new EffectImgAdapter(0);
           // Recycled RecyclerViews keep their decorations, so adding one on every bind would
           // stack the 15-unit spacing again and again.
           if (ry_img.getItemDecorationCount() == 0) {
               ry_img.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
           }
            ry_img.setLayoutManager(new GridLayoutManager(SampleApplicationLike.mInstance,3));
            ry_img.setAdapter(effectLabelAdapter);
            // At most three images are shown, exactly one row of the three-column grid.
            if(list_img.size()>=3){
                effectLabelAdapter.setNewData(list_img.subList(0,3));
            }else {
                effectLabelAdapter.setNewData(list_img);
            }
           effectLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
               @Override
               public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   Intent intent1 = new Intent(SampleApplicationLike.mInstance,OtherNewUserActivity.class);
                   intent1.putExtra("uid",item.getUid());
                   intent1.putExtra("type",item.getUser_type());
                   intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   SampleApplicationLike.mInstance.startActivity(intent1);
               }
           });
           }else {
           ry_img.setVisibility(View.GONE);
       }
    }
    /**
     * Holds the label adapter most recently created in convert; each bind replaces it.
     */
    private EffectLabelAdapter effectLabelAdapter;
}
