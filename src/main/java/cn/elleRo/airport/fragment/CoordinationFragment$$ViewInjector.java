/*
 * Fills the fragment's three view fields from the source through the Finder, and each lookup is
 * required. reset clears the same three fields back to null, so after teardown the fragment keeps
 * no reference to those views.
 */
package cn.elleRo.airport.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoordinationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CoordinationFragment target, Object source) {
    target.recyCoordin = (RecyclerView) finder.findRequiredView(source, R.id.recy_coordin, "field 'recyCoordin'");
    target.topOne = (ImageView) finder.findRequiredView(source, R.id.top_one, "field 'topOne'");
    target.swpCoordin = (SmartRefreshLayout) finder.findRequiredView(source, R.id.swp_coordin, "field 'swpCoordin'");
  }

  public static void reset(CoordinationFragment target) {
    target.recyCoordin = null;
    target.topOne = null;
    target.swpCoordin = null;
  }
}
