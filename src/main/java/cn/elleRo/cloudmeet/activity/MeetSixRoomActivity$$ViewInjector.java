/*
 * Binds every view field of MeetSixRoomActivity to a view in its layout by resource id, and later
 * clears those fields again. inject looks up each id in source through the ButterKnife Finder,
 * casts the result to the field's declared widget type and stores it on target; reset sets the
 * same fields back to null. The fields cover a top area with a timer and host name, six seat
 * slots, a comment list and a row of control buttons. Each seat slot owns seven views: an icon, a
 * text, a container, a video frame, a nickname, a popup button and a state icon. inject must run
 * once source holds the layout, and reset only after the fields are no longer read.
 */
package cn.elleRo.cloudmeet.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MeetSixRoomActivity$$ViewInjector {
    /**
     * findRequiredView throws when an id is missing from source, and its message quotes the
     * description string, so the layout must contain every id listed here. Each cast must also
     * match the element type in the layout, or a ClassCastException is thrown. Fields are written
     * in the order listed, so a failure partway leaves the earlier fields set and the later ones
     * untouched.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.MeetSixRoomActivity target, Object source) {
        // The lookup uses only the R.id constant; the quoted field name only labels the error
        // message, so the id and the field can be renamed separately as long as the string is kept
        // in step.
        target.fgOne = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fg_one, "field 'fgOne'");
        target.ivJb = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_jb, "field 'ivJb'");
        target.tvTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvMin = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
        target.llTime = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.imgQuite = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_quite, "field 'imgQuite'");
        target.liveNameBoardIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.live_name_board_icon, "field 'liveNameBoardIcon'");
        target.hostName = (android.widget.TextView) finder.findRequiredView(source, R.id.host_name, "field 'hostName'");
        target.liveNameSpaceLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.live_name_space_layout, "field 'liveNameSpaceLayout'");
        target.liveRoomTopLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.live_room_top_layout, "field 'liveRoomTopLayout'");
        target.tvDesc = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        // participantIcon and liveParticipantCountText are cast to AppCompat types, so the layout
        // must declare those widgets or subclasses of them, not the plain framework ImageView and
        // TextView.
        target.participantIcon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.participant_icon, "field 'participantIcon'");
        target.liveParticipantCountText = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.live_participant_count_text, "field 'liveParticipantCountText'");
        target.llUserList = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_user_list, "field 'llUserList'");
        // The first seat slot uses seatSix for its container and seatSixPopupBtn and
        // hostSixStateIcon for its button and icon; the names differ from slot to slot, so match
        // each one exactly when touching a slot.
        target.seatSixIcon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_six_icon, "field 'seatSixIcon'");
        target.seatSixText = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.seat_six_text, "field 'seatSixText'");
        target.seatSix = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.seat_six, "field 'seatSix'");
        target.hostSixVideoLayout = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.host_six_video_layout, "field 'hostSixVideoLayout'");
        target.hostSixNickname = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.host_six_nickname, "field 'hostSixNickname'");
        target.seatSixPopupBtn = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_six_popup_btn, "field 'seatSixPopupBtn'");
        target.hostSixStateIcon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.host_six_state_icon, "field 'hostSixStateIcon'");
        // Slots 1, 2, 4 and 5 share one pattern: seatSixNLayout for the container,
        // seatItemSixNPopupBtn for the button and hostInSixNStateIcon for the icon.
        target.seatSix1Icon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_six1_icon, "field 'seatSix1Icon'");
        target.seatSix1Text = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.seat_six1_text, "field 'seatSix1Text'");
        target.seatSix1Layout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.seat_six1_layout, "field 'seatSix1Layout'");
        target.hostSix1VideoLayout = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.host_six1_video_layout, "field 'hostSix1VideoLayout'");
        target.hostSix1Nickname = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.host_six1_nickname, "field 'hostSix1Nickname'");
        target.seatItemSix1PopupBtn = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_item_six1_popup_btn, "field 'seatItemSix1PopupBtn'");
        target.hostInSix1StateIcon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.host_in_six1_state_icon, "field 'hostInSix1StateIcon'");
        target.seatSix2Icon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_six2_icon, "field 'seatSix2Icon'");
        target.seatSix2Text = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.seat_six2_text, "field 'seatSix2Text'");
        target.seatSix2Layout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.seat_six2_layout, "field 'seatSix2Layout'");
        target.hostSix2VideoLayout = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.host_six2_video_layout, "field 'hostSix2VideoLayout'");
        target.hostSix2Nickname = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.host_six2_nickname, "field 'hostSix2Nickname'");
        target.seatItemSix2PopupBtn = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_item_six2_popup_btn, "field 'seatItemSix2PopupBtn'");
        target.hostInSix2StateIcon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.host_in_six2_state_icon, "field 'hostInSix2StateIcon'");
        // Slot 3 follows the first slot instead: its container is seatSix3, its button is
        // seatSix3popupBtn with a lower-case p, and its state icon is hostSix3StateIcon.
        target.seatSix3Icon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_six3_icon, "field 'seatSix3Icon'");
        target.seatSix3Text = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.seat_six3_text, "field 'seatSix3Text'");
        target.seatSix3 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.seat_six3, "field 'seatSix3'");
        target.hostSix3VideoLayout = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.host_six3_video_layout, "field 'hostSix3VideoLayout'");
        target.hostSix3Nickname = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.host_six3_nickname, "field 'hostSix3Nickname'");
        target.seatSix3popupBtn = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_six3popup_btn, "field 'seatSix3popupBtn'");
        target.hostSix3StateIcon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.host_six3_state_icon, "field 'hostSix3StateIcon'");
        target.seatSix4Icon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_six4_icon, "field 'seatSix4Icon'");
        target.seatSix4Text = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.seat_six4_text, "field 'seatSix4Text'");
        target.seatSix4Layout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.seat_six4_layout, "field 'seatSix4Layout'");
        target.hostSix4VideoLayout = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.host_six4_video_layout, "field 'hostSix4VideoLayout'");
        target.hostSix4Nickname = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.host_six4_nickname, "field 'hostSix4Nickname'");
        target.seatItemSix4PopupBtn = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_item_six4_popup_btn, "field 'seatItemSix4PopupBtn'");
        target.hostInSix4StateIcon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.host_in_six4_state_icon, "field 'hostInSix4StateIcon'");
        target.seatSix5Icon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_six5_icon, "field 'seatSix5Icon'");
        target.seatSix5Text = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.seat_six5_text, "field 'seatSix5Text'");
        target.seatSix5Layout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.seat_six5_layout, "field 'seatSix5Layout'");
        target.hostSix5VideoLayout = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.host_six5_video_layout, "field 'hostSix5VideoLayout'");
        target.hostSix5Nickname = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.host_six5_nickname, "field 'hostSix5Nickname'");
        target.seatItemSix5PopupBtn = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.seat_item_six5_popup_btn, "field 'seatItemSix5PopupBtn'");
        target.hostInSix5StateIcon = (androidx.appcompat.widget.AppCompatImageView) finder.findRequiredView(source, R.id.host_in_six5_state_icon, "field 'hostInSix5StateIcon'");
        // Only the RecyclerView reference is stored here; no adapter or layout manager is
        // attached.
        target.ryComment = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.ry_comment, "field 'ryComment'");
        // msgInput is bound as a TextView, not an EditText, so only TextView members are reachable
        // through this field without a further cast.
        target.msgInput = (android.widget.TextView) finder.findRequiredView(source, R.id.msg_input, "field 'msgInput'");
        // video, speaker and switchCamera are plain ImageViews, and no click listeners are bound
        // here, only the references.
        target.video = (android.widget.ImageView) finder.findRequiredView(source, R.id.video, "field 'video'");
        target.speaker = (android.widget.ImageView) finder.findRequiredView(source, R.id.speaker, "field 'speaker'");
        target.switchCamera = (android.widget.ImageView) finder.findRequiredView(source, R.id.switch_camera, "field 'switchCamera'");
        target.tvTj = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tj, "field 'tvTj'");
        target.posNames = (android.widget.TextView) finder.findRequiredView(source, R.id.pos_names, "field 'posNames'");
    }

    /**
     * Nulls exactly the 63 fields that inject sets, in the same order, so the activity keeps no
     * references to these views afterwards. Reading any of them after this call gives null, and
     * calling a method on one throws a NullPointerException. A field added to or removed from
     * inject must be changed here too.
     */
    public static void reset(cn.elleRo.cloudmeet.activity.MeetSixRoomActivity target) {
        target.fgOne = null;
        target.ivJb = null;
        target.tvTime = null;
        target.tvMin = null;
        target.llTime = null;
        target.imgQuite = null;
        target.liveNameBoardIcon = null;
        target.hostName = null;
        target.liveNameSpaceLayout = null;
        target.liveRoomTopLayout = null;
        target.tvDesc = null;
        target.participantIcon = null;
        target.liveParticipantCountText = null;
        target.llUserList = null;
        target.seatSixIcon = null;
        target.seatSixText = null;
        target.seatSix = null;
        target.hostSixVideoLayout = null;
        target.hostSixNickname = null;
        target.seatSixPopupBtn = null;
        target.hostSixStateIcon = null;
        target.seatSix1Icon = null;
        target.seatSix1Text = null;
        target.seatSix1Layout = null;
        target.hostSix1VideoLayout = null;
        target.hostSix1Nickname = null;
        target.seatItemSix1PopupBtn = null;
        target.hostInSix1StateIcon = null;
        target.seatSix2Icon = null;
        target.seatSix2Text = null;
        target.seatSix2Layout = null;
        target.hostSix2VideoLayout = null;
        target.hostSix2Nickname = null;
        target.seatItemSix2PopupBtn = null;
        target.hostInSix2StateIcon = null;
        target.seatSix3Icon = null;
        target.seatSix3Text = null;
        target.seatSix3 = null;
        target.hostSix3VideoLayout = null;
        target.hostSix3Nickname = null;
        target.seatSix3popupBtn = null;
        target.hostSix3StateIcon = null;
        target.seatSix4Icon = null;
        target.seatSix4Text = null;
        target.seatSix4Layout = null;
        target.hostSix4VideoLayout = null;
        target.hostSix4Nickname = null;
        target.seatItemSix4PopupBtn = null;
        target.hostInSix4StateIcon = null;
        target.seatSix5Icon = null;
        target.seatSix5Text = null;
        target.seatSix5Layout = null;
        target.hostSix5VideoLayout = null;
        target.hostSix5Nickname = null;
        target.seatItemSix5PopupBtn = null;
        target.hostInSix5StateIcon = null;
        target.ryComment = null;
        target.msgInput = null;
        target.video = null;
        target.speaker = null;
        target.switchCamera = null;
        target.tvTj = null;
        target.posNames = null;
    }
}
