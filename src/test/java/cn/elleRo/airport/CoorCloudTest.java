/*
 * Tests for the team-work screens (R6) and the project-cloud screens (R7). Each test seeds
 * team_works, team_work_users, labels, projects, label_subscribes or orders rows in the Store,
 * opens a screen from an intent or attaches a fragment with show, and taps list rows through
 * tapRow, row or tapSlot. It then follows the screen the app starts with followIntent or
 * AppRun.follow and asserts on Store rows, PayRoutes orders, toasts and view state. Each test
 * signs in with its own phone number, so the user and its rows are its own.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AllCoorUserActivity;
import cn.elleRo.airport.activity.CoorContantActivity;
import cn.elleRo.airport.activity.CoorDetailActivity;
import cn.elleRo.airport.activity.CoorLabelActivity;
import cn.elleRo.airport.activity.CoorLabelSearchActivity;
import cn.elleRo.airport.activity.CoorSubmitActivity;
import cn.elleRo.airport.activity.CoorSuccessActivity;
import cn.elleRo.airport.activity.GetproCessInfoActivity;
import cn.elleRo.airport.activity.HumanityActivity;
import cn.elleRo.airport.activity.MySubProLabelActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.ProWebActivity;
import cn.elleRo.airport.fragment.CoordinationFragment;
import cn.elleRo.airport.fragment.GetLabelUserFg;
import cn.elleRo.airport.fragment.InitiateFragment;
import cn.elleRo.airport.fragment.PerCoorHotFragment;
import cn.elleRo.airport.fragment.ProjectCloudFg;
import cn.elleRo.airport.result.CoorGetIndexInfoData;
import cn.elleRo.airport.result.GetCityResult;
import cn.elleRo.airport.result.GetCoorPerResult;
import cn.elleRo.airport.result.GetLabelUserIndexResult;
import cn.elleRo.airport.result.GetLabelUserResult;
import cn.elleRo.airport.result.GetProCessResult;
import cn.elleRo.airport.result.MySubLabelResult;
import cn.elleRo.airport.result.ProjectResult;
import cn.elleRo.cloudmeet.activity.CertificationActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.pay.activity.PayActivity;
import cn.elleRo.server.PayRoutes;
import cn.elleRo.server.Store;

/** R6 team work and R7 project cloud: unreached screens, started from their intent or host. */
@RunWith(RobolectricTestRunner.class)
public class CoorCloudTest {

    private static Store store() {
        return AppRun.server().store();
    }

    /** Signs in; a new user's main screen asks for the profile first, which these jobs pass by. */
    private static MainProActivity signIn(String phone) throws Exception {
        // After signing in, the main screen of a new user starts CertificationActivity; the wait
        // ends only when the intent given back names that screen, so a null or any other intent
        // keeps it polling.
        MainProActivity main = AppRun.signIn(phone);
        AppRun.waitFor(() -> {
            Intent next = AppRun.nextStartedAny();
            return next != null && next.getComponent().getClassName().equals(CertificationActivity.class.getName());
        });
        return main;
    }

    private static String me(String phone) {
        // Stored phones carry a "+86" prefix, so the bare number is prefixed before matching; the
        // first matching user's id is returned.
        return Store.str(store().first("users", u -> ("+86" + phone).equals(Store.str(u, "phone"))), "id");
    }

    private static String teamWork(String uid, String name, String tags) {
        // Every seeded work has num 3, budget "100", status "0" and HTML content made from its
        // name; the tags value is passed through, and the volunteer-form tests use "6".
        return Store.str(store().insert("team_works", Store.rec("uid", uid, "name", name, "num", 3L,
                "budget_amount", "100", "tags_id", tags, "status", "0", "email", "a@b.example",
                "signup_end_time", "10", "content", "<p>" + name + "</p>", "create_time", "2025-06-01 10:00")), "id");
    }

