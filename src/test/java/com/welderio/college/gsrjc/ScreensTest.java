/*
 * Starts several screens under Robolectric with the stock teacher session. It checks the header
 * texts on screens that have a header, and the titled action bar and bound views on screens that
 * do not.
 */
package com.welderio.college.gsrjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.welderio.college.gsrjc.Students.StudentsActivity;
import com.welderio.college.gsrjc.permissionslip.ImageViewActivity;
import com.welderio.college.gsrjc.qrreader.QRReaderActivity;
import com.welderio.college.gsrjc.timetable.AdminTimeTableActivity;
import com.welderio.college.gsrjc.timetable.PeriodRequestActivity;
import com.welderio.college.gsrjc.timetable.PeriodViewStatus;
import com.welderio.college.gsrjc.timetable.TimeTableActivity;
import com.welderio.college.gsrjc.tracking.AdminTrackingActivity;
import com.welderio.college.gsrjc.tracking.LiveTrackingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen starts with a stored session and has its views bound. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        // Order matters: the stub must be running and Urls pointed at it before any activity
        // starts, and the session must be stored before onCreate reads it.
        Host.stub();
        Host.providers();
        // With no overrides, this stores Host.TEACHER unchanged.
        Host.session();
    }

    /**
     * Extras are given as name and value pairs, and a trailing name with no value is ignored.
     * setup() takes the activity through create, start and resume until it is visible.
     */
    private Activity start(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void assertHeader(Activity activity) {
        // The expected texts are the SchoolName and UserName values in Host.TEACHER.
        assertEquals("GSR Junior College", ((TextView) activity.findViewById(R.id.txtMainSchoolName)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.txtHeaderName)).getText().toString());
        // The screen's name stands out from its own background.
        TextView type = (TextView) activity.findViewById(R.id.txtHeaderType);
        // Throws ClassCastException if the header type's background is not a plain color drawable.
        assertNotEquals(((ColorDrawable) type.getBackground()).getColor(), type.getCurrentTextColor());
    }

    /** The tracking screens have a titled action bar and no empty header. */
    private Activity assertTrackingBar(Activity activity) {
        assertEquals("Tracking", ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString());
        // Null means the layout has no viewheader view at all.
        assertNull(activity.findViewById(R.id.viewheader));
        return activity;
    }

    @Test
    public void screensWithHeaderShowTheSession() {
        assertHeader(start(StudentsActivity.class));
        assertHeader(start(QRReaderActivity.class));
        assertHeader(start(TimeTableActivity.class));
        // This screen is given a SelectedPosDay extra of "futuredate" when started.
        assertHeader(start(PeriodRequestActivity.class, "SelectedPosDay", "futuredate"));
        assertHeader(start(PeriodViewStatus.class));
        assertHeader(start(AdminTimeTableActivity.class));
    }

    @Test
    public void screensWithoutHeaderAreBound() {
        assertNotNull(assertTrackingBar(start(AdminTrackingActivity.class)).findViewById(R.id.webview));
        // LiveTrackingActivity is started with an EXTRA_MESSAGE URL, and ImageViewActivity with an
        // Image path taken from the teacher session's photo value.
        assertNotNull(assertTrackingBar(start(LiveTrackingActivity.class, "EXTRA_MESSAGE", "http://127.0.0.1/track")).findViewById(R.id.webview));
        assertNotNull(start(ImageViewActivity.class, "Image", "~/photos/E1.png"));
    }
}
