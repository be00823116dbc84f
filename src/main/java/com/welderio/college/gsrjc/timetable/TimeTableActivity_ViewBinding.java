/*
 * Connects TimeTableActivity's @BindView fields to views when ButterKnife binds the activity. The
 * one-argument constructor searches the window's decor view, while the other searches a given
 * view. Each lookup by id fails if the view is absent or of the wrong type. unbind sets every
 * bound field back to null and releases the activity, so those fields must not be used afterwards.
 */
package com.welderio.college.gsrjc.timetable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.college.gsrjc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimeTableActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what detects a second unbind.
   */
  private TimeTableActivity target;

  @UiThread
  public TimeTableActivity_ViewBinding(TimeTableActivity target) {
    // Searches the whole window, so any id in the content view is found; this needs setContentView
    // to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeTableActivity_ViewBinding(TimeTableActivity target, View source) {
    this.target = target;

    // The field name in each message lets a failure report which field had no matching view.
    target.listDates = Utils.findRequiredViewAsType(source, R.id.listDates, "field 'listDates'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
    target.listTimeTable = Utils.findRequiredViewAsType(source, R.id.listTimeTable, "field 'listTimeTable'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.layperiodrequest = Utils.findRequiredViewAsType(source, R.id.layperiodrequest, "field 'layperiodrequest'", LinearLayout.class);
    target.periodrequest = Utils.findRequiredViewAsType(source, R.id.periodrequest, "field 'periodrequest'", TextView.class);
    target.periodapprove = Utils.findRequiredViewAsType(source, R.id.periodapprove, "field 'periodapprove'", TextView.class);
    // viewHeader is a plain View, so no type check is made for it.
    target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
    target.btnedit = Utils.findRequiredViewAsType(source, R.id.btnedit, "field 'btnedit'", Button.class);
  }

  /**
   * Clears each bound field so the activity's views are no longer reachable through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimeTableActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.layperiodrequest = null;
    target.periodrequest = null;
    target.periodapprove = null;
    target.viewHeader = null;
    target.btnedit = null;
  }
}
