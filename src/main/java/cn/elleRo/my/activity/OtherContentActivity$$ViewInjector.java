/*
 * Binds OtherContentActivity's four view fields from the layout, and reset nulls them. The left
 * title view also gets a click listener that calls target.onViewClicked, which closes the
 * activity. inject stops at findRequiredView if an id is missing.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class OtherContentActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final OtherContentActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = (TextView) view;
        // The anonymous listener captures target, which is why that parameter is final.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.wvContent = (WebView) finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    }

    public static void reset(OtherContentActivity target) {
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.wvContent = null;
    }
}
