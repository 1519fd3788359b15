/*
 * Drives list screens of the signed-in user's own space against the in-process server store: a
 * mutual-follow search screen opened from its intent, and three list fragments that host() places
 * in a bare activity. Each test signs in with its own phone number, seeds the store with rows for
 * that user, then polls with AppRun.waitFor until the list's adapter data or the store shows the
 * change. items() and showsNoData() read the adapter's data, so they apply only to lists backed by
 * a BaseQuickAdapter. The last test checks every list's empty state for a user with no rows.
 */
package cn.elleRo.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.result.MyCoorResult;
import cn.elleRo.my.activity.SearchGFActivity;
import cn.elleRo.my.fragment.MyCommFragment;
import cn.elleRo.my.fragment.MyCoorFragment;
import cn.elleRo.my.fragment.MyDesignViewFragment;
import cn.elleRo.server.Store;

/** Y19: the lists nothing opens, started from their intent or in a plain host, for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedListsTest {

    /**
     * Matches with endsWith, so a stored number with any prefix before these digits still finds
     * the user; the first matching row's id is returned.
     */
    private static String uid(String phone) {
        return Store.str(AppRun.server().store().first("users", u -> Store.str(u, "phone").endsWith(phone)), "id");
    }

    private static int items(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Zero when no adapter is set yet; otherwise the adapter is cast to BaseQuickAdapter and
        // its data rows are counted, never the empty view.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Hosts the fragment, as a screen would, with the arguments given as key, value pairs. */
    private static AppCompatActivity host(Fragment fragment, String... args) {
        Bundle bundle = new Bundle();
        // Arguments go in pairs, key then value: ("uid", "7", "user_type", "1") fills two entries,
        // while an odd count reads past the array end and throws.
        for (int i = 0; i < args.length; i += 2) {
            bundle.putString(args[i], args[i + 1]);
        }
        fragment.setArguments(bundle);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's view exist on return, so the caller can look up its list
        // straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Waits until the list shows its no-data picture (the empty view's text gets its top image). */
    private static void showsNoData(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        AppRun.waitFor(() -> {
            // Measuring and laying out on every poll gives the list a fixed 1080 by 1920 size, so
            // its child views are sized and placed before hasNoDataImage walks them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return hasNoDataImage(list);
        });
        // The picture alone is not enough: the adapter must also hold zero rows.
        assertEquals(0, items(activity, listId));
    }

    private static boolean hasNoDataImage(View view) {
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 1 is
        // the image drawn above the text.
        if (view instanceof TextView && ((TextView) view).getCompoundDrawables()[1] != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Walks all descendants depth-first; the first match stops the walk.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasNoDataImage(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
    private static void search(SearchGFActivity screen, String keyword) {
        EditText input = screen.findViewById(R.id.et_input);
        input.setText(keyword);
        // Fires the field's editor-action handling as the keyboard's search key would, so the
        // screen runs its search without a button tap.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static Map<String, Object> teamWork(String owner, String name) {
        // Each call adds a new row owned by owner, so two calls make two works; the returned
        // record is later read for its id.
        return AppRun.server().store().insert("team_works", Store.rec("uid", owner, "name", name, "num", "2",
                "budget_amount", "0.00", "tags_id", "1", "status", "0", "pay_sn", "",
                "signup_end_time", "2027-01-01", "create_time", "2026-01-01 10:00"));
    }

    @Test
    public void mutualFollowSearchFindsTheFriendAndOpensTheProfile() throws Exception {
        AppRun.signIn("13816000001");
        String me = uid("13816000001");
        // Inserts the follow both ways, the user following "3" and "3" following back, so the two
        // are mutual.
        for (String[] pair : new String[][]{{me, "3"}, {"3", me}}) {
            AppRun.server().store().insert("follows", Store.rec("uid", pair[0], "follow_uid", pair[1],
                    "follow_type", "1", "is_read", "1", "create_time", "2026-01-01 10:00:00"));
        }
        SearchGFActivity screen = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SearchGFActivity.class));
        search(screen, "王");
        AppRun.waitFor(() -> items(screen, R.id.mg_recy) == 1);
        AppRun.clickRow(screen, R.id.mg_recy, 0, R.id.ll_all_user);
        Intent profile = AppRun.nextStarted();
        // Skips intents for other screens until the profile screen's intent turns up.
        while (profile != null && !OtherNewUserActivity.class.getName().equals(profile.getComponent().getClassName())) {
            profile = AppRun.nextStarted(); // the main screen's own screens started meanwhile
        }
        // The tapped row must carry the followed user's id to the profile.
        assertEquals("3", profile.getStringExtra("uid"));

        // A keyword that matches no one must empty the list that held one row.
        search(screen, "无此人");
        AppRun.waitFor(() -> items(screen, R.id.mg_recy) == 0);
    }

    @Test
    public void myTeamWorksAreListedAndDeleted() throws Exception {
        AppRun.signIn("13816000002");
        String me = uid("13816000002");
        teamWork(me, "Lobby lighting");
        // Both arguments are passed as a screen would pass them: the user's id and a user_type of
        // "1".
        AppCompatActivity host = host(new MyCommFragment(), "uid", me, "user_type", "1");
        AppRun.waitFor(() -> items(host, R.id.my_comm_recy) == 1);
        AppRun.clickRow(host, R.id.my_comm_recy, 0, R.id.tv_delete);
        // The delete tap only shows a confirm dialog; the row goes from the server once its
        // confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.infra_common_confirm).performClick();
        // Waits on the store first and then on the list, so the list is checked after the deletion
        // has gone through.
        AppRun.waitFor(() -> AppRun.server().store().count("team_works", w -> me.equals(Store.str(w, "uid"))) == 0);
        AppRun.waitFor(() -> items(host, R.id.my_comm_recy) == 0);
    }

    @Test
    public void teamWorksIJoinedAreListed() throws Exception {
        AppRun.signIn("13816000003");
        String me = uid("13816000003");
        // The work belongs to user "2"; the team_work_users row below is what ties the signed-in
        // user to it.
        Map<String, Object> work = teamWork("2", "Gallery facade");
        AppRun.server().store().insert("team_work_users", Store.rec("work_id", Store.str(work, "id"), "uid", me,
                "status", "0", "money", "0", "create_time", "2026-01-02 10:00"));
        // Hosted with no arguments, unlike the other two fragments.
        AppCompatActivity host = host(new MyCoorFragment());
        AppRun.waitFor(() -> items(host, R.id.recy) == 1);
        RecyclerView list = host.findViewById(R.id.recy);
        // The row is read as a MyCoorResult.DataBean, so the name comes from the parsed server
        // reply.
        assertEquals("Gallery facade", ((MyCoorResult.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getName());
    }

    @Test
    public void myPointsAreListedAndDeleted() throws Exception {
        AppRun.signIn("13816000004");
        String me = uid("13816000004");
        AppRun.server().store().insert("points", Store.rec("uid", me, "title", "On glare", "content", "Less is more",
                "cover_img_url", "seed/work_1.png", "status", "1", "create_time", "2026-01-01 10:00"));
        AppCompatActivity host = host(new MyDesignViewFragment(), "uid", me, "user_type", "1");
        AppRun.waitFor(() -> items(host, R.id.my_design_recy) == 1);
        // Deletion follows the same tap-then-confirm path as for team works; only the store is
        // checked afterwards.
        AppRun.clickRow(host, R.id.my_design_recy, 0, R.id.design_tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.infra_common_confirm).performClick();
        AppRun.waitFor(() -> AppRun.server().store().count("points", p -> me.equals(Store.str(p, "uid"))) == 0);
    }

    @Test
    public void listsAreEmptyForANewUser() throws Exception {
        AppRun.signIn("13816000005");
        String me = uid("13816000005");
        // A fresh number has no follows, works or points, so each list must show its no-data
        // picture with zero rows.
        showsNoData(host(new MyCommFragment(), "uid", me, "user_type", "1"), R.id.my_comm_recy);
        showsNoData(host(new MyCoorFragment()), R.id.recy);
        showsNoData(host(new MyDesignViewFragment(), "uid", me, "user_type", "1"), R.id.my_design_recy);
        SearchGFActivity search = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SearchGFActivity.class));
        search(search, "王");
        // For the search screen, the empty state is checked after a search has actually run.
        showsNoData(search, R.id.mg_recy);
    }
}
