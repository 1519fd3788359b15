/*
 * Drives the search screens under Robolectric against the server's store. Some tests start from
 * the main screen's bottom tabs and follow each started screen. Others open a search activity
 * directly with its keyword extra. Results are read from RecyclerView adapters, as
 * BaseQuickAdapter data size for the records alone or as item count including extra rows, and
 * compared with the store's records or with rows the test inserts. The helpers collect views by
 * type, tap rows after forcing a layout, and type a keyword and then fire the keyboard's search
 * action.
 */
package cn.elleRo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import com.chad.library.adapter.base.BaseQuickAdapter;
import cn.elleRo.R;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;
import cn.elleRo.search.activity.AirSearchActivity;
import cn.elleRo.search.activity.AllSearchActivity;
import cn.elleRo.search.activity.DesignViewSearchActivity;
import cn.elleRo.search.activity.HotSearchActivity;
import cn.elleRo.search.activity.MainSearchActivity;
import cn.elleRo.search.activity.NetWorkSearchActivity;
import cn.elleRo.search.activity.WorkSearchActivity;
import cn.elleRo.search.activity.SearchCenterActivity;
import cn.elleRo.search.fragment.AllSearchFg;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/** S1 to S7: the search screens from the start (or from their intent), against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** Taps the main screen's bottom tab with the given index. */
    static void tab(MainProActivity main, int index) throws Exception {
        // Reaches the private magicIndicator field by reflection. Every CommonPagerTitleView under
        // it is then collected in depth-first tree order, and index picks among them in that
        // order: the file's own comment calls 3 the directory tab, and the works test uses 2.
        java.lang.reflect.Field f = MainProActivity.class.getDeclaredField("magicIndicator");
        f.setAccessible(true);
        List<View> titles = new ArrayList<>();
        collect((View) f.get(main), CommonPagerTitleView.class, titles);
        titles.get(index).performClick();
        // With a condition that is always true, this waitFor is one pass that lets the tab
        // switch's queued work run. The same idiom recurs below.
        AppRun.waitFor(() -> true);
    }

    /**
     * Pre-order, depth-first: a matching view is added before its children, and a matching
     * ViewGroup is still searched inside.
     */
    static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** The records a BaseQuickAdapter list holds (without its header and footer rows). */
    static int data(Activity a, int id) {
        // Returns 0 while no adapter is set, so waits can poll before the screen attaches one.
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Unlike data, this counts every adapter item, including a BaseQuickAdapter's header and
     * footer rows.
     */
    static int count(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and taps the view with the given id in its row at the position. */
    static void clickRow(Activity a, int listId, int position, int viewId) {
        // Without this layout pass, findViewHolderForAdapterPosition finds no holder for the
        // position and returns null, and itemView would then throw.
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // If the row's own id is the one asked for, the row itself is tapped. Otherwise the view
        // with that id inside it is tapped.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.getId() == viewId ? row : row.findViewById(viewId)).performClick();
        AppRun.waitFor(() -> true);
    }

    /** From the start to the hot-search hub, through the directory tab's search icon. */
    static HotSearchActivity hotSearch(String phone) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        tab(main, 3);
        AppRun.click(main, R.id.iv_search);
        return AppRun.follow(HotSearchActivity.class);
    }

    /** Types the keyword into the box and presses the keyboard's search key. */
    static void search(Activity a, int boxId, String keyword) {
        EditText box = a.findViewById(boxId);
        box.setText(keyword);
        // Fires the editor-action listener as the keyboard's search key would, without any soft
        // keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitFor(() -> true);
    }

    /** The number of results the tab (0 meetings, 1 works, 2 topics, 3 brands, 4 people) shows. */
    static int shown(AllSearchActivity all, int tab) {
        // Picks the AllSearchFg whose "fg" argument equals the tab, with the last match winning.
        // It gives 0 while that page has no fragment or no view yet, so a wait can poll until the
        // page exists and has loaded.
        AllSearchFg page = null;
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllSearchFg && f.getArguments().getInt("fg") == tab) page = (AllSearchFg) f;
        }
        if (page == null || page.getView() == null) return 0;
        RecyclerView list = page.getView().findViewById(R.id.ry_fg_all);
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void hotSearchHubFromDirectoryTabShowsHotWords() throws Exception {
        HotSearchActivity hot = hotSearch("13805000001");
        AppRun.waitFor(() -> count(hot, R.id.ry_hot) > 0);
        // Every hot_words record in the store must appear as a row.
        assertEquals(AppRun.server().store().all("hot_words").size(), count(hot, R.id.ry_hot));
    }

    @Test
    public void keywordSuggestionsLeadToAllResults() throws Exception {
        HotSearchActivity hot = hotSearch("13805000002");
        search(hot, R.id.edit_hot_sh, "橡木");
        SearchCenterActivity center = AppRun.follow(SearchCenterActivity.class);
        AppRun.waitFor(() -> count(center, R.id.ry_center) > 0);
        // The keyword yields three suggestion rows. The all-results entry in row 0 opens
        // AllSearchActivity with the keyword already in its box.
        assertEquals(3, count(center, R.id.ry_center));
        clickRow(center, R.id.ry_center, 0, R.id.ll_all);
        AllSearchActivity all = AppRun.follow(AllSearchActivity.class);
        assertEquals("橡木", ((EditText) all.findViewById(R.id.edit_hot_sh)).getText().toString());
    }

    @Test
    public void allResultsListMeetingsAndWorksForTheKeyword() throws Exception {
        HotSearchActivity hot = hotSearch("13805000003");
        search(hot, R.id.edit_hot_sh, "橡木");
        SearchCenterActivity center = AppRun.follow(SearchCenterActivity.class);
        // Searching again from the center screen's box leads straight to the all-results screen.
        search(center, R.id.edit_hot_sh, "橡木");
        AllSearchActivity all = AppRun.follow(AllSearchActivity.class);
        AppRun.waitFor(() -> shown(all, 0) > 0);
        assertEquals(1, shown(all, 0));
        ViewPager2 vp = all.findViewById(R.id.vp);
        // Switching without smooth scroll makes the works page current, so its fragment is created
        // and loads its results.
        vp.setCurrentItem(1, false);
        AppRun.waitFor(() -> shown(all, 1) > 0);
        assertEquals(1, shown(all, 1));
    }

    @Test
    public void meetingsWithoutMatchShowTheNoDataPicture() throws Exception {
        // A keyword that matches no meeting. After settle, the meetings page's list is laid out at
        // 1080x1280 and must hold exactly one TextView. Its top compound drawable, index 1 in
        // getCompoundDrawables' left, top, right, bottom order, must be set, which is the no-data
        // picture.
        AppRun.signIn("13805000037");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllSearchActivity.class).putExtra("keyWord", "无此会议");
        AllSearchActivity all = AppRun.open(intent);
        AppRun.settle();
        AllSearchFg page = null;
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllSearchFg && f.getArguments().getInt("fg") == 0) page = (AllSearchFg) f;
        }
        RecyclerView list = page.getView().findViewById(R.id.ry_fg_all);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1280);
        List<View> texts = new ArrayList<>();
        collect(list, android.widget.TextView.class, texts);
        assertEquals(1, texts.size());
        assertTrue(((android.widget.TextView) texts.get(0)).getCompoundDrawables()[1] != null);
    }

    @Test
    public void worksSearchFromTheWorksTabListsMatchingWorks() throws Exception {
        MainProActivity main = AppRun.signIn("13805000004");
        tab(main, 2);
        AppRun.click(main, R.id.rl_search);
        WorkSearchActivity works = AppRun.follow(WorkSearchActivity.class);
        // The works search screen takes its keyword in et_input rather than edit_hot_sh.
        search(works, R.id.et_input, "橡木");
        AppRun.waitFor(() -> data(works, R.id.rv_jobtitles) > 0);
    }

    @Test
    public void peopleSearchFromItsIntentListsMatchingPeople() throws Exception {
        AppRun.signIn("13805000005");
        // The "sw" extra carries the keyword, and exactly one person is expected to match it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetWorkSearchActivity.class).putExtra("sw", "李");
        NetWorkSearchActivity people = AppRun.open(intent);
        AppRun.waitFor(() -> data(people, R.id.rv_jobtitles) > 0);
        assertEquals(1, data(people, R.id.rv_jobtitles));
    }

    @Test
    public void groupedSearchShowsASectionPerKind() throws Exception {
        AppRun.signIn("13805000006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("keywords", "橡木");
        MainSearchActivity grouped = AppRun.open(intent);
        AppRun.waitFor(() -> count(grouped, R.id.rv_jobtitles) > 0);
        // the works and the brand "森居家具" do not match; the meeting is not a kind of this search
        assertEquals(1, count(grouped, R.id.rv_jobtitles));
    }

    @Test
    public void groupedSearchWithoutKeywordIsRefused() throws Exception {
        AppRun.signIn("13805000007");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("keywords", "");
        MainSearchActivity grouped = AppRun.open(intent);
        // An empty keyword extra ends in the prompt toast, and the list keeps no rows.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(grouped, R.id.rv_jobtitles));
    }

    @Test
    public void articleSearchFromItsIntentListsMatchingArticles() throws Exception {
        AppRun.signIn("13805000008");
        Store store = AppRun.server().store();
        // Two articles are inserted. Only the first title contains the keyword, so exactly one
        // result is expected.
        store.insert("points", Store.rec("uid", "4", "title", "胡桃木的纹理", "content", "<p>纹理</p>", "status", "1",
                "create_time", "2025-06-01 10:00"));
        store.insert("points", Store.rec("uid", "2", "title", "配色笔记", "content", "<p>配色</p>", "status", "1",
                "create_time", "2025-06-02 10:00"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignViewSearchActivity.class).putExtra("sw", "胡桃木");
        DesignViewSearchActivity articles = AppRun.open(intent);
        AppRun.waitFor(() -> data(articles, R.id.rv_jobtitles) > 0);
        assertEquals(1, data(articles, R.id.rv_jobtitles));
    }

    /**
     * Seeds two matches records, one of type "2" and one of type "1". They are inserted only when
     * no record with the first job name exists yet, so a second call on the same store adds
     * nothing. The screen then opens with searchtype 2 and the given keyword.
     */
    static AirSearchActivity jobSearch(String phone, String keyword) throws Exception {
        AppRun.signIn(phone);
        Store store = AppRun.server().store();
        if (store.find("matches", m -> "家具设计师".equals(m.get("job_name"))).isEmpty()) {
            store.insert("matches", Store.rec("uid", "4", "type", "2", "name", "森居家具", "job_name", "家具设计师",
                    "money", "8k-12k", "recruit_num", "2", "create_time", "2025-06-01 10:00"));
            store.insert("matches", Store.rec("uid", "2", "type", "1", "name", "李妍", "job_name", "软装设计师",
                    "create_time", "2025-06-02 10:00"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirSearchActivity.class)
                .putExtra("searchtype", 2).putExtra("search_keyword", keyword);
        return AppRun.open(intent);
    }

    @Test
    public void jobSearchListsMatchingJobs() throws Exception {
        Store store = AppRun.server().store();
        // Ten records that all share the job name, inserted before sign-in. The wait below expects
        // exactly these ten as the first page.
        for (int i = 0; i < 10; i++) {
            store.insert("matches", Store.rec("uid", "4", "type", "2", "name", "木作坊", "job_name", "木工",
                    "create_time", "2025-05-01 10:00"));
        }
        AirSearchActivity jobs = jobSearch("13805000009", "木工");
        AppRun.waitFor(() -> data(jobs, R.id.rv_jobtitles) == 10);
        // scrolled to its end, the full first page asks for the next one
        RecyclerView list = jobs.findViewById(R.id.rv_jobtitles);
        // Position 10 lies past the ten records (0 to 9), so this scroll plus layout brings the
        // list's end into view. The new keyword that follows must replace the rows rather than add
        // to them: the wait ends at exactly one row, although both job names seeded by jobSearch
        // contain that keyword.
        list.scrollToPosition(10);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppRun.waitFor(() -> true);
        search(jobs, R.id.et_input, "设计师");
        AppRun.waitFor(() -> data(jobs, R.id.rv_jobtitles) == 1);
    }

    @Test
    public void jobSearchWithNoMatchShowsAnEmptyList() throws Exception {
        // No record matches this keyword. The single passes around idleFor(500) let any late reply
        // land before the list is checked for zero records.
        AirSearchActivity jobs = jobSearch("13805000010", "厨师");
        AppRun.waitFor(() -> true);
        AppRun.idleFor(500);
        AppRun.waitFor(() -> true);
        assertEquals(0, data(jobs, R.id.rv_jobtitles));
    }
}
