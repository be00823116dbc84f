/*
 * Assigns LiveTrackingActivity's five annotated view fields from the views with matching IDs, and
 * clears them on unbind, following ButterKnife's Unbinder contract. The WebView is not bound here
 * because the activity looks it up itself. A missing ID or a wrong view type fails during binding
 * with the quoted field name.
 */
package com.welderio.college.gsrjc.tracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welderio.college.gsrjc.R;

public class LiveTrackingActivity_ViewBinding implements Unbinder {
  private LiveTrackingActivity target;

  @UiThread
  public LiveTrackingActivity_ViewBinding(LiveTrackingActivity target) {
    // The decor view holds the layout set by setContentView, so binding must come after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTrackingActivity_ViewBinding(LiveTrackingActivity target, View source) {
    this.target = target;

    target.driverphonenumber = Utils.findRequiredViewAsType(source, R.id.driverphonenumber, "field 'driverphonenumber'", TextView.class);
    target.drivername = Utils.findRequiredViewAsType(source, R.id.drivername, "field 'drivername'", TextView.class);
    target.vehiclenumber = Utils.findRequiredViewAsType(source, R.id.vehiclenumber, "field 'vehiclenumber'", TextView.class);
    target.profilepic = Utils.findRequiredViewAsType(source, R.id.profilepic, "field 'profilepic'", ImageView.class);
    target.calldriver = Utils.findRequiredViewAsType(source, R.id.calldriver, "field 'calldriver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTrackingActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverphonenumber = null;
    target.drivername = null;
    target.vehiclenumber = null;
    target.profilepic = null;
    target.calldriver = null;
  }
}
