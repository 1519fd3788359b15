/*
 * Tests for writing, replying to, deleting and paging comments on seed work 1, opened from the
 * works feed built by WorksTabTest. openComments finds the work's row, opens its bottom sheet and
 * waits for the comment list to fill. send then fills the composer dialog fragment that the sheet
 * raises and waits for it to close. Each test checks the list, the sheet's count header and the
 * comments rows in the Store.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.CommentAdapter;
import cn.elleRo.airport.fragment.CommentBottomSheetDialogFragment;
import cn.elleRo.airport.fragment.CommentDialogFragment;
import cn.elleRo.airport.result.EvaluResult;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;

/** W4: comments on a work, from the works feed. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /** Opens the comment sheet of the seed work 1 from the latest feed; returns its list. */
    static RecyclerView openComments(MainProActivity main) {
        // The feed comes from WorksTabTest.feed for "4", and positions are scanned until the row
        // whose works_id is "1" is found.
        RecyclerView feed = WorksTabTest.feed(main, "4");
        List<?> rows = WorksTabTest.rows(feed);
        int pos = 0;
        while (!"1".equals(WorksTabTest.row(feed, pos).getWorks_id())) pos++;
        WorksTabTest.tap(feed, pos, R.id.work_tv_img);
        CommentBottomSheetDialogFragment[] sheet = new CommentBottomSheetDialogFragment[1];
        // Waits for both the sheet fragment and its view, since the list is looked up inside the
        // view.
        AppRun.waitFor(() -> (sheet[0] = WorksTabTest.find(main, CommentBottomSheetDialogFragment.class)) != null
                && sheet[0].getView() != null);
        RecyclerView rv = sheet[0].getView().findViewById(R.id.rv);
        AppRun.waitFor(() -> comments(rv).size() > 0);
        return rv;
    }

    static List<EvaluResult.DataBean> comments(RecyclerView rv) {
        return ((CommentAdapter) rv.getAdapter()).getData();
    }

    /** Writes in the composer the sheet opened and sends. */
    static void send(android.app.Activity main, String text) {
        // The composer is a platform fragment found by tag through getFragmentManager, not the
        // support manager.
        AppRun.waitFor(() -> main.getFragmentManager().findFragmentByTag("CommentDialogFragment") != null);
        AppRun.waitFor(() -> true);
        sleep(200); // the composer raises the keyboard from a timer 110 ms after it shows
        Dialog composer = ((CommentDialogFragment) main.getFragmentManager().findFragmentByTag("CommentDialogFragment")).getDialog();
        ((EditText) composer.findViewById(R.id.tv_comment)).setText(text);
        composer.findViewById(R.id.img_comment).performClick();
        // A blank text is not sent, so the composer is dismissed by hand; without that, the wait
        // below for the tag to disappear would not end.
        if (text.trim().isEmpty()) composer.dismiss();
        AppRun.waitFor(() -> main.getFragmentManager().findFragmentByTag("CommentDialogFragment") == null);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Turns the checked InterruptedException into an unchecked one, so callers need not
            // declare it.
            throw new IllegalStateException(e);
        }
    }

    static int stored(String content) {
        // Counts the comments rows whose content is exactly the given text.
        return AppRun.server().store().count("comments", c -> content.equals(Store.str(c, "content")));
    }

    @Test
    public void writeReplyAndDeleteOwnComment() throws Exception {
        String phone = "13803000011";
        MainProActivity main = WorksTabTest.worksTab(phone);
        RecyclerView rv = openComments(main);
        // The id of the comment at the top is taken before writing, because each new comment is
        // inserted at position 0 and pushes the older ones down.
        String theirs = comments(rv).get(0).getEvalu_id();
        // write
        rv.getRootView().findViewById(R.id.comment_ll).performClick();
        send(main, "配色很舒服");
        AppRun.waitFor(() -> "配色很舒服".equals(comments(rv).get(0).getContent()));
        assertEquals(1, stored("配色很舒服"));
        // reply to someone else's comment
        int pos = 0;
        while (!theirs.equals(comments(rv).get(pos).getEvalu_id())) pos++;
        // Tapping a comment's content area opens the composer as a reply to that comment.
        WorksTabTest.tap(rv, pos, R.id.rl_content);
        send(main, "同意");
        AppRun.waitFor(() -> "同意".equals(comments(rv).get(0).getContent()));
        // The reply, now at the top, must carry the replied-to comment's evalu_id as its p_id.
        assertEquals(theirs, comments(rv).get(0).getP_id());
        // delete my own
        String mine = comments(rv).get(0).getEvalu_id();
        WorksTabTest.tap(rv, 0, R.id.evalu_tv_delete);
        // The delete tap raises a confirmation dialog, and the latest dialog's confirm button is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.infra_common_confirm).performClick();
        AppRun.waitFor(() -> AppRun.server().store().get("comments", mine) == null);
    }

    @Test
    public void nextPageKeepsTheCountOfAWrittenComment() throws Exception {
        // Eleven extra comments on work 1 push the total past the first page, which the later
        // check for more than ten rows relies on.
        for (int i = 0; i < 11; i++) {
            AppRun.server().store().insert("comments", Store.rec("works_id", "1", "uid", "3", "content", "旧评论" + i,
                    "reply_evalu_id", "0", "create_time", "2025-05-02 12:00"));
        }
        int n = AppRun.server().store().count("comments", c -> "1".equals(Store.str(c, "works_id")));
        MainProActivity main = WorksTabTest.worksTab("13803000013");
        RecyclerView rv = openComments(main);
        android.widget.TextView header = rv.getRootView().findViewById(R.id.evalu_tv_num);
        // Worked example: if work 1 already had 3 comments, n is 14 and the header reads 全部14条评论.
        assertEquals("全部" + n + "条评论", header.getText().toString());
        rv.getRootView().findViewById(R.id.comment_ll).performClick();
        send(main, "再看一页");
        AppRun.waitFor(() -> "再看一页".equals(comments(rv).get(0).getContent()));
        assertEquals("全部" + (n + 1) + "条评论", header.getText().toString());
        // scrolling to the end of the first page loads the next one
        AppRun.waitFor(() -> {
            // Each poll scrolls to the end and lays the list out at 1080×1280, so the last rows
            // bind and the next page is requested; polling ends once more than ten comments are
            // loaded.
            rv.scrollToPosition(comments(rv).size());
            rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1280);
            return comments(rv).size() > 10;
        });
        AppRun.settle();
        // After the second page arrives, the header must still show n+1, so the page answer does
        // not change the count the write produced.
        assertEquals("全部" + (n + 1) + "条评论", header.getText().toString());
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        MainProActivity main = WorksTabTest.worksTab("13803000012");
        RecyclerView rv = openComments(main);
        int before = AppRun.server().store().count("comments", c -> true);
        rv.getRootView().findViewById(R.id.comment_ll).performClick();
        // Three spaces trim to nothing, so send takes its dismiss path, and the total number of
        // comments must stay as it was.
        send(main, "   ");
        AppRun.idleFor(500);
        assertEquals(before, AppRun.server().store().count("comments", c -> true));
    }
}
