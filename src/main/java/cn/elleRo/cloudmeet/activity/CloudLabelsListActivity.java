/*
 * Shows a paged, searchable list of labels, and opens LabelCloudActivity for the label whose
 * ll_all child is tapped. initData asks CloudMeetModel for page 1 with an empty keyword. A
 * load-more asks for the next page, and a search action starts again at page 1 with the typed
 * keyword. The model answers through the CloudLabelsView callbacks. There, page decides whether
 * the results replace the list or are appended, and an error on a later page steps page back so
 * the same page is asked for again.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.CloudLabelsListAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.CloudGetLabelResult;
import cn.elleRo.cloudmeet.view.CloudLabelsView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CloudLabelsListActivity extends BaseActivity implements CloudLabelsView {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView ryLabel;
    EditText etInput;
    ImageButton ibClear;
    TextView tvCancel;
    LinearLayout llTitle;

    /**
     * 1-based number of the page last requested. onSucLabels, onErrorLabels and onNoLabels read it
     * to tell a first load from a load-more.
     */
    private int page = 1;
    private CloudLabelsListAdapter cloudLabelsListAdapter;
    private CloudMeetModel cloudMeetModel;
    /**
     * Keyword sent with every request. It stays an empty string until the first non-blank search,
     * so the first load sends an empty keyword.
     */
    private String keyWord = "";
    private InputMethodManager imm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_labels_list;
    }


    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
        // initData creates cloudMeetModel, and the load-more and search handlers set up in
        // initView use the same instance.
        cloudMeetModel.cloudMeetLabels(page, keyWord, CloudLabelsListActivity.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("标签列表");
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        DrawableUtil.toDrable(R.drawable.new_cancel_pg,
                0, 0, 50, 50,
                imgCancel, 0);
        cloudLabelsListAdapter = new CloudLabelsListAdapter(0);
        ryLabel.setLayoutManager(new LinearLayoutManager(this));
        ryLabel.setAdapter(cloudLabelsListAdapter);
        cloudLabelsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read by position from the adapter's current data. Only a tap on the
                // ll_all child starts navigation, passing the label's id and name as extras.
                CloudGetLabelResult.DataBean data = cloudLabelsListAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_all:
                        Intent intent = new Intent(CloudLabelsListActivity.this, LabelCloudActivity.class);
                        intent.putExtra("labelId", data.getLabel_id());
                        intent.putExtra("labelName", data.getName());
                        startActivity(intent);
                        break;

                }
            }
        });
        cloudLabelsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is increased before the request, and onErrorLabels steps it back on
                // failure. Example: on page 2, a failed request for page 3 leaves page at 2 again.
                page++;
                cloudMeetModel.cloudMeetLabels(page, keyWord, CloudLabelsListActivity.this);
            }
        });
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // keyWord only changes on a non-blank search. A blank search reloads nothing and
                // later load-more calls keep the keyword of the list shown.
                String input = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    keyWord = input;
                    page = 1;
                    cloudMeetModel.cloudMeetLabels(page, keyWord, CloudLabelsListActivity.this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0); //强制隐藏键盘

                }
            }
            // Returning true consumes every editor action, including actions other than search and
            // blank searches.
            return true;
        });
        etInput.setHint(getString(R.string.search_meet_hint));
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the text; keyWord and the list shown stay as they are until the next
                // non-blank search.
                etInput.setText("");
            }
        });

    }


    @Override
    public void onSucLabels(CloudGetLabelResult cloudGetLabelResult) {
        List<CloudGetLabelResult.DataBean> data = cloudGetLabelResult.getData();
        // Example: a first page of 7 items replaces the list and ends load-more, since 7 < 10,
        // while a first page of 10 leaves load-more open. Later pages are appended and load-more
        // is reset for the next request, so a short later page does not end load-more here.
        if (page == 1) {
            cloudLabelsListAdapter.setNewData(data);
            // When the first page's data is null, the list is replaced and the size check is
            // skipped, so load-more is not ended.
            if (data != null) {
                if (data.size() < 10) {
                    cloudLabelsListAdapter.loadMoreEnd();
                }
            }
        } else {
            cloudLabelsListAdapter.addData(data);
            cloudLabelsListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorLabels(String error) {
        // A failed first page keeps page at 1 and only shows the toast. A failed later page undoes
        // the increment, so a retry asks for the same page.
        if (page > 1) {
            page--;
            cloudLabelsListAdapter.loadMoreFail();
        }
        showToast(error);
    }

    @Override
    public void onNoLabels() {
        // An empty first page empties the list; an empty later page ends load-more and shows the
        // no-more-data toast.
        if (page == 1) {
            cloudLabelsListAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            cloudLabelsListAdapter.loadMoreEnd();
        }

    }
}
