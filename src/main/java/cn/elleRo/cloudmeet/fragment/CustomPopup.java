/*
 * Bottom popup that shows a user's avatar, name, company and position, fan and follow counts, and
 * a follow button. setUid and setType must be called before the popup is created, because onCreate
 * uses both to request the profile through CloudMeetModel. Without them, uid stays -1 and type
 * stays empty. sucMeetUser fills the views and keeps the returned DataBean in data, which the
 * follow button reads and updates. Follow requests go through MyPostFollowPre, which reports back
 * to onFollowSucc or onFollowError.
 */
package cn.elleRo.cloudmeet.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.GetMeetUserDesData;
import cn.elleRo.cloudmeet.view.GetMeetUserDesView;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.utils.DrawableUtil;

import com.lxj.xpopup.core.BottomPopupView;

public class CustomPopup extends BottomPopupView implements GetMeetUserDesView, FollowView {
    private ImageView iv_head;
    private TextView name, funs_num, attention_num, getheart_num, rl_tv_attention, tv_posname;
    private RelativeLayout rl_home, rl_attention;
    private CloudMeetModel cloudMeetModel;
    /**
     * Stays -1 until setUid is called. It is sent as is with the profile request, and as a string
     * in the follow request and the home-page intent.
     */
    private int uid = -1;
    private String type = "";
    GetMeetUserDesData.DataBean data;
    private MyPostFollowPre myPostFollowPre;

    public CustomPopup(@NonNull Context context) {
        super(context);
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cloudMeetModel = new CloudMeetModel();
        myPostFollowPre = new MyPostFollowPre();
        iv_head = findViewById(R.id.iv_head);
        name = findViewById(R.id.name);
        funs_num = findViewById(R.id.funs_num);
        attention_num = findViewById(R.id.attention_num);
        getheart_num = findViewById(R.id.getheart_num);

        rl_tv_attention = findViewById(R.id.rl_tv_attention);
        rl_home = findViewById(R.id.rl_home);
        rl_attention = findViewById(R.id.rl_attention);
        tv_posname = findViewById(R.id.tv_posname);

        // Sent only once all the views are found, so sucMeetUser can fill them when the result
        // arrives.
        cloudMeetModel.getMeetUserDes(uid, type, this);
        rl_home.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OtherNewUserActivity.class);
                intent.putExtra("uid", String.valueOf(uid));
                intent.putExtra("type", type);
                intent.putExtra("meet", 1);
                intent.putExtra("meetTj", 2);
                // The activity is started from the application object rather than an activity, so
                // FLAG_ACTIVITY_NEW_TASK is required.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SampleApplicationLike.mInstance.startActivity(intent);
            }
        });
        rl_attention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button flips text, background and colour before the request is sent.
                // onFollowSucc does nothing and onFollowError only shows a toast, so the shown
                // state is whatever the tap set. Before the user data has arrived, a tap does
                // nothing.
                if (data == null) {
                    return;
                }
                // Both branches apply the same styling as sucMeetUser. Followed means a grey
                // background, #737373 text and the follows string. Not followed means a blue
                // background, white text and the follow string. Keep the two places in step.
                if (data.isIs_follow()) {
                    data.setIs_follow(false);
                    rl_tv_attention.setText(SampleApplicationLike.mInstance.getString(R.string.follow));
                    rl_attention.setBackgroundResource(R.drawable.
                            meet_user_des_bg_blue);
                    rl_tv_attention.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    data.setIs_follow(true);
                    rl_tv_attention.setText(SampleApplicationLike.mInstance.getString(R.string.follows));
                    rl_attention.setBackgroundResource(R.drawable.
                            meet_user_des_bg_gray);
                    rl_tv_attention.setTextColor(Color.parseColor("#737373"));
                }
                myPostFollowPre.postFollow(String.valueOf(uid), type, CustomPopup.this);
            }
        });
    }

    @Override
    public void sucMeetUser(GetMeetUserDesData meetUserDesData) {
        // Kept so the follow button can read and flip the flag. Until this runs, the button's tap
        // handler returns early.
        data = meetUserDesData.getData();
        DrawableUtil.loadCircle(getContext(), data.
                getHead_img(), iv_head);
        name.setText(data.getNickname());
        // Company name and position are joined with no separator between them.
        tv_posname.setText(data.getCompany_name() + data.getPosition_name());

        funs_num.setText(data.getFuns_num());
        attention_num.setText(data.getFollow_num());
        // Sets the button from the server's follow flag, which the click handler then flips
        // locally on each tap.
        if (data.isIs_follow()) {
            rl_tv_attention.setText(SampleApplicationLike.mInstance.getString(R.string.follows));
            rl_attention.setBackgroundResource(R.drawable.
                    meet_user_des_bg_gray);
            rl_tv_attention.setTextColor(Color.parseColor("#737373"));
        } else {
            rl_attention.setBackgroundResource(R.drawable.
                    meet_user_des_bg_blue);
            rl_tv_attention.setText(SampleApplicationLike.mInstance.getString(R.string.follow));
            rl_tv_attention.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void erMeetUser(String msg) {
    }

    @Override
    public void onFollowSucc(String msg) {

    }

    @Override
    public void onFollowError(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_meet_user_des;
    }
}
