/*
 * Tests the work detail and weekly ranking screens. Two tests go from the works tab's search
 * button into WorkSearchActivity and open a work: one checks the title, the toolbar icons and that
 * keep_img adds a work_collects row for the user, and the other posts a comment through the
 * comment sheet and checks that only the opened row's comment count rises in the search list. A
 * third opens the detail for an id with no work and expects it to finish with a toast. The last
 * checks the weekly ranking's order and collecting from it.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.WorkDetailActivity;
import cn.elleRo.airport.activity.WorksListDetialActivity;
import cn.elleRo.airport.adapter.AirportWorksAdapter;
import cn.elleRo.airport.adapter.WorksListDetailAdapter;
import cn.elleRo.airport.fragment.CommentBottomSheetDialogFragment;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.search.activity.WorkSearchActivity;
import cn.elleRo.server.Store;

/** W5 work detail, W6 weekly ranking. */
@RunWith(RobolectricTestRunner.class)
public class WorkScreensTest {

    @Test
    public void workDetailFromSearchShowsWorkAndCollects() throws Exception {
        String phone = "13803000021";
        MainProActivity main = WorksTabTest.worksTab(phone);
        WorksTabTest.find(main, cn.elleRo.airport.fragment.AirportProFg.class).getView().findViewById(R.id.rl_search).performClick();
        WorkSearchActivity search = AppRun.follow(WorkSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rv_jobtitles);
        AirportWorksAdapter adapter = (AirportWorksAdapter) list.getAdapter();
        AppRun.waitFor(() -> adapter.getData().size() > 0); // the full list first, so it can't overwrite the search
        EditText box = search.findViewById(R.id.et_input);
        box.setText("橡木"); // the seeded brand's work: its author has no sex set
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search counts as done once the first row is work 2, the id the test then opens and
        // reads back from the store.
        AppRun.waitFor(() -> adapter.getData().size() > 0 && "2".equals(adapter.getData().get(0).getWorks_id()));
        String id = "2";
        WorksTabTest.tap(list, 0, R.id.work_img);
        WorkDetailActivity detail = AppRun.follow(WorkDetailActivity.class);
        TextView content = detail.findViewById(R.id.airport_work_tv_content);
        // The expected title is read from the store, so the test follows whatever the seed holds
        // for work 2.
        String title = Store.str(AppRun.server().store().get("works", id), "title");
        AppRun.waitFor(() -> title.equals(content.getText().toString()));
        // Each of the four toolbar icons must have a drawable set.
        for (int icon : new int[] {R.id.iv_more, R.id.work_tv_img, R.id.img_share_tv, R.id.keep_img}) {
            assertNotNull(((ImageView) detail.findViewById(icon)).getDrawable());
        }
        String me = WorksTabTest.uid(phone);
        // The collect is checked in the store by both works_id and uid, and exactly one such row
        // must exist.
        AppRun.click(detail, R.id.keep_img);
        AppRun.waitFor(() -> AppRun.server().store().count("work_collects",
                c -> id.equals(Store.str(c, "works_id")) && me.equals(Store.str(c, "uid"))) == 1);
    }

    @Test
    public void commentOnAWorkOpenedFromSearchCountsOnThatRow() throws Exception {
        MainProActivity main = WorksTabTest.worksTab("13803000024");
        WorksTabTest.find(main, cn.elleRo.airport.fragment.AirportProFg.class).getView().findViewById(R.id.rl_search).performClick();
        WorkSearchActivity search = AppRun.follow(WorkSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rv_jobtitles);
        AirportWorksAdapter adapter = (AirportWorksAdapter) list.getAdapter();
        // At least two rows are needed because row 1 is opened and commented on while row 0 serves
        // as the unchanged control.
        AppRun.waitFor(() -> adapter.getData().size() > 1);
        // first stays a raw string and is compared as such at the end, while second is parsed so
        // that one can be added to it.
        String first = adapter.getData().get(0).getEvalu_num();
        int second = Integer.parseInt(adapter.getData().get(1).getEvalu_num());
        WorksTabTest.tap(list, 1, R.id.work_img);
        WorkDetailActivity detail = AppRun.follow(WorkDetailActivity.class);
        TextView content = detail.findViewById(R.id.airport_work_tv_content);
        AppRun.waitFor(() -> content.getText().length() > 0);
        AppRun.click(detail, R.id.work_tv_img);
        CommentBottomSheetDialogFragment[] sheet = new CommentBottomSheetDialogFragment[1];
        // The comment sheet is looked up by the empty tag, and its view is also required before
        // anything is clicked in it.
        AppRun.waitFor(() -> (sheet[0] = (CommentBottomSheetDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("")) != null
                && sheet[0].getView() != null);
        // comment_ll is looked up from the root of the sheet's view hierarchy, not from the
        // fragment's view itself.
        sheet[0].getView().getRootView().findViewById(R.id.comment_ll).performClick();
        CommentsTest.send(detail, "看过了");
        // The search list's adapter, still held by the test after returning from the detail
        // screen, must show second + 1 on row 1; for example a count of 4 becomes 5.
        AppRun.waitFor(() -> String.valueOf(second + 1).equals(adapter.getData().get(1).getEvalu_num()));
        assertEquals(first, adapter.getData().get(0).getEvalu_num());
    }

    @Test
    public void deletedWorkClosesDetail() throws Exception {
        AppRun.signIn("13803000022");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class);
        // The id is one the test expects the store not to hold, so the detail screen should find
        // no work.
        intent.putExtra("j_id", "99999");
        intent.putExtra("evalu", "1");
        WorkDetailActivity detail = AppRun.open(intent);
        // The screen must close by itself, and the latest toast must carry the asserted text.
        AppRun.waitFor(detail::isFinishing);
        assertEquals("该作品已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weeklyRankingListsHottestFirstAndCollects() throws Exception {
        String phone = "13803000023";
        MainProActivity main = WorksTabTest.worksTab(phone);
        RecyclerView hot = WorksTabTest.find(main, cn.elleRo.airport.fragment.AirportFg.class).getView().findViewById(R.id.ry_hot_work);
        AppRun.waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // A position of -1 taps the whole row, here the first hot work, which should open the
        // ranking screen.
        WorksTabTest.tap(hot, 0, -1);
        WorksListDetialActivity ranking = AppRun.follow(WorksListDetialActivity.class);
        RecyclerView list = ranking.findViewById(R.id.recy_work_list_detail);
        WorksListDetailAdapter adapter = (WorksListDetailAdapter) list.getAdapter();
        AppRun.waitFor(() -> adapter.getData().size() > 1);
        // A row's score is collect_num plus evalu_num; for example 3 collects and 2 comments give
        // 5, which must be at least the second row's sum.
        int first = Integer.parseInt(adapter.getData().get(0).getCollect_num()) + Integer.parseInt(adapter.getData().get(0).getEvalu_num());
        int second = Integer.parseInt(adapter.getData().get(1).getCollect_num()) + Integer.parseInt(adapter.getData().get(1).getEvalu_num());
        assertTrue(first >= second);
        String id = adapter.getData().get(1).getWorks_id();
        String me = WorksTabTest.uid(phone);
        // After the tap, both the store and the row's own isIs_collect flag must show the collect.
        WorksTabTest.tap(list, 1, R.id.img_collect);
        AppRun.waitFor(() -> AppRun.server().store().count("work_collects",
                c -> id.equals(Store.str(c, "works_id")) && me.equals(Store.str(c, "uid"))) == 1);
        assertTrue(adapter.getData().get(1).isIs_collect());
    }
}