    /** Shows the fragment on the main screen, as its host's pager would. */
    private static <T extends Fragment> T show(MainProActivity main, T fragment) {
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    /** Waits for a row of the list whose data matches, and taps its child view. */
    private static void tapRow(RecyclerView list, java.util.function.Predicate<Object> item, int id) {
        // One-element arrays let the polling lambdas hand back the position and the holder they
        // found.
        int[] pos = {-1};
        AppRun.waitFor(() -> {
            BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) list.getAdapter();
            if (a == null) return false;
            for (int i = 0; i < a.getData().size(); i++) {
                if (item.test(a.getData().get(i))) {
                    // BaseQuickAdapter's data list does not include header rows, so the header
                    // count is added. For example, data item 2 under one header is adapter
                    // position 3.
                    pos[0] = i + a.getHeaderLayoutCount();
                    return true;
                }
            }
            return false;
        });
        list.scrollToPosition(pos[0]);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        AppRun.waitFor(() -> {
            // Each poll idles briefly, so queued scrolling and layout can run before the holder is
            // looked up.
            AppRun.idleFor(20);
            if (list.getHeight() == 0) {
                // a page of a pager that is not laid out here: give the list a screen's room
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
            // findViewHolderForAdapterPosition returns null until the row is bound, which keeps
            // the wait polling.
            return (holder[0] = list.findViewHolderForAdapterPosition(pos[0])) != null;
        });
        // The child view with the given id must exist in the matched row; the click goes to that
        // child, not to the row itself.
        holder[0].itemView.findViewById(id).performClick();
        AppRun.idleFor(100);
    }

    // ---- R6 team work ----

    @Test
    public void teamWorkListOpensTheDetailWhereOneSignsUp() throws Exception {
        MainProActivity main = signIn("13812000001");
        String work = teamWork("2", "茶室改造协同", "1");
        CoordinationFragment list = show(main, new CoordinationFragment());
        RecyclerView rows = list.getView().findViewById(R.id.recy_coordin);
        // Rows of this list are AirCoorAllResult.DataBean objects, matched on the work id the seed
        // returned.
        tapRow(rows, o -> work.equals(((cn.elleRo.airport.result.AirCoorAllResult.DataBean) o).getWork_id()), R.id.rl_all);
        CoorDetailActivity detail = AppRun.follow(CoorDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_coor_name);
        AppRun.waitFor(() -> "茶室改造协同".equals(name.getText().toString()));
        AppRun.click(detail, R.id.tv_coor_join);
        String uid = me("13812000001");
        // Exactly one sign-up row for this user and this work must appear.
        AppRun.waitFor(() -> store().count("team_work_users", u -> work.equals(Store.str(u, "work_id"))
                && uid.equals(Store.str(u, "uid"))) == 1);
    }

    private static String signUp(String work, String uid) {
        // Inserts a member row with status "0" and money "0", and returns its id so the test can
        // read it back later.
        return Store.str(store().insert("team_work_users", Store.rec("work_id", work, "uid", uid, "status", "0",
                "money", "0", "create_time", "2025-06-02 10:00")), "id");
    }

    private static CoorSubmitActivity volunteerForm(String work) {
        // The volunteer form gets tags_id "6" and the amount as a double extra; the draft test
        // leaves both of these choices out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoorSubmitActivity.class)
                .putExtra("work_id", work).putExtra("email", "a@b.example").putExtra("tags_id", "6").putExtra("amount", 99d);
        return AppRun.open(intent);
    }

    @Test
    public void aVolunteerTextIsHandedInAndItsDepositGoesToPayment() throws Exception {
        signIn("13812000002");
        String work = teamWork("2", "梦想营志愿", "6");
        String sign = signUp(work, me("13812000002"));
        CoorSubmitActivity form = volunteerForm(work);
        AppRun.type(form, R.id.edit_bz, "想去做展陈设计的公司");
        AppRun.click(form, R.id.tv_submit);
        Intent pay = followIntent();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Submitting the volunteer text is expected to start payment with paytype "10", for an
        // unpaid (status "0") order of kind team_work_deposit.
        assertEquals("10", pay.getStringExtra("paytype"));
        Map<String, Object> order = PayRoutes.order(store(), pay.getStringExtra("pay_sn"));
        assertEquals("team_work_deposit", Store.str(order, "kind"));
        assertEquals("0", Store.str(order, "status"));
        // The remark is already saved on the member row, even though the deposit is still unpaid.
        assertEquals("想去做展陈设计的公司", Store.str(store().get("team_work_users", sign), "remark"));
    }

    @Test
    public void aMemberHandsInADraft() throws Exception {
        signIn("13812000009");
        String work = teamWork("2", "草图征集", "1");
        String sign = signUp(work, me("13812000009"));
        // Writes an 8×8 PNG to a temporary file and puts its path in the app.pick.files property;
        // the finally block clears it, so later tests do not see it.
        File png = File.createTempFile("draft", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        System.setProperty("app.pick.files", png.getPath());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoorSubmitActivity.class)
                    .putExtra("work_id", work).putExtra("email", "a@b.example").putExtra("tags_id", "1");
            // The screen is built with an ActivityController rather than AppRun.open, because
            // pickOver has to pause and resume it.
            ActivityController<CoorSubmitActivity> screen = Robolectric.buildActivity(CoorSubmitActivity.class, intent).setup();
            RecyclerView grid = screen.get().findViewById(R.id.submit_recy);
            tapSlot(grid, R.id.iv_add);
            pickOver(screen, followIntent());
            AppRun.click(screen.get(), R.id.tv_submit);
            AppRun.waitFor(() -> ShadowToast.showedToast("交稿成功"));
            String draft = Store.str(store().get("team_work_users", sign), "draft_img");
            // Splitting draft_img on commas must give a single entry, one for the one file picked.
            assertEquals(1, draft.split(",").length);
        } finally {
            System.clearProperty("app.pick.files");
        }
    }

