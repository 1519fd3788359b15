/*
 * Robolectric tests that open filter, promotion, release, team-work and search screens from
 * hand-built intents, drive their views, and check what comes out. Depending on the screen, that
 * is events posted on the default EventBus, labels saved through SPUtils, intents the screen
 * starts, toasts, and records in the in-process store behind AppRun.server(). Filter tests go
 * through filter(), which registers the shared Caught subscriber; stopCatching removes it after
 * each test. The other tests read the store or AppRun.nextStarted() instead. The helpers rows,
 * tap, next, drain, settle and search are reused across tests, and some are static so other test
 * classes can call them.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AddCoorActivity;
import cn.elleRo.airport.activity.CoorDetailActivity;
import cn.elleRo.airport.activity.CoorLabelActivity;
import cn.elleRo.airport.activity.CoorLabelSearchActivity;
import cn.elleRo.airport.activity.DesignReleaseActivity;
import cn.elleRo.airport.activity.FilterActivity;
import cn.elleRo.airport.activity.FilterCoorActivity;
import cn.elleRo.airport.activity.FilterDesignActivity;
import cn.elleRo.airport.activity.FilterGroupActivity;
import cn.elleRo.airport.activity.FilterOneActivity;
import cn.elleRo.airport.activity.FilterTwoActivity;
import cn.elleRo.airport.activity.FilterVideoActivity;
import cn.elleRo.airport.activity.ProWebActivity;
import cn.elleRo.airport.activity.PromotionActivity;
import cn.elleRo.airport.activity.RichtextEdActivity;
import cn.elleRo.airport.activity.RichtextEdModifysActivity;
import cn.elleRo.airport.activity.WebDataActivity;
import cn.elleRo.airport.event.CoorEvent;
import cn.elleRo.airport.event.DesignEvent;
import cn.elleRo.airport.event.FilterEvent;
import cn.elleRo.airport.event.VideoEvent;
import cn.elleRo.airport.result.CoorDetailResult;
import cn.elleRo.airport.result.GetCoorLabelResult;
import cn.elleRo.my.result.MyDesignViewResult;
import cn.elleRo.search.activity.PerComSearchActivity;
import cn.elleRo.search.activity.ProCoorSearchActivity;
import cn.elleRo.search.result.NatureComBandResult;
import cn.elleRo.search.result.NatureNetWorkResult;
import cn.elleRo.server.Store;
import cn.elleRo.utils.RichEditor;

/** R9: the screens the article, team-work and project-cloud screens open, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class FilterScreensTest {

    /** Keeps what the filter screens post, as the old works tab and its pages receive it. */
    public static class Caught {
        /**
         * Every event the four handlers receive, in arrival order. last() scans it from the end,
         * and cancellingAFilterPostsNothing needs it to stay empty.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * EventBus picks a subscriber method by its parameter type, so there is one overload per
         * event class the filter screens post. Each overload only appends, leaving all checks to
         * the test.
         */
        @Subscribe
        public void on(FilterEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(DesignEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(CoorEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(VideoEvent e) {
            events.add(e);
        }

        /**
         * Walks backward so the newest match wins. For example, with [FilterEvent a, DesignEvent
         * b, FilterEvent c], last(FilterEvent.class) returns c. With no match it throws an
         * AssertionError naming the type, which fails the test instead of returning null.
         */
        @SuppressWarnings("unchecked")
        <T> T last(Class<T> type) {
            for (int i = events.size() - 1; i >= 0; i--) {
                if (type.isInstance(events.get(i))) return (T) events.get(i);
            }
            throw new AssertionError("no " + type.getSimpleName() + " posted");
        }
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets its own empty
     * subscriber. It is registered only by filter(), so tests that never open a filter screen
     * never subscribe.
     */
    private final Caught caught = new Caught();

    /**
     * EventBus.getDefault() is shared by the whole test process, so a subscriber left registered
     * would keep collecting events after its test ends. The isRegistered guard skips tests that
     * never called filter().
     */
    @After
    public void stopCatching() {
        if (EventBus.getDefault().isRegistered(caught)) EventBus.getDefault().unregister(caught);
    }

    /** Opens a filter screen from the intent the old works tab builds (its page position under "type"). */
    private <T extends Activity> T filter(Class<T> type, int page) {
        // Checked first because a test may open two filter screens, and greenrobot EventBus throws
        // when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(caught)) EventBus.getDefault().register(caught);
        // The page position is an int extra, unlike most extras in this class, which are strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", page);
        return AppRun.open(intent);
    }

    @SuppressWarnings("unchecked")
    static List<Object> rows(Activity screen, int list) {
        RecyclerView recy = screen.findViewById(list);
        return recy.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<Object, ?>) recy.getAdapter()).getData();
    }

    /** Taps a list row (or its child view id). */
    static void tap(Activity screen, int list, int position, int id) {
        // Delegates to WorksTabTest.tap; callers pass -1 when they mean the row itself rather than
        // a child view.
        WorksTabTest.tap((RecyclerView) screen.findViewById(list), position, id);
    }

    /** The label key the old works tab reads back for the signed-in user's layout. */
    static String labelKey(String key) {
        // Only a stored "type" of exactly "1" keeps the key unchanged. Any other value, including
        // the "" default when nothing is stored, appends "B", so "SP_AIR_RING" becomes
        // "SP_AIR_RINGB".
        return "1".equals(SPUtils.getInstance(RuntimeEnvironment.getApplication()).getValue("type", "")) ? key : key + "B";
    }

    static String label(String key) {
        // Yields "" when the key was never written, so a missing label shows up as an assertion
        // mismatch rather than a null.
        return SPUtils.getInstance(RuntimeEnvironment.getApplication()).getValue(key, "");
    }

    @Test
    public void worksFilterPostsTheChosenOrderAndCategory() throws Exception {
        AppRun.signIn("13813000000");
        FilterTwoActivity screen = filter(FilterTwoActivity.class, 0);
        // Waits for more than two category rows so that the row at index 2, tapped below, exists.
        AppRun.waitFor(() -> rows(screen, R.id.filter_cate_ry).size() > 2);
        tap(screen, R.id.filter_sort_ry, 1, -1);
        tap(screen, R.id.filter_cate_ry, 2, -1);
        // The event is read right after the click with no wait, so the screen has to post it while
        // handling the click.
        AppRun.click(screen, R.id.img_right_fore);
        FilterEvent event = caught.last(FilterEvent.class);
        assertEquals(FilterEvent.WORK, event.getMsg());
        assertEquals("2", event.getCate_id());
        assertEquals("4", event.getWork_select_type());
        assertEquals("家具", event.getName());
        // Besides the event, the chosen name must be saved under the preference key that labelKey
        // picks for the signed-in layout.
        assertEquals("家具", label(labelKey("SP_AIR_RING")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void articleAndProjectFiltersPostTheirCategory() throws Exception {
        AppRun.signIn("13813000001");
        // The article and project filters get page positions 3 and 4. Each wait covers the row
        // index tapped next.
        FilterDesignActivity design = filter(FilterDesignActivity.class, 3);
        AppRun.waitFor(() -> rows(design, R.id.filter_cate_ry).size() > 3);
        tap(design, R.id.filter_cate_ry, 3, -1);
        AppRun.click(design, R.id.img_right_fore);
        DesignEvent article = caught.last(DesignEvent.class);
        assertEquals("3", article.getCate_id());
        assertEquals("照明", article.getName());

        // A second filter screen in the same test; filter() sees caught is already registered and
        // skips registering it again.
        FilterCoorActivity project = filter(FilterCoorActivity.class, 4);
        AppRun.waitFor(() -> rows(project, R.id.filter_cate_ry).size() > 1);
        tap(project, R.id.filter_cate_ry, 1, -1);
        AppRun.click(project, R.id.img_right_fore);
        CoorEvent coor = caught.last(CoorEvent.class);
        assertEquals("1", coor.getCate_id());
        assertEquals("室内设计", coor.getName());
        assertEquals("室内设计", label(labelKey("SP_AIR_COOR")));
    }

    @Test
    public void orderFiltersPostTheChosenOrder() throws Exception {
        AppRun.signIn("13813000002");
        // No wait before tapping: the sort rows must already be there when the screen opens,
        // unlike the category rows other tests wait for.
        FilterGroupActivity group = filter(FilterGroupActivity.class, 1);
        tap(group, R.id.filter_sort_ry, 2, -1);
        AppRun.click(group, R.id.img_right_fore);
        FilterEvent event = caught.last(FilterEvent.class);
        assertEquals(FilterEvent.GROUP, event.getMsg());
        // Sort row 2 on this screen maps to select_type "6" and the name "最热".
        assertEquals("6", event.getSelect_type());
        assertEquals("最热", event.getName());

        FilterVideoActivity video = filter(FilterVideoActivity.class, 2);
        tap(video, R.id.filter_sort_ry, 1, -1);
        AppRun.click(video, R.id.img_right_fore);
        // On the video screen, sort row 1 gives the name "最新", and the same name is saved under
        // the video label key.
        assertEquals("最新", caught.last(VideoEvent.class).getName());
        assertEquals("最新", label(labelKey("SP_AIR_VIDEO")));
    }

    @Test
    public void jobAndTalentFiltersPostTheirKind() throws Exception {
        AppRun.signIn("13813000003");
        // Both the job and talent screens are opened with page position 5. Each wait is sized to
        // the row tapped next (1 and 4).
        FilterActivity job = filter(FilterActivity.class, 5);
        AppRun.waitFor(() -> rows(job, R.id.filter_cate_ry).size() > 1);
        tap(job, R.id.filter_cate_ry, 1, -1);
        AppRun.click(job, R.id.img_right_fore);
        FilterEvent event = caught.last(FilterEvent.class);
        assertEquals(FilterEvent.JOB, event.getMsg());
        assertEquals("1", event.getCate_id());

        FilterOneActivity talent = filter(FilterOneActivity.class, 5);
        AppRun.waitFor(() -> rows(talent, R.id.filter_cate_ry).size() > 4);
        tap(talent, R.id.filter_cate_ry, 4, -1);
        AppRun.click(talent, R.id.img_right_fore);
        assertEquals(FilterEvent.GHOST, caught.last(FilterEvent.class).getMsg());
        // Read with the fixed "B" suffix rather than through labelKey, so this expects the talent
        // label under "SP_AIR_GHOSTB" whatever "type" holds.
        assertEquals("软装", label("SP_AIR_GHOSTB"));
    }

    @Test
    public void confirmingWithoutAChoiceClearsTheFilter() throws Exception {
        AppRun.signIn("13813000004");
        FilterTwoActivity screen = filter(FilterTwoActivity.class, 0);
        AppRun.waitFor(() -> rows(screen, R.id.filter_cate_ry).size() > 1);
        // Confirms without tapping any row. The event must then carry "0" for both the category
        // and the order, and the name "全部".
        AppRun.click(screen, R.id.img_right_fore);
        FilterEvent event = caught.last(FilterEvent.class);
        assertEquals("0", event.getCate_id());
        assertEquals("0", event.getWork_select_type());
        assertEquals("全部", event.getName());
    }

    @Test
    public void cancellingAFilterPostsNothing() throws Exception {
        AppRun.signIn("13813000005");
        FilterDesignActivity screen = filter(FilterDesignActivity.class, 3);
        AppRun.waitFor(() -> rows(screen, R.id.filter_cate_ry).size() > 1);
        tap(screen, R.id.filter_cate_ry, 1, -1);
        // A row is tapped first, so cancelling has to drop a real choice. The empty list covers
        // all four event types, since Caught keeps them all together.
        AppRun.click(screen, R.id.img_cancel);
        assertTrue(screen.isFinishing());
        assertTrue(caught.events.isEmpty());
    }

    static Map<String, Object> user(String phone) {
        // Phones are stored with a "+86" prefix, so the bare number is prefixed before comparing.
        // Tests change the returned map's "integral" and later read the balance back from the same
        // map.
        return AppRun.server().store().first("users", u -> ("+86" + phone).equals(Store.str(u, "phone")));
    }

    /** Opens the promotion screen as the old works feed's "推广" entry does for a work (type 3) or an article (5). */
    static PromotionActivity promotion(String id, String type) {
        // The "pro_type" extra is always "3"; only "proid" and "type" vary with the caller.
        // Waiting for the points text to be non-empty means callers get the screen with its
        // balance loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionActivity.class)
                .putExtra("pro_type", "3").putExtra("proid", id).putExtra("type", type);
        PromotionActivity screen = AppRun.open(intent);
        TextView points = screen.findViewById(R.id.tv_pro_integral);
        // An empty points text means the balance has not been shown yet.
        AppRun.waitFor(() -> points.getText().length() > 0);
        return screen;
    }

    static int spreads(String type, String id) {
        // A spread counts only when both its type and its spread_id match, so a work and an
        // article sharing an id are kept apart.
        return AppRun.server().store().count("spreads", s -> type.equals(Store.str(s, "type")) && id.equals(Store.str(s, "spread_id")));
    }

    @Test
    public void promotingAWorkSpendsThePoints() throws Exception {
        AppRun.signIn("13813000010");
        Map<String, Object> me = user("13813000010");
        // Seeds a balance of 100. Spending 30 below must leave 100 - 30 = 70.
        me.put("integral", 100L);
        String work = Store.str(AppRun.server().store().insert("works", Store.rec("uid", Store.str(me, "id"),
                "title", "推广的作品", "type", "1", "create_time", "2025-06-01 10:00")), "id");
        PromotionActivity screen = promotion(work, "3");
        assertEquals("我的时机点：100", ((TextView) screen.findViewById(R.id.tv_pro_integral)).getText().toString());
        AppRun.type(screen, R.id.et_pro_num, "30");
        AppRun.click(screen, R.id.tv_pro_submit);
        AppRun.waitFor(() -> spreads("3", work) == 1);
        assertEquals(70, Store.num(me, "integral"));
        // Closing comes after the server answers, so it is waited for instead of asserted at once.
        AppRun.waitFor(screen::isFinishing);
    }

    @Test
    public void aimedPromotionSendsTheChosenAudience() throws Exception {
        AppRun.signIn("13813000011");
        user("13813000011").put("integral", 50L);
        String article = ArticleJobsTest.article("1", "推广的文章");
        PromotionActivity screen = promotion(article, "5");
        ((RadioButton) screen.findViewById(R.id.rb_pro_aim)).setChecked(true);
        AppRun.waitFor(() -> rows(screen, R.id.pro_cate_ry).size() > 2);
        // Rows 0 and 2 are tapped in that order, and the stored spread must list them as "1,3":
        // the two ids joined by a comma.
        tap(screen, R.id.pro_cate_ry, 0, -1);
        tap(screen, R.id.pro_cate_ry, 2, -1);
        ((RadioButton) screen.findViewById(R.id.rb_sex_woman)).setChecked(true);
        AppRun.type(screen, R.id.et_pro_num, "10");
        AppRun.click(screen, R.id.tv_pro_submit);
        AppRun.waitFor(() -> spreads("5", article) == 1);
        Map<String, Object> spread = AppRun.server().store().first("spreads", s -> article.equals(Store.str(s, "spread_id")));
        assertEquals("1,3", Store.str(spread, "cate_ids"));
        assertEquals("2", Store.str(spread, "sex"));
        assertEquals("5", Store.str(spread, "type"));
    }

    @Test
    public void promotionWithoutPointsOrEnoughPointsIsRefused() throws Exception {
        AppRun.signIn("13813000012");
        Map<String, Object> me = user("13813000012");
        // A balance of 20: the empty amount is refused first, then 50, which is more than 20.
        me.put("integral", 20L);
        String work = Store.str(AppRun.server().store().insert("works", Store.rec("uid", Store.str(me, "id"),
                "title", "点数不够", "type", "1", "create_time", "2025-06-01 10:00")), "id");
        PromotionActivity screen = promotion(work, "3");
        // The first refusal is read straight after the click, while the second, "时机点不足", is waited
        // for. Neither may create a spread or change the balance, and the screen stays open.
        AppRun.click(screen, R.id.tv_pro_submit);
        assertEquals("请输入投放的时机点", ShadowToast.getTextOfLatestToast());
        AppRun.type(screen, R.id.et_pro_num, "50");
        AppRun.click(screen, R.id.tv_pro_submit);
        AppRun.waitFor(() -> ShadowToast.showedToast("时机点不足"));
        assertEquals(0, spreads("3", work));
        assertEquals(20, Store.num(me, "integral"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void editorPreviewShowsTheWrittenPage() throws Exception {
        AppRun.signIn("13813000013");
        // Opens the editor with odtype "1", an empty cover and category "1", the same extras an
        // article release hands on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichtextEdActivity.class)
                .putExtra("odtype", "1").putExtra("title", "预览一下").putExtra("bgimg", "").putExtra("cate_id", "1");
        RichtextEdActivity editor = AppRun.open(intent);
        ((RichEditor) editor.findViewById(R.id.re_main_editor)).setHtml("<p>先看看效果</p>");
        AppRun.click(editor, R.id.tv_main_preview);
        WebDataActivity preview = AppRun.follow(WebDataActivity.class);
        WebView page = preview.findViewById(R.id.showdiarys);
        // The preview page must load exactly the HTML put into the editor, read from the WebView's
        // last loadDataWithBaseURL call.
        assertEquals("<p>先看看效果</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    /** Picks one picture through the album stand-in and hands it back to the screen. */
    static void pickPicture(Activity screen, int button) throws Exception {
        // Writes an 8x8 ARGB PNG to a temporary file so a real image file exists to pick.
        File photo = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the click, so the path is in place when the screen started for the pick runs.
        System.setProperty("app.pick.files", photo.getPath());
        AppRun.click(screen, button);
        // The screen started for the pick is whatever class the button's intent names. It is built
        // and set up through Robolectric, and its result code and intent are fed back with
        // receiveResult, which reaches the form's onActivityResult. If the click starts nothing
        // for a result, pick is null and this step throws.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Activity album = Robolectric.buildActivity(Class.forName(pick.intent.getComponent().getClassName())
                .asSubclass(Activity.class), pick.intent).setup().get();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /** Taps "下一步" until the screen starts one of the given class (an upload may still be on its way). */
    static Intent next(Activity screen, Class<?> type) {
        // A one-element array because the lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> {
            // Clicks again on every round, since a click made before the upload finishes may start
            // nothing.
            screen.findViewById(R.id.img_right_fore).performClick();
            // Drains every started intent so others do not stay queued, and keeps the last one of
            // the wanted class. getComponent() is read from each, so every started intent must
            // name its class.
            for (Intent i = AppRun.nextStarted(); i != null; i = AppRun.nextStarted()) {
                if (type.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Forgets the screens started so far (the main screen's own prompts). */
    static void drain() {
        // The empty body is intended: the loop only consumes queued intents.
        while (AppRun.nextStarted() != null) {
        }
    }

    @Test
    public void articleReleaseUploadsTheCoverAndHandsOnToTheEditor() throws Exception {
        AppRun.signIn("13813000014");
        DesignReleaseActivity form = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), DesignReleaseActivity.class));
        // Category row 1 must hand on cate_id "2" to the editor.
        AppRun.waitFor(() -> rows(form, R.id.design_cate_ry).size() > 1);
        tap(form, R.id.design_cate_ry, 1, -1);
        AppRun.type(form, R.id.et_design_title, "木作的细节");
        pickPicture(form, R.id.iv_design_cover);
        Intent editor = next(form, RichtextEdActivity.class);
        assertEquals("1", editor.getStringExtra("odtype"));
        assertEquals("木作的细节", editor.getStringExtra("title"));
        assertEquals("2", editor.getStringExtra("cate_id"));
        // The cover must reach the editor as an address under the test server's base, not as the
        // local temp file path.
        assertTrue(editor.getStringExtra("bgimg").startsWith(System.getProperty("app.server")));
    }

    @Test
    public void articleReleaseNeedsATitleAndACover() throws Exception {
        AppRun.signIn("13813000015");
        DesignReleaseActivity form = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), DesignReleaseActivity.class));
        // Cleared first so the final assertNull sees only what the clicks below start.
        drain();
        AppRun.click(form, R.id.img_right_fore);
        // The title is checked before the cover: with both missing, only the title message shows.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        AppRun.type(form, R.id.et_design_title, "没有封面");
        AppRun.click(form, R.id.img_right_fore);
        assertEquals("请添加封面图", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void aDraftArticleReopensInTheEditingEditor() throws Exception {
        AppRun.signIn("13813000016");
        // A draft with status "-1" is passed as the serializable "item" extra together with status
        // "draft". The form must fill in its title and hand the same point id on to the modifying
        // editor.
        MyDesignViewResult.DataBean draft = new MyDesignViewResult.DataBean();
        draft.setPoint_id("77");
        draft.setTitle("草稿的标题");
        // The cover already points under the server, so this test picks no picture.
        draft.setCover_img_url(System.getProperty("app.server") + "files/seed/avatar_1.png");
        draft.setStatus("-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignReleaseActivity.class)
                .putExtra("item", draft).putExtra("status", "draft");
        DesignReleaseActivity form = AppRun.open(intent);
        assertEquals("草稿的标题", ((EditText) form.findViewById(R.id.et_design_title)).getText().toString());
        Intent editor = next(form, RichtextEdModifysActivity.class);
        assertEquals("77", ((MyDesignViewResult.DataBean) editor.getSerializableExtra("item")).getPoint_id());
    }

    /**
     * Fills the six text fields the form checks. The email is filled last, and the validation test
     * clears it again afterward.
     */
    static void fillTeamWork(AddCoorActivity form, String name) {
        AppRun.type(form, R.id.et_coor_name, name);
        AppRun.type(form, R.id.et_pep_num, "3");
        AppRun.type(form, R.id.et_sing_time, "7");
        AppRun.type(form, R.id.et_pro_time, "30");
        AppRun.type(form, R.id.et_budget_money, "0");
        AppRun.type(form, R.id.et_email, "plan@example.org");
    }

    /**
     * Counts items through getItemCount, so unlike rows() it does not depend on the adapter's
     * type. It returns 0 before any adapter is set.
     */
    static int tagCount(AddCoorActivity form) {
        RecyclerView tags = form.findViewById(R.id.coor_tag_ry);
        return tags.getAdapter() == null ? 0 : tags.getAdapter().getItemCount();
    }

    @Test
    public void teamWorkFormIsPublishedThroughTheEditor() throws Exception {
        AppRun.signIn("13813000020");
        String me = Store.str(user("13813000020"), "id");
        // the old works tab's release popup: "项目"
        AddCoorActivity form = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), AddCoorActivity.class).putExtra("modify", 0));
        AppRun.waitFor(() -> tagCount(form) > 2);
        fillTeamWork(form, "展台搭建");
        // Taps the all_tags child of row 1; the saved team work must end up with tags_id "2".
        tap(form, R.id.coor_tag_ry, 1, R.id.all_tags);
        Intent next = next(form, RichtextEdActivity.class);
        // A team work reaches the editor with odtype "3", where the article release used "1".
        assertEquals("3", next.getStringExtra("odtype"));
        RichtextEdActivity editor = AppRun.open(next);
        ((RichEditor) editor.findViewById(R.id.re_main_editor)).setHtml("<p>需要木工和灯光</p>");
        AppRun.click(editor, R.id.img_right_fore);
        // Saving goes through the editor's confirm button, then ArticleJobsTest.confirm(). The
        // record is waited for because the upload runs after the click.
        ArticleJobsTest.confirm();
        Store store = AppRun.server().store();
        AppRun.waitFor(() -> store.first("team_works", w -> me.equals(Store.str(w, "uid"))) != null);
        Map<String, Object> work = store.first("team_works", w -> me.equals(Store.str(w, "uid")));
        assertEquals("展台搭建", Store.str(work, "name"));
        assertEquals("3", Store.str(work, "num"));
        assertEquals("plan@example.org", Store.str(work, "email"));
        assertEquals("2", Store.str(work, "tags_id"));
        store.delete("team_works", w -> me.equals(Store.str(w, "uid"))); // out of other users' label feeds
    }

    @Test
    public void ownerEditsATeamWorkFromItsDetail() throws Exception {
        AppRun.signIn("13813000021");
        String me = Store.str(user("13813000021"), "id");
        // Seeds a team work owned by the signed-in user, with tag "3", so the detail screen's
        // modify action has something to edit.
        String work = Store.str(AppRun.server().store().insert("team_works", Store.rec("uid", me, "name", "旧展厅",
                "num", "4", "signup_end_time", "5", "end_time", "20", "budget_amount", "0", "email", "old@example.org",
                "tags_id", "3", "content", "<p>旧</p>", "status", "0", "create_time", "2025-06-01 10:00")), "id");
        CoorDetailActivity detail = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CoorDetailActivity.class)
                .putExtra("work_id", work));
        // Drained so that the loop below returns only what the modify click starts.
        drain();
        Intent[] edit = new Intent[1];
        // Clicks modify until some screen starts, since the detail may still be loading. The
        // started intent's class is not checked here.
        AppRun.waitFor(() -> {
            detail.findViewById(R.id.tv_coor_modify).performClick();
            return (edit[0] = AppRun.nextStarted()) != null;
        });
        AddCoorActivity form = AppRun.open(edit[0]);
        assertEquals("旧展厅", ((EditText) form.findViewById(R.id.et_coor_name)).getText().toString());
        assertEquals("old@example.org", ((EditText) form.findViewById(R.id.et_email)).getText().toString());
        AppRun.waitFor(() -> tagCount(form) > 2);
        AppRun.type(form, R.id.et_coor_name, "新展厅");
        // The renamed project goes on to the modifying editor. The tag stays "3" from the stored
        // record, and the item carries the same work id.
        Intent next = next(form, RichtextEdModifysActivity.class);
        assertEquals("新展厅", next.getStringExtra("coor_name"));
        assertEquals("3", next.getStringExtra("tags_id"));
        assertEquals(work, ((CoorDetailResult.DataBean) next.getSerializableExtra("item")).getWork_id());
        AppRun.server().store().delete("team_works", w -> work.equals(Store.str(w, "id"))); // out of other users' label feeds
    }

    @Test
    public void teamWorkFormNeedsEveryFieldAndATag() throws Exception {
        AppRun.signIn("13813000022");
        AddCoorActivity form = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), AddCoorActivity.class).putExtra("modify", 0));
        AppRun.waitFor(() -> tagCount(form) > 2);
        drain();
        // The checks run in order: name, then email, then tag. Each message is asserted right
        // after the click that triggers it.
        AppRun.click(form, R.id.img_right_fore);
        assertEquals("请填写项目名称", ShadowToast.getTextOfLatestToast());
        fillTeamWork(form, "没有标签");
        // Clears only the email so that its check is the first to fail.
        AppRun.type(form, R.id.et_email, "");
        AppRun.click(form, R.id.img_right_fore);
        assertEquals("请填写接收方案的邮箱", ShadowToast.getTextOfLatestToast());
        AppRun.type(form, R.id.et_email, "plan@example.org");
        AppRun.click(form, R.id.img_right_fore);
        // All fields are filled but no tag row was tapped, so the tag check is the last to fail.
        // No screen may have started.
        assertEquals("请选择项目标签", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());
    }

    /** Lets the screen's first answer (all projects) arrive, so it cannot overwrite a search's. */
    static void settle() {
        // Waits a fixed 1000 ms of wall-clock time; the condition ignores the screen's state.
        long end = System.currentTimeMillis() + 1000;
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
    }

    static void search(Activity screen, int box, String word) {
        EditText edit = screen.findViewById(box);
        edit.setText(word);
        // TextView.onEditorAction runs the field's OnEditorActionListener with the search action,
        // the same path the keyboard's search key takes.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitFor(() -> true);
    }

    @Test
    public void labelSearchFindsALabelAndOpensItsPage() throws Exception {
        AppRun.signIn("13813000023");
        // the project cloud's "标签找项目" icon
        CoorLabelSearchActivity screen = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CoorLabelSearchActivity.class));
        // At least five labels must be listed first, so that narrowing to one row below really
        // comes from the search.
        AppRun.waitFor(() -> rows(screen, R.id.label_search_ry).size() >= 5);
        search(screen, R.id.search_tvs, "照");
        AppRun.waitFor(() -> rows(screen, R.id.label_search_ry).size() == 1);
        assertEquals("照明", ((GetCoorLabelResult.DataBean) rows(screen, R.id.label_search_ry).get(0)).getLabel_name());
        // Drained so that nextStarted after the tap returns the label page.
        drain();
        tap(screen, R.id.label_search_ry, 0, -1);
        Intent page = AppRun.nextStarted();
        assertEquals(CoorLabelActivity.class.getName(), page.getComponent().getClassName());
        // The only match for "照" is "照明", whose page must open with topic_id "3".
        assertEquals("3", page.getStringExtra("topic_id"));
    }

    @Test
    public void labelSearchWithoutAMatchShowsNothing() throws Exception {
        AppRun.signIn("13813000024");
        CoorLabelSearchActivity screen = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CoorLabelSearchActivity.class));
        AppRun.waitFor(() -> rows(screen, R.id.label_search_ry).size() >= 5);
        search(screen, R.id.search_tvs, "没有这个标签");
        AppRun.waitFor(() -> rows(screen, R.id.label_search_ry).isEmpty());
        AppRun.waitFor(() -> ShadowToast.showedToast("没有找到相关标签"));
    }

    @Test
    public void projectSearchFindsProjectsCollectsAndOpensThem() throws Exception {
        AppRun.signIn("13813000025");
        String me = Store.str(user("13813000025"), "id");
        Store store = AppRun.server().store();
        // A project and a team work both contain the searched words, so the search must list
        // exactly these two rows.
        String project = Store.str(store.insert("projects", Store.rec("title", "滨江书院设计招标", "link_url",
                "https://example.org/p/1", "area_code", "310000", "area_name", "上海", "label_ids", "",
                "create_time", "2025-06-01 10:00")), "id");
        String work = Store.str(store.insert("team_works", Store.rec("uid", "1", "name", "滨江书院灯光", "num", "2",
                "budget_amount", "0", "tags_id", "", "status", "0", "create_time", "2025-06-02 10:00")), "id");
        // the project cloud's search bar
        ProCoorSearchActivity screen = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ProCoorSearchActivity.class).putExtra("sw", ""));
        settle();
        search(screen, R.id.search_tvs, "滨江书院");
        AppRun.waitFor(() -> rows(screen, R.id.pro_search_ry).size() == 2);
        drain();
        // Row 0 is the team work, which opens its detail by work id. Row 1 is the project, which
        // opens its link in ProWebActivity.
        tap(screen, R.id.pro_search_ry, 0, R.id.ll_bg);
        Intent open = AppRun.nextStarted();
        assertEquals(CoorDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(work, open.getStringExtra("work_id"));
        tap(screen, R.id.pro_search_ry, 1, R.id.ll_bg);
        open = AppRun.nextStarted();
        assertEquals(ProWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://example.org/p/1", open.getStringExtra("webUrl"));
        // Tapping row 1's iv_keep must store one collect record for this user and this project.
        tap(screen, R.id.pro_search_ry, 1, R.id.iv_keep);
        AppRun.waitFor(() -> store.count("project_collects", c -> project.equals(Store.str(c, "project_id"))
                && me.equals(Store.str(c, "uid"))) == 1);
    }

    @Test
    public void projectSearchWithoutAMatchShowsNothing() throws Exception {
        AppRun.signIn("13813000026");
        ProCoorSearchActivity screen = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ProCoorSearchActivity.class).putExtra("sw", ""));
        settle();
        search(screen, R.id.search_tvs, "没有这个项目");
        AppRun.waitFor(() -> ShadowToast.showedToast("没有找到相关项目"));
        assertTrue(rows(screen, R.id.pro_search_ry).isEmpty());
    }

    static PerComSearchActivity perCom(String type) {
        // the identity page's "人脉" (11) and "品牌" (12) entries
        return AppRun.open(new Intent(RuntimeEnvironment.getApplication(), PerComSearchActivity.class).putExtra("search_type", type));
    }

    @Test
    public void peopleAndBrandsAreFoundGroupedByLabel() throws Exception {
        AppRun.signIn("13813000027");
        Store store = AppRun.server().store();
        // A person (user_type "1", label 5) and a brand (user_type "2", label 2) share the
        // nickname prefix "檀木". Rows are grouped by label, so each search must show one group:
        // "建筑" for people and "家具" for brands.
        String person = Store.str(store.insert("users", Store.rec("user_type", "1", "nickname", "檀木匠人",
                "create_time", "2025-06-01 10:00")), "id");
        store.insert("user_labels", Store.rec("uid", person, "label_id", "5"));
        String brand = Store.str(store.insert("users", Store.rec("user_type", "2", "nickname", "檀木家居",
                "create_time", "2025-06-01 10:00")), "id");
        store.insert("user_labels", Store.rec("uid", brand, "label_id", "2"));
        PerComSearchActivity people = perCom("11");
        settle();
        search(people, R.id.et_input, "檀木");
        AppRun.waitFor(() -> rows(people, R.id.rv_per_com).size() == 1);
        assertEquals("建筑", ((NatureNetWorkResult.DataBeanX.DataBean) rows(people, R.id.rv_per_com).get(0)).getName());
        PerComSearchActivity brands = perCom("12");
        settle();
        search(brands, R.id.et_input, "檀木");
        AppRun.waitFor(() -> rows(brands, R.id.rv_per_com).size() == 1);
        assertEquals("家具", ((NatureComBandResult.DataBeanX.DataBean) rows(brands, R.id.rv_per_com).get(0)).getName());
    }

    @Test
    public void peopleSearchWithoutAMatchEmptiesTheList() throws Exception {
        AppRun.signIn("13813000028");
        PerComSearchActivity people = perCom("11");
        // Waits for the list to fill first, so the empty list afterward comes from the search and
        // not from a list that never loaded.
        AppRun.waitFor(() -> !rows(people, R.id.rv_per_com).isEmpty());
        search(people, R.id.et_input, "没有这个人");
        AppRun.waitFor(() -> rows(people, R.id.rv_per_com).isEmpty());
    }
}
