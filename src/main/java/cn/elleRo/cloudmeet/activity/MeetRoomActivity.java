/*
 * Supplies the two-seat layout, bound by the injector named above, to the shared room screen: the
 * owner's seat first and one guest seat after it.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.elleRo.R;

import java.util.Arrays;
import java.util.List;

/**
 * The two-seat room (guest_num 2): the host and one guest; views bound by
 * MeetRoomActivity$$ViewInjector.
 */
public class MeetRoomActivity extends BaseMeetRoomActivity {
    AppCompatImageView seatTwoIcon;
    AppCompatTextView seatTwoText;
    LinearLayout seatTwo;
    FrameLayout hostTwoVideoLayout;
    AppCompatTextView hostTwoNickname;
    AppCompatImageView seatTwoPopupBtn;
    AppCompatImageView hostTwoStateIcon;
    AppCompatImageView seatTwosIcon;
    AppCompatTextView seatTwosText;
    LinearLayout seatTwosLayout;
    FrameLayout hostTwosVideoLayout;
    AppCompatTextView hostTwosNickname;
    AppCompatImageView seatItemTwosPopupBtn;
    AppCompatImageView hostInTwosStateIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_room;
    }

    @Override
    List<Seat> seats() {
        // The first seat is the owner's; the second is the only one freeSeat can hand to a guest.
        return Arrays.asList(
                new Seat(seatTwo, seatTwoText, hostTwoVideoLayout, hostTwoNickname, seatTwoPopupBtn, hostTwoStateIcon),
                new Seat(seatTwosLayout, seatTwosText, hostTwosVideoLayout, hostTwosNickname, seatItemTwosPopupBtn, hostInTwosStateIcon));
    }
}
