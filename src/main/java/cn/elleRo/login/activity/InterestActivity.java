/*
 * Loads the interests a user can pick from into a three-column grid, lets each tile toggle its own
 * selected flag, and on Done posts the selected names with the values read from the starting
 * intent. The field data is the one list shared by the adapter, the tile listener and the Done
 * handler, so a tap position always indexes the list the grid shows. guideModel is created in
 * initData, so Done can only post after that has run. A successful post replaces the whole task
 * with the main screen.
 */
package cn.elleRo.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.login.InterestAdapter;
import cn.elleRo.login.model.GuideModel;
import cn.elleRo.login.result.InterestCateResult;
import cn.elleRo.login.result.InterestResult;
import cn.elleRo.login.view.InterestCateView;
import cn.elleRo.login.view.InterestView;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Last step of the profile setup started on GuideActivity: pick interests, then save them with the
 * nickname, avatar URL and label GuideActivity passed (extras nike_name, headimg, label, type) and
 * go to the main screen.
 */
public class InterestActivity extends BaseActivity implements View.OnClickListener, InterestView, InterestCateView {

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightFore;
    RecyclerView interestRecy;

    private InterestAdapter interestAdapter;
    /**
     * Starts empty, so the grid shows nothing until the interest list arrives; onSuccessIn
     * replaces it.
     */
    private List<InterestResult.DataBean> data = new ArrayList<>();
    private GuideModel guideModel;
    private String nikeName;
    private String headImg;
    private String label;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        imgRightFore = findViewById(R.id.img_right_fore);
        interestRecy = findViewById(R.id.interest_recy);

        tvTitle.setText(getString(R.string.interest_title));
        imgRightFore.setText(getString(R.string.interest_done));
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);

        // An extra the caller did not set is read as null and is passed on as it is to
        // postInterest.
        nikeName = getIntent().getStringExtra("nike_name");
        headImg = getIntent().getStringExtra("headimg");
        label = getIntent().getStringExtra("label");
        type = getIntent().getStringExtra("type");

        interestRecy.setLayoutManager(new GridLayoutManager(this, 3));
        interestAdapter = new InterestAdapter();
        interestAdapter.setDataBeanList(data);
        // Set before the list is bound, so every row gets the click.
        interestAdapter.setOnItemClickListener((clickType, view, position) -> {
            // The lambda reads the field data on each tap rather than a copy, so it follows the
            // list set by onSuccessIn; a position outside that list, such as a negative one, is
            // ignored.
            if (position < 0 || position >= data.size()) {
                return;
            }
            InterestResult.DataBean item = data.get(position);
            // Done later reads this flag on the item itself; only this row is redrawn.
            item.setSelect(!item.isSelect());
            interestAdapter.notifyItemChanged(position);
        });
        interestRecy.setAdapter(interestAdapter);
    }

    @Override
    protected void initData() {
        guideModel = new GuideModel();
        guideModel.getInterest(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore:
                StringBuilder interest = new StringBuilder();
                for (InterestResult.DataBean item : data) {
                    if (item.isSelect()) {
                        // A comma goes only between names, so Design and Art selected, in list
                        // order, give "Design,Art", and nothing selected posts an empty string.
                        if (interest.length() > 0) {
                            interest.append(",");
                        }
                        interest.append(item.getName());
                    }
                }
                guideModel.postInterest(nikeName, headImg, label, interest.toString(), type, this);
                break;
        }
    }

    @Override
    public void onSuccessIn(InterestResult interestResult) {
        // A reply without data becomes an empty list, so neither the adapter nor the Done loop
        // ever sees null; the adapter is handed the new list because it still holds the old one.
        data = interestResult.getData() == null ? new ArrayList<>() : interestResult.getData();
        interestAdapter.setDataBeanList(data);
        interestAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErorIn(String msg) {
        showToast(msg);
    }

    @Override
    public void onsucIc(InterestCateResult interestCateResult) {
        Intent intent = new Intent(this, MainProActivity.class);
        // Clearing the task removes this screen and any screen below it in the task, so Back from
        // the main screen leaves the app instead of returning here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onerrorIc(String msgIc) {
        showToast(msgIc);
    }
}
