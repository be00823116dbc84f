/*
 * Tests the parent's LiveTrackingActivity: start sets a parent session for a student id and
 * launches the activity with the tracking page URL as its extra. The first test follows the stub
 * from student to vehicle to driver and checks the loaded page, the driver fields filled once the
 * reply arrives, and the dial intent. The second uses a student with no vehicle and checks that
 * nothing is shown and the call icon starts nothing.
 */
package com.welderio.college.gsrjc.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.welderio.college.gsrjc.Host;
import com.welderio.college.gsrjc.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stub.SchoolApi;

/** A parent's screen loads the tracking page and shows and dials the driver of the child's vehicle. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingActivityTest {
    /**
     * Passed in as the extra and expected back unchanged as the WebView's loaded URL.
     */
    private static final String PAGE = "https://vehicles.example/vehicletracking.html?D9";
    private SchoolApi api;
    private LiveTrackingActivity activity;

    @Before
    public void setUp() throws Exception {
        api = Host.stub();
        Host.providers();
    }

    private void start(String studentId) {
        // The parent's EmpId holds the student id the driver lookup starts from.
        Host.session("UserType", "Parent", "EmpId", studentId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTrackingActivity.class)
                .putExtra("EXTRA_MESSAGE", PAGE);
        activity = Robolectric.buildActivity(LiveTrackingActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAndDialsTheDriverOfTheStudentsVehicle() throws Exception {
        // The expected values follow the stub's own links: student's VehicleID to the vehicle, its
        // DriverID to the driver.
        JSONObject student = api.data.getJSONArray("students").getJSONObject(1);
        JSONObject vehicle = api.find("vehicles", "VehicleID", student.getString("VehicleID"));
        final JSONObject driver = api.find("drivers", "DriverID", vehicle.getString("DriverID"));
        start(student.getString("StudentID"));

        assertEquals(PAGE, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        // The driver is fetched after start, so the test waits for the name rather than reading it
        // at once.
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return text(R.id.drivername).equals(driver.getString("Name"));
            }
        }));
        assertEquals(driver.getString("Mobile"), text(R.id.driverphonenumber));
        assertEquals(vehicle.getString("VehicleNumber"), text(R.id.vehiclenumber));

        activity.findViewById(R.id.calldriver).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + driver.getString("Mobile"), dial.getDataString());
    }

    /** A student the API knows no vehicle for gets no driver: nothing shown, the call icon dials nothing. */
    @Test
    public void noDriverLeavesTheCallIconIdle() throws Exception {
        start("S999");
        // There is no change to wait for, so the test lets pending replies run before checking
        // that nothing was filled.
        Host.settle(500);
        assertEquals("", text(R.id.drivername));
        activity.findViewById(R.id.calldriver).performClick();
        // No started activity means the click on the call icon did nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
