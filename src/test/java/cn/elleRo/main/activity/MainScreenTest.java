/*
 * Checks the main screen's tab bar, its avatar and its release bubble after sign-in. tapTab
 * gathers the tab titles with collect and clicks the nearest ancestor that has a listener. shown
 * returns the first visible fragment, and hasRows searches a view tree for a RecyclerView with
 * items. These helpers are package-level static so other tests in the package can tap tabs and
 * read the visible fragment.
 */
package cn.elleRo.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.fragment.AirportProFg;
import cn.elleRo.chain.ChainFragement;
import cn.elleRo.cloudmeet.activity.CreateOnlineMeetActivity;
import cn.elleRo.cloudmeet.fragment.CloudMeetingFg;
import cn.elleRo.my.activity.HomePageActivity;
import cn.elleRo.notify.fragment.NewNoticeFragment;

/** H1 and H3: the main screen's tabs, the avatar and the release bubble. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static void tapTab(MainProActivity main, int index) {
        List<View> titles = new ArrayList<>();
        collect(main.magicIndicator, R.id.title_text, titles);
        // collect walks depth-first in child order, so index follows the order of the tabs on
        // screen: 0 messages, 1 meetings, 2 airport, 3 chain, as in the tabs array below.
        View v = titles.get(index);
        // The title text has no click listener of its own, so the walk climbs to the first
        // ancestor that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppRun.idleFor(100);
    }

    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    static Fragment shown(MainProActivity main) {
        // Returns the first visible fragment in the manager's order, or null when none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** Whether a list in the view has rows. */
    static boolean hasRows(View v) {
        // Returns true at the first RecyclerView found depth-first whose adapter has at least one
        // item; a list with no adapter counts as empty.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasRows(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void tabsSwitchAndShowServerContent() throws Exception {
        MainProActivity main = AppRun.signIn("13800000011");
        // The meetings tab is the one shown after sign-in, and its list must load rows before any
        // tab is tapped.
        AppRun.waitFor(() -> shown(main) instanceof CloudMeetingFg && hasRows(shown(main).getView()));

        Class<?>[] tabs = {NewNoticeFragment.class, CloudMeetingFg.class, AirportProFg.class, ChainFragement.class};
        for (int i : new int[]{2, 3, 0}) {
            tapTab(main, i);
            final Class<?> expected = tabs[i];
            AppRun.waitFor(() -> expected.isInstance(shown(main)));
            // The messages tab (index 0) is not required to have rows; its ll_chat category block
            // is checked instead.
            if (i != 0) {
                AppRun.waitFor(() -> hasRows(shown(main).getView()));
            }
        }
        // The Messages tab shows its categories; the unread counts come from the server.
        assertEquals(View.VISIBLE, shown(main).getView().findViewById(R.id.ll_chat).getVisibility());
    }

    @Test
    public void avatarOpensMyHomePage() throws Exception {
        MainProActivity main = AppRun.signIn("13800000012");
        AppRun.click(main, R.id.ivg_main_head);
        assertTrue(AppRun.follow(HomePageActivity.class) != null);
    }

    @Test
    public void releaseBubbleOpensItsThreeTargets() throws Exception {
        MainProActivity main = AppRun.signIn("13800000013");
        int[] items = {R.id.release_circle, R.id.release_coor, R.id.release_video};
        // null marks the video item, which opens CreateOnlineMeetActivity instead of
        // AllReleaseActivity with an itType.
        String[] itTypes = {"1", "2", null};
        for (int i = 0; i < items.length; i++) {
            AppRun.click(main, R.id.home_release);
            AppRun.idleFor(100);
            AppRun.click(main, items[i]);
            Intent next = AppRun.nextStarted();
            if (itTypes[i] != null) {
                assertEquals(AllReleaseActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(itTypes[i], next.getStringExtra("itType"));
            } else {
                assertEquals(CreateOnlineMeetActivity.class.getName(), next.getComponent().getClassName());
            }
            // Each target is opened before the bubble is tapped again for the next item.
            AppRun.open(next);
        }
    }
}
