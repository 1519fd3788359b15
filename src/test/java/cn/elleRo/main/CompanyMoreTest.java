/*
 * Drives the release choice between person and company after the release bubble, and the edit,
 * delete and hide actions on a work-experience entry. Tests seed the test server's store
 * (company_members, works, tokens, work_experiences) before navigating, move between screens with
 * follow, and count list rows with items. Results are checked through the extras of the started
 * form, through toasts, through store rows such as company_shields, and through the absence of any
 * further started screen. Tests that expect nothing to start first drain the intents queued before
 * the tap.
 */
package cn.elleRo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.WorksRelaseActivity;
import cn.elleRo.airport.result.DailyLimitResult;
import cn.elleRo.main.activity.AllReleaseActivity;
import cn.elleRo.main.activity.EditCompanyActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.main.activity.WorkExperienceActivity;
import cn.elleRo.main.activity.WorksAddActivity;
import cn.elleRo.my.activity.EditprofileActivity;
import cn.elleRo.my.activity.HomePageActivity;
import cn.elleRo.server.Store;

/** C1 (release as person or company: the step after the card) and C5 (edit, delete, hide work experience). */
@RunWith(RobolectricTestRunner.class)
public class CompanyMoreTest {

    private static String uid(String phone) {
        // Matches the first user whose phone ends with the given digits, so the +86 prefix does
        // not matter, and returns that user's id as a string.
        return Store.str(AppRun.server().store().first("users", u -> Store.str(u, "phone").endsWith(phone)), "id");
    }

