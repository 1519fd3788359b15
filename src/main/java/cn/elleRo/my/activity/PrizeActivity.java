/*
 * Shows a paged list of users fetched through CloudMeetModel.effectUser and lets the user pick
 * one. initData loads page 1, and the adapter's load-more listener fetches the next page. The
 * model answers through onSucEffect, onErEffect or onNo, which fill the adapter and adjust page.
 * Tapping an item's tv_attention view either clears its is_mention flag or posts a PrizeEvent with
 * that user's image, nickname and uid and closes the screen. The search row opens
 * PrizeSearchActivity and closes this screen.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.cloudmeet.view.EffectUserView;
import cn.elleRo.mention.MentionAdapter;
import cn.elleRo.my.event.PrizeEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrizeActivity extends BaseActivity implements EffectUserView, View.OnClickListener {


    TextView imgCancel;
    ImageView ivS;
    TextView searchTv;
    RelativeLayout rlSearch;
    RecyclerView ryPrize;
    private CloudMeetModel cloudMeetModel = new CloudMeetModel();
    private int userType = 2;
    /**
     * page is the page number sent to effectUser; userType and labelId stay fixed, so requests
     * differ only in page.
     */
    private int page = 1;
    private String labelId = "0";
    private MentionAdapter mentionAdapter;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        imgCancel.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        // textView sits centred in a white RelativeLayout that becomes the adapter's empty view;
        // it has no text or image until setNoContent runs.
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout Parent = new RelativeLayout(this);
        Parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Parent.setBackgroundColor(Color.WHITE);
        Parent.addView(textView);
        ryPrize.setLayoutManager(new LinearLayoutManager(this));
        mentionAdapter = new MentionAdapter(0);
        mentionAdapter.setEnableLoadMore(true);
        mentionAdapter.setEmptyView(Parent);
        mentionAdapter.setType(userType);
        ryPrize.setAdapter(mentionAdapter);
        // page is incremented before the request; the lambda's this is the activity, so replies
        // reach the callbacks below.
        mentionAdapter.setOnLoadMoreListener(() -> {
            page++;
            cloudMeetModel.effectUser(userType, "0", page, labelId, "1", this);
        });

        mentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EffectUserResult.DataBean item = mentionAdapter.getItem(position);
                if (view.getId() == R.id.tv_attention) {
                    // A flagged item is only unflagged and redrawn; an unflagged one is sent out
                    // on the default EventBus and the screen closes.
                    if (item.isIs_mention()) {
                        item.setIs_mention(false);
                    } else {
                        EventBus.getDefault().post(new PrizeEvent(item.getHead_img(), item.getNickname(), item.getUid()));
                        finish();
                    }
                    mentionAdapter.notifyItemChanged(position);
                }

            }
        });
    }

    @Override
    protected void initData() {
        cloudMeetModel.effectUser(userType, "0", page, labelId, "1", this);
    }

    @Override
    public void onSucEffect(EffectUserResult effectUserResult) {
        List<EffectUserResult.DataBean> data = effectUserResult.getData();
        // Page 1 replaces the list, and fewer than 10 rows ends paging: 7 rows calls loadMoreEnd
        // at once, while 10 leaves load-more on. Later pages are appended and only mark loading
        // done, whatever their size.
        if (page == 1) {
            mentionAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                mentionAdapter.loadMoreEnd();
            }
        } else {
            mentionAdapter.addData(data);
            mentionAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErEffect(String ms) {
        // Example: page 3 fails, page goes back to 2, and the next load-more asks for 3 again. A
        // failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
            mentionAdapter.loadMoreFail();
        }
        showToast(ms);
        setNoContent();

    }

    @Override
    public void onNo() {
        // Empty page 1 clears the list so the empty view shows; later pages stop load-more and
        // keep page at its incremented value.
        if (page == 1) {
            mentionAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            mentionAdapter.loadMoreEnd();
        }

        setNoContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:

                finish();
                break;
            case R.id.rl_search:

                startActivity(new Intent(this, PrizeSearchActivity.class));
                finish();
                break;
        }
    }

    private void setNoContent() {

        // Puts the no_works image above the empty view's text and clears the text, so an empty
        // list shows only the image.
        Drawable drawable = getResources().getDrawable(R.drawable.no_works);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize;
    }
}
