/*
 * Builds an author with posts straight in the shared store, signs in as a second user, opens the
 * author's profile from the avatar on the latest feed and reads two of its tabs. author seeds the
 * user and the posts. profileFromFeed walks from the feed to the profile. tab selects one tab and
 * waits for its list fragment to finish loading before it returns the titles. The two tests check
 * which posts land on which tab, and in what order.
 */
package cn.elleRo.airport;

import static cn.elleRo.airport.WorksTabTest.feed;
import static cn.elleRo.airport.WorksTabTest.find;
import static cn.elleRo.airport.WorksTabTest.row;
import static cn.elleRo.airport.WorksTabTest.tap;
import static cn.elleRo.airport.WorksTabTest.worksTab;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtehrWorksListFragment;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.adapter.OtherWorkAdapter;
import cn.elleRo.airport.fragment.AirPortAttenFg;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.server.Store;

/** W12: a user's works and dynamics, on the tabs of the profile the works feed opens. */
@RunWith(RobolectricTestRunner.class)
public class WorksUserTest {

    /** The suite shares one store: the posts of my range's users go once a test is done. */
    @After
    public void dropMyPosts() {
        // Every phone used in this class begins with this string, so the posts these tests stored
        // do not reach the next test's feed.
        AppRun.dropWorksOf("138100000");
    }

    /** A user of my range, on the server, with the posts given as title -> is_original. */
    private static String author(String phone, String nickname, String... titleAndOriginal) {
        Store store = AppRun.server().store();
        // The phone is stored with its country prefix. The new row's generated id is read back and
        // becomes the uid of each post below.
        String id = Store.str(store.insert("users", Store.rec("phone", "+86" + phone, "user_type", "1",
                "nickname", nickname, "sex", "1", "create_time", "2025-03-02 11:00")), "id");
        // Arguments come in pairs, so i steps by two. With an odd count, titleAndOriginal[i + 1]
        // would run past the end.
        for (int i = 0; i < titleAndOriginal.length; i += 2) {
            // The day grows with the pair: i = 0 gives day 1, i = 2 gives day 2 and i = 4 gives
            // day 3. The last pair given is therefore the newest post.
            store.insert("works", Store.rec("uid", id, "title", titleAndOriginal[i], "imgs", Arrays.asList("seed/work_1.png"),
                    "is_original", titleAndOriginal[i + 1], "create_time", "2025-01-0" + (1 + i / 2) + " 10:00"));
        }
        return id;
    }

    /** Signs in, finds the author's newest post at the top of the latest feed and taps the avatar. */
    private static OtherNewUserActivity profileFromFeed(String phone, String author) throws Exception {
        MainProActivity main = worksTab(phone);
        RecyclerView recy = feed(main, "4");
        ((SwipeRefreshLayout.OnRefreshListener) find(main, AirPortAttenFg.class)).onRefresh();
        // The refresh loads in the background. Waiting on row 0's uid makes sure the author's
        // newest post has reached the top before its avatar is tapped.
        AppRun.waitFor(() -> author.equals(row(recy, 0).getUid()));
        tap(recy, 0, R.id.airport_work_img_head);
        OtherNewUserActivity profile = AppRun.follow(OtherNewUserActivity.class);
        // Confirms that the tapped avatar opened this author's profile and not another user's.
        assertEquals(author, profile.getIntent().getStringExtra("uid"));
        return profile;
    }

    /** Selects the profile tab and returns the titles its list shows once loaded. */
    private static List<String> tab(OtherNewUserActivity profile, int index, String getType) {
        ((TabLayout) profile.findViewById(R.id.tab_all)).getTabAt(index).select();
        // A one-slot array is used because the lambda below can't assign a local. When several
        // fragments match, the loop keeps the last one.
        OtehrWorksListFragment[] page = new OtehrWorksListFragment[1];
        AppRun.waitFor(() -> {
            for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
                if (f instanceof OtehrWorksListFragment && getType.equals(f.getArguments().getString("get_type"))
                        && f.getView() != null) {
                    page[0] = (OtehrWorksListFragment) f;
                }
            }
            // A page that is found but still loading shows its swipe spinner. The wait also needs
            // that refresh to have ended, or the adapter could still be empty.
            return page[0] != null
                    && !((SwipeRefreshLayout) page[0].getView().findViewById(R.id.air_job_swip)).isRefreshing();
        });
        RecyclerView list = page[0].getView().findViewById(R.id.air_job_work_recy);
        return ((OtherWorkAdapter) list.getAdapter()).getData().stream().map(WorksResult.DataBean::getTitle)
                .collect(Collectors.toList());
    }

    @Test
    public void profileTabsListTheUsersWorksAndDynamics() throws Exception {
        String author = author("13810000031", "作者甲", "客厅方案", "1", "今天去看了展", "0", "餐厅灯光", "1");
        OtherNewUserActivity profile = profileFromFeed("13810000021", author);
        // Of the three posts, the first and third pairs have is_original "1". The third has the
        // later day, so it is listed first. The single "0" post is alone on the next tab.
        assertEquals(Arrays.asList("餐厅灯光", "客厅方案"), tab(profile, 1, "8"));
        assertEquals(Arrays.asList("今天去看了展"), tab(profile, 2, "9"));
    }

    @Test
    public void userWithOnlyADynamicHasAnEmptyWorksTab() throws Exception {
        String author = author("13810000032", "作者乙", "周末随拍", "0");
        OtherNewUserActivity profile = profileFromFeed("13810000022", author);
        // The author's only post has is_original "0", so the first tab loads but its list stays
        // empty.
        assertEquals(Arrays.asList(), tab(profile, 1, "8"));
        assertEquals(Arrays.asList("周末随拍"), tab(profile, 2, "9"));
    }
}
