/*
 * Holds the works tab tests plus helpers that the other test classes in this package call.
 * worksTab signs in and clicks the tab. find and findAll walk fragment trees depth first. feed
 * selects the latest or following page in AirportFg's pager and waits for its refresh to end. tap
 * lays out a RecyclerView until a position has a holder, then clicks the row or a child. row, rows
 * and uid read list data and store records. The tests cover hot works and topics, the latest
 * feed's topic batch row, the following feed, and collect, follow, report and delete on feed rows.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.HuaTiActivity;
import cn.elleRo.airport.adapter.AirportWorkTypeAdapter;
import cn.elleRo.airport.fragment.AirPortAttenFg;
import cn.elleRo.airport.fragment.AirportFg;
import cn.elleRo.airport.fragment.AirportProFg;
import cn.elleRo.airport.result.WorksDemoResult;
import cn.elleRo.server.Store;
import cn.elleRo.main.activity.MainProActivity;

/** W1, W2, W3: the works tab from the start. */
@RunWith(RobolectricTestRunner.class)
public class WorksTabTest {

    /** Signs in and taps the works tab (the main screen's third title). */
    static MainProActivity worksTab(String phone) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        List<View> titles = new ArrayList<>();
        // Gathers every CommonPagerTitleView in the window's view tree, in tree order.
        collect(main.getWindow().getDecorView(), CommonPagerTitleView.class, titles);
        // Only titles holding a title_img are kept, so index 2 is the third such title and pager
        // titles of other kinds are dropped.
        titles.removeIf(t -> t.findViewById(R.id.title_img) == null);
        titles.get(2).performClick();
        // A condition that is already true is passed after the click, as tap also does.
        AppRun.waitFor(() -> true);
        return main;
    }

    /**
     * Depth first: a view is added before its children, and into is filled in place.
     */
    static <T> void collect(View view, Class<T> type, List<View> into) {
        if (type.isInstance(view)) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    /**
     * Searches child fragment managers recursively, checking a fragment and then its own children
     * before moving to the next sibling, and returns the first match or null if there is none.
     */
    static <T extends Fragment> T find(Fragment root, Class<T> type) {
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f, type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Starts the same search from the activity's fragment manager; it returns null when no
     * fragment of that type exists.
     */
    static <T extends Fragment> T find(MainProActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f, type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void worksTabShowsHotWorksAndTopics() throws Exception {
        MainProActivity main = worksTab("13803000001");
        AirportFg fg = find(main, AirportFg.class);
        RecyclerView hot = fg.getView().findViewById(R.id.ry_hot_work);
        RecyclerView labels = fg.getView().findViewById(R.id.ry_label);
        // The wait needs exactly three hot works and at least one topic chip before anything is
        // checked.
        AppRun.waitFor(() -> hot.getAdapter().getItemCount() == 3 && labels.getAdapter().getItemCount() > 0);
        assertEquals(3, hot.getAdapter().getItemCount());
        assertNotNull(((ImageView) find(main, AirportProFg.class).getView().findViewById(R.id.iv_search)).getDrawable());
        find(main, AirportProFg.class).getView().findViewById(R.id.huati).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(HuaTiActivity.class.getName(), next.getComponent().getClassName());
        // The topic list must be started with a type extra of 1.
        assertEquals("1", next.getStringExtra("type"));
    }

    /** The works feed page of the given kind ("4" latest, "5" following), once it has loaded. */
    static RecyclerView feed(MainProActivity main, String selectType) {
        AirportFg fg = find(main, AirportFg.class);
        ViewPager2 pager = fg.getView().findViewById(R.id.air_p);
        // selectType "4" maps to pager page 0 and any other value to page 1; for example "5"
        // selects page 1.
        pager.setCurrentItem(selectType.equals("4") ? 0 : 1, false);
        AirPortAttenFg[] page = new AirPortAttenFg[1];
        AppRun.waitFor(() -> {
            for (AirPortAttenFg f : findAll(fg, AirPortAttenFg.class)) {
                // A page is matched by the selectType argument it was created with, not by pager
                // position, and must already have a view.
                if (selectType.equals(f.getArguments().getString("selectType")) && f.getView() != null) page[0] = f;
            }
            return page[0] != null;
        });
        RecyclerView recy = page[0].getView().findViewById(R.id.recy);
        SwipeRefreshLayout swip = page[0].getView().findViewById(R.id.swip);
        // Waiting for the SwipeRefreshLayout to stop refreshing lets the first load finish before
        // rows are read.
        AppRun.waitFor(() -> !swip.isRefreshing());
        return recy;
    }

    /**
     * Unlike find, collects every match in the whole child tree, a parent before its descendants.
     */
    static <T extends Fragment> List<T> findAll(Fragment root, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) out.add(type.cast(f));
            out.addAll(findAll(f, type));
        }
        return out;
    }

    /**
     * row and rows both cast the list's adapter to AirportWorkTypeAdapter, the adapter the feed
     * pages use.
     */
    static WorksDemoResult.DataBean row(RecyclerView recy, int position) {
        return ((AirportWorkTypeAdapter) recy.getAdapter()).getItem(position);
    }

    static List<WorksDemoResult.DataBean> rows(RecyclerView recy) {
        return ((AirportWorkTypeAdapter) recy.getAdapter()).getData();
    }

    /** Taps a child view of a list row (the row itself for id -1). */
    static void tap(RecyclerView recy, int position, int id) {
        // Each time the condition is checked, the list is scrolled to the position, measured and
        // laid out at 1080 by 4000 pixels so a holder can be bound without a real frame being
        // drawn; the condition holds once that position has a holder.
        AppRun.waitFor(() -> {
            recy.scrollToPosition(position);
            recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            recy.layout(0, 0, 1080, 4000);
            return recy.findViewHolderForAdapterPosition(position) != null;
        });
        // With an id of -1 the row's item view itself is clicked; otherwise the child with that id
        // is clicked, and it must exist in the row.
        View item = recy.findViewHolderForAdapterPosition(position).itemView;
        (id == -1 ? item : item.findViewById(id)).performClick();
        AppRun.waitFor(() -> true);
    }

    static String uid(String phone) {
        // Users are matched on the stored phone, which carries a +86 prefix before the number
        // passed in; the id of the first matching user is returned.
        return Store.str(AppRun.server().store().first("users", u -> ("+86" + phone).equals(Store.str(u, "phone"))), "id");
    }

    @Test
    public void latestFeedListsWorksAndTopicRowChangesBatch() throws Exception {
        MainProActivity main = worksTab("13803000002");
        RecyclerView recy = feed(main, "4");
        int works = AppRun.server().store().count("works", w -> true);
        // The latest feed shows at most 15 works, so 20 works in the store give 15 rows and 8 give
        // 8.
        assertEquals(Math.min(works, 15), rows(recy).size());
        // Row 3 must have demo type 2, the topic row whose tv_change button swaps in another batch
        // of topics.
        assertEquals("2", row(recy, 3).getDemotype());
        // Ten more topics are inserted so that a second batch can differ from the first.
        for (int i = 0; i < 10; i++) AppRun.server().store().insert("topics", Store.rec("name", "话题" + i, "type", "1"));
        AppRun.settle(); // the first topics answered, so a late one can't stand for a batch
        tap(recy, 3, R.id.tv_change);
        AppRun.waitFor(() -> row(recy, 3).getTopdata() != null);
        String first = row(recy, 3).getTopdata().get(0).getTopic_id();
        tap(recy, 3, R.id.tv_change);
        // The change is confirmed when the batch's first topic differs from the one recorded after
        // the first tap.
        AppRun.waitFor(() -> !first.equals(row(recy, 3).getTopdata().get(0).getTopic_id()));
    }

    @Test
    public void followingFeedShowsOnlyFollowedAuthors() throws Exception {
        String phone = "13803000003";
        MainProActivity main = worksTab(phone);
        // The follow of user 3 is inserted straight into the store after sign-in, so the feed has
        // to be refreshed before it can show that author.
        AppRun.server().store().insert("follows", Store.rec("uid", uid(phone), "follow_uid", "3", "follow_type", "1"));
        RecyclerView recy = feed(main, "5");
        ((SwipeRefreshLayout.OnRefreshListener) find(main, AirportFg.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> "5".equals(f.getArguments().getString("selectType"))).findFirst().get()).onRefresh();
        // The feed is refreshed by calling the fragment's onRefresh directly; every row that comes
        // back must then belong to user 3.
        AppRun.waitFor(() -> rows(recy).size() > 0);
        for (WorksDemoResult.DataBean w : rows(recy)) assertEquals("3", w.getUid());
    }

    @Test
    public void collectFollowReportAndDeleteOwnWork() throws Exception {
        String phone = "13803000004";
        MainProActivity main = worksTab(phone);
        String me = uid(phone);
        // A work owned by the signed-in user is inserted, and the refresh below must put it at row
        // 0, which the wait checks by uid.
        AppRun.server().store().insert("works", Store.rec("uid", me, "title", "我的作品", "imgs", java.util.Arrays.asList("seed/work_1.png"),
                "is_original", "1", "create_time", "2025-01-01 10:00"));
        RecyclerView recy = feed(main, "4");
        ((SwipeRefreshLayout.OnRefreshListener) find(main, AirPortAttenFg.class)).onRefresh();
        AppRun.waitFor(() -> me.equals(row(recy, 0).getUid()));
        // collect and follow someone else's work
        String other = row(recy, 1).getWorks_id();
        // Row 1 is someone else's work; its id and author are kept for the collect, follow and
        // report checks.
        String author = row(recy, 1).getUid();
        tap(recy, 1, R.id.keep_img);
        AppRun.waitFor(() -> AppRun.server().store().count("work_collects", c -> other.equals(Store.str(c, "works_id")) && me.equals(Store.str(c, "uid"))) == 1);
        assertTrue(row(recy, 1).isIs_collect());
        // The follow is checked first through the row's isIs_follow flag and then as exactly one
        // follows row from this user to the author.
        tap(recy, 1, R.id.attention);
        AppRun.waitFor(() -> row(recy, 1).isIs_follow());
        assertEquals(1, AppRun.server().store().count("follows", f -> me.equals(Store.str(f, "uid")) && author.equals(Store.str(f, "follow_uid"))));
        // report it: more, then report, then a reason
        tap(recy, 1, R.id.iv_more);
        // The more menu is the latest popup window the shadow recorded; the reason popup that
        // opens from it becomes the latest in turn.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.findText(more.getContentView(), "举报").performClick();
        PopupWindow report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picking the tv_adv reason must add one reports row with this work's id as type_id and
        // the user as uid.
        report.getContentView().findViewById(R.id.tv_adv).performClick();
        AppRun.waitFor(() -> AppRun.server().store().count("reports", x -> other.equals(Store.str(x, "type_id")) && me.equals(Store.str(x, "uid"))) == 1);
        // delete my own
        String mine = row(recy, 0).getWorks_id();
        // Deleting row 0, the user's own work, opens a confirm dialog whose positive button is
        // clicked; the work must then be gone from the store and no longer be row 0.
        tap(recy, 0, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.infra_select_positive).performClick();
        AppRun.waitFor(() -> AppRun.server().store().get("works", mine) == null);
        AppRun.waitFor(() -> !mine.equals(row(recy, 0).getWorks_id()));
    }
}
