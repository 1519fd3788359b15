/*
 * Robolectric tests of the meetings tab, the full-screen meeting swiper and the meeting detail
 * screen, each signed in with its own phone number. Most tests find a fragment or activity, then
 * poll with AppRun.waitFor until a list's adapter size or a server table's count reaches a value
 * worked out from AppRun.server().store(). Some tests change the store first, by copying meeting
 * 1, inserting meetings or adding a replay URL, and after a tap they count the matching signup or
 * collect records. The static helpers here (fragment, count, row, own, tapRow, uid, newMeeting)
 * are also statically imported by MeetMoreTest.
 */
package cn.elleRo.cloudmeet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.cloudmeet.activity.HorizontalMeetActivity;
import cn.elleRo.cloudmeet.fragment.CloudMeetFragment;
import cn.elleRo.cloudmeet.fragment.CloudMeetingFg;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;

/** M1 meetings tab, M2 swiping meetings full screen, M3 a meeting's detail. */
@RunWith(RobolectricTestRunner.class)
public class MeetHomeTest {

    /**
     * Looks at the activity's support fragments and one level of their child fragments, and
     * returns the first instance of the type. A fragment nested deeper is not found. Throwing
     * AssertionError makes a missing fragment fail the test at once instead of handing back null.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) return type.cast(c);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    static int count(View root, int id) {
        // Counts the adapter's data rather than laid-out children, so rows count before layout. A
        // list with no adapter yet counts as 0, which lets waitFor poll before the list is set up.
        // Any adapter that is not a BaseQuickAdapter fails the cast.
        RecyclerView.Adapter<?> a = list(root, id).getAdapter();
        return a == null ? 0 : ((BaseQuickAdapter<?, ?>) a).getData().size();
    }

    /** Taps the child view id of the list's row at position. */
    static void tapRow(View root, int listId, int position, int childId) {
        // own is used instead of findViewById so that a view with the same id inside a list nested
        // in the row is not the one clicked. If the id is absent, own returns null and this line
        // throws.
        own(row(root, listId, position), childId).performClick();
        AppRun.waitFor(() -> true);
    }

    /** The row at position of the list, laid out as on a phone screen. */
    static View row(View root, int listId, int position) {
        RecyclerView list = list(root, listId);
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null. Only positions that fit in the fixed
        // 1080x1920 area get a holder; a position further down makes the next line throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with the id in the row itself, not in a list nested in the row. */
    static View own(View v, int id) {
        // Depth-first search that starts with v itself. It descends into any ViewGroup except a
        // RecyclerView, so ids inside nested lists are skipped, and it returns null when nothing
        // matches.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = own(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static int meetings() {
        // Counts every meeting record, whatever its owner or status; callers compare one loaded
        // page, at most 10 rows, against Math.min(10, meetings()).
        return AppRun.server().store().all("meetings").size();
    }

    @Test
    public void meetingsTabShowsCategoriesPeopleColumnsAndMeetings() throws Exception {
        MainProActivity main = AppRun.signIn("13806000001");
        View tab = fragment(main, CloudMeetingFg.class).getView();
        int cates = AppRun.server().store().all("meeting_cates").size();
        // Waits for all three lists together: one category row per meeting_cates record, and at
        // least one row each in the people list and the columns list.
        AppRun.waitFor(() -> count(tab, R.id.ry_meet) == cates && count(tab, R.id.ry_meet_user) > 0
                && count(tab, R.id.ry_meet_column) > 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_column).getVisibility());
        View meets = fragment(main, CloudMeetFragment.class).getView();
        // The meetings list shows only its first page, so with 25 stored meetings it waits for 10
        // rows, and with 4 it waits for 4.
        AppRun.waitFor(() -> count(meets, R.id.fg_recy) == Math.min(10, meetings()));
    }

    @Test
    public void tappingAMeetingSwipesThroughThemFullScreen() throws Exception {
        MainProActivity main = AppRun.signIn("13806000002");
        View meets = fragment(main, CloudMeetFragment.class).getView();
        AppRun.waitFor(() -> count(meets, R.id.fg_recy) > 0);
        // Taps the fl view of the first meeting row; AppRun.follow then picks up the
        // HorizontalMeetActivity that this tap starts.
        tapRow(meets, R.id.fg_recy, 0, R.id.fl);
        HorizontalMeetActivity swipe = AppRun.follow(HorizontalMeetActivity.class);
        View root = swipe.getWindow().getDecorView();
        AppRun.waitFor(() -> count(root, R.id.ry_h_meet) == Math.min(10, meetings()));
    }

