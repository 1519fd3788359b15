/*
 * Covers the mention picker as the works and meeting forms open it, its brands page and its
 * search, and the picked users that MentionDatabase keeps. The clear method deletes every kept row
 * before each test, so the counts of 1 checked later come only from that test's pick. page finds
 * the MentionFg for a userType; rows counts a BaseQuickAdapter's data; clickRow lays out a list so
 * its view holders exist before a row's child is clicked.
 */
package cn.elleRo.mention;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.WorksRelaseActivity;
import cn.elleRo.airport.result.DailyLimitResult;
import cn.elleRo.cloudmeet.activity.CreateOnlineDesActivity;
import cn.elleRo.mention.dao.MentionDatabase;
import cn.elleRo.mention.dao.MentionUser;
import com.chad.library.adapter.base.BaseQuickAdapter;

/** S8: picking users to mention, as the works form does, kept in the mention database. */
@RunWith(RobolectricTestRunner.class)
public class MentionTest {

    /** The mentions kept, read off the main thread as the app does. */
    static List<MentionUser> kept() throws Exception {
        List<MentionUser> out = new ArrayList<>();
        Thread t = new Thread(() -> out.addAll(MentionDatabase.getInstance(RuntimeEnvironment.getApplication(), "")
                .mentionUserDao().getAllMentionUsers()));
        t.start();
        // join makes the rows the worker added visible to the caller before the list is returned.
        t.join();
        return out;
    }

    @Before
    public void clear() throws Exception {
        // Reads the kept rows, then deletes exactly those rows on another thread, and waits for
        // it.
        List<MentionUser> old = kept();
        Thread t = new Thread(() -> MentionDatabase.getInstance(RuntimeEnvironment.getApplication(), "")
                .mentionUserDao().deleteAll(old));
        t.start();
        t.join();
    }

    /** The picker page for the user type (2 brands, 1 people). */
    static RecyclerView page(MentionAllActivity all, int userType) {
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            // Fragments whose view is not yet created are skipped, so this returns null until the
            // page is built; MentionFg arguments must be present, as getInt is called on them.
            if (f instanceof MentionFg && f.getArguments().getInt("userType") == userType && f.getView() != null) {
                return f.getView().findViewById(R.id.fg_recy);
            }
        }
        return null;
    }

    static int rows(RecyclerView list) {
        // Gives 0 for a null list or a missing adapter, so it can be polled before the page or its
        // data exists.
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static void clickRow(RecyclerView list, int position, int viewId) {
        // Measuring to an exact 1080×1920 and laying out makes the RecyclerView bind its visible
        // rows; without it findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        AppRun.waitFor(() -> true);
    }

    @Test
    public void worksFormPicksABrandToMention() throws Exception {
        AppRun.signIn("13805000020");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), WorksRelaseActivity.class)
                .putExtra("usertype", "1").putExtra("daily", new DailyLimitResult.DataBean());
        // Built through a controller so the form can be paused and resumed after the picker
        // closes.
        ActivityController<WorksRelaseActivity> controller = Robolectric.buildActivity(WorksRelaseActivity.class, form).setup();
        WorksRelaseActivity works = controller.get();
        AppRun.click(works, R.id.tv_go);
        MentionAllActivity all = AppRun.follow(MentionAllActivity.class);
        AppRun.waitFor(() -> rows(page(all, 2)) > 0);
        RecyclerView brands = page(all, 2);
        // Tapping tv_attention on the first brand row must keep exactly one mention, with user
        // type "2".
        clickRow(brands, 0, R.id.tv_attention);
        AppRun.waitFor(() -> {
            try {
                return kept().size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("2", kept().get(0).getUserType());
        all.finish();
        // After the picker finishes and the form is paused and resumed, the form's ry_mention list
        // must show the one kept mention.
        controller.pause().resume();
        RecyclerView shown = works.findViewById(R.id.ry_mention);
        AppRun.waitFor(() -> rows(shown) == 1);
    }

    /** From the mention picker (as the works form opens it) to its search, for the brands page. */
    static MentionSearchActivity search(String phone) throws Exception {
        AppRun.signIn(phone);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MentionAllActivity.class).putExtra("guanliantiji", 1);
        MentionAllActivity all = AppRun.open(pick);
        AppRun.click(all, R.id.rl_search);
        return AppRun.follow(MentionSearchActivity.class);
    }

    static void searchFor(MentionSearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_input);
        box.setText(keyword);
        // Fires the search action the keyboard's search key would send.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitFor(() -> true);
    }

    @Test
    public void mentionSearchFindsABrandAndKeepsIt() throws Exception {
        MentionSearchActivity search = search("13805000021");
        searchFor(search, "森居");
        RecyclerView found = search.findViewById(R.id.ry);
        AppRun.waitFor(() -> rows(found) > 0);
        // The keyword must match exactly one brand; picking it keeps that brand under the expected
        // user name.
        assertEquals(1, rows(found));
        clickRow(found, 0, R.id.tv_attention);
        AppRun.waitFor(() -> {
            try {
                return kept().size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("森居家具", kept().get(0).getUserName());
    }

    @Test
    public void mentionSearchWithoutKeywordSendsNothing() throws Exception {
        MentionSearchActivity search = search("13805000022");
        // A keyword of only spaces must not search: after 500 ms, long enough for an answer had a
        // request gone out, the result list still has 0 rows.
        searchFor(search, "  ");
        AppRun.idleFor(500);
        AppRun.waitFor(() -> true);
        assertEquals(0, rows(search.findViewById(R.id.ry)));
    }

    @Test
    public void meetingFormOpensTheMentionPicker() throws Exception {
        AppRun.signIn("13805000023");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), CreateOnlineDesActivity.class).putExtra("valueType", "1");
        CreateOnlineDesActivity meeting = AppRun.open(form);
        AppRun.click(meeting, R.id.card_mention);
        MentionAllActivity all = AppRun.follow(MentionAllActivity.class);
        // The meeting form's card_mention must open the same picker, whose brands page loads rows.
        AppRun.waitFor(() -> rows(page(all, 2)) > 0);
    }
}
