/*
 * Robolectric tests for the article, team-work and subscription screens that no navigation path in
 * the other tests reaches. Each test seeds rows straight into the in-process server's Store,
 * starts the screen from a hand-built Intent (or attaches a fragment to the main screen), drives
 * taps through AppRun and then polls the Store, the views or the toasts until the expected change
 * appears. Each test signs in with its own phone number, so the user row it creates and checks is
 * its own. The confirm helper is also used by CoorCloudTest to press the confirm button of
 * whatever dialog a tap raised.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AllCoorUserActivity;
import cn.elleRo.airport.activity.DesignViewDetilActivity;
import cn.elleRo.airport.activity.RichtextEdActivity;
import cn.elleRo.airport.activity.SubscribeSetActivity;
import cn.elleRo.airport.fragment.WorksListFragment;
import cn.elleRo.cloudmeet.MeetCreateTest;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.my.activity.TimingRecActivity;
import cn.elleRo.utils.RichEditor;
import cn.elleRo.server.Store;

/** R jobs (articles, team work, project cloud): unreached screens started from their intent. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    /**
     * Inserts a points row with status "1" whose content wraps the title in a paragraph, and
     * returns the id the Store assigned, read as a string.
     */
    static String article(String uid, String title) {
        Map<String, Object> p = AppRun.server().store().insert("points", Store.rec("uid", uid, "title", title,
                "content", "<p>" + title + "</p>", "status", "1", "create_time", "2025-06-01 10:00"));
        return Store.str(p, "id");
    }

    static DesignViewDetilActivity detail(String id) {
        // The detail screen is handed the article id under the "designid" extra; nothing else is
        // put on the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignViewDetilActivity.class).putExtra("designid", id);
        return AppRun.open(intent);
    }

    @Test
    public void articleDetailShowsTheArticleAndCollectsIt() throws Exception {
        AppRun.signIn("13805000030");
        // The article belongs to uid "4", not to the signed-in user, so collecting it is
        // collecting someone else's article.
        String id = article("4", "松木的保养");
        DesignViewDetilActivity detail = detail(id);
        TextView title = detail.findViewById(R.id.design_view_title);
        // The title is filled in only after the server answers, so it is polled rather than
        // asserted at once.
        AppRun.waitFor(() -> title.getText().toString().equals("松木的保养"));
        AppRun.click(detail, R.id.keep_img);
        Store store = AppRun.server().store();
        // Exactly one point_collects row for this article is expected; a double collect would make
        // the count 2 and the wait would not end.
        AppRun.waitFor(() -> store.count("point_collects", c -> id.equals(Store.str(c, "point_id"))) == 1);
    }

    @Test
    public void missingArticleLeavesTheDetailEmpty() throws Exception {
        AppRun.signIn("13805000031");
        // "9999" is an id no test inserts, so the detail request finds nothing.
        DesignViewDetilActivity detail = detail("9999");
        AppRun.idleFor(500);
        AppRun.waitFor(() -> true);
        // After the idle time, the title must still be the empty string and no collect row may
        // exist for the missing id.
        assertEquals("", ((TextView) detail.findViewById(R.id.design_view_title)).getText().toString());
        assertEquals(0, AppRun.server().store().count("point_collects", c -> "9999".equals(Store.str(c, "point_id"))));
    }

    /** Presses the confirm button of the dialog the screen shows. */
    static void confirm() {
        // getShownDialogs also returns dialogs that were already dismissed, so isShowing filters
        // them out; open dialogs without an infra_common_confirm view are skipped, and if several
        // match, each one is clicked.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View ok = d.findViewById(R.id.infra_common_confirm);
            if (d.isShowing() && ok != null) ok.performClick();
        }
        AppRun.waitFor(() -> true);
    }

    @Test
    public void writingAnArticlePublishesIt() throws Exception {
        AppRun.signIn("13805000032");
        // The editor screen takes the title, category and the odd extras "odtype" and "bgimg" from
        // the intent; the body is set separately through RichEditor.setHtml, not typed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichtextEdActivity.class)
                .putExtra("odtype", "1").putExtra("title", "旧木新用").putExtra("bgimg", "").putExtra("cate_id", "1");
        RichtextEdActivity write = AppRun.open(intent);
        ((RichEditor) write.findViewById(R.id.re_main_editor)).setHtml("<p>拆下来的老木板做成了书架。</p>");
        // The top bar's right button raises a confirmation dialog, which confirm() then presses
        // before the article is sent.
        AppRun.click(write, R.id.img_right_fore);
        confirm();
        Store store = AppRun.server().store();
        // Publication is checked by the title: exactly one points row named 旧木新用 must appear,
        // followed by the success toast.
        AppRun.waitFor(() -> store.count("points", p -> "旧木新用".equals(Store.str(p, "title"))) == 1);
        AppRun.waitFor(() -> ShadowToast.showedToast("提交成功"));
    }

    static String me(String phone) {
        // Phones are stored with a "+86" prefix, so a bare number such as 13805000033 is matched
        // against "+8613805000033"; the id of the first matching user is returned.
        return Store.str(AppRun.server().store().first("users", u -> ("+86" + phone).equals(Store.str(u, "phone"))), "id");
    }

    @Test
    public void teamWorkOwnerSharesTheRewardAmongMembers() throws Exception {
        AppRun.signIn("13805000033");
        Store store = AppRun.server().store();
        // The work is owned by the signed-in user, with a budget of "100" and two members inserted
        // below, each starting at money "0".
        String work = Store.str(store.insert("team_works", Store.rec("uid", me("13805000033"), "name", "展厅改造",
                "num", 3L, "budget_amount", "100", "tags_id", "1", "status", "0", "create_time", "2025-06-01 10:00")), "id");
        store.insert("team_work_users", Store.rec("work_id", work, "uid", "2", "status", "0", "money", "0"));
        store.insert("team_work_users", Store.rec("work_id", work, "uid", "3", "status", "0", "money", "0"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCoorUserActivity.class)
                .putExtra("work_id", work).putExtra("status", "2").putExtra("money", "100")
                .putExtra("ismy", true).putExtra("ppstatu", "");
        AllCoorUserActivity members = AppRun.open(intent);
        RecyclerView list = members.findViewById(R.id.user_coor_recy);
        // The wait ends when the adapter lists both inserted members.
        AppRun.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        AppRun.click(members, R.id.img_right_fore);
        AppRun.click(members, R.id.confirm_allocation);
        // Worked example: the budget of 100 split between 2 members is 50 each. compareTo ignores
        // scale, so stored values such as "50" or "50.00" both count; equals would reject the
        // second.
        AppRun.waitFor(() -> store.count("team_work_users", u -> work.equals(Store.str(u, "work_id"))
                && new BigDecimal(Store.str(u, "money")).compareTo(new BigDecimal(50)) == 0) == 2);
    }

    /**
     * Sets the user's experience on the stored row before the settings screen loads, then waits
     * until the screen's "userdata" field, read through MeetCreateTest.field, is no longer null.
     */
    static SubscribeSetActivity subscribeSettings(String phone, long experience) throws Exception {
        AppRun.signIn(phone);
        AppRun.server().store().first("users", u -> ("+86" + phone).equals(Store.str(u, "phone"))).put("experience", experience);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeSetActivity.class)
                .putExtra("sub", "0").putExtra("money", 0d);
        SubscribeSetActivity settings = AppRun.open(intent);
        AppRun.idleFor(500);
        AppRun.waitFor(() -> MeetCreateTest.field(settings, "userdata") != null);
        return settings;
    }

    @Test
    public void subscriptionIsSwitchedOnWhereTheGradeAllows() throws Exception {
        // An experience of 100 is enough for the grade to allow subscribing; the newcomer test
        // uses 0 for the opposite case.
        SubscribeSetActivity settings = subscribeSettings("13805000034", 100);
        AppRun.click(settings, R.id.iv_select);
        Map<String, Object> me = AppRun.server().store().first("users", u -> "+8613805000034".equals(Store.str(u, "phone")));
        AppRun.waitFor(() -> "1".equals(Store.str(me, "subscribe_status")));
        AppRun.click(settings, R.id.ll_money);
        EditText[] price = new EditText[1];
        // The price prompt is a DialogX input dialog found by that library's txt_input id; the
        // one-element array lets the polling lambda keep the view it found.
        AppRun.waitFor(() -> (price[0] = settings.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.txt_input)) != null);
        price[0].setText("12.5");
        AppRun.clickText(settings, "确定");
        AppRun.click(settings, R.id.img_right_fore);
        // The typed "12.5" is expected back in the store with two decimals, "12.50".
        AppRun.waitFor(() -> "12.50".equals(Store.str(me, "subscribe_price")));
    }

    @Test
    public void aNewcomerIsSentToRaiseTheGradeInstead() throws Exception {
        SubscribeSetActivity settings = subscribeSettings("13805000035", 0);
        AppRun.click(settings, R.id.iv_select);
        confirm();
        // With experience 0, the confirm dialog leads to TimingRecActivity instead, and
        // subscribe_status is never set on the user.
        assertEquals(TimingRecActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        Map<String, Object> me = AppRun.server().store().first("users", u -> "+8613805000035".equals(Store.str(u, "phone")));
        assertEquals("", Store.str(me, "subscribe_status"));
    }

    @Test
    public void oldWorksFeedListsTheWorksWhenShown() throws Exception {
        // nothing opens the old works tab: it is shown on the main screen, as its pager would show it
        MainProActivity main = AppRun.signIn("13805000036");
        // commitNow attaches the fragment and creates its view synchronously, so by the time the
        // visibility hint is given the fragment already has a view and its list can be looked up.
        WorksListFragment feed = new WorksListFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, feed).commitNow();
        feed.setUserVisibleHint(true);
        RecyclerView list = feed.getView().findViewById(R.id.air_job_work_recy);
        int works = AppRun.server().store().all("works").size();
        // The feed must hold at least as many rows as there are works rows in the store; it may
        // hold more.
        AppRun.waitFor(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= works);
    }
}
