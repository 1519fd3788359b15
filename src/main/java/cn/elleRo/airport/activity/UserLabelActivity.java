/*
 * Shows a user's labels as horizontally flowing chips, and lets the owner add labels and delete
 * them one at a time. The intent extras "ismy", "uid" and "user_type" pick the title and controls,
 * and which user's labels are loaded. MutualConcernModel does the network work, and reports back
 * through the DeleteLabelView, GetUserLabelView and UserLikelabelView callbacks implemented here.
 * An EventBus UserLabelEvent reloads the list, so the activity is registered on the bus between
 * onCreate and onDestroy.
 */
package cn.elleRo.airport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.MyUserLabelAdapter;
import cn.elleRo.airport.event.UserLabelEvent;
import cn.elleRo.airport.fragment.LabelEditFragment;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.DeleteLabelResult;
import cn.elleRo.airport.result.GetMylabelResult;
import cn.elleRo.airport.result.UserLabelLikeResult;
import cn.elleRo.airport.view.DeleteLabelView;
import cn.elleRo.airport.view.GetUserLabelView;
import cn.elleRo.airport.view.UserLikelabelView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLabelActivity extends BaseActivity implements View.OnClickListener, DeleteLabelView, GetUserLabelView, UserLikelabelView {

    // Views are injected by UserLabelActivity$$ViewInjector
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    private String ismy;
    private Random mRandom;
    private MyUserLabelAdapter myUserLabelAdapter;
    private List<GetMylabelResult.DataBean> data;
    /**
     * Holds the position of the delete request in progress. There is only one slot, so further
     * delete taps are ignored until the reply for the request in progress arrives.
     */
    private int tagpos;
    /**
     * Set on a delete tap and cleared by both delete callbacks, so only one delete request is
     * outstanding at a time.
     */
    private boolean deleting;
    private MutualConcernModel mutualConcernModel;
    private String uid;
    private String usertype;
    RecyclerView recyLabel;
    TextView addLabel;
    private static final int MYLIVE_MODE_EDIT = 1;
    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * Toggled by the img_right_fore button and passed to the adapter, which switches the chips
     * between view mode and edit (delete) mode.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets userLabel below receive UserLabelEvent posts. The unregister in
        // onDestroy keeps the bus from calling back into a finished activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_label;
    }

    @Override
    protected void initView() {
        mRandom = new Random();
        ismy = getIntent().getStringExtra("ismy");
        uid = getIntent().getStringExtra("uid");
        usertype = getIntent().getStringExtra("user_type");
        // The "ismy" extra must be present, since equals is called on it. The value "0" means the
        // user's own labels, which shows the delete toggle and the add button. Any other value
        // hides both.
        if (ismy.equals("0")) {
            tvTitle.setText(getString(R.string.my_label));
            imgRightFore.setVisibility(View.VISIBLE);
            addLabel.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(getString(R.string.it_label));
            imgRightFore.setVisibility(View.GONE);
            addLabel.setVisibility(View.GONE);
        }
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgRightFore.setText(getString(R.string.delete));
        imgCancel.setOnClickListener(this);
        addLabel.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        recyLabel.setLayoutManager(chipsLayoutManager);
        myUserLabelAdapter = new MyUserLabelAdapter(0);
        recyLabel.setAdapter(myUserLabelAdapter);
        myUserLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before the view id is checked. Only the delete icon inside a
                // chip acts; other child clicks do nothing.
                GetMylabelResult.DataBean dataBean = myUserLabelAdapter.getItem(position);
                if (view.getId() == R.id.iv_label_delete) {
                    if (deleting) {
                        return;
                    }
                    deleting = true;
                    tagpos = position;
                    // The result arrives in onDeletetLabSuc or onDeleteLabEr. This call needs
                    // mutualConcernModel, which is created in initData.
                    mutualConcernModel.deleteLabel(dataBean.getLabel_id(), UserLabelActivity.this);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // A new model is created on each call, including the reloads triggered by userLabel. The
        // fetch reports to onGetUserLableSuc or onGetUserLabelEr.
        mutualConcernModel = new MutualConcernModel();
        mutualConcernModel.getUserLabel(uid, usertype, UserLabelActivity.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.add_label:
                LabelEditFragment labelEditFragment = new LabelEditFragment();
                labelEditFragment.show(getFragmentManager(), "labelEditFragment");
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("type", usertype);
                labelEditFragment.setArguments(bundle);
                break;
            case R.id.img_right_fore:
                // Flips between the two modes. The button text then shows the action that a second
                // tap would perform.
                mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
                if (mEditMode == MYLIVE_MODE_EDIT) {
                    imgRightFore.setText(getString(R.string.search_cancel));
                } else {
                    imgRightFore.setText(getString(R.string.delete));
                }
                myUserLabelAdapter.setEditMode(mEditMode);

                break;
        }
    }

    @Override
    public void onDeletetLabSuc(DeleteLabelResult deleteLabelResult) {
        deleting = false;
        showToast("删除成功");
        // Removes the row recorded when the request started. It then refreshes from that position
        // to the end of data so the following chips rebind with their new positions. For example,
        // tagpos 2 with data holding 4 labels refreshes rows 2 and 3.
        myUserLabelAdapter.remove(tagpos);
        myUserLabelAdapter.notifyItemRangeChanged(tagpos, data.size() - tagpos);
    }

    @Override
    public void onDeleteLabEr(String error) {
        deleting = false;
        showToast("删除失败");

    }

    @Override
    public void onGetUserLableSuc(GetMylabelResult getMylabelResult) {
        // Kept in data because onDeletetLabSuc uses its size to work out the refresh range.
        data = getMylabelResult.getData();
        myUserLabelAdapter.setNewData(data);
    }

    /**
     * On failure the list is left as it was, with no message shown.
     */
    @Override
    public void onGetUserLabelEr(String error) {

    }

    /**
     * Runs on the main thread so the adapter can be touched. It is posted when labels change
     * elsewhere, for example after LabelEditFragment. It refetches the labels; the new list
     * replaces the adapter data in onGetUserLableSuc.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLabel(UserLabelEvent userLabelEvent) {
        initData();
        myUserLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeSuc(UserLabelLikeResult userLabelLikeResult) {
        showToast("操作成功");

    }

    @Override
    public void onLikeError(String error) {
        showToast("操作失败");
    }

    /**
     * Matches only if the whole string is digits. Because the pattern allows zero digits, ""
     * returns true, while "12a" returns false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

}