    /** Taps the child view of the grid's first slot. */
    private static void tapSlot(RecyclerView grid, int id) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        AppRun.waitFor(() -> {
            if (grid.getHeight() == 0) {
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 1920);
            }
            // Only adapter position 0 is looked for, and the grid is laid out at screen size if it
            // has no height yet.
            return (holder[0] = grid.findViewHolderForAdapterPosition(0)) != null;
        });
        holder[0].itemView.findViewById(id).performClick();
    }

    /** The picker the screen started runs over it (the screen pauses), hands back its result and closes. */
    private static void pickOver(ActivityController<? extends Activity> screen, Intent pick) {
        // The order matters: the screen pauses, the picker is built from the intent that started
        // it and sets its result during setup, then the picker is torn down. The result is
        // delivered to the screen against that same intent, and only then does the screen resume.
        screen.pause();
        ActivityController<? extends Activity> picker = Robolectric.buildActivity(EasyPhotosActivity.class, pick).setup();
        int code = shadowOf(picker.get()).getResultCode();
        Intent data = shadowOf(picker.get()).getResultIntent();
        picker.pause().stop().destroy();
        shadowOf(screen.get()).receiveResult(pick, code, data);
        screen.resume();
    }

    @Test
    public void anEmptyVolunteerTextIsRefused() throws Exception {
        signIn("13812000003");
        String work = teamWork("2", "空志愿", "6");
        String sign = signUp(work, me("13812000003"));
        CoorSubmitActivity form = volunteerForm(work);
        AppRun.click(form, R.id.tv_submit);
        // The empty-text check shows its toast during the click itself, so the latest toast is
        // read at once, without waiting.
        assertEquals("您好，您还没有填写梦想公司志愿", ShadowToast.getTextOfLatestToast());
        AppRun.idleFor(300);
        // After a short idle, the member's remark must still be the empty string.
        assertEquals("", Store.str(store().get("team_work_users", sign), "remark"));
    }

    @Test
    public void onlyAMemberHandsIn() throws Exception {
        signIn("13812000004");
        String work = teamWork("2", "未报名", "6");
        CoorSubmitActivity form = volunteerForm(work);
        AppRun.type(form, R.id.edit_bz, "志愿");
        AppRun.click(form, R.id.tv_submit);
        // No sign-up row exists for this user, so submitting shows the toast, and no screen,
        // payment included, may be started.
        AppRun.waitFor(() -> ShadowToast.showedToast("请先报名该项目"));
        assertEquals(null, AppRun.nextStarted());
    }

    @Test
    public void successScreenLeadsToTheDetailAndThePayment() throws Exception {
        signIn("13812000005");
        String work = teamWork(me("13812000005"), "展架协同", "1");
        // Creates an order of kind "team_work" for 100 through PayRoutes, and keeps its pay_sn so
        // it can be compared with what the success screen passes on.
        String sn = Store.str(PayRoutes.newOrder(store(), me("13812000005"), "展架协同", "100", "team_work"), "pay_sn");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoorSuccessActivity.class)
                .putExtra("work_id", work).putExtra("pay_sn", sn);
        CoorSuccessActivity done = AppRun.open(intent);
        AppRun.click(done, R.id.funds_managed);
        Intent pay = followIntent();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The funds button is expected to start payment with paytype "4" and the very pay_sn given
        // to the success screen.
        assertEquals("4", pay.getStringExtra("paytype"));
        assertEquals(sn, pay.getStringExtra("pay_sn"));
        AppRun.click(done, R.id.view_details);
        CoorDetailActivity detail = AppRun.follow(CoorDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_coor_name);
        AppRun.waitFor(() -> "展架协同".equals(name.getText().toString()));
    }

    @Test
    public void theOwnerRemovesAMember() throws Exception {
        signIn("13812000006");
        String work = teamWork(me("13812000006"), "门头协同", "1");
        // Two members are signed up; the id of the first is kept as the one to remove.
        String gone = signUp(work, "2");
        signUp(work, "3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCoorUserActivity.class)
                .putExtra("work_id", work).putExtra("status", "0").putExtra("money", "100")
                .putExtra("ismy", true).putExtra("ppstatu", "");
        AllCoorUserActivity members = AppRun.open(intent);
        RecyclerView list = members.findViewById(R.id.user_coor_recy);
        tapRow(list, o -> gone.equals(((GetCoorPerResult.DataBean) o).getWork_users_id()), R.id.tv_ti_zou);
        ArticleJobsTest.confirm();
        // Removal is checked twice: the row must leave the Store, and the list must shrink from
        // two rows to one.
        AppRun.waitFor(() -> store().get("team_work_users", gone) == null);
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
    }

    @Test
    public void onlyTheOwnerRemovesMembers() throws Exception {
        signIn("13812000007");
        // The work belongs to uid "2", not to the signed-in user, so removal is refused and the
        // member row must still be there.
        String work = teamWork("2", "别人的协同", "1");
        String member = signUp(work, "3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCoorUserActivity.class)
                .putExtra("work_id", work).putExtra("status", "0").putExtra("money", "100")
                .putExtra("ismy", true).putExtra("ppstatu", "");
        AllCoorUserActivity members = AppRun.open(intent);
        RecyclerView list = members.findViewById(R.id.user_coor_recy);
        tapRow(list, o -> member.equals(((GetCoorPerResult.DataBean) o).getWork_users_id()), R.id.tv_ti_zou);
        ArticleJobsTest.confirm();
        AppRun.waitFor(() -> ShadowToast.showedToast("只能移除自己项目的成员"));
        assertEquals(member, Store.str(store().get("team_work_users", member), "id"));
    }

    @Test
    public void webDetailOpensTheWorksPage() throws Exception {
        signIn("13812000008");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoorContantActivity.class).putExtra("work_id", "17");
        CoorContantActivity page = AppRun.open(intent);
        assertEquals("项目介绍", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.showdiarys)).getLastLoadedUrl();
        // The text after "id=" in the loaded URL must be the work_id "17" that was passed in.
        assertEquals("17", url.substring(url.indexOf("id=") + 3));
    }

    /** Waits for the next screen the app starts and gives its intent. */
    private static Intent followIntent() {
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null);
        return next[0];
    }

    // ---- R7 project cloud ----

    private static String now() {
        // Timestamps are taken to the minute from the current clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String label(String name, String kind) {
        // Labels are stored with a name and a kind; these tests use "" for plain labels and "city"
        // for city labels.
        return Store.str(store().insert("labels", Store.rec("name", name, "kind", kind)), "id");
    }

    private static String project(String title, String label) {
        // The cover link is built from the app.server system property, and label_ids holds a
        // one-element list with the given label.
        return Store.str(store().insert("projects", Store.rec("title", title,
                "link_url", System.getProperty("app.server") + "files/seed/cover_1.png", "area_code", "310000",
                "area_name", "上海", "label_ids", Arrays.asList(label), "create_time", now())), "id");
    }

    private static void subscribe(String uid, String label) {
        store().insert("label_subscribes", Store.rec("uid", uid, "label_id", label, "create_time", now()));
    }

    private static void openSubscription(String uid) {
        // A paid (status "1") project_subscribe order with pay_sn "sub" + uid is what the tests
        // seed to give the user the project-cloud subscription.
        store().insert("orders", Store.rec("pay_sn", "sub" + uid, "uid", uid, "name", "项目云订阅", "amount", "199.00",
                "kind", "project_subscribe", "status", "1", "create_time", now()));
    }

    private static void assertPaysTheSubscription(Intent pay) {
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The subscription payment is expected to use paytype "12", for an unpaid
        // project_subscribe order.
        assertEquals("12", pay.getStringExtra("paytype"));
        Map<String, Object> order = PayRoutes.order(store(), pay.getStringExtra("pay_sn"));
        assertEquals("project_subscribe", Store.str(order, "kind"));
        assertEquals("0", Store.str(order, "status"));
    }

    @Test
    public void projectsOpenTheirPageAndTheSubscriptionGoesToPayment() throws Exception {
        MainProActivity main = signIn("13812000010");
        String project = project("软木地板展厅招标", label("软木", ""));
        InitiateFragment projects = show(main, new InitiateFragment());
        RecyclerView rows = projects.getView().findViewById(R.id.recy_coordin);
        // Tapping the project's row starts ProWebActivity, with the project id under "id" and its
        // title under "biaoti".
        tapRow(rows, o -> project.equals(((ProjectResult.DataBean.ListBean) o).getProject_id()), R.id.ll_bg);
        Intent web = followIntent();
        assertEquals(ProWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(project, web.getStringExtra("id"));
        assertEquals("软木地板展厅招标", web.getStringExtra("biaoti"));
        projects.getView().findViewById(R.id.attention_tvs).performClick();
        // Tapping attention_tvs while not subscribed shows the ll_noinit prompt, and its coor_sub
        // button then leads to payment.
        assertEquals(View.VISIBLE, projects.getView().findViewById(R.id.ll_noinit).getVisibility());
        projects.getView().findViewById(R.id.coor_sub).performClick();
        assertPaysTheSubscription(followIntent());
        // the list header's 推荐 tab takes the prompt away
        row(rows, 0).findViewById(R.id.dynamic_tv).performClick();
        assertEquals(View.GONE, projects.getView().findViewById(R.id.ll_noinit).getVisibility());
    }

    @Test
    public void projectPageShowsTheProject() throws Exception {
        signIn("13812000011");
        String project = project("一座旧厂房的改造设计征集", label("厂房", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProWebActivity.class)
                .putExtra("webUrl", System.getProperty("app.server") + "files/seed/cover_1.png")
                .putExtra("id", project).putExtra("biaoti", "一座旧厂房的改造设计征集");
        ProWebActivity page = AppRun.open(intent);
        // The 13-character title is shown as its first ten characters followed by "...".
        assertEquals("一座旧厂房的改造设计...", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(System.getProperty("app.server") + "files/seed/cover_1.png",
                shadowOf((WebView) page.findViewById(R.id.order_del_web)).getLastLoadedUrl());
        // share to WeChat (a stand-in here): the sheet closes
        AppRun.click(page, R.id.img_right_fore);
        // The share sheet is the popup window most recently recorded by the application shadow.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.share_wx).performClick();
        AppRun.waitFor(() -> !sheet.isShowing());
    }

    @Test
    public void projectHomeLeadsFromTodaysLabelToTheLabelPage() throws Exception {
        MainProActivity main = signIn("13812000012");
        String label = label("藤编", "");
        String project = project("藤编灯具采购", label);
        ProjectCloudFg home = show(main, new ProjectCloudFg());
        // the latest page lists it
        AppRun.waitFor(() -> {
            List<Fragment> pages = home.getChildFragmentManager().getFragments();
            // The child pages and their views are created asynchronously, so each poll checks that
            // the first page and its recy list exist before reading rows.
            RecyclerView latest = pages.isEmpty() || pages.get(0).getView() == null ? null
                    : pages.get(0).getView().findViewById(R.id.recy);
            return latest != null && latest.getAdapter() != null && ((BaseQuickAdapter<?, ?>) latest.getAdapter()).getData()
                    .stream().anyMatch(o -> project.equals(((ProjectResult.DataBean.ListBean) o).getProject_id()));
        });
        RecyclerView today = home.getView().findViewById(R.id.ry_today_label);
        // Rows of the today-labels list are TodayLabelsBean objects, matched on the label id.
        tapRow(today, o -> label.equals(((CoorGetIndexInfoData.DataBean.TodayLabelsBean) o).getLabel_id()), R.id.rl_today_lael_rl);
        CoorLabelActivity page = AppRun.follow(CoorLabelActivity.class);
        TextView name = page.findViewById(R.id.tv_topic);
        AppRun.waitFor(() -> "藤编".equals(name.getText().toString()));
    }

    private static CoorLabelActivity labelPage(String label) {
        return AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CoorLabelActivity.class).putExtra("topic_id", label));
    }

    private static <T extends Fragment> T page(CoorLabelActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type whose flagType argument is not "2"; if none
            // matches, it throws AssertionError.
            if (type.isInstance(f) && !"2".equals(f.getArguments().getString("flagType"))) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void labelPageListsItsProjectsAndPeopleAndSubscribesOnceOpen() throws Exception {
        signIn("13812000013");
        String me = me("13812000013");
        String label = label("水磨石", "");
        String collected = project("水磨石台面", label);
        // The collected project is back-dated and gets a collect from user 2, so the hot tab must
        // list it first even though it is older.
        store().get("projects", collected).put("create_time", "2025-01-01 10:00");
        store().insert("project_collects", Store.rec("project_id", collected, "kind", "1", "uid", "2"));
        String project = project("水磨石地面翻新", label);
        subscribe("2", label);
        // An open subscription is seeded, so tapping the top-bar button subscribes to the label
        // instead of offering payment.
        openSubscription(me);
        CoorLabelActivity page = labelPage(label);
        // The header reads "2发布" once both projects under the label are counted.
        AppRun.waitFor(() -> "2发布".equals(((TextView) page.findViewById(R.id.tv_dynamic)).getText().toString()));
        RecyclerView projects = page(page, PerCoorHotFragment.class).getView().findViewById(R.id.recy);
        // the hot tab: the collected project comes first, though older
        AppRun.waitFor(() -> projects.getAdapter() != null && ((BaseQuickAdapter<?, ?>) projects.getAdapter()).getData().size() == 2);
        assertEquals(collected, ((ProjectResult.DataBean.ListBean) ((BaseQuickAdapter<?, ?>) projects.getAdapter()).getData().get(0)).getProject_id());
        tapRow(projects, o -> project.equals(((ProjectResult.DataBean.ListBean) o).getProject_id()), R.id.iv_keep);
        // The iv_keep tap must add exactly one project_collects row for this project and the
        // signed-in user.
        AppRun.waitFor(() -> store().count("project_collects", c -> project.equals(Store.str(c, "project_id"))
                && me.equals(Store.str(c, "uid"))) == 1);
        ((com.yang.mytab.TabLayout) page.findViewById(R.id.airb_tab)).getTabAt(2).select();
        // The condition is already true; the call only gives the tab change a pass before the
        // people page is looked up.
        AppRun.waitFor(() -> true);
        RecyclerView people = page(page, GetLabelUserFg.class).getView().findViewById(R.id.recy);
        AppRun.waitFor(() -> people.getAdapter() != null && ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().stream()
                .anyMatch(o -> "2".equals(((GetLabelUserResult.DataBean) o).getUid())));
        // Tapping the card of user 2, who subscribes to the label, opens that user's profile, with
        // uid "2" on the intent.
        tapRow(people, o -> "2".equals(((GetLabelUserResult.DataBean) o).getUid()), R.id.ll);
        Intent profile = followIntent();
        assertEquals(OtherNewUserActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("uid"));
        AppRun.idleFor(300);
        AppRun.click(page, R.id.img_right_fore);
        AppRun.waitFor(() -> store().count("label_subscribes", x -> me.equals(Store.str(x, "uid"))
                && label.equals(Store.str(x, "label_id"))) == 1);
        android.widget.ImageView icon = page.findViewById(R.id.img_right_fore);
        // Once subscribed, the top-bar icon must have been created from R.drawable.coors_sub.
        AppRun.waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.coors_sub);
        // tapped again, it offers to cancel
        AppRun.click(page, R.id.img_right_fore);
        ArticleJobsTest.confirm();
        // Confirming the second tap's dialog must leave the user with no label_subscribes rows at
        // all.
        AppRun.waitFor(() -> store().count("label_subscribes", x -> me.equals(Store.str(x, "uid"))) == 0);
    }

    @Test
    public void withoutTheSubscriptionALabelIsNotSubscribedButPaidFor() throws Exception {
        signIn("13812000014");
        String me = me("13812000014");
        String label = label("夯土", "");
        CoorLabelActivity page = labelPage(label);
        AppRun.waitFor(() -> "夯土".equals(((TextView) page.findViewById(R.id.tv_topic)).getText().toString()));
        AppRun.idleFor(300);
        AppRun.click(page, R.id.img_right_fore);
        // With no subscription order, the top-bar tap shows a popup instead, and its coor_sub
        // button leads to payment without adding a subscription row.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.coor_sub).performClick();
        assertPaysTheSubscription(followIntent());
        assertEquals(0, store().count("label_subscribes", x -> me.equals(Store.str(x, "uid"))));
    }

    @Test
    public void anUnknownLabelSaysSo() throws Exception {
        signIn("13812000015");
        // "98765" is a label id no test inserts.
        labelPage("98765");
        AppRun.waitFor(() -> ShadowToast.showedToast("标签不存在"));
    }

    @Test
    public void myLabelsListsWhatISubscribeToAndCancelsOne() throws Exception {
        signIn("13812000016");
        String me = me("13812000016");
        String label = label("微水泥", "");
        subscribe(me, label);
        MySubProLabelActivity mine = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MySubProLabelActivity.class));
        RecyclerView list = mine.findViewById(R.id.my_sub_label_ry);
        // The row's iv_coor_sub button raises a confirmation dialog; once it is confirmed, the
        // user's subscription rows must be gone.
        tapRow(list, o -> label.equals(((MySubLabelResult.DataBean) o).getLabel_id()), R.id.iv_coor_sub);
        ArticleJobsTest.confirm();
        AppRun.waitFor(() -> store().count("label_subscribes", x -> me.equals(Store.str(x, "uid"))) == 0);
    }

    private static HumanityActivity category(String code, String name) {
        // The category screen is chosen by the "code" and "icon_name" extras passed through here.
        return AppRun.open(new Intent(RuntimeEnvironment.getApplication(), HumanityActivity.class)
                .putExtra("code", code).putExtra("icon_name", name));
    }

    @Test
    public void peopleByLabelOpensALabelPage() throws Exception {
        signIn("13812000017");
        String label = label("竹构", "");
        // User 3 subscribes to the new label, which puts that label in the people listing.
        subscribe("3", label);
        HumanityActivity people = category("14", "圈中人脉");
        RecyclerView found = people.findViewById(R.id.hum_ry);
        // the whole list first: its answer would overwrite a search sent before it arrives
        AppRun.waitFor(() -> found.getAdapter() != null && ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() > 0);
        EditText search = people.findViewById(R.id.et_input);
        search.setText("竹");
        // Sending IME_ACTION_SEARCH to the field runs the search for the text just set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends only when the list is non-empty and every row's name contains 竹.
        AppRun.waitFor(() -> found.getAdapter() != null && ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() > 0
                && ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().stream()
                        .allMatch(o -> ((GetLabelUserIndexResult.DataBean) o).getName().contains("竹")));
        tapRow(people.findViewById(R.id.hum_ry), o -> label.equals(((GetLabelUserIndexResult.DataBean) o).getLabel_id()), R.id.card);
        Intent next = followIntent();
        assertEquals(CoorLabelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(label, next.getStringExtra("topic_id"));
    }

    @Test
    public void activeCitiesListTheCityLabels() throws Exception {
        signIn("13812000018");
        String city = label("苏州", "city");
        // The project under the city label is seeded alongside it; the test expects that label
        // among the active cities.
        project("苏州园林茶室", city);
        HumanityActivity cities = category("12", "活跃城市");
        tapRow(cities.findViewById(R.id.hum_ry), o -> city.equals(((GetCityResult.DataBean) o).getLabel_id()), R.id.card);
        assertEquals(city, followIntent().getStringExtra("topic_id"));
    }

    @Test
    public void onlineProcessOpensTheDocument() throws Exception {
        signIn("13812000019");
        HumanityActivity steps = category("15", "在线流程");
        tapRow(steps.findViewById(R.id.hum_ry), o -> "项目发布流程".equals(((GetProCessResult.DataBean) o).getName()), R.id.ll_design_view);
        Intent next = followIntent();
        assertEquals(GetproCessInfoActivity.class.getName(), next.getComponent().getClassName());
        GetproCessInfoActivity doc = AppRun.open(next);
        WebView content = doc.findViewById(R.id.wv_content);
        // The document is loaded with loadDataWithBaseURL, and the wait ends once the loaded data
        // contains the expected sentence.
        AppRun.waitFor(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null
                && shadowOf(content).getLastLoadDataWithBaseURL().data.contains("支付项目资金后发布"));
    }

    @Test
    public void signedOutOneCannotSignUp() throws Exception {
        // Launched without signing in, so joining must show the sign-in toast and add no member
        // row.
        AppRun.launch();
        String work = teamWork("2", "未登录报名", "1");
        CoorDetailActivity detail = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CoorDetailActivity.class)
                .putExtra("work_id", work));
        TextView name = detail.findViewById(R.id.tv_coor_name);
        AppRun.waitFor(() -> "未登录报名".equals(name.getText().toString()));
        AppRun.click(detail, R.id.tv_coor_join);
        AppRun.waitFor(() -> ShadowToast.showedToast("请先登录"));
        assertEquals(0, store().count("team_work_users", u -> work.equals(Store.str(u, "work_id"))));
    }

    /** The list's row at the adapter position (headers and the empty view included), laid out. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        AppRun.waitFor(() -> {
            // The list is measured and laid out at 1080×1920 on every poll, whatever its current
            // size, until the position is bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0].itemView;
    }

    @Test
    public void subscribedWithoutLabelsTheSubscriptionTabLeadsToTheLabels() throws Exception {
        MainProActivity main = signIn("13812000020");
        openSubscription(me("13812000020"));
        project("园区导视招标", label("导视", ""));
        InitiateFragment projects = show(main, new InitiateFragment());
        TextView offer = projects.getView().findViewById(R.id.tv_nosub_title);
        // The offer text is filled in from the server answer; a non-empty text shows it has
        // arrived.
        AppRun.waitFor(() -> offer.getText().length() > 0);
        RecyclerView rows = projects.getView().findViewById(R.id.recy_coordin);
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0);
        Thread.sleep(1000); // the first tab asks twice (refresh and shown): both answers are in
        AppRun.waitFor(() -> true);
        // The attention_tv in the header row switches to the subscription tab; with no labels
        // subscribed, the data list becomes empty.
        row(rows, 0).findViewById(R.id.attention_tv).performClick();
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        // With the data empty, position 1 is the empty view; its first children are followed down
        // to the first TextView, which is the view tapped.
        View empty = row(rows, 1);
        while (!(empty instanceof TextView)) empty = ((ViewGroup) empty).getChildAt(0);
        empty.performClick();
        assertEquals(CoorLabelSearchActivity.class.getName(), followIntent().getComponent().getClassName());
    }
}
