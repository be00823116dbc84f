/*
 * Tests the admin's vehicle tracking: setUp stubs the API, starts AdminTrackingActivity as an
 * admin and waits until its spinner data exists, pick opens the vehicle sheet from the route field
 * and clicks a row, and assertShows checks the screen against the stub's driver for that vehicle.
 * Each check reads the live activity, so it must follow the pick it checks. It covers the sheet's
 * rows, the driver fields, the tracking page URL and the dial intent.
 */
package com.welderio.college.gsrjc.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welderio.college.gsrjc.Host;
import com.welderio.college.gsrjc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stub.SchoolApi;

/** An admin picks a vehicle, sees its driver, the tracking page for that driver, and dials the driver. */
@RunWith(RobolectricTestRunner.class)
public class AdminTrackingActivityTest {
    /**
     * Kept to look drivers up by id the same way the screen should.
     */
    private SchoolApi api;
    private JSONArray vehicles;
    private AdminTrackingActivity activity;

    @Before
    public void setUp() throws Exception {
        api = Host.stub();
        vehicles = api.data.getJSONArray("vehicles");
        Host.providers();
        Host.session("UserType", "Admin");
        activity = Robolectric.buildActivity(AdminTrackingActivity.class).setup().get();
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // spinnerclasses is only set once the vehicle list has loaded, so picks before
                // that point would find no rows.
                return activity.spinnerclasses != null;
            }
        }));
    }

    /** Opens the vehicle sheet from the route field and picks row i; answers the sheet. */
    private Dialog pick(int i) {
        activity.findViewById(R.id.laytrackingroutes).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = (ListView) sheet.findViewById(R.id.listDialog);
        // getView with no convert view builds a fresh row to pass as the clicked view.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return sheet;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertShows(JSONObject vehicle) throws Exception {
        // The driver comes from the stub by the vehicle's DriverID, so the expected name and
        // number are the stub's own.
        JSONObject driver = api.find("drivers", "DriverID", vehicle.getString("DriverID"));
        assertEquals(vehicle.getString("VehicleNumber"), text(R.id.txtroutename));
        assertEquals(driver.getString("Name"), text(R.id.drivername));
        assertEquals(driver.getString("Mobile"), text(R.id.driverphonenumber));
        assertEquals(vehicle.getString("VehicleNumber"), text(R.id.vehiclenumber));
        String page = shadowOf(activity.webview).getLastLoadedUrl();
        // The tracking page must be an https page whose query is the driver id alone; the assert
        // message shows the URL on failure.
        assertTrue(page, page.startsWith("https://") && page.endsWith("?" + driver.getString("DriverID")));
        activity.findViewById(R.id.calldriver).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The call icon opens the dialer with the driver's number, ACTION_DIAL, and does not place
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + driver.getString("Mobile"), dial.getDataString());
    }

    @Test
    public void pickingAVehicleShowsItsDriverTracksAndDials() throws Exception {
        activity.findViewById(R.id.laytrackingroutes).performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listDialog);
        // One sheet row per stub vehicle, in the stub's order, each showing its VehicleNumber.
        assertEquals(vehicles.length(), list.getAdapter().getCount());
        for (int i = 0; i < vehicles.length(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtBottomItem);
            assertEquals(vehicles.getJSONObject(i).getString("VehicleNumber"), row.getText().toString());
        }
        // Closed so pick below opens and reads a new sheet.
        ShadowDialog.getLatestDialog().dismiss();

        Dialog sheet = pick(1);
        // Picking a row closes the sheet.
        assertFalse(sheet.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.laydriverdetails).getVisibility());
        assertEquals(View.VISIBLE, activity.webview.getVisibility());
        assertShows(vehicles.getJSONObject(1));
    }

    /** Each row's pick takes the vehicle at the same place in the list, and the call icon follows the latest pick. */
    @Test
    public void pickFollowsTheListOrder() throws Exception {
        // Going from last to first means each pick replaces a different earlier one, so a screen
        // that kept the first pick or the previous one fails.
        for (int i = vehicles.length() - 1; i >= 0; i--) {
            pick(i);
            assertShows(vehicles.getJSONObject(i));
        }
    }
}
