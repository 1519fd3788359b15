/*
 * Binds and unbinds the two views of CommentBottomSheetDialogFragment: inject finds the count
 * label and the list by id in the source through the finder and stores them on the fragment, and
 * reset clears both fields.
 */
package cn.elleRo.airport.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CommentBottomSheetDialogFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CommentBottomSheetDialogFragment target, Object source) {
        target.evaluTvNum = (TextView)finder.findRequiredView(source, R.id.evalu_tv_num, "field 'evaluTvNum'");
        target.rv = (RecyclerView)finder.findRequiredView(source, R.id.rv, "field 'rv'");
    }

    public static void reset(CommentBottomSheetDialogFragment target) {
        target.evaluTvNum = null;
        target.rv = null;
    }
}
