/*
 * Drives a meeting room screen for the fixed-seat subclasses, which supply the layout, the view
 * bindings and the ordered seat list. initView reads the intent, fills seat 0 with the owner and
 * wires the controls. Every later seat change goes through fillSeat or clearSeat and is followed
 * by updateControls, which works out the own controls from whether myUid holds a seat. Guest seats
 * are rebuilt from the server's user list, loaded page by page in initData and again on each
 * meeting_notice for this meeting, while a set_meeting_guest result seats or unseats the one
 * pending user. Leaving calls the server once and finishes on success or error.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.CloudMessEvent;
import cn.elleRo.cloudmeet.InviteUserEvent;
import cn.elleRo.cloudmeet.MeetLongEvent;
import cn.elleRo.cloudmeet.adapter.MessageAdapter;
import cn.elleRo.cloudmeet.fragment.ColudesendMessFg;
import cn.elleRo.cloudmeet.fragment.MeetUserDescFg;
import cn.elleRo.cloudmeet.fragment.MeetUserFg;
import cn.elleRo.cloudmeet.fragment.ThemeLoadBottomFg;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.GetMeetUserDesData;
import cn.elleRo.cloudmeet.result.LeaveMeetResult;
import cn.elleRo.cloudmeet.result.MeetUserResult;
import cn.elleRo.cloudmeet.result.MessageBean;
import cn.elleRo.cloudmeet.result.SetMeetGuestResult;
import cn.elleRo.cloudmeet.view.GetMeetNoHeadView;
import cn.elleRo.cloudmeet.view.LeaveMeetView;
import cn.elleRo.cloudmeet.view.MeetUserView;
import cn.elleRo.cloudmeet.view.SetMeetGuestView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.OnItemFun2;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * What the meeting rooms (one, two, four and six seats) share. The caller has already started or
 * entered the meeting on the server; the room shows the host, the guests seated by the host, the
 * chat, the meeting's files and the in-room controls, and leaves the meeting on the server when
 * closed. The first seat is the host's (channelId, the meeting owner's uid); the others are
 * filled with the guests the host invites to the mic. Seats show the user's picture in the video
 * frame: no audio/video engine runs in these rooms, so the camera and mic buttons only change
 * the own seat. The board area (fgOne) shows the meeting cover.
 */
