/*
 * Binds the seven view fields of WorkExperienceActivity to views found by id, and clears them
 * again. inject looks up each view in the given source with findRequiredView and casts it to the
 * field's type, and reset sets every field back to null. The activity runs inject through
 * ButterKnife.inject(this) in onCreate.
 */
package cn.elleRo.main.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

@SuppressWarnings({"unchecked","UnusedDeclaration","deprecation"})
public class WorkExperienceActivity$$ViewInjector   {
    // The string argument names the field for error reporting; a view whose class differs from the
    // cast fails with ClassCastException.
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.main.activity.WorkExperienceActivity target, Object source) {
        target.tvLeft = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvRight = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.vTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.workRecy = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.work_recy, "field 'workRecy'");
        target.workSwp = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.work_swp, "field 'workSwp'");
        target.rlEmpty = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    }

    // Drops all seven references so the activity no longer holds its views.
    public static void reset(cn.elleRo.main.activity.WorkExperienceActivity target) {
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.vTitle = null;
        target.workRecy = null;
        target.workSwp = null;
        target.rlEmpty = null;
    }
}
