/*
 * Binds the settings screen's views onto the fields of an AssistantSettingActivity and sends their
 * taps to its single onViewClicked handler, then clears those fields again in reset. inject looks
 * up each view in source through the finder by resource id, casts it to the field's widget type
 * and stores it on the target. Ten of the views also get a listener that passes the tapped view
 * on, so onViewClicked must tell them apart by id. vTitle, tvClear and allLayout are bound without
 * a listener.
 */
package cn.elleRo.my.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class AssistantSettingActivity$$ViewInjector
{
    /**
     * target is final because every anonymous listener below captures it and calls back into it
     * when its view is tapped.
     */
    public static void inject(final ButterKnife.Finder finder, final AssistantSettingActivity target, Object source)
    {
        // view and lis are reused for each binding; each listener is a new object, so reassigning
        // lis does not touch listeners already attached.
        android.view.View view;
        android.view.View.OnClickListener lis;
        // The description string names the field and handler in the error that findRequiredView
        // raises if R.id.tv_left is not found in source.
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = (android.widget.TextView)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                // Each listener forwards the tapped View unchanged; the handler's switch on getId
                // picks the action.
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = (android.widget.TextView)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = (android.widget.TextView)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);
        // vTitle is looked up and cast directly and gets no click listener.
        target.vTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        view = finder.findRequiredView(source, R.id.tv_everyday_remind, "field 'tvEverydayRemind' and method 'onViewClicked'");
        target.tvEverydayRemind = (android.widget.TextView)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);

        // tvClear only displays the cache size; taps on the clear row arrive through llClear,
        // bound next.
        target.tvClear = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear'");
        view = finder.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
        target.llClear = (android.widget.LinearLayout)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);
        view = finder.findRequiredView(source, R.id.tv_help_more, "field 'tvHelpMore' and method 'onViewClicked'");
        target.tvHelpMore = (android.widget.TextView)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);
        view = finder.findRequiredView(source, R.id.tv_conceal_us, "field 'tvConcealUs' and method 'onViewClicked'");
        target.tvConcealUs = (android.widget.TextView)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);
        view = finder.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
        target.tvAboutUs = (android.widget.TextView)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);
        view = finder.findRequiredView(source, R.id.ass_tv_logout, "field 'assTvLogout' and method 'onViewClicked'");
        target.assTvLogout = (android.widget.TextView)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);
        view = finder.findRequiredView(source, R.id.ass_tv_quit, "field 'assTvQuit' and method 'onViewClicked'");
        target.assTvQuit = (android.widget.TextView)view;
        lis = new android.view.View.OnClickListener()
        {
            public void onClick(android.view.View p0)
            {
                target.onViewClicked(p0);
            }
        };
        view.setOnClickListener(lis);
        // allLayout is bound last and, like vTitle, has no listener.
        target.allLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.allLayout, "field 'allLayout'");
    }

    /**
     * Drops all thirteen view references that inject assigned, so the activity stops holding them.
     */
    public static void reset(AssistantSettingActivity target)
    {
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.vTitle = null;
        target.tvEverydayRemind = null;
        target.tvClear = null;
        target.llClear = null;
        target.tvHelpMore = null;
        target.tvConcealUs = null;
        target.tvAboutUs = null;
        target.assTvLogout = null;
        target.assTvQuit = null;
        target.allLayout = null;
    }
}
