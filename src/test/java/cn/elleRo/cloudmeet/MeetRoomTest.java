/*
 * Robolectric tests that drive the meeting screens against an in-process server whose Store the
 * tests read and write directly. Each test inserts a meeting record, opens its detail screen and
 * taps join, which leads into the room screen. It then acts through the views and checks the rows
 * the server stored. A second user enters through a raw HTTP call, using a token inserted into the
 * store, so the host's room gets a guest without another app instance. The helpers that find
 * fragments and list rows poll with AppRun.waitFor until the asynchronous screens have filled.
 */
package cn.elleRo.cloudmeet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.cloudmeet.activity.MeetRoomActivity;
import cn.elleRo.cloudmeet.fragment.MeetUserFg;
import cn.elleRo.cloudmeet.fragment.ThemeLoadBottomFg;
import cn.elleRo.cloudmeet.whiteboard.FastBoardFileActivity;
import cn.elleRo.server.Store;

/** M4 and M5: the host starts his meeting, seats a guest, shares a file and leaves. */
@RunWith(RobolectricTestRunner.class)
public class MeetRoomTest {

    @Test
    public void hostStartsRoomSeatsGuestAndLeaving() throws Exception {
        // "2" becomes the guest_num of the inserted meeting record.
        MeetRoomActivity room = startOwnMeeting("13807000011", "2");
        String meetId = room.getIntent().getStringExtra("meetId");
        // The guest enters through the server before any seat is tapped, so the user sheet can
        // already list the nickname "Guest".
        String guest = enterAsOther(meetId, "13807000012", "Guest");

        // The seat tap opens the MeetUserFg sheet; tapInList then taps the invite view on the row
        // that shows "Guest".
        AppRun.click(room, R.id.seat_twos_layout);
        tapInList(MeetUserFg.class, room, "Guest", R.id.tv_invite);
        // The seat label changes only after the server's answer is applied, so it is polled rather
        // than read once.
        AppRun.waitFor(() -> "Guest".contentEquals(((TextView) room.findViewById(R.id.host_twos_nickname)).getText()));
        // Exactly one meeting_guests row must link this meeting to this guest; a repeated seating
        // would make the count differ.
        assertEquals(1, AppRun.server().store().count("meeting_guests",
                g -> meetId.equals(Store.str(g, "meeting_id")) && guest.equals(Store.str(g, "uid"))));

        // Leaving as host must finish the room and move the stored status from the inserted "0" to
        // "2".
        AppRun.click(room, R.id.img_quite);
        AppRun.waitFor(room::isFinishing);
        assertEquals("2", Store.str(AppRun.server().store().get("meetings", meetId), "status"));
    }

    @Test
    public void hostAddsBoardFileFromRoom() throws Exception {
        MeetRoomActivity room = startOwnMeeting("13807000013", "2");
        String meetId = room.getIntent().getStringExtra("meetId");
        AppRun.click(room, R.id.tv_tj);
        // The file sheet is added after the tap, so it is found by polling the fragment manager.
        ThemeLoadBottomFg files = fragment(room, ThemeLoadBottomFg.class);
        AppRun.waitFor(() -> files.getView() != null);
        files.getView().findViewById(R.id.tv_up_img).performClick();
        // waitStarted yields the intent the sheet's button started, and AppRun.open launches the
        // board from it.
        FastBoardFileActivity board = AppRun.open(MeetCreateTest.waitStarted(FastBoardFileActivity.class));
        // The chooser is tapped only once the board's qiniuToken field is no longer empty.
        AppRun.waitFor(() -> !"".equals(MeetCreateTest.field(board, "qiniuToken")));
        AppRun.click(board, R.id.tv_choose);
        // nextStarted returns the intent the choose tap started, which must be a content picker.
        Intent choose = AppRun.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, choose.getAction());
        // A temporary file that begins with a PDF header is handed back as the picked result; the
        // board is expected to upload it and then finish.
        File pdf = File.createTempFile("plan", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 plan".getBytes("UTF-8"));
        shadowOf(board).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        AppRun.waitFor(board::isFinishing);
        Map<String, Object> file = AppRun.server().store().first("meeting_files", f -> meetId.equals(Store.str(f, "meeting_id")));
        assertNotNull(file);
        // Only the path prefix is fixed by the test; the rest of the stored name is left
        // unchecked.
        assertTrue(Store.str(file, "file").startsWith("meeting_file/"));
    }

    @Test
    public void meetingNotYetDueCannotBeStarted() throws Exception {
        AppRun.signIn("13807000014");
        MeetCreateTest.examined("13807000014");
        // The start is 86_400_000 ms (24 hours) ahead, so the meeting is not yet due.
        String meetId = meeting(MeetCreateTest.uid("13807000014"), "2", System.currentTimeMillis() + 86_400_000L);
        CloudDesActivity detail = openDetail(meetId);
        Thread.sleep(1000); // the join button ignores taps within a second of the last one
        AppRun.click(detail, R.id.tv_join);
        // The join tap is refused with the meet_no_time toast, and the stored status stays the "0"
        // that meeting() wrote.
        assertEquals(detail.getString(R.string.meet_no_time), ShadowToast.getTextOfLatestToast());
        assertEquals("0", Store.str(AppRun.server().store().get("meetings", meetId), "status"));
    }

