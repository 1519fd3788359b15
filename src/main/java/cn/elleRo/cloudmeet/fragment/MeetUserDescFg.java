/*
 * Shows a short profile card for one user in a dimmed bottom sheet, with a link to their home page
 * and a follow toggle. onViewCreated reads uid and type from the arguments, binds the views and
 * asks CloudMeetModel for the profile. sucMeetUser fills the card and keeps the returned record in
 * data. The follow button sends a MyPostFollowPre request, and onFollowSucc flips the follow flag
 * held in data and restyles the button to match.
 */
package cn.elleRo.cloudmeet.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.GetMeetUserDesData;
import cn.elleRo.cloudmeet.view.GetMeetUserDesView;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.utils.DrawableUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MeetUserDescFg extends BottomSheetDialogFragment implements GetMeetUserDesView, FollowView {

    private CloudMeetModel cloudMeetModel;
    private ImageView iv_head;
    private TextView name;
    private TextView funs_num;
    private TextView attention_num;
    private TextView getheart_num;
    private TextView rl_tv_attention;
    private RelativeLayout rl_home;
    private RelativeLayout rl_attention;
    /**
     * The value -1 stays only when the fragment has no arguments; with arguments but no uid key,
     * Bundle.getInt gives 0.
     */
    private int uid = -1;
    /**
     * Bundle.getString returns null when the key is absent, which replaces this empty default.
     */
    private String type = "";
    private MyPostFollowPre myPostFollowPre;
    private TextView tv_posname;

    /**
     * Changes the host activity's window alpha: 0.5 while the sheet is shown, 1 after its view is
     * destroyed.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        backgroundAlpha(0.5f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_meet_user_des, container, false);
        // The sheet takes one third of the display height in pixels, rounded down, so a 1920-pixel
        // screen gives 640.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 1 / 3));
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        cloudMeetModel = new CloudMeetModel();
        myPostFollowPre = new MyPostFollowPre();
        if (arguments != null) {
            uid = arguments.getInt("uid");
            type = arguments.getString("type");
        }

        iv_head = (ImageView) view.findViewById(R.id.iv_head);
        name = (TextView) view.findViewById(R.id.name);
        funs_num = (TextView) view.findViewById(R.id.funs_num);
        attention_num = (TextView) view.findViewById(R.id.attention_num);
        getheart_num = (TextView) view.findViewById(R.id.getheart_num);
        rl_tv_attention = (TextView) view.findViewById(R.id.rl_tv_attention);
        rl_home = (RelativeLayout) view.findViewById(R.id.rl_home);
        rl_attention = (RelativeLayout) view.findViewById(R.id.rl_attention);
        tv_posname = (TextView) view.findViewById(R.id.tv_posname);

        //获取用户资料
        cloudMeetModel.getMeetUserDes(uid, type, this);
        // Opens the user's page with uid as a string, the same type, and the fixed extras meet=1
        // and meetTj=2 read by OtherNewUserActivity.
        rl_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OtherNewUserActivity.class);
                intent.putExtra("uid", String.valueOf(uid));
                intent.putExtra("type", type);
                intent.putExtra("meet", 1);
                intent.putExtra("meetTj", 2);
                startActivity(intent);
            }
        });

        rl_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request goes out whether or not the user is already followed; the
                // current state is not sent, and onFollowSucc picks the new look from data.
                myPostFollowPre.postFollow(String.valueOf(uid), type, MeetUserDescFg.this);
            }
        });
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getHeight();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //获取window的LayoutParam 对象
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        backgroundAlpha(1f);
    }

    /**
     * Profile from the last successful load. It is null until sucMeetUser runs, and its follow
     * flag is kept in step with the button.
     */
    GetMeetUserDesData.DataBean data;

    @Override
    public void sucMeetUser(GetMeetUserDesData getMeetUserDesData) {
        data = getMeetUserDesData.getData();
        DrawableUtil.loadCircle(getContext(), data.getHead_img(), iv_head);
        name.setText(data.getNickname());
        // Company and position names are joined with no separator between them.
        tv_posname.setText(data.getCompany_name() + data.getPosition_name());
        funs_num.setText(data.getFuns_num());
        attention_num.setText(data.getFollow_num());
        // Followed users get the follows text in white on the blue background; others get the
        // follow text in grey on the grey background. onFollowSucc switches between these same two
        // styles.
        if (data.isIs_follow()) {
            rl_tv_attention.setText(getString(R.string.follows));
            rl_attention.setBackgroundResource(R.drawable.meet_user_des_bg_blue);
            rl_tv_attention.setTextColor(Color.parseColor("#ffffff"));
        } else {
            rl_tv_attention.setText(getString(R.string.follow));
            rl_attention.setBackgroundResource(R.drawable.meet_user_des_bg_gray);
            rl_tv_attention.setTextColor(Color.parseColor("#737373"));
        }

    }

    @Override
    public void erMeetUser(String err) {
        ToastUtils.showToast(getContext(), err);
    }

    @Override
    public void onFollowSucc(String isFollow) {
        // A follow result that arrives before the profile has loaded is ignored, since there is no
        // flag yet to flip.
        if (data == null) {
            return;
        }
        // The isFollow argument is not read; the local flag is inverted instead, so true becomes
        // false and the button takes the unfollowed style.
        if (data.isIs_follow()) {
            data.setIs_follow(false);
            rl_tv_attention.setText(getString(R.string.follow));
            rl_attention.setBackgroundResource(R.drawable.meet_user_des_bg_gray);
            rl_tv_attention.setTextColor(Color.parseColor("#737373"));
        } else {
            data.setIs_follow(true);
            rl_tv_attention.setText(getString(R.string.follows));
            rl_attention.setBackgroundResource(R.drawable.meet_user_des_bg_blue);
            rl_tv_attention.setTextColor(Color.parseColor("#ffffff"));

        }
    }


    @Override
    public void onFollowError(String err) {
        ToastUtils.showToast(getContext(),err);
    }
}
