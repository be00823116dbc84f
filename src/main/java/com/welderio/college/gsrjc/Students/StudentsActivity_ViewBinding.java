/*
 * Looks up each view the students screen needs by id and stores it in the matching field of
 * StudentsActivity. unbind later sets every one of those fields back to null. The two-argument
 * constructor searches any root view it is given; the one-argument form passes the decor view. The
 * target field records whether unbind has already run for this binding.
 */
package com.welderio.college.gsrjc.Students;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.college.gsrjc.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the activity's annotated view fields to views in its layout, and clears them on unbind.
 */
public class StudentsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, after which null marks the binding as spent.
   */
  private StudentsActivity target;

  @UiThread
  public StudentsActivity_ViewBinding(StudentsActivity target) {
    // Looks views up in the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentsActivity_ViewBinding(StudentsActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // This fails if the layout lacks the id or the view has another type. The string names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field names and ids differ in places, for example imgPic is bound to imgHeaderPic. The id,
    // not the field name, decides which view is bound.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.laysubject = Utils.findRequiredViewAsType(source, R.id.laysubject, "field 'laysubject'", LinearLayout.class);
    target.layclass = Utils.findRequiredViewAsType(source, R.id.layclass, "field 'layclass'", LinearLayout.class);
    target.layacademicyear = Utils.findRequiredViewAsType(source, R.id.layacademicyear, "field 'layacademicyear'", LinearLayout.class);
    target.rv_studentList = Utils.findRequiredViewAsType(source, R.id.rv_studentList, "field 'rv_studentList'", RecyclerView.class);
    target.layoutnodatafound = Utils.findRequiredViewAsType(source, R.id.layoutnodatafound, "field 'layoutnodatafound'", LinearLayout.class);
    // findRequiredView returns a plain View with no type check, so viewheader can be any kind of
    // view in the layout.
    target.viewheader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewheader'");
    // These three fields must be EditTexts in the layout; changing their view type there makes
    // binding fail here.
    target.txtacademicyear = Utils.findRequiredViewAsType(source, R.id.txtacademicyear, "field 'txtacademicyear'", EditText.class);
    target.txtsubject = Utils.findRequiredViewAsType(source, R.id.txtsubject, "field 'txtsubject'", EditText.class);
    // txtclass (an EditText) and txtClass (a header TextView) are separate fields that differ only
    // in case.
    target.txtclass = Utils.findRequiredViewAsType(source, R.id.txtclassstudent, "field 'txtclass'", EditText.class);
    target.txtSync = Utils.findRequiredViewAsType(source, R.id.txtSync, "field 'txtSync'", TextView.class);
    // If any lookup throws, the fields bound before it stay set and the later ones stay unset.
    target.schoolHolidaysrelativeLayout = Utils.findRequiredViewAsType(source, R.id.schoolHolidays, "field 'schoolHolidaysrelativeLayout'", RelativeLayout.class);
  }

  /**
   * Clears the target before the fields, so a second call throws instead of silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the view fields are cleared.
    StudentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, so the activity keeps no views after unbind. A field
    // added to the constructor must be added here too.
    target.toolbar = null;
    target.imgPic = null;
    target.imgLogo = null;
    target.imgLogoOuterRing = null;
    target.txtName = null;
    target.txtClass = null;
    target.txtType = null;
    target.txtMainSchoolName = null;
    target.laysubject = null;
    target.layclass = null;
    target.layacademicyear = null;
    target.rv_studentList = null;
    target.layoutnodatafound = null;
    target.viewheader = null;
    target.txtacademicyear = null;
    target.txtsubject = null;
    target.txtclass = null;
    target.txtSync = null;
    target.schoolHolidaysrelativeLayout = null;
  }
}
