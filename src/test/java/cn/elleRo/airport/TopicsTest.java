/*
 * Tests the topic screens, each signing in with its own phone through WorksTabTest.worksTab and
 * reading expected values back from the server Store. One taps a topic chip and checks the topic
 * page's count, its hot works page and its members page. One searches the topic list by keyword
 * and checks the intent a tapped row starts. One opens the topic circle page, checks that its
 * first row has the most works, and checks the intent a tap starts. The page helper finds a
 * fragment of a given type, once it has a view, inside TopicHNActivity.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.HuaTiActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.adapter.AirportWorkAdapter;
import cn.elleRo.airport.adapter.GetUserTopicAdapter;
import cn.elleRo.airport.adapter.LabelCircleAdapter;
import cn.elleRo.airport.adapter.TopicNameAdapter;
import cn.elleRo.airport.fragment.AirportFg;
import cn.elleRo.airport.fragment.AirportProFg;
import cn.elleRo.airport.fragment.LabelCircleFg;
import cn.elleRo.airport.fragment.TopicUserCircleFg;
import cn.elleRo.airport.fragment.WorksHotFrag;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;

/** W7 topic page, W8 topic search and pick, W9 topic circle. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /**
     * Scans only the activity's own fragment manager, not child managers as WorksTabTest.find
     * does, and keeps the last fragment of the type that has a view; the cast cannot fail because
     * only instances of type are stored.
     */
    static <T extends Fragment> T page(TopicHNActivity topic, Class<T> type) {
        Object[] found = new Object[1];
        AppRun.waitFor(() -> {
            for (Fragment f : topic.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void topicChipOpensTopicPageWithHotWorksAndMembers() throws Exception {
        MainProActivity main = WorksTabTest.worksTab("13803000031");
        RecyclerView chips = WorksTabTest.find(main, AirportFg.class).getView().findViewById(R.id.ry_label);
        AppRun.waitFor(() -> chips.getAdapter().getItemCount() > 0);
        WorksTabTest.tap(chips, 0, R.id.rl_today_lael_rl);
        TopicHNActivity topic = AppRun.follow(TopicHNActivity.class);
        String id = topic.getIntent().getStringExtra("topic_id");
        // The expected count comes straight from the store: the works rows whose topic_id equals
        // the id the topic page was started with.
        int works = AppRun.server().store().count("works", w -> id.equals(Store.str(w, "topic_id")));
        TextView count = topic.findViewById(R.id.tv_dynamic);
        // The label only has to begin with the count, so any text after the number is allowed.
        AppRun.waitFor(() -> count.getText().toString().startsWith(works + ""));
        RecyclerView hot = page(topic, WorksHotFrag.class).getView().findViewById(R.id.recy);
        AppRun.waitFor(() -> ((AirportWorkAdapter) hot.getAdapter()).getData().size() == works);
        // Every hot work must carry this topic's id, which checks that the page is filtered by
        // topic rather than showing all works.
        for (Object w : ((AirportWorkAdapter) hot.getAdapter()).getData()) {
            assertEquals(id, ((cn.elleRo.airport.result.WorksResult.DataBean) w).getTopic_id());
        }
        ((ViewPager2) topic.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // The pager was switched to page 2 without smooth scrolling just before, so
        // TopicUserCircleFg can be created; page then finds it once it has a view.
        RecyclerView members = page(topic, TopicUserCircleFg.class).getView().findViewById(R.id.recy);
        AppRun.waitFor(() -> ((GetUserTopicAdapter) members.getAdapter()).getData().size() > 0);
    }

    @Test
    public void topicSearchFindsByKeywordAndOpensTopic() throws Exception {
        MainProActivity main = WorksTabTest.worksTab("13803000032");
        WorksTabTest.find(main, AirportProFg.class).getView().findViewById(R.id.huati).performClick();
        HuaTiActivity huati = AppRun.follow(HuaTiActivity.class);
        RecyclerView list = huati.findViewById(R.id.recy_huati);
        TopicNameAdapter adapter = (TopicNameAdapter) list.getAdapter();
        AppRun.waitFor(() -> adapter.getData().size() > 0);
        AppRun.settle(); // and the next page its rows ask for
        EditText search = huati.findViewById(R.id.search_tvs);
        search.setText("极简");
        // onEditorAction with IME_ACTION_SEARCH triggers the field's editor action as the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends only when the list is non-empty and every row's name contains the keyword,
        // so the earlier unfiltered rows cannot satisfy it.
        AppRun.waitFor(() -> adapter.getData().size() > 0 && adapter.getData().stream().allMatch(t -> t.getName().contains("极简")));
        // The id is read before the tap, because the row's data is what the started intent must
        // match.
        String id = adapter.getData().get(0).getTopic_id();
        WorksTabTest.tap(list, 0, R.id.ll_topic);
        Intent next = AppRun.nextStarted();
        assertEquals(TopicHNActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("topic_id"));
    }

    @Test
    public void topicCircleListsTopicsAndOpensOne() throws Exception {
        MainProActivity main = WorksTabTest.worksTab("13803000033");
        AirportProFg pro = WorksTabTest.find(main, AirportProFg.class);
        ((ViewPager2) pro.getView().findViewById(R.id.vp)).setCurrentItem(1, false);
        LabelCircleFg[] circle = new LabelCircleFg[1];
        // The condition both assigns the found fragment into the one-slot array and requires its
        // view, since the pager switched to page 1 just before and the fragment may not exist yet.
        AppRun.waitFor(() -> (circle[0] = WorksTabTest.find(main, LabelCircleFg.class)) != null && circle[0].getView() != null);
        RecyclerView list = circle[0].getView().findViewById(R.id.recy);
        LabelCircleAdapter adapter = (LabelCircleAdapter) list.getAdapter();
        AppRun.waitFor(() -> adapter.getData().size() > 0);
        // Works counts are strings and are parsed here; each row must have at most the first row's
        // count, which checks that the first row holds the largest count, not a full descending
        // order.
        int first = Integer.parseInt(adapter.getData().get(0).getWorks_num());
        for (Object t : adapter.getData()) {
            assertTrue(first >= Integer.parseInt(((cn.elleRo.airport.result.WorkTopicIndexResult.DataBean) t).getWorks_num()));
        }
        WorksTabTest.tap(list, 0, R.id.card);
        Intent next = AppRun.nextStarted();
        assertEquals(TopicHNActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(adapter.getData().get(0).getTopic_id(), next.getStringExtra("topic_id"));
    }
}
