/*
 * Runs QRReaderActivity against the stub backend, answering the scanner intent it starts to
 * simulate scans of hall tickets and student cards. The hall-ticket tab is active by default, and
 * tapping laystudent switches to the student-card tab. In the assertions, hall-ticket text is
 * three underscore-separated parts stored as id, name and class, while student-card text uses
 * "!~"-separated fields carrying the id third, the name fifth and a school code last. The tests
 * check the newest-first listing, persistence across a restart, rejection of repeats and
 * wrong-kind or wrong-school codes, the camera-permission path, and opening a profile from a
 * stored student.
 */
package com.welderio.college.gsrjc.qrreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welderio.college.gsrjc.Host;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.attendence.CaptureActivityPortrait;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.Callable;

/** Jobs 4 and 5: hall-ticket and student-card scans through QRReaderActivity. */
@RunWith(RobolectricTestRunner.class)
public class QRReaderActivityTest {
    private QRReaderActivity activity;

    @Before
    public void setUp() throws Exception {
        // The activity is not built here, so each test decides whether to grant the camera
        // permission before starting it.
        Host.stub();
        Host.providers();
        Host.session();
    }

    /**
     * Each call builds a new activity; calling it a second time in one test stands for a restart,
     * after which earlier scans must still be listed.
     */
    private QRReaderActivity start() {
        activity = Robolectric.buildActivity(QRReaderActivity.class).setup().get();
        return activity;
    }

    /** Taps the scan button and hands back what the scanner would read from the card. */
    private void scan(String text) throws Exception {
        // The scan button must start, for a result, the SCAN action aimed at
        // CaptureActivityPortrait; the result handed back is RESULT_OK with the text in the
        // SCAN_RESULT extra.
        activity.findViewById(R.id.buttonqrscannerqr).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", started.getAction());
        assertEquals(CaptureActivityPortrait.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        Host.settle(50);
    }

    private String row(int listId, int position, int textId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Idling the main looper lets pending adapter updates bind before a holder is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    /** Taps a stored row as a finger would (the list listens through RecyclerItemClickListener). */
    private void tap(int listId, int position) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void grant() {
        // Grants CAMERA on the application's shadow; the one test that skips this checks the
        // permission request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void hallTicketsAreStoredListedNewestFirstAndKeptOverARestart() throws Exception {
        grant();
        start();
        // The three parts land as id, name and class in the scandataone, scandatatwo and
        // scandatathr fields.
        scan("X-A_S101_Asha Rao");
        assertEquals("1", text(R.id.totalhallticket));
        assertEquals("S101", row(R.id.listAttendce, 0, R.id.scandataone));
        assertEquals("Asha Rao", row(R.id.listAttendce, 0, R.id.scandatatwo));
        assertEquals("X-A", row(R.id.listAttendce, 0, R.id.scandatathr));

        // The newer scan takes position 0 and pushes the earlier one to 1, so the list is newest
        // first.
        scan("X-A_S102_Kiran Reddy");
        assertEquals("2", text(R.id.totalhallticket));
        assertEquals("S102", row(R.id.listAttendce, 0, R.id.scandataone));
        assertEquals("S101", row(R.id.listAttendce, 1, R.id.scandataone));

        // The new activity still counts two tickets and lists the latest one first.
        start();
        assertEquals("2", text(R.id.totalhallticket));
        assertEquals("Kiran Reddy", row(R.id.listAttendce, 0, R.id.scandatatwo));
    }

    @Test
    public void hallRejectsARepeatedIdAndAStudentCard() throws Exception {
        grant();
        start();
        scan("X-A_S101_Asha Rao");
        // Only the id decides a repeat: same id with a different class and name is refused, and
        // the first row is kept.
        scan("XI-A_S101_Someone Else");
        assertEquals("Data Already Exist", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(R.id.totalhallticket));
        assertEquals("Asha Rao", row(R.id.listAttendce, 0, R.id.scandatatwo));

        // A student card scanned on the hall tab is refused and the list stays at one row.
        scan("a!~b!~S102!~student!~Kiran Reddy!~GSR01");
        assertEquals("Invalid QR Code", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.listAttendce)).getAdapter().getItemCount());
    }

