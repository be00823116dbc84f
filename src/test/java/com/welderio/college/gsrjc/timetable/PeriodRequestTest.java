/*
 * Starts PeriodRequestActivity with the extras it reads (day mode, strip position and date), then
 * checks its teacher pickers and saved requests. Expected values are computed directly from the
 * stub's timetable and teachers arrays. In slot, periodsOf and free, each timetable entry has a
 * Day, a SectionID and a Teachers array indexed by period minus one, with five periods a day. The
 * screen's rows add a break after period 3. The tests cover a future day's request, today's
 * cut-off by period start time under a shifted default zone, a refused save followed by a retry,
 * and two teachers sharing a name.
 */
package com.welderio.college.gsrjc.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.welderio.college.gsrjc.Host;
import com.welderio.college.gsrjc.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import stub.SchoolApi;

/** A teacher asks free colleagues to take chosen periods (PeriodRequestActivity). */
@RunWith(RobolectricTestRunner.class)
public class PeriodRequestTest {
    /**
     * Indexed by strip position modulo 7, since position 0 is a Monday.
     */
    static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    /**
     * Captured when the test instance is created, so restoreZone can undo the zone the today test
     * installs.
     */
    final TimeZone zone = TimeZone.getDefault();
    /**
     * The stub's data object; start sets it, and the first test also sets it before calling start.
     */
    JSONObject data;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The date at strip position I (13 days from this week's Monday). */
    static Calendar day(int i) {
        // Moves to Monday of the current Calendar week and adds i days, so day(7) is the following
        // Monday; in a locale whose week starts on Sunday, a Sunday gives the next day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.DATE, i);
        return c;
    }

    /** The section's timetable entry in which EMP has period NUMBER on DAY, or null. */
    JSONObject slot(String day, int number, String emp) throws Exception {
        JSONArray table = data.getJSONArray("timetable");
        for (int t = 0; t < table.length(); t++) {
            JSONObject s = table.getJSONObject(t);
            // Period numbers are 1-based and Teachers is 0-based, so period 1 reads index 0; the
            // first entry for that day whose teacher at that period is emp is returned.
            if (s.getString("Day").equals(day) && s.getJSONArray("Teachers").getString(number - 1).equals(emp)) {
                return s;
            }
        }
        return null;
    }

    /** EMP's period numbers on DAY in the day's order. */
    List<Integer> periodsOf(String day, String emp) throws Exception {
        List<Integer> numbers = new ArrayList<>();
        // Checks periods 1 through 5 only, so the result is in period order.
        for (int p = 1; p <= 5; p++) {
            if (slot(day, p, emp) != null) {
                numbers.add(p);
            }
        }
        return numbers;
    }

    /** Names of the teachers with periods on DAY but none in period NUMBER, sorted. */
    List<String> free(String day, int number) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.getJSONArray("teachers").length(); i++) {
            String emp = data.getJSONArray("teachers").getJSONObject(i).getString("EmpID");
            // A teacher counts as free only with some period that day and none in this one:
            // someone teaching periods 2 and 4 is free for period 1, while a teacher with no
            // periods that day is left out.
            if (!periodsOf(day, emp).isEmpty() && slot(day, number, emp) == null) {
                names.add(name(emp));
            }
        }
        Collections.sort(names);
        return names;
    }

    static String name(String emp) throws Exception {
        // Resolves an EmpID to its Name in the stub's teachers array.
        return Host.stub().find("teachers", "EmpID", emp).getString("Name");
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    PeriodRequestActivity start(String posDay, int position, String... session) throws Exception {
        data = Host.stub().data;
        Host.providers();
        Host.session(session);
        // Currentdate is the strip date as "dd/M/yyyy", for example "05/3/2027"; position must
        // match that date's place on the strip.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeriodRequestActivity.class)
                .putExtra("SelectedPosDay", posDay).putExtra("SelectedPosition", position)
                .putExtra("Currentdate", new SimpleDateFormat("dd/M/yyyy").format(day(position).getTime()));
        final PeriodRequestActivity activity = Robolectric.buildActivity(PeriodRequestActivity.class, intent).setup().get();
        // Waits until the list uses PeriodRequestAdapter and the activity's timetable list is
        // non-empty.
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.listTimeTable.getAdapter() instanceof PeriodRequestAdapter
                        && !activity.timetablebyDateobjectArrayList.isEmpty();
            }
        }));
        return activity;
    }

    static View row(RecyclerView list, int i) {
        // Scrolling and then idling the looper makes the row's holder exist before it is read.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The row of period NUMBER: the teacher's periods, and the break after period 3. */
    static int rowOf(List<Integer> periods, int number) {
        // Row index is the period's place among the teacher's periods, plus one after the break:
        // for periods [1, 3, 5], period 5 is row 3 and period 3 is row 1.
        return periods.indexOf(number) + (number > 3 ? 1 : 0);
    }

    /** Checks row I, taps its faculty field, picks the first name; answers the names offered (none: null). */
    static List<String> pick(PeriodRequestActivity activity, int i) {
        return pick(activity, i, 0);
    }

    /** As pick(activity, i), picking the name at CHOICE. */
    static List<String> pick(PeriodRequestActivity activity, int i, int choice) {
        View row = row(activity.listTimeTable, i);
        ((CheckBox) row.findViewById(R.id.cb_period)).setChecked(true);
        Dialog before = ShadowDialog.getLatestDialog();
        row.findViewById(R.id.txtfaculty).performClick();
        // When no new dialog appeared, the activity refused the row and pick answers null.
        if (ShadowDialog.getLatestDialog() == before) {
            return null;
        }
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listDialog);
        List<String> names = new ArrayList<>();
        // Names are collected in sheet order before the choice is clicked, so index 0 is the name
        // actually picked by the one-argument form.
        for (int n = 0; n < list.getCount(); n++) {
            names.add((String) list.getAdapter().getItem(n));
        }
        list.performItemClick(list.getAdapter().getView(choice, null, list), choice, choice);
        return names;
    }

    @Test
    public void requestsTwoPeriodsOfALaterDayFromFreeTeachers() throws Exception {
        // A later Saturday, whose busy teachers differ from a weekday's (or, when the strip starts
        // after today, its first day), and the first teacher with two periods then.
        data = Host.stub().data;
        // Whole days from this strip's Monday to now, rounded so a one-hour daylight-saving shift
        // does not lose a day.
        int today = (int) Math.round((Calendar.getInstance().getTimeInMillis() - day(0).getTimeInMillis()) / 86400000.0);
        // A negative count (the strip starts after today) picks position 0; Monday to Friday (0 to
        // 4) picks 5, this Saturday; Saturday onward picks 12, next Saturday.
        int position = today < 0 ? 0 : today < 5 ? 5 : 12;
        String day = DAYS[position % 7];
        String emp = null;
        // Takes the first teacher in array order with at least two periods on that day.
        for (int i = 0; emp == null || periodsOf(day, emp).size() < 2; i++) {
            emp = data.getJSONArray("teachers").getJSONObject(i).getString("EmpID");
        }
        final PeriodRequestActivity activity = start("futuredate", position, "EmpId", emp, "UserName", name(emp));
        List<Integer> periods = periodsOf(day, emp);
        int before = data.getJSONArray("periodRequests").length();

        List<String> chosen = new ArrayList<>();
        for (int n = 0; n < 2; n++) {
            // Each period's sheet must offer exactly the free teachers once sorted; the unsorted
            // first name is the one recorded as chosen.
            List<String> names = pick(activity, rowOf(periods, periods.get(n)));
            chosen.add(names.get(0));
            Collections.sort(names);
            assertEquals(free(day, periods.get(n)), names);
        }
        activity.et_comments.setText("Exam duty");
        // A successful request shows the toast and finishes the activity.
        activity.btn_request.performClick();
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        }));
        assertEquals("Requested Successfully", ShadowToast.getTextOfLatestToast());

        JSONArray stored = data.getJSONArray("periodRequests");
        // Exactly two records are appended, in the order the periods were picked.
        assertEquals(before + 2, stored.length());
        for (int n = 0; n < 2; n++) {
            JSONObject saved = stored.getJSONObject(before + n);
            // Each record is compared as one joined string of requester, chosen name, section, the
            // row's time period, the date as "yyyy-M-dd", the comment, and "NA" for both EmpAction
            // and Action.
            assertEquals(emp + " " + chosen.get(n) + " " + slot(day, periods.get(n), emp).getString("SectionID") + " "
                    + activity.listList.get(rowOf(periods, periods.get(n))).getTimePeriod() + " " + new SimpleDateFormat("yyyy-M-dd").format(day(position).getTime()) + " Exam duty NA NA",
                    saved.getString("FromRequestEmpID") + " " + name(saved.getString("ToRequestEmpID"))
                    + " " + saved.getString("SectionID") + " " + saved.getString("TimePeriod") + " " + saved.getString("RequestDate")
                    + " " + saved.getString("Comments") + " " + saved.getString("EmpAction") + " " + saved.getString("Action"));
        }
    }

    @Test
    public void todayOnlyCheckedPeriodsNotBegunOpenThePickerAndRowsAreLabelled() throws Exception {
        // The clock reads 10:20: periods starting at 9 or 10 have begun, those at 11 or 12 not.
        long offset = (10 * 60 + 20) * 60000L - System.currentTimeMillis() % 86400000L;
        // Wrapped into plus or minus 12 hours: at 23:00 UTC, minus 12 h 40 min becomes plus 11 h
        // 20 min, which still gives 10:20.
        offset = offset > 43200000L ? offset - 86400000L : offset < -43200000L ? offset + 86400000L : offset;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
        // Monday (position 0, the strip's first day) is shown with today's rules, whatever today is.
        PeriodRequestActivity activity = start("today", 0);
        List<Integer> periods = periodsOf("Mon", "E1");
        // Labels follow row positions including the break, so row 3 reads "4th".
        String[] suffix = {"st", "nd", "rd", "th", "th", "th"};
        for (int p : periods) {
            int i = rowOf(periods, p);
            assertEquals((i + 1) + suffix[i], text(row(activity.listTimeTable, i), R.id.txtperiodnumber));
        }

        // Tapping the faculty field of an unchecked row only shows a toast.
        row(activity.listTimeTable, 0).findViewById(R.id.txtfaculty).performClick();
        assertEquals("Please Select Period", ShadowToast.getTextOfLatestToast());
        // Row 0 is the teacher's first Monday period, which has already begun at 10:20, so
        // checking it still opens no picker.
        assertEquals(null, pick(activity, 0));
        assertEquals("You Can not Requset for this Period", ShadowToast.getTextOfLatestToast());

        // The last period is 4 or later, so it starts at 11 or later and is still open to request.
        int last = periods.get(periods.size() - 1);
        assertTrue(last >= 4);
        List<String> names = pick(activity, rowOf(periods, last));
        Collections.sort(names);
        assertEquals(free("Mon", last), names);
    }

    /** Scrolls the Request button into view, as a user would, and taps it. */
    static void press(PeriodRequestActivity activity) {
        View button = activity.btn_request;
        // Asks the hierarchy to scroll the whole button onto the screen, then idles before the
        // tap, so Host.tap lands on a visible view.
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(button);
    }

    /** A refused save is told and keeps the screen; the next press files each chosen period once. */
    @Test
    public void aRefusedRequestIsToldAndTheNextPressFilesItOnce() throws Exception {
        // Position 7 is next Monday, so every period can still be requested.
        final PeriodRequestActivity activity = start("futuredate", 7);
        JSONArray stored = data.getJSONArray("periodRequests");
        int before = stored.length();
        pick(activity, 0);
        SchoolApi api = Host.stub();
        // on returns the handler it replaces; the failure handler is installed only around the
        // first press and restored in finally, even if the wait fails.
        SchoolApi.Handler save = api.on("SavePeriodRequestAndApproval", new SchoolApi.Handler() {
            public Object handle(JSONObject request) throws JSONException {
                return new JSONObject().put("Status", "Failure").put("ResponseCode", "500").put("error", "Not saved");
            }
        });
        try {
            press(activity);
            assertTrue(Host.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return "Please try After Sometime".equals(ShadowToast.getTextOfLatestToast());
                }
            }));
        } finally {
            api.on("SavePeriodRequestAndApproval", save);
        }
        // After the failure toast the activity stays open for another try.
        assertFalse(activity.isFinishing());

        press(activity);
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        }));
        // Only one record is added, so the refused press stored nothing and the retry filed the
        // period once.
        assertEquals(before + 1, stored.length());
    }

    /** Free teachers of one name are each offered, and each choice sends that teacher's own ID. */
    @Test
    public void namesakesAreEachOfferedWithTheirOwnId() throws Exception {
        // E4 takes E2's name for this test only; finally restores it in the stub data.
        JSONObject namesake = Host.stub().find("teachers", "EmpID", "E4");
        String own = namesake.getString("Name");
        namesake.put("Name", name("E2"));
        try {
            PeriodRequestActivity activity = start("futuredate", 7);
            List<String> names = pick(activity, 0);
            List<String> sorted = new ArrayList<>(names);
            Collections.sort(sorted);
            assertEquals(free("Mon", 1), sorted);
            List<String> ids = new ArrayList<>();
            for (int k = 0; k < names.size(); k++) {
                // Picks each offered index in turn on row 0 and reads the EmpID the request holds
                // for it, so same-named entries must still map to different ids.
                pick(activity, 0, k);
                String id = activity.PeriodRequestArray.getJSONObject(0).getString("RequestEmpID");
                assertEquals(names.get(k), name(id));
                ids.add(id);
            }
            Collections.sort(ids);
            assertEquals(Arrays.asList("E2", "E4", "E6"), ids);
        } finally {
            namesake.put("Name", own);
        }
    }
}
