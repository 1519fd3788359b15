/*
 * Binds MyCommentFg's list, refresh layout, input box and send button to views looked up by id,
 * and reset nulls them again.
 */
package cn.elleRo.my.fragment;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyCommentFg$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, MyCommentFg target, Object source) {
        target.myCommRecy = (RecyclerView) finder.findRequiredView(source, R.id.my_comm_recy, "field 'myCommRecy'");
        target.myCommSwp = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.my_comm_swp, "field 'myCommSwp'");
        target.editCommit = (EditText) finder.findRequiredView(source, R.id.edit_commit, "field 'editCommit'");
        target.tvBtSend = (TextView) finder.findRequiredView(source, R.id.tv_bt_send, "field 'tvBtSend'");
    }

    /**
     * Nulls every field that inject set, so the fragment keeps no view references afterwards;
     * reading one of these fields after reset gives null.
     */
    public static void reset(MyCommentFg target) {
        target.myCommRecy = null;
        target.myCommSwp = null;
        target.editCommit = null;
        target.tvBtSend = null;
    }
}
