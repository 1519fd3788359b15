/*
 * Shows one tab of search results for a keyword, and the fg argument picks what is listed: 0 gives
 * meetings, 1 gives works in a three-column staggered grid, 2 gives topic labels, and 3 and 4 give
 * effect users of type 2 and type 1. initView sets up the matching adapter and asks the matching
 * model for page 1. The model answers through this fragment's callbacks, which replace the list on
 * page 1 and append to it on later pages. A single page counter is shared: load-more raises it
 * before each request and the error callbacks lower it again.
 */
package cn.elleRo.search.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.activity.WorkDetailActivity;
import cn.elleRo.airport.adapter.AirportWorksAdapter;
import cn.elleRo.airport.adapter.LabelCircleAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.WorkTopicIndexResult;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.airport.view.AirportWorkView;
import cn.elleRo.airport.view.WorkTopicsIndexView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.cloudmeet.adapter.CloudMeetAdapter;
import cn.elleRo.cloudmeet.adapter.EffectAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.view.EffectUserView;
import cn.elleRo.cloudmeet.view.HomeMeetView;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AllSearchFg extends BaseFragment implements View.OnClickListener, HomeMeetView, AirportWorkView, EmptyView, WorkTopicsIndexView, EffectUserView, FollowView {
    /**
     * Every adapter setup method attaches to this view, so it must be bound before initView runs.
     */
    RecyclerView ryFgAll;

    /**
     * Stays -1 when no arguments arrive, so no case in initView matches and nothing is loaded.
     */
    private int fgType = -1;
    private CloudMeetAdapter cloudMeetAdapter;
    private CloudMeetModel cloudMeetModel = new CloudMeetModel();
    /**
     * One counter serves whichever list is active. Load-more raises it before a request, and a
     * failed later page lowers it, so the same page is requested again on the next load-more.
     */
    private int page = 1;
    private String keyWord = "";
    /**
     * Label inside the empty view, built by initAdapterMeet or initAdapterLabel; setNoComment
     * places the no-data picture on it.
     */
    private TextView textView;
    private AirportModel airportModel = new AirportModel();
    private AirportWorksAdapter airportWorkAdapter;
    private List<WorksResult.DataBean> Workdata;
    private LabelCircleAdapter labelCircleAdapter;
    private MutualConcernModel mutualConcernModel = new MutualConcernModel();
    /**
     * Created together with the fragment rather than in a setup method, so initAdapterEffect only
     * configures it.
     */
    private EffectAdapter effectAdapter = new EffectAdapter(0);
    private MyPostFollowPre myPostFollowPre = new MyPostFollowPre();
    /**
     * Adapter position of the effect row whose follow button was tapped; onFollowSucc redraws only
     * this row.
     */
    int followPos;
    /**
     * This is the adapter's own row object, so flipping its follow flag changes what the row shows
     * once it is redrawn.
     */
    EffectUserResult.DataBean item;

    @Override
    public int getLayoutResourceId() {
        return R.layout.all_search_fg;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        // Arguments are optional; without them fgType stays -1 and keyWord stays empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            fgType = arguments.getInt("fg");
            keyWord = arguments.getString("keyWord");
        }

        // Each case sets up its adapter before the first request, so the success callback always
        // has an adapter to fill; page is still 1 at this point.
        switch (fgType) {
            case 0:
                initAdapterMeet();
                cloudMeetModel.HomeMeet(page, "", "", keyWord, 0, "", "", "", this);
                break;
            case 1:
                initAdapterWork();
                airportModel.getAirportWorks(page, "0", keyWord, "0", "0", "", "", this);
                break;
            case 2:
                initAdapterLabel();
                mutualConcernModel.workTopicsIndex(page, keyWord, this);
                break;
            case 3:
                // Cases 3 and 4 share the effect adapter and its callbacks, and differ only in the
                // type number passed to both the adapter and the request.
                initAdapterEffect(2);
                cloudMeetModel.effectUser(2, keyWord, page, "", "0", this);
                break;
            case 4:
                initAdapterEffect(1);
                cloudMeetModel.effectUser(1, keyWord, page, "", "0", this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onSuccess(String o) {

    }

    @Override
    public void onSuccess(WorksResult o) {
        // Workdata holds only the latest page received, not the whole list.
        Workdata = o.getData();
        if (page == 1) {
            airportWorkAdapter.setNewData(Workdata);
            // A first page with fewer than 10 items stops load-more at once. For example, 7 items
            // show 7 rows and nothing more is requested, while 10 items leave load-more on.
            if (Workdata != null && Workdata.size() < 10) {
                airportWorkAdapter.loadMoreEnd();
            }
        } else {
            airportWorkAdapter.addData(Workdata);
            airportWorkAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError(String o) {

        // Only load-more failures roll the page back. For example, if page 3 fails, page returns
        // to 2 and the next load-more asks for 3 again. A failure on page 1 leaves the list
        // unchanged.
        if (page > 1) {
            page--;
            // The isLoading check keeps a failure state from being marked when no load-more is
            // running.
            if (airportWorkAdapter != null && airportWorkAdapter.isLoading()) airportWorkAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSucHomeMeet(HomeMeetResult homeMeetResult) {
        List<HomeMeetResult.DataBean> data = homeMeetResult.getData();
        if (page == 1) {
            cloudMeetAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                cloudMeetAdapter.loadMoreEnd();
            }
        } else {
            cloudMeetAdapter.addData(data);
            cloudMeetAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorHomeMeet(String error) {
        // Same rollback as onError, applied to the meetings list.
        if (page > 1) {
            page--;
            cloudMeetAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNoHome() {
        // With no meetings on page 1, the empty view gets the no-data picture and the list is
        // cleared so that view appears. On later pages a toast is shown and load-more ends.
        if (page == 1) {
            setNoComment();
            cloudMeetAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            cloudMeetAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        // The picture goes above the label, and the label text is cleared so only the picture
        // shows.
        Drawable no_datas_pg = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, no_datas_pg, null, null);
        textView.setText("");
    }

    @Override
    public void onNoData(String s) {
        // No empty view is set on the works adapter, so page 1 only clears the rows.
        if (page == 1) {
            airportWorkAdapter.setNewData(null);
        } else {
            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.no_more_data));
            airportWorkAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSucWorkTopicIndex(WorkTopicIndexResult workTopicIndexResult) {
        List<WorkTopicIndexResult.DataBean> data = workTopicIndexResult.getData();
        // Same page-1 replace and short-page rule as the works and meetings lists, applied to
        // topic labels.
        if (page == 1) {
            labelCircleAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                labelCircleAdapter.loadMoreEnd();
            }
        } else {
            labelCircleAdapter.addData(data);
            labelCircleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErWorkTopicIndex(String error) {
        // The no-data picture is set on every failure, including failures on later pages, and the
        // error text is always shown in a toast.
        setNoComment();
        if (page > 1) {
            page--;
            labelCircleAdapter.loadMoreFail();
        }
        showToast(error);
    }

    /**
     * OnNo with a capital O handles an empty topic-label result; it is a different method from
     * onNo, which serves the effect list.
     */
    @Override
    public void OnNo() {
        if (page == 1) {
            setNoComment();
            labelCircleAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            labelCircleAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSucEffect(EffectUserResult effectUserResult) {
        List<EffectUserResult.DataBean> data = effectUserResult.getData();
        if (page == 1) {
            effectAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                effectAdapter.loadMoreEnd();
            }
        } else {
            effectAdapter.addData(data);
            effectAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErEffect(String error) {
        if (page > 1) {
            page--;
            effectAdapter.loadMoreFail();
        }
        showToast(error);
    }

    @Override
    public void onNo() {
        // No empty view is set on the effect adapter, so page 1 only clears the rows.
        if (page == 1) {
            effectAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            effectAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFollowSucc(String result) {
        // The stored follow flag is flipped locally whenever the request succeeds, and the result
        // text is not read. A toast then reports the new state.
        if (item.isIs_follow()) {
            item.setIs_follow(false);
            showToast(getString(R.string.unsubscribe));
        } else {
            item.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }

        effectAdapter.notifyItemChanged(followPos);
    }

    @Override
    public void onFollowError(String error) {
        showToast(error);
    }

    private void initAdapterMeet() {
        // Builds the empty view: a full-size white RelativeLayout with a grey 12sp label centred
        // inside it, which setNoComment fills later.
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        ryFgAll.setLayoutManager(new LinearLayoutManager(getContext()));
        cloudMeetAdapter = new CloudMeetAdapter(0);
        cloudMeetAdapter.setEnableLoadMore(true);
        // The empty view appears when the adapter holds no rows, as after setNewData(null) in
        // onNoHome.
        cloudMeetAdapter.setEmptyView(relativeLayout);
        ryFgAll.setAdapter(cloudMeetAdapter);
        cloudMeetAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; onErrorHomeMeet lowers it again if this page fails.
                page++;
                cloudMeetModel.HomeMeet(page, "", "", keyWord, 0, "", "", "", AllSearchFg.this);
            }
        });
        cloudMeetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMeetResult.DataBean item = cloudMeetAdapter.getItem(position);
                switch (view.getId()) {
                    // Only the fl area of a meeting row reacts, and it opens that meeting's detail
                    // by meeting id.
                    case R.id.fl:
                        Intent intent = new Intent(getActivity(), CloudDesActivity.class);
                        intent.putExtra("mettid", item.getMeeting_id());
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    private void initAdapterWork() {
        // Puts spacing of 15 around the cards of the three-column vertical staggered grid.
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(15);
        ryFgAll.addItemDecoration(itemDecoration);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        ryFgAll.setLayoutManager(layoutManager);
        airportWorkAdapter = new AirportWorksAdapter(0);
        airportWorkAdapter.setEnableLoadMore(true);
        ryFgAll.setAdapter(airportWorkAdapter);
        // The lambda passes this fragment as the callback, so its answer arrives in onSuccess,
        // onNoData or onError.
        airportWorkAdapter.setOnLoadMoreListener(() -> {
            page++;
            airportModel.getAirportWorks(page, "0", keyWord, "0", "0", "", "", this);
        });
        airportWorkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WorksResult.DataBean item = airportWorkAdapter.getItem(position);
            switch (view.getId()) {
                // The topic area opens the topic screen with flagType "1" plus the work's topic id
                // and topic name.
                case R.id.ll_topic:
                    Intent intent = new Intent(getActivity(), TopicHNActivity.class);
                    intent.putExtra("flagType", "1");
                    intent.putExtra("topic_id", item.getTopic_id());
                    intent.putExtra("topic_name", item.getTopic_name());
                    startActivity(intent);
                    break;
                // The image opens the work detail, passing the works id with evalu set to "1".
                case R.id.work_img:
                    Intent intent1 = new Intent(getActivity(), WorkDetailActivity.class);
                    intent1.putExtra("j_id", item.getWorks_id());
                    intent1.putExtra("evalu", "1");
                    startActivity(intent1);
                    break;
            }
        });
    }

    private void initAdapterLabel() {
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        labelCircleAdapter = new LabelCircleAdapter(0);
        ryFgAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        labelCircleAdapter.setEnableLoadMore(true);
        // Same empty view as the meetings list; OnNo and onErWorkTopicIndex draw the no-data
        // picture on it.
        labelCircleAdapter.setEmptyView(relativeLayout);
        ryFgAll.setAdapter(labelCircleAdapter);
        labelCircleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mutualConcernModel.workTopicsIndex(page, keyWord, AllSearchFg.this);
            }
        });
        labelCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WorkTopicIndexResult.DataBean item = labelCircleAdapter.getItem(position);
                switch (view.getId()) {
                    // Only the card opens the topic screen, and it uses the label's own name as
                    // the topic name.
                    case R.id.card:
                        Intent intent = new Intent(getActivity(), TopicHNActivity.class);
                        intent.putExtra("flagType", "1");
                        intent.putExtra("topic_id", item.getTopic_id());
                        intent.putExtra("topic_name", item.getName());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * typeEffect is captured by both the load-more lambda and the head-tap intent, so later pages
     * and profile screens use the same type that was chosen in initView.
     */
    private void initAdapterEffect(int typeEffect) {
        ryFgAll.setLayoutManager(new LinearLayoutManager(getContext()));
        ryFgAll.setAdapter(effectAdapter);
        effectAdapter.setType(typeEffect);
        effectAdapter.setOnLoadMoreListener(() -> {
            page++;
            cloudMeetModel.effectUser(typeEffect, keyWord, page, "", "0", this);
        });
        effectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A follow tap is kept in a field because onFollowSucc reads it after the follow
                // request returns.
                EffectUserResult.DataBean row = effectAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        Intent intent = new Intent(getActivity(), OtherNewUserActivity.class);
                        intent.putExtra("uid", row.getUid());
                        // The type is sent as a string, for example "2" for fg case 3.
                        intent.putExtra("type", String.valueOf(typeEffect));
                        startActivity(intent);
                        break;
                    case R.id.tv_attention:
                        item = row;
                        followPos = position;
                        // The answer arrives in onFollowSucc or onFollowError through this
                        // fragment.
                        myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), AllSearchFg.this);
                        break;
                }
            }
        });

    }
}
