/*
 * One form panel serves both add and edit. The editing field picks the request that save sends:
 * postEdu when it is null, modifyedu with the entry's education_id otherwise. Add, update and
 * delete call ServerFactory and ZhttpClient directly, while the list read goes through
 * MainPresenter. Each success path ends in load(), and each failure ends in onError. The loading
 * flag gives onError two behaviours: during a list read it shows the empty state; at other times
 * it shows a toast.
 */
package cn.elleRo.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.adapter.EdutionListAdapter;
import cn.elleRo.main.model.MainService;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.main.result.GetEducationResult;
import cn.elleRo.main.result.Uploadcontant;
import cn.elleRo.main.view.EduEmptyView;
import cn.elleRo.main.view.EducationView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

import java.util.List;

/**
 * The user's education entries, from the profile editor. "Add" opens an empty form, a tapped
 * entry opens the form filled with it (saved as an update of that entry), the delete button
 * removes the entry after a confirm. The list is read again after every change.
 */
public class EducationEditActivity extends BaseActivity implements EducationView, EduEmptyView {
    private RecyclerView eduRecy;
    private TextView tvEmpty;
    /**
     * Cancel only hides this panel and leaves editing and the typed text alone; the next openForm
     * overwrites both.
     */
    private LinearLayout llForm;
    private EditText edSchool;
    private EditText edMajor;
    private EditText edEducation;
    private EditText edEnterYear;
    private EditText edEndYear;
    private EdutionListAdapter edutionListAdapter;
    private MainPresenter mainPresenter;
    /** The entry the form edits; null while the form adds a new one. */
    private GetEducationResult.DataBean editing;
    /** True while the list is being read, so an error then means "nothing to show". */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_edit;
    }

    @Override
    public boolean isShowFloatingBtn() {
        return false;
    }

    @Override
    protected void initView() {
        setStatusTextColor();
        eduRecy = findViewById(R.id.edu_recy);
        tvEmpty = findViewById(R.id.tv_empty);
        llForm = findViewById(R.id.ll_form);
        edSchool = findViewById(R.id.ed_school);
        edMajor = findViewById(R.id.ed_major);
        edEducation = findViewById(R.id.ed_education);
        edEnterYear = findViewById(R.id.ed_enter_year);
        edEndYear = findViewById(R.id.ed_end_year);

        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        // openForm(null) clears editing, so the next save adds a new entry.
        findViewById(R.id.tv_right).setOnClickListener(v -> openForm(null));
        findViewById(R.id.bt_cancel).setOnClickListener(v -> llForm.setVisibility(View.GONE));
        findViewById(R.id.bt_save).setOnClickListener(v -> save());

        eduRecy.setLayoutManager(new LinearLayoutManager(this));
        edutionListAdapter = new EdutionListAdapter(0);
        eduRecy.setAdapter(edutionListAdapter);
        // The row and its delete button act on the same item; a null item is ignored before the
        // switch.
        edutionListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GetEducationResult.DataBean item = edutionListAdapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_edu:
                    openForm(item);
                    break;
                case R.id.edu_delete:
                    // Only the positive button sends the delete request; the negative button has a
                    // null listener and just closes the dialog.
                    new AlertDialog.Builder(EducationEditActivity.this)
                            .setMessage(R.string.ms_edu_delete_ask)
                            .setNegativeButton(R.string.ms_cancel, null)
                            .setPositiveButton(R.string.ms_delete, (dialog, which) -> delete(item.getEducation_id()))
                            .show();
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        mainPresenter = new MainPresenter();
        load();
    }

    /**
     * Setting loading before the request lets onError tell a failed or empty list read apart from
     * a failed save or delete.
     */
    private void load() {
        loading = true;
        mainPresenter.getEducation(this);
    }

    /**
     * Example: openForm(item) writes the entry's school, major, education and both years into the
     * five fields and remembers the entry; openForm(null) writes "" into each. Either way the
     * panel becomes visible.
     */
    private void openForm(GetEducationResult.DataBean item) {
        editing = item;
        edSchool.setText(item == null ? "" : item.getSchool_name());
        edMajor.setText(item == null ? "" : item.getMajor());
        edEducation.setText(item == null ? "" : item.getEducation());
        edEnterYear.setText(item == null ? "" : item.getEnter_year());
        edEndYear.setText(item == null ? "" : item.getEnd_year());
        llForm.setVisibility(View.VISIBLE);
    }

    /**
     * All five values are trimmed but not checked, so an empty field is sent as an empty string.
     */
    private void save() {
        String school = edSchool.getText().toString().trim();
        String major = edMajor.getText().toString().trim();
        String education = edEducation.getText().toString().trim();
        String enterYear = edEnterYear.getText().toString().trim();
        String endYear = edEndYear.getText().toString().trim();
        MainService mainService = ServerFactory.create(MainService.class);
        // editing decides the endpoint: null adds through postEdu; otherwise modifyedu updates the
        // remembered entry.
        if (editing == null) {
            ZhttpClient.call(mainService.postEdu(school, major, education, enterYear, endYear), new ZhttpListener<Uploadcontant>() {
                @Override
                public void next(Uploadcontant result) {
                    // Only "200" counts as success; any other code sends its msg to onError.
                    if (result.getCode().equals("200")) {
                        onSuccess(result);
                    } else {
                        onError(result.getMsg());
                    }
                }

                @Override
                public void erro(Throwable e) {
                    onError(e.getMessage());
                }
            });
        } else {
            // education_id goes last, after the five form values, in this call's argument order.
            ZhttpClient.call(mainService.modifyedu(school, major, education, enterYear, endYear, editing.getEducation_id()),
                    new ZhttpListener<EmptyResult>() {
                        @Override
                        public void next(EmptyResult result) {
                            if (result.getCode().equals("200")) {
                                onUpdateSuccess();
                            } else {
                                onError(result.getMsg());
                            }
                        }

                        @Override
                        public void erro(Throwable e) {
                            onError(e.getMessage());
                        }
                    });
        }
    }

    private void delete(String educationId) {
        ZhttpClient.call(ServerFactory.create(MainService.class).deleteEdu(educationId), new ZhttpListener<EmptyResult>() {
            @Override
            public void next(EmptyResult result) {
                if (result.getCode().equals("200")) {
                    // The server's msg is shown as a toast, and then the list is read again.
                    onDeleteSuccess(result.getMsg());
                } else {
                    onError(result.getMsg());
                }
            }

            @Override
            public void erro(Throwable e) {
                onError(e.getMessage());
            }
        });
    }

    @Override
    public void onLoadEducationSuccess(GetEducationResult result) {
        // Cleared first so that any later error shows as a toast, not as the empty list.
        loading = false;
        List<GetEducationResult.DataBean> data = result.getData();
        edutionListAdapter.setNewData(data);
        // Example: data null or [] shows tv_empty and hides the list; a list with one entry does
        // the reverse.
        boolean empty = data == null || data.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        eduRecy.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(String errorMeg) {
        if (loading) {
            // An empty list ("204") arrives here too: the list is shown as empty.
            loading = false;
            edutionListAdapter.setNewData(null);
            // The server text replaces the empty-state text only when it is not empty; otherwise
            // tv_empty keeps its earlier text.
            if (!TextUtils.isEmpty(errorMeg)) {
                tvEmpty.setText(errorMeg);
            }
            tvEmpty.setVisibility(View.VISIBLE);
            eduRecy.setVisibility(View.GONE);
        } else {
            // Outside a list read, a failed save or delete shows a toast and the form stays open
            // with the typed values.
            showToast(errorMeg);
        }
    }

    @Override
    public void onSuccess(Uploadcontant result) {
        showToast(result.getMsg());
        // editing needs no reset here, because an add only happens while it is null.
        llForm.setVisibility(View.GONE);
        load();
    }

    @Override
    public void onUpdateSuccess() {
        llForm.setVisibility(View.GONE);
        // Dropped after the update; a later openForm sets it again in any case.
        editing = null;
        load();
    }

    @Override
    public void onDeleteSuccess(String msg) {
        showToast(msg);
        load();
    }
}
