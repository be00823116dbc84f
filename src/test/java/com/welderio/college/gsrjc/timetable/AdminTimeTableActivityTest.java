/*
 * Drives AdminTimeTableActivity with an admin session, switching between section mode and faculty
 * mode and between days. The helpers pick, pickDay, row and rows, and the day positions FRI, MON2,
 * WED and SUN, come from TimeTableActivityTest through the static import. rows renders the list as
 * one line per period plus a "Break" line. start waits until both the section names and the
 * teacher list are loaded, so picks can index into them.
 */
package com.welderio.college.gsrjc.timetable;

import static com.welderio.college.gsrjc.timetable.TimeTableActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welderio.college.gsrjc.Host;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.adapters.TimeTableAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The admin picks Section or Faculty, one of them, and a day. */
@RunWith(RobolectricTestRunner.class)
public class AdminTimeTableActivityTest {

    static AdminTimeTableActivity start() throws Exception {
        Host.stub();
        Host.providers();
        // Session pairs mark the user as an Admin with employee id A1.
        Host.session("UserType", "Admin", "EmpId", "A1", "UserName", "Principal");
        final AdminTimeTableActivity activity = Robolectric.buildActivity(AdminTimeTableActivity.class).setup().get();
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.sectionNames.size() > 0 && activity.teacherList.size() > 0;
            }
        }));
        return activity;
    }

    /**
     * Wraps the rows check as a condition for Host.waitFor: it is true once the list renders any
     * text.
     */
    static Callable<Boolean> notEmpty(final RecyclerView list) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return !rows(list).isEmpty();
            }
        };
    }

    @Test
    public void adminSeesASectionsDayThenATeachersDay() throws Exception {
        final AdminTimeTableActivity activity = start();
        activity.laySections.performClick();
        // Index 1 in the section sheet is X B, as the next line asserts.
        pick(1);
        assertEquals("X B", activity.txtSections.getText().toString());
        // Section view lines carry period number, subject, section, teacher and times, and the
        // list uses TimeTableAdapter.
        pickDay(activity.listDates, FRI, activity.listTimeTable,
                "1 Mathematics X B - Ravi Kumar 09:00 AM - 09:45 AM\n"
                        + "2 English X B - Sita Devi 09:45 AM - 10:30 AM\n"
                        + "3 Physics X B - John Mathew 10:30 AM - 11:15 AM\n"
                        + "Break 11:15 AM - 11:30 AM\n"
                        + "4 Chemistry X B - Meena Iyer 11:30 AM - 12:15 PM\n"
                        + "5 Biology X B - Arjun Nair 12:15 PM - 01:00 PM");
        assertTrue(activity.listTimeTable.getAdapter() instanceof TimeTableAdapter);

        // Choosing the employee radio hides the section field; the faculty sheet's index 2 is the
        // teacher asserted next.
        activity.rbEmploye.performClick();
        assertEquals(View.GONE, activity.laySections.getVisibility());
        activity.layfaculty.performClick();
        pick(2);
        assertEquals("John Mathew", activity.txtfaculty.getText().toString());
        // John Mathew on Fridays: XI A 1st, X B 3rd, X A 5th period
        String friday = "1 Physics XI A 09:00 AM - 09:45 AM\n"
                + "2 Physics X B 10:30 AM - 11:15 AM\n"
                + "Break 11:15 AM - 11:30 AM\n"
                + "4 Physics X A 12:15 PM - 01:00 PM";
        // The wait's result is not asserted; the exact comparison below fails if the list never
        // updates.
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows(activity.listTimeTable).startsWith("1 Physics XI A");
            }
        });
        assertEquals(friday, rows(activity.listTimeTable));
        // Faculty mode swaps in AdminTeacherTimeTableAdapter, whose lines omit the teacher's name.
        assertTrue(activity.listTimeTable.getAdapter() instanceof AdminTeacherTimeTableAdapter);
        pickDay(activity.listDates, MON2, activity.listTimeTable,
                "1 Physics X B 09:00 AM - 09:45 AM\n"
                        + "2 Physics X A 10:30 AM - 11:15 AM\n"
                        + "Break 11:15 AM - 11:30 AM\n"
                        + "4 Physics XI A 12:15 PM - 01:00 PM");
    }

    @Test
    public void aDayWithoutPeriodsShowsNoData() throws Exception {
        // Section 0 on Wednesday is loaded first, so the empty results that follow are changes
        // from a filled list rather than an initial state.
        AdminTimeTableActivity activity = start();
        RecyclerView list = activity.listTimeTable;
        activity.laySections.performClick();
        pick(0);
        row(activity.listDates, WED).findViewById(R.id.wdayName).performClick();
        assertTrue(Host.waitFor(notEmpty(list)));
        // XII A has no timetable
        activity.laySections.performClick();
        // Index 3 is XII A, which has no timetable, so the list is empty and the no-data layout
        // shows.
        pick(3);
        assertEquals("", rows(list));
        assertEquals(View.VISIBLE, activity.layoutNoData.getVisibility());
        activity.laySections.performClick();
        pick(0);
        assertTrue(notEmpty(list).call());
        // Sunday for section 0 also yields no rows.
        pickDay(activity.listDates, SUN, list, "");
        assertEquals(View.VISIBLE, activity.layoutNoData.getVisibility());

        // the HOD teaches no periods
        row(activity.listDates, WED).findViewById(R.id.wdayName).performClick();
        assertTrue(Host.waitFor(notEmpty(list)));
        activity.rbEmploye.performClick();
        activity.layfaculty.performClick();
        pick(0);
        assertTrue(Host.waitFor(notEmpty(list)));
        activity.layfaculty.performClick();
        // Index 6 in the faculty sheet is the HOD; the test settles a fixed 1000 ms and then
        // expects an empty list and the no-data layout.
        pick(6);
        Host.settle(1000);
        assertEquals("", rows(list));
        assertEquals(View.VISIBLE, activity.layoutNoData.getVisibility());
    }
}