    @Test
    public void aMeetingOnTheSecondPageOpensFullScreenOnIt() throws Exception {
        MainProActivity main = AppRun.signIn("13806000007");
        // The signed-in user's id, so the inserted meetings belong to this user.
        String me = uid("13806000007");
        // 13 meetings of mine top the list: row 12 (page 2), the first, starts on 3 February, the 12 above it on 1 March
        for (int i = 0; i < 13; i++) {
            // Only the first inserted meeting (i == 0) gets the earlier start_time. The other
            // twelve share one later start, so the expected text below can only match that first
            // meeting.
            AppRun.server().store().insert("meetings", Store.rec("uid", me, "name", "第二页会议" + i, "desc", "",
                    "cover_img", "seed/cover_1.png", "cate_id", "1", "status", "0", "guest_num", "2",
                    "start_time", i == 0 ? "2031-02-03 10:00" : "2031-03-01 10:00"));
        }
        // as the meetings list opens it for row 12 once its second page has loaded
        HorizontalMeetActivity swipe = AppRun.open(new Intent(main, HorizontalMeetActivity.class)
                .putExtra("page", 2).putExtra("pos", 12).putExtra("dataSize", 10));
        View root = swipe.getWindow().getDecorView();
        AppRun.waitFor(() -> count(root, R.id.ry_h_meet) > 0);
        // Lets pending work finish so tv_st shows the meeting the swiper settled on, not an
        // earlier bind.
        AppRun.settle();
        // The expected text is the start label followed by the month, day and time of the i == 0
        // meeting's start_time, so a pass means the swiper opened on that row and not on a page-1
        // meeting.
        assertEquals(swipe.getString(R.string.meet_start_time) + "02月03日 10:00",
                ((android.widget.TextView) swipe.findViewById(R.id.tv_st)).getText().toString());
    }

    static String uid(String phone) {
        // Users are matched by phone as stored with the "+86" prefix. The id is turned into a
        // string to compare with the string uid and meeting_id fields of other records.
        return AppRun.server().store().first("users", u -> ("+86" + phone).equals(u.get("phone"))).get("id").toString();
    }

    /** A new recommended meeting in preheat, hosted by the first seed user, like meeting 1. */
    static String newMeeting() {
        // Copies meeting 1 into a new map so the stored meeting 1 is not edited. Removing id lets
        // insert assign a fresh one. Removing share_num lets the copy start with no shares, which
        // MeetMoreTest relies on when it expects share_num to reach exactly 1.
        Map<String, Object> m = new HashMap<>(AppRun.server().store().get("meetings", "1"));
        m.remove("id");
        m.remove("share_num");
        return AppRun.server().store().insert("meetings", m).get("id").toString();
    }

    static int signedUp(String meetingId, String uid) {
        // Counts this user's signup records for the meeting; a duplicate signup would show as 2.
        return AppRun.server().store().count("meeting_signups",
                s -> meetingId.equals(s.get("meeting_id")) && uid.equals(s.get("uid")));
    }

    static int scheduled(String meetingId, String uid) {
        // Scheduling a meeting is stored as a meeting_collects record, so this counts collects.
        return AppRun.server().store().count("meeting_collects",
                s -> meetingId.equals(s.get("meeting_id")) && uid.equals(s.get("uid")));
    }

