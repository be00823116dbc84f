/*
 * Exercises PeriodViewStatus against the stubbed API: open keeps the stub's live "periodRequests"
 * array in stored and starts the activity for the given session pairs, file saves one request
 * through the app's own save call and waits for that array to grow, await waits until the chosen
 * list ends with that request, and answer drives the row's dialog. The main test runs requester,
 * substitute, HOD and requester again in that order, each step reading what the one before wrote
 * into the same stored object. The second test points the base URL at a missing path and expects
 * the failure toast.
 */
package com.welderio.college.gsrjc.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.welderio.college.gsrjc.timetable.PeriodRequestTest.text;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ServiceCalls.Global;

import Utils.Urls;

import com.welderio.college.gsrjc.Host;
import com.welderio.college.gsrjc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** Requests seen by their teacher, answered by the substitute and by the HOD (PeriodViewStatus). */
@RunWith(RobolectricTestRunner.class)
public class PeriodViewStatusTest {
    /**
     * The stub's request array, fetched again on each open; file grows it and reads its last
     * element back.
     */
    JSONArray stored;
    /**
     * Id the filed request is expected to get, one past the stored count at filing time; await
     * matches list rows against it.
     */
    String id;

    /**
     * Session values come as key/value pairs, so open("EmpId", "E2") runs as employee E2 and
     * open() keeps the default session; setup() takes the activity through create, start and
     * resume.
     */
    ActivityController<PeriodViewStatus> open(String... session) throws Exception {
        stored = Host.stub().data.getJSONArray("periodRequests");
        Host.providers();
        Host.session(session);
        return Robolectric.buildActivity(PeriodViewStatus.class).setup();
    }

