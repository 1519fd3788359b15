/*
 * Robolectric tests for meeting-topic pages, for inviting a user to one's meeting, and for the
 * invite-friends and brand posters, all driven through the app's screens against the in-process
 * server's Store. Setup writes topics, meetings, users, collects and company members into the
 * store and signs in. The test then taps through the banner, detail, profile or home page, taking
 * each started screen with AppRun.follow. Results are checked in the list adapters' data, store
 * counts, toasts and files in the external DCIM folder. ShadowGallery replaces MediaStore's
 * insertImage in the poster tests, so saving a picture returns a file Uri for any existing file.
 */
package cn.elleRo.cloudmeet;

import static cn.elleRo.cloudmeet.MeetHomeTest.fragment;
import static cn.elleRo.cloudmeet.MeetHomeTest.tapRow;
import static cn.elleRo.cloudmeet.MeetHomeTest.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.cloudmeet.activity.AddFrActivity;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.cloudmeet.activity.MeetTopicHNActivity;
import cn.elleRo.cloudmeet.fragment.CloudMeetingFg;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.my.activity.HomePageActivity;
import cn.elleRo.server.Store;
import cn.elleRo.utils.DrawableUtil;

/** M8 meetings of a topic, M16 inviting a user to my meeting, M6's invite-friends poster. */
@RunWith(RobolectricTestRunner.class)
public class MeetTopicInviteTest {

    private static Store store() {
        return AppRun.server().store();
    }

    /**
     * A new recommended meeting (newest, so first in the banner), in category 3: other tests count
     * category 1's meetings on one page.
     */
    private static String newMeeting() {
        String id = MeetHomeTest.newMeeting();
        store().get("meetings", id).put("cate_id", "3");
        return id;
    }

    /** A new meeting topic with a new recommended meeting in it (newest, so first in the banner). */
    private static String[] topicWithMeeting(String name) {
        // Topics are stored with type "4", the same type aTopicWithNoMeetingsShowsAnEmptyList
        // uses. The pair returned is {topic id, meeting id}.
        String topic = Store.str(store().insert("topics", Store.rec("name", name, "type", "4")), "id");
        String meeting = newMeeting();
        // topic_ids becomes a one-element list holding only the new topic.
        store().get("meetings", meeting).put("topic_ids", Arrays.asList(topic));
        return new String[]{topic, meeting};
    }

    /** The meeting ids a screen's list (by id) shows. */
    private static Set<String> shown(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // An empty set while no adapter is attached lets a waitFor that compares sets keep polling
        // instead of throwing.
        if (list.getAdapter() == null) return new HashSet<>();
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Each item must be a HomeMeetResult.DataBean, or the cast throws. Collecting into a set
        // drops order and duplicates.
        return data.stream().map(d -> ((HomeMeetResult.DataBean) d).getMeeting_id()).collect(Collectors.toSet());
    }
    /** A tap as the user makes it: past the app's double-tap guard. */
    private static void tap(Activity activity, int id) throws Exception {
        // lastClickTime is a static field of DrawableUtil, so it is set with a null receiver. At
        // 0, the next click never looks like a quick repeat.
        java.lang.reflect.Field last = DrawableUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        AppRun.click(activity, id);
    }

