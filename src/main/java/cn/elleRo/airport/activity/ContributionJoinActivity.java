/*
 * Lists a group's full contribution ranking and lets the user open a member's profile or toggle
 * following them. initData requests the ranking with the group_id extra, and onsucRank hands the
 * whole result to a RankingAdapter and handles its item clicks. A follow tap updates the row
 * first. followRank and followPosition remember which entry to revert if the request fails.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.RankingAdapter;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.RankingResult;
import cn.elleRo.airport.view.RankingView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.utils.DrawableUtil;

import java.util.List;

public class ContributionJoinActivity extends BaseActivity implements RankingView, FollowView {

    private MutualConcernModel mutualConcernModel;

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView recyRank;
    private String group_id;
    private RankingAdapter rankingAdapter;
    private MyPostFollowPre myPostFollowPre;
    private List<RankingResult.DataBean> followRank;
    /**
     * -1 means no follow request is waiting for a response. onFollowSucc and onFollowError both
     * reset it.
     */
    private int followPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribution_join;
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
        // No entry is split off here, so click positions index rank directly.
        List<RankingResult.DataBean> rank = data.getData();
        recyRank.setLayoutManager(new LinearLayoutManager(this));
        rankingAdapter = new RankingAdapter();
        recyRank.setAdapter(rankingAdapter);
        rankingAdapter.setRank(rank);

        rankingAdapter.setOnItemClickListener(new RankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int i, View tvFollow, int position) {
                switch (i) {
                    // Code 22 from the adapter opens the profile of the tapped entry.
                    case 22:
                        Intent intent = new Intent(ContributionJoinActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", rank.get(position).getUid());
                        intent.putExtra("type", rank.get(position).getUser_type());
                        startActivity(intent);
                        break;
                    case 21:
                        // Code 21 flips the local flag at once, then sends the follow request.
                        // onFollowError restores the flag.
                        followRank = rank;
                        followPosition = position;
                        //切换关注标志
                        if (rank.get(position).isIs_follow()) {
                            rank.get(position).setIs_follow(false);
                        } else {

                            rank.get(position).setIs_follow(true);
                        }
                        rankingAdapter.notifyItemChanged(position);
                        myPostFollowPre.postFollow(rank.get(position).getUid(), rank.get(position).getUser_type(), ContributionJoinActivity.this);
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
        followPosition = -1;
        showToast("操作成功");
    }

    @Override
    public void onFollowError(String msg) {
        // The range check stops a reset or stale position from indexing the list. For example,
        // followPosition -1 after a success, or 5 on a 3-entry list, skips the revert.
        if (followRank != null && followPosition >= 0 && followPosition < followRank.size()) {
            RankingResult.DataBean bean = followRank.get(followPosition);
            bean.setIs_follow(!bean.isIs_follow());
            rankingAdapter.notifyItemChanged(followPosition);
        }
        // Reset even when nothing was reverted, so a repeated error callback cannot flip the flag
        // twice.
        followPosition = -1;
        showToast("操作失败");
    }

    @Override
    public void noRank() {
        showToast("暂时没有排行榜");
    }

}
