package cn.elleRo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.search.activity.HotSearchActivity;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/** S1 to S7: the search screens from the start (or from their intent), against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** Taps the main screen's bottom tab with the given index. */
    static void tab(MainProActivity main, int index) throws Exception {
        java.lang.reflect.Field f = MainProActivity.class.getDeclaredField("magicIndicator");
        f.setAccessible(true);
        List<View> titles = new ArrayList<>();
        collect((View) f.get(main), CommonPagerTitleView.class, titles);
        titles.get(index).performClick();
        AppRun.waitFor(() -> true);
    }

    static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    static int count(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void hotSearchHubFromDirectoryTabShowsHotWords() throws Exception {
        MainProActivity main = AppRun.signIn("13805000001");
        tab(main, 3);
        AppRun.click(main, R.id.iv_search);
        HotSearchActivity hot = AppRun.follow(HotSearchActivity.class);
        AppRun.waitFor(() -> count(hot, R.id.ry_hot) > 0);
        assertEquals(AppRun.server().store().all("hot_words").size(), count(hot, R.id.ry_hot));
    }
}
