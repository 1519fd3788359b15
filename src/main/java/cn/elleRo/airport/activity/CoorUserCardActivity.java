/*
 * Lists the users that belong to one attribute in a three-column grid titled with the attribute's
 * name. initView reads the attribute id and name from the intent and wires the grid to a
 * NatureBandAdapter. initData asks SearchModel for the users, and sucAttribute puts the returned
 * list into the adapter.
 */
package cn.elleRo.airport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.search.adapter.NatureBandAdapter;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.AttributeUserResult;
import cn.elleRo.search.view.AttributeUserView;
import cn.elleRo.utils.DrawableUtil;

import java.util.List;

public class CoorUserCardActivity extends BaseActivity implements View.OnClickListener, AttributeUserView {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView ryCard;
    /**
     * Both come from the intent; name becomes the screen title.
     */
    private String Attribute_id, name;
    private NatureBandAdapter natureBandAdapter;
    private SearchModel searchModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coor_user_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        Attribute_id = getIntent().getStringExtra("Attribute_id");
        name = getIntent().getStringExtra("name");
        natureBandAdapter = new NatureBandAdapter(0);
        ryCard.setLayoutManager(new GridLayoutManager(this, 3));
        ryCard.setAdapter(natureBandAdapter);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        tvTitle.setText(name);
    }

    @Override
    protected void initData() {
        searchModel = new SearchModel();
        searchModel.attributeUser(Attribute_id, "2", this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
        }
    }

    @Override
    public void sucAttribute(AttributeUserResult attributeUserResult) {
        List<AttributeUserResult.DataBean> data = attributeUserResult.getData();
        natureBandAdapter.setNewData(data);
    }

    @Override
    public void errorAttribute(String msg) {

    }
}
