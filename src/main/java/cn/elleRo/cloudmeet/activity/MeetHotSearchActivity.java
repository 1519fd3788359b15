/*
 * Search entry screen: the cancel text closes the activity, and a search action from the keyboard
 * opens MeetSearchActivity with the typed text. initView reads tvCancel and editHotSh, so those
 * fields must already be bound when it runs. Neither initData nor onCreate adds any work of its
 * own.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;

public class MeetHotSearchActivity extends BaseActivity implements View.OnClickListener {

    TextView tvCancel;
    EditText editHotSh;
    RecyclerView recyHotSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_hot_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {

        tvCancel.setOnClickListener(this);
        editHotSh.setHint("会议搜索");
        // Every editor action passes through here, including Enter on a hardware keyboard, which
        // arrives with its own action ID. Only IME_ACTION_SEARCH leads to a search.
        editHotSh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                ) {
                    InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    m.showSoftInput(editHotSh, InputMethodManager.SHOW_FORCED);
                    m.hideSoftInputFromWindow(editHotSh.getWindowToken(), 0); // 强制隐藏键盘
                    Intent mIntent = new Intent(MeetHotSearchActivity.this, MeetSearchActivity.class);
                    // Passes the raw text under the "keyword" extra with no trim or empty check,
                    // so an empty box still starts a search with "". Each search press starts a
                    // new MeetSearchActivity above this screen, which stays open.
                    mIntent.putExtra("keyword", editHotSh.getText().toString());
                    startActivity(mIntent);

                }
                // Returning true for every action ID marks each action as handled, so the editor
                // never applies its default handling, not even for non-search actions.
                return true;
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only tv_cancel is handled. Clicks from any other view that gets this listener are
        // ignored.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

        }
    }
}
