/*
 * Robolectric tests of the old works tab, the articles feed, a group's articles and the rich-text
 * editors for articles and team works. Fragments are added straight into the main activity's
 * fragment container, and editors are opened from intents carrying their form extras. Data is
 * seeded into the server's Store, and results are checked there or through started intents, toasts
 * and dialogs. Helpers force a RecyclerView to a fixed size so the wanted row gets a view holder,
 * and press dialog buttons found by id.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorSuccessActivity;
import cn.elleRo.airport.activity.FilterDesignActivity;
import cn.elleRo.airport.activity.FilterTwoActivity;
import cn.elleRo.airport.activity.RichtextEdActivity;
import cn.elleRo.airport.activity.RichtextEdModifysActivity;
import cn.elleRo.airport.activity.WorksRelaseActivity;
import cn.elleRo.airport.fragment.DesignViewFragment;
import cn.elleRo.airport.fragment.NewsGpFg;
import cn.elleRo.airport.fragment.RevisionAirportFragment;
import cn.elleRo.airport.result.CoorDetailResult;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.my.activity.EditprofileActivity;
import cn.elleRo.my.result.MyDesignViewResult;
import cn.elleRo.search.activity.DesignViewSearchActivity;
import cn.elleRo.server.Store;
import cn.elleRo.utils.RichEditor;

/**
 * R1 old works tab, R3 articles feed and a group's articles, R5 writing and editing an article or
 * team work. Nothing opens these screens: the fragments are shown on the main screen as a pager
 * would show them, the editors are started from their intents.
 */
@RunWith(RobolectricTestRunner.class)
public class OldWorksTabTest {

    /**
     * Every test seeds and checks through this store, the one the running server reads and writes.
     */
    private static Store store() {
        return AppRun.server().store();
    }

    private static String me(String phone) {
        // Stored phone numbers carry the "+86" prefix, so the bare number passed to signIn is
        // prefixed before matching.
        return Store.str(store().first("users", u -> ("+86" + phone).equals(Store.str(u, "phone"))), "id");
    }

    private static String article(String uid, String title, String... groups) {
        // Seeds a published article (status "1") whose content is the title wrapped in a
        // paragraph, listed in the given groups; with no groups the list is empty.
        Map<String, Object> p = store().insert("points", Store.rec("uid", uid, "title", title,
                "content", "<p>" + title + "</p>", "status", "1", "create_time", "2025-06-01 10:00",
                "group_ids", Arrays.asList(groups)));
        return Store.str(p, "id");
    }

    private static <T extends Fragment> T show(MainProActivity main, T fragment) {
        // commitNow attaches the fragment synchronously, so its view exists when this returns; the
        // waitFor pass then lets its first requests settle.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        AppRun.waitFor(() -> true);
        return fragment;
    }

