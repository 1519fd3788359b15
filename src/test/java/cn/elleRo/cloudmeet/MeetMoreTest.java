/*
 * Robolectric tests for sharing a meeting poster, commenting, my meetings and a category's
 * meetings, columns (browse, pick, create), the directory of brand users and labels, and inviting
 * a user to a meeting. MeetHomeTest's helpers are statically imported. Each test signs in with its
 * own phone number, drives taps, menus and dialogs, then waits until a list's size or a server
 * table's count reaches a value worked out from the same store. Private helpers open a new
 * meeting's detail from the banner, find views by class, tap bottom-menu entries, press the main
 * screen's tabs through reflection, and read the Room-stored picked columns off the main thread.
 * ShadowGallery replaces MediaStore.Images.Media.insertImage for the poster test.
 */
package cn.elleRo.cloudmeet;

import static cn.elleRo.cloudmeet.MeetHomeTest.count;
import static cn.elleRo.cloudmeet.MeetHomeTest.fragment;
import static cn.elleRo.cloudmeet.MeetHomeTest.tapRow;
import static cn.elleRo.cloudmeet.MeetHomeTest.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.chain.ChainFragement;
import cn.elleRo.cloudmeet.activity.AllMeetMyActivity;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.cloudmeet.activity.CloudLabelsListActivity;
import cn.elleRo.cloudmeet.activity.LabelCloudActivity;
import cn.elleRo.cloudmeet.activity.CloudShareDesActivity;
import cn.elleRo.cloudmeet.activity.ColumnAllActivity;
import cn.elleRo.cloudmeet.activity.ColumnDesActivity;
import cn.elleRo.cloudmeet.activity.MeetColumnActivity;
import cn.elleRo.cloudmeet.activity.MeetColumnAllActivity;
import cn.elleRo.cloudmeet.activity.MeetTopicHNActivity;
import cn.elleRo.cloudmeet.dao.ColumnId;
import cn.elleRo.cloudmeet.dao.ColumnIdDatabase;
import cn.elleRo.cloudmeet.fragment.CloudEffectFg;
import cn.elleRo.cloudmeet.fragment.CloudMeetingFg;
import cn.elleRo.cloudmeet.fragment.ColumnFg;
import cn.elleRo.cloudmeet.fragment.CommentCloudFg;
import cn.elleRo.cloudmeet.fragment.PullCollectListFg;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;

/** M6 share, M7 comments, M8 my meetings and by category, M9 columns, M14 directory, M16 invite. */
@RunWith(RobolectricTestRunner.class)
public class MeetMoreTest {

