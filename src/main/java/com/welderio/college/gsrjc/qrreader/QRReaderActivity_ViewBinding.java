/*
 * Connects the QR reader screen's view fields to views in its layout by id, and later releases
 * them. Construction searches the given root, or the window's decor view in the one-argument form,
 * so the content view must already be set. Each lookup throws when its id is missing or the view
 * has another class. unbind nulls the target first, so a second call raises IllegalStateException,
 * and then clears every field.
 */
package com.welderio.college.gsrjc.qrreader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.college.gsrjc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QRReaderActivity_ViewBinding implements Unbinder {
  /**
   * Set once at construction; null only after unbind.
   */
  private QRReaderActivity target;

  @UiThread
  public QRReaderActivity_ViewBinding(QRReaderActivity target) {
    // Delegates to the two-argument form with the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRReaderActivity_ViewBinding(QRReaderActivity target, View source) {
    // Stored before the lookups so unbind can reach this activity.
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgLogoOuterRing = Utils.findRequiredViewAsType(source, R.id.imgHeaderLogoOuter, "field 'imgLogoOuterRing'", CircleImageView.class);
    // The header ids are the same ones the students screen binds, for example imgPic to
    // imgHeaderPic.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.imgHeaderPic, "field 'imgPic'", CircleImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtHeaderName, "field 'txtName'", TextView.class);
    target.txtMainSchoolName = Utils.findRequiredViewAsType(source, R.id.txtMainSchoolName, "field 'txtMainSchoolName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtHeaderType, "field 'txtType'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtHeaderClass, "field 'txtClass'", TextView.class);
    // viewtmrw and viewtoday are taken as plain View, so the layout may use any view type for
    // them.
    target.viewtmrw = Utils.findRequiredView(source, R.id.viewtmrw, "field 'viewtmrw'");
    target.viewtoday = Utils.findRequiredView(source, R.id.viewtoday, "field 'viewtoday'");
    // Field names equal their ids here, except totalstudents (totalstudentsqr) and buttonqrscanner
    // (buttonqrscannerqr); the id decides which view is bound.
    target.txthallticket = Utils.findRequiredViewAsType(source, R.id.txthallticket, "field 'txthallticket'", TextView.class);
    target.txtstudenttab = Utils.findRequiredViewAsType(source, R.id.txtstudenttab, "field 'txtstudenttab'", TextView.class);
    target.layhallticketdata = Utils.findRequiredViewAsType(source, R.id.layhallticketdata, "field 'layhallticketdata'", LinearLayout.class);
    target.laystudentdata = Utils.findRequiredViewAsType(source, R.id.laystudentdata, "field 'laystudentdata'", LinearLayout.class);
    target.laystudent = Utils.findRequiredViewAsType(source, R.id.laystudent, "field 'laystudent'", LinearLayout.class);
    target.layhallticket = Utils.findRequiredViewAsType(source, R.id.layhallticket, "field 'layhallticket'", LinearLayout.class);
    target.liststudentdata = Utils.findRequiredViewAsType(source, R.id.liststudentdata, "field 'liststudentdata'", RecyclerView.class);
    target.listAttendce = Utils.findRequiredViewAsType(source, R.id.listAttendce, "field 'listAttendce'", RecyclerView.class);
    target.totalhallticket = Utils.findRequiredViewAsType(source, R.id.totalhallticket, "field 'totalhallticket'", TextView.class);
    target.totalstudents = Utils.findRequiredViewAsType(source, R.id.totalstudentsqr, "field 'totalstudents'", TextView.class);
    target.viewheader = Utils.findRequiredView(source, R.id.viewheader, "field 'viewheader'");
    // A failed lookup here leaves every earlier field already set.
    target.buttonqrscanner = Utils.findRequiredViewAsType(source, R.id.buttonqrscannerqr, "field 'buttonqrscanner'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled before the views are cleared.
    QRReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, in the same order. A field added to one list
    // must be added to the other.
    target.imgLogo = null;
    target.imgLogoOuterRing = null;
    target.imgPic = null;
    target.toolbar = null;
    target.txtName = null;
    target.txtMainSchoolName = null;
    target.txtType = null;
    target.txtClass = null;
    target.viewtmrw = null;
    target.viewtoday = null;
    target.txthallticket = null;
    target.txtstudenttab = null;
    target.layhallticketdata = null;
    target.laystudentdata = null;
    target.laystudent = null;
    target.layhallticket = null;
    target.liststudentdata = null;
    target.listAttendce = null;
    target.totalhallticket = null;
    target.totalstudents = null;
    target.viewheader = null;
    target.buttonqrscanner = null;
  }
}
