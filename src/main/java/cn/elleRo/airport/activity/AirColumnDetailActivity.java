/*
 * Shows the items of one special column in a two-column grid under a collapsing toolbar, titled
 * with the column's name. initView reads the column id and name from the launching Intent, builds
 * an empty-state view and a footer, and wires the adapter into the RecyclerView. initData then
 * asks AirportModel.SpecialDetail for the items and passes this activity as the SpecialDetailView
 * callback. initView must run before initData, because special_id and the adapter are set there.
 * The result then arrives either in onSuccessSpecilDe, which fills the grid, or as a toast.
 */
package cn.elleRo.airport.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.AirColumnDetailAdaapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.SpecialDetailResult;
import cn.elleRo.airport.view.SpecialDetailView;
import cn.elleRo.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

public class AirColumnDetailActivity extends BaseActivity implements View.OnClickListener, SpecialDetailView {
    Toolbar toolbar;
    AppBarLayout mainAblAppBar;

    RecyclerView recyColumn;
    private AirportModel airportModel;
    private String special_id;

    private AirColumnDetailAdaapter airColumnDetailAdaapter;
    private View footView;
    private String tvname;
    CollapsingToolbarLayout collTable;


    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        // Both extras come from the caller; if one is absent, the null goes on to the request and
        // to the toolbar title.
        special_id = getIntent().getStringExtra("special_id");
        tvname = getIntent().getStringExtra("name");
        footView = LayoutInflater.from(this).inflate(R.layout.item_foot, null);

        // Builds the empty-state view: a white RelativeLayout holding a centred grey 12sp text
        // with no text set. The adapter shows it in place of the grid when the list is empty.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout rr = new RelativeLayout(BaseApplication.getInstance());
        rr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rr.setBackgroundColor(Color.WHITE);
        rr.addView(textView);
        airColumnDetailAdaapter = new AirColumnDetailAdaapter(0);
        // Two spans per row, so consecutive items sit side by side.
        recyColumn.setLayoutManager(new GridLayoutManager(this, 2));
        airColumnDetailAdaapter.setEmptyView(rr);
        // The footer is inflated once in initView and added once, so it stays after every data
        // replacement.
        airColumnDetailAdaapter.addFooterView(footView);
        recyColumn.setAdapter(airColumnDetailAdaapter);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);//设置返回键可用
        }
        // The toolbar's navigation icon closes the screen directly, separately from the up flag
        // enabled on the action bar.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Uses the "name" extra, so the collapsing title matches whatever the caller passed.
        collTable.setTitle(tvname);
        airColumnDetailAdaapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                SpecialDetailResult.DataBean dataBean = airColumnDetailAdaapter.getItem(position);


                if (view.getId() == R.id.item_rl_job) {
                    dataBean.getType().equals("1");
                }
            }
        });
    }

    @Override
    protected void initData() {
        airportModel = new AirportModel();
        // The request is asynchronous, and exactly one of the three SpecialDetailView callbacks
        // below reports its outcome back to this activity.
        airportModel.SpecialDetail(special_id, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_column_detail;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public void onSuccessSpecilDe(SpecialDetailResult specialDetailResult) {
        List<SpecialDetailResult.DataBean> data = specialDetailResult.getData();
        // setNewData replaces the whole list instead of appending. If the data is empty, the
        // adapter falls back to the empty-state view built in initView.
        airColumnDetailAdaapter.setNewData(data);

    }

    @Override
    public void onErrorSpecilDe(String errorName) {
        showToast(errorName);
    }

    @Override
    public void onNoSpecial() {
        // Only a toast is shown, and the grid keeps whatever it displayed before.
        showToast("暂时没有数据");
    }

}
