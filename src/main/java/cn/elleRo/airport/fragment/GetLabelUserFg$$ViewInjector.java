/*
 * Wires the view fields of GetLabelUserFg to views found by resource id through a ButterKnife
 * Finder, and clears the same five fields again in reset.
 */
package cn.elleRo.airport.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class GetLabelUserFg$$ViewInjector
{
    /**
     * Looks up each view in source as a required view, so a missing id fails with the quoted field
     * name in the message instead of leaving a null field.
     */
    public static void inject (ButterKnife.Finder finder, final cn.elleRo.airport.fragment.GetLabelUserFg target, Object source)
    {
        target.tvDesc = (TextView) finder.findRequiredView (source, R.id.tv_desc, "field 'tvDesc'");
        target.recy = (RecyclerView) finder.findRequiredView (source, R.id.recy, "field 'recy'");
        target.swip = (SwipeRefreshLayout) finder.findRequiredView (source, R.id.swip, "field 'swip'");
        target.rl = (RelativeLayout) finder.findRequiredView (source, R.id.rl, "field 'rl'");
        target.rlTl = (RelativeLayout) finder.findRequiredView (source, R.id.rl_tl, "field 'rlTl'");
    }
    /**
     * Sets the five bound fields back to null, which is why the fragment's callbacks test swip for
     * null before using it.
     */
    public static void reset (cn.elleRo.airport.fragment.GetLabelUserFg target)
    {
        target.tvDesc = null;
        target.recy = null;
        target.swip = null;
        target.rl = null;
        target.rlTl = null;
    }
}