    @Test
    public void withoutTheCameraPermissionNoScannerStartsAndItIsAsked() {
        start();
        activity.findViewById(R.id.buttonqrscannerqr).performClick();
        // Without the permission the button requests CAMERA instead of scanning.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The only activity started is the system's permission prompt.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Nothing else was started after the prompt, so no scanner opened.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void studentCardsOfThisSchoolAreStoredOnceAndListed() throws Exception {
        grant();
        start();
        // Switches to the student-card tab before scanning.
        activity.findViewById(R.id.laystudent).performClick();
        scan("a!~b!~S101!~student!~Asha Rao!~GSR01");
        assertEquals("1", text(R.id.totalstudentsqr));
        assertEquals("Asha Rao", row(R.id.liststudentdata, 0, R.id.student));
        // Scanning the same card again leaves the count at one, and the hall-ticket total stays
        // zero.
        scan("a!~b!~S101!~student!~Asha Rao!~GSR01");
        assertEquals("1", text(R.id.totalstudentsqr));
        assertEquals("0", text(R.id.totalhallticket));
    }

    @Test
    public void studentTabRejectsAnotherSchoolsCardAndAHallTicket() throws Exception {
        grant();
        start();
        activity.findViewById(R.id.laystudent).performClick();
        // A card with a different school code is refused, and so is a hall ticket on this tab.
        scan("a!~b!~S101!~student!~Asha Rao!~OTHER01");
        assertEquals("Invalid Student QR Code", ShadowToast.getTextOfLatestToast());
        scan("X-A_S101_Asha Rao");
        assertEquals("Invalid Student QR Code", ShadowToast.getTextOfLatestToast());
        // No adapter was ever set, since nothing was stored on this tab.
        assertTrue(((RecyclerView) activity.findViewById(R.id.liststudentdata)).getAdapter() == null);
        assertEquals("0", text(R.id.totalstudentsqr));
    }

    @Test
    public void tappingAStoredStudentOpensTheProfileOrTheApisError() throws Exception {
        // Expected profile values come straight from the stub's S101 record.
        JSONObject asha = Host.stub().find("students", "StudentID", "S101");
        grant();
        start();
        activity.findViewById(R.id.laystudent).performClick();
        scan("a!~b!~S101!~student!~Asha Rao!~GSR01");
        scan("a!~b!~S999!~student!~Nobody!~GSR01");

        // Because the list is newest first, row 0 holds S999 (scanned second) and row 1 holds
        // S101.
        tap(R.id.liststudentdata, 0);
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "No student with id S999".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // For the unknown id only the toast appears; no dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());

        tap(R.id.liststudentdata, 1);
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        }));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Asha Rao", ((TextView) dialog.findViewById(R.id.tv_Fname)).getText().toString());
        assertEquals(asha.getString("FatherMobile"), ((TextView) dialog.findViewById(R.id.txtfatherphone)).getText().toString());
        // Fee totals and pending follow the same truncating sums as the students test: fee minus
        // discount minus paid, cast to long.
        double fee = 0, paid = 0, discount = 0;
        JSONArray fees = asha.getJSONArray("Fees");
        for (int i = 0; i < fees.length(); i++) {
            fee += fees.getJSONObject(i).getDouble("Fee");
            paid += fees.getJSONObject(i).getDouble("Paid");
            discount += fees.getJSONObject(i).getDouble("Discount");
        }
        assertEquals(String.valueOf((long) fee), ((TextView) dialog.findViewById(R.id.txttotalfee)).getText().toString());
        assertEquals(String.valueOf((long) (fee - discount - paid)), ((TextView) dialog.findViewById(R.id.txttotalpending)).getText().toString());
        // Attendance percentage is present over working days times 100, formatted to two decimals
        // in the default locale.
        double percent = asha.getDouble("PresentDays") / asha.getDouble("WorkingDays") * 100;
        assertEquals("Attendance : " + String.format(Locale.getDefault(), "%.2f", percent),
                ((TextView) dialog.findViewById(R.id.txtattendance)).getText().toString());
        RecyclerView exams = (RecyclerView) dialog.findViewById(R.id.listexammaster);
        assertEquals(asha.getJSONArray("Exams").length(), exams.getAdapter().getItemCount());
    }
}
