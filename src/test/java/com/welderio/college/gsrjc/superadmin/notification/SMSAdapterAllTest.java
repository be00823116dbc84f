/*
 * Binds SMSAdapterAll over two school rows in a plain Activity and lays the list out, then reads
 * each row's text views. The rows check that the name and the available, today-sent and total
 * counts are shown as given. A total of 999999 must appear as digits, while 1000000 must read
 * "Unlimited".
 */
package com.welderio.college.gsrjc.superadmin.notification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welderio.college.gsrjc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** One row per school with its counts; totals from 1000000 on read "Unlimited". */
@RunWith(RobolectricTestRunner.class)
public class SMSAdapterAllTest {

    /**
     * Builds a row object with its four string fields set through the setters the adapter reads.
     */
    private static SMSAdapterAllobject school(String name, String available, String today, String total) {
        SMSAdapterAllobject row = new SMSAdapterAllobject();
        row.setSchoolName(name);
        row.setAvailable(available);
        row.setTodaysent(today);
        row.setTotalSMS(total);
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowEachSchoolsCountsAndUnlimitedFromAMillion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<SMSAdapterAllobject> schools = new ArrayList<>();
        schools.add(school("GSR Junior College", "1200", "35", "999999"));
        schools.add(school("GSR Degree College", "5000", "0", "1000000"));
        // The list gets a LinearLayoutManager, is made the content view, and is measured exactly
        // to 1080 by 1920, so both rows are bound as children.
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new SMSAdapterAll(activity, schools));
        activity.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        assertEquals(2, rv.getChildCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("GSR Junior College", text(first, R.id.txtbranchname));
        assertEquals("1200", text(first, R.id.txtavailable));
        assertEquals("35", text(first, R.id.txttodaysent));
        // 999999 is one below the threshold, so it still shows as digits.
        assertEquals("999999", text(first, R.id.txttotalsms));
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("GSR Degree College", text(second, R.id.txtbranchname));
        assertEquals("Unlimited", text(second, R.id.txttotalsms));
    }
}
