/*
 * Form for adding a new work-experience entry or editing an existing one, plus a switch that asks
 * the server to block or unblock the company. initView reads the modify and data extras and, when
 * data is present, prefills every field and the switch. The two date fields are filled from a
 * picker, and an entry date after today is rejected. saveData checks that all five fields are
 * filled, then calls modifyWork for modify "1" or postWork otherwise; success closes the screen.
 * The switch keeps its state in is_shield and calls MyShieldCPerenter to cancel or post the block.
 */
package cn.elleRo.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.DateUtils;
import cn.commonlibrary.utils.StringUtils;
import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MyShieldCPerenter;
import cn.elleRo.main.presenter.PostWorkPresenter;
import cn.elleRo.main.result.CancelComapnyResult;
import cn.elleRo.main.result.GetWorkDataResult;
import cn.elleRo.main.result.PostShieldResult;
import cn.elleRo.main.view.CancelCompanyView;
import cn.elleRo.main.view.PostShieldView;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.widget.PickerUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public class WorksAddActivity extends BaseActivity implements View.OnClickListener, EmptyView, CancelCompanyView, PostShieldView {

    EditText mCompanyName;
    EditText mCompanyJob;
    TextView mTimeEntry;
    TextView mTimeQuit;
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightThree;
    TextView imgRightFore;
    RelativeLayout vTitle;
    EditText describe;
    TextView shieldTv;
    ImageView imgShield;
    /**
     * Used to hide the soft keyboard before a date picker opens.
     */
    private InputMethodManager imm;

    /**
     * modify starts as "0", but initView overwrites it with the extra and calls equals on it, so
     * every launch must pass modify; both launches in WorkExperienceActivity do.
     */
    private String etdescribe, modify = "0";


    /**
     * The entry being edited, or null when adding; saveData in modify mode reads its work id.
     */
    private GetWorkDataResult.DataBean dataBean;


    /**
     * Tracks whether the switch is on; set from dataBean when editing and flipped by istrueCompany
     * before any server answer.
     */
    private boolean is_shield;

    private PostWorkPresenter postWorkPresenter;
    /**
     * Created in initData, so it must exist before the switch is tapped.
     */
    private MyShieldCPerenter myShieldCPerenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_works_add;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加工作经历");
        modify = getIntent().getStringExtra("modify");
        // Present only in edit mode, where WorkExperienceActivity passes the clicked DataBean.
        dataBean = (GetWorkDataResult.DataBean) getIntent().getSerializableExtra("data");
        imgCancel.setOnClickListener(this);
        imgRightTwo.setOnClickListener(this);
        mTimeEntry.setOnClickListener(this);
        mTimeQuit.setOnClickListener(this);
        imgShield.setOnClickListener(this);
        if (modify.equals("1")) {
            imgRightTwo.setText("保存");
        } else {
            imgRightTwo.setText("保存");
        }
        postWorkPresenter = new PostWorkPresenter();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

        if (dataBean != null) {
            mCompanyName.setText(dataBean.getCompany_name());

            mCompanyJob.setText(dataBean.getJob_name());

            mTimeEntry.setText(dataBean.getEntry_time());

            mTimeQuit.setText(dataBean.getQout_time());

            describe.setText(dataBean.getDescribe());

            // Seeding is_shield from the entry means the first tap on an already-blocked company
            // cancels the block.
            is_shield = dataBean.isIs_shield();
            if (dataBean.isIs_shield()) {
                imgShield.setImageResource(R.drawable.switch_on);
            } else {
                imgShield.setImageResource(R.drawable.switch_off);
            }
        }
    }

    @Override
    public void initData() {
        myShieldCPerenter = new MyShieldCPerenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_cancel:
                finish();
                break;

            case R.id.img_shield:
                istrueCompany(is_shield, R.drawable.switch_off, R.drawable.switch_on);
                break;

            case R.id.mTimeEntry:

                // Hides the keyboard so it does not cover the picker.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                Date dt = new Date();
                String year = DateUtils.dateToYearString(dt);
                String month = DateUtils.dateMonthString(dt);
                String day = DateUtils.dateToDayString(dt);
                // Today's year, month and day as ints, compared field by field against the picked
                // date.
                int sy = Integer.parseInt(year);
                int sm = Integer.parseInt(month);
                int sd = Integer.parseInt(day);

                PickerUtils.showDataPicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        String dtyear = DateUtils.dateToYearString(date);
                        String dtmonth = DateUtils.dateMonthString(date);
                        String dday = DateUtils.dateToDayString(date);
                        int dy = Integer.parseInt(dtyear);
                        int dm = Integer.parseInt(dtmonth);
                        int dd = Integer.parseInt(dday);

                        // the entry date must not lie after today
                        if (dy > sy) {
                            showToast("对不起所选入职年份不能超过当前年份");
                            return;
                        } else if (dy == sy) {
                            // Month is compared only within the same year, and day only within the
                            // same month. With sm 5 and sd 10, a pick of month 5 day 12 in the
                            // current year fails the day check, while month 4 day 30 passes.
                            if (dm > sm) {
                                showToast("对不起所选入职月份不能超过当前月份");
                                return;
                            } else if (dm == sm) {
                                if (dd > sd) {
                                    showToast("对不起所选入职月份不能超过当前日");
                                    return;
                                }
                            }
                        }
                        // Reached for today or any earlier date; the date is stored as text, which
                        // saveData later sends as is.
                        mTimeEntry.setText(DateUtils.dateToString(date));
                    }

                    @Override
                    public void onTitle() {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.mTimeQuit:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                PickerUtils.showDataPicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTimeQuit.setText(DateUtils.dateToString(date));
                    }

                    @Override
                    public void onTitle() {
                        // The picker's title action stores a fixed text in place of a date, and
                        // that text still counts as filled in saveData.
                        mTimeQuit.setText("至今");
                    }

                    @Override
                    public void onCancel() {
                    }
                }, true);
                break;

            case R.id.img_right_two:

                saveData();
                break;
        }
    }


    /**
     * x is the off image and y the on image, as onClick passes them. With the switch on and an
     * existing entry, it cancels the block by work id; otherwise it blocks by the trimmed company
     * name, which must not be empty. is_shield flips at once, and the error callbacks only show a
     * toast, so the switch is not reverted when a request fails.
     */
    private void istrueCompany(boolean shield, int x, int y) {

        if (shield && dataBean != null) {
            imgShield.setImageResource(x);
            myShieldCPerenter.cancelShieldCompany(dataBean.getWork_id(), this);
            is_shield = false;
        } else {
            if (!mCompanyName.getText().toString().trim().isEmpty()) {
                myShieldCPerenter.postShieldCompanyName(mCompanyName.getText().toString().trim(), this);
                // The image switches to y only when a request was sent.
                imgShield.setImageResource(y);
                is_shield = true;
            } else {
                showToast("请先输入公司名称");
            }
        }
    }

    private void saveData() {
        // All inputs are trimmed, so a field holding only whitespace counts as empty.
        String etcompanyName = mCompanyName.getText().toString().trim();
        String etcompanyJob = mCompanyJob.getText().toString().trim();
        String timeEntry = mTimeEntry.getText().toString().trim();
        String timeQuit = mTimeQuit.getText().toString().trim();
        etdescribe = describe.getText().toString().trim();
        // Checks run in form order and stop at the first empty field, with one toast for that
        // field.
        if (StringUtils.isEmpty(etcompanyName)) {
            showToast("请输入公司名称！");
            return;
        }
        if (StringUtils.isEmpty(etcompanyJob)) {
            showToast("请输入公司职称！");
            return;
        }
        if (StringUtils.isEmpty(timeEntry)) {
            showToast("请输入入职时间！");
            return;
        }
        if (StringUtils.isEmpty(timeQuit)) {
            showToast("请输入离职时间！");
            return;
        }
        if (StringUtils.isEmpty(etdescribe)) {
            showToast("请输入工作描述！");
            return;
        }

        if (modify.equals("1")) {
            // Edit mode sends the existing work id, so dataBean must be set here.
            postWorkPresenter.modifyWork(dataBean.getWork_id(), etcompanyName, etcompanyJob, timeEntry, timeQuit, etdescribe, this);
        } else {
            postWorkPresenter.postWork(etcompanyName, etcompanyJob, timeEntry, timeQuit, etdescribe, this);
        }
    }


    @Override
    public void onSuccess(String s) {
        // Finishing returns to the list screen, whose onResume reloads the entries.
        showToast("恭喜您开起了时机的一大步");
        finish();
    }

    @Override
    public void onError(String s) {
        showToast(s);
    }

    @Override
    public void cancelCompanySuccess(CancelComapnyResult cancelComapnyResult) {

        // Answer to the cancel request; is_shield was already cleared in istrueCompany.
        showToast("操作成功");
    }

    @Override
    public void cancelCompanyError(String error) {
        showToast(error);
    }

    @Override
    public void onSuccessShieldCompany(PostShieldResult postShieldResult) {
        // Answer to the block request; is_shield was already set in istrueCompany.
        showToast("操作成功");
    }

    @Override
    public void onErrorShieldCompany(String s) {
        showToast(s);
    }
}
