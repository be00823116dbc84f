/*
 * Binds the views of AdminTimeTableActivity's layout into the activity's fields by id. The
 * constructor looks up each required view and assigns it, and unbind() sets every one of those
 * fields back to null. The binding holds the activity until unbind() is called, and it can be
 * unbound only once. The lookups must run after the activity's content view is set, because they
 * search the view tree under the given root.
 */
package com.welderio.college.gsrjc.timetable;

import Utils.FixedHeightRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.college.gsrjc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdminTimeTableActivity_ViewBinding implements Unbinder {
    private AdminTimeTableActivity target;

    @UiThread
    public AdminTimeTableActivity_ViewBinding(AdminTimeTableActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdminTimeTableActivity_ViewBinding(AdminTimeTableActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call fails with an exception naming the field if the id is
        // absent. It casts the view it finds to the given class. The description string is used
        // only in that error message.
        target.listDates = Utils.findRequiredViewAsType(source, R.id.listDates, "field 'listDates'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
        target.listTimeTable = Utils.findRequiredViewAsType(source, R.id.listTimeTable, "field 'listTimeTable'", FixedHeightRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The header ids differ from the field names: imgHeaderPic goes to imgPic,
        // imgHeaderLogoOuter goes to imgLogoOuterRing, and so on. The quoted string names the
        // field, not the id.
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
        target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
        target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
        target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.viewHeader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewHeader'");
        // The ids rbAttendenceStudent and rbAttendenceEmployees are bound to rbStudent and
        // rbEmploye.
        target.rbStudent = Utils.findRequiredViewAsType(source, R.id.rbAttendenceStudent, "field 'rbStudent'", RadioButton.class);
        target.rbEmploye = Utils.findRequiredViewAsType(source, R.id.rbAttendenceEmployees, "field 'rbEmploye'", RadioButton.class);
        target.laySections = Utils.findRequiredViewAsType(source, R.id.layAttSections, "field 'laySections'", LinearLayout.class);
        target.layfaculty = Utils.findRequiredViewAsType(source, R.id.layfaculty, "field 'layfaculty'", LinearLayout.class);
        target.txtSections = Utils.findRequiredViewAsType(source, R.id.txtAttSections, "field 'txtSections'", TextView.class);
        target.txtfaculty = Utils.findRequiredViewAsType(source, R.id.txtfaculty, "field 'txtfaculty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are nulled, so a second unbind() finds null and
        // throws instead of running again.
        AdminTimeTableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, the activity no longer holds these views, and reading any of
        // these fields in the activity gives null.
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
        target.viewHeader = null;
        target.rbStudent = null;
        target.rbEmploye = null;
        target.laySections = null;
        target.layfaculty = null;
        target.txtSections = null;
        target.txtfaculty = null;
    }
}