    /** Opens the next screen of the class the app starts, passing by others (the profile prompt). */
    private static <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        // Each poll takes one started intent and stops only when it names the wanted class; every
        // intent taken before the match is discarded.
        AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null && type.getName().equals(next[0].getComponent().getClassName()));
        return AppRun.open(next[0]);
    }

    private static int items(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Counts the adapter's data list, not the views on screen, and gives 0 while no adapter is
        // set. It assumes the adapter is a BaseQuickAdapter.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
    // ---- C1 ----

    /** The release bubble's "work" entry, from the main screen; waits for the screen's checks to answer. */
    private static AllReleaseActivity release(MainProActivity main) throws Exception {
        // Opens the release bubble first, then its entry, which starts AllReleaseActivity.
        AppRun.click(main, R.id.home_release);
        AppRun.click(main, R.id.release_circle);
        AllReleaseActivity release = follow(AllReleaseActivity.class);
        Thread.sleep(500); // completeness and the user's brand role arrive before the tap, as for a person
        AppRun.idleFor(100);
        return release;
    }

    private static void member(String phone, String brand, String admin) {
        // Links the user to a brand id, with an is_admin flag of 1 or 0.
        AppRun.server().store().insert("company_members", Store.rec("b_id", brand, "uid", uid(phone), "is_admin", admin));
    }

    @Test
    public void c1BrandAdminReleasesAsTheCompany() throws Exception {
        MainProActivity main = AppRun.signIn("13816000021");
        // As admin of brand 4, the company card should open the release form.
        member("13816000021", "4", "1");
        AllReleaseActivity release = release(main);
        AppRun.click(release, R.id.card_company);
        WorksRelaseActivity form = follow(WorksRelaseActivity.class);
        // The form receives usertype 2 and the daily-limit data, whose works flag is true.
        assertEquals("2", form.getIntent().getStringExtra("usertype"));
        assertTrue(((DailyLimitResult.DataBean) form.getIntent().getSerializableExtra("daily")).isIs_works());
    }

    @Test
    public void c1MemberOfAnUnverifiedBrandIsSentToTheCompanyProfile() throws Exception {
        MainProActivity main = AppRun.signIn("13816000022");
        // Admin of brand 5: the company card should lead to the company profile editor rather than
        // the form.
        member("13816000022", "5", "1");
        AllReleaseActivity release = release(main);
        AppRun.click(release, R.id.card_company);
        follow(EditCompanyActivity.class);
    }

    @Test
    public void c1MemberWhoIsNotAdminIsRefused() throws Exception {
        MainProActivity main = AppRun.signIn("13816000023");
        member("13816000023", "4", "0");
        AllReleaseActivity release = release(main);
        // Drains intents started before the tap so that the null check below sees only what the
        // tap started.
        while (AppRun.nextStarted() != null) {
            // screens started before the tap
        }
        AppRun.click(release, R.id.card_company);
        AppRun.waitFor(() -> ShadowToast.showedToast("您好您不是管理员没有品牌发布权限"));
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void c1UsedUpDailyLimitsOpenNoForm() throws Exception {
        MainProActivity main = AppRun.signIn("13816000024");
        String me = uid("13816000024");
        // Stamps the works with the current time so that they count toward today's limits.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        // Inserts eight works, the first three (i = 0, 1, 2) with is_original 1 and the other five
        // with 0. Both limit toasts are expected afterwards.
        for (int i = 0; i < 8; i++) {
            AppRun.server().store().insert("works", Store.rec("uid", me, "title", "今日" + i, "is_original", i < 3 ? "1" : "0",
                    "imgs", java.util.Arrays.asList("seed/work_1.png"), "create_time", today));
        }
        AllReleaseActivity release = release(main);
        while (AppRun.nextStarted() != null) {
            // screens started before the tap
        }
        AppRun.click(release, R.id.card_user);
        AppRun.waitFor(() -> ShadowToast.showedToast("您好当日动态发布次数已用完"));
        assertTrue(ShadowToast.showedToast("您好当日作品发布次数已用完"));
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void c1ExpiredSessionOpensNoForm() throws Exception {
        MainProActivity main = AppRun.signIn("13816000025");
        AllReleaseActivity release = release(main);
        String me = uid("13816000025");
        // Deleting the user's token rows makes the server reject the session that the app still
        // holds.
        AppRun.server().store().delete("tokens", t -> me.equals(Store.str(t, "uid")));
        while (AppRun.nextStarted() != null) {
            // screens started before the tap
        }
        AppRun.click(release, R.id.card_user);
        AppRun.waitFor(() -> ShadowToast.showedToast("请先登录"));
        assertNull(AppRun.nextStarted());
    }

    // ---- C5 ----

    /** Signs in with one work entry and opens the work experience list from my profile. */
    private static WorkExperienceActivity workList(String phone, String company) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        // The entry is inserted before navigating so that the list's first load shows it.
        AppRun.server().store().insert("work_experiences", Store.rec("uid", uid(phone), "company_name", company,
                "job_name", "Designer", "entry_time", "2020-01-01", "qout_time", "至今", "describe", "Lighting"));
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = follow(HomePageActivity.class);
        // Waits until the follower count is shown, meaning the home page has loaded, before
        // tapping edit.
        AppRun.waitFor(() -> ((TextView) home.findViewById(R.id.funs_num)).getText().length() > 0);
        AppRun.click(home, R.id.home_edit);
        EditprofileActivity edit = follow(EditprofileActivity.class);
        AppRun.click(edit, R.id.edit_cl_work);
        WorkExperienceActivity works = follow(WorkExperienceActivity.class);
        AppRun.waitFor(() -> items(works, R.id.work_recy) == 1);
        return works;
    }

    private static WorksAddActivity openEntry(WorkExperienceActivity works) {
        AppRun.clickRow(works, R.id.work_recy, 0, R.id.ll_work);
        WorksAddActivity entry = follow(WorksAddActivity.class);
        // An entry opened from a row must carry modify 1.
        assertEquals("1", entry.getIntent().getStringExtra("modify"));
        return entry;
    }

    private static Map<String, Object> entryOf(String phone) {
        String me = uid(phone);
        return AppRun.server().store().first("work_experiences", w -> me.equals(Store.str(w, "uid")));
    }

    @Test
    public void c5WorkEntryIsEditedAndEmptyJobRefused() throws Exception {
        WorkExperienceActivity works = workList("13816000051", "Northlight Studio");
        WorksAddActivity entry = openEntry(works);
        assertEquals("Northlight Studio", ((TextView) entry.findViewById(R.id.mCompanyName)).getText().toString());
        AppRun.type(entry, R.id.mCompanyJob, "");
        AppRun.click(entry, R.id.img_right_two);
        // An empty job title is refused with a toast and the entry stays open.
        assertEquals("请输入公司职称！", ShadowToast.getTextOfLatestToast());
        AppRun.type(entry, R.id.mCompanyJob, "Lead designer");
        AppRun.click(entry, R.id.img_right_two);
        AppRun.waitFor(entry::isFinishing);
        assertEquals("Lead designer", Store.str(entryOf("13816000051"), "job_name"));
        // Saving must update the existing entry: there is still exactly one entry for this company
        // and user.
        assertEquals(1, AppRun.server().store().count("work_experiences", w -> "Northlight Studio".equals(Store.str(w, "company_name"))
                && Store.str(w, "uid").equals(uid("13816000051"))));
    }

    @Test
    public void c5WorkEntryIsDeleted() throws Exception {
        WorkExperienceActivity works = workList("13816000052", "Arc Works");
        AppRun.clickRow(works, R.id.work_recy, 0, R.id.work_delete);
        // Confirms the delete dialog that the row's delete button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.infra_common_confirm).performClick();
        AppRun.waitFor(() -> entryOf("13816000052") == null);
        // The server row goes first, then the list must drop to zero items.
        AppRun.waitFor(() -> items(works, R.id.work_recy) == 0);
    }

    @Test
    public void c5ProfileIsHiddenFromTheCompanyAndShownAgain() throws Exception {
        WorkExperienceActivity works = workList("13816000053", "Nord Light");
        String me = uid("13816000053");
        WorksAddActivity entry = openEntry(works);
        AppRun.click(entry, R.id.img_shield);
        // Hiding creates exactly one company_shields row, keyed by the user id and the company
        // name as b_name.
        AppRun.waitFor(() -> AppRun.server().store().count("company_shields",
                s -> me.equals(Store.str(s, "uid")) && "Nord Light".equals(Store.str(s, "b_name"))) == 1);
        // Closes the entry so the list can be reopened with a reload.
        entry.finish();

        // Back on the list (a fresh start of it reloads, as its onResume does): the entry reads as hidden.
        WorkExperienceActivity again = AppRun.open(new Intent(works, WorkExperienceActivity.class));
        AppRun.waitFor(() -> items(again, R.id.work_recy) == 1);
        WorksAddActivity shielded = openEntry(again);
        AppRun.click(shielded, R.id.img_shield);
        // Tapping shield again on the hidden entry removes the user's shield row.
        AppRun.waitFor(() -> AppRun.server().store().count("company_shields", s -> me.equals(Store.str(s, "uid"))) == 0);
    }

    @Test
    public void c5HidingWithoutACompanyNameIsRefused() throws Exception {
        WorkExperienceActivity works = workList("13816000054", "Mono Office");
        WorksAddActivity entry = openEntry(works);
        // Clears the company name; hiding then needs a name and shows a toast instead.
        AppRun.type(entry, R.id.mCompanyName, "");
        AppRun.click(entry, R.id.img_shield);
        assertEquals("请先输入公司名称", ShadowToast.getTextOfLatestToast());
        // Lets any request finish so that the zero count below shows none was sent.
        AppRun.idleFor(300);
        String me = uid("13816000054");
        assertEquals(0, AppRun.server().store().count("company_shields", s -> me.equals(Store.str(s, "uid"))));
    }
}
