/*
 * Drives the list screens reached from my home page through Robolectric: the fans list and its
 * search, honours linked to a brand, cooperation partners, and the meetings on my home page. Each
 * test signs in with a phone number of its own, and `me` turns that number into the user's id, so
 * store counts filtered by that id see only that test's rows. Rows are put straight into the
 * in-memory store before the tap that opens a list. The test then waits on the adapter size or on
 * a store count instead of asserting at once, because answers arrive asynchronously. Row buttons
 * are tapped with `clickRow`, and confirmation dialogs are answered by their button text.
 */
package cn.elleRo.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.my.activity.AwardsChoiceActivity;
import cn.elleRo.my.activity.GetAwardActivity;
import cn.elleRo.my.activity.GetAwardSearchActivity;
import cn.elleRo.my.activity.HomePageActivity;
import cn.elleRo.my.activity.MyAttenFanActivity;
import cn.elleRo.my.activity.MySearchFansActivity;
import cn.elleRo.my.activity.PrizeActivity;
import cn.elleRo.my.activity.PrizeSearchActivity;
import cn.elleRo.my.activity.UserAwardsActivity;
import cn.elleRo.my.activity.UserCooperateActivity;
import cn.elleRo.server.Store;

/** Y9, Y11, Y12, Y15: the lists of my pages and what their rows do. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    /** Seeded users: a person and a brand. */
    private static final String PERSON = "6";
    /**
     * Expected display name of the seeded person; the fan search types only its first character,
     * so it checks a partial match.
     */
    private static final String PERSON_NAME = "陈默";
    /**
     * Seeded brand that the honour tests link to; its id must equal the `uid` of a prize-list row
     * and its name must be found by the brand searches.
     */
    private static final String BRAND = "5";
    private static final String BRAND_NAME = "光年照明";
    /**
     * Second seeded brand, preset in the honour form so that a later pick of `BRAND` visibly
     * replaces it in the company name.
     */
    private static final String OTHER_BRAND = "4";
    private static final String OTHER_BRAND_NAME = "森居家具";

    /** Signs in and opens my home page by the main screen's avatar. */
    private static HomePageActivity home(String phone) throws Exception {
        return home(AppRun.signIn(phone));
    }

    /**
     * Waits until the fans count shows text, which marks the header as loaded. It then drains
     * every intent started so far, so the next intent the test reads comes from its own tap.
     */
    private static HomePageActivity home(MainProActivity main) throws Exception {
        AppRun.click(main, R.id.ivg_main_head);
        HomePageActivity home = AppRun.follow(HomePageActivity.class);
        AppRun.waitFor(() -> text(home, R.id.funs_num).length() > 0);
        while (AppRun.nextStarted() != null) {
            // screens the main screen started meanwhile
        }
        return home;
    }

    private static String me(String phone) {
        // Matches on the end of the stored phone, so a stored number with extra leading characters
        // still matches; returns the first match's id.
        return Store.str(AppRun.server().store().first("users", u -> Store.str(u, "phone").endsWith(phone)), "id");
    }

    private static Store store() {
        return AppRun.server().store();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int items(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Reports 0 while the list has no adapter yet, so a wait for 0 can pass before any load;
        // tests that expect an empty list also wait for the refresh to stop.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(Activity activity, String keyword) {
        EditText input = activity.findViewById(R.id.et_input);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the main looper's pending tasks so the search request is already under way when the
        // caller starts waiting.
        AppRun.idleFor(0);
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The honour form as the brand list opens it, for the other seeded brand. */
    private static AwardsChoiceActivity honourForm() {
        // The form shows `awardname` in its company name field; the empty logo extra keeps the
        // form from having any picture to show.
        return AppRun.open(intent(AwardsChoiceActivity.class).putExtra("awardid", OTHER_BRAND)
                .putExtra("awardname", OTHER_BRAND_NAME).putExtra("awardlogo", ""));
    }

    // ---- Y9 follows and fans ----

    /** Signs in, lets the seeded person follow me, and opens my fans. */
    private static MyAttenFanActivity fans(String phone) throws Exception {
        // The home page is opened before the follow row is inserted; what matters is that the row
        // exists before the fans list is tapped open.
        HomePageActivity home = home(phone);
        store().insert("follows", Store.rec("uid", PERSON, "follow_uid", me(phone), "follow_type", "1",
                "is_read", "0", "create_time", "2026-01-01 10:00:00"));
        AppRun.click(home, R.id.ll_funs);
        MyAttenFanActivity fans = AppRun.follow(MyAttenFanActivity.class);
        // Exactly one row: the seeded person is this new user's only fan.
        AppRun.waitFor(() -> items(fans, R.id.fan_atten) == 1);
        return fans;
    }

    @Test
    public void y9FanIsListedAndFollowedBack() throws Exception {
        MyAttenFanActivity fans = fans("13815000009");
        String me = me("13815000009");
        // The row's follow button makes me follow the fan back; exactly one follow row from me to
        // the person proves one request, not two.
        AppRun.clickRow(fans, R.id.fan_atten, 0, R.id.bt_follow);
        AppRun.waitFor(() -> store().count("follows",
                f -> me.equals(Store.str(f, "uid")) && PERSON.equals(Store.str(f, "follow_uid"))) == 1);
    }

    @Test
    public void y9SearchFindsAFanByNameAndNothingForAnother() throws Exception {
        MyAttenFanActivity fans = fans("13815000010");
        AppRun.click(fans, R.id.tv_right);
        MySearchFansActivity find = AppRun.follow(MySearchFansActivity.class);
        // The first character alone must find the fan; an unknown name must then empty the list,
        // and the test waits for that answer as well.
        search(find, PERSON_NAME.substring(0, 1));
        AppRun.waitFor(() -> items(find, R.id.fan_atten) == 1);
        search(find, "nobody-by-this-name");
        AppRun.waitFor(() -> items(find, R.id.fan_atten) == 0);
    }

    @Test
    public void y9NewUserHasNoFans() throws Exception {
        HomePageActivity home = home("13815000011");
        AppRun.click(home, R.id.ll_funs);
        MyAttenFanActivity fans = AppRun.follow(MyAttenFanActivity.class);
        // An empty list looks the same before and after loading, so the test waits for the refresh
        // to stop before asserting 0.
        AppRun.waitFor(() -> !((SwipeRefreshLayout)
                fans.findViewById(R.id.swp)).isRefreshing());
        assertEquals(0, items(fans, R.id.fan_atten));
    }

    // ---- Y11 honours ----

    /** Signs in with an honour linked to the seeded brand and opens my honours. */
    private static UserAwardsActivity honours(String phone) throws Exception {
        HomePageActivity home = home(phone);
        // The honour is stored with the brand's id in `b_id` and some detail text, for this user
        // only.
        store().insert("user_awards", Store.rec("uid", me(phone), "b_id", BRAND, "details", "Best lamp",
                "create_time", "2026-01-01 10:00:00"));
        AppRun.click(home, R.id.ll_rongyu);
        UserAwardsActivity awards = AppRun.follow(UserAwardsActivity.class);
        AppRun.waitFor(() -> items(awards, R.id.ry_awards) == 1);
        return awards;
    }

    @Test
    public void y11HonourIsUnlinked() throws Exception {
        UserAwardsActivity awards = honours("13815000020");
        String me = me("13815000020");
        // The row's unlink button opens a confirmation; confirming must remove the record from the
        // store and the row from the list.
        AppRun.clickRow(awards, R.id.ry_awards, 0, R.id.tv_gl);
        AppRun.clickText(awards, awards.getString(R.string.confirm_meet));
        AppRun.waitFor(() -> store().count("user_awards", a -> me.equals(Store.str(a, "uid"))) == 0);
        AppRun.waitFor(() -> items(awards, R.id.ry_awards) == 0);
    }

    @Test
    public void y11CancelledUnlinkKeepsTheHonour() throws Exception {
        UserAwardsActivity awards = honours("13815000021");
        String me = me("13815000021");
        AppRun.clickRow(awards, R.id.ry_awards, 0, R.id.tv_gl);
        // After cancelling, the test asserts at once: no request is expected, so there is nothing
        // to wait for.
        AppRun.clickText(awards, awards.getString(R.string.search_cancel));
        assertEquals(1, store().count("user_awards", a -> me.equals(Store.str(a, "uid"))));
        assertEquals(1, items(awards, R.id.ry_awards));
    }

    @Test
    public void y11BrandSearchFindsTheBrandToLink() throws Exception {
        // Walks the full path: honours, then the add button, then the brand list, its search box
        // and the search screen.
        HomePageActivity home = home("13815000022");
        AppRun.click(home, R.id.ll_rongyu);
        UserAwardsActivity awards = AppRun.follow(UserAwardsActivity.class);
        AppRun.click(awards, R.id.img_right_fore);
        GetAwardActivity brands = AppRun.follow(GetAwardActivity.class);
        AppRun.click(brands, R.id.rl_search);
        GetAwardSearchActivity find = AppRun.follow(GetAwardSearchActivity.class);
        search(find, BRAND_NAME);
        AppRun.waitFor(() -> items(find, R.id.ry) == 1);
        search(find, "no-such-brand"); // each search waits for its answer: answers to two at once can arrive in either order
        AppRun.waitFor(() -> items(find, R.id.ry) == 0);
        search(find, BRAND_NAME);
        AppRun.waitFor(() -> items(find, R.id.ry) == 1);
        // The search result row's link button opens the honour form with the brand's id as an
        // extra and its name shown.
        AppRun.clickRow(find, R.id.ry, 0, R.id.tv_gl);
        AwardsChoiceActivity choice = AppRun.follow(AwardsChoiceActivity.class);
        assertEquals(BRAND, choice.getIntent().getStringExtra("awardid"));
        assertEquals(BRAND_NAME, text(choice, R.id.company_name));
    }

    @Test
    public void y11PrizePickFillsTheHonourForm() throws Exception {
        AppRun.signIn("13815000023");
        String me = me("13815000023");
        AwardsChoiceActivity choice = honourForm();
        // The honour form is opened first and stays underneath. Picking a prize must finish the
        // prize list and write the brand's name back into that already-open form.
        PrizeActivity prizes = AppRun.open(intent(PrizeActivity.class));
        AppRun.waitFor(() -> items(prizes, R.id.ry_prize) > 0);
        // Scans rows until one's `uid` equals the brand id; the loop runs past the end of the list
        // if the brand is missing.
        int row = 0;
        while (!BRAND.equals(((EffectUserResult.DataBean)
                ((BaseQuickAdapter<?, ?>) ((RecyclerView) prizes.findViewById(R.id.ry_prize)).getAdapter())
                        .getData().get(row)).getUid())) {
            row++;
        }
        AppRun.clickRow(prizes, R.id.ry_prize, row, R.id.tv_attention);
        assertTrue(prizes.isFinishing());
        assertEquals(BRAND_NAME, text(choice, R.id.company_name));
        // With text entered, saving finishes the form and stores exactly one honour for me with
        // the picked brand.
        AppRun.type(choice, R.id.ed_awards, "Lamp of the year");
        AppRun.click(choice, R.id.img_right_fore);
        AppRun.waitFor(choice::isFinishing);
        assertEquals(1, store().count("user_awards",
                a -> me.equals(Store.str(a, "uid")) && BRAND.equals(Store.str(a, "b_id"))));
    }

    @Test
    public void y11PrizeSearchPicksABrandByName() throws Exception {
        AppRun.signIn("13815000024");
        // Same write-back into the open form as the prize pick, but through the prize search
        // screen, which must finish itself.
        AwardsChoiceActivity choice = honourForm();
        PrizeActivity prizes = AppRun.open(intent(PrizeActivity.class));
        AppRun.click(prizes, R.id.rl_search);
        PrizeSearchActivity find = AppRun.follow(PrizeSearchActivity.class);
        search(find, BRAND_NAME);
        AppRun.waitFor(() -> items(find, R.id.ry) == 1);
        AppRun.clickRow(find, R.id.ry, 0, R.id.tv_attention);
        assertTrue(find.isFinishing());
        assertEquals(BRAND_NAME, text(choice, R.id.company_name));
    }

    @Test
    public void y11HonourWithoutTextIsRefused() throws Exception {
        AppRun.signIn("13815000025");
        // The form opens with the other brand's name, so this test also checks how the form reads
        // its extras.
        AwardsChoiceActivity choice = honourForm();
        assertEquals(OTHER_BRAND_NAME, text(choice, R.id.company_name));
        AppRun.click(choice, R.id.img_right_fore);
        // The expected toast text is the refusal for an empty honour; the form must stay open.
        AppRun.waitFor(() -> ShadowToast.showedToast("请填写荣誉内容"));
        assertFalse(choice.isFinishing());
    }

    // ---- Y12 cooperation partners ----

    @Test
    public void y12PartnerIsRemoved() throws Exception {
        HomePageActivity home = home("13815000030");
        String me = me("13815000030");
        // Seeds one partner of type 1 pointing at the seeded person; the row's button removes it
        // after confirmation.
        store().insert("user_cooperates", Store.rec("uid", me, "co_uid", PERSON, "co_type", "1",
                "create_time", "2026-01-01 10:00:00"));
        AppRun.click(home, R.id.ll_hz);
        UserCooperateActivity partners = AppRun.follow(UserCooperateActivity.class);
        AppRun.waitFor(() -> items(partners, R.id.ry_cooperate) == 1);
        AppRun.clickRow(partners, R.id.ry_cooperate, 0, R.id.tv_attention);
        AppRun.clickText(partners, partners.getString(R.string.confirm_meet));
        AppRun.waitFor(() -> store().count("user_cooperates", c -> me.equals(Store.str(c, "uid"))) == 0);
        AppRun.waitFor(() -> items(partners, R.id.ry_cooperate) == 0);
    }

    @Test
    public void y12NoPartnersShowsAnEmptyList() throws Exception {
        HomePageActivity home = home("13815000031");
        AppRun.click(home, R.id.ll_hz);
        UserCooperateActivity partners = AppRun.follow(UserCooperateActivity.class);
        // Waits for the partner list's refresh to stop so the empty count reflects a finished
        // load.
        AppRun.waitFor(() -> !((SwipeRefreshLayout)
                partners.findViewById(R.id.swp_cooperate)).isRefreshing());
        AppRun.waitFor(() -> items(partners, R.id.ry_cooperate) == 0);
    }

    // ---- Y15 profile meetings ----

    /** Signs in with one meeting of my own and opens my home page's meeting tab. */
    private static HomePageActivity meetings(String phone) throws Exception {
        MainProActivity main = AppRun.signIn(phone);
        // Copies the first seeded meeting so every required field is filled, then drops `id` so
        // the copy is not stored under the seeded meeting's id.
        Map<String, Object> meeting = new HashMap<>(store().all("meetings").get(0));
        meeting.remove("id");
        meeting.put("uid", me(phone));
        // A name unique to this phone lets the delete tests count exactly this meeting.
        meeting.put("name", "Meeting of " + phone);
        store().insert("meetings", meeting);
        HomePageActivity home = home(main);
        // `items` would fail on a missing list view, so the wait first checks that the meeting
        // list exists.
        AppRun.waitFor(() -> home.findViewById(R.id.my_meet_ry) != null && items(home, R.id.my_meet_ry) == 1);
        return home;
    }

    @Test
    public void y15MeetingIsDeletedAfterConfirming() throws Exception {
        HomePageActivity home = meetings("13815000040");
        // The delete button in the meeting row asks for confirmation; only confirming removes the
        // record from the store and the row from the list.
        AppRun.clickRow(home, R.id.my_meet_ry, 0, R.id.tv_del);
        AppRun.clickText(home, home.getString(R.string.confirm_meet));
        AppRun.waitFor(() -> store().count("meetings",
                m -> "Meeting of 13815000040".equals(Store.str(m, "name"))) == 0);
        AppRun.waitFor(() -> items(home, R.id.my_meet_ry) == 0);
    }

    @Test
    public void y15CancelledDeleteKeepsTheMeeting() throws Exception {
        HomePageActivity home = meetings("13815000041");
        AppRun.clickRow(home, R.id.my_meet_ry, 0, R.id.tv_del);
        // Cancelling must leave both the stored meeting and the list row in place, checked without
        // waiting.
        AppRun.clickText(home, home.getString(R.string.search_cancel));
        assertEquals(1, store().count("meetings", m -> "Meeting of 13815000041".equals(Store.str(m, "name"))));
        assertEquals(1, items(home, R.id.my_meet_ry));
    }
}
