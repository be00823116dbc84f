/*
 * Binds the PeriodViewStatus view fields to their views by id and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each id under source and assigns it to the matching field, so
 * the layout must already be set. unbind nulls the stored target first and then every bound field,
 * and a second call throws IllegalStateException.
 */
package com.welderio.college.gsrjc.timetable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.college.gsrjc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeriodViewStatus_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PeriodViewStatus target;

  @UiThread
  public PeriodViewStatus_ViewBinding(PeriodViewStatus target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodViewStatus_ViewBinding(PeriodViewStatus target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the given type; the quoted description
    // names the field in the error raised when it does not.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.viewstatuslist = Utils.findRequiredViewAsType(source, R.id.viewstatuslist, "field 'viewstatuslist'", RecyclerView.class);
    target.requesttolist = Utils.findRequiredViewAsType(source, R.id.requesttolist, "field 'requesttolist'", RecyclerView.class);
    // Bound as a plain View, so no type is checked for this field.
    target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
    target.rgrequest = Utils.findRequiredViewAsType(source, R.id.rgrequest, "field 'rgrequest'", RadioGroup.class);
    target.rbrequestfrom = Utils.findRequiredViewAsType(source, R.id.rbrequestfrom, "field 'rbrequestfrom'", RadioButton.class);
    target.rbrequestto = Utils.findRequiredViewAsType(source, R.id.rbrequestto, "field 'rbrequestto'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodViewStatus target = this.target;
    // Guards against a second unbind; the target is cleared before the fields, so any later call
    // also throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgPic = null;
    target.imgLogo = null;
    target.imgLogoOuterRing = null;
    target.txtName = null;
    target.txtClass = null;
    target.txtType = null;
    target.txtMainSchoolName = null;
    target.viewstatuslist = null;
    target.requesttolist = null;
    target.viewHeader = null;
    target.rgrequest = null;
    target.rbrequestfrom = null;
    target.rbrequestto = null;
  }
}
