/*
 * Shows the user's current grade with experience towards the next one, and the list of all grades.
 * initData sends two independent requests: the user grade through IntegralPresenter and all grades
 * through MyDesignViewPresenter. Each callback fills only its own views, so the two replies may
 * arrive in either order. An error from either request is shown only as a toast.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.presenter.IntegralPresenter;
import cn.elleRo.my.presenter.MyDesignViewPresenter;
import cn.elleRo.my.result.AllGradeResult;
import cn.elleRo.my.result.AllGradeView;
import cn.elleRo.my.result.UserGradeResult;
import cn.elleRo.my.view.GradeUserView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * My grade: the current grade and experience towards the next one, and every grade with the
 * experience it needs and whether it lets the user open a subscription.
 */
public class MyTaskActivity extends BaseActivity implements GradeUserView, AllGradeView {
    private TextView tvGrade;
    private TextView tvExperience;
    private GradeAdapter gradeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initView() {
        setStatusTextColor();
        tvGrade = findViewById(R.id.tv_grade);
        tvExperience = findViewById(R.id.tv_experience);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        RecyclerView gradeRecy = findViewById(R.id.grade_recy);
        gradeRecy.setLayoutManager(new LinearLayoutManager(this));
        gradeAdapter = new GradeAdapter();
        gradeRecy.setAdapter(gradeAdapter);
    }

    @Override
    protected void initData() {
        // The presenters are created per call and not stored; the activity keeps no reference to
        // them.
        new IntegralPresenter().getUserGrade(this);
        new MyDesignViewPresenter().getAllGrade(this);
    }

    @Override
    public void sucGrade(UserGradeResult gradeResult) {
        UserGradeResult.DataBean data = gradeResult.getData();
        tvGrade.setText(getString(R.string.ms_task_grade, data.getName()));
        // Both experience values are Doubles printed as whole numbers, for example 120.0 and 300.0
        // fill the string as "120" and "300".
        tvExperience.setText(getString(R.string.ms_task_experience, whole(data.getExperience()), whole(data.getNext_experience())));
    }

    @Override
    public void erGrade(String msg) {
        showToast(msg);
    }

    @Override
    public void onSucGrad(AllGradeResult allGradeResult) {
        gradeAdapter.setNewData(allGradeResult.getData());
    }

    @Override
    public void onErgRAD(String msg) {
        showToast(msg);
    }

    /** 120.0 as "120"; a missing value as "0". */
    private static String whole(Double value) {
        // longValue truncates toward zero, so 99.9 prints as "99"; checking for null first avoids
        // unboxing a missing value.
        return value == null ? "0" : String.valueOf(value.longValue());
    }

    /**
     * One grade per row: its name, the experience it needs, and a note when it opens subscriptions.
     */
    private class GradeAdapter extends BaseQuickAdapter<AllGradeResult.DataBean, BaseViewHolder> {
        GradeAdapter() {
            super(R.layout.item_name_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllGradeResult.DataBean item) {
            // Rows share item_name_row with the other lists, so the unused icon is hidden here.
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
            // open_subscribe is a string flag: only exactly "1" adds the subscription note, while
            // null or any other value gives an empty suffix.
            helper.setText(R.id.tv_name, getString(R.string.ms_task_row, item.getName(), item.getPoint(),
                    "1".equals(item.getOpen_subscribe()) ? getString(R.string.ms_task_subscribe) : ""));
        }
    }
}
