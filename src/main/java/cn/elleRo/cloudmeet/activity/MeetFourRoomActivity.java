/*
 * Supplies the four-seat layout and its seat list to the shared room screen, whose views are
 * filled by the injector named above.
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
 * The four-seat room (guest_num 4): the host and three guests; views bound by
 * MeetFourRoomActivity$$ViewInjector.
 */
public class MeetFourRoomActivity extends BaseMeetRoomActivity {
    /**
     * Each group of seven fields is one seat: icon, placeholder text, placeholder, video frame,
     * nickname, popup button and state icon; the icon field is not passed to Seat.
     */
    AppCompatImageView seatFourIcon;
    AppCompatTextView seatFourText;
    LinearLayout seatFour;
    FrameLayout hostFourVideoLayout;
    AppCompatTextView hostFourNickname;
    AppCompatImageView seatFourPopupBtn;
    AppCompatImageView hostFourStateIcon;
    AppCompatImageView seatFouroIcon;
    AppCompatTextView seatFouroText;
    LinearLayout seatFouroLayout;
    FrameLayout hostFouroVideoLayout;
    AppCompatTextView hostFouroNickname;
    AppCompatImageView seatItemFouroPopupBtn;
    AppCompatImageView hostInFouroStateIcon;
    AppCompatImageView seatFourtIcon;
    AppCompatTextView seatFourtText;
    LinearLayout seatFourt;
    FrameLayout hostFourtVideoLayout;
    AppCompatTextView hostFourtNickname;
    AppCompatImageView seatFourtpopupBtn;
    AppCompatImageView hostFourtStateIcon;
    AppCompatImageView seatFourfIcon;
    AppCompatTextView seatFourfText;
    LinearLayout seatFourfLayout;
    FrameLayout hostFourfVideoLayout;
    AppCompatTextView hostFourfNickname;
    AppCompatImageView seatItemFourfPopupBtn;
    AppCompatImageView hostInFourfStateIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_four_room;
    }

    @Override
    List<Seat> seats() {
        // Order matters: the first seat becomes the owner's, and the next three are handed to
        // guests in this order. Arrays.asList gives a fixed-size list, which is all the base class
        // needs because it never adds or removes seats.
        return Arrays.asList(
                new Seat(seatFour, seatFourText, hostFourVideoLayout, hostFourNickname, seatFourPopupBtn, hostFourStateIcon),
                new Seat(seatFouroLayout, seatFouroText, hostFouroVideoLayout, hostFouroNickname, seatItemFouroPopupBtn, hostInFouroStateIcon),
                new Seat(seatFourt, seatFourtText, hostFourtVideoLayout, hostFourtNickname, seatFourtpopupBtn, hostFourtStateIcon),
                new Seat(seatFourfLayout, seatFourfText, hostFourfVideoLayout, hostFourfNickname, seatItemFourfPopupBtn, hostInFourfStateIcon));
    }
}
