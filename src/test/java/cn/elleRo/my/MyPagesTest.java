/*
 * Walks my pages in a Robolectric app, either from sign-in through taps or by opening a screen
 * straight from its intent. The pages covered are the home page header and code scan, settings
 * (daily reminder, feedback, privacy text), the meeting appeal form, the follows, liked, honours,
 * partners, record, comment and meeting lists, profile and company edits, the language switch,
 * switching identity to a brand, the subscribed projects fragment and the more drawer. Each test
 * uses its own phone number and reads or seeds the in-memory store through
 * `AppRun.server().store()`. It then waits until either the screen or the store shows the expected
 * result. Screens started by a tap are picked up with `AppRun.follow` or `AppRun.nextStarted`.
 * Results from other apps are fed back with `receiveResult`.
 */
package cn.elleRo.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.king.zxing.CaptureActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.main.activity.ColleagueapplActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.my.activity.AssistantSettingActivity;
import cn.elleRo.my.activity.FeedbackActivity;
import cn.elleRo.my.activity.HomePageActivity;
import cn.elleRo.my.activity.HomePageMoreActivity;
import cn.elleRo.my.activity.MyAllCollectActivity;
import cn.elleRo.my.activity.MyAttenFanActivity;
import cn.elleRo.my.activity.MyWorkOrderActivity;
import cn.elleRo.my.activity.OtherContentActivity;
import cn.elleRo.main.activity.EditCompanyActivity;
import cn.elleRo.my.activity.AwardsChoiceActivity;
import cn.elleRo.my.activity.EditprofileActivity;
import cn.elleRo.my.activity.GetAwardActivity;
import cn.elleRo.cloudmeet.activity.MeetCreateChangeActivity;
import cn.elleRo.my.activity.HomeCorActivity;
import cn.elleRo.my.activity.LanguageActivity;
import cn.elleRo.my.activity.MeetOtherNewUserActivity;
import cn.elleRo.my.fragment.MyCollectProSubFg;
import cn.elleRo.my.activity.RecordHomeActivity;
import cn.elleRo.my.activity.UserAwardsActivity;
import cn.elleRo.my.activity.UserCooperateActivity;
import cn.elleRo.server.Store;

