/*
 * Shows a paged, pull-to-refresh list of entries for the user given in the fragment arguments,
 * fetched through CoorModel.getAirCoorAll, and lets the user open an entry or delete it after
 * confirming a dialog. initView reads the arguments, builds the empty view and adapter, and wires
 * refresh, load-more and child clicks; each of these ends in initData, which requests the current
 * page. The AirCoorAllView callbacks decorate each row and then either replace the adapter data on
 * page 1 or append to it. The DeleteCoorView callbacks remove the confirmed row or show the error.
 */
package cn.elleRo.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorDetailActivity;
import cn.elleRo.airport.adapter.AirCoorAllAdapter;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.AirCoorAllResult;
import cn.elleRo.airport.result.DeleteCoorResult;
import cn.elleRo.airport.view.AirCoorAllView;
import cn.elleRo.airport.view.DeleteCoorView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.common.CommonDialog;

import java.util.List;
import java.util.Random;

public class MyCommFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AirCoorAllView, DeleteCoorView {
    RecyclerView myCommRecy;
    SwipeRefreshLayout myCommSwp;

    /**
     * Twelve colours; onSuccessAirCoor picks one per row with nextInt(12), which yields 0 to 11
     * and so always indexes inside this array.
     */
    String bgColor[] = {"#CCB3E8","#E8B3BB","#8C9DDA","#C9A596","#B3E4E8","#6173A0","#F498DF","#8085A8","#BDF4C4","#B3CFE8","#DDE8B3",
            "#A6BE92"};
    /**
     * These filter values go out with every request, and in this class they keep their empty
     * initial values.
     */
    private String cataId = "";
    private String SelectType = "";
    private  String tagsCode="";
    private String keyword="";
    private int page = 1;

    private CoorModel coorModel;
    private AirCoorAllAdapter airCoorAllAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_my_comm;
    }

    private boolean visible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private String uid;
    private String usertype;
    private String other = "";

    @Override
    public void initView() {

        // uid and user_type select whose entries are listed; other equal to "1" puts the adapter
        // in "other" mode, and any other value or missing arguments give "homepage".
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getString("uid");
            usertype = arguments.getString("user_type");
            other = arguments.getString("other");
        }

        myCommSwp.setOnRefreshListener(this);
        myCommSwp.setRefreshing(true);
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout layout = new RelativeLayout(BaseApplication.getInstance());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(textView);
        myCommRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        airCoorAllAdapter = new AirCoorAllAdapter(0);
        if ("1".equals(other)) {
            airCoorAllAdapter.setHomepage("other");
        }else {
            airCoorAllAdapter.setHomepage("homepage");
        }
        airCoorAllAdapter.setEnableLoadMore(true);
        airCoorAllAdapter.setEmptyView(layout);
        myCommRecy.setAdapter(airCoorAllAdapter);

        // Load-more bumps the page and reuses initData, so a failure is undone in onErrorAirCoor.
        airCoorAllAdapter.setOnLoadMoreListener(() -> {

            page = page + 1;

            initData();
        });

        airCoorAllAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            AirCoorAllResult.DataBean item = airCoorAllAdapter.getItem(position);

            switch (view.getId()) {
                case R.id.card:
                    Intent intent = new Intent(getContext(), CoorDetailActivity.class);
                    intent.putExtra("work_id", item.getWork_id());
                    startActivity(intent);
                    break;
                case R.id.tv_delete:

                   CommonDialog dialog=new CommonDialog(getContext());
                   // delepos is set only once the user confirms, and a later confirmation on
                   // another row overwrites it before the first reply arrives.
                   dialog.setOnConfirmListener(o -> {
                       delepos = position;
                       coorModel.deletecoor(item.getWork_id(),MyCommFragment.this);
                       dialog.dismiss();
                   });
                   dialog.deletermination();

                    break;
            }

        });


    }


    @Override
    public void initData() {
        // A new CoorModel is made on every request; the call uses uid and usertype as read from
        // the arguments in initView.
        coorModel = new CoorModel();
        coorModel.getAirCoorAll(page, keyword, cataId, tagsCode, SelectType, uid, usertype, this);
    }

    @Override
    public void onRefresh() {

        page = 1;

        initData();
    }


    private List<AirCoorAllResult.DataBean> data;

    @Override
    public void onSuccessAirCoor(AirCoorAllResult airCoorAllResult) {

        if (myCommSwp!=null) {
            myCommSwp.setRefreshing(false);
        }
        data = airCoorAllResult.getData();

        // Colours are drawn fresh on each load, so a row can change colour after a refresh, and
        // two rows can share one.
        for (int i = 0; i < data.size(); i++) {
            Random random = new Random();
            int i1 = random.nextInt(12);
            data.get(i).setColorBg(bgColor[i1]);
        }

        // Appends each entry's head_img to that entry's own work_users list before the adapter
        // receives it.
        for (int i = 0;i < data.size();i++){
            data.get(i).getWork_users().add(data.get(i).getHead_img());
        }

        // Page 1 replaces the data, and fewer than 10 rows ends load-more; for example, 4 rows are
        // shown and load-more is switched off.
        if (page == 1) {
            airCoorAllAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    airCoorAllAdapter.loadMoreEnd();
                }
            }
        } else {
            airCoorAllAdapter.addData(data);
            airCoorAllAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorAirCoor(String info) {
        if (myCommSwp!=null) {
            myCommSwp.setRefreshing(false);
        }
        // The no-data picture is set on every error, but it only appears while the adapter has no
        // rows.
        setNoComment();
        // A failed load-more moves page back, for example from 3 to 2, so the next load-more asks
        // for page 3 again.
        if (page > 1) {
            page = page - 1;
            airCoorAllAdapter.loadMoreFail();
        }
        showToast(info);


    }



    @Override
    public void onCoorNo() {
        if (myCommSwp!=null) {
            myCommSwp.setRefreshing(false);
        }
        // On page 1 only the picture is set; later pages end load-more with a toast.
        if (page == 1) {
            setNoComment();
        } else {
            showToast(getString(R.string.no_more_data));
            airCoorAllAdapter.loadMoreEnd();
        }
    }

    private TextView textView;

    private void setNoComment() {

        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }
private int delepos,distance;


    /**
     * Removes the row captured in delepos when the dialog was confirmed.
     */
    @Override
    public void deleteCoorSuc(DeleteCoorResult result) {

        showToast("删除成功");
        // remove() notifies the removal and redraws the rows after it.
        airCoorAllAdapter.remove(delepos);

    }

    @Override
    public void deleteCoorEr(String info) {
        showToast(info);
    }


}
