/*
 * Binds the six view fields of WorkSearchActivity to their layout ids through a ButterKnife Finder
 * and later clears them. inject must run before the activity uses these fields, and reset drops
 * the references so the views can be released.
 */
package cn.elleRo.search.activity;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

/**
 * Finder代理类用于辅助 activity 中的对象和布局文件中的View id 进行绑定
 *
 */
public class WorkSearchActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WorkSearchActivity target, Object source) {
        // findRequiredView looks up each id in source and throws, naming the field in its message,
        // when the view is missing. So every field here is non-null once inject returns.
        target.etInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
        target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.llTitle = (LinearLayout) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.rvJobtitles = (RecyclerView) finder.findRequiredView(source, R.id.rv_jobtitles, "field 'rvJobtitles'");
        target.huati = (TextView) finder.findRequiredView(source, R.id.huati, "field 'huati'");
    }

    public static void reset(WorkSearchActivity target) {
        target.etInput = null;
        target.ibClear = null;
        target.tvCancel = null;
        target.llTitle = null;
        target.rvJobtitles = null;
        target.huati = null;
    }
}
