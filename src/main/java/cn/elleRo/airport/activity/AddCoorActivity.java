/*
 * Collects the team-work form, fills it in when an existing work is being edited, and checks every
 * field before moving on. The tag list comes from CoorModel and arrives in onGetTagSucc, which
 * fills the grid. When editing, it also preselects the work's own tag. A tap on a tag or that
 * preselection sets the shared tag field. next() reads this field, so the form cannot be sent on
 * until a tag exists.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.MyCoorTagAdapter;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.CoorDetailResult;
import cn.elleRo.airport.result.GetCoorTagResult;
import cn.elleRo.airport.view.GetCoorTagView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

import java.util.List;

/**
 * First step of publishing a team work ("modify" 0) or of editing one ("modify" 1, the work's
 * CoorDetailResult.DataBean under "item", shown filled in): name, people wanted, sign-up days,
 * project days, budget, the email drafts go to, and one of the team-work tags. "下一步" hands the
 * form to the rich-text editor for the content: RichtextEdActivity to publish,
 * RichtextEdModifysActivity (with "item") to edit.
 */
public class AddCoorActivity extends BaseActivity implements GetCoorTagView {
    private TextView imgCancel;
    private TextView tvTitle;
    private TextView imgRightFore;
    private EditText etCoorName;
    private EditText etPepNum;
    private EditText etSingTime;
    private EditText etProTime;
    private EditText etBudgetMoney;
    private EditText etEmail;
    private RecyclerView coorTagRy;
    private MyCoorTagAdapter myCoorTagAdapter;
    /**
     * Equals 1 only when editing. Any other value, including a missing extra, means publishing.
     */
    private int modify;
    private CoorDetailResult.DataBean item;
    /** The chosen tag; null until one is tapped (or, editing, until the work's tag is found). */
    private GetCoorTagResult.DataBean tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_coor;
    }

    @Override
    protected void initView() {
        imgCancel = (TextView) findViewById(R.id.img_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgRightFore = (TextView) findViewById(R.id.img_right_fore);
        etCoorName = (EditText) findViewById(R.id.et_coor_name);
        etPepNum = (EditText) findViewById(R.id.et_pep_num);
        etSingTime = (EditText) findViewById(R.id.et_sing_time);
        etProTime = (EditText) findViewById(R.id.et_pro_time);
        etBudgetMoney = (EditText) findViewById(R.id.et_budget_money);
        etEmail = (EditText) findViewById(R.id.et_email);
        coorTagRy = (RecyclerView) findViewById(R.id.coor_tag_ry);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(v -> finish());
        imgRightFore.setText("下一步");
        imgRightFore.setOnClickListener(v -> next());
        myCoorTagAdapter = new MyCoorTagAdapter();
        // Every tap replaces the chosen tag with the tapped one.
        myCoorTagAdapter.setOnItemFun2((bean, position) -> tag = bean);
        coorTagRy.setLayoutManager(new GridLayoutManager(this, 4));
        coorTagRy.setAdapter(myCoorTagAdapter);

        modify = getIntent().getIntExtra("modify", 0);
        if (modify == 1) {
            tvTitle.setText("修改项目");
            // When modify is 1, the intent must carry "item". It is read without a null check, and
            // a missing item fails on the next line.
            item = (CoorDetailResult.DataBean) getIntent().getSerializableExtra("item");
            etCoorName.setText(item.getName());
            etPepNum.setText(item.getNum());
            etSingTime.setText(item.getSignup_end_time());
            etProTime.setText(item.getEnd_time());
            etBudgetMoney.setText(item.getBudget_amount());
            etEmail.setText(item.getEmail());
        } else {
            tvTitle.setText("发布项目");
        }
    }

    @Override
    protected void initData() {
        new CoorModel().getCoorTag(this);
    }

    /**
     * Checks the fields top to bottom and toasts only the first problem. For example, a name with
     * an empty people count shows "请填写需要人数" and nothing else. All fields are trimmed, so text made
     * only of spaces counts as empty.
     */
    private void next() {
        String name = etCoorName.getText().toString().trim();
        String num = etPepNum.getText().toString().trim();
        String singTime = etSingTime.getText().toString().trim();
        String proTime = etProTime.getText().toString().trim();
        String budget = etBudgetMoney.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写项目名称");
        } else if (TextUtils.isEmpty(num)) {
            showToast("请填写需要人数");
        } else if (TextUtils.isEmpty(singTime)) {
            showToast("请填写报名天数");
        } else if (TextUtils.isEmpty(proTime)) {
            showToast("请填写项目周期");
        } else if (TextUtils.isEmpty(budget)) {
            showToast("请填写预算金额");
        } else if (TextUtils.isEmpty(email)) {
            showToast("请填写接收方案的邮箱");
        } else if (tag == null) {
            showToast("请选择项目标签");
        } else {
            // The same extras go to both editors. Only the edit path adds "item", so the editor
            // knows which work it changes.
            Intent intent = new Intent(this, modify == 1 ? RichtextEdModifysActivity.class : RichtextEdActivity.class);
            intent.putExtra("odtype", "3");
            intent.putExtra("coor_name", name);
            intent.putExtra("pep_num", num);
            intent.putExtra("sing_time", singTime);
            intent.putExtra("pro_time", proTime);
            intent.putExtra("budget_money", budget);
            intent.putExtra("email", email);
            // The tag is sent as its data_code, the same value compared with the work's tags_id
            // when editing.
            intent.putExtra("tags_id", tag.getData_code());
            if (modify == 1) {
                intent.putExtra("item", item);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onGetTagSucc(GetCoorTagResult result) {
        List<GetCoorTagResult.DataBean> data = result.getData();
        myCoorTagAdapter.setDataBeans(data);
        myCoorTagAdapter.notifyDataSetChanged();
        // Editing: the work's own tag starts chosen.
        if (item != null && data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Each tag's data_code must be non-null here. The first match wins.
                if (data.get(i).getData_code().equals(item.getTags_id())) {
                    // Marks the tag in the grid. Setting tag as well lets "下一步" pass without a
                    // tap.
                    myCoorTagAdapter.clikcFirst(i);
                    tag = data.get(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onTagError(String meg) {
        showToast(meg);
    }
}
