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
        String me = myId("13804000001");
        OtherNewUserActivity other = openProfileFromDirectory(main, "2");
        TextView name = other.findViewById(R.id.nick_name);
        assertEquals(str(store().get("users", "2"), "nickname"), name.getText().toString());

        store().insert("follows", rec("uid", "2", "follow_uid", me, "follow_type", "1", "is_read", "0"));
        tap(other, R.id.tv_attention);
        AppRun.waitFor(() -> store().count("follows", f -> me.equals(str(f, "uid")) && "2".equals(str(f, "follow_uid"))) == 1);
        AppRun.waitFor(() -> other.findViewById(R.id.tv_attention) != null
                && other.getString(R.string.too_follow).equals(((TextView) other.findViewById(R.id.tv_attention)).getText().toString()));
        tap(other, R.id.tv_message);
        Intent chat = waitStarted(ChatListActivity.class);
        assertEquals(name.getText().toString(), chat.getStringExtra("nickName"));
    }

    /** P4 (through P1): not mutual, the message button offers a message left for the user. */
    @Test
    public void messageLeftForUserNotFollowingBack() throws Exception {
        MainProActivity main = AppRun.signIn("13804000002");
        String me = myId("13804000002");
        OtherNewUserActivity other = openProfileFromDirectory(main, "3");
        tap(other, R.id.tv_message);
        clickText(other, other.getString(R.string.send_leave_word));
        DialogFragment sheet = (DialogFragment) other.getSupportFragmentManager().findFragmentByTag("");
        AppRun.waitFor(() -> sheet.getView() != null);
        sheet.getView().findViewById(R.id.img_comment).performClick();
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, store().count("leave_messages", m -> me.equals(str(m, "uid"))));

        ((TextView) sheet.getView().findViewById(R.id.tv_comment)).setText("想请教灯光方案");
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
        InterestPcActivity list = AppRun.follow(InterestPcActivity.class);
        RecyclerView recy = list.findViewById(R.id.recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();
        int follows = store().count("follows", f -> "2".equals(str(f, "uid")));
        AppRun.waitFor(() -> adapter.getData().size() == follows);
        String first = ((InterestListResult.DataBean) adapter.getData().get(0)).getUid();
        tapRow(recy, 0, R.id.tv_attention);
        AppRun.waitFor(() -> store().count("follows", f -> me.equals(str(f, "uid")) && first.equals(str(f, "follow_uid"))) == 1);
    }

    /** P3: my labels: an empty label is refused, a label is added and shown, then deleted. */
    @Test
    public void myLabelsAddAndDelete() throws Exception {
        AppRun.signIn("13804000004");
        String me = myId("13804000004");
        UserLabelActivity labels = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), UserLabelActivity.class)
                .putExtra("ismy", "0").putExtra("uid", me).putExtra("user_type", "1"));
        RecyclerView recy = labels.findViewById(R.id.recy_label);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();

        addLabel(labels, "");
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, store().count("user_labels", l -> me.equals(str(l, "uid"))));

        addLabel(labels, "灯光控");
        AppRun.waitFor(() -> adapter.getData().size() == 1);
        assertEquals("灯光控", ((GetMylabelResult.DataBean) adapter.getData().get(0)).getName());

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
        int count = store().count("users", u -> "2".equals(str(u, "user_type")));
        AppRun.waitFor(() -> adapter.getData().size() == count);
        String first = ((AllattrUserResult.DataBean) adapter.getData().get(0)).getUid();
        tapRow(recy, 0, R.id.tv_attention);
        AppRun.waitFor(() -> store().count("follows", f -> me.equals(str(f, "uid")) && first.equals(str(f, "follow_uid"))) == 1);

        String group = str(store().insert("groups", rec("name", "灯光研究组", "uid", "1")), "id");
        store().insert("group_members", rec("group_id", group, "uid", me));
        store().insert("group_members", rec("group_id", group, "uid", "3"));
        store().insert("group_msgs", rec("group_id", group, "uid", "3", "content", "早"));
        ContributionActivity ranking = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ContributionActivity.class)
                .putExtra("group_id", group));
        RecyclerView rows = ranking.findViewById(R.id.recy_rank);
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("组内排行：2", ((TextView) ranking.findViewById(R.id.tv_me_ranking)).getText().toString());
    }

    // ---- helpers ----

    private static void addLabel(UserLabelActivity labels, String text) throws Exception {
        tap(labels, R.id.add_label);
        android.app.DialogFragment edit = (android.app.DialogFragment) labels.getFragmentManager().findFragmentByTag("labelEditFragment");
        AppRun.waitFor(() -> edit.getDialog() != null);
        ((TextView) edit.getDialog().findViewById(R.id.tvContent)).setText(text);
        edit.getDialog().findViewById(R.id.tvConfirm).performClick();
        AppRun.idleFor(100);
    }

    /** Taps the child view of the list's row at the data position (after the header rows). */
    private static void tapRow(RecyclerView list, int position, int id) {
        int pos = position + (list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() : 0);
        list.scrollToPosition(pos);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        AppRun.waitFor(() -> {
            AppRun.idleFor(20);
            return (holder[0] = list.findViewHolderForAdapterPosition(pos)) != null;
        });
        holder[0].itemView.findViewById(id).performClick();
        AppRun.idleFor(100);
    }

    private static Store store() {
        return AppRun.server().store();
    }

    private static String myId(String phone) {
        return str(store().first("users", u -> ("+86" + phone).equals(str(u, "phone"))), "id");
    }

    /** Opens the directory tab, its figures page, and taps the avatar of the user's row. */
    private static OtherNewUserActivity openProfileFromDirectory(MainProActivity main, String uid) {
        AppRun.nextStarted();
        tapTitle(main, main.getString(R.string.chain));
        AppRun.waitFor(() -> figuresList(main) != null);
        tapTitle(main, main.getString(R.string.all_figure));
        View[] row = new View[1];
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
                int pos = list.getChildAdapterPosition(row) - adapter.getHeaderLayoutCount();
                if (pos >= 0 && pos < adapter.getData().size() && uid.equals(adapter.getItem(pos).getUid())
                        && row.findViewById(R.id.iv_head) != null) {
                    return row;
                }
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (uid.equals(adapter.getItem(i).getUid())) {
                    list.scrollToPosition(i + adapter.getHeaderLayoutCount());
                }
            }
        }
        return null;
    }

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
        java.lang.reflect.Field last = DrawableUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        AppRun.click(activity, id);
    }

    private static Intent waitStarted(Class<?> type) {
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = AppRun.nextStarted()) != null && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Clicks the view showing the text in the activity's window (a DialogX dialog's button). */
    private static void clickText(Activity activity, String text) {
        View[] found = new View[1];
        AppRun.waitFor(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        found[0].performClick();
        AppRun.idleFor(500);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
