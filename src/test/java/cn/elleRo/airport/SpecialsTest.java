/*
 * Seeds two matches and a special that refers to both in the server Store, then opens
 * SpecialActivity directly with the user signed in. It checks that the column fragment's first row
 * carries that special and its two matches. It then taps the row's go_view button, checks the
 * started intent carries the special's id, and opens the detail activity from that intent to check
 * it lists both matches in order.
 */
package cn.elleRo.airport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.elleRo.AppRun;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AirColumnDetailActivity;
import cn.elleRo.airport.activity.SpecialActivity;
import cn.elleRo.airport.adapter.AirColumnDetailAdaapter;
import cn.elleRo.airport.fragment.AirColumnFragment;
import cn.elleRo.server.Store;

/** W14: specials (nothing opens SpecialActivity: from its intent, signed in), then one special's matches. */
@RunWith(RobolectricTestRunner.class)
public class SpecialsTest {

    @Test
    public void specialsListOpensASpecialWithItsMatches() throws Exception {
        AppRun.signIn("13803000081");
        Store store = AppRun.server().store();
        // Store.insert returns the stored record and Store.str reads its id from it; a and b are
        // kept because the special refers to its matches by these ids in match_ids.
        String a = Store.str(store.insert("matches", Store.rec("name", "王可", "job_name", "建筑师", "money", "20k", "area", "上海",
                "type", "1", "head_img", "seed/avatar_3.png", "works_img", "seed/work_1.png", "browse_num", 5L)), "id");
        String b = Store.str(store.insert("matches", Store.rec("name", "李妍", "job_name", "软装设计师", "money", "15k", "area", "杭州",
                "type", "1", "head_img", "seed/avatar_2.png", "works_img", "seed/work_2.png", "browse_num", 3L)), "id");
        // match_ids lists a before b, so the detail list's first row is expected to be match a, as
        // asserted at the end.
        String special = Store.str(store.insert("specials", Store.rec("name", "设计师专场", "cover_img", "seed/cover_1.png",
                "bg_color", "#FFFFFF", "text_color", "#000000", "match_ids", Arrays.asList(a, b))), "id");
        SpecialActivity specials = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class));
        // A one-slot array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals.
        AirColumnFragment[] fg = new AirColumnFragment[1];
        AppRun.waitFor(() -> {
            for (Fragment f : specials.getSupportFragmentManager().getFragments()) {
                // Only a fragment that already has a view is taken, because findViewById is called
                // on that view next; if several match, the last one scanned wins.
                if (f instanceof AirColumnFragment && f.getView() != null) fg[0] = (AirColumnFragment) f;
            }
            return fg[0] != null;
        });
        RecyclerView list = fg[0].getView().findViewById(R.id.recy_column);
        cn.elleRo.airport.adapter.AirColumnAdapter adapter = (cn.elleRo.airport.adapter.AirColumnAdapter) list.getAdapter();
        AppRun.waitFor(() -> adapter.getData().size() > 0);
        // The special just inserted is expected at index 0, carrying both matches listed in its
        // match_ids.
        assertEquals(special, adapter.getData().get(0).getSpecial_id());
        assertEquals(2, adapter.getData().get(0).getSpecial_matchs().size());
        // The tap is not expected to open the next screen in the test; the started intent is taken
        // with nextStarted, checked for the special's id, and then opened by hand with
        // AppRun.open.
        WorksTabTest.tap(list, 0, R.id.go_view);
        Intent next = AppRun.nextStarted();
        assertEquals(special, next.getStringExtra("special_id"));
        AirColumnDetailActivity detail = AppRun.open(next);
        RecyclerView matches = detail.findViewById(R.id.recy_column);
        AirColumnDetailAdaapter shown = (AirColumnDetailAdaapter) matches.getAdapter();
        // The detail list must reach exactly two rows, one for each id in match_ids.
        AppRun.waitFor(() -> shown.getData().size() == 2);
        assertEquals("王可", shown.getData().get(0).getName());
    }
}
