/*
 * Drives screens that no in-app navigation reaches by opening them directly from intents under
 * Robolectric. Each test signs in through AppRun, builds the intent with the extras the screen
 * reads, submits searches with the search helper or taps rows and buttons, and then polls with
 * AppRun.waitFor. The polls wait until row counts from MeetHomeTest.count, or values in the test
 * server's store, match what the seeded data implies. The poster test also grants storage
 * permissions, reopens the poster so that the new instance sees them, and expects one saved file
 * in DCIM.
 */
package cn.elleRo.cloudmeet;

import static cn.elleRo.cloudmeet.MeetHomeTest.count;
import static cn.elleRo.cloudmeet.MeetHomeTest.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.chain.EffectHotSearchActivity;
import cn.elleRo.cloudmeet.activity.CloudShareActivity;
import cn.elleRo.cloudmeet.activity.EffectSearchActivity;
import cn.elleRo.cloudmeet.activity.MeetHotSearchActivity;
import cn.elleRo.cloudmeet.activity.MeetSearchActivity;
import cn.elleRo.cloudmeet.activity.MeetShareZyActivity;
import cn.elleRo.cloudmeet.activity.TujiLookActivity;
import cn.elleRo.cloudmeet.activity.UplodMeetImgActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;

/** M15 searching users and meetings, M17 theme albums, M6's present-word poster: nothing opens them, so from their intents. */
@RunWith(RobolectricTestRunner.class)
public class MeetUnreachedTest {

    /** Types the words into the field and presses the keyboard's search key. */
    private static void search(Activity activity, int id, String words) {
        // Firing IME_ACTION_SEARCH straight on the field runs the screen's editor-action listener
        // as the keyboard key would. The waitFor after it has an always-true condition, so this
        // helper never waits for a result itself; callers poll for the outcome they expect.
        EditText field = activity.findViewById(id);
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitFor(() -> true);
    }

    /**
     * The decor view is the window's root, so row counts search every view the activity shows.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void searchBrandsByName() throws Exception {
        // The signed-in main screen serves only as the context for the intents that open the
        // screens under test.
        MainProActivity main = AppRun.signIn("13806000021");
        // This test passes userType 2, and the blank-search test passes 1, as the screens read
        // that extra.
        EffectHotSearchActivity hot = AppRun.open(new Intent(main, EffectHotSearchActivity.class).putExtra("userType", 2));
        search(hot, R.id.edit_hot_sh, "森居");
        // The results screen is reached only through the start that the search key triggers, so it
        // is followed rather than opened.
        EffectSearchActivity results = AppRun.follow(EffectSearchActivity.class);
        // The seeded data is expected to yield exactly one row for this word.
        AppRun.waitFor(() -> count(root(results), R.id.ry) == 1);
    }

    @Test
    public void blankUserSearchSendsNothing() throws Exception {
        MainProActivity main = AppRun.signIn("13806000022");
        EffectSearchActivity results = AppRun.open(new Intent(main, EffectSearchActivity.class).putExtra("userType", 1));
        // The text is spaces only, so the screen is expected to send no request and fill no rows.
        search(results, R.id.et_input, "   ");
        // A request that should never be made cannot be awaited by condition, so real time passes
        // first; the count of 0 then means no answer arrived.
        Thread.sleep(500); // time for an answer, had anything been asked
        AppRun.waitFor(() -> true);
        assertEquals(0, count(root(results), R.id.ry));
    }

    @Test
    public void searchMeetingsByWord() throws Exception {
        MainProActivity main = AppRun.signIn("13806000023");
        MeetHotSearchActivity hot = AppRun.open(new Intent(main, MeetHotSearchActivity.class));
        search(hot, R.id.edit_hot_sh, "收纳");
        MeetSearchActivity results = AppRun.follow(MeetSearchActivity.class);
        search(results, R.id.et_input, "收纳");
        // The expected count comes from the store instead of a fixed number: a meeting counts once
        // if its name or its desc contains the word. For example, two matching names plus one
        // other matching desc give 3.
        int found = AppRun.server().store().count("meetings", m -> m.get("name").toString().contains("收纳")
                || m.get("desc").toString().contains("收纳"));
        AppRun.waitFor(() -> count(root(results), R.id.rv_meet) == found);
    }

    @Test
    public void themeAlbumsOfAMeetingAndTheirPictures() throws Exception {
        MainProActivity main = AppRun.signIn("13806000024");
        // The album is inserted before the screen opens so that its first load finds it: one album
        // for meeting 2 with two images, hence 1 row here and 2 rows on the pictures screen.
        AppRun.server().store().insert("meeting_themes", Store.rec("meeting_id", "2", "uid", "4", "name", "发布会现场",
                "imgs", Arrays.asList("seed/cover_1.png", "seed/cover_2.png")));
        UplodMeetImgActivity albums = AppRun.open(new Intent(main, UplodMeetImgActivity.class).putExtra("meetId", "2"));
        AppRun.waitFor(() -> count(root(albums), R.id.ry) == 1);
        // Taps the ll_all view inside row 0, which is what starts the pictures screen.
        tapRow(root(albums), R.id.ry, 0, R.id.ll_all);
        TujiLookActivity pictures = AppRun.follow(TujiLookActivity.class);
        AppRun.waitFor(() -> count(root(pictures), R.id.ry) == 2);
    }

    /**
     * Runs with MeetMoreTest.ShadowGallery installed as a Robolectric shadow.
     */
    @Test
    @Config(shadows = MeetMoreTest.ShadowGallery.class)
    public void presentWordPosterIsCountedAndSaved() throws Exception {
        MainProActivity main = AppRun.signIn("13806000025");
        // Supplies every extra the share screen reads; cover_img is empty, so no cover is loaded.
        Activity word = AppRun.open(new Intent(main, CloudShareActivity.class).putExtra("meetid", "1")
                .putExtra("meet_zy", "欢迎参加").putExtra("meet_time", "07月01日 19:30").putExtra("meet_pep_num", "1")
                .putExtra("meet_share_num", "0").putExtra("meet_pl_num", "0").putExtra("cover_img", ""));
        // share_num is read before the tap so the wait is relative: a value of 5 here must become
        // 6.
        long shares = Store.num(AppRun.server().store().get("meetings", "1"), "share_num");
        AppRun.click(word, R.id.rl_share);
        AppRun.waitFor(() -> Store.num(AppRun.server().store().get("meetings", "1"), "share_num") == shares + 1);
        MeetShareZyActivity poster = AppRun.follow(MeetShareZyActivity.class);
        // Permissions are granted after the first poster opened, so a second instance is built
        // from the same intent to start with them already held.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MeetShareZyActivity granted = AppRun.open(poster.getIntent());
        File dcim = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        // The external storage directory in the test environment has no DCIM folder, so it is made
        // as a phone would already have it.
        dcim.mkdirs(); // as on a phone
        // Gives the poster time to load before saving, then lets queued work run.
        Thread.sleep(300);
        AppRun.waitFor(() -> true);
        AppRun.click(granted, R.id.bt_share);
        // Saving is expected to add exactly one file to DCIM.
        assertEquals(1, dcim.listFiles().length);
    }
}
