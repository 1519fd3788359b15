/*
 * Finds the views of EditCompanyActivity's layout, stores them in the activity's package-private
 * fields, and wires their clicks, then clears those fields again. inject looks up each id through
 * the ButterKnife Finder against source, casts the result to the field's type and assigns it. For
 * tvLeft and the nine clickable rows it also attaches a listener that hands the clicked View to
 * target.onViewClicked, which tells the rows apart by id. reset nulls every field that inject set,
 * so the activity drops its view references, and no view may be touched again until inject runs.
 */
package cn.elleRo.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class EditCompanyActivity$$ViewInjector {
  /**
   * Lookups run in field order, and findRequiredView fails as soon as an id is missing from
   * source's views. Fields assigned before the failing lookup stay set and later ones stay null.
   * The single local view is reused for every lookup, so each listener must be attached before the
   * next assignment replaces it.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.main.activity.EditCompanyActivity target, Object source) {
    View view;
    // The third argument is used only in the failure message; it names the field, and the method
    // when one is bound, that needed this id.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    // The cast trusts the layout: a view of another class under this id throws ClassCastException
    // here rather than later in the activity.
    target.tvLeft = (TextView) view;
    // Every clickable view gets its own anonymous listener capturing target. That is why target is
    // declared final, so the inner class can read it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          // It passes the clicked view rather than a fixed id, so one activity method can serve
          // all ten bindings by switching on getId().
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.vTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (ImageView) view;
    // Names the same method as tv_left; the rows are told apart only by the id of the view passed
    // in.
    view = finder.findRequiredView(source, R.id.cl_logo, "field 'clLogo' and method 'onViewClicked'");
    target.clLogo = (ConstraintLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bgimg, "field 'ivBgimg'");
    target.ivBgimg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.cl_resume_bg, "field 'clResumeBg' and method 'onViewClicked'");
    target.clResumeBg = (ConstraintLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_abbreviation_name, "field 'tvAbbreviationName'");
    target.tvAbbreviationName = (TextView) view;
    view = finder.findRequiredView(source, R.id.cl_edit_abbreviation, "field 'clEditAbbreviation' and method 'onViewClicked'");
    target.clEditAbbreviation = (ConstraintLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    target.clName = (ConstraintLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_identify_man, "field 'tvIdentifyMan'");
    target.tvIdentifyMan = (TextView) view;
    view = finder.findRequiredView(source, R.id.cl_identify_man, "field 'clIdentifyMan' and method 'onViewClicked'");
    target.clIdentifyMan = (ConstraintLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_identify_company, "field 'tvIdentifyCompany'");
    target.tvIdentifyCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.cl_identify_company, "field 'clIdentifyCompany' and method 'onViewClicked'");
    target.clIdentifyCompany = (ConstraintLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_company_time, "field 'tvCompanyTime'");
    target.tvCompanyTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.cl_company_time, "field 'clCompanyTime' and method 'onViewClicked'");
    target.clCompanyTime = (ConstraintLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.cl_area, "field 'clArea' and method 'onViewClicked'");
    target.clArea = (ConstraintLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_company_des, "field 'tvCompanyDes'");
    target.tvCompanyDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.cl_company_des, "field 'clCompanyDes' and method 'onViewClicked'");
    target.clCompanyDes = (ConstraintLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The scroll view and root layout are bound without listeners; they are only stored for the
    // activity to use.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.allLayout, "field 'allLayout'");
    target.allLayout = (RelativeLayout) view;
  }

  /**
   * Nulls exactly the 24 fields inject assigns. It leaves listeners on the views themselves alone,
   * and it does not touch views the activity found by itself.
   */
  public static void reset(cn.elleRo.main.activity.EditCompanyActivity target) {
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.ivCover = null;
    target.clLogo = null;
    target.ivBgimg = null;
    target.clResumeBg = null;
    target.tvAbbreviationName = null;
    target.clEditAbbreviation = null;
    target.tvName = null;
    target.clName = null;
    target.tvIdentifyMan = null;
    target.clIdentifyMan = null;
    target.tvIdentifyCompany = null;
    target.clIdentifyCompany = null;
    target.tvCompanyTime = null;
    target.clCompanyTime = null;
    target.tvArea = null;
    target.clArea = null;
    target.tvCompanyDes = null;
    target.clCompanyDes = null;
    target.scrollView = null;
    target.allLayout = null;
  }
}
