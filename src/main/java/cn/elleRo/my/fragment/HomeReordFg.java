/*
 * Shows one of four record panels, picked by the integer "fgRecord" in the fragment arguments, and
 * fills them from two requests made through MyPresenter. initView reveals the chosen panel and
 * inflates two header views. initData then asks for the ranking data, which sucRanking spreads
 * over all four panels, and for page 1 of the latest-meeting list, which suclateMeet,
 * errorlateMeet and nolateMeet feed into lyTwoAdapter. The page counter is shared by the load-more
 * listener and those callbacks. The headers must exist before sucRanking runs, since lyTwo and
 * lyThree write into them.
 */
package cn.elleRo.my.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.my.adapter.LyThreeAdapter;
import cn.elleRo.my.adapter.LyTwoAdapter;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.GetlateMeetResult;
import cn.elleRo.my.result.MyRankingResult;
import cn.elleRo.my.view.GetlateMeetView;
import cn.elleRo.my.view.MyRankingView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HomeReordFg extends BaseFragment implements  MyRankingView , GetlateMeetView {
    // Views below are bound by HomeReordFg$$ViewInjector
    TextView tvFansAll;
    TextView tvAttentionAll;
    TextView tvHkAll;
    TextView tvBfAll;
    TextView tvMeetAll;
    TextView tvLabelAll;
    TextView tvWorkAll;
    TextView tvGlppAll;
    TextView tvDongtaiAll;
    TextView tvRyAll;
    TextView tvHeartAll;
    TextView tvCanyuAll;
    TextView tvPlAll;
    TextView tvMeetHdAll;
    TextView tvShareAll;
    TextView tvMeetgzAll;
    TextView tvBeiTiji;
    TextView tvMeetFbAll;
    TextView tvMonthpjAll;
    TextView tvLastTimeAll;
    TextView tvHdjbAll;
    TextView tvLeijifzAll;
    TextView tvLjcanyuAll;
    TextView tvLeijifxAll;
    TextView tvBeiscAll;
    TextView tvLeijiplAll;
    TextView tvWorkfbAll;
    TextView tvWorkBsc;
    TextView tvMonthWorkAll;
    TextView tvWorkLjplAll;
    TextView tvWorkLastTimeAll;
    TextView tvLeijitijiAll;
    TextView tvWorkfbDtAll;
    TextView tvWorkDtBsc;
    TextView tvMonthWorkDtAll;
    TextView tvWorkLjplDtAll;
    TextView tvWorkLastTimeDtAll;
    TextView tvLeijitijiDtAll;
    LinearLayout ly1;
    RecyclerView ryMeetDataInteraction;
    LinearLayout ly2;
    RecyclerView ryListRecord;
    LinearLayout ly3;
    TextView tvInfluence;
    TextView tvContribution;
    TextView tvRecognized;
    TextView tvRelationshipIndex;
    TextView tvReliability;
    TextView tvUniqueness;
    TextView tvTransmissionDegree;
    LinearLayout ly4;

    /**
     * One presenter per fragment; each request passes this fragment as the view that receives the
     * result callbacks.
     */
    private MyPresenter myPresenter = new MyPresenter();
    /**
     * Values 1 to 4 select ly1 to ly4 in initView; any other value, including the 0 that getInt
     * returns for a missing key, leaves every panel hidden. The same number is also sent with the
     * ranking request.
     */
    private int fgRecord;
    /**
     * Inflated once in initView and then used as list headers: headTwo for lyTwoAdapter,
     * headViewThree for lyThreeAdapter.
     */
    private View headTwo, headViewThree;
    private TextView tv_meet_head_all, tv_monthpj_head_all, tv_lastTime_head_all, tv_hdjb_head_all, tv_leijifz_head_all,
            tv_leijifx_head_all, tv_leijipl_head_all, tv_list_num, tv_ljcanyu_head_all, tv_beisc_head_all;

    /**
     * One-based page of the latest-meeting list. The load-more listener increments it before
     * requesting, and errorlateMeet decrements it on failure, so after a failed page 2 it is back
     * at 1 and the retry asks for page 2 again.
     */
    private int page = 1;


    @Override
    public int getLayoutResourceId() {
        return R.layout.record_fg;
    }

    @Override
    public void initView() {
        // Requires an arguments bundle; without one getArguments returns null and this line
        // throws.
        fgRecord = getArguments().getInt("fgRecord");
        // Hiding all four first means that for values 1 to 4 exactly one panel ends up visible,
        // e.g. fgRecord 3 leaves only ly3 shown.
        ly1.setVisibility(View.GONE);
        ly2.setVisibility(View.GONE);
        ly3.setVisibility(View.GONE);
        ly4.setVisibility(View.GONE);

        switch (fgRecord) {
            case 1:
                ly1.setVisibility(View.VISIBLE);
                break;
            case 2:
                ly2.setVisibility(View.VISIBLE);
                break;
            case 3:
                ly3.setVisibility(View.VISIBLE);
                break;
            case 4:
                ly4.setVisibility(View.VISIBLE);
                break;
        }


        ryMeetDataInteraction.setLayoutManager(new LinearLayoutManager(getContext()));
        ryListRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        initHeadTwo();
        initHeadThree();

    }

    private void initHeadThree() {
        // Inflating with a null parent drops the layout params of the XML root, so width and
        // height are set by hand to make the header span the list's width.
        headViewThree = LayoutInflater.from(getActivity()).inflate(R.layout.item_headrecord_three, null);
        headViewThree.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_list_num = headViewThree.findViewById(R.id.tv_list_num);
    }

    private void initHeadTwo() {
        headTwo = LayoutInflater.from(getActivity()).inflate(R.layout.item_headrecord_two, null);
        headTwo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_meet_head_all = headTwo.findViewById(R.id.tv_meet_head_all);
        tv_monthpj_head_all = headTwo.findViewById(R.id.tv_monthpj_head_all);
        tv_lastTime_head_all = headTwo.findViewById(R.id.tv_lastTime_head_all);
        tv_hdjb_head_all = headTwo.findViewById(R.id.tv_hdjb_head_all);
        tv_ljcanyu_head_all = headTwo.findViewById(R.id.tv_ljcanyu_head_all);
        tv_beisc_head_all = headTwo.findViewById(R.id.tv_beisc_head_all);
        tv_leijifz_head_all = headTwo.findViewById(R.id.tv_leijifz_head_all);
        tv_leijifx_head_all = headTwo.findViewById(R.id.tv_leijifx_head_all);
        tv_leijipl_head_all = headTwo.findViewById(R.id.tv_leijipl_head_all);
    }

    @Override
    public void initData() {
        // Both requests go out together and report back through separate callbacks,
        // sucRanking/errorRanking and suclateMeet/errorlateMeet/nolateMeet, so each part of the
        // screen is filled by its own callback.
        myPresenter.myRanking(fgRecord, this);
        myPresenter.getlateMeet(page, this);
    }


    @Override
    public void sucRanking(MyRankingResult myRankingResult) {

        // getData must not return null, because each ly method below calls getters on it straight
        // away.
        MyRankingResult.DataBean myRanking = myRankingResult.getData();

        // All four panels are filled, including the three that initView left hidden.
        lyOne(myRanking);

        lyTwo(myRanking);

        lyThree(myRanking);

        lyFore(myRanking);


    }


    /**
     * Created with the fragment rather than in lyTwo, so suclateMeet can hand it data even if the
     * meeting list arrives before the ranking result has attached it to ryMeetDataInteraction.
     */
    private LyTwoAdapter lyTwoAdapter = new LyTwoAdapter(0);

    private void lyTwo(MyRankingResult.DataBean myRanking) {
        tv_meet_head_all.setText(myRanking.getMeeting_num());
        tv_monthpj_head_all.setText(myRanking.getMeeting_month_num());
        tv_lastTime_head_all.setText(myRanking.getMeeting_last_days());
        tv_hdjb_head_all.setText(myRanking.getMeeting_guest_num());
        tv_ljcanyu_head_all.setText(myRanking.getMeeting_user_num());
        tv_beisc_head_all.setText(myRanking.getMeeting_likes_num());
        tv_leijifz_head_all.setText(myRanking.getMeeting_minute_num());
        tv_leijifx_head_all.setText(myRanking.getMeeting_share_num());
        tv_leijipl_head_all.setText(myRanking.getMeeting_evaluate_num());

        ryMeetDataInteraction.setLayoutManager(new LinearLayoutManager(getActivity()));
        lyTwoAdapter.addHeaderView(headTwo);
        // setHeaderAndEmpty(true) keeps headTwo visible when the list is empty, so the totals
        // still show after nolateMeet clears page 1.
        lyTwoAdapter.setHeaderAndEmpty(true);
        lyTwoAdapter.setEnableLoadMore(true);
        ryMeetDataInteraction.setAdapter(lyTwoAdapter);

        // On each load-more trigger the page is raised first and then requested; the adapter stays
        // in its loading state until suclateMeet calls loadMoreComplete or loadMoreEnd, or
        // errorlateMeet calls loadMoreFail.
        lyTwoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                myPresenter.getlateMeet(page, HomeReordFg.this);
            }
        });
    }

    private LyThreeAdapter lyThreeAdapter = new LyThreeAdapter(0);

    private void lyThree(MyRankingResult.DataBean myRanking) {
        // Concatenation turns the count into text with a suffix, so a ranking number of 12 shows
        // as "12 次".
        tv_list_num.setText(myRanking.getRanking_num() + " 次");
        ryListRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        lyThreeAdapter.addHeaderView(headViewThree);
        lyThreeAdapter.setHeaderAndEmpty(true);
        lyThreeAdapter.setNewData(myRanking.getRanking());
        ryListRecord.setAdapter(lyThreeAdapter);
    }

    private void lyFore(MyRankingResult.DataBean myRanking) {
        tvInfluence.setText(myRanking.getEffet_val());
        tvContribution.setText(myRanking.getContribution_val());
        tvRecognized.setText(myRanking.getRecognition_val());
        tvRelationshipIndex.setText(myRanking.getRelation_val());
        tvReliability.setText(myRanking.getCredible_val());
        tvUniqueness.setText(myRanking.getUnique_val());
        tvTransmissionDegree.setText(myRanking.getSpread_val());
    }

    /**
     * Several getters feed more than one view: getMeeting_num fills tvMeetAll and tvMeetFbAll,
     * getMeeting_guest_num fills tvMeetHdAll and tvHdjbAll, and getMeeting_user_num fills
     * tvMeetgzAll and tvLjcanyuAll; getWorks_num and getDynamic_num are reused further down.
     */
    private void lyOne(MyRankingResult.DataBean myRanking) {
        tvFansAll.setText(myRanking.getFuns_num());
        tvAttentionAll.setText(myRanking.getFollow_num());
        tvHkAll.setText(myRanking.getFriends_num());
        tvBfAll.setText(myRanking.getVisited_num());
        tvMeetAll.setText(myRanking.getMeeting_num());
        tvWorkAll.setText(myRanking.getWorks_num());
        tvDongtaiAll.setText(myRanking.getDynamic_num());
        tvLabelAll.setText(myRanking.getLabel_num());
        tvGlppAll.setText(myRanking.getCooperate_num());
        tvRyAll.setText(myRanking.getAwards_num());
        tvHeartAll.setText(myRanking.getLikes_num());
        tvPlAll.setText(myRanking.getEvalu_num());
        tvShareAll.setText(myRanking.getShare_num());
        tvCanyuAll.setText(myRanking.getMeeting_in_num());
        tvMeetHdAll.setText(myRanking.getMeeting_guest_num());
        tvMeetgzAll.setText(myRanking.getMeeting_user_num());
        tvBeiTiji.setText(myRanking.getMention_num());
        tvMeetFbAll.setText(myRanking.getMeeting_num());
        tvMonthpjAll.setText(myRanking.getMeeting_month_num());
        tvLastTimeAll.setText(myRanking.getMeeting_last_days());
        tvHdjbAll.setText(myRanking.getMeeting_guest_num());
        tvLjcanyuAll.setText(myRanking.getMeeting_user_num());
        tvBeiscAll.setText(myRanking.getMeeting_likes_num());
        tvLeijifzAll.setText(myRanking.getMeeting_minute_num());
        tvLeijifxAll.setText(myRanking.getMeeting_share_num());
        tvLeijiplAll.setText(myRanking.getMeeting_evaluate_num());

        tvWorkfbAll.setText(myRanking.getWorks_num());
        tvMonthWorkAll.setText(myRanking.getWorks_month_num());
        tvWorkLastTimeAll.setText(myRanking.getWorks_last_days());
        tvWorkBsc.setText(myRanking.getWorks_likes_num());
        tvWorkLjplAll.setText(myRanking.getWorks_evalu_num());
        tvLeijitijiAll.setText(myRanking.getWorks_mention_num());

        tvWorkfbDtAll.setText(myRanking.getDynamic_num());
        tvMonthWorkDtAll.setText(myRanking.getDynamic_month_num());
        tvWorkLastTimeDtAll.setText(myRanking.getDynamic_last_days());
        tvWorkDtBsc.setText(myRanking.getDynamic_likes_num());
        tvWorkLjplDtAll.setText(myRanking.getDynamic_evalu_num());
        tvLeijitijiDtAll.setText(myRanking.getDynamic_mention_num());
    }

    @Override
    public void errorRanking(String msg) {

    }

    @Override
    public void suclateMeet(GetlateMeetResult getlateMeetResult) {
        List<GetlateMeetResult.DataBean> data = getlateMeetResult.getData();
        if (page == 1) {
            lyTwoAdapter.setNewData(data);
            // Fewer than a full page of 10 means there is nothing more to load. For example, a
            // first page of 7 items ends load-more at once. A full page of 10 keeps it enabled,
            // and the next scroll requests page 2. A null first page skips the check.
            if (data != null && data.size() < 10) {
                lyTwoAdapter.loadMoreEnd();
            }
        } else {
            // Later pages append and re-enable load-more whatever their size, so after page 1 the
            // list ends only through nolateMeet; e.g. a page 2 with 3 items still lets the next
            // scroll request page 3.
            lyTwoAdapter.addData(data);
            lyTwoAdapter.loadMoreComplete();
        }
    }

    @Override
    public void errorlateMeet(String msg) {
        // Only a load-more page is rolled back: page 1 comes from initData and stays at 1, while a
        // failed page 3 puts the counter back to 2 and puts the adapter into its load-more failed
        // state.
        if (page > 1) {
            page--;
            lyTwoAdapter.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void nolateMeet() {
        // An empty first page clears the list, leaving only the header; an empty later page ends
        // load-more and keeps page at the number just tried, since no further request is made.
        if (page == 1) {
            lyTwoAdapter.setNewData(null);
        } else {
            lyTwoAdapter.loadMoreEnd();
        }
    }
}