    /** Signs in and opens the newest recommended meeting (a new one) from the tab's banner. */
    private static CloudDesActivity detailFromBanner(String phone) throws Exception {
        // The new meeting is created before sign-in so that the banner loads with it as its first
        // image, which is the one tapped below.
        MeetHomeTest.newMeeting();
        MainProActivity main = AppRun.signIn(phone);
        View tab = fragment(main, CloudMeetingFg.class).getView();
        AppRun.waitFor(() -> tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus) != null);
        tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus).performClick();
        CloudDesActivity des = AppRun.follow(CloudDesActivity.class);
        AppRun.waitFor(() -> des.getString(R.string.meet_sign_up).equals(((android.widget.TextView) des.findViewById(R.id.tv_join)).getText().toString()));
        return des;
    }

    private static String meetingOf(CloudDesActivity des) {
        // The meeting id is read back from the intent extra under the key "mettid", the key the
        // detail screen is opened with.
        return des.getIntent().getStringExtra("mettid");
    }

    /**
     * Pre-order depth-first search that includes root and returns the first view of the class, or
     * null if there is none; menu uses it to reach the first ListView in the window.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps entry index of the bottom menu the activity shows. */
    private static void menu(Activity activity, int index) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // Waits until a ListView exists and holds more than index entries; for index 1, at least
        // two entries.
        AppRun.waitFor(() -> find(decor, ListView.class) != null && find(decor, ListView.class).getCount() > index);
        ListView list = find(decor, ListView.class);
        AppRun.idleFor(1000); // the menu takes taps once it has slid in
        Thread.sleep(1000); // and not within a moment (clock time) of its last one
        // A touch first, as a finger would give: the menu takes a tap only from a touch it saw.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // ACTION_CANCEL ends the touch without any click, so the only item click is the
        // performItemClick below.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_CANCEL, 10, 10, 0));
        // Builds the row's view from the adapter for index and passes index as both position and
        // id.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        AppRun.waitFor(() -> true);
    }

    /** Taps the nth (0-based) title of the main screen's bottom tabs. */
    private static void mainTab(MainProActivity main, int index) throws Exception {
        // The main screen's own tab bar (the meetings tab has one with the same id).
        java.lang.reflect.Field field = MainProActivity.class.getDeclaredField("magicIndicator");
        // getDeclaredField finds the field whatever its access; setAccessible lets field.get read
        // it if it is not public.
        field.setAccessible(true);
        ViewGroup bar = (ViewGroup) field.get(main);
        List<View> titles = new java.util.ArrayList<>();
        collect(bar, titles);
        // Titles are collected in layout order, so index 3 is the fourth tab title; an index past
        // the end throws.
        titles.get(index).performClick();
        AppRun.waitFor(() -> true);
    }

    private static void collect(View v, List<View> out) {
        // Collects every title view in depth-first order and does not look inside a title view
        // once found.
        if (v instanceof net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The columns picked for the new meeting, read off the main thread as Room wants. */
    private static List<ColumnId> picked(Activity activity) {
        // A list holds the result because the lambda cannot assign a local variable. join also
        // makes the added value visible to this thread. If the query throws on its thread, the
        // list stays empty and get(0) throws.
        List<List<ColumnId>> out = new java.util.ArrayList<>();
        Thread t = new Thread(() -> out.add(ColumnIdDatabase.getInstance(activity, "").columnIdDao().getAllColumnId()));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return out.get(0);
    }

    private static Store store() {
        return AppRun.server().store();
    }

    /**
     * The phone's gallery, which indexes a saved picture: the host's own reads back only real
     * images, and the test host draws none.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            // Returns a file Uri string for an existing file and null otherwise, which is the null
            // that insertImage returns on failure.
            return new File(imagePath).isFile() ? Uri.fromFile(new File(imagePath)).toString() : null;
        }
    }

    @Test
    @Config(shadows = ShadowGallery.class)
    public void meetingPosterIsSavedAndItsShareEndsWithoutWeChat() throws Exception {
        CloudDesActivity des = detailFromBanner("13806000011");
        String id = meetingOf(des);
        AppRun.click(des, R.id.iv_share);
        // Entry 1 of the share menu. The new meeting has no share_num field, so one share must
        // bring it to exactly 1.
        menu(des, 1);
        AppRun.waitFor(() -> Store.num(store().get("meetings", id), "share_num") == 1);
        CloudShareDesActivity poster = AppRun.follow(CloudShareDesActivity.class);
        // Storage permissions are granted, then the poster's own intent is opened again so the new
        // screen starts with them.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CloudShareDesActivity again = AppRun.open(poster.getIntent());
        AppRun.waitFor(() -> ((android.widget.TextView) again.findViewById(R.id.tv_tit)).length() > 0);
        File dcim = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        // The saved picture is expected to land here, and the assertion below counts exactly one
        // file in it.
        dcim.mkdirs(); // as on a phone
        AppRun.click(again, R.id.bt_share);
        // Tapping bt_share must both show the saved toast and write the picture, before the share
        // popup is used.
        assertTrue(ShadowToast.showedToast(again.getString(R.string.save_pic_suc)));
        assertEquals(1, dcim.listFiles().length);
        android.widget.PopupWindow share = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.share_wx).performClick(); // no WeChat here: nothing is sent
        assertTrue(again.isFinishing());
    }

    @Test
    public void commentOnAMeetingIsListed() throws Exception {
        CloudDesActivity des = detailFromBanner("13806000012");
        String id = meetingOf(des);
        AppRun.click(des, R.id.iv_desc_pl);
        // The comment sheet is a fragment of the detail screen and is found through fragment().
        CommentCloudFg sheet = fragment(des, CommentCloudFg.class);
        AppRun.waitFor(() -> sheet.getView() != null);
        sheet.getView().findViewById(R.id.comment_ll).performClick();
        // The comment box is a platform android.app.DialogFragment in the activity's framework
        // fragment manager, not the support one, and is found by tag. Its dialog exists only after
        // the fragment has run its dialog creation, hence the second condition.
        AppRun.waitFor(() -> des.getFragmentManager().findFragmentByTag("CommentDialogFragment") != null
                && ((android.app.DialogFragment) des.getFragmentManager().findFragmentByTag("CommentDialogFragment")).getDialog() != null);
        Dialog input = ((android.app.DialogFragment) des.getFragmentManager().findFragmentByTag("CommentDialogFragment")).getDialog();
        Thread.sleep(300); // the box raises the keyboard 110 ms after it opens, before anyone types
        ((EditText) input.findViewById(R.id.tv_comment)).setText("讲得好");
        input.findViewById(R.id.img_comment).performClick();
        // The comment must be stored once for this meeting and then appear as the sheet's only
        // row.
        AppRun.waitFor(() -> store().count("meeting_evaluates", e -> id.equals(e.get("meeting_id"))) == 1);
        AppRun.waitFor(() -> count(sheet.getView(), R.id.rv) == 1);
    }

    @Test
    public void myMeetingsAndACategorysMeetings() throws Exception {
        MainProActivity main = AppRun.signIn("13806000013");
        AppRun.settle(); // the main screen's first (empty) answers are in before the sign-up is
        // A signup for meeting 1 is added straight to the store, so only a refresh can bring it
        // onto the tab.
        store().insert("meeting_signups", Store.rec("meeting_id", "1", "uid", uid("13806000013")));
        CloudMeetingFg home = fragment(main, CloudMeetingFg.class);
        home.onRefresh(); // pull to refresh
        AppRun.waitFor(() -> count(home.getView(), R.id.ry_meet_my) == 1);
        AppRun.click(main, R.id.tv_all_my);
        AllMeetMyActivity mine = AppRun.follow(AllMeetMyActivity.class);
        AppRun.waitFor(() -> count(mine.getWindow().getDecorView(), R.id.my_ry) == 1);

        AppRun.waitFor(() -> count(home.getView(), R.id.ry_meet) > 0);
        // Taps ll_all in the first category row, which the count below takes to be category "1".
        tapRow(home.getView(), R.id.ry_meet, 0, R.id.ll_all);
        MeetTopicHNActivity cate = AppRun.follow(MeetTopicHNActivity.class);
        // The category screen's first page holds at most 10 rows: 14 meetings in category "1" give
        // 10, and 3 give 3.
        int inCate = Math.min(10, store().count("meetings", m -> "1".equals(m.get("cate_id")))); // first page
        AppRun.waitFor(() -> count(cate.getWindow().getDecorView(), R.id.fg_recy) == inCate);
    }

    @Test
    public void columnsListOpenAndArePickedForANewMeeting() throws Exception {
        MainProActivity main = AppRun.signIn("13806000014");
        View tab = fragment(main, CloudMeetingFg.class).getView();
        AppRun.waitFor(() -> count(tab, R.id.ry_meet_column) > 0);
        AppRun.click(main, R.id.tv_all_column);
        MeetColumnAllActivity all = AppRun.follow(MeetColumnAllActivity.class);
        View root = all.getWindow().getDecorView();
        // This screen is expected to list every column record, with no page cap.
        AppRun.waitFor(() -> count(root, R.id.ry_column) == store().all("meeting_columns").size());
        tapRow(root, R.id.ry_column, 0, R.id.fl);
        ColumnDesActivity column = AppRun.follow(ColumnDesActivity.class);
        String columnId = column.getIntent().getStringExtra("column_id");
        // A meeting belongs to the column when the column id is in its column_ids list.
        int inColumn = store().count("meetings", m -> Store.strList(m, "column_ids").contains(columnId));
        AppRun.waitFor(() -> count(column.getWindow().getDecorView(), R.id.ry) == inColumn);

        ColumnAllActivity pick = AppRun.open(new Intent(main, ColumnAllActivity.class));
        ((androidx.viewpager2.widget.ViewPager2) pick.findViewById(R.id.vp_column)).setCurrentItem(1, false); // "more"
        // Waits until both pages' fragments exist, then picks the ColumnFg whose "columnfg"
        // argument is "2"; if none matches, more stays null and the next line throws.
        AppRun.waitFor(() -> pick.getSupportFragmentManager().getFragments().size() == 2);
        ColumnFg more = null;
        for (Fragment f : pick.getSupportFragmentManager().getFragments()) {
            if (f instanceof ColumnFg && "2".equals(f.getArguments().getString("columnfg"))) more = (ColumnFg) f;
        }
        View moreView = more.getView();
        AppRun.waitFor(() -> count(moreView, R.id.ry_column) > 0);
        // The first tap on tv_join picks the row's column into the Room table, and the second tap
        // on the same row removes it again.
        tapRow(moreView, R.id.ry_column, 0, R.id.tv_join);
        AppRun.waitFor(() -> picked(pick).size() == 1);
        RecyclerView rows = moreView.findViewById(R.id.ry_column);
        MeetColumnResult.DataBean first = (MeetColumnResult.DataBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        // The single picked entry must be the same column as the tapped first row.
        assertEquals(first.getColumn_id(), picked(pick).get(0).columnid);
        tapRow(moreView, R.id.ry_column, 0, R.id.tv_join);
        AppRun.waitFor(() -> picked(pick).isEmpty());
    }

    @Test
    public void aColumnNeedsANameAndACoverThenIsCreated() throws Exception {
        MainProActivity main = AppRun.signIn("13806000015");
        ColumnAllActivity pick = AppRun.open(new Intent(main, ColumnAllActivity.class));
        AppRun.click(pick, R.id.tv_create_column);
        MeetColumnActivity create = AppRun.follow(MeetColumnActivity.class);
        // Taken before the taps, so the later checks show that failed attempts add no column.
        int before = store().all("meeting_columns").size();
        // The name is checked before the cover: an empty form reports the name, and a named form
        // without a cover reports the cover.
        AppRun.click(create, R.id.img_right_fore);
        assertEquals("请添加专辑名称", ShadowToast.getTextOfLatestToast());
        AppRun.type(create, R.id.edit_name, "新专栏");
        AppRun.click(create, R.id.img_right_fore);
        assertEquals("请添加专辑背景图", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store().all("meeting_columns").size());

        // With a cover picked and uploaded, the column is created and the screen closes.
        int uploads = store().all("uploads").size();
        // The picker opened by add_bg is given this file's path through the app.pick.files
        // property.
        System.setProperty("app.pick.files", new File("stubs/server/files/seed/cover_1.png").getAbsolutePath());
        AppRun.click(create, R.id.add_bg);
        Intent album = AppRun.nextStarted();
        // The picker is started from the intent the screen sent, and its result code and data are
        // then passed to the create screen as the returned result.
        Activity picker = AppRun.open(album);
        org.robolectric.Shadows.shadowOf(create).receiveResult(album,
                org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        // Cleared so the path does not carry into later tests.
        System.clearProperty("app.pick.files");
        // A new uploads record shows the cover was uploaded before the final tap.
        AppRun.waitFor(() -> store().all("uploads").size() == uploads + 1);
        Thread.sleep(300); // the upload's answer reaches the screen
        AppRun.waitFor(() -> true);
        AppRun.click(create, R.id.img_right_fore);
        AppRun.waitFor(() -> store().all("meeting_columns").size() == before + 1);
        AppRun.waitFor(create::isFinishing);
    }

    @Test
    public void directoryListsBrandsAndFollowsOne() throws Exception {
        MainProActivity main = AppRun.signIn("13806000016");
        String me = uid("13806000016");
        mainTab(main, 3);
        // Called only for its assertion: it throws if the directory tab's ChainFragement is not
        // present.
        fragment(main, ChainFragement.class);
        CloudEffectFg brands = fragment(main, CloudEffectFg.class);
        // Brand users are those with user_type "2" and a non-empty nickname; the directory list
        // must show exactly that many.
        int brandUsers = store().count("users", u -> "2".equals(u.get("user_type")) && !"".equals(u.get("nickname")));
        AppRun.waitFor(() -> brands.getView() != null && count(brands.getView(), R.id.fg_recy) == brandUsers);
        int followsBefore = store().count("follows", f -> me.equals(f.get("uid")));
        tapRow(brands.getView(), R.id.fg_recy, 1, R.id.tv_attention); // row 0 is the label header
        // The tap on the first brand row's follow button must add exactly one follow for this
        // user.
        AppRun.waitFor(() -> store().count("follows", f -> me.equals(f.get("uid"))) == followsBefore + 1);
    }

    @Test
    public void directoryLabelsListAllAndTheirPeople() throws Exception {
        MainProActivity main = AppRun.signIn("13806000018");
        mainTab(main, 3);
        CloudEffectFg brands = fragment(main, CloudEffectFg.class);
        AppRun.waitFor(() -> brands.getView() != null && count(brands.getView(), R.id.fg_recy) > 0);
        // The header row stays in use after this, since its label list is tapped below.
        View header = MeetHomeTest.row(brands.getView(), R.id.fg_recy, 0); // the label header
        header.findViewById(R.id.tv_all).performClick();
        CloudLabelsListActivity all = AppRun.follow(CloudLabelsListActivity.class);
        int labels = store().all("labels").size();
        // The all-labels screen shows a first page of at most 10 labels.
        AppRun.waitFor(() -> count(all.getWindow().getDecorView(), R.id.ry_label) == Math.min(10, labels));
        AppRun.waitFor(() -> count(header, R.id.ry_label) > 0);
        tapRow(header, R.id.ry_label, 0, R.id.tv_topic_name);
        LabelCloudActivity label = AppRun.follow(LabelCloudActivity.class);
        String labelId = label.getIntent().getStringExtra("labelId");
        // Counts label links for this label whose user has user_type "2", looking up each linked
        // user in the store; a link to a missing user would throw here.
        int labelled = store().count("user_labels", l -> labelId.equals(l.get("label_id"))
                && "2".equals(store().get("users", l.get("uid").toString()).get("user_type")));
        CloudEffectFg people = fragment(label, CloudEffectFg.class);
        AppRun.waitFor(() -> people.getView() != null && count(people.getView(), R.id.fg_recy) == labelled);
    }

    @Test
    public void inviteAUserToAMeetingOnMySchedule() throws Exception {
        MainProActivity main = AppRun.signIn("13806000017");
        // A collect for meeting 1 gives this user exactly one scheduled meeting to invite to,
        // which the one-row wait below expects.
        store().insert("meeting_collects", Store.rec("meeting_id", "1", "uid", uid("13806000017")));
        String invited = "2";
        // As a user's profile (OtherNewUserActivity, tv_laqun) shows it: its profile route is
        // another area's.
        PullCollectListFg invite = new PullCollectListFg();
        // show() commits its transaction asynchronously, so the arguments set on the next lines
        // are in place before the dialog fragment is created.
        invite.show(main.getFragmentManager(), "createDialogFragment");
        Bundle args = new Bundle();
        args.putString("user_id", invited);
        invite.setArguments(args);
        AppRun.waitFor(() -> invite.getDialog() != null);
        Dialog dialog = invite.getDialog();
        // One row, for the single collected meeting.
        AppRun.waitFor(() -> count(dialog.getWindow().getDecorView(), R.id.pulllist_recy) == 1);
        // closed before the answer arrives: the answer is still told
        MeetHomeTest.own(MeetHomeTest.row(dialog.getWindow().getDecorView(), R.id.pulllist_recy, 0), R.id.tv_yq).performClick();
        // The cancel tap closes the dialog straight after the invite tap; the invite record and
        // the success toast are still expected.
        dialog.findViewById(R.id.pull_cancel_list).performClick();
        AppRun.waitFor(() -> store().count("meeting_invites", i -> invited.equals(i.get("invite_uid"))) == 1);
        AppRun.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.invite_suc)));
    }
}
