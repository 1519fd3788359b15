/*
 * Search entry screen. It reads userType from its intent and sets the hint to match it. On the
 * keyboard's search action it hides the keyboard and opens EffectSearchActivity, passing on the
 * same userType and the typed keyword. The cancel text closes the screen through the shared
 * onClick.
 */
package cn.elleRo.chain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.activity.EffectSearchActivity;

public class EffectHotSearchActivity extends BaseActivity implements View.OnClickListener {

    TextView tvCancel;
    EditText editHotSh;

    RecyclerView recyHotSearch;
    private int userType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_effect_hot_search;
    }


    @Override
    protected void initView() {
        // Defaults to 0 when the extra is missing, which takes the else branch below and shows the
        // people hint.
        userType = getIntent().getIntExtra("userType", 0);
        tvCancel.setOnClickListener(this);
        editHotSh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a search, and the keyword is sent as typed, even
                // when the field is empty.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editHotSh, InputMethod.SHOW_FORCED);
                    inputManager.hideSoftInputFromWindow(editHotSh.getWindowToken(), 0);
                    Intent intent = new Intent(EffectHotSearchActivity.this, EffectSearchActivity.class);
                    intent.putExtra("userType", userType);
                    intent.putExtra("keyword", editHotSh.getText().toString());
                    startActivity(intent);
                }
                // Returns true for every editor action, so all IME actions are treated as handled
                // here, not only the search action.
                return true;
            }
        });
        // Value 2 matches the brand page that ChainFragement builds; every other value gets the
        // people hint.
        if (userType == 2) {
            editHotSh.setHint("搜索品牌");
        } else {
            editHotSh.setHint("搜索人脉");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }

}