    @Test
    public void topicOfAMeetingListsThatTopicsMeetings() throws Exception {
        String[] tm = topicWithMeeting("收纳专题");
        String topic = tm[0];
        // Both later meetings are taken out of the recommended set, so tm[1] stays the newest
        // recommended meeting and the first banner image.
        String other = newMeeting(); // another in the same topic, not recommended
        store().get("meetings", other).put("topic_ids", Arrays.asList(topic));
        store().get("meetings", other).put("is_commend", "0");
        String[] newer = topicWithMeeting("别的话题"); // newest, another topic
        store().get("meetings", newer[1]).put("is_commend", "0");

        MainProActivity main = AppRun.signIn("13814000001");
        View tab = fragment(main, CloudMeetingFg.class).getView();
        // Waits until the banner has bound its first image view.
        AppRun.waitFor(() -> tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus) != null);
        tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus).performClick();
        CloudDesActivity des = AppRun.follow(CloudDesActivity.class);
        assertEquals(tm[1], des.getIntent().getStringExtra("mettid"));
        View root = des.getWindow().getDecorView();
        // The detail lists exactly one topic, the meeting's own.
        AppRun.waitFor(() -> MeetHomeTest.count(root, R.id.ry_topic) == 1);
        tapRow(root, R.id.ry_topic, 0, R.id.tv_topic_name);
        MeetTopicHNActivity page = AppRun.follow(MeetTopicHNActivity.class);
        assertEquals("收纳专题", ((TextView) page.findViewById(R.id.tv_topic)).getText().toString());
        Set<String> expected = new HashSet<>(Arrays.asList(tm[1], other));
        // The page must show both meetings of the topic, recommended or not, and not the newer
        // topic's meeting. Set equality ignores their order.
        AppRun.waitFor(() -> shown(page.getWindow().getDecorView(), R.id.fg_recy).equals(expected));
    }

    @Test
    public void topicFoundFromTheMeetingsTabListsItsMeetings() throws Exception {
        String[] tm = topicWithMeeting("阳台花园");
        MainProActivity main = AppRun.signIn("13814000003");
        View tab = fragment(main, CloudMeetingFg.class).getView();
        AppRun.waitFor(() -> MeetHomeTest.count(tab, R.id.ry_meet) > 0);
        // Emptying the queue of started intents leaves the one from the topic-search tap as the
        // next intent.
        while (AppRun.nextStarted() != null) {
            // screens the main screen started meanwhile
        }
        tab.findViewById(R.id.huati).performClick();
        Activity search = AppRun.follow(cn.elleRo.airport.activity.HuaTiActivity.class);
        AppRun.settle(); // the full list first, so it can't overwrite the search
        android.widget.EditText box = search.findViewById(R.id.search_tvs);
        box.setText("阳台花园");
        // IME_ACTION_SEARCH submits the query the way the keyboard's search key would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        // Exactly one topic must match the name.
        AppRun.waitFor(() -> MeetHomeTest.count(root, R.id.recy_huati) == 1);
        tapRow(root, R.id.recy_huati, 0, R.id.ll_topic);
        MeetTopicHNActivity page = AppRun.follow(MeetTopicHNActivity.class);
        // The topic page gets its topic id from the row that was tapped.
        assertEquals(tm[0], page.getIntent().getStringExtra("topic_id"));
        AppRun.waitFor(() -> shown(page.getWindow().getDecorView(), R.id.fg_recy).equals(new HashSet<>(Arrays.asList(tm[1]))));
    }

    @Test
    public void aTopicWithNoMeetingsShowsAnEmptyList() throws Exception {
        MainProActivity main = AppRun.signIn("13814000002");
        String topic = Store.str(store().insert("topics", Store.rec("name", "空话题", "type", "4")), "id");
        // The topic page is opened directly with the topic_id, topic_name and cateType extras,
        // without going through a meeting.
        MeetTopicHNActivity page = AppRun.open(new Intent(main, MeetTopicHNActivity.class)
                .putExtra("topic_id", topic).putExtra("topic_name", "空话题").putExtra("cateType", 0));
        View root = page.getWindow().getDecorView();
        SwipeRefreshLayout swp = root.findViewById(R.id.swp);
        // The empty check is made only after the refresh indicator stops, that is, once the first
        // load has answered.
        AppRun.waitFor(() -> swp != null && !swp.isRefreshing());
        assertTrue(shown(root, R.id.fg_recy).isEmpty());
    }

    /** A user of this test's own, like the seed users. */
    private static String newUser(String phone, String nickname) {
        // Copies seed user "6" and removes its id so that insert assigns a new one. Only the phone
        // and nickname differ from that user.
        java.util.Map<String, Object> u = new java.util.HashMap<>(store().get("users", "6"));
        u.remove("id");
        u.put("phone", "+86" + phone);
        u.put("nickname", nickname);
        return Store.str(store().insert("users", u), "id");
    }

    /**
     * Signs in with a new meeting on my schedule that mentions a new user; from the meeting's
     * detail (the banner) opens that user's profile and its invite sheet. invited[0] gets the
     * user's id, meeting[0] the meeting's.
     */
    private static DialogFragment inviteSheet(String phone, String invitedPhone, String[] invited, String[] meeting) throws Exception {
        // The nickname is a fixed prefix plus the phone from index 9 on, so "13814000050" gives
        // "50".
        invited[0] = newUser(invitedPhone, "赵宁" + invitedPhone.substring(9));
        meeting[0] = newMeeting();
        // The meeting mentions only the invited user, so the detail's mention list has one row.
        store().get("meetings", meeting[0]).put("mention_uids", Arrays.asList(invited[0]));
        MainProActivity main = AppRun.signIn(phone);
        // Collecting the meeting puts it in the invite sheet, which the invite test checks holds
        // exactly this meeting.
        store().insert("meeting_collects", Store.rec("meeting_id", meeting[0], "uid", uid(phone)));
        View tab = fragment(main, CloudMeetingFg.class).getView();
        AppRun.waitFor(() -> tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus) != null);
        tab.findViewById(R.id.banner_view).findViewById(R.id.one_img_cus).performClick();
        CloudDesActivity des = AppRun.follow(CloudDesActivity.class);
        View root = des.getWindow().getDecorView();
        AppRun.waitFor(() -> MeetHomeTest.count(root, R.id.ry_mention) == 1);
        tapRow(root, R.id.ry_mention, 0, R.id.iv_mention_head);
        OtherNewUserActivity profile = AppRun.follow(OtherNewUserActivity.class);
        // The profile must be the mentioned user's, carried in the "uid" extra.
        assertEquals(invited[0], profile.getIntent().getStringExtra("uid"));
        return openSheet(profile);
    }

    private static DialogFragment openSheet(OtherNewUserActivity profile) throws Exception {
        // The sheet is a framework DialogFragment tagged "createDialogFragment", so it is found
        // through getFragmentManager, not the support manager.
        tap(profile, R.id.tv_laqun);
        DialogFragment[] sheet = new DialogFragment[1];
        // The assignment inside the condition keeps the latest lookup. The wait ends only once the
        // fragment, its dialog and at least one list row all exist.
        AppRun.waitFor(() -> (sheet[0] = (DialogFragment) profile.getFragmentManager().findFragmentByTag("createDialogFragment")) != null
                && sheet[0].getDialog() != null && MeetHomeTest.count(sheet[0].getDialog().getWindow().getDecorView(), R.id.pulllist_recy) > 0);
        return sheet[0];
    }

    private static int invites(String meeting, String invited) {
        // Counts invites for this meeting and user pair: 1 after the first invite, and it must
        // stay 1 after a repeat.
        return store().count("meeting_invites", i -> meeting.equals(Store.str(i, "meeting_id")) && invited.equals(Store.str(i, "invite_uid")));
    }

    @Test
    public void aUserIsInvitedToMyMeetingAndTold() throws Exception {
        String[] invited = new String[1];
        String[] meeting = new String[1];
        DialogFragment sheet = inviteSheet("13814000010", "13814000050", invited, meeting);
        String me = uid("13814000010");
        View list = sheet.getDialog().getWindow().getDecorView();
        // The sheet lists exactly the one collected meeting.
        assertEquals(new HashSet<>(Arrays.asList(meeting[0])), shown(list, R.id.pulllist_recy));
        tapRow(list, R.id.pulllist_recy, 0, R.id.tv_yq);
        AppRun.waitFor(() -> invites(meeting[0], invited[0]) == 1);
        // The invited user gets a notice from me.
        AppRun.waitFor(() -> store().count("notices", n -> invited[0].equals(Store.str(n, "uid")) && me.equals(Store.str(n, "from_uid"))) == 1);
        // A dialog that is null or no longer showing both count as closed.
        AppRun.waitFor(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invite_suc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitingTheSameUserAgainIsRefusedAndTheSheetStays() throws Exception {
        String[] invited = new String[1];
        String[] meeting = new String[1];
        DialogFragment sheet = inviteSheet("13814000011", "13814000051", invited, meeting);
        OtherNewUserActivity profile = (OtherNewUserActivity) sheet.getActivity();
        View list = sheet.getDialog().getWindow().getDecorView();
        tapRow(list, R.id.pulllist_recy, 0, R.id.tv_yq);
        AppRun.waitFor(() -> invites(meeting[0], invited[0]) == 1);
        AppRun.waitFor(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());

        // Reopens the sheet from the same profile; openSheet's tap resets the double-tap guard.
        DialogFragment again = openSheet(profile);
        Dialog dialog = again.getDialog();
        tapRow(dialog.getWindow().getDecorView(), R.id.pulllist_recy, 0, R.id.tv_yq);
        Thread.sleep(500); // time for the answer
        AppRun.waitFor(() -> true);
        // The repeat is refused: no second invite row is stored, and the sheet stays open.
        assertEquals(1, invites(meeting[0], invited[0]));
        assertTrue(dialog.isShowing());
    }

    /** The phone's gallery, which indexes a saved picture (the test host's own reads back only real images). */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            // Returns a file Uri string for an existing file and null otherwise, the value
            // insertImage gives when saving fails.
            return new File(imagePath).isFile() ? Uri.fromFile(new File(imagePath)).toString() : null;
        }
    }

    /**
     * Goes from the main screen's head image to the user's own home page, then taps its share icon
     * to reach the poster screen.
     */
    private static AddFrActivity posterFromMyHomePage(String phone) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = AppRun.follow(HomePageActivity.class);
        // A filled funs_num count shows that the profile data has arrived.
        AppRun.waitFor(() -> ((TextView) home.findViewById(R.id.funs_num)).length() > 0);
        tap(home, R.id.iv_share);
        return AppRun.follow(AddFrActivity.class);
    }

    @Test
    @Config(shadows = ShadowGallery.class)
    public void inviteFriendsPosterIsSavedAndItsShareEndsWithoutWeChat() throws Exception {
        AddFrActivity poster = posterFromMyHomePage("13814000020");
        String name = Store.str(store().get("users", uid("13814000020")), "nickname");
        assertEquals(name, ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh screen is opened from the same intent after the rights are granted, so its share
        // tap runs with the storage rights in place.
        AddFrActivity granted = AppRun.open(poster.getIntent());
        File dcim = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs(); // as on a phone
        // The count taken before the tap allows for files that other tests left in the folder;
        // exactly one more must appear.
        int before = dcim.listFiles().length;
        tap(granted, R.id.bt_share);
        assertEquals(granted.getString(R.string.save_pic_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, dcim.listFiles().length);
        // After saving, the share popup must be showing.
        PopupWindow share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.share_wx).performClick(); // no WeChat here: nothing is sent
        // The popup must close after the tap even though nothing is sent.
        assertFalse(share.isShowing());
    }

    @Test
    @Config(shadows = ShadowGallery.class)
    public void brandPosterShowsTheBrandAndIsSaved() throws Exception {
        // An admin of the seeded brand 4 switches to its home page and shares it.
        MainProActivity main = AppRun.signIn("13814000022");
        store().insert("company_members", Store.rec("b_id", "4", "uid", uid("13814000022"), "is_admin", "1"));
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = AppRun.follow(HomePageActivity.class);
        AppRun.waitFor(() -> ((TextView) home.findViewById(R.id.funs_num)).length() > 0);
        while (AppRun.nextStarted() != null) {
            // screens the main screen started meanwhile
        }
        // The switch on the home page leads to the brand's home page.
        AppRun.click(home, R.id.per_img_switch);
        cn.elleRo.my.activity.HomeCorActivity brand = AppRun.follow(cn.elleRo.my.activity.HomeCorActivity.class);
        AppRun.waitFor(() -> ((TextView) brand.findViewById(R.id.funs_num)).length() > 0); // the brand's profile has arrived
        tap(brand, R.id.iv_share);
        AddFrActivity poster = AppRun.follow(AddFrActivity.class);
        // A poster opened from the brand page carries sharetype "2".
        assertEquals("2", poster.getIntent().getStringExtra("sharetype"));
        // The name on the poster is the nickname in user record "4", the seeded brand.
        assertEquals(Store.str(store().get("users", "4"), "nickname"), ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddFrActivity granted = AppRun.open(poster.getIntent());
        File dcim = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        // Saving the brand poster must also add exactly one file to DCIM.
        int before = dcim.listFiles().length;
        tap(granted, R.id.bt_share);
        assertEquals(before + 1, dcim.listFiles().length);
    }

    @Test
    @Config(shadows = ShadowGallery.class)
    public void withoutStorageRightsThePosterIsNotSaved() throws Exception {
        AddFrActivity poster = posterFromMyHomePage("13814000021");
        File dcim = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        int before = dcim.listFiles().length;
        // The latest popup is captured before the tap, so assertSame proves that no share popup
        // appeared afterwards.
        PopupWindow earlier = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(poster, R.id.bt_share);
        // The tap only asks for the rights (a dialog); nothing is saved or offered for sharing.
        AppRun.waitFor(() -> AppRun.findText(poster.getWindow().getDecorView(), "您好需要你授予存储权限才能分享保存图片") != null);
        assertEquals(before, dcim.listFiles().length);
        assertSame(earlier, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
