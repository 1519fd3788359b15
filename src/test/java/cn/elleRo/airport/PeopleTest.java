/*
 * Drives the people and profile screens end to end under Robolectric, against an in-process server
 * whose store each test seeds beforehand and inspects afterwards. Each test signs in with its own
 * phone number and reaches a screen in one of two ways: by tapping through the main screen's
 * directory tab, or by opening an Intent directly. It then taps views and polls until the store
 * rows or the list adapter show what it expects. Shared helpers find views by walking the window's
 * view tree and tap list rows by data position, skipping header rows. They also clear the app's
 * double-tap guard before a tap and match started activities by class name. Pickers are shown in
 * the nested Host activity, which records what their callbacks hand back.
 */
package cn.elleRo.airport;

import static cn.elleRo.server.Store.rec;
import static cn.elleRo.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.robolectric.RuntimeEnvironment;
import cn.elleRo.airport.activity.AllAttrUserActivity;
import cn.elleRo.airport.activity.ContributionActivity;
import cn.elleRo.airport.activity.InterestPcActivity;
import cn.elleRo.airport.activity.UserLabelActivity;
import cn.elleRo.airport.result.AllattrUserResult;
import cn.elleRo.airport.result.GetMylabelResult;
import cn.elleRo.airport.result.InterestListResult;
import cn.elleRo.airport.result.OtherUserResult;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import cn.elleRo.airport.event.AirAddressEvent;
import cn.elleRo.airport.fragment.AddressFragment;
import cn.elleRo.airport.fragment.AirAddressFg;
import cn.elleRo.airport.activity.CoorUserCardActivity;
import cn.elleRo.airport.activity.GetAutorAllActivity;
import cn.elleRo.airport.fragment.JobTitleFragment;
import cn.elleRo.airport.fragment.MutualconcernFragment;
import cn.elleRo.airport.fragment.PullGroupListFragment;
import cn.elleRo.airport.fragment.SmallDialogFragment;
import cn.elleRo.airport.result.MutualResult;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.chat.activity.ChatListActivity;
import cn.elleRo.cloudmeet.adapter.EffectAdapter;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;
import cn.elleRo.utils.DrawableUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/** P1 to P7: people, profiles, labels, follows, messages, lists and pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PeopleTest {

    /** P1: from the directory tab's figures page to a user's profile: follow, then chat once mutual. */
    @Test
    public void profileFromDirectoryFollowsAndChats() throws Exception {
        MainProActivity main = AppRun.signIn("13804000001");
        // The store id of the signed-in user, found by phone number; it is needed to match follow,
        // label and message rows written for this account.
        String me = myId("13804000001");
        OtherNewUserActivity other = openProfileFromDirectory(main, "2");
        TextView name = other.findViewById(R.id.nick_name);
        assertEquals(str(store().get("users", "2"), "nickname"), name.getText().toString());

        store().insert("follows", rec("uid", "2", "follow_uid", me, "follow_type", "1", "is_read", "0"));
        tap(other, R.id.tv_attention);
        // Waiting for exactly one row from me to user 2 also fails if the tap stored the follow
        // twice.
        AppRun.waitFor(() -> store().count("follows", f -> me.equals(str(f, "uid")) && "2".equals(str(f, "follow_uid"))) == 1);
        // Looks the button up again on every poll and checks it for null before reading its text,
        // so a view that is not yet in place does not throw.
        AppRun.waitFor(() -> other.findViewById(R.id.tv_attention) != null
                && other.getString(R.string.too_follow).equals(((TextView) other.findViewById(R.id.tv_attention)).getText().toString()));
        tap(other, R.id.tv_message);
        Intent chat = waitStarted(ChatListActivity.class);
        // The chat screen is expected to receive the nickname the profile shows, passed as the
        // "nickName" extra.
        assertEquals(name.getText().toString(), chat.getStringExtra("nickName"));
    }

    /** P4 (through P1): not mutual, the message button offers a message left for the user. */
    @Test
    public void messageLeftForUserNotFollowingBack() throws Exception {
        MainProActivity main = AppRun.signIn("13804000002");
        String me = myId("13804000002");
        // No reverse follow is seeded here, so user 3 does not follow me back.
        OtherNewUserActivity other = openProfileFromDirectory(main, "3");
        tap(other, R.id.tv_message);
        AppRun.clickText(other, other.getString(R.string.send_leave_word));
        // The input sheet is the dialog fragment found under the tag it is shown with once the
        // left-message option is chosen.
        DialogFragment sheet = (DialogFragment) other.getSupportFragmentManager().findFragmentByTag("");
        AppRun.waitFor(() -> sheet.getView() != null);
        // The first send goes out with the input untouched; the test expects a toast and no stored
        // message.
        sheet.getView().findViewById(R.id.img_comment).performClick();
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, store().count("leave_messages", m -> me.equals(str(m, "uid"))));

        ((TextView) sheet.getView().findViewById(R.id.tv_comment)).setText("想请教灯光方案");
        // The second send carries text and must store exactly one message from me to user 3 with
        // that content.
        sheet.getView().findViewById(R.id.img_comment).performClick();
        AppRun.waitFor(() -> store().count("leave_messages", m -> me.equals(str(m, "uid"))
                && "3".equals(str(m, "to_uid")) && "想请教灯光方案".equals(str(m, "content"))) == 1);
    }

    /** P2: from a profile, whom that user follows; follow one of them from the list. */
    @Test
    public void whomUserFollowsFromProfile() throws Exception {
        MainProActivity main = AppRun.signIn("13804000003");
        String me = myId("13804000003");
        OtherNewUserActivity other = openProfileFromDirectory(main, "2");
        tap(other, R.id.tv_headall);
        // Tapping the follow count on user 2's profile starts the follow list, which AppRun.follow
        // opens.
        InterestPcActivity list = AppRun.follow(InterestPcActivity.class);
        RecyclerView recy = list.findViewById(R.id.recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();
        // The expected list length is taken from the store: every follow row whose follower is
        // user 2.
        int follows = store().count("follows", f -> "2".equals(str(f, "uid")));
        AppRun.waitFor(() -> adapter.getData().size() == follows);
        // The first row's uid is read before the tap, so the follow check below targets the user
        // in that row.
        String first = ((InterestListResult.DataBean) adapter.getData().get(0)).getUid();
        tapRow(recy, 0, R.id.tv_attention);
        AppRun.waitFor(() -> store().count("follows", f -> me.equals(str(f, "uid")) && first.equals(str(f, "follow_uid"))) == 1);
    }

    /** P2: following someone from a profile's grid of whom its owner follows follows that person, not the owner. */
    @Test
    public void followFromProfileInterestGridFollowsTappedUser() throws Exception {
        MainProActivity main = AppRun.signIn("13804000013");
        String me = myId("13804000013");
        // Seeds user 3 following user 6, so user 6 appears in the grid on user 3's profile.
        store().insert("follows", rec("uid", "3", "follow_uid", "6", "follow_type", "1", "is_read", "0"));
        OtherNewUserActivity other = openProfileFromDirectory(main, "3");
        RecyclerView grid = other.findViewById(R.id.recy_head);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // A one-element array lets the polling lambda record the row it finds; the loop keeps the
        // last row whose uid is 6.
        int[] row = {-1};
        AppRun.waitFor(() -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if ("6".equals(((OtherUserResult.DataBean.InterestBean) adapter.getData().get(i)).getUid())) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        tapRow(grid, row[0], R.id.tv_attention);
        // Waits for exactly one follow by me, then checks that its target is user 6; a follow
        // stored for the profile owner (user 3) passes the wait but fails the assertion.
        AppRun.waitFor(() -> store().count("follows", f -> me.equals(str(f, "uid"))) == 1);
        assertEquals(1, store().count("follows", f -> me.equals(str(f, "uid")) && "6".equals(str(f, "follow_uid"))));
    }

    /** P3: my labels: an empty label is refused, a label is added and shown, then deleted. */
    @Test
    public void myLabelsAddAndDelete() throws Exception {
        AppRun.signIn("13804000004");
        String me = myId("13804000004");
        // Opens my own label screen with "ismy" "0" and my uid.
        UserLabelActivity labels = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), UserLabelActivity.class)
                .putExtra("ismy", "0").putExtra("uid", me).putExtra("user_type", "1"));
        RecyclerView recy = labels.findViewById(R.id.recy_label);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();

        // An empty label is expected to be refused with a toast and leave no label row for me.
        addLabel(labels, "");
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, store().count("user_labels", l -> me.equals(str(l, "uid"))));

        // Adding a real label must show exactly one row, named as typed.
        addLabel(labels, "灯光控");
        AppRun.waitFor(() -> adapter.getData().size() == 1);
        assertEquals("灯光控", ((GetMylabelResult.DataBean) adapter.getData().get(0)).getName());

        // The header's right icon is tapped before the row's delete icon; the delete is then
        // expected to remove my only label row.
        tap(labels, R.id.img_right_fore);
        tapRow(recy, 0, R.id.iv_label_delete);
        AppRun.waitFor(() -> store().count("user_labels", l -> me.equals(str(l, "uid"))) == 0);
    }

    /** P5: the brands list shows the brands and follows one; a group's ranking lists its members. */
    @Test
    public void brandsListAndGroupRanking() throws Exception {
        AppRun.signIn("13804000005");
        String me = myId("13804000005");
        AllAttrUserActivity brands = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), AllAttrUserActivity.class));
        RecyclerView recy = brands.findViewById(R.id.auto_recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();
        // The brands list is expected to show one row for each user whose user_type is "2".
        int count = store().count("users", u -> "2".equals(str(u, "user_type")));
        AppRun.waitFor(() -> adapter.getData().size() == count);
        String first = ((AllattrUserResult.DataBean) adapter.getData().get(0)).getUid();
        // Follows the first brand; the wait checks that the follow row points at the uid read from
        // that row.
        tapRow(recy, 0, R.id.tv_attention);
        AppRun.waitFor(() -> store().count("follows", f -> me.equals(str(f, "uid")) && first.equals(str(f, "follow_uid"))) == 1);

        // insert returns the stored record, so the new group's id is read from it.
        String group = str(store().insert("groups", rec("name", "灯光研究组", "uid", "1")), "id");
        // Two members (me and user 3) and one message by user 3 give the ranking screen two rows
        // to list.
        store().insert("group_members", rec("group_id", group, "uid", me));
        store().insert("group_members", rec("group_id", group, "uid", "3"));
        store().insert("group_msgs", rec("group_id", group, "uid", "3", "content", "早"));
        ContributionActivity ranking = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ContributionActivity.class)
                .putExtra("group_id", group));
        RecyclerView rows = ranking.findViewById(R.id.recy_rank);
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // With two members, the header is expected to show the signed-in user at place 2.
        assertEquals("组内排行：2", ((TextView) ranking.findViewById(R.id.tv_me_ranking)).getText().toString());
    }

    /** P6 (unreached, from their arguments): mutual follows; invite a user to my group; a group message. */
    @Test
    public void mutualFollowsGroupInviteAndGroupMessage() throws Exception {
        AppRun.signIn("13804000006");
        String me = myId("13804000006");
        // The three follows make me and user 2 mutual while user 3 is followed one way only, so
        // the mutual list must hold only user 2.
        store().insert("follows", rec("uid", me, "follow_uid", "2", "follow_type", "1"));
        store().insert("follows", rec("uid", "2", "follow_uid", me, "follow_type", "1"));
        store().insert("follows", rec("uid", me, "follow_uid", "3", "follow_type", "1"));
        // A bare host activity is built and set up so the fragments below have a window to attach
        // to.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MutualconcernFragment mutual = new MutualconcernFragment();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mutual).commitNow();
        RecyclerView recy = mutual.getView().findViewById(R.id.mg_recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();
        AppRun.waitFor(() -> adapter.getData().size() == 1);
        assertEquals("2", ((MutualResult.DataBean) adapter.getData().get(0)).getUid());

        // A group owned by me, with me as its only member, is the one group the invite dialog is
        // expected to list.
        String group = str(store().insert("groups", rec("name", "软装小组", "uid", me)), "id");
        store().insert("group_members", rec("group_id", group, "uid", me));
        PullGroupListFragment invite = new PullGroupListFragment();
        Bundle args = new Bundle();
        args.putString("user_id", "3");
        args.putString("user_type", "1");
        invite.setArguments(args);
        // This dialog and the message dialog below are shown through the platform fragment
        // manager, while the job and area pickers use the support one.
        invite.show(host.getFragmentManager(), "pull");
        AppRun.waitFor(() -> invite.getDialog() != null);
        RecyclerView groups = invite.getDialog().findViewById(R.id.pulllist_recy);
        AppRun.waitFor(() -> ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().size() == 1);
        tapRow(groups, 0, R.id.invitation_tv);
        // The invite is expected to store one row for this group and user 3, the user_id passed in
        // the arguments.
        AppRun.waitFor(() -> store().count("group_invites", i -> group.equals(str(i, "group_id")) && "3".equals(str(i, "uid"))) == 1);

        SmallDialogFragment say = new SmallDialogFragment();
        Bundle msg = new Bundle();
        msg.putString("group_id", group);
        say.setArguments(msg);
        say.show(host.getFragmentManager(), "small");
        AppRun.waitFor(() -> say.getDialog() != null);
        Thread.sleep(300); // as a user types: past the dialog's keyboard timer (110 ms, its own thread)
        // The first send goes out with no text; only the later typed message may be stored.
        say.getDialog().findViewById(R.id.img_comment).performClick();
        AppRun.idleFor(300);
        ((TextView) say.getDialog().findViewById(R.id.tv_comment)).setText("周五碰一下");
        say.getDialog().findViewById(R.id.img_comment).performClick();
        // Exactly one group message proves that the empty send stored nothing.
        AppRun.waitFor(() -> store().count("group_msgs", m -> group.equals(str(m, "group_id"))) == 1);
        assertEquals("周五碰一下", str(store().first("group_msgs", m -> group.equals(str(m, "group_id"))), "content"));
    }

    /** P7 (unreached, from their arguments): pick job categories; pick an area from area.json. */
    @Test
    public void pickJobCategoriesAndArea() throws Exception {
        AppRun.signIn("13804000007");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        JobTitleFragment jobs = new JobTitleFragment();
        jobs.show(host.getSupportFragmentManager(), "jobs");
        AppRun.waitFor(() -> jobs.getView() != null);
        RecyclerView list = jobs.getView().findViewById(R.id.works_recy_match);
        // The job list is expected to show four categories.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Confirming with nothing selected must not call jobtitlePro, so the host's jobNames stays
        // null.
        jobs.getView().findViewById(R.id.tv_confirm).performClick();
        AppRun.idleFor(100);
        assertEquals(null, host.jobNames);
        // Rows 0 and 2 are selected; the callback is expected to join their names and their ids
        // with commas in row order, giving "室内设计,景观设计" and "133,135".
        tapRow(list, 0, R.id.job_item_ll);
        tapRow(list, 2, R.id.job_item_ll);
        jobs.getView().findViewById(R.id.tv_confirm).performClick();
        AppRun.idleFor(100);
        assertEquals("室内设计,景观设计", host.jobNames);
        assertEquals("133,135", host.jobIds);

        // Reads area.json from the source tree, relative to the working directory, to know the
        // names and codes the area picker should return.
        org.json.JSONArray area = new org.json.JSONArray(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("src/main/assets/area.json")), "UTF-8"));
        // Uses the last province, which is the last row of the province list.
        int province = area.length() - 1;
        org.json.JSONObject city = area.getJSONObject(province).getJSONArray("data").getJSONObject(0);
        AreaPicked picked = new AreaPicked();
        // Registers on the default bus before the picker is shown, and unregisters in finally, so
        // a failing step does not leave this subscriber on the shared bus for later tests.
        EventBus.getDefault().register(picked);
        try {
            AirAddressFg areas = new AirAddressFg();
            areas.show(host.getSupportFragmentManager(), "area");
            AppRun.waitFor(() -> areas.getView() != null);
            tapRow(areas.getView().findViewById(R.id.country_recy), province, R.id.job_item_ll);
            tapRow(areas.getView().findViewById(R.id.city_recy), 0, R.id.job_item_ll);
            areas.getView().findViewById(R.id.tv_confirm).performClick();
            AppRun.idleFor(100);
        } finally {
            EventBus.getDefault().unregister(picked);
        }
        // The posted event must carry the first city's name and son_id, and the province's son_id
        // as the province code.
        assertEquals(city.getString("name"), picked.event.getName());
        assertEquals(city.getString("son_id"), picked.event.getCode());
        assertEquals(area.getJSONObject(province).getString("son_id"), picked.event.getProvicecode());

        AddressFragment many = new AddressFragment();
        many.show(host.getSupportFragmentManager(), "areas");
        AppRun.waitFor(() -> many.getView() != null);
        // The multi-area picker takes province 1 and its first two cities.
        tapRow(many.getView().findViewById(R.id.country_recy), 1, R.id.job_item_ll);
        tapRow(many.getView().findViewById(R.id.city_recy), 0, R.id.job_item_ll);
        tapRow(many.getView().findViewById(R.id.city_recy), 1, R.id.job_item_ll);
        many.getView().findViewById(R.id.tv_confirm).performClick();
        AppRun.idleFor(100);
        org.json.JSONArray cities = area.getJSONObject(1).getJSONArray("data");
        // Only the first city's name is expected as the name, while the ids join both cities'
        // son_id values with a comma, such as "a,b".
        assertEquals(cities.getJSONObject(0).getString("name"), host.areaName);
        assertEquals(cities.getJSONObject(0).getString("son_id") + "," + cities.getJSONObject(1).getString("son_id"), host.areaIds);
    }

    /** Stands for the screens that would host the pickers (none in the code does). */
    public static class Host extends AppCompatActivity implements JobTitleFragment.JobTitleFgClick, AddressFragment.AddressClick {
        /**
         * Written only by the picker callbacks below; they stay null until a callback runs.
         */
        String jobNames;
        String jobIds;
        String areaName;
        String areaIds;

        @Override
        public void addressPro(String name, String citess, int size) {
            // The count argument is not kept.
            areaName = name;
            areaIds = citess;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The app theme is set before super.onCreate so the activity's window is built with
            // it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void jobtitlePro(String names, String ids, int size) {
            jobNames = names;
            jobIds = ids;
        }
    }

    /**
     * Subscriber for the area picker's bus event; it keeps only the last event received.
     */
    public static class AreaPicked {
        AirAddressEvent event;

        @Subscribe
        public void picked(AirAddressEvent event) {
            this.event = event;
        }
    }

    /** P1: subscribing needs the user's subscription open at a price, and my balance to pay it. */
    @Test
    public void subscribeIsPaidFromBalance() throws Exception {
        MainProActivity main = AppRun.signIn("13804000008");
        String me = myId("13804000008");
        // Opens user 3's subscription at 30.00 before the profile is loaded, by editing the record
        // the store returns.
        Map<String, Object> target = store().get("users", "3");
        target.put("subscribe_status", "1");
        target.put("sub_price", "30.00");
        OtherNewUserActivity other = openProfileFromDirectory(main, "3");
        // With no wallet row for me yet, the tap is expected to toast "余额不足" and store no
        // subscription.
        tap(other, R.id.tv_sub);
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null && "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, store().count("subscribes", x -> me.equals(str(x, "uid"))));

        // A wallet keyed by my id with 100.00; after paying 30.00 the test expects 70.00 to
        // remain.
        store().insert("wallets", rec("id", me, "balance", "100.00"));
        tap(other, R.id.tv_sub);
        AppRun.waitFor(() -> store().count("subscribes", x -> me.equals(str(x, "uid")) && "3".equals(str(x, "sub_uid"))) == 1);
        assertEquals("70.00", str(store().get("wallets", me), "balance"));
    }

    /** P2: a user who follows nobody: the server answers "204" and the list stays empty. */
    @Test
    public void followsNobodyShowsEmptyList() throws Exception {
        AppRun.signIn("13804000009");
        String me = myId("13804000009");
        InterestPcActivity list = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), InterestPcActivity.class)
                .putExtra("uid", me).putExtra("user_type", "1"));
        SwipeRefreshLayout swip = list.findViewById(R.id.swip);
        // Waits for the refresh spinner to stop, then idles a little longer so any rows that
        // arrive late would show before the list is checked for emptiness.
        AppRun.waitFor(() -> !swip.isRefreshing());
        AppRun.idleFor(200);
        RecyclerView recy = list.findViewById(R.id.recy);
        assertTrue(((BaseQuickAdapter<?, ?>) recy.getAdapter()).getData().isEmpty());
    }

    /** P3: signed out, adding a label is answered "201": the server's word is shown, nothing is stored. */
    @Test
    public void labelRefusedWhenSignedOut() throws Exception {
        // Launches the app without signing in.
        AppRun.launch();
        // The total number of label rows beforehand; the count must not change after the refused
        // add.
        int before = store().count("user_labels", l -> true);
        UserLabelActivity labels = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), UserLabelActivity.class)
                .putExtra("ismy", "0").putExtra("uid", "1").putExtra("user_type", "1"));
        addLabel(labels, "夜景");
        AppRun.waitFor(() -> ShadowToast.showedToast("请先登录"));
        assertEquals(before, store().count("user_labels", l -> true));
    }

    /** P5: initiators of team works open their profile; brand cards by label list the brands with it. */
    @Test
    public void initiatorsAndBrandCards() throws Exception {
        AppRun.signIn("13804000010");
        // A team work by user 3 makes user 3 the single initiator listed for "auto_type" "3".
        store().insert("team_works", rec("uid", "3", "name", "照明改造协同", "num", "3"));
        GetAutorAllActivity authors = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), GetAutorAllActivity.class)
                .putExtra("auto_type", "3"));
        RecyclerView recy = authors.findViewById(R.id.auto_recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();
        AppRun.waitFor(() -> adapter.getData().size() == 1);
        // Takes one pending started intent off the queue before the avatar tap, so waitStarted
        // looks at what the tap starts.
        AppRun.nextStarted();
        tapRow(recy, 0, R.id.in_user_head);
        Intent profile = waitStarted(OtherNewUserActivity.class);
        assertEquals("3", profile.getStringExtra("uid"));

        // A label linked only to user 5 gives the card screen exactly one brand to show.
        String label = str(store().insert("labels", rec("name", "灯具")), "id");
        store().insert("user_labels", rec("uid", "5", "label_id", label));
        CoorUserCardActivity cards = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CoorUserCardActivity.class)
                .putExtra("Attribute_id", label).putExtra("name", "灯具"));
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) ((RecyclerView) cards.findViewById(R.id.ry_card)).getAdapter();
        AppRun.waitFor(() -> grid.getData().size() == 1);
        assertEquals("灯具", ((TextView) cards.findViewById(R.id.tv_title)).getText().toString());
    }

    /** P1: the profile's ways out: labels, honours, cooperation, share, invite to my meeting. */
    @Test
    public void profileOpensLabelsHonoursCooperationShareAndInvite() throws Exception {
        MainProActivity main = AppRun.signIn("13804000011");
        OtherNewUserActivity other = openProfileFromDirectory(main, "1");
        // Waits until user 1's honours and cooperation sections are visible before tapping them.
        AppRun.waitFor(() -> other.findViewById(R.id.ll_rongyu).getVisibility() == View.VISIBLE
                && other.findViewById(R.id.ll_hz).getVisibility() == View.VISIBLE);
        tap(other, R.id.ll_label);
        Intent labels = waitStarted(UserLabelActivity.class);
        // Another user's labels open with "ismy" "1", while my own labels were opened with "0".
        assertEquals("1", labels.getStringExtra("ismy"));
        assertEquals("1", labels.getStringExtra("uid"));
        tap(other, R.id.ll_rongyu);
        assertEquals("1", waitStarted(cn.elleRo.my.activity.UserAwardsActivity.class).getStringExtra("user_id"));
        tap(other, R.id.ll_hz);
        assertEquals("1", waitStarted(cn.elleRo.my.activity.UserCooperateActivity.class).getStringExtra("user_id"));
        tap(other, R.id.img_right_fore);
        assertEquals("6", waitStarted(cn.elleRo.airport.activity.AllShareActivity.class).getStringExtra("sharetype"));
        tap(other, R.id.tv_laqun);
        // The invite dialog is looked up in the platform fragment manager under its tag.
        AppRun.waitFor(() -> other.getFragmentManager().findFragmentByTag("createDialogFragment") != null);
    }

    // ---- helpers ----

    private static void addLabel(UserLabelActivity labels, String text) throws Exception {
        tap(labels, R.id.add_label);
        // The edit dialog is a platform DialogFragment found by tag in the platform fragment
        // manager.
        android.app.DialogFragment edit = (android.app.DialogFragment) labels.getFragmentManager().findFragmentByTag("labelEditFragment");
        AppRun.waitFor(() -> edit.getDialog() != null);
        // As a user types: past the dialog's keyboard timer (110 ms after it opens, on its own thread).
        Thread.sleep(300);
        ((TextView) edit.getDialog().findViewById(R.id.tvContent)).setText(text);
        edit.getDialog().findViewById(R.id.tvConfirm).performClick();
        // Gives the main looper time to run the add request and any toast before the caller
        // checks.
        AppRun.idleFor(100);
    }

    /** Taps the child view of the list's row at the data position (after the header rows). */
    private static void tapRow(RecyclerView list, int position, int id) {
        // Adds the adapter's header count to the data position; with one header, data row 0 is
        // adapter position 1.
        int pos = position + (list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() : 0);
        // Scrolls first, because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        list.scrollToPosition(pos);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        AppRun.waitFor(() -> {
            // Each poll idles briefly so scrolling and layout can run before the holder is looked
            // up again.
            AppRun.idleFor(20);
            return (holder[0] = list.findViewHolderForAdapterPosition(pos)) != null;
        });
        holder[0].itemView.findViewById(id).performClick();
        AppRun.idleFor(100);
    }

    private static Store store() {
        // The store of the running test server; tests read from it and write to it directly.
        return AppRun.server().store();
    }

    private static String myId(String phone) {
        // Phones are stored with a "+86" prefix, so 13804000001 is matched as "+8613804000001".
        return str(store().first("users", u -> ("+86" + phone).equals(str(u, "phone"))), "id");
    }

    /** Opens the directory tab, its figures page, and taps the avatar of the user's row. */
    private static OtherNewUserActivity openProfileFromDirectory(MainProActivity main, String uid) {
        // Takes one pending started intent off the queue so that AppRun.follow below opens the
        // profile started by the avatar tap.
        AppRun.nextStarted();
        tapTitle(main, main.getString(R.string.chain));
        // The directory tab is ready once a list backed by EffectAdapter is on screen.
        AppRun.waitFor(() -> figuresList(main) != null);
        tapTitle(main, main.getString(R.string.all_figure));
        View[] row = new View[1];
        // Each poll idles briefly first; rowOf may scroll the list, and the next poll picks up the
        // row once it is laid out.
        AppRun.waitFor(() -> {
            AppRun.idleFor(20);
            return (row[0] = rowOf(main, uid)) != null;
        });
        row[0].findViewById(R.id.iv_head).performClick();
        AppRun.idleFor(100);
        return AppRun.follow(OtherNewUserActivity.class);
    }

    /** Taps the tab title (main tabs, directory pages) showing the text. */
    private static void tapTitle(Activity main, String text) {
        // Taps every title whose text matches, not only the first, then idles once so the page
        // switch can run.
        java.util.List<View> titles = new java.util.ArrayList<>();
        collect(main.getWindow().getDecorView(), CommonPagerTitleView.class, titles);
        for (View title : titles) {
            TextView shown = title.findViewById(R.id.title_text);
            if (shown != null && text.contentEquals(shown.getText())) {
                title.performClick();
            }
        }
        AppRun.idleFor(100);
    }

    /**
     * Returns the first list in depth-first order whose adapter is an EffectAdapter, or null if
     * none is on screen.
     */
    private static RecyclerView figuresList(Activity main) {
        java.util.List<View> lists = new java.util.ArrayList<>();
        collect(main.getWindow().getDecorView(), RecyclerView.class, lists);
        for (View v : lists) {
            if (((RecyclerView) v).getAdapter() instanceof EffectAdapter) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    /** The row of the user in a directory list on screen. */
    private static View rowOf(Activity main, String uid) {
        // Two passes per directory list: first the rows on screen, then the data.
        java.util.List<View> lists = new java.util.ArrayList<>();
        collect(main.getWindow().getDecorView(), RecyclerView.class, lists);
        for (View v : lists) {
            RecyclerView list = (RecyclerView) v;
            if (!(list.getAdapter() instanceof EffectAdapter)) {
                continue;
            }
            EffectAdapter adapter = (EffectAdapter) list.getAdapter();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Converts the child's adapter position to a data position; header rows give
                // negative values and are skipped by the range check.
                int pos = list.getChildAdapterPosition(row) - adapter.getHeaderLayoutCount();
                if (pos >= 0 && pos < adapter.getData().size() && uid.equals(adapter.getItem(pos).getUid())
                        && row.findViewById(R.id.iv_head) != null) {
                    return row;
                }
            }
            // The user's row is not on screen: scroll to the last data row with that uid and
            // return null for now, so a later poll finds the laid-out row.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (uid.equals(adapter.getItem(i).getUid())) {
                    list.scrollToPosition(i + adapter.getHeaderLayoutCount());
                }
            }
        }
        return null;
    }

    /**
     * Depth-first walk that includes the starting view itself and appends each view of the given
     * type, in tree order.
     */
    private static void collect(View view, Class<?> type, java.util.List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** A tap as the user makes it: past the app's double-tap guard. */
    private static void tap(Activity activity, int id) throws Exception {
        // Sets the guard's static last-click time to 0 through reflection, so the next click looks
        // far from any earlier one and is not dropped.
        java.lang.reflect.Field last = DrawableUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        AppRun.click(activity, id);
    }

    private static Intent waitStarted(Class<?> type) {
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent; intents for other classes are dropped until one
        // for the wanted class appears.
        AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }
}
