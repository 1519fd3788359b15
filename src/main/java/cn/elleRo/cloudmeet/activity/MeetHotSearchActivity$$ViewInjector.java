/*
 * Binds MeetHotSearchActivity's three views: the cancel text, the search box and the results list.
 * It throws from findRequiredView if any ID is missing.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MeetHotSearchActivity$$ViewInjector
{
  public MeetHotSearchActivity$$ViewInjector() {}
  
  public static void inject(ButterKnife.Finder finder, MeetHotSearchActivity activity, Object source)
  {
    activity.tvCancel = ((TextView)finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"));
    activity.editHotSh = ((EditText)finder.findRequiredView(source, R.id.edit_hot_sh, "field 'editHotSh'"));
    activity.recyHotSearch = ((RecyclerView)finder.findRequiredView(source, R.id.recy_hot_search, "field 'recyHotSearch'"));
  }
  
  /**
   * Nulls the three fields. Afterwards, any use of them in the activity's listeners throws a
   * NullPointerException.
   */
  public static void reset(MeetHotSearchActivity activity)
  {
    activity.tvCancel = null;
    activity.editHotSh = null;
    activity.recyHotSearch = null;
  }
}
