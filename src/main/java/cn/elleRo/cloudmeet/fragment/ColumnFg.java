/*
 * Shows one paged list of columns, chosen by the columnfg argument, and lets the user open a
 * column or follow and unfollow it. initData creates the CloudMeetModel and asks for page 1.
 * Results come back through the MeetColumnView callbacks, which either replace the adapter's rows
 * on page 1 or append them, and set the adapter's load-more state. The page field is shared by the
 * load-more listener, those callbacks and getonRefresh, which resets it to 1 when a
 * MeetColumnEvent arrives. Follow state is kept both on each row's DataBean and in the local
 * ColumnIdDatabase.
 */
package cn.elleRo.cloudmeet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.MeetColumnEvent;
import cn.elleRo.cloudmeet.activity.ColumnDesActivity;
import cn.elleRo.cloudmeet.adapter.ColumnAllAp;
import cn.elleRo.cloudmeet.dao.ColumnId;
import cn.elleRo.cloudmeet.dao.ColumnIdDatabase;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.cloudmeet.view.MeetColumnView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColumnFg extends BaseFragment implements MeetColumnView {
    private RecyclerView ry_column;
    private CloudMeetModel cloudMeetModel;
    /**
     * 1-based number of the last page requested. Load-more moves it forward, and a failed
     * load-more moves it back.
     */
    private int page = 1;
    private ColumnAllAp columnAllAp;
    //判断不同fragment
    private String columnfg = "1";
    /**
     * Sits inside the adapter's empty view. It stays blank until setNoComment gives it the no-data
     * picture.
     */
    private TextView textView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; getonRefresh only receives MeetColumnEvent
        // while the fragment is registered.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public int getLayoutResourceId() {
        return R.layout.fg_column_ry;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ry_column = view.findViewById(R.id.ry_column);
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        textView.setLayoutParams(linearLayoutParams);
        textView.setGravity(Gravity.CENTER);
        // White full-size container that centres textView. It becomes the empty view the adapter
        // shows when it has no rows.
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams1);
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        ry_column.setLayoutManager(new LinearLayoutManager(getActivity()));
        columnAllAp = new ColumnAllAp(0);
        columnAllAp.setEnableLoadMore(true);
        columnAllAp.setEmptyView(relativeLayout);
        ry_column.setAdapter(columnAllAp);
        columnAllAp.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before asking for it. If the request fails, onErrorMeetColumn
                // steps the page back, so the next load-more retries the same page. This relies on
                // cloudMeetModel, which only exists after initData has run.
                page++;
                cloudMeetModel.getMeetColumn(page, columnfg, ColumnFg.this);
            }
        });
        columnAllAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MeetColumnResult.DataBean dataBean = columnAllAp.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_all:
                        //跳转到栏目内容
                        Intent intent = new Intent(getActivity(), ColumnDesActivity.class);
                        intent.putExtra("column_id", dataBean.getColumn_id());
                        intent.putExtra("columnName", dataBean.getName());
                        startActivity(intent);
                        break;
                    case R.id.tv_join:
                        // Flips the row's follow flag at once and mirrors it in the local database
                        // on a new thread, which keeps database work off the main thread. The
                        // ColumnId stored or deleted carries only the column id and name.
                        if (dataBean.isIs_select()) {
                            //取消关注
                            dataBean.setIs_select(false);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ColumnId columnId = new ColumnId();
                                    columnId.setColumnid(dataBean.getColumn_id());
                                    columnId.setColumnname(dataBean.getName());
                                    ColumnIdDatabase.getInstance(getActivity(), "").columnIdDao().delete(columnId);
                                }
                            }).start();
                        } else {
                            //关注
                            dataBean.setIs_select(true);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ColumnId columnId = new ColumnId();
                                    columnId.setColumnid(dataBean.getColumn_id());
                                    columnId.setColumnname(dataBean.getName());
                                    ColumnIdDatabase.getInstance(getActivity(), "").columnIdDao().insert(columnId);
                                }
                            }).start();
                        }
                        // Rebinds only this row, so its join button shows the flipped flag.
                        columnAllAp.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            columnfg = bundle.getString("columnfg");
        }
    }

    @Override
    public void initData() {
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.getMeetColumn(page, columnfg, this);
    }

    @Override
    public void onSucMeetColumn(MeetColumnResult result) {
        List<MeetColumnResult.DataBean> mlist = result.getData();
        // Page 1 replaces the list, and fewer than 10 rows counts as the last page. For example, 7
        // rows ends load-more at once, while exactly 10 leaves it on, so page 2 will be requested.
        // A null list clears the adapter without ending load-more.
        if (page == 1) {
            columnAllAp.setNewData(mlist);
            if (mlist != null && mlist.size() < 10) {
                columnAllAp.loadMoreEnd();
            }
        } else {
            columnAllAp.addData(mlist);
            columnAllAp.loadMoreComplete();
        }
    }

    @Override
    public void onErrorMeetColumn(String msg) {
        // Only a failed load-more is undone. If page 3 fails, page goes back to 2 and the adapter
        // shows its retry state. A failed first page leaves the list as it is.
        if (page > 1) {
            page--;
            columnAllAp.loadMoreFail();
        }
    }

    @Override
    public void onNoMeetColumn() {
        // No data on page 1 means the list is empty, so the rows are cleared and the empty view
        // gets its picture. On later pages it only marks the end of the list.
        if (page == 1) {
            setNoComment();
            columnAllAp.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            columnAllAp.loadMoreEnd();
        }
    }

    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");

    }

    /**
     * 刷新主页时
     * @param meetColumnEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getonRefresh(MeetColumnEvent meetColumnEvent) {
        // Resets paging so that the page-1 branch of onSucMeetColumn replaces the old rows instead
        // of appending to them.
        page = 1;
        cloudMeetModel.getMeetColumn(1,String.valueOf(columnfg),this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
