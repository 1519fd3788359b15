/*
 * Covers the routes out of the Messages tab on the main screen: the new-followers and notices
 * lists, the project subscription with its payment, and the interview rating sheet. Tests sign in,
 * seed the server store and open the tab with messagesTab. They then tap a category row and use
 * follow to open the screen the app starts, checking both that screen's rows and the server
 * store's rows afterwards. rateInterview shows the rating sheet directly with an apply_id.
 */
package cn.elleRo.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.notify.activity.NoticeDTLActivity;
import cn.elleRo.notify.activity.ProJectSubActivity;
import cn.elleRo.notify.adapter.NoticeDTLAdapter;
import cn.elleRo.notify.result.NoticeDetailResult;
import cn.elleRo.notify.fragment.DescriptionFragment;
import cn.elleRo.pay.activity.PayActivity;
import cn.elleRo.pay.activity.PaySucorErrorActivity;
import cn.elleRo.server.PayRoutes;
import cn.elleRo.server.Store;

/**
 * N2, N3: the notice detail lists and the project-cloud subscription the Messages tab opens; N4:
 * rating an interview (a sheet nothing opens, shown with its arguments).
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    /** The signed-in user's id on the server replacement. */
    public static String uid(String phone) {
        // Accepts the stored phone either exactly as given or with a +86 prefix, and returns the
        // first matching user's id.
        return Store.str(AppRun.server().store().first("users", u -> ("+86" + phone).equals(Store.str(u, "phone"))
                || phone.equals(Store.str(u, "phone"))), "id");
    }

    /** Taps the main screen's Messages tab (its title in the bottom strip) and waits for its rows. */
    public static void messagesTab(MainProActivity main) {
        List<View> titles = new ArrayList<>();
        // Gathers every pager title view in the window, then clicks each one whose title text
        // equals the Messages string, so a match in any strip is tapped.
        collect(main.getWindow().getDecorView(), CommonPagerTitleView.class, titles);
        String name = main.getString(R.string.home_msg);
        for (View t : titles) {
            if (name.contentEquals(((TextView) t.findViewById(R.id.title_text)).getText())) t.performClick();
        }
        // The follow row being shown is taken as the sign that the tab's content is on screen.
        AppRun.waitFor(() -> main.findViewById(R.id.ll_follow) != null && main.findViewById(R.id.ll_follow).isShown());
    }

    public static void collect(View v, Class<?> type, List<View> out) {
        // Checks the view before its children, so out is filled in depth-first pre-order.
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /**
     * Waits for the app to start a screen of the class and opens it, passing over the screens the
     * main screen starts on its own meanwhile (the profile completion a new user is sent to).
     */
    public static <T extends Activity> T follow(Class<T> type) {
        final Intent[] next = new Intent[1];
        // Each poll takes the next started intent and drops it if it names another class, so
        // screens started meanwhile are used up; the wait ends on the first intent for the wanted
        // class.
        AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null && type.getName().equals(next[0].getComponent().getClassName()));
        return AppRun.open(next[0]);
    }

    /** Lays the list out and taps the view childId of its row at position. */
    public static void tapRow(Activity a, int recyclerId, int position, int childId) {
        RecyclerView list = a.findViewById(recyclerId);
        // An unmeasured list has no view holders, and findViewHolderForAdapterPosition would then
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
        AppRun.idleFor(0);
    }

    /** The rows a list holds (its adapter's data, not the empty view). */
    public static int rows(Activity a, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(recyclerId)).getAdapter();
        // Anything but a BaseQuickAdapter, including no adapter at all, counts as zero rows.
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : 0;
    }

    @Test
    public void newFollowersRowListsWhoFollowedMe() throws Exception {
        String phone = "13802000001";
        MainProActivity main = AppRun.signIn(phone);
        String me = uid(phone);
        // An unread follow from user "2" to the signed-in user, which the tab counts as one new
        // follower.
        AppRun.server().store().insert("follows", Store.rec("uid", "2", "follow_uid", me, "follow_type", "1",
                "is_read", "0", "create_time", "2025-06-01 10:00"));
        messagesTab(main);
        // The badge must read exactly "1" for the single unread follow.
        AppRun.waitFor(() -> ((TextView) main.findViewById(R.id.tv_follow_num)).getText().toString().equals("1"));
        AppRun.click(main, R.id.ll_follow);
        NoticeDTLActivity list = follow(NoticeDTLActivity.class);
        AppRun.waitFor(() -> rows(list, R.id.recy_notice) == 1);
        // Opening the list must have marked the follow read, leaving no unread follow aimed at the
        // user.
        assertEquals(0, AppRun.server().store().count("follows", f -> me.equals(Store.str(f, "follow_uid"))
                && !"1".equals(Store.str(f, "is_read"))));
    }

    @Test
    public void noticesRowListsTheNoticesSent() throws Exception {
        String phone = "13802000007";
        MainProActivity main = AppRun.signIn(phone);
        // The notice goes to the signed-in user; its text is checked below as the first row's
        // title.
        AppRun.server().pushNotice(uid(phone), "", "你的品牌认证已通过审核");
        messagesTab(main);
        AppRun.waitFor(() -> "1".contentEquals(((TextView) main.findViewById(R.id.tv_notice_num)).getText()));
        AppRun.click(main, R.id.ll_notice);
        NoticeDTLActivity list = follow(NoticeDTLActivity.class);
        AppRun.waitFor(() -> rows(list, R.id.recy_notice) == 1);
        NoticeDetailResult.DataBean row = ((NoticeDTLAdapter) ((RecyclerView) list.findViewById(R.id.recy_notice)).getAdapter()).getItem(0);
        assertEquals("你的品牌认证已通过审核", row.getTitle());
    }

    @Test
    public void subscriptionTeaserLeadsToPaymentWhichStaysUnpaid() throws Exception {
        String phone = "13802000002";
        MainProActivity main = AppRun.signIn(phone);
        String me = uid(phone);
        // A project under label "1" with no subscription or paid order, so the screen shows the
        // teaser rather than a feed.
        AppRun.server().store().insert("projects", Store.rec("title", "滨江酒店室内设计招标", "link_url", "http://example.invalid/p",
                "area_code", "310000", "area_name", "上海", "label_ids", Arrays.asList("1"), "create_time", "2025-06-01 10:00"));
        messagesTab(main);
        AppRun.click(main, R.id.ll_pro_sub);
        ProJectSubActivity sub = follow(ProJectSubActivity.class);
        AppRun.waitFor(() -> sub.findViewById(R.id.ll_sub).getVisibility() == View.VISIBLE);
        AppRun.waitFor(() -> "欢迎使用项目云引擎".equals(((TextView) sub.findViewById(R.id.tv_nosub_title)).getText().toString()));
        AppRun.click(sub, R.id.coor_sub);
        PayActivity pay = follow(PayActivity.class);
        // The payment screen's pay_sn extra must name a server order that belongs to the signed-in
        // user.
        Map<String, Object> order = PayRoutes.order(AppRun.server().store(), pay.getIntent().getStringExtra("pay_sn"));
        assertEquals(me, Store.str(order, "uid"));
        // The price reaches the payment screen as a double; the 0.001 delta allows for rounding.
        assertEquals(199.0, pay.getIntent().getDoubleExtra("money", 0), 0.001);
        AppRun.click(pay, R.id.rl_ali_pay);
        PaySucorErrorActivity result = follow(PaySucorErrorActivity.class);
        // The result screen gets payCode "2" while the order stays unpaid on the server.
        assertEquals("2", result.getIntent().getStringExtra("payCode"));
        assertFalse(PayRoutes.isPaid(order));
    }

    /** Shows the rating sheet (nothing opens it) on the main screen with its apply_id argument. */
    public static View rateInterview(MainProActivity main, String applyId) {
        DescriptionFragment sheet = new DescriptionFragment();
        Bundle args = new Bundle();
        args.putString("apply_id", applyId);
        sheet.setArguments(args);
        sheet.show(main.getSupportFragmentManager(), "rate");
        // The sheet's view appears once the show transaction runs and its tags once its request
        // returns, so both are polled until the tag list has items.
        AppRun.waitFor(() -> sheet.getView() != null
                && ((RecyclerView) sheet.getView().findViewById(R.id.description_recy)).getAdapter().getItemCount() > 0);
        return sheet.getView();
    }

    @Test
    public void ratingAnInterviewPostsStarsAndChosenTags() throws Exception {
        String phone = "13802000003";
        MainProActivity main = AppRun.signIn(phone);
        String me = uid(phone);
        View sheet = rateInterview(main, "77");
        RecyclerView tags = sheet.findViewById(R.id.description_recy);
        // A fixed 720 by 720 layout creates the tag rows, so the first one can be tapped.
        tags.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 720, 720);
        tags.getChildAt(0).findViewById(R.id.ll_description).performClick();
        ((android.widget.RatingBar) sheet.findViewById(R.id.rating_bar)).setRating(4);
        // Submits the tapped tag together with the rating; the success toast shows the server
        // accepted it.
        sheet.findViewById(R.id.determine).performClick();
        AppRun.waitFor(() -> ShadowToast.showedToast("评价成功"));
        Map<String, Object> score = AppRun.server().store().first("interview_scores", x -> me.equals(Store.str(x, "uid")));
        assertEquals("77", Store.str(score, "apply_id"));
        // The stored score must record apply_id 77, side "c" and exactly the one tag that was
        // tapped.
        assertEquals("c", Store.str(score, "side"));
        assertEquals(Arrays.asList("流程规范"), Store.strList(score, "tags"));
    }

    @Test
    public void paidSubscriptionShowsTheLabelledFeedAndCollects() throws Exception {
        String phone = "13802000004";
        MainProActivity main = AppRun.signIn(phone);
        String me = uid(phone);
        Store store = AppRun.server().store();
        Map<String, Object> project = store.insert("projects", Store.rec("title", "城市展厅照明改造", "link_url",
                "http://example.invalid/q", "area_code", "110000", "area_name", "北京", "label_ids", Arrays.asList("3"),
                "create_time", "2025-06-02 10:00"));
        // The subscription to label "3" matches the project above, so the paid feed should list
        // it.
        store.insert("label_subscribes", Store.rec("uid", me, "label_id", "3", "create_time", "2025-06-02 10:00"));
        // The order a payment would have marked paid.
        PayRoutes.newOrder(store, me, "项目云订阅", "199.00", "project_subscribe").put("status", "1");
        // With a paid order present, the screen is expected to show the labelled feed instead of
        // the teaser.
        messagesTab(main);
        AppRun.click(main, R.id.ll_pro_sub);
        ProJectSubActivity sub = follow(ProJectSubActivity.class);
        AppRun.waitFor(() -> rows(sub, R.id.pro_recy) == 1);
        // Tapping the row's keep icon must create exactly one collect row for this user and this
        // project.
        tapRow(sub, R.id.pro_recy, 0, R.id.iv_keep);
        AppRun.waitFor(() -> store.count("project_collects", c -> me.equals(Store.str(c, "uid"))
                && Store.str(project, "id").equals(Store.str(c, "project_id"))) == 1);
    }

    @Test
    public void noticesRowWithNothingToShowStaysEmpty() throws Exception {
        MainProActivity main = AppRun.signIn("13802000005");
        messagesTab(main);
        // A new user with no notices gets no count badge at all.
        assertEquals(View.GONE, main.findViewById(R.id.tv_notice_num).getVisibility());
        AppRun.click(main, R.id.ll_notice);
        NoticeDTLActivity list = follow(NoticeDTLActivity.class);
        // No row is expected, so there is no condition to wait on; the list is given half a second
        // instead.
        AppRun.idleFor(500);
        assertEquals(0, rows(list, R.id.recy_notice));
    }

    @Test
    public void anInterviewIsRatedOnce() throws Exception {
        MainProActivity main = AppRun.signIn("13802000006");
        // The first submit has no tags or stars chosen and still succeeds.
        rateInterview(main, "88").findViewById(R.id.determine).performClick();
        AppRun.waitFor(() -> ShadowToast.showedToast("评价成功"));
        // A second sheet for the same apply_id is refused with a different toast, and the store
        // keeps a single score for it.
        rateInterview(main, "88").findViewById(R.id.determine).performClick();
        AppRun.waitFor(() -> ShadowToast.showedToast("已评价过"));
        assertEquals(1, AppRun.server().store().count("interview_scores", x -> "88".equals(Store.str(x, "apply_id"))));
    }
}
