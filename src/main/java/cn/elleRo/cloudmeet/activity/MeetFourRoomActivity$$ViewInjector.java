/*
 * Binds 49 view fields of MeetFourRoomActivity to views from its layout and later clears them, for
 * ButterKnife, which looks this class up by the $$ViewInjector suffix on the activity's name.
 * inject fills the fields in three bands: the top bar, four seat groups of seven views each, and
 * the bottom comment and control area. reset sets the same fields back to null. The activity may
 * touch these fields only after inject has run and before reset, or it gets a
 * NullPointerException.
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
 * Holds no state of its own: the views live in the activity's fields, and both methods write those
 * fields directly, so they must stay non-private.
 */
public class MeetFourRoomActivity$$ViewInjector
{
  /**
   * Unused by the methods here, since inject and reset are static and never need an instance.
   */
  public MeetFourRoomActivity$$ViewInjector() {}
  
  /**
   * Each line asks the finder for the view with one resource ID inside source, then casts it to
   * the field's type. If an ID is absent, findRequiredView throws, and the last argument names the
   * field in that error. The fields are filled one after another, so a failure partway leaves the
   * earlier fields set and the later ones untouched. A view of a different class fails the cast
   * with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, MeetFourRoomActivity activity, Object source)
  {
    // Top bar views, bound by the same IDs in MeetRoomActivity's injector: the frame fgOne, the
    // host name board, the description and the participant count.
    activity.fgOne = ((FrameLayout)finder.findRequiredView(source, R.id.fg_one, "field 'fgOne'"));
    activity.liveNameBoardIcon = ((ImageView)finder.findRequiredView(source, R.id.live_name_board_icon, "field 'liveNameBoardIcon'"));
    activity.hostName = ((TextView)finder.findRequiredView(source, R.id.host_name, "field 'hostName'"));
    activity.liveNameSpaceLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.live_name_space_layout, "field 'liveNameSpaceLayout'"));
    activity.liveRoomTopLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.live_room_top_layout, "field 'liveRoomTopLayout'"));
    activity.tvDesc = ((TextView)finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"));
    activity.participantIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.participant_icon, "field 'participantIcon'"));
    activity.liveParticipantCountText = ((AppCompatTextView)finder.findRequiredView(source, R.id.live_participant_count_text, "field 'liveParticipantCountText'"));
    // Each seat group binds seven views in this order: icon, text, container, video frame,
    // nickname, popup button and state icon. The IDs hold a four-stem with the suffixes none, o, t
    // and f, and each field mirrors its ID in camel case. To add or change a seat, edit all seven
    // lines here together with their seven lines in reset.
    activity.seatFourIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_four_icon, "field 'seatFourIcon'"));
    activity.seatFourText = ((AppCompatTextView)finder.findRequiredView(source, R.id.seat_four_text, "field 'seatFourText'"));
    activity.seatFour = ((LinearLayout)finder.findRequiredView(source, R.id.seat_four, "field 'seatFour'"));
    activity.hostFourVideoLayout = ((FrameLayout)finder.findRequiredView(source, R.id.host_four_video_layout, "field 'hostFourVideoLayout'"));
    activity.hostFourNickname = ((AppCompatTextView)finder.findRequiredView(source, R.id.host_four_nickname, "field 'hostFourNickname'"));
    activity.seatFourPopupBtn = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_four_popup_btn, "field 'seatFourPopupBtn'"));
    activity.hostFourStateIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.host_four_state_icon, "field 'hostFourStateIcon'"));
    activity.seatFouroIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_fouro_icon, "field 'seatFouroIcon'"));
    activity.seatFouroText = ((AppCompatTextView)finder.findRequiredView(source, R.id.seat_fouro_text, "field 'seatFouroText'"));
    // Container and popup-button names differ between groups: groups two and four use a Layout
    // suffix and a seatItem prefix, while groups one and three do not. Check each ID against the
    // layout rather than copying a neighbouring line.
    activity.seatFouroLayout = ((LinearLayout)finder.findRequiredView(source, R.id.seat_fouro_layout, "field 'seatFouroLayout'"));
    activity.hostFouroVideoLayout = ((FrameLayout)finder.findRequiredView(source, R.id.host_fouro_video_layout, "field 'hostFouroVideoLayout'"));
    activity.hostFouroNickname = ((AppCompatTextView)finder.findRequiredView(source, R.id.host_fouro_nickname, "field 'hostFouroNickname'"));
    activity.seatItemFouroPopupBtn = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_item_fouro_popup_btn, "field 'seatItemFouroPopupBtn'"));
    activity.hostInFouroStateIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.host_in_fouro_state_icon, "field 'hostInFouroStateIcon'"));
    activity.seatFourtIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_fourt_icon, "field 'seatFourtIcon'"));
    activity.seatFourtText = ((AppCompatTextView)finder.findRequiredView(source, R.id.seat_fourt_text, "field 'seatFourtText'"));
    activity.seatFourt = ((LinearLayout)finder.findRequiredView(source, R.id.seat_fourt, "field 'seatFourt'"));
    activity.hostFourtVideoLayout = ((FrameLayout)finder.findRequiredView(source, R.id.host_fourt_video_layout, "field 'hostFourtVideoLayout'"));
    activity.hostFourtNickname = ((AppCompatTextView)finder.findRequiredView(source, R.id.host_fourt_nickname, "field 'hostFourtNickname'"));
    activity.seatFourtpopupBtn = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_fourtpopup_btn, "field 'seatFourtpopupBtn'"));
    activity.hostFourtStateIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.host_fourt_state_icon, "field 'hostFourtStateIcon'"));
    activity.seatFourfIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_fourf_icon, "field 'seatFourfIcon'"));
    activity.seatFourfText = ((AppCompatTextView)finder.findRequiredView(source, R.id.seat_fourf_text, "field 'seatFourfText'"));
    activity.seatFourfLayout = ((LinearLayout)finder.findRequiredView(source, R.id.seat_fourf_layout, "field 'seatFourfLayout'"));
    activity.hostFourfVideoLayout = ((FrameLayout)finder.findRequiredView(source, R.id.host_fourf_video_layout, "field 'hostFourfVideoLayout'"));
    activity.hostFourfNickname = ((AppCompatTextView)finder.findRequiredView(source, R.id.host_fourf_nickname, "field 'hostFourfNickname'"));
    activity.seatItemFourfPopupBtn = ((AppCompatImageView)finder.findRequiredView(source, R.id.seat_item_fourf_popup_btn, "field 'seatItemFourfPopupBtn'"));
    activity.hostInFourfStateIcon = ((AppCompatImageView)finder.findRequiredView(source, R.id.host_in_fourf_state_icon, "field 'hostInFourfStateIcon'"));
    // Bottom area: the comment RecyclerView, the message input, the media buttons and the time and
    // user-list rows. These IDs also match the two-seat room's injector.
    activity.ryComment = ((RecyclerView)finder.findRequiredView(source, R.id.ry_comment, "field 'ryComment'"));
    activity.msgInput = ((TextView)finder.findRequiredView(source, R.id.msg_input, "field 'msgInput'"));
    activity.video = ((ImageView)finder.findRequiredView(source, R.id.video, "field 'video'"));
    activity.speaker = ((ImageView)finder.findRequiredView(source, R.id.speaker, "field 'speaker'"));
    activity.switchCamera = ((ImageView)finder.findRequiredView(source, R.id.switch_camera, "field 'switchCamera'"));
    activity.imgQuite = ((ImageView)finder.findRequiredView(source, R.id.img_quite, "field 'imgQuite'"));
    activity.ivJb = ((ImageView)finder.findRequiredView(source, R.id.iv_jb, "field 'ivJb'"));
    activity.tvTj = ((TextView)finder.findRequiredView(source, R.id.tv_tj, "field 'tvTj'"));
    activity.tvTime = ((TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"));
    activity.tvMin = ((TextView)finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'"));
    activity.llTime = ((LinearLayout)finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"));
    activity.llUserList = ((LinearLayout)finder.findRequiredView(source, R.id.ll_user_list, "field 'llUserList'"));
    activity.posNames = ((TextView)finder.findRequiredView(source, R.id.pos_names, "field 'posNames'"));
  }
  
  /**
   * Sets every field that inject assigns back to null, so the activity drops its references to the
   * view tree. It does not touch the views themselves, and it needs no finder because nothing is
   * looked up.
   */
  public static void reset(MeetFourRoomActivity activity)
  {
    // Runs in the same order as inject. A field that is bound but not listed here keeps its view
    // after reset.
    activity.fgOne = null;
    activity.liveNameBoardIcon = null;
    activity.hostName = null;
    activity.liveNameSpaceLayout = null;
    activity.liveRoomTopLayout = null;
    activity.tvDesc = null;
    activity.participantIcon = null;
    activity.liveParticipantCountText = null;
    activity.seatFourIcon = null;
    activity.seatFourText = null;
    activity.seatFour = null;
    activity.hostFourVideoLayout = null;
    activity.hostFourNickname = null;
    activity.seatFourPopupBtn = null;
    activity.hostFourStateIcon = null;
    activity.seatFouroIcon = null;
    activity.seatFouroText = null;
    activity.seatFouroLayout = null;
    activity.hostFouroVideoLayout = null;
    activity.hostFouroNickname = null;
    activity.seatItemFouroPopupBtn = null;
    activity.hostInFouroStateIcon = null;
    activity.seatFourtIcon = null;
    activity.seatFourtText = null;
    activity.seatFourt = null;
    activity.hostFourtVideoLayout = null;
    activity.hostFourtNickname = null;
    activity.seatFourtpopupBtn = null;
    activity.hostFourtStateIcon = null;
    activity.seatFourfIcon = null;
    activity.seatFourfText = null;
    activity.seatFourfLayout = null;
    activity.hostFourfVideoLayout = null;
    activity.hostFourfNickname = null;
    activity.seatItemFourfPopupBtn = null;
    activity.hostInFourfStateIcon = null;
    activity.ryComment = null;
    activity.msgInput = null;
    activity.video = null;
    activity.speaker = null;
    activity.switchCamera = null;
    activity.imgQuite = null;
    activity.ivJb = null;
    activity.tvTj = null;
    activity.tvTime = null;
    activity.tvMin = null;
    activity.llTime = null;
    activity.llUserList = null;
    activity.posNames = null;
  }
}