    /** Files, through the app's call, E1's request to E2 for X - A's first period; answers it as stored. */
    JSONObject file(PeriodViewStatus activity) throws Exception {
        // E1 asks E2 to take section 11's first period on a date in the year; the time period is
        // bracketed here and shown without brackets in the dialog.
        JSONObject item = new JSONObject().put("Action", "0").put("ActionBy", "E1").put("ExistEmpID", "E1")
                .put("RequestDate", "2026-12-21").put("RequestEmpID", "E2").put("SectionID", "11").put("TimePeriod", "[09:00_09:45]");
        // With three requests stored, the new one is expected as "4", and the wait below ends once
        // stored holds four.
        id = String.valueOf(stored.length() + 1);
        Global.SavePeriodRequestAndApproval(activity, new JSONArray().put(item).toString());
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return stored.length() == Integer.parseInt(id);
            }
        }));
        // The returned object is the stored record itself, so the test later reads the
        // substitute's and HOD's answers straight from it.
        return stored.getJSONObject(stored.length() - 1);
    }

    /** Waits until the list ("to": requests to the session's teacher) ends with the filed request; answers that row. */
    View await(final PeriodViewStatus activity, final boolean to) throws Exception {
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // "to" picks the list of requests made to the session's teacher; otherwise the
                // list of the teacher's own requests, which the HOD also sees.
                List<?> list = to ? activity.timetablebyDateobjectArrayList : activity.timetableBeanArrayList;
                Object last = list.isEmpty() ? null : list.get(list.size() - 1);
                return last != null && id.equals(to ? ((TimetablebyDateobject) last).getPeriodRequestID()
                        : ((TimetableBean) last).getPeriodRequestID());
            }
        }));
        RecyclerView list = to ? activity.requesttolist : activity.viewstatuslist;
        // The last adapter position is the newest row, the one just filed.
        return PeriodRequestTest.row(list, list.getAdapter().getItemCount() - 1);
    }

    /**
     * Checks both the label and that its current text color equals the given color resource.
     */
    static void assertState(View row, int id, String text, int color) {
        assertEquals(text, text(row, id));
        assertEquals(row.getResources().getColor(color), ((TextView) row.findViewById(id)).getCurrentTextColor());
    }

    /** Taps the row, writes the remarks, approves or rejects, and waits for the loader to go. */
    static void answer(View row, String remarks, boolean approve) throws Exception {
        Host.tap(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must belong to the filed request: its time period is the filed
        // "[09:00_09:45]" without brackets.
        assertEquals("09:00_09:45", ((TextView) dialog.findViewById(R.id.txttimeperiod)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editremarks)).setText(remarks);
        dialog.findViewById(approve ? R.id.layapprove : R.id.layreject).performClick();
        // Approving or rejecting shows a loader dialog; once it hides, the save has returned and
        // stored can be read.
        final Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !loader.isShowing();
            }
        }));
    }

    @Test
    public void substituteApprovesHodRejectsRequesterSeesBothNotOutsideTheYear() throws Exception {
        ActivityController<PeriodViewStatus> mine = open();
        JSONObject saved = file(mine.get());
        // The request was filed after the activity loaded, so only the pause and resume bring it
        // into the list.
        mine.pause().resume();
        View row = await(mine.get(), false);
        assertEquals("X - A ( Mathematics )", text(row, R.id.tv_class) + text(row, R.id.tv_subjectname));
        assertEquals("2026-12-21 09:00_09:45 Sita Devi", text(row, R.id.tv_date) + " " + text(row, R.id.tv_timeperiod) + " " + text(row, R.id.tv_reuestedname));
        // A fresh request has neither the substitute's nor the HOD's answer, both shown as "Not
        // Approved" in the tracking color.
        assertState(row, R.id.tv_empaction, "Not Approved", R.color.tracking);
        assertState(row, R.id.tv_hodaction, "Not Approved", R.color.tracking);

        final ActivityController<PeriodViewStatus> substitute = open("EmpId", "E2", "UserName", "Sita Devi");
        // Switching to requests made to E2 hides the own-requests list.
        substitute.get().rbrequestto.performClick();
        assertEquals(View.GONE, substitute.get().viewstatuslist.getVisibility());
        row = await(substitute.get(), true);
        assertEquals("Ravi Kumar", text(row, R.id.tv_reuestedname));
        answer(row, "Will take it", true);
        // The substitute's approval fills EmpAction and EmpRemarks and sets Action to "NA",
        // leaving the HOD's part open.
        assertEquals("Approve|Will take it|NA", saved.getString("EmpAction") + "|" + saved.getString("EmpRemarks") + "|" + saved.getString("Action"));
        substitute.pause().resume();
        // Right after the resume the row may still show the old state, so this waits until the
        // refetched row reads "Approve".
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return text(await(substitute.get(), true), R.id.tv_empaction).equals("Approve");
            }
        }));
        assertState(await(substitute.get(), true), R.id.tv_empaction, "Approve", R.color.homwork);

        // With SupervisiorID "0" the session acts as HOD: the request-type choice is hidden and
        // the own-requests list shows requests of others.
        ActivityController<PeriodViewStatus> hod = open("EmpId", "E9", "UserName", "Prakash Rao", "SupervisiorID", "0");
        assertEquals(View.GONE, hod.get().rgrequest.getVisibility());
        row = await(hod.get(), false);
        assertEquals("Ravi Kumar > Sita Devi", text(row, R.id.tv_reuestedname) + " > " + text(row, R.id.tv_requestto));
        answer(row, "Exams that day", false);
        // The HOD's reject writes Action and HODRemarks and leaves the substitute's EmpAction as
        // it was.
        assertEquals("Reject|Exams that day|Approve", saved.getString("Action") + "|" + saved.getString("HODRemarks") + "|" + saved.getString("EmpAction"));

        // Back as the requester, both answers show with their own colors.
        row = await(open().get(), false);
        assertState(row, R.id.tv_empaction, "Approve", R.color.homwork);
        assertState(row, R.id.tv_hodaction, "Reject", R.color.holidays);

        // Outside the current academic year a tap only says so.
        ActivityController<PeriodViewStatus> lastYear = open("EmpId", "E2", "CurrentAcadmicYear", "2025-2026");
        lastYear.get().rbrequestto.performClick();
        // The dialog shown before the tap; if it is still the latest afterwards, the tap opened no
        // answer dialog.
        Dialog latest = ShadowDialog.getLatestDialog();
        Host.tap(await(lastYear.get(), true));
        assertEquals("You are Not in Current Academic Year.. Change it to Current Academic Year", ShadowToast.getTextOfLatestToast());
        assertEquals(latest, ShadowDialog.getLatestDialog());
    }

    /** Lists that cannot be fetched are told, not dropped. */
    @Test
    public void aFailedFetchIsTold() throws Exception {
        // The stub is up before the base URL is bent, so the failed fetch comes from the wrong
        // path alone.
        Host.stub();
        String base = Urls.BaseUrl;
        Host.pointAt(base + "/gone");
        try {
            open();
            assertTrue(Host.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return "Please try After Sometime".equals(ShadowToast.getTextOfLatestToast());
                }
            }));
        } finally {
            // Restored in finally so later tests reach the stub again even when this one fails.
            Host.pointAt(base);
        }
    }
}