public abstract class BaseMeetRoomActivity extends BaseActivity implements View.OnClickListener,
        LeaveMeetView, SetMeetGuestView, GetMeetNoHeadView, MeetUserView {
    /** Rows per page of get_meeting_users; a shorter page is the last one. */
    private static final int USERS_PAGE_SIZE = 10;

    /**
     * Set by the subclass, through its $$ViewInjector or its bindViews override, before initView
     * first reads them.
     */
    FrameLayout fgOne;
    ImageView liveNameBoardIcon;
    TextView hostName;
    RelativeLayout liveNameSpaceLayout;
    RelativeLayout liveRoomTopLayout;
    TextView tvDesc;
    AppCompatImageView participantIcon;
    AppCompatTextView liveParticipantCountText;
    RecyclerView ryComment;
    TextView msgInput;
    ImageView video;
    ImageView speaker;
    ImageView switchCamera;
    ImageView imgQuite;
    TextView tvTj;
    ImageView ivJb;
    TextView tvTime;
    TextView tvMin;
    LinearLayout llTime;
    LinearLayout llUserList;
    TextView posNames;

    private CloudMeetModel cloudMeetModel;
    private boolean host;
    private String meetId;
    private String channelId;
    private String meetType;
    private String myUid;
    /**
     * Fixed after initView: index 0 is the owner's seat and is never cleared or handed out;
     * indexes 1 and up are the guest seats.
     */
    private List<Seat> seats;
    private final List<MessageBean> messages = new ArrayList<>();
    private MessageAdapter messageAdapter;
    /**
     * Accumulates every page of the current user-list load; loadUsers empties it at the start of
     * each load.
     */
    private final List<MeetUserResult.DataBean> roomUsers = new ArrayList<>();
    /**
     * The page requested last; each load restarts at 1 and counts up while full pages come back.
     */
    private int usersPage = 1;
    /**
     * True from loadUsers until the load ends in usersLoaded, onErrorMeetUser or onLogin; while it
     * is set, further loadUsers calls only set reloadUsers.
     */
    private boolean loadingUsers;
    /**
     * Asks usersLoaded to start one more load, so notices that arrive during a load still get
     * read, and a burst of them costs only one extra load.
     */
    private boolean reloadUsers;
    /** The user of the pending set_meeting_guest, and whether it seats (true) or unseats him. */
    private String guestUid;
    private boolean guestSeat;
    /**
     * Set by the first leave() and never reset, so repeated back presses or close taps send
     * leaveMeet only once before finish().
     */
    private boolean leaving;
    /**
     * These three flags only change the own seat and the button looks in updateControls; all start
     * on.
     */
    private boolean videoOn = true;
    private boolean micOn = true;
    private boolean frontCamera = true;
    /**
     * Start point of the elapsed-minutes display, set just before the first tick.
     */
    private long enterTime;
    private final Handler timeHandler = new Handler(Looper.getMainLooper());
    private final Runnable timeTick = new Runnable() {
        @Override
        public void run() {
            // Whole minutes since entry, by integer division: 125000 ms gives 2, and anything
            // under 60000 ms gives 0.
            tvTime.setText(String.valueOf((System.currentTimeMillis() - enterTime) / 60000));
            // Reschedules itself every minute on the main looper until onDestroy removes the
            // callback.
            timeHandler.postDelayed(this, 60000);
        }
    };

    /**
     * One seat of the room. empty is the free seat's placeholder (null where the seat is never
     * free); head is the picture put into the video frame.
     */
    static class Seat {
        final LinearLayout empty;
        final AppCompatTextView emptyText;
        final FrameLayout videoLayout;
        final AppCompatTextView nickname;
        final AppCompatImageView popupBtn;
        final AppCompatImageView stateIcon;
        ImageView head;
        /**
         * Null marks the seat as free; seatOf, freeSeat and the popup menu all rely on that.
         */
        String uid;
        /**
         * The user_type handed to the user card along with uid; refreshed on every usersLoaded for
         * a guest who keeps the seat.
         */
        String type;

        Seat(LinearLayout empty, AppCompatTextView emptyText, FrameLayout videoLayout, AppCompatTextView nickname,
             AppCompatImageView popupBtn, AppCompatImageView stateIcon) {
            this.empty = empty;
            this.emptyText = emptyText;
            this.videoLayout = videoLayout;
            this.nickname = nickname;
            this.popupBtn = popupBtn;
            this.stateIcon = stateIcon;
        }
    }

    /** The room's seats, the host's first. */
    abstract List<Seat> seats();

    /** Looks the views up where no $$ViewInjector binds them. */
    void bindViews() {
    }

    @Override
    protected void initView() {
        // Must run first so that subclasses without an injector have every view field set before
        // the lines below use them.
        bindViews();
        Intent intent = getIntent();
        // The owner re-entering his live meeting comes with isHost false.
        host = intent.getBooleanExtra("isHost", false) || intent.getBooleanExtra("is_myself", false);
        meetId = intent.getStringExtra("meetId");
        channelId = intent.getStringExtra("channelId");
        meetType = intent.getStringExtra("meet_type");
        // The signed-in user's uid, or an empty string if none is stored; updateControls looks it
        // up among the seats to decide whether the camera and mic buttons show.
        myUid = SPUtils.getInstance(this).getValue("uid", "");
        cloudMeetModel = new CloudMeetModel();

        hostName.setText(intent.getStringExtra("nickname"));
        posNames.setText(intent.getStringExtra("company_name"));
        tvDesc.setText(intent.getStringExtra("name"));
        liveParticipantCountText.setText(intent.getStringExtra("pepNum"));
        // The board area gets a full-size cropped cover image; the image is only loaded when the
        // intent carries cover_img, otherwise the view stays blank.
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fgOne.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (intent.getStringExtra("cover_img") != null) {
            DrawableUtil.toRidius(0, intent.getStringExtra("cover_img"), cover, R.drawable.one_icon);
        }

        seats = seats();
        // Each seat gets its own head view inside the video frame and starts cleared;
        // sucMeetUsernohead later finds a seat by the identity of this view.
        for (final Seat seat : seats) {
            seat.head = new ImageView(this);
            seat.head.setScaleType(ImageView.ScaleType.CENTER_CROP);
            seat.videoLayout.addView(seat.head, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            clearSeat(seat);
            if (seat.empty != null) {
                seat.empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the host can fill an empty seat, by opening the user list with
                        // invite 2, whose pick comes back as an InviteUserEvent.
                        if (host) {
                            showUsers(2);
                        }
                    }
                });
            }
            seat.popupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seatMenu(seat);
                }
            });
        }
        // Seat 0 is always the meeting owner (channelId), filled with the nickname and picture
        // passed in the intent.
        fillSeat(seats.get(0), channelId, meetType, intent.getStringExtra("nickname"), intent.getStringExtra("head"));

        ryComment.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter();
        messageAdapter.setMessageBeanList(messages);
        // Tapping a chat line opens the input with that message's sender name, as a reply.
        messageAdapter.setOnItemFun2(new OnItemFun2<MessageBean, Integer>() {
            @Override
            public void click(MessageBean messageBean, Integer position) {
                showInput(messageBean.getName());
            }
        });
        ryComment.setAdapter(messageAdapter);

        imgQuite.setOnClickListener(this);
        liveNameBoardIcon.setOnClickListener(this);
        liveNameSpaceLayout.setOnClickListener(this);
        llUserList.setOnClickListener(this);
        msgInput.setOnClickListener(this);
        tvTj.setOnClickListener(this);
        video.setOnClickListener(this);
        speaker.setOnClickListener(this);
        switchCamera.setOnClickListener(this);
        updateControls();

        enterTime = System.currentTimeMillis();
        // The first run shows 0 right away and schedules the next tick a minute later.
        timeTick.run();
        // Registered last, after the seats and adapter exist, because the subscriber methods use
        // both; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        loadUsers();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_quite) {
            leave();
        } else if (id == R.id.live_name_board_icon) {
            // Toggles the board between shown and gone; VISIBLE becomes GONE, and GONE or
            // INVISIBLE becomes VISIBLE.
            fgOne.setVisibility(fgOne.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.live_name_space_layout) {
            showCard(channelId, meetType);
        } else if (id == R.id.ll_user_list) {
            showUsers(0);
        } else if (id == R.id.msg_input) {
            showInput(null);
        } else if (id == R.id.tv_tj) {
            ThemeLoadBottomFg filesFg = new ThemeLoadBottomFg();
            Bundle bundle = new Bundle();
            // isShow is 1 for the host and 0 otherwise, so the files sheet can tell the two apart.
            bundle.putInt("isShow", host ? 1 : 0);
            bundle.putString("meetId", meetId);
            filesFg.setArguments(bundle);
            filesFg.show(getSupportFragmentManager(), "");
        } else if (id == R.id.video) {
            // These toggles only flip local state and redraw via updateControls.
            videoOn = !videoOn;
            updateControls();
        } else if (id == R.id.speaker) {
            micOn = !micOn;
            updateControls();
        } else if (id == R.id.switch_camera) {
            frontCamera = !frontCamera;
            updateControls();
        }
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private void leave() {
        if (leaving) {
            return;
        }
        leaving = true;
        // The result callbacks finish the screen on success and on error alike.
        cloudMeetModel.leaveMeet(meetId, this);
    }

    @Override
    public void sucLeaveMeet(LeaveMeetResult leaveMeetResult) {
        showToast(leaveMeetResult.getMsg());
        finish();
    }

    @Override
    public void erLeaveMeet(String error) {
        showToast(error);
        finish();
    }

    /**
     * invite 0 opens the plain participant list from the top bar; invite 2 is used from an empty
     * seat to pick a guest.
     */
    private void showUsers(int invite) {
        MeetUserFg userFg = new MeetUserFg();
        Bundle bundle = new Bundle();
        bundle.putString("meetId", meetId);
        bundle.putInt("invite", invite);
        userFg.setArguments(bundle);
        userFg.show(getSupportFragmentManager(), "");
    }

    private void showCard(String uid, String type) {
        MeetUserDescFg descFg = new MeetUserDescFg();
        Bundle bundle = new Bundle();
        // uid must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // otherwise.
        bundle.putInt("uid", Integer.parseInt(uid));
        bundle.putString("type", type);
        descFg.setArguments(bundle);
        descFg.show(getSupportFragmentManager(), "");
    }

    /** The message input; name is the sender of the message answered, if any. */
    private void showInput(String name) {
        ColudesendMessFg messFg = new ColudesendMessFg();
        if (name != null) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            messFg.setArguments(bundle);
        }
        messFg.show(getSupportFragmentManager(), "");
    }

    /** The host may take a guest off his seat; everyone else sees the user's card. */
    private void seatMenu(final Seat seat) {
        // A free seat's button is hidden by clearSeat; this guards a tap that still reaches it.
        if (seat.uid == null) {
            return;
        }
        // Guests, and the host on his own seat, only get the user card; the host cannot unseat
        // himself.
        if (!host || seat == seats.get(0)) {
            showCard(seat.uid, seat.type);
            return;
        }
        BottomMenu.show(new String[]{getString(R.string.meet_room_card), getString(R.string.meet_room_off_seat)})
                .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        // Re-checked because the seat may have been cleared by a user-list reload
                        // while the menu was open.
                        if (seat.uid == null) {
                            return false;
                        }
                        if (index == 0) {
                            showCard(seat.uid, seat.type);
                        } else {
                            // Records the pending user and the direction so sucSetGuest knows to
                            // clear his seat.
                            guestUid = seat.uid;
                            guestSeat = false;
                            cloudMeetModel.setMeetGuest(meetId, guestUid, BaseMeetRoomActivity.this);
                        }
                        return false;
                    }
                });
    }

    /** Invite to the mic (from MeetUserFg with invite 2): seats the user as a guest. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteUser(InviteUserEvent event) {
        // A user already seated anywhere, including seat 0, is refused before any server call.
        if (seatOf(event.getInviteUid()) != null) {
            showToast(getString(R.string.meet_room_on_seat));
            return;
        }
        guestUid = event.getInviteUid();
        guestSeat = true;
        cloudMeetModel.setMeetGuest(meetId, guestUid, this);
    }

    @Override
    public void sucSetGuest(SetMeetGuestResult setMeetGuestResult) {
        showToast(setMeetGuestResult.getMsg());
        // The pending user's current seat, looked up again now because the seats may have changed
        // while the request ran.
        Seat seat = seatOf(guestUid);
        if (!guestSeat) {
            if (seat != null) {
                clearSeat(seat);
            }
        } else if (seat == null) {
            // When every guest seat is taken, freeSeat returns null and nothing is seated locally,
            // though the server call has succeeded.
            seat = freeSeat();
            if (seat != null) {
                // Filled with an empty type and no name or picture; the details request fills
                // those in through sucMeetUsernohead.
                fillSeat(seat, guestUid, "", null, null);
                cloudMeetModel.getMeetUserDesNoHead(Integer.parseInt(guestUid), "", seat.head, this);
            }
        }
        updateControls();
    }

    @Override
    public void erSetGuest(String error) {
        showToast(error);
    }

    @Override
    public void sucMeetUsernohead(GetMeetUserDesData getMeetUserDesData, ImageView imageView) {
        for (Seat seat : seats) {
            // Matched by the identity of the head view passed to the request; the uid check skips
            // a seat that was cleared before the answer came.
            if (seat.head == imageView && seat.uid != null) {
                seat.nickname.setText(getMeetUserDesData.getData().getNickname());
                DrawableUtil.toRidius(0, getMeetUserDesData.getData().getHead_img(), seat.head, R.drawable.one_icon);
            }
        }
    }

    @Override
    public void erMeetUsernohead(String error) {
        showToast(error);
    }

    /** Chat: the message typed in ColudesendMessFg, sent as the signed-in user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudMess(CloudMessEvent event) {
        // Empty content is ignored, so no blank chat line is added.
        if (TextUtils.isEmpty(event.getContent())) {
            return;
        }
        SPUtils spUtils = SPUtils.getInstance(this);
        MessageBean messageBean = new MessageBean();
        // The sender's fields come from the stored profile, each an empty string when its key is
        // missing.
        messageBean.setName(spUtils.getValue("nick_name", ""));
        messageBean.setHeadimg(spUtils.getValue("user_cover", ""));
        messageBean.setCompany_name(spUtils.getValue("SpCompanyName", ""));
        messageBean.setPosition_name(spUtils.getValue("SpPosName", ""));
        messageBean.setMessage(event.getContent());
        messages.add(messageBean);
        // Appended at the end, then scrolled to so the newest line is visible.
        messageAdapter.notifyItemInserted(messages.size() - 1);
        ryComment.scrollToPosition(messages.size() - 1);
    }

    /** Someone entered or left this meeting, or was seated: the count and the seats follow. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeetLong(MeetLongEvent event) {
        // Notices for other meetings are ignored; TextUtils.equals also treats two nulls as equal.
        if (!TextUtils.equals(meetId, event.getMeeting_id())) {
            return;
        }
        liveParticipantCountText.setText(String.valueOf(event.getNum()));
        // The seats are rebuilt from a full reload rather than from the names in the event.
        loadUsers();
    }

    /** Reads everyone in the room, page by page, then seats the guests among them. */
    private void loadUsers() {
        if (loadingUsers) {
            reloadUsers = true;
            return;
        }
        loadingUsers = true;
        usersPage = 1;
        roomUsers.clear();
        cloudMeetModel.meetUserList(meetId, usersPage, this);
    }

    @Override
    public void onSucMeetUser(MeetUserResult meetUserResult) {
        List<MeetUserResult.DataBean> data = meetUserResult.getData();
        if (data != null) {
            roomUsers.addAll(data);
        }
        // A full page of 10 means more may follow. With 23 users, pages 1 and 2 bring 10 each and
        // page 3 brings 3, which ends the load; with exactly 20, the load ends on page 3 through
        // an empty page or onNo.
        if (data != null && data.size() >= USERS_PAGE_SIZE) {
            usersPage++;
            cloudMeetModel.meetUserList(meetId, usersPage, this);
            return;
        }
        usersLoaded();
    }

    @Override
    public void onNo() {
        // No rows at all ends the load with whatever earlier pages gathered; with none, every
        // guest seat is cleared.
        usersLoaded();
    }

    @Override
    public void onErrorMeetUser(String error) {
        // A failed page drops the partial list and leaves the seats as they were.
        loadingUsers = false;
        showToast(error);
    }

    @Override
    public void onLogin() {
        loadingUsers = false;
    }

    private void usersLoaded() {
        loadingUsers = false;
        List<MeetUserResult.DataBean> guests = new ArrayList<>();
        for (MeetUserResult.DataBean user : roomUsers) {
            // Only users flagged as guests count, and the owner is left out so he is never put in
            // a second seat.
            if (user.isIs_guest() && !TextUtils.equals(user.getUid(), channelId)) {
                guests.add(user);
            }
        }
        // Guests keep their seats; those gone free theirs, new ones take the free seats in order.
        for (int i = 1; i < seats.size(); i++) {
            Seat seat = seats.get(i);
            if (seat.uid != null && guestOf(guests, seat.uid) == null) {
                clearSeat(seat);
            }
        }
        for (MeetUserResult.DataBean guest : guests) {
            Seat seat = seatOf(guest.getUid());
            if (seat != null) {
                seat.type = guest.getUser_type();
                continue;
            }
            seat = freeSeat();
            if (seat == null) {
                // Seats are handed out in server order; once every guest seat is taken, the
                // remaining guests stay unseated. With four seats and guests A, B, C and D, D gets
                // no seat.
                break;
            }
            fillSeat(seat, guest.getUid(), guest.getUser_type(), guest.getNickname(), guest.getHead_img());
        }
        updateControls();
        // Runs the load that was asked for while this one was running, starting again from page 1.
        if (reloadUsers) {
            reloadUsers = false;
            loadUsers();
        }
    }

    private static MeetUserResult.DataBean guestOf(List<MeetUserResult.DataBean> guests, String uid) {
        for (MeetUserResult.DataBean guest : guests) {
            if (TextUtils.equals(guest.getUid(), uid)) {
                return guest;
            }
        }
        return null;
    }

    private Seat seatOf(String uid) {
        // A null uid would otherwise throw in equals, and free seats also hold null, so a null
        // lookup must find nothing.
        if (uid == null) {
            return null;
        }
        for (Seat seat : seats) {
            if (uid.equals(seat.uid)) {
                return seat;
            }
        }
        return null;
    }

    private Seat freeSeat() {
        // Starts at 1, so a guest is never given the owner's seat; returns the lowest free guest
        // seat, or null when all are taken, as always in the single room.
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i).uid == null) {
                return seats.get(i);
            }
        }
        return null;
    }

    private void fillSeat(Seat seat, String uid, String type, String nickname, String head) {
        seat.uid = uid;
        seat.type = type;
        if (seat.empty != null) {
            seat.empty.setVisibility(View.GONE);
        }
        seat.videoLayout.setVisibility(View.VISIBLE);
        seat.nickname.setVisibility(View.VISIBLE);
        seat.nickname.setText(nickname);
        seat.popupBtn.setVisibility(View.VISIBLE);
        seat.stateIcon.setVisibility(View.VISIBLE);
        // Full opacity on filling; updateControls then dims the icon again if this is the own seat
        // and the mic is off.
        seat.stateIcon.setAlpha(1f);
        seat.head.setVisibility(View.VISIBLE);
        // Clears the previous occupant's picture; when head is null the frame stays blank until an
        // image is set.
        seat.head.setImageDrawable(null);
        if (head != null) {
            DrawableUtil.toRidius(0, head, seat.head, R.drawable.one_icon);
        }
    }

    private void clearSeat(Seat seat) {
        seat.uid = null;
        seat.type = null;
        if (seat.empty != null) {
            seat.empty.setVisibility(View.VISIBLE);
            // An empty seat reads as an invitation to the host and as a free seat to everyone
            // else.
            seat.emptyText.setText(getString(host ? R.string.meet_invite_mic : R.string.meet_room_seat_free));
        }
        // The head view stays inside the hidden video frame and is reused by the next fillSeat.
        seat.videoLayout.setVisibility(View.GONE);
        seat.nickname.setVisibility(View.GONE);
        seat.popupBtn.setVisibility(View.GONE);
        seat.stateIcon.setVisibility(View.GONE);
    }

    /** Camera and mic belong to whoever holds a seat; they act on the own seat. */
    private void updateControls() {
        Seat mySeat = seatOf(myUid);
        // The camera, mic and switch buttons show only while myUid holds a seat.
        int shown = mySeat != null ? View.VISIBLE : View.GONE;
        video.setVisibility(shown);
        speaker.setVisibility(shown);
        switchCamera.setVisibility(shown);
        // An off state draws its button at 0.4 opacity; the camera switch is disabled whenever
        // video is off.
        video.setAlpha(videoOn ? 1f : 0.4f);
        speaker.setAlpha(micOn ? 1f : 0.4f);
        switchCamera.setAlpha(frontCamera ? 1f : 0.4f);
        switchCamera.setEnabled(videoOn);
        if (mySeat != null) {
            // Video off hides the own picture with INVISIBLE, keeping its space, and mic off dims
            // the state icon to 0.3.
            mySeat.head.setVisibility(videoOn ? View.VISIBLE : View.INVISIBLE);
            mySeat.stateIcon.setAlpha(micOn ? 1f : 0.3f);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the minute ticker and the EventBus delivery before the activity goes away.
        timeHandler.removeCallbacks(timeTick);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
