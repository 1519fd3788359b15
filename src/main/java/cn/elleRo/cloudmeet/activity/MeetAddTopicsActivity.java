/*
 * Lets the user compose hashtag-style topic text and hand it back to an earlier screen. The text
 * can be prefilled from a historyTopic extra, extended with "#" through tv_ht, or extended with a
 * topic picked in HuaTiActivity, which arrives in onActivityResult. tv_bts posts the final text on
 * the default EventBus as an EventCloudTopicName and closes the screen, so the receiving screen
 * must be registered on the bus to get it. ButterKnife.inject in onCreate fills the view fields
 * through the generated injector.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.airport.activity.HuaTiActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.EventCloudTopicName;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class MeetAddTopicsActivity extends BaseActivity implements View.OnClickListener {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    EditText edContent;
    TextView tvHt;
    private TextView tv_bts;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_bts = findViewById(R.id.tv_bts);
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        // The field starts disabled, and the watcher enables it only when its text is non-empty.
        // The tv_ht handler and the historyTopic prefill are the paths that put text into it.
        edContent.setEnabled(false);
        tvTitle.setText(getString(R.string.add_topic));
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    edContent.setEnabled(true);
                } else {
                    edContent.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvHt.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        tv_bts.setOnClickListener(this);
        // If the extra is missing or empty, the field keeps whatever text it had and stays
        // disabled.
        historyTopic = getIntent().getStringExtra("historyTopic");
        LogUtils.log888(historyTopic+" GGGGGGGGGGG");
        if (!TextUtils.isEmpty(historyTopic)) {
            edContent.setText(historyTopic);
        }
    }
    private String  historyTopic="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_add_topics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and assigns the view fields through the generated
        // MeetAddTopicsActivity$$ViewInjector.
        ButterKnife.inject(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With empty text this writes a single "#". With more than one character it appends
            // "#" and moves the cursor to the end, so "#tag" becomes "#tag#". When the text is
            // exactly one character, nothing is added.
            case R.id.tv_ht://#
                edContent.setEnabled(true);
                String curContent = edContent.getText().toString();
                if (TextUtils.isEmpty(curContent)) {
                    edContent.setText("#");
                } else {
                    if (curContent.length() > 1) {
                        edContent.setText(curContent + "#");
                        edContent.setSelection(edContent.getText().length());
                    }
                }
                break;
            case R.id.img_right_fore:
                // Opens the topic picker with type "4" and jumpId 1 under request code 3.
                // onActivityResult only accepts a reply that also comes back with result code 3.
                Intent toHtIntent = new Intent(MeetAddTopicsActivity.this, HuaTiActivity.class);
                toHtIntent.putExtra("type", "4");
                toHtIntent.putExtra("jumpId", 1);
                startActivityForResult(toHtIntent, 3);
                break;
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_bts:
                // Posts the text exactly as it is, which may be empty, and then closes this
                // screen.
                EventBus.getDefault().post(new EventCloudTopicName(edContent.getText().toString()));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Appends "#" plus the picked name to the current text, so "#a" and a pick of "b" give
        // "#a#b", then places the cursor at the end.
        if (requestCode == 3 && resultCode == 3) {
            String tname = data.getStringExtra("tname");
            String curContent = edContent.getText().toString();
            edContent.setText(curContent + "#" + tname);
            edContent.setSelection(edContent.getText().length());
        }
    }
}
