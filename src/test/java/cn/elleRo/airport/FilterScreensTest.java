package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.FilterActivity;
import cn.elleRo.airport.activity.FilterCoorActivity;
import cn.elleRo.airport.activity.FilterDesignActivity;
import cn.elleRo.airport.activity.FilterGroupActivity;
import cn.elleRo.airport.activity.FilterOneActivity;
import cn.elleRo.airport.activity.FilterTwoActivity;
import cn.elleRo.airport.activity.FilterVideoActivity;
import cn.elleRo.airport.event.CoorEvent;
import cn.elleRo.airport.event.DesignEvent;
import cn.elleRo.airport.event.FilterEvent;
import cn.elleRo.airport.event.VideoEvent;

/** R9: the screens the article, team-work and project-cloud screens open, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class FilterScreensTest {

    /** Keeps what the filter screens post, as the old works tab and its pages receive it. */
    public static class Caught {
        final List<Object> events = new ArrayList<>();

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

        @SuppressWarnings("unchecked")
        <T> T last(Class<T> type) {
            for (int i = events.size() - 1; i >= 0; i--) {
                if (type.isInstance(events.get(i))) return (T) events.get(i);
            }
            throw new AssertionError("no " + type.getSimpleName() + " posted");
        }
    }

    private final Caught caught = new Caught();

    @After
    public void stopCatching() {
        if (EventBus.getDefault().isRegistered(caught)) EventBus.getDefault().unregister(caught);
    }

    /** Opens a filter screen from the intent the old works tab builds (its page position under "type"). */
    private <T extends Activity> T filter(Class<T> type, int page) {
        if (!EventBus.getDefault().isRegistered(caught)) EventBus.getDefault().register(caught);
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
        RecyclerView recy = screen.findViewById(list);
        AppRun.waitFor(() -> {
            recy.scrollToPosition(position);
            recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            recy.layout(0, 0, 1080, 4000);
            return recy.findViewHolderForAdapterPosition(position) != null;
        });
        View item = recy.findViewHolderForAdapterPosition(position).itemView;
        (id == -1 ? item : item.findViewById(id)).performClick();
        AppRun.waitFor(() -> true);
    }

    /** The label key the old works tab reads back for the signed-in user's layout. */
    static String labelKey(String key) {
        return "1".equals(SPUtils.getInstance(RuntimeEnvironment.getApplication()).getValue("type", "")) ? key : key + "B";
    }

    static String label(String key) {
        return SPUtils.getInstance(RuntimeEnvironment.getApplication()).getValue(key, "");
    }

    @Test
    public void worksFilterPostsTheChosenOrderAndCategory() throws Exception {
        AppRun.signIn("13813000000");
        FilterTwoActivity screen = filter(FilterTwoActivity.class, 0);
        AppRun.waitFor(() -> rows(screen, R.id.filter_cate_ry).size() > 2);
        tap(screen, R.id.filter_sort_ry, 1, -1);
        tap(screen, R.id.filter_cate_ry, 2, -1);
        AppRun.click(screen, R.id.img_right_fore);
        FilterEvent event = caught.last(FilterEvent.class);
        assertEquals(FilterEvent.WORK, event.getMsg());
        assertEquals("2", event.getCate_id());
        assertEquals("4", event.getWork_select_type());
        assertEquals("家具", event.getName());
        assertEquals("家具", label(labelKey("SP_AIR_RING")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void articleAndProjectFiltersPostTheirCategory() throws Exception {
        AppRun.signIn("13813000001");
        FilterDesignActivity design = filter(FilterDesignActivity.class, 3);
        AppRun.waitFor(() -> rows(design, R.id.filter_cate_ry).size() > 3);
        tap(design, R.id.filter_cate_ry, 3, -1);
        AppRun.click(design, R.id.img_right_fore);
        DesignEvent article = caught.last(DesignEvent.class);
        assertEquals("3", article.getCate_id());
        assertEquals("照明", article.getName());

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
        FilterGroupActivity group = filter(FilterGroupActivity.class, 1);
        tap(group, R.id.filter_sort_ry, 2, -1);
        AppRun.click(group, R.id.img_right_fore);
        FilterEvent event = caught.last(FilterEvent.class);
        assertEquals(FilterEvent.GROUP, event.getMsg());
        assertEquals("6", event.getSelect_type());
        assertEquals("最热", event.getName());

        FilterVideoActivity video = filter(FilterVideoActivity.class, 2);
        tap(video, R.id.filter_sort_ry, 1, -1);
        AppRun.click(video, R.id.img_right_fore);
        assertEquals("最新", caught.last(VideoEvent.class).getName());
        assertEquals("最新", label(labelKey("SP_AIR_VIDEO")));
    }

    @Test
    public void jobAndTalentFiltersPostTheirKind() throws Exception {
        AppRun.signIn("13813000003");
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
        assertEquals("软装", label("SP_AIR_GHOSTB"));
    }

    @Test
    public void confirmingWithoutAChoiceClearsTheFilter() throws Exception {
        AppRun.signIn("13813000004");
        FilterTwoActivity screen = filter(FilterTwoActivity.class, 0);
        AppRun.waitFor(() -> rows(screen, R.id.filter_cate_ry).size() > 1);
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
        AppRun.click(screen, R.id.img_cancel);
        assertTrue(screen.isFinishing());
        assertTrue(caught.events.isEmpty());
    }
}
