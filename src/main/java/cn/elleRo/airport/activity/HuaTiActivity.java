/*
 * Shows a topic search screen: it loads a first page of topics on start, reruns the query when the
 * keyboard's search key is pressed, and pages in further results as the list is scrolled.
 * MutualConcernModel makes the requests and answers through the TopicNameView callbacks onSucName,
 * onErName and onNoData. These read the shared page counter to decide whether to replace the list,
 * append to it or roll the page back. A tapped topic either opens a topic screen or, in one mode,
 * hands the topic name back to the caller and closes.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.adapter.TopicNameAdapter;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.airport.view.TopicNameView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.activity.MeetTopicHNActivity;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 话题搜索
 */

public class HuaTiActivity extends BaseActivity implements View.OnClickListener, TopicNameView {


    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    ImageView ivSs;
    EditText searchTvs;
    RelativeLayout rlSearchs;
    RecyclerView recyHuati;
    private MutualConcernModel mutualConcernModel;
    /**
     * Page of the most recent request; a new search sets it back to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    private String keyword;
    /**
     * Overwritten in initView by the intent's "type" extra. "4" selects the meeting-topic branch
     * in the item click handler, and every other value opens TopicHNActivity.
     */
    private String type = "0";
    private TopicNameAdapter topicNameAdapter;
    private TextView textView;
    private InputMethodManager imm;
    private int jumpId = 0;//跳转ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hua_ti;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        jumpId = getIntent().getIntExtra("jumpId", 0);
        LogUtils.log888(type + "   FFFFFF");
        imgCancel.setOnClickListener(this);
        tvTitle.setText(getString(R.string.topic_search));
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Only the search action with a non-blank trimmed keyword starts a new query at page 1 and
        // hides the keyboard. Returning true for every action marks it handled, so no default
        // action handling follows.
        searchTvs.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = searchTvs.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    page = 1;
                    mutualConcernModel.getTopicName(keyword, type, 1, "1", this);
                    imm.hideSoftInputFromWindow(searchTvs.getWindowToken(), 0);
                }
            }
            return true;
        });
        initAdapter();

    }

    private void initAdapter() {
        // Builds the empty view: a white RelativeLayout filling the list, with a centered grey
        // TextView that setNoComment later fills with a no-data image.
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        //rl
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        recyHuati.setLayoutManager(new LinearLayoutManager(this));
        topicNameAdapter = new TopicNameAdapter(0);
        topicNameAdapter.setEnableLoadMore(true);
        topicNameAdapter.setEmptyView(relativeLayout);
        recyHuati.setAdapter(topicNameAdapter);
        // Each scroll to the end asks for the next page with the current keyword. The counter is
        // raised before the request so that the callbacks see the page being loaded.
        topicNameAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mutualConcernModel.getTopicName(keyword, type, page, "0", HuaTiActivity.this);
            }
        });
        topicNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TopiceNameResult.DataBean dataBean = topicNameAdapter.getItem(position);
                if (view.getId() == R.id.ll_topic) {
                    // In mode "4" with jumpId 0, the meeting-topic screen opens with cateType 0.
                    // With any other jumpId, the name is added as "tname" to the intent that
                    // started this screen, returned with result code 3, and the screen closes.
                    if (type.equals("4")) {
                        if (jumpId == 0) {
                            Intent intent = new Intent(HuaTiActivity.this, MeetTopicHNActivity.class);
                            intent.putExtra("topic_name", dataBean.getName());
                            intent.putExtra("topic_id", dataBean.getTopic_id());
                            intent.putExtra("cateType", 0);
                            startActivity(intent);
                        } else {
                            Intent intent2 = getIntent();
                            intent2.putExtra("tname", dataBean.getName());
                            setResult(3, intent2);
                            HuaTiActivity.this.finish();
                        }
                    } else {
                        Intent intent = new Intent(HuaTiActivity.this, TopicHNActivity.class);
                        intent.putExtra("flagType", type);
                        intent.putExtra("topic_id", dataBean.getTopic_id());
                        intent.putExtra("topic_name", dataBean.getName());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mutualConcernModel = new MutualConcernModel();
        mutualConcernModel.getTopicName(keyword, type, page, "0", this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            default:
        }
    }

    @Override
    public void onSucName(TopiceNameResult topiceNameResult) {
        List<TopiceNameResult.DataBean> data = topiceNameResult.getData();
        if (page == 1) {
            topicNameAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    topicNameAdapter.loadMoreEnd();
                }
            }
        } else {
            topicNameAdapter.addData(data);
            topicNameAdapter.loadMoreComplete();
        }
    }

    /**
     * //text没图片，需要在setcompound设置，这里先设置一张，加载失败,
     */
    @Override
    public void onErName(String msg) {
        setNoComment();
        // Stepping a failed later page back makes the retried load-more ask for the same page
        // again: page 3 failing leaves 2, and the next load-more raises it back to 3.
        if (page > 1) {
            page--;
            topicNameAdapter.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void onNoData() {
        // An empty first page shows the no-data image with a toast. An empty later page ends
        // load-more without lowering the page.
        if (page == 1) {
            setNoComment();
            showToast(getString(R.string.hold_on_again));
        } else {
            showToast(getString(R.string.no_more_data));
            topicNameAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        Drawable imgs = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, imgs, null, null);
        textView.setText("");
    }
}
