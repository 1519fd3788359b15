package cn.elleRo.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.notify.activity.NoticeDTLActivity;
import cn.elleRo.server.Store;

/** N2: the notice detail lists the Messages tab opens. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    /** The signed-in user's id on the server replacement. */
    static String uid(String phone) {
        return Store.str(AppRun.server().store().first("users", u -> ("+86" + phone).equals(Store.str(u, "phone"))
                || phone.equals(Store.str(u, "phone"))), "id");
    }

    /** Taps the main screen's Messages tab (its title in the bottom strip) and waits for its rows. */
    static void messagesTab(MainProActivity main) {
        List<View> titles = new ArrayList<>();
        collect(main.getWindow().getDecorView(), CommonPagerTitleView.class, titles);
        String name = main.getString(R.string.home_msg);
        for (View t : titles) {
            if (name.contentEquals(((TextView) t.findViewById(R.id.title_text)).getText())) t.performClick();
        }
        AppRun.waitFor(() -> main.findViewById(R.id.ll_follow) != null && main.findViewById(R.id.ll_follow).isShown());
    }

    static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    static int rows(Activity a, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void newFollowersRowListsWhoFollowedMe() throws Exception {
        String phone = "13802000001";
        MainProActivity main = AppRun.signIn(phone);
        String me = uid(phone);
        AppRun.server().store().insert("follows", Store.rec("uid", "2", "follow_uid", me, "follow_type", "1",
                "is_read", "0", "create_time", "2025-06-01 10:00"));
        messagesTab(main);
        AppRun.waitFor(() -> ((TextView) main.findViewById(R.id.tv_follow_num)).getText().toString().equals("1"));
        AppRun.click(main, R.id.ll_follow);
        NoticeDTLActivity list = AppRun.follow(NoticeDTLActivity.class);
        AppRun.waitFor(() -> rows(list, R.id.recy_notice) == 1);
        assertEquals(0, AppRun.server().store().count("follows", f -> me.equals(Store.str(f, "follow_uid"))
                && !"1".equals(Store.str(f, "is_read"))));
    }
}
