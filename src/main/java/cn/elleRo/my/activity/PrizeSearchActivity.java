/*
 * Lets the user search by keyword and pick one result, which is handed back as a PrizeEvent on the
 * default EventBus before the screen closes. The keyboard search action and load-more both call
 * CloudMeetModel.effectUser with this activity as the callback. onSucEffect, onErEffect and onNo
 * then update the adapter, reading the shared page field to tell a fresh search from an appended
 * page.
 */
package cn.elleRo.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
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
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrizeSearchActivity extends BaseActivity implements EffectUserView, View.OnClickListener {

    /**
     * Package-private so the view injector can assign these fields directly; they are null until
     * injection runs.
     */
    TextView imgCancel;
    EditText etInput;
    ImageButton ibClear;
    RelativeLayout rlSearch;
    RecyclerView ry;

    private CloudMeetModel cloudMeetModel = new CloudMeetModel();
    private int userType = 2;
    /**
     * Page number of the latest request: reset to 1 on each new search, raised by load-more and
     * rolled back when a later page fails.
     */
    private int page = 1;
    private String labelId = "0";
    private MentionAdapter mentionAdapter = new MentionAdapter(0);
    /**
     * Trimmed text of the last submitted search. Load-more reuses it, so further pages follow the
     * same query even if the input has since changed.
     */
    private String keyword = "";
    private TextView textView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize_search;
    }

    @Override
    protected void initView() {
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        etInput.setHint("搜索品牌");
        ibClear.setOnClickListener(this);

        // Empty view shown when the search returns no results
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParam);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        ry.setLayoutManager(new LinearLayoutManager(this));
        mentionAdapter.setType(userType);
        mentionAdapter.setEnableLoadMore(true);
        // The wrapper fills the list area, so the centered label sits in the middle when the
        // adapter has no items.
        mentionAdapter.setEmptyView(relativeLayout);
        ry.setAdapter(mentionAdapter);
        imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etInput.getText().toString().trim();
                    // Blank or whitespace-only input sends nothing, so the previous results stay.
                    if (!TextUtils.isEmpty(keyword)) {
                        page = 1;
                        cloudMeetModel.effectUser(userType, keyword, page, "", "1", PrizeSearchActivity.this);
                        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                    }
                }
                return true;
            }
        });
        // Relies on keyword from the last search. page is raised before the call, so the reply is
        // treated as an appended page.
        mentionAdapter.setOnLoadMoreListener(() -> {
            page++;
            cloudMeetModel.effectUser(userType, keyword, page, "", "1", PrizeSearchActivity.this);
        });
        mentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EffectUserResult.DataBean item = mentionAdapter.getItem(position);
                if (view.getId() == R.id.tv_attention) {
                    // Tapping an already-marked entry only clears its mark and redraws the row.
                    // Tapping an unmarked one sends its head image, nickname and uid through
                    // EventBus and closes the screen.
                    boolean is_mention = item.isIs_mention();
                    if (is_mention) {
                        item.setIs_mention(false);
                    } else {
                        EventBus.getDefault().post(new PrizeEvent(item.getHead_img(),item.getNickname(),item.getUid()));
                        PrizeSearchActivity.this.finish();
                    }
                    mentionAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                this.finish();
                break;
            case R.id.ib_clear:
                etInput.setText("");
                break;
        }
    }

    @Override
    public void onSucEffect(EffectUserResult effectUserResult) {
        List<EffectUserResult.DataBean> data = effectUserResult.getData();
        // Page 1 replaces the list. For example, 7 results are fewer than 10, so load-more ends at
        // once, while exactly 10 leaves it open for page 2. Later pages are appended and the
        // loading footer is released.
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
    public void onErEffect(String errMessage) {
        // Only a failed later page is rolled back, so the next load-more retries the same page
        // number; a failed first search keeps page at 1.
        if (page > 1) {
            page--;
            mentionAdapter.loadMoreFail();
        }
        showToast(errMessage);
    }

    @Override
    public void onNo() {
        // No results on a first search clear the list so the empty view shows; on a later page
        // this marks the end of the data instead.
        if (page == 1) {
            mentionAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            mentionAdapter.loadMoreEnd();
        }
    }
    private InputMethodManager imm;
}
