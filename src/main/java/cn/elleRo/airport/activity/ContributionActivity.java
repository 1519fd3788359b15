/*
 * Shows a group's contribution ranking. The first entry of the result fills a header for the
 * current user, and the remaining entries go into a list. initView reads the group_id extra,
 * initData asks MutualConcernModel for the ranking, and onsucRank builds the list and its click
 * handling. Tapping follow flips the entry's flag at once and sends the request through
 * MyPostFollowPre. The entry is remembered, so onFollowError can flip it back and onFollowSucc can
 * forget it.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.RankingAdapter;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.RankingResult;
import cn.elleRo.airport.view.RankingView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class ContributionActivity extends BaseActivity implements RankingView, FollowView {

    private MutualConcernModel mutualConcernModel;

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    ImageView meHead;
    TextView tvMeName;
    TextView tvMeRanking;
    TextView meDynamic;
    CardView titleCard;
    CardView brecyCard;
    RecyclerView recyRank;
    private String group_id;
    private RankingAdapter rankingAdapter;
    private MyPostFollowPre myPostFollowPre;
    /**
     * Entry whose follow flag was flipped and is waiting for the follow response, plus its list
     * position. It is null when nothing is pending, and only the latest tap is kept.
     */
    private RankingResult.DataBean pendingFollow;
    private int pendingFollowPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribution;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        group_id = getIntent().getStringExtra("group_id");
        tvTitle.setText("贡献排行榜");
        imgCancel.setOnClickListener(view -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);


    }

    @Override
    protected void initData() {
        mutualConcernModel = new MutualConcernModel();
        mutualConcernModel.ranking(group_id, this);
        myPostFollowPre = new MyPostFollowPre();


    }

    @Override
    public void onsucRank(RankingResult data) {
        // rank must hold at least one entry, because rank.get(0) throws on an empty list.
        List<RankingResult.DataBean> rank = data.getData();
        List<RankingResult.DataBean> datas = new ArrayList<>();
        DrawableUtil.loadCircleWrite(rank.get(0).getHead_img(), meHead);
        tvMeRanking.setText("组内排行：" + rank.get(0).getRanking());
        meDynamic.setText("我在组内发了" + rank.get(0).getNum() + "条动态");
        tvMeName.setText(rank.get(0).getNickname());
        datas.clear();
        String uid = SPUtils.getInstance(this).getValue("uid", "");
        // the first entry is the current user, the rest goes into the list
        for (int i = 0; i < rank.size(); i++) {
            // Removing index 0 on the first pass shifts the rest down, so the same pass reads the
            // former second entry. For example, [me, B, C] gives B on pass 0 and C on pass 1, and
            // the loop stops at size 2, leaving [B, C]. If only the current user was present, the
            // break leaves datas empty. The list from getData is changed in place.
            if (i == 0) {
                rank.remove(0);
                if (rank.isEmpty()) {
                    break;
                }
            }
            datas.add(rank.get(i));
        }
        recyRank.setLayoutManager(new LinearLayoutManager(this));
        rankingAdapter = new RankingAdapter();
        recyRank.setAdapter(rankingAdapter);
        rankingAdapter.setRank(datas);

        // Click codes from RankingAdapter: 22 opens the tapped user's profile and 21 toggles
        // follow. Positions index datas, which no longer holds the header entry.
        rankingAdapter.setOnItemClickListener(new RankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int i, View tvFollow, int position) {
                switch (i) {
                    case 22:
                        Intent intent = new Intent(ContributionActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", datas.get(position).getUid());
                        intent.putExtra("type", datas.get(position).getUser_type());
                        startActivity(intent);
                        break;
                    case 21:

                        pendingFollow = datas.get(position);
                        pendingFollowPosition = position;
                        //切换关注标志
                        if (datas.get(position).isIs_follow()) {
                            datas.get(position).setIs_follow(false);
                        } else {

                            datas.get(position).setIs_follow(true);
                        }
                        // Redraws the row before the request, so the new state shows at once.
                        rankingAdapter.notifyItemChanged(position);
                        myPostFollowPre.postFollow(datas.get(position).getUid(), datas.get(position).getUser_type(), ContributionActivity.this);
                        break;

                }
            }
        });


    }

    @Override
    public void onerRank(String error) {
        showToast(error);
    }

    @Override
    public void onFollowSucc(String msg) {// 关注
        pendingFollow = null;
        showToast("操作成功");
    }

    @Override
    public void onFollowError(String msg) {
        if (pendingFollow != null) {
            // One more flip restores the state from before the tap, since exactly one flip was
            // made.
            pendingFollow.setIs_follow(!pendingFollow.isIs_follow());
            rankingAdapter.notifyItemChanged(pendingFollowPosition);
            pendingFollow = null;
        }
        showToast("操作失败");
    }

    @Override
    public void noRank() {
        showToast("暂时没有排行榜");
    }


}
