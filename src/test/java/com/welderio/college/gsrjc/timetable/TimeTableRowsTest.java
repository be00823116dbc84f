/*
 * Runs the timetable for non-teachers by reusing TimeTableActivityTest's start, pickDay, row and
 * rows through a static import. A parent sees their child's section with its teacher names,
 * numbering that skips the break, and the no-data layout on Sunday; an admin sees every section,
 * each numbered from one and each followed by its own break.
 */
package com.welderio.college.gsrjc.timetable;

import static com.welderio.college.gsrjc.timetable.TimeTableActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welderio.college.gsrjc.Host;
import com.welderio.college.gsrjc.R;

import com.welderio.college.gsrjc.adapters.TimeTableAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The rules job 6 rests on for non-teachers: numbering around breaks, per section, and Sunday. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableRowsTest {

    @Test
    public void parentSeesChildsSectionNumberedWithoutBreaksAndNoDataOnSunday() throws Exception {
        // The parent's EmpId is a student id, so the list is that student's section.
        TimeTableActivity activity = start("UserType", "Parent", "EmpId", "S101");
        // Asha Rao is in X A; its Thursday
        pickDay(activity.listDates, THU, activity.listTimeTable,
                "1 Chemistry X A - Meena Iyer 09:00 AM - 09:45 AM\n"
                        + "2 Biology X A - Arjun Nair 09:45 AM - 10:30 AM\n"
                        + "3 Telugu X A - Farah Khan 10:30 AM - 11:15 AM\n"
                        + "Break 11:15 AM - 11:30 AM\n"
                        + "4 Mathematics X A - Ravi Kumar 11:30 AM - 12:15 PM\n"
                        + "5 English X A - Sita Devi 12:15 PM - 01:00 PM");
        // Non-teachers get TimeTableAdapter, not the teacher adapter.
        assertTrue(activity.listTimeTable.getAdapter() instanceof TimeTableAdapter);
        // On Sunday the list is hidden or empty, so its text is "", and the no-data layout shows
        // instead.
        pickDay(activity.listDates, SUN, activity.listTimeTable, "");
        assertEquals(View.VISIBLE, activity.layoutNoData.getVisibility());
    }

    @Test
    public void adminSeesEverySectionEachNumberedFromOne() throws Exception {
        final TimeTableActivity activity = start("UserType", "Admin", "EmpId", "A1");
        // The day is tapped directly instead of through pickDay, because the whole text is not
        // compared, only its line count and chosen lines.
        row(activity.listDates, MON2).findViewById(R.id.wdayName).performClick();
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Three sections with five periods and a break each give 18 lines.
                return rows(activity.listTimeTable).split("\n").length == 18;
            }
        });
        String[] lines = rows(activity.listTimeTable).split("\n");
        // X A, X B and XI A have Monday periods (XII A none): 3 x (5 periods + break)
        assertEquals(18, lines.length);
        assertEquals("1 Mathematics X A - Ravi Kumar 09:00 AM - 09:45 AM", lines[0]);
        assertEquals("1 Physics X B - John Mathew 09:00 AM - 09:45 AM", lines[6]);
        assertEquals("5 Physics XI A - John Mathew 12:15 PM - 01:00 PM", lines[17]);
    }
}