    /** The titles of the articles a feed list holds (header rows left out). */
    private static List<String> titles(RecyclerView list) {
        // Before an adapter is set this returns an empty list, so polling conditions just stay
        // false instead of failing.
        if (list.getAdapter() == null) return java.util.Collections.emptyList();
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().map(o -> {
            try {
                // Reflection is used because each adapter holds a different item type; an item
                // without a public getTitle throws IllegalStateException and fails the test.
                return (String) o.getClass().getMethod("getTitle").invoke(o);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).collect(Collectors.toList());
    }

    /**
     * The view of a list row (adapter position, header included), laid out. A short list shows
     * the header alone, as at the top of the screen (a tall one reaches its end and loads more).
     */
    private static View row(RecyclerView recy, int position) {
        // Position 0 is laid out 200 px tall so only the header shows; any other position gets
        // 4000 px, so for example row 3 fits on screen.
        int height = position == 0 ? 200 : 4000;
        // Scroll, measure and layout are repeated until the holder exists, since rows may arrive
        // after the first pass.
        AppRun.waitFor(() -> {
            recy.scrollToPosition(position);
            recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            recy.layout(0, 0, 1080, height);
            return recy.findViewHolderForAdapterPosition(position) != null;
        });
        return recy.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a child view of a list row. */
    private static void tap(RecyclerView recy, int position, int id) {
        row(recy, position).findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    /** Presses the confirm button of the dialog the screen shows. */
    private static void confirm(int id) {
        // Clicks the button in every shown dialog that has it and is still showing, not just the
        // latest; dismissed ones are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View ok = d.findViewById(id);
            if (d.isShowing() && ok != null) ok.performClick();
        }
        AppRun.waitFor(() -> true);
    }

    // ---- R1 old works tab ----

    /** Taps the publish button; a tap before the tab's data has arrived fails, and is tried again. */
    private static PopupWindow publishPopup(RevisionAirportFragment tab) {
        View issue = tab.getView().findViewById(R.id.airc_img_issue);
        AppRun.waitFor(() -> {
            try {
                // Before the tab's data arrives this click throws NullPointerException.
                issue.performClick();
                return true;
            } catch (NullPointerException notLoadedYet) {
                // The popup a failed click may have opened is dismissed, so the next try starts
                // from a closed state.
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
                return false;
            }
        });
        // After a successful click the latest popup is the one that click opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void oldWorksTabPagesWorksArticlesAndProjects() throws Exception {
        MainProActivity main = AppRun.signIn("13811000000");
        article("4", "老榆木的修复");
        RevisionAirportFragment tab = show(main, new RevisionAirportFragment());
        TabLayout tabs = tab.getView().findViewById(R.id.airc_tab);
        // The tab shows exactly three pages, whose labels are checked in order.
        assertEquals(3, tabs.getTabCount());
        assertEquals("设圈", tabs.getTabAt(0).getText().toString());
        assertEquals("文章", tabs.getTabAt(1).getText().toString());
        assertEquals("项目", tabs.getTabAt(2).getText().toString());
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        AppRun.waitFor(() -> true);
        // ViewPager creates its pages itself, so the article page is found among the child
        // fragments by type.
        RecyclerView articles = tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DesignViewFragment).findFirst().get().getView().findViewById(R.id.des_recy);
        AppRun.waitFor(() -> titles(articles).contains("老榆木的修复"));
        pager.setCurrentItem(2);
        AppRun.waitFor(() -> true);
        // Only checks that the pager moved to the third page; that page's rows are not inspected.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void filterAndSearchOpenThePagesScreens() throws Exception {
        MainProActivity main = AppRun.signIn("13811000012");
        RevisionAirportFragment tab = show(main, new RevisionAirportFragment());
        // On the first page the category button opens FilterTwoActivity; after the pager moves to
        // page 1, the same button opens FilterDesignActivity.
        AppRun.click(main, R.id.airc_img_cate);
        AppRun.follow(FilterTwoActivity.class);
        ((ViewPager) tab.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        AppRun.click(main, R.id.airc_img_cate);
        AppRun.follow(FilterDesignActivity.class);
        AppRun.click(main, R.id.rl_search);
        AppRun.follow(DesignViewSearchActivity.class);
    }

    @Test
    public void publishPopupOpensTheWorkForm() throws Exception {
        MainProActivity main = AppRun.signIn("13811000001");
        RevisionAirportFragment tab = show(main, new RevisionAirportFragment());
        PopupWindow pop = publishPopup(tab);
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.release_circle).performClick();
        Intent form = AppRun.nextStarted();
        assertEquals(WorksRelaseActivity.class.getName(), form.getComponent().getClassName());
        // Choosing the circle entry starts the work form with airtype "2" and closes the popup.
        assertEquals("2", form.getStringExtra("airtype"));
        assertTrue(!pop.isShowing());
    }

    @Test
    public void aResumeNeedsACompleteProfileFirst() throws Exception {
        MainProActivity main = AppRun.signIn("13811000002");
        RevisionAirportFragment tab = show(main, new RevisionAirportFragment());
        PopupWindow pop = publishPopup(tab);
        pop.getContentView().findViewById(R.id.release_resume).performClick();
        AppRun.waitFor(() -> true);
        // A freshly signed-in user picking the resume entry gets this dialog instead of a form;
        // confirming it starts the profile editor.
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals("请先完善信息再发布!", ((android.widget.TextView) asked.findViewById(R.id.infra_select_title)).getText().toString());
        confirm(R.id.infra_select_positive);
        assertEquals(EditprofileActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    // ---- R3 articles feed and a group's articles ----

    private static DesignViewFragment articlesFeed(MainProActivity main) {
        DesignViewFragment feed = show(main, new DesignViewFragment());
        // Marks the fragment visible, as a pager does for the selected page.
        feed.setUserVisibleHint(true);
        return feed;
    }

    @Test
    public void articlesFeedListsArticlesAndTheirAuthorsAndCollectsOne() throws Exception {
        String phone = "13811000003";
        MainProActivity main = AppRun.signIn(phone);
        String id = article("4", "樟木箱的气味");
        DesignViewFragment feed = articlesFeed(main);
        RecyclerView list = feed.getView().findViewById(R.id.des_recy);
        AppRun.waitFor(() -> titles(list).contains("樟木箱的气味"));
        // The header row, adapter position 0, holds a nested list of authors that must fill too.
        RecyclerView authors = row(list, 0).findViewById(R.id.excellent_recy);
        AppRun.waitFor(() -> authors.getAdapter() != null && authors.getAdapter().getItemCount() > 0);
        // Data index 0 sits at adapter position 1 behind the header, so for example an article at
        // index 2 is tapped at row 3.
        int row = titles(list).indexOf("樟木箱的气味") + 1; // the header row comes first
        tap(list, row, R.id.keep_img);
        String uid = me(phone);
        // A collect is a point_collects record linking this article and this user; exactly one
        // must appear.
        AppRun.waitFor(() -> store().count("point_collects", c -> id.equals(Store.str(c, "point_id")) && uid.equals(Store.str(c, "uid"))) == 1);
    }

    @Test
    public void followingArticlesAreEmptyForSomeoneWhoFollowsNobody() throws Exception {
        MainProActivity main = AppRun.signIn("13811000004");
        article("4", "桦木的油蜡");
        DesignViewFragment feed = articlesFeed(main);
        RecyclerView list = feed.getView().findViewById(R.id.des_recy);
        AppRun.waitFor(() -> titles(list).contains("桦木的油蜡"));
        // The header's attention control switches the feed to followed authors; with none
        // followed, the list empties.
        tap(list, 0, R.id.attention_tv);
        AppRun.waitFor(() -> titles(list).isEmpty());
    }

    @Test
    public void aGroupsArticlesAreOnlyThoseOfTheGroup() throws Exception {
        MainProActivity main = AppRun.signIn("13811000005");
        String group = Store.str(store().insert("groups", Store.rec("name", "老木匠")), "id");
        article("4", "榫卯的讲究", group);
        // This article has no group, so it must not appear in the group's list.
        article("4", "不在群里的文章");
        NewsGpFg news = new NewsGpFg();
        Bundle args = new Bundle();
        args.putString("group_id", group);
        news.setArguments(args);
        show(main, news);
        RecyclerView list = news.getView().findViewById(R.id.recy);
        AppRun.waitFor(() -> titles(list).contains("榫卯的讲究"));
        // Exact equality proves the group list holds only the grouped article.
        assertEquals(Arrays.asList("榫卯的讲究"), titles(list));
    }

    // ---- R5 writing and editing ----

    private static RichtextEdModifysActivity editArticle(String id, String title) {
        // The existing article is passed as the "item" extra; its point_id picks the record to
        // update, and the "title" extra carries the new title.
        MyDesignViewResult.DataBean item = new MyDesignViewResult.DataBean();
        item.setPoint_id(id);
        item.setContent("<p>旧的内容</p>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichtextEdModifysActivity.class)
                .putExtra("odtype", "1").putExtra("title", title).putExtra("bgimg", "").putExtra("cate_id", "1")
                .putExtra("item", item);
        return AppRun.open(intent);
    }

    @Test
    public void editingAnArticleRepublishesIt() throws Exception {
        String phone = "13811000006";
        AppRun.signIn(phone);
        String id = article(me(phone), "松木桌面");
        RichtextEdModifysActivity edit = editArticle(id, "松木桌面的打磨");
        ((RichEditor) edit.findViewById(R.id.re_main_editor)).setHtml("<p>先用粗砂纸，再用细砂纸。</p>");
        AppRun.click(edit, R.id.img_right_fore);
        // Publishing goes through a confirmation dialog before anything is sent.
        confirm(R.id.infra_common_confirm);
        Map<String, Object> p = store().get("points", id);
        AppRun.waitFor(() -> "<p>先用粗砂纸，再用细砂纸。</p>".equals(Store.str(p, "content")));
        assertEquals("松木桌面的打磨", Store.str(p, "title"));
        // On success the editor closes itself.
        AppRun.waitFor(edit::isFinishing);
    }

    @Test
    public void anEditWithoutTitleIsRefused() throws Exception {
        String phone = "13811000007";
        AppRun.signIn(phone);
        String id = article(me(phone), "柚木地板");
        RichtextEdModifysActivity edit = editArticle(id, "");
        ((RichEditor) edit.findViewById(R.id.re_main_editor)).setHtml("<p>新内容</p>");
        AppRun.click(edit, R.id.img_right_fore);
        confirm(R.id.infra_common_confirm);
        AppRun.waitFor(() -> ShadowToast.showedToast("请输入标题"));
        // The content still equals what article() wrote, the old title wrapped in a paragraph, so
        // the refused edit changed nothing.
        assertEquals("<p>柚木地板</p>", Store.str(store().get("points", id), "content"));
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void someoneElsesArticleCannotBeEdited() throws Exception {
        AppRun.signIn("13811000008");
        // The article belongs to user "4", not the signed-in user, so the server refuses the
        // change.
        String id = article("4", "别人的文章");
        RichtextEdModifysActivity edit = editArticle(id, "改了标题");
        ((RichEditor) edit.findViewById(R.id.re_main_editor)).setHtml("<p>改了内容</p>");
        AppRun.click(edit, R.id.img_right_fore);
        confirm(R.id.infra_common_confirm);
        AppRun.waitFor(() -> ShadowToast.showedToast("只能修改自己的文章"));
        assertEquals("别人的文章", Store.str(store().get("points", id), "title"));
    }

    @Test
    public void leavingTheWriterKeepsADraftOutOfTheFeed() throws Exception {
        String phone = "13811000011";
        MainProActivity main = AppRun.signIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichtextEdActivity.class)
                .putExtra("odtype", "1").putExtra("title", "未写完的草稿").putExtra("bgimg", "").putExtra("cate_id", "1");
        RichtextEdActivity write = AppRun.open(intent);
        ((RichEditor) write.findViewById(R.id.re_main_editor)).setHtml("<p>写到一半。</p>");
        // Leaving with content saves it as a draft after confirmation instead of discarding it.
        AppRun.click(write, R.id.img_cancel);
        confirm(R.id.infra_common_confirm);
        String uid = me(phone);
        AppRun.waitFor(() -> ShadowToast.showedToast("提交成功"));
        // This user has no other article, so their first points record is the draft; status "-1"
        // keeps it out of the feed.
        Map<String, Object> draft = store().first("points", p -> uid.equals(Store.str(p, "uid")));
        assertEquals("-1", Store.str(draft, "status"));
        article("4", "写完的文章");
        DesignViewFragment feed = articlesFeed(main);
        RecyclerView list = feed.getView().findViewById(R.id.des_recy);
        AppRun.waitFor(() -> titles(list).contains("写完的文章"));
        // The published article shows, proving the feed loaded, while the draft does not.
        assertTrue(!titles(list).contains("未写完的草稿"));
    }

    private static Intent teamWorkForm(Class<?> screen) {
        // odtype "3" selects the team work form; coor_name becomes the stored "name", which later
        // assertions rely on.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("odtype", "3").putExtra("coor_name", "茶室改造").putExtra("pep_num", "2")
                .putExtra("sing_time", "7").putExtra("pro_time", "30").putExtra("budget_money", "0")
                .putExtra("email", "tea@example.com");
    }

    @Test
    public void writingATeamWorkPublishesIt() throws Exception {
        String phone = "13811000009";
        AppRun.signIn(phone);
        RichtextEdActivity write = AppRun.open(teamWorkForm(RichtextEdActivity.class));
        ((RichEditor) write.findViewById(R.id.re_main_editor)).setHtml("<p>需要木工两名。</p>");
        AppRun.click(write, R.id.img_right_fore);
        confirm(R.id.infra_common_confirm);
        String uid = me(phone);
        // Exactly one team work for this user under the form's name must be stored.
        AppRun.waitFor(() -> store().count("team_works", w -> uid.equals(Store.str(w, "uid")) && "茶室改造".equals(Store.str(w, "name"))) == 1);
        CoorSuccessActivity success = AppRun.follow(CoorSuccessActivity.class);
        String work = Store.str(store().first("team_works", w -> uid.equals(Store.str(w, "uid"))), "id");
        // The success screen receives the new record's id as work_id.
        assertEquals(work, success.getIntent().getStringExtra("work_id"));
    }

    @Test
    public void editingATeamWorkUpdatesIt() throws Exception {
        String phone = "13811000010";
        AppRun.signIn(phone);
        // Seeded under the old name, so the form's coor_name extra can be seen replacing it.
        String work = Store.str(store().insert("team_works", Store.rec("uid", me(phone), "name", "茶室", "num", "2",
                "budget_amount", "0", "content", "<p>旧</p>", "status", "0", "create_time", "2025-06-01 10:00")), "id");
        CoorDetailResult.DataBean item = new CoorDetailResult.DataBean();
        // work_id picks the team work record the editor updates.
        item.setWork_id(work);
        item.setContent("<p>旧</p>");
        RichtextEdModifysActivity edit = AppRun.open(teamWorkForm(RichtextEdModifysActivity.class).putExtra("item", item));
        ((RichEditor) edit.findViewById(R.id.re_main_editor)).setHtml("<p>还需要漆工一名。</p>");
        AppRun.click(edit, R.id.img_right_fore);
        confirm(R.id.infra_common_confirm);
        Map<String, Object> w = store().get("team_works", work);
        AppRun.waitFor(() -> "<p>还需要漆工一名。</p>".equals(Store.str(w, "content")));
        // The name is taken from the form's coor_name extra, not from the seeded record.
        assertEquals("茶室改造", Store.str(w, "name"));
        AppRun.waitFor(() -> ShadowToast.showedToast("提交成功"));
    }
}
