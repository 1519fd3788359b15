/*
 * Binds MyCommFragment's recycler and swipe-refresh fields to the views with ids my_comm_recy and
 * my_comm_swp through ButterKnife's finder, and clears them again in reset. findRequiredView names
 * the field when a view with that id is absent.
 */
package cn.elleRo.my.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyCommFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MyCommFragment fragment, Object source)
  {
    fragment.myCommRecy = ((RecyclerView)finder.findRequiredView(source, R.id.my_comm_recy, "field 'myCommRecy'"));
    fragment.myCommSwp = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.my_comm_swp, "field 'myCommSwp'"));
  }
  
  public static void reset(MyCommFragment fragment)
  {
    fragment.myCommRecy = null;
    fragment.myCommSwp = null;
  }
}