    @Test
    public void detailFromTheBannerSignsUpAndSchedules() throws Exception {
        String id = newMeeting();
        MainProActivity main = AppRun.signIn("13806000003");
        String me = uid("13806000003");
        View tab = fragment(main, CloudMeetingFg.class).getView();
        // Waits until the banner has drawn an image; its first image is the meeting newMeeting
        // just created, which the id checks below depend on.
        AppRun.waitFor(() -> tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus) != null);
        tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus).performClick();
        CloudDesActivity des = AppRun.follow(CloudDesActivity.class);
        // The join button reads the sign-up label only once the detail has loaded for a user who
        // has not signed up, so this also checks the starting state.
        AppRun.waitFor(() -> des.getString(R.string.meet_sign_up).equals(((android.widget.TextView) des.findViewById(R.id.tv_join)).getText().toString()));
        Thread.sleep(1100); // the join button ignores a tap within a second (clock time) of the last one
        AppRun.click(des, R.id.tv_join);
        // One tap on join is expected to create both a signup and a collect. Tapping tv_collect
        // afterwards must remove the collect.
        AppRun.waitFor(() -> signedUp(id, me) == 1 && scheduled(id, me) == 1);
        AppRun.click(des, R.id.tv_collect);
        AppRun.waitFor(() -> scheduled(id, me) == 0);
    }

    @Test
    public void endedMeetingWithARecordingPlaysTheReplay() throws Exception {
        // The replay URL is put on the map that store().get returns, and the test relies on the
        // server serving that same record for meeting 3.
        AppRun.server().store().get("meetings", "3").put("playback_url", "seed/replay_3.mp4");
        MainProActivity main = AppRun.signIn("13806000004");
        // Opens the detail directly; the extra key is spelled "mettid", the key CloudDesActivity
        // reads.
        CloudDesActivity des = AppRun.open(new Intent(main, CloudDesActivity.class).putExtra("mettid", "3"));
        // ll_con gives way to the video once the detail (with its replay) has arrived.
        AppRun.waitFor(() -> des.findViewById(R.id.ll_con).getVisibility() == View.INVISIBLE
                && des.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE);
        StandardGSYVideoPlayer player = des.findViewById(R.id.gsy_play);
        // Starting playback must put the player in the playing state, and the join button stays
        // hidden for this meeting.
        player.startPlayLogic();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(View.INVISIBLE, des.findViewById(R.id.tv_join).getVisibility());
    }

    @Test
    public void withNoMeetingsOfMineTheRowIsHidden() throws Exception {
        MainProActivity main = AppRun.signIn("13806000005");
        View tab = fragment(main, CloudMeetingFg.class).getView();
        // Waits for categories first so the hidden-row checks run after the tab has received its
        // data.
        AppRun.waitFor(() -> count(tab, R.id.ry_meet) > 0);
        AppRun.waitFor(() -> tab.findViewById(R.id.rl_my_meet).getVisibility() == View.GONE);
        assertEquals(View.GONE, tab.findViewById(R.id.ry_meet_my).getVisibility());
    }

    @Test
    public void signingUpWithoutASessionRecordsNothing() throws Exception {
        String id = newMeeting();
        MainProActivity main = AppRun.signIn("13806000006");
        String me = uid("13806000006");
        View tab = fragment(main, CloudMeetingFg.class).getView();
        AppRun.waitFor(() -> tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus) != null);
        tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus).performClick();
        CloudDesActivity des = AppRun.follow(CloudDesActivity.class);
        AppRun.waitFor(() -> des.getString(R.string.meet_sign_up).equals(((android.widget.TextView) des.findViewById(R.id.tv_join)).getText().toString()));
        // Kept so the valid token can be restored for the second half of the test.
        String token = SPUtils.getInstance(des).getValue("sp_new_token", "");
        SPUtils.getInstance(des).putValue("sp_new_token", "expired"); // the server answers "201"
        Thread.sleep(1100); // the join button ignores a tap within a second (clock time) of the last one
        AppRun.click(des, R.id.tv_join);
        // Gives the server's answers time to come back before the store is checked; both counts
        // must stay 0.
        Thread.sleep(500); // time for the answers
        AppRun.waitFor(() -> true);
        assertEquals(0, signedUp(id, me));
        assertEquals(0, scheduled(id, me));
        // The valid token is restored and the tap repeated; a signup now appearing shows that the
        // token alone caused the earlier zero.
        SPUtils.getInstance(des).putValue("sp_new_token", token);
        // The same one-second guard on the join button applies between these two taps.
        Thread.sleep(1100);
        AppRun.click(des, R.id.tv_join);
        AppRun.waitFor(() -> signedUp(id, me) == 1);
    }
}