    // ---- steps ----

    /** A meeting of the user, as add_meeting keeps it, starting at the given time. */
    static String meeting(String uid, String guests, long start) {
        // start_time is cut to minutes, so a start of 14:05:59 is stored as that day's "14:05".
        // List fields start as empty ArrayLists and share_num as a Long.
        Map<String, Object> m = AppRun.server().store().insert("meetings", Store.rec("uid", uid, "host_type", "1",
                "name", "Room talk", "cover_img", "", "cate_id", "1", "topic_ids", new ArrayList<String>(),
                "start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start)), "desc", "d",
                "present_word", "p", "guest_num", guests, "status", "0", "is_commend", "0",
                "column_ids", new ArrayList<String>(), "mention_uids", new ArrayList<String>(), "share_num", 0L,
                "create_time", "2026-01-01 00:00:00"));
        // The id is assigned by the store on insert and read back from the returned record.
        return Store.str(m, "id");
    }

    static CloudDesActivity openDetail(String meetId) {
        // The detail screen takes the meeting id from the extra spelled "mettid".
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CloudDesActivity.class);
        intent.putExtra("mettid", meetId);
        CloudDesActivity detail = AppRun.open(intent);
        // Returns only after the screen's data field has been filled from the server, so a later
        // join tap acts on a loaded meeting.
        AppRun.waitFor(() -> MeetCreateTest.field(detail, "data") != null);
        return detail;
    }

    /** Signs in, opens the detail of an own meeting due now, and starts it: the room opened. */
    static MeetRoomActivity startOwnMeeting(String phone, String guests) throws Exception {
        AppRun.signIn(phone);
        // The start is the current time, so the meeting is due and the join tap leads into the
        // room.
        String meetId = meeting(MeetCreateTest.uid(phone), guests, System.currentTimeMillis());
        CloudDesActivity detail = openDetail(meetId);
        Thread.sleep(1000); // the join button ignores taps within a second of the last one
        AppRun.click(detail, R.id.tv_join);
        return AppRun.open(MeetCreateTest.waitStarted(MeetRoomActivity.class));
    }

    /** Another user (signed in elsewhere) enters the live meeting; returns his uid. */
    static String enterAsOther(String meetId, String phone, String nickname) throws Exception {
        // The user is written straight into the store with a "+86" phone prefix. The token
        // "t"+phone is stored against that uid, so the HTTP request is made as this user without
        // any sign-in in the app.
        Map<String, Object> u = AppRun.server().store().insert("users", Store.rec("phone", "+86" + phone,
                "user_type", "1", "nickname", nickname, "head_img", "", "company_name", "", "position_name", ""));
        String token = "t" + phone;
        AppRun.server().store().insert("tokens", Store.rec("id", token, "uid", Store.str(u, "id")));
        // The app.server system property supplies the base URL that enter_meeting is appended to.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server")
                + "commonApi/meeting/enter_meeting?meeting_id=" + meetId).openConnection();
        c.setRequestProperty("token", token);
        // Any status other than 200 fails the test; the stream is then closed to end the exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
        return Store.str(u, "id");
    }

    /**
     * Searches only the children the list has laid out, in order, and returns the first whose
     * subtree holds a TextView with exactly this text, or null.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search over the view tree; contentEquals compares characters, so styled text
     * matches as well.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (has(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The lambda stores its result in a one-element array, because captured locals must be
        // effectively final.
        Object[] found = new Object[1];
        AppRun.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // If several fragments match, the last one in the manager's order is kept.
                if (type.isInstance(f)) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        // Only objects that passed type.isInstance are stored, so the cast matches T.
        return (T) found[0];
    }

    /** Taps the view of the row showing the text in the list the sheet shows. */
    static void tapInList(Class<? extends Fragment> type, FragmentActivity activity, String text, int id) {
        Fragment sheet = fragment(activity, type);
        AppRun.waitFor(() -> sheet.getView() != null);
        RecyclerView list = sheet.getView().findViewById(R.id.rv);
        AppRun.waitFor(() -> {
            // RecyclerView creates its rows only during layout. Measuring and laying out at a
            // fixed 1080×1920 on each poll makes rows appear without a real window.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return row(list, text) != null;
        });
        // The row is looked up again after the wait, and the view with this id must sit inside it.
        row(list, text).findViewById(id).performClick();
        // Runs pending work briefly so that the click's effects can start before the caller checks
        // them.
        AppRun.idleFor(10);
    }
}
