/*
 * Connects AdminTrackingActivity's view fields to the views with matching IDs, and disconnects
 * them again, through ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity window's decor view; the two-argument constructor searches any given root. Each lookup
 * is required, so a missing ID or a view of another type fails at bind time with the quoted field
 * name.
 */
package com.welderio.college.gsrjc.tracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.college.gsrjc.R;

public class AdminTrackingActivity_ViewBinding implements Unbinder {
  private AdminTrackingActivity target;

  @UiThread
  public AdminTrackingActivity_ViewBinding(AdminTrackingActivity target) {
    // The decor view is the window's top view, so the whole content layout lies under it. This
    // constructor needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminTrackingActivity_ViewBinding(AdminTrackingActivity target, View source) {
    this.target = target;

    target.laytrackingroutes = Utils.findRequiredViewAsType(source, R.id.laytrackingroutes, "field 'laytrackingroutes'", LinearLayout.class);
    target.laydriverdetails = Utils.findRequiredViewAsType(source, R.id.laydriverdetails, "field 'laydriverdetails'", LinearLayout.class);
    target.txtroutename = Utils.findRequiredViewAsType(source, R.id.txtroutename, "field 'txtroutename'", TextView.class);
    target.driverphonenumber = Utils.findRequiredViewAsType(source, R.id.driverphonenumber, "field 'driverphonenumber'", TextView.class);
    target.drivername = Utils.findRequiredViewAsType(source, R.id.drivername, "field 'drivername'", TextView.class);
    target.vehiclenumber = Utils.findRequiredViewAsType(source, R.id.vehiclenumber, "field 'vehiclenumber'", TextView.class);
    target.calldriver = Utils.findRequiredViewAsType(source, R.id.calldriver, "field 'calldriver'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminTrackingActivity target = this.target;
    // Unbind works only once. target is cleared before the fields, so a second call finds null and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity's layout. Code that
    // uses them after unbind sees null.
    target.laytrackingroutes = null;
    target.laydriverdetails = null;
    target.txtroutename = null;
    target.driverphonenumber = null;
    target.drivername = null;
    target.vehiclenumber = null;
    target.calldriver = null;
    target.webview = null;
  }
}
