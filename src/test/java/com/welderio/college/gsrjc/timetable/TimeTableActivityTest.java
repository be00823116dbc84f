/*
 * Drives TimeTableActivity for a teacher: start stubs the API, sets the session and waits for
 * today's first reply, pickDay taps a day in the date strip and compares the list's flattened
 * text, and rows, texts and row turn RecyclerView rows into comparable lines. These helpers are
 * static so other test classes can import them. The test then follows the teacher's photo into the
 * viewer and checks the extras the period screens receive.
 */
package com.welderio.college.gsrjc.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welderio.college.gsrjc.Host;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.permissionslip.ImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** A teacher's day on TimeTableActivity, another day, the photo and the period screens. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableActivityTest {

    /** Strip positions: 0..5 Mon..Sat, 6 Sunday, 7..12 Mon..Sat again. */
    static final int WED = 2, THU = 3, FRI = 4, SUN = 6, MON2 = 7, TUE2 = 8;

    /**
     * Session values come as key/value pairs; with none the default session is used, a teacher as
     * the test below shows.
     */
    static TimeTableActivity start(String... session) throws Exception {
        Host.stub();
        Host.providers();
        Host.session(session);
        final TimeTableActivity activity = Robolectric.buildActivity(TimeTableActivity.class).setup().get();
        // today's reply: either rows or the no-data layout
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Today's reply ends in either an adapter on the list or the visible no-data
                // layout, so waiting for either covers days with and without periods.
                return activity.listTimeTable.getAdapter() != null || activity.layoutNoData.getVisibility() == View.VISIBLE;
            }
        }));
        return activity;
    }

    /** Taps the strip's day at position and waits until the list shows expected (one line a row). */
    static void pickDay(RecyclerView strip, int position, final RecyclerView list, final String expected) throws Exception {
        // The click goes to the day label inside the strip cell, where the day handler is.
        row(strip, position).findViewById(R.id.wdayName).performClick();
        // The wait's result is not asserted; the assertEquals that follows reports the actual
        // lines when the list never matches.
        Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows(list).equals(expected);
            }
        });
        assertEquals(expected, rows(list));
    }

    static View row(RecyclerView rv, int i) {
        // A tall exact layout makes the RecyclerView bind holders for many positions at once, so
        // findViewHolderForAdapterPosition returns a holder instead of null for rows that would be
        // off screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The visible texts of each row, a line a row; "" when the list is hidden or empty. */
    static String rows(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        // The loop condition stops at once for a hidden list or one without adapter, so such lists
        // give "".
        for (int i = 0; rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            // texts leaves a trailing space after each TextView; trim drops it, so "1 " +
            // "Mathematics " becomes "1 Mathematics".
            out.append(i > 0 ? "\n" : "").append(texts(row(rv, i)).trim());
        }
        return out.toString();
    }

    static String texts(View v) {
        // Hidden or gone views add nothing, so fields a row hides, such as a period number on a
        // break, leave no trace.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        String s = "";
        // Walks children depth first in layout order; views that are neither TextView nor
        // ViewGroup add nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /** Picks item i of the bottom sheet that is showing. */
    static void pick(int i) {
        // Works on the latest dialog, so the sheet must have been opened just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.listDialog);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    @Test
    public void teacherSeesTheirPeriodsOfThePickedDay() throws Exception {
        TimeTableActivity activity = start();
        // The strip holds thirteen positions, laid out as the constants above say, starting on
        // Monday.
        assertEquals(13, activity.listDates.getAdapter().getItemCount());
        assertEquals("Mon", ((TextView) row(activity.listDates, 0).findViewById(R.id.wdayName)).getText().toString());
        // Ravi Kumar (E1) on Wednesdays: XI A 1st, X B 3rd, X A 5th period
        pickDay(activity.listDates, WED, activity.listTimeTable,
                "1 Mathematics XI A 09:00 AM - 09:45 AM\n"
                        + "2 Mathematics X B 10:30 AM - 11:15 AM\n"
                        + "Break 11:15 AM - 11:30 AM\n"
                        + "4 Mathematics X A 12:15 PM - 01:00 PM");
        // A teacher's day uses the teacher adapter, unlike the non-teacher lists.
        assertTrue(activity.listTimeTable.getAdapter() instanceof TeacherTimetableAdapter);
        // TUE2 is Tuesday of the strip's second week; the same teacher has a different set of
        // periods there.
        pickDay(activity.listDates, TUE2, activity.listTimeTable,
                "1 Mathematics XI A 09:45 AM - 10:30 AM\n"
                        + "Break 11:15 AM - 11:30 AM\n"
                        + "3 Mathematics X B 11:30 AM - 12:15 PM");

        // the photo opens the viewer, which loads it from the server
        row(activity.listTimeTable, 0).findViewById(R.id.imgRowTTTeacherPic).performClick();
        // The photo tap hands the viewer the photo's server path as the "Image" extra.
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("~/photos/E1.png", image.getStringExtra("Image"));
        final ImageView photo = (ImageView) Robolectric.buildActivity(ImageViewActivity.class, image).setup().get().findViewById(R.id.imgView);
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A drawable not built from a resource reports -1, so the viewer has set an image
                // it loaded itself.
                return shadowOf(photo.getDrawable()).getCreatedFromResId() == -1;
            }
        }));

        // the period screens get the picked day
        activity.periodrequest.performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeriodRequestActivity.class.getName(), request.getComponent().getClassName());
        // The request screen gets the picked day's fields and the strip position, TUE2, last
        // picked above.
        assertEquals(activity.SelectedPosDay, request.getStringExtra("SelectedPosDay"));
        assertEquals(activity.Currentdate, request.getStringExtra("Currentdate"));
        assertEquals(TUE2, request.getIntExtra("SelectedPosition", -1));
        activity.periodapprove.performClick();
        assertEquals(PeriodViewStatus.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
