/*
 * Places the Messages fragment in a signed-in main screen, checks its unread badges after one
 * pushed notice, and checks which screen each category row starts, with what extras.
 */
package cn.elleRo.notify.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.chat.activity.ChatNotifiActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.notify.activity.NoticeDTLActivity;
import cn.elleRo.notify.activity.ProJectSubActivity;

/** N1: the Messages tab shows its categories with the unread counts and opens their lists. */
@RunWith(RobolectricTestRunner.class)
public class NewNoticeFragmentTest {

    @Test
    public void categoriesShowUnreadCountsAndOpenTheirLists() throws Exception {
        MainProActivity main = AppRun.signIn("13800000031");
        // The user id saved at sign-in is read back from preferences so the notice can be
        // addressed to that user.
        String uid = SPUtils.getInstance(main).getValue("uid", "");
        AppRun.server().pushNotice(uid, "1", "hello");
        NewNoticeFragment tab = new NewNoticeFragment();
        // Added by tag without a container, so its view is built but not placed in the layout; the
        // test reaches it only through getView().
        main.getSupportFragmentManager().beginTransaction().add(tab, "messages").commitNow();
        View root = tab.getView();
        TextView notices = root.findViewById(R.id.tv_notice_num);
        AppRun.waitFor(() -> notices.getVisibility() == View.VISIBLE);
        assertEquals("1", notices.getText().toString());
        // No chat messages were seeded, so the chat badge stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_chat_num).getVisibility());

        root.findViewById(R.id.ll_notice).performClick();
        // The next started intent must be the notice list, tagged with the system notice-type
        // constant.
        Intent list = AppRun.nextStarted();
        assertEquals(NoticeDTLActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(NewNoticeFragment.NOTICE_TYPE_SYSTEM, list.getStringExtra("notice_type"));
        // Each later tap is checked against the next started intent in turn.
        root.findViewById(R.id.ll_chat).performClick();
        assertEquals(ChatNotifiActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        root.findViewById(R.id.ll_pro_sub).performClick();
        assertEquals(ProJectSubActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}
