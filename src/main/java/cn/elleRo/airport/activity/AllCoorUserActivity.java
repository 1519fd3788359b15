/*
 * Shows the people of one work item in a list and, depending on the status passed in, lets the
 * user remove members or split a reward among them. initView reads the intent extras, sets the
 * title and button visibility per status, and wires the row clicks. initData creates the CoorModel
 * and requests the member list; onSuccessCoorPer stores the result in data and gives it to the
 * adapter. The reward buttons work on data, the removal callback works on the row index kept in
 * pos, and a successful reward submission closes the screen.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.AllCoorUserAdapter;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.CreateCoorGroupResult;
import cn.elleRo.airport.result.GetCoorPerResult;
import cn.elleRo.airport.result.RemoveCoorPerResult;
import cn.elleRo.airport.result.RewardAmountResult;
import cn.elleRo.airport.result.XtfpMoneyResult;
import cn.elleRo.airport.view.CreateCoorGroupView;
import cn.elleRo.airport.view.GetCoorPerView;
import cn.elleRo.airport.view.RemoveCoorView;
import cn.elleRo.airport.view.RewardAmountView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AllCoorUserActivity extends BaseActivity implements View.OnClickListener, GetCoorPerView, CreateCoorGroupView, RemoveCoorView, RewardAmountView {
    private boolean ismy;/// 专门判断是否为自己

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView remaining;
    RecyclerView userCoorRecy;
    TextView confirmAllocation;
    private CoorModel coorModel;
    private AllCoorUserAdapter allCoorUserAdapter;
    private String work_id = "";
    private String status = "";
    private String name = "";
    private String head = "";
    private String pepStatu = "";
    /**
     * Member list from the last onSuccessCoorPer. It stays null until then, which is why both
     * reward actions in onClick check it first.
     */
    private List<GetCoorPerResult.DataBean> data;
    private CommonDialog commonDialog;
    private List<String> lists = new ArrayList<>();

    private double price; /// 金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_coor_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        imgCancel.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        confirmAllocation.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        // These extras replace the empty defaults. A missing work_id or status becomes null, and
        // then initData's isEmpty call or the status switch below throws.
        work_id = getIntent().getStringExtra("work_id");
        status = getIntent().getStringExtra("status");
        name = getIntent().getStringExtra("name");
        head = getIntent().getStringExtra("head");
        // The money extra must be a numeric string such as "100" or "99.5", because
        // Double.parseDouble throws on null or on any other text. This total drives both the equal
        // split and the remaining label.
        price = Double.parseDouble(getIntent().getStringExtra("money"));
        // Passing the field itself as the default keeps it false when the extra is absent.
        ismy = getIntent().getBooleanExtra("ismy", ismy);
        pepStatu = getIntent().getStringExtra("ppstatu");
        allCoorUserAdapter = new AllCoorUserAdapter(0);
        LogUtils.log888(pepStatu + "  lklklkl");
        // Both reward controls start hidden and only status "2" shows them again. A status other
        // than "0", "1", "2" or "4" leaves the title unchanged and both controls hidden.
        confirmAllocation.setVisibility(View.GONE);
        remaining.setVisibility(View.GONE);

        // points must exist before the first confirm_allocation click, which clears it.
        xtfpMoneyResult = new XtfpMoneyResult();
        points = new ArrayList<>();
        points1 = new XtfpMoneyResult.work_users_datas();

        switch (status) {
            case "0":
                tvTitle.setText("报名人员");
                break;
            case "1":
                tvTitle.setText("项目成员");
                break;
            case "2":
                tvTitle.setText("设置奖励");
                imgRightFore.setText("剩余奖励均分");
                confirmAllocation.setVisibility(View.VISIBLE);
                remaining.setVisibility(View.VISIBLE);
                remaining.setText("剩余奖金总额：￥" + price);
                break;
            case "4":
                tvTitle.setText("获奖人员");
                imgRightFore.setVisibility(View.GONE);
                confirmAllocation.setVisibility(View.GONE);
                break;
        }
        allCoorUserAdapter.setCoorStates(status);
        userCoorRecy.setLayoutManager(new LinearLayoutManager(this));
        userCoorRecy.setAdapter(allCoorUserAdapter);
        // Each child click looks up the row's bean by adapter position. The avatar opens that
        // user's profile. The remove control only opens a dialog, and removeCoor runs only on its
        // confirm. The amount control just records the position.
        allCoorUserAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            GetCoorPerResult.DataBean dataBean = allCoorUserAdapter.getItem(pos);
            switch (view.getId()) {
                case R.id.head:
                    Intent intent = new Intent(this, OtherNewUserActivity.class);
                    intent.putExtra("uid", dataBean.getUid());
                    intent.putExtra("type", dataBean.getUser_type());
                    startActivity(intent);
                    break;
                case R.id.tv_ti_zou:
                    commonDialog = new CommonDialog(this);
                    commonDialog.setOnConfirmListener(v -> coorModel.removeCoor(dataBean.getWork_users_id(), AllCoorUserActivity.this));
                    commonDialog.tiZouCoor();
                    // Stored for onRemoveSuccess, which removes the row at this index. A later tap
                    // on another row replaces it before that callback runs.
                    this.pos = pos;

                    break;
                case R.id.tv_jine:
                    this.pos = pos;
                    break;
            }
        });

    }

    @Override
    protected void initData() {
        coorModel = new CoorModel();
        // With an empty work_id no request is sent, so data stays null and the list stays empty.
        if (!work_id.isEmpty()) {
            coorModel.geCoorPerson(work_id, pepStatu, this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore:
                // Splits the whole price equally over all loaded members and overwrites any
                // amounts set by hand. For example, a price of 100 over 3 members gives 33.333…
                // each; with an empty list the loop assigns nothing.
                if (status.equals("2") && data != null) {
                    double v1 = price / data.size();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setMoney(v1);
                    }
                    allCoorUserAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.confirm_allocation:
                if (data == null) {
                    break;
                }
                // Cleared first, so a second tap does not resend earlier entries.
                points.clear();
                for (int i = 0; i < data.size(); i++) {
                    // Members with an amount of exactly 0 are left out, so amounts of 50, 0 and 30
                    // yield two entries.
                    if (data.get(i).getMoney() != 0) {
                        points1 = new XtfpMoneyResult.work_users_datas();
                        points1.setWork_users_id(data.get(i).getWork_users_id());
                        points1.setMoney(data.get(i).getMoney());
                        points.add(points1);
                    }
                }

                Gson gson = new Gson();
                // Gson turns the list into a JSON array of objects built from the fields of
                // work_users_datas, which is sent with work_id to rewardAmount.
                String json = gson.toJson(points);
                coorModel.rewardAmount(work_id, json, this);
                break;
        }
    }


    /**
     * Adapter position of the last tapped remove or amount control.
     */
    private int pos;
    /**
     * Reward entries, rebuilt on every confirm_allocation click. points1 is the entry being
     * filled.
     */
    private List<XtfpMoneyResult.work_users_datas> points;
    private XtfpMoneyResult.work_users_datas points1;
    private XtfpMoneyResult xtfpMoneyResult;

    @Override
    public void onSuccessCoorPer(GetCoorPerResult getCoorPerResult) {
        // The same list is kept in data for the reward actions in onClick.
        data = getCoorPerResult.getData();
        allCoorUserAdapter.setNewData(data);
        allCoorUserAdapter.setIsmy(ismy);
    }

    @Override
    public void onErrorCoorPer(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessCoorGroup(CreateCoorGroupResult data) {
        data.getData();
    }

    @Override
    public void onErrorCoorGroup(String msg) {
    }

    @Override
    public void onRemoveSuccess(RemoveCoorPerResult data) {
        // Closes the dialog opened for this removal and drops the row at pos from the adapter.
        showToast("移除用户成功");
        commonDialog.dismiss();
        allCoorUserAdapter.remove(pos);
    }

    @Override
    public void onErrorRemove(String msg) {
        showToast(msg);
    }

    @Override
    public void sucReward(RewardAmountResult data) {
        showToast("成功");
        // Only a successful submission closes the screen. On an error it stays open with the
        // entered amounts.
        finish();
    }

    @Override
    public void errorRewar(String error) {
        showToast(error);
    }
}