/** Y1-Y19: my pages, from the start (signed in) or from their intent. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {


    /** Signs in and opens my home page by the main screen's avatar. */
    private static HomePageActivity home(String phone) throws Exception {
        // Unlike the helper in the lists test, this one does not drain started intents, so tests
        // that read `nextStarted` after a result drain the queue themselves.
        MainProActivity main = AppRun.signIn(phone);
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = AppRun.follow(HomePageActivity.class);
        AppRun.waitFor(() -> text(home, R.id.funs_num).length() > 0);
        return home;
    }

    /** Signs in and opens the settings through my home page's more drawer. */
    private static AssistantSettingActivity settings(String phone) throws Exception {
        // The settings are reached only through the more drawer on my home page.
        HomePageActivity home = home(phone);
        AppRun.click(home, R.id.tv_homepage_more);
        HomePageMoreActivity more = AppRun.follow(HomePageMoreActivity.class);
        AppRun.click(more, R.id.per_ll_set);
        return AppRun.follow(AssistantSettingActivity.class);
    }

    private static Map<String, Object> user(String phone) {
        // Returns the first user whose stored phone ends with the given digits; tests read fields
        // from it, and one sets a field on it.
        return AppRun.server().store().first("users", u -> Store.str(u, "phone").endsWith(phone));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int items(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Counts 0 while no adapter is attached, so an empty count alone does not prove a finished
        // load.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void toast(String expected) {
        // Compares only the newest toast, so an earlier toast with the same text does not count.
        AppRun.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void y1HomePageShowsHeaderAndScanOpensCompanyApplication() throws Exception {
        HomePageActivity home = home("13808000001");
        // A new user starts with a fans count of the string "0".
        assertEquals("0", text(home, R.id.funs_num));
        AppRun.click(home, R.id.tv_play_code);
        Intent scan = AppRun.nextStarted();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A scan result that is JSON with `b_id` 7 must open the company application screen with
        // `uid` 7: the `b_id` value is passed through unchanged.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "{\"b_id\":\"7\"}"));
        Intent apply = AppRun.nextStarted();
        assertEquals(ColleagueapplActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("7", apply.getStringExtra("uid"));
    }

    @Test
    public void y1CancelledScanOpensNothing() throws Exception {
        HomePageActivity home = home("13808000002");
        AppRun.click(home, R.id.tv_play_code);
        Intent scan = AppRun.nextStarted();
        // Drains the queue so the `assertNull` below sees only what the cancelled result starts.
        while (AppRun.nextStarted() != null) {
            // the main screen's own screens (profile completion) started meanwhile
        }
        // A cancelled scan with no data must start nothing and show the scan-failure toast.
        shadowOf(home).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(AppRun.nextStarted());
        assertEquals("扫码失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void y1ScanOfAnotherCodeOpensNothing() throws Exception {
        HomePageActivity home = home("13808000003");
        AppRun.click(home, R.id.tv_play_code);
        Intent scan = AppRun.nextStarted();
        while (AppRun.nextStarted() != null) {
            // the main screen's own screens (profile completion) started meanwhile
        }
        // A result that is not the expected JSON gets the same failure toast as a cancel and
        // starts nothing.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://example.com/x"));
        assertNull(AppRun.nextStarted());
        assertEquals("扫码失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void y5DailyReminderSwitchIsStored() throws Exception {
        AssistantSettingActivity settings = settings("13808000005");
        View remind = settings.findViewById(R.id.tv_everyday_remind);
        // The switch starts selected because the seeded user has the daily reminder on.
        AppRun.waitFor(remind::isSelected); // on, as the server holds it
        AppRun.click(settings, R.id.tv_everyday_remind);
        toast("设置成功");
        // One tap must store "0" and deselect the switch; a second tap must store "1" again.
        assertEquals("0", Store.str(user("13808000005"), "is_daily_remind"));
        AppRun.waitFor(() -> !remind.isSelected());
        AppRun.click(settings, R.id.tv_everyday_remind);
        AppRun.waitFor(() -> "1".equals(Store.str(user("13808000005"), "is_daily_remind")));
    }

    @Test
    public void y6FeedbackIsSentAndEmptyRefused() throws Exception {
        AssistantSettingActivity settings = settings("13808000006");
        AppRun.click(settings, R.id.tv_help_more);
        FeedbackActivity feedback = AppRun.follow(FeedbackActivity.class);
        // An empty submission is refused at once with a toast, before any request, so no wait is
        // needed.
        AppRun.click(feedback, R.id.tv_confirm);
        assertEquals("请写下您的建议吧~", ShadowToast.getTextOfLatestToast());
        AppRun.type(feedback, R.id.et_feedback, "more meetings please");
        AppRun.click(feedback, R.id.tv_confirm);
        AppRun.waitFor(feedback::isFinishing);
        String uid = Store.str(user("13808000006"), "id");
        // Exactly one feedback row for this user with the typed content proves a single
        // submission.
        assertEquals(1, AppRun.server().store().count("feedbacks",
                f -> uid.equals(Store.str(f, "uid")) && "more meetings please".equals(Store.str(f, "content"))));
    }

    @Test
    public void y7PrivacyPageLoadsItsText() throws Exception {
        AssistantSettingActivity settings = settings("13808000007");
        AppRun.click(settings, R.id.tv_conceal_us);
        OtherContentActivity page = AppRun.follow(OtherContentActivity.class);
        // Passes once the WebView has been given text through `loadDataWithBaseURL`; the content
        // itself is not checked.
        AppRun.waitFor(() -> shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_content))
                .getLastLoadDataWithBaseURL() != null);
    }

    @Test
    public void y8MeetingAppealIsStored() throws Exception {
        HomePageActivity home = home("13808000008");
        AppRun.click(home, R.id.tv_homepage_more);
        HomePageMoreActivity more = AppRun.follow(HomePageMoreActivity.class);
        AppRun.click(more, R.id.per_ll_work_order);
        MyWorkOrderActivity order = AppRun.follow(MyWorkOrderActivity.class);
        // All six fields are filled before submitting; the stored appeal is found by `m_name`,
        // which holds the appeal field's text.
        AppRun.type(order, R.id.edit_name, "Li");
        AppRun.type(order, R.id.edit_company, "Acme");
        AppRun.type(order, R.id.edit_appeal, "Launch");
        AppRun.type(order, R.id.edit_desc, "A launch meeting");
        AppRun.type(order, R.id.edit_help, "Hosting");
        AppRun.type(order, R.id.edit_other, "-");
        AppRun.click(order, R.id.img_right_fore);
        AppRun.waitFor(order::isFinishing);
        assertEquals(1, AppRun.server().store().count("meeting_appeals", a -> "Launch".equals(Store.str(a, "m_name"))));
    }

    @Test
    public void y9FollowsListShowsWhomIFollow() throws Exception {
        HomePageActivity home = home("13808000009");
        String me = Store.str(user("13808000009"), "id");
        // Any user other than me will do as the followed account.
        Map<String, Object> other = AppRun.server().store().first("users", u -> !me.equals(Store.str(u, "id")));
        AppRun.server().store().insert("follows", Store.rec("uid", me, "follow_uid", Store.str(other, "id"),
                "follow_type", "1", "is_read", "0", "create_time", "2026-01-01 10:00:00"));
        // The follows entry opens the same activity as the fans list; one seeded follow must show
        // as one row.
        AppRun.click(home, R.id.ll_at);
        MyAttenFanActivity follows = AppRun.follow(MyAttenFanActivity.class);
        AppRun.waitFor(() -> items(follows, R.id.fan_atten) == 1);
    }

    @Test
    public void y10LikedWorksAreListed() throws Exception {
        HomePageActivity home = home("13808000010");
        String me = Store.str(user("13808000010"), "id");
        // Likes the first seeded work, then expects exactly that one work in the liked list.
        Map<String, Object> work = AppRun.server().store().all("works").get(0);
        AppRun.server().store().insert("work_collects", Store.rec("uid", me, "works_id", Store.str(work, "id"),
                "create_time", "2026-01-01 10:00:00"));
        AppRun.click(home, R.id.tv_like);
        MyAllCollectActivity liked = AppRun.follow(MyAllCollectActivity.class);
        AppRun.waitFor(() -> items(liked, R.id.collect_recy_work) == 1);
    }
    /** Types into the open edit dialog and confirms it. */
    private static void confirmDialog(String text) throws InterruptedException {
        Thread.sleep(300); // the dialog raises the keyboard from a timer 110 ms after it opens
        // The sleep lets the keyboard timer run first, so the text and click below are not undone
        // by it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvContent)).setText(text);
        dialog.findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void y11HonourIsLinkedToABrand() throws Exception {
        HomePageActivity home = home("13808000011");
        AppRun.click(home, R.id.ll_rongyu);
        UserAwardsActivity awards = AppRun.follow(UserAwardsActivity.class);
        AppRun.click(awards, R.id.img_right_fore);
        GetAwardActivity brands = AppRun.follow(GetAwardActivity.class);
        AppRun.waitFor(() -> items(brands, R.id.ry_prize) > 0);
        // Links the first brand in the list; the typed honour must produce exactly one honour
        // record for me.
        AppRun.clickRow(brands, R.id.ry_prize, 0, R.id.tv_gl);
        AwardsChoiceActivity choice = AppRun.follow(AwardsChoiceActivity.class);
        AppRun.type(choice, R.id.ed_awards, "Best lamp 2025");
        AppRun.click(choice, R.id.img_right_fore);
        AppRun.waitFor(choice::isFinishing);
        String me = Store.str(user("13808000011"), "id");
        assertEquals(1, AppRun.server().store().count("user_awards", a -> me.equals(Store.str(a, "uid"))));
    }

    @Test
    public void y12CooperationPartnersAreListed() throws Exception {
        HomePageActivity home = home("13808000012");
        String me = Store.str(user("13808000012"), "id");
        // Seeds a partner of type 2 pointing at seeded user 4, which must show as one row.
        AppRun.server().store().insert("user_cooperates", Store.rec("uid", me, "co_uid", "4", "co_type", "2",
                "create_time", "2026-01-01 10:00"));
        AppRun.click(home, R.id.ll_hz);
        UserCooperateActivity partners = AppRun.follow(UserCooperateActivity.class);
        AppRun.waitFor(() -> items(partners, R.id.ry_cooperate) == 1);
    }

    @Test
    public void y13RecordOpensForAVerifiedUser() throws Exception {
        AppRun.server();
        MainProActivity main = AppRun.signIn("13808000013");
        // The flag is set on my record after sign-in but before the home page loads, so the record
        // entry opens for a verified user.
        user("13808000013").put("is_examine", "1");
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = AppRun.follow(HomePageActivity.class);
        AppRun.waitFor(() -> text(home, R.id.funs_num).length() > 0);
        AppRun.click(home, R.id.tv_record);
        RecordHomeActivity record = AppRun.follow(RecordHomeActivity.class);
        // Waits both for the influence view to exist and for it to show text.
        AppRun.waitFor(() -> record.findViewById(R.id.tv_Influence) != null
                && text(record, R.id.tv_Influence).length() > 0);
    }

    @Test
    public void y14CommentIsAddedAndDeletedOnMyProfile() throws Exception {
        HomePageActivity home = home("13808000014");
        ((TabLayout) home.findViewById(R.id.tab_all)).getTabAt(3).select();
        AppRun.waitFor(() -> home.findViewById(R.id.edit_commit) != null);
        AppRun.settle(); // the tab's first (empty) answer lands before the comment is added
        AppRun.type(home, R.id.edit_commit, "Good host");
        // Sending must store exactly one comment with the text and show one row. Deleting through
        // the row and the dialog's confirm button must remove both.
        AppRun.click(home, R.id.tv_bt_send);
        AppRun.waitFor(() -> AppRun.server().store().count("user_evaluates",
                e -> "Good host".equals(Store.str(e, "content"))) == 1);
        AppRun.waitFor(() -> items(home, R.id.my_comm_recy) == 1);
        AppRun.clickRow(home, R.id.my_comm_recy, 0, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.infra_common_confirm).performClick();
        AppRun.waitFor(() -> AppRun.server().store().count("user_evaluates",
                e -> "Good host".equals(Store.str(e, "content"))) == 0);
        assertEquals(0, items(home, R.id.my_comm_recy));
    }

    @Test
    public void y15MeetingTrackListsMyMeetings() throws Exception {
        MainProActivity main = AppRun.signIn("13808000015");
        String me = Store.str(user("13808000015"), "id");
        // Same copy-and-reassign as the meetings helper in the lists test, but without renaming,
        // since only the list count is checked.
        Map<String, Object> meeting = new java.util.HashMap<>(AppRun.server().store().all("meetings").get(0));
        meeting.remove("id");
        meeting.put("uid", me);
        AppRun.server().store().insert("meetings", meeting);
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = AppRun.follow(HomePageActivity.class);
        AppRun.waitFor(() -> home.findViewById(R.id.my_meet_ry) != null && items(home, R.id.my_meet_ry) == 1);
    }

    @Test
    public void y16NameAndAvatarAreSaved() throws Exception {
        HomePageActivity home = home("13808000016");
        AppRun.click(home, R.id.home_edit);
        EditprofileActivity edit = AppRun.follow(EditprofileActivity.class);
        // The name row needs the loaded profile (a tap before it arrives fails).
        AppRun.waitFor(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK);
        // The name row opens the edit dialog; the saved nickname is read back from the store.
        AppRun.click(edit, R.id.edit_cl_name);
        confirmDialog("Zhao Lei");
        AppRun.waitFor(() -> "Zhao Lei".equals(Store.str(user("13808000016"), "nickname")));

        // Writes a real 40×30 PNG to a temp file so the picked avatar is a decodable image.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The property is set only for the pick and cleared in `finally`, so later tests run
        // without it.
        System.setProperty("app.pick.files", picture.getPath());
        // Grants storage and camera permissions up front so tapping the avatar goes straight to
        // starting the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        try {
            AppRun.click(edit, R.id.edit_cl_head);
            // The intent started by the tap is opened as an activity, and its result code and data
            // are handed back to the edit screen as its activity result. The avatar counts as
            // saved once `head_img` is non-empty.
            Intent pick = AppRun.nextStarted();
            Activity picker = AppRun.open(pick);
            shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            AppRun.waitFor(() -> Store.str(user("13808000016"), "head_img").length() > 0);
        } finally {
            System.clearProperty("app.pick.files");
        }
    }

    @Test
    public void y17CompanyShortNameIsSavedAndEmptyRefused() throws Exception {
        AppRun.signIn("13808000017");
        EditCompanyActivity company = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), EditCompanyActivity.class));
        // The screen sets a result code of OK once the company has loaded; taps before that are
        // not tested.
        AppRun.waitFor(() -> shadowOf(company).getResultCode() == Activity.RESULT_OK); // the company has loaded
        AppRun.click(company, R.id.cl_edit_abbreviation);
        // An empty short name must be refused with the update-failure toast; "Lumen" must then be
        // stored on exactly one user.
        confirmDialog("");
        AppRun.waitFor(() -> ShadowToast.showedToast("更新失败"));
        AppRun.click(company, R.id.cl_edit_abbreviation);
        confirmDialog("Lumen");
        String me = Store.str(user("13808000017"), "id");
        AppRun.waitFor(() -> AppRun.server().store().count("users", u -> "Lumen".equals(Store.str(u, "short_name"))) == 1);
    }

    @Test
    public void y18LanguageSwitchesToEnglish() throws Exception {
        // Only the app is launched, with no sign-in; tapping English must switch the resources'
        // locale language to "en".
        AppRun.launch();
        LanguageActivity language = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class));
        AppRun.click(language, R.id.tv_set_en);
        assertEquals("en", language.getResources().getConfiguration().locale.getLanguage());
    }

    /** Signs in as a member of the seeded, verified brand 4 and taps the identity switch. */
    private static HomePageActivity switchToBrand(String phone, String admin) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        // Membership of brand 4 is inserted after sign-in, with `admin` deciding the role, before
        // the home page loads.
        AppRun.server().store().insert("company_members", Store.rec("b_id", "4",
                "uid", Store.str(user(phone), "id"), "is_admin", admin));
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = AppRun.follow(HomePageActivity.class);
        AppRun.waitFor(() -> text(home, R.id.funs_num).length() > 0);
        while (AppRun.nextStarted() != null) {
            // screens the main screen started meanwhile
        }
        // The helper stops at the tap, so each test follows whichever screen it expects.
        AppRun.click(home, R.id.per_img_switch);
        return home;
    }

    @Test
    public void y2BrandAdminSwitchesToTheBrandHomePage() throws Exception {
        // An admin ("1") lands on the brand home page, and the stored `type` preference becomes
        // "2".
        switchToBrand("13808000021", "1");
        HomeCorActivity brand = AppRun.follow(HomeCorActivity.class);
        assertEquals("2", cn.commonlibrary.utils.SPUtils.getInstance(brand).getValue("type", ""));
    }

    @Test
    public void y3MemberSwitchOpensTheBrandProfile() throws Exception {
        // A plain member ("0") gets the brand's profile with `uid` 4. Following it must store one
        // follow row, and the group button must add a dialog fragment tagged
        // `createDialogFragment`.
        switchToBrand("13808000022", "0");
        MeetOtherNewUserActivity profile = AppRun.follow(MeetOtherNewUserActivity.class);
        assertEquals("4", profile.getIntent().getStringExtra("uid"));
        AppRun.waitFor(() -> text(profile, R.id.nick_name).length() > 0);
        String me = Store.str(user("13808000022"), "id");
        AppRun.click(profile, R.id.tv_attention);
        AppRun.waitFor(() -> AppRun.server().store().count("follows",
                f -> me.equals(Store.str(f, "uid")) && "4".equals(Store.str(f, "follow_uid"))) == 1);
        AppRun.click(profile, R.id.tv_laqun);
        assertNotNull(profile.getFragmentManager().findFragmentByTag("createDialogFragment"));
    }

    @Test
    public void y19SubscribedProjectsListIsEmptyAtFirst() throws Exception {
        AppRun.signIn("13808000019");
        // The fragment is hosted in a bare activity. Its list must be empty once the refresh has
        // stopped.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MyCollectProSubFg()).commitNow();
        SwipeRefreshLayout refresh = host.findViewById(R.id.swp_coll);
        AppRun.waitFor(() -> !refresh.isRefreshing());
        assertEquals(0, items(host, R.id.recy_coll));
    }

    @Test
    public void y4MoreDrawerOpensMyMeetingsAsAPerson() throws Exception {
        HomePageActivity home = home("13808000004");
        AppRun.click(home, R.id.tv_homepage_more);
        HomePageMoreActivity more = AppRun.follow(HomePageMoreActivity.class);
        // Drains earlier intents so the next one read is the one started by the meetings entry.
        while (AppRun.nextStarted() != null) {
            // screens the main screen started meanwhile
        }
        AppRun.click(more, R.id.per_ll_meet);
        Intent meetings = AppRun.nextStarted();
        assertEquals(MeetCreateChangeActivity.class.getName(), meetings.getComponent().getClassName());
        // For a personal account, the meetings entry must open the meeting screen with `usertype`
        // "1".
        assertEquals("1", meetings.getStringExtra("usertype"));
    }
}
