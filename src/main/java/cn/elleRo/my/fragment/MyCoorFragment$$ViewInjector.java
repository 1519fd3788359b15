/*
 * Binds MyCoorFragment's recycler and swipe-refresh fields to the views with ids recy and swip
 * through ButterKnife's finder, and nulls them in reset. findRequiredView names the field when the
 * id is absent.
 */
package cn.elleRo.my.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyCoorFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MyCoorFragment fragment, Object source)
  {
    fragment.recy = ((RecyclerView)finder.findRequiredView(source, R.id.recy, "field 'recy'"));
    fragment.swip = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.swip, "field 'swip'"));
  }
  
  public static void reset(MyCoorFragment fragment)
  {
    fragment.recy = null;
    fragment.swip = null;
  }
}
