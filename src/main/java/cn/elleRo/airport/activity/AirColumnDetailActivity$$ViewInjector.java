/*
 * Binds the four views of AirColumnDetailActivity's layout into its package-visible fields, and
 * clears them again. inject looks up each view by its id in the given source. reset sets the same
 * four fields to null.
 */
package cn.elleRo.airport.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class AirColumnDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, AirColumnDetailActivity target, Object source) {
    // findRequiredView fails if the id is missing from the source, and the quoted field name goes
    // into that failure message.
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mainAblAppBar = (AppBarLayout) finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    target.recyColumn = (RecyclerView) finder.findRequiredView(source, R.id.recy_column, "field 'recyColumn'");
    target.collTable = (CollapsingToolbarLayout) finder.findRequiredView(source, R.id.coll_table, "field 'collTable'");
  }

  /**
   * After this runs, the activity no longer holds its views, so any later use of these fields
   * meets null.
   */
  public static void reset(AirColumnDetailActivity target) {
    target.toolbar = null;
    target.mainAblAppBar = null;
    target.recyColumn = null;
    target.collTable = null;
  }
}
