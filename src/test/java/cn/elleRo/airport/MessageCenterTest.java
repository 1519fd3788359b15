/*
 * Robolectric tests of the works message center, started straight from its intent after signing
 * in. The first test seeds a work owned by the signed-in user and one comment on it into the
 * server store. It waits for the list adapter to fill, checks the row's text, then taps the row
 * and checks the detail intent that follows. The second test checks that a user with no messages
 * gets an empty list.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AirMesCenterActivity;
import cn.elleRo.airport.activity.WorkDetailActivity;
import cn.elleRo.airport.adapter.AirmescenAdapter;
import cn.elleRo.server.Store;

/** W13: the works message center (nothing opens it: from its intent, signed in). */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    /**
     * Builds an explicit intent because no other screen in these tests navigates here.
     */
    static AirMesCenterActivity open() {
        return AppRun.open(new Intent(RuntimeEnvironment.getApplication(), AirMesCenterActivity.class));
    }

    /**
     * The adapter is read from the RecyclerView each time it is called, so later calls see
     * whatever the screen has set by then.
     */
    static AirmescenAdapter list(AirMesCenterActivity center) {
        return (AirmescenAdapter) ((RecyclerView) center.findViewById(R.id.air_mescenter_recy)).getAdapter();
    }

    @Test
    public void commentOnMyWorkShowsAndOpensItsComments() throws Exception {
        String phone = "13803000071";
        AppRun.signIn(phone);
        String me = WorksTabTest.uid(phone);
        // insert returns the stored record; its "id" is the work id the detail intent must carry.
        String work = Store.str(AppRun.server().store().insert("works", Store.rec("uid", me, "title", "书房",
                "imgs", java.util.Arrays.asList("seed/work_2.png"), "is_original", "1", "create_time", "2025-02-01 10:00")), "id");
        AppRun.server().store().insert("comments", Store.rec("works_id", work, "uid", "3", "content", "书架很好看",
                "create_time", "2025-02-02 10:00"));
        AirMesCenterActivity center = open();
        // The list fills asynchronously, so the test polls until exactly one row is there rather
        // than asserting at once.
        AppRun.waitFor(() -> list(center).getData().size() == 1);
        assertEquals("书架很好看", list(center).getData().get(0).getTitle());
        WorksTabTest.tap((RecyclerView) center.findViewById(R.id.air_mescenter_recy), 0, -1);
        Intent next = AppRun.nextStarted();
        while (next != null && !WorkDetailActivity.class.getName().equals(next.getComponent().getClassName())) next = AppRun.nextStarted();
        assertEquals(work, next.getStringExtra("j_id"));
        assertEquals("0", next.getStringExtra("evalu"));
    }

    @Test
    public void noMessagesLeavesTheListEmpty() throws Exception {
        AppRun.signIn("13803000072");
        AirMesCenterActivity center = open();
        // With no row to wait for, a fixed pause gives a late response time to arrive before the
        // size is read.
        CommentsTest.sleep(500);
        AppRun.waitFor(() -> true);
        assertEquals(0, list(center).getData().size());
    }
}
