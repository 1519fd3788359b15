/*
 * Supplies the one-seat layout, finds its views itself in bindViews, and gives the shared room
 * screen a single seat for the owner. With only seat 0, freeSeat never finds a free seat, so a
 * guest the server reports is never shown here, and updateControls shows the camera and mic only
 * when the signed-in user is the owner.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.elleRo.R;

import java.util.Arrays;
import java.util.List;

/**
 * The single room (guest_num 1): the host alone, with the chat and the files. Its views are
 * looked up here, as no $$ViewInjector binds them.
 */
public class MeetOneRoomActivity extends BaseMeetRoomActivity {
    FrameLayout hostOneVideoLayout;
    AppCompatTextView hostOneNickname;
    AppCompatImageView seatOnePopupBtn;
    AppCompatImageView hostOneStateIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_one_room;
    }

    @Override
    void bindViews() {
        // Runs at the start of the base initView, so every base field and the seat views are set
        // before use; each id must exist in activity_meet_one_room, or findViewById returns null.
        fgOne = findViewById(R.id.fg_one);
        liveNameBoardIcon = findViewById(R.id.live_name_board_icon);
        hostName = findViewById(R.id.host_name);
        liveNameSpaceLayout = findViewById(R.id.live_name_space_layout);
        liveRoomTopLayout = findViewById(R.id.live_room_top_layout);
        tvDesc = findViewById(R.id.tv_desc);
        participantIcon = findViewById(R.id.participant_icon);
        liveParticipantCountText = findViewById(R.id.live_participant_count_text);
        ryComment = findViewById(R.id.ry_comment);
        msgInput = findViewById(R.id.msg_input);
        video = findViewById(R.id.video);
        speaker = findViewById(R.id.speaker);
        switchCamera = findViewById(R.id.switch_camera);
        imgQuite = findViewById(R.id.img_quite);
        tvTj = findViewById(R.id.tv_tj);
        ivJb = findViewById(R.id.iv_jb);
        tvTime = findViewById(R.id.tv_time);
        tvMin = findViewById(R.id.tv_min);
        llTime = findViewById(R.id.ll_time);
        llUserList = findViewById(R.id.ll_user_list);
        posNames = findViewById(R.id.pos_names);
        hostOneVideoLayout = findViewById(R.id.host_one_video_layout);
        hostOneNickname = findViewById(R.id.host_one_nickname);
        seatOnePopupBtn = findViewById(R.id.seat_one_popup_btn);
        hostOneStateIcon = findViewById(R.id.host_one_state_icon);
    }

    @Override
    List<Seat> seats() {
        // The only seat has no placeholder, so the null empty and emptyText are skipped by
        // clearSeat and initView, and no empty-seat tap listener is set.
        return Arrays.asList(
                new Seat(null, null, hostOneVideoLayout, hostOneNickname, seatOnePopupBtn, hostOneStateIcon));
    }
}
