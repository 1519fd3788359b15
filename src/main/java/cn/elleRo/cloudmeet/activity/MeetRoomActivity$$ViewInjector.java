/*
 * Binds 35 view fields of MeetRoomActivity to views from its layout and clears them again, for
 * ButterKnife. It uses the same top bar, comment list and control IDs as the four-seat room's
 * injector, but only two seat groups, stemmed two and twos. inject must run before the activity
 * reads any of these fields, and reset returns them all to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

/**
 * Stateless: both methods write straight into the activity's non-private fields, so renaming a
 * field there means editing it in both methods here.
 */
public class MeetRoomActivity$$ViewInjector
{
  public MeetRoomActivity$$ViewInjector() {}
  
  /**
   * Looks up each ID inside source and casts the result to the field's declared type. A missing ID
   * throws with the quoted field name in the message, and any fields already assigned above that
   * line stay set.
   */
  public static void inject(ButterKnife.Finder finder, MeetRoomActivity activity, Object source)
  {
    activity.fgOne = ((FrameLayout)finder.findRequiredView(source, R.id.fg_one, "field 'fgOne'"));
    activity.liveNameBoardIcon = ((ImageView)finder.findRequiredView(source, R.id.live_name_board_icon, "field 'liveNameBoardIcon'"));
    activity.hostName = ((TextView)finder.findRequiredView(source, R.id.host_name, "field 'hostName'"));
    activity.liveNameSpaceLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.live_name_space_layout, "field 'liveNameSpaceLayout'"));
    activity.liveRoomTopLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.live_room_top_layout, "field 'liveRoomTopLayout'"));
    activity.tvDesc = ((TextView)finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"));
    activity.participantIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.participant_icon, "field 'participantIcon'"));
    activity.liveParticipantCountText = ((AppCompatTextView)finder.findRequiredView(source, R.id.live_participant_count_text, "field 'liveParticipantCountText'"));
    // Each of the two seat groups binds an icon, a text, a container, a video frame, a nickname, a
    // popup button and a state icon. The second group's container and popup button carry the
    // Layout suffix and the seatItem prefix, and the first group's do not.
    activity.seatTwoIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_two_icon, "field 'seatTwoIcon'"));
    activity.seatTwoText = ((AppCompatTextView)finder.findRequiredView(source, R.id.seat_two_text, "field 'seatTwoText'"));
    activity.seatTwo = ((LinearLayout)finder.findRequiredView(source, R.id.seat_two, "field 'seatTwo'"));
    activity.hostTwoVideoLayout = ((FrameLayout)finder.findRequiredView(source, R.id.host_two_video_layout, "field 'hostTwoVideoLayout'"));
    activity.hostTwoNickname = ((AppCompatTextView)finder.findRequiredView(source, R.id.host_two_nickname, "field 'hostTwoNickname'"));
    activity.seatTwoPopupBtn = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_two_popup_btn, "field 'seatTwoPopupBtn'"));
    activity.hostTwoStateIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.host_two_state_icon, "field 'hostTwoStateIcon'"));
    activity.seatTwosIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_twos_icon, "field 'seatTwosIcon'"));
    activity.seatTwosText = ((AppCompatTextView)finder.findRequiredView(source, R.id.seat_twos_text, "field 'seatTwosText'"));
    activity.seatTwosLayout = ((LinearLayout)finder.findRequiredView(source, R.id.seat_twos_layout, "field 'seatTwosLayout'"));
    activity.hostTwosVideoLayout = ((FrameLayout)finder.findRequiredView(source, R.id.host_twos_video_layout, "field 'hostTwosVideoLayout'"));
    activity.hostTwosNickname = ((AppCompatTextView)finder.findRequiredView(source, R.id.host_twos_nickname, "field 'hostTwosNickname'"));
    activity.seatItemTwosPopupBtn = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_item_twos_popup_btn, "field 'seatItemTwosPopupBtn'"));
    activity.hostInTwosStateIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.host_in_twos_state_icon, "field 'hostInTwosStateIcon'"));
    activity.ryComment = ((RecyclerView)finder.findRequiredView(source, R.id.ry_comment, "field 'ryComment'"));
    activity.msgInput = ((TextView)finder.findRequiredView(source, R.id.msg_input, "field 'msgInput'"));
    activity.video = ((ImageView)finder.findRequiredView(source, R.id.video, "field 'video'"));
    activity.speaker = ((ImageView)finder.findRequiredView(source, R.id.speaker, "field 'speaker'"));
    activity.switchCamera = ((ImageView)finder.findRequiredView(source, R.id.switch_camera, "field 'switchCamera'"));
    activity.imgQuite = ((ImageView)finder.findRequiredView(source, R.id.img_quite, "field 'imgQuite'"));
    // tvTj and ivJb are bound in the opposite order from the four-seat injector. The result is the
    // same unless one of the two IDs is missing, in which case the order decides which of them is
    // assigned before the throw.
    activity.tvTj = ((TextView)finder.findRequiredView(source, R.id.tv_tj, "field 'tvTj'"));
    activity.ivJb = ((ImageView)finder.findRequiredView(source, R.id.iv_jb, "field 'ivJb'"));
    activity.tvTime = ((TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"));
    activity.tvMin = ((TextView)finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'"));
    activity.llTime = ((LinearLayout)finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"));
    activity.llUserList = ((LinearLayout)finder.findRequiredView(source, R.id.ll_user_list, "field 'llUserList'"));
    activity.posNames = ((TextView)finder.findRequiredView(source, R.id.pos_names, "field 'posNames'"));
  }
  
  /**
   * Clears exactly the 35 fields that inject sets, leaving the views themselves as they are. A
   * field added to inject but not here keeps its view after reset.
   */
  public static void reset(MeetRoomActivity activity)
  {
    activity.fgOne = null;
    activity.liveNameBoardIcon = null;
    activity.hostName = null;
    activity.liveNameSpaceLayout = null;
    activity.liveRoomTopLayout = null;
    activity.tvDesc = null;
    activity.participantIcon = null;
    activity.liveParticipantCountText = null;
    activity.seatTwoIcon = null;
    activity.seatTwoText = null;
    activity.seatTwo = null;
    activity.hostTwoVideoLayout = null;
    activity.hostTwoNickname = null;
    activity.seatTwoPopupBtn = null;
    activity.hostTwoStateIcon = null;
    activity.seatTwosIcon = null;
    activity.seatTwosText = null;
    activity.seatTwosLayout = null;
    activity.hostTwosVideoLayout = null;
    activity.hostTwosNickname = null;
    activity.seatItemTwosPopupBtn = null;
    activity.hostInTwosStateIcon = null;
    // The shared bottom area comes last, as in inject. Keeping both lists in the same order makes
    // a skipped field easy to spot.
    activity.ryComment = null;
    activity.msgInput = null;
    activity.video = null;
    activity.speaker = null;
    activity.switchCamera = null;
    activity.imgQuite = null;
    activity.tvTj = null;
    activity.ivJb = null;
    activity.tvTime = null;
    activity.tvMin = null;
    activity.llTime = null;
    activity.llUserList = null;
    activity.posNames = null;
  }
}
