/*
 * Connects the activity's @BindView fields to views in a layout and later releases them. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * in source and stores the cast view in the matching field, failing when a view is absent or of
 * the wrong type. unbind clears every field and the stored target, so a second unbind throws.
 */
package com.welderio.college.gsrjc.timetable;

import Utils.FixedHeightRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.college.gsrjc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeriodRequestActivity_ViewBinding implements Unbinder {
  private PeriodRequestActivity target;

  @UiThread
  public PeriodRequestActivity_ViewBinding(PeriodRequestActivity target) {
    // The decor view is the top of the window's hierarchy, so this must run after setContentView
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodRequestActivity_ViewBinding(PeriodRequestActivity target, View source) {
    this.target = target;

    target.listDates = Utils.findRequiredViewAsType(source, R.id.listDates, "field 'listDates'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
    target.listTimeTable = Utils.findRequiredViewAsType(source, R.id.listTimeTable, "field 'listTimeTable'", FixedHeightRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.btn_request = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'btn_request'", TextView.class);
    target.et_comments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'et_comments'", EditText.class);
    // viewHeader is declared as a plain View, so no type is checked.
    target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodRequestActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.listDates = null;
    target.layoutNoData = null;
    target.listTimeTable = null;
    target.toolbar = null;
    target.imgPic = null;
    target.imgLogo = null;
    target.imgLogoOuterRing = null;
    target.txtName = null;
    target.txtClass = null;
    target.txtType = null;
    target.txtMainSchoolName = null;
    target.btn_request = null;
    target.et_comments = null;
    target.viewHeader = null;
  }
}
