/*
 * Drives StudentsActivity under Robolectric against a stub SchoolApi, checking the class and
 * section pickers, the student list grouped by section, the profile dialog, and the message
 * dialog. The profile dialog is opened either from a row or by id through
 * Global.Getstudentminihistory. setUp prepares the stub, providers and session before building the
 * activity, then blocks until spinnersections is filled, so each test starts with picker data
 * loaded. Most expected values are read back from the stub's own data (api.data and student), so
 * the assertions follow the fixture rather than copied constants. The helpers pick and offered
 * read the bottom sheet's ListView, while shown and studentRow force a layout so view holders
 * exist to be read.
 */
package com.welderio.college.gsrjc.Students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ServiceCalls.Global;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stub.SchoolApi;

/** Jobs 1-3: browse students by year, class and section; a student's profile; a message. */
@RunWith(RobolectricTestRunner.class)
public class StudentsActivityTest {
    /**
     * Stub backend; tests read expected records from it, and the message test reads its "messages"
     * array after sending.
     */
    private SchoolApi api;
    private StudentsActivity activity;

    @Before
    public void setUp() throws Exception {
        // These calls come before buildActivity, so the lifecycle that setup() runs already sees
        // the stub, providers and session.
        api = Host.stub();
        Host.providers();
        Host.session();
        activity = Robolectric.buildActivity(StudentsActivity.class).setup().get();
        // The wait is asserted, so a picker that never loads fails the test here rather than in a
        // later lookup.
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.spinnersections != null;
            }
        }));
    }

    /** Picks the bottom sheet's row with this text after tapping the field. */
    private void pick(View field, String text) throws Exception {
        // The click must open a fresh sheet, because the list is read from whichever dialog is
        // latest.
        field.performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listDialog);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                // Clicks row i with a freshly inflated view, then settles 300 ms so the activity
                // can reload the list before the caller inspects it.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                Host.settle(300);
                return;
            }
        }
        // Matching uses equals, so a value that differs only in case or spacing also ends up here.
        throw new AssertionError(text + " not offered");
    }

    /**
     * Reads every item in adapter order, then dismisses the sheet so no dialog is left open over
     * later clicks; the cast assumes the adapter holds strings.
     */
    private List<String> offered(View field) {
        field.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = (ListView) sheet.findViewById(R.id.listDialog);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((String) list.getAdapter().getItem(i));
        }
        sheet.dismiss();
        return items;
    }

    /**
     * A RecyclerView that was never measured has no view holders, so
     * findViewHolderForAdapterPosition would return null; an exact 1080 by 1920 pass binds every
     * row that fits.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** Shown rows as "Section A: name, name". */
    private List<String> shown() {
        // One string per section holder; each section's nested list is laid out as well, so its
        // student holders exist too.
        List<String> rows = new ArrayList<>();
        RecyclerView rv = activity.rv_studentList;
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View section = rv.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder row = new StringBuilder(((TextView) section.findViewById(R.id.txtsectionname)).getText() + ":");
            RecyclerView students = (RecyclerView) section.findViewById(R.id.rv_sectionstudents);
            layout(students);
            for (int j = 0; j < students.getAdapter().getItemCount(); j++) {
                // The first name follows the colon after a space and each later one after ", ", so
                // a section with two students reads "Section A: first, second".
                row.append(j == 0 ? " " : ", ").append(((TextView) students.findViewHolderForAdapterPosition(j).itemView.findViewById(R.id.txtstudentname)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** The student's row as the window lays it out, with its section scrolled into view. */
    private View studentRow(int section, int index) throws Exception {
        // Scrolling and then settling 50 ms makes the section's holder exist; index is a position
        // inside that section's nested list, not in the outer list.
        activity.rv_studentList.scrollToPosition(section);
        Host.settle(50);
        RecyclerView students = (RecyclerView) activity.rv_studentList.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.rv_sectionstudents);
        return students.findViewHolderForAdapterPosition(index).itemView;
    }

    private JSONObject student(String id) throws Exception {
        // Looks up the stub record in "students" whose StudentID equals id.
        return api.find("students", "StudentID", id);
    }

    private Dialog openProfile(final String id) throws Exception {
        // The dialog shown before the call is kept so the wait only accepts a new dialog, and only
        // one holding txtattendance, which marks it as the profile.
        final Dialog before = ShadowDialog.getLatestDialog();
        Global.Getstudentminihistory(activity, id);
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.txtattendance) != null;
            }
        }));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesByYearClassAndSection() throws Exception {
        // The academic year comes from the session setup, not from a picker.
        assertEquals("2026-2027", activity.txtacademicyear.getText().toString());
        // The class sheet must offer exactly the stub's ClassName values in the same order as its
        // classes array.
        JSONArray classes = api.data.getJSONArray("classes");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < classes.length(); i++) {
            names.add(classes.getJSONObject(i).getString("ClassName"));
        }
        assertEquals(names, offered(activity.txtclass));

        pick(activity.txtclass, "X");
        // Choosing a class alone lists all of its sections, each with its students in order.
        assertEquals(Arrays.asList("Section A: Asha Rao, Kiran Reddy", "Section B: Meera Shah"), shown());

        // Every class has an "A": the picker must send class X's section A, not another class's.
        assertEquals(Arrays.asList("A", "B"), offered(activity.txtsubject));
        // Narrowing to one section leaves only that group, and the no-data layout stays hidden.
        pick(activity.txtsubject, "A");
        assertEquals(Arrays.asList("Section A: Asha Rao, Kiran Reddy"), shown());
        assertEquals(View.GONE, activity.layoutnodatafound.getVisibility());

        // Class XII has no students in the stub, so the no-data layout replaces the list.
        pick(activity.txtclass, "XII");
        assertEquals(View.VISIBLE, activity.layoutnodatafound.getVisibility());
        assertEquals(View.GONE, activity.rv_studentList.getVisibility());
    }

    @Test
    public void studentRowOpensTheProfile() throws Exception {
        pick(activity.txtclass, "X");
        // Taps the first student of the first section as a real touch through Host.tap.
        Host.tap(studentRow(0, 0));
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_Fname) != null;
            }
        }));
        Dialog profile = ShadowDialog.getLatestDialog();
        JSONObject asha = student("S101");
        assertEquals(asha.getString("Name"), text(profile, R.id.tv_Fname));
        assertEquals("DOB : " + asha.getString("DOB"), text(profile, R.id.tv_dob));
        // The class line combines class, section and academic year.
        assertEquals("X A (2026-2027)", text(profile, R.id.tv_class));
        assertEquals(asha.getString("FatherMobile"), text(profile, R.id.txtfatherphone));
        assertEquals(asha.getString("MotherName"), text(profile, R.id.txtmothername));
        assertEquals(asha.getString("Email"), text(profile, R.id.txtemail));
        assertEquals(asha.getString("ClassObservation"), text(profile, R.id.txtclassobservation));
        assertPending(profile, asha);
        // Expected attendance is present over working days, formatted to two decimals with a "%"
        // suffix; for example, 18 of 20 days gives "Attendance : 90.00%".
        double percent = 100.0 * asha.getDouble("PresentDays") / asha.getDouble("WorkingDays");
        assertEquals("Attendance : " + String.format("%.2f", percent) + "%", text(profile, R.id.txtattendance));
        // Exam and fee lists must hold one row per entry in the student's Exams and Fees arrays.
        assertEquals(asha.getJSONArray("Exams").length(), ((RecyclerView) profile.findViewById(R.id.listexammaster)).getAdapter().getItemCount());
        assertEquals(asha.getJSONArray("Fees").length(), ((RecyclerView) profile.findViewById(R.id.listfeemaster)).getAdapter().getItemCount());
    }

    /** Totals from the fee rows; pending is fee - (discount + paid). */
    private void assertPending(Dialog profile, JSONObject student) throws Exception {
        // Each total is summed over the Fees rows and then cast to long, so the fractional part is
        // dropped: a fee of 5000, discount 500 and paid 3000 expects "5000", "3000", "500" and
        // pending "1500".
        double fee = 0, paid = 0, discount = 0;
        for (int i = 0; i < student.getJSONArray("Fees").length(); i++) {
            JSONObject row = student.getJSONArray("Fees").getJSONObject(i);
            fee += row.getDouble("Fee");
            paid += row.getDouble("Paid");
            discount += row.getDouble("Discount");
        }
        assertEquals(String.valueOf((long) fee), text(profile, R.id.txttotalfee));
        assertEquals(String.valueOf((long) paid), text(profile, R.id.txttotalpaid));
        assertEquals(String.valueOf((long) discount), text(profile, R.id.txttotaldiscount));
        assertEquals(String.valueOf((long) (fee - (discount + paid))), text(profile, R.id.txttotalpending));
    }

    @Test
    public void profileWithoutWorkingDaysAndUnknownStudent() throws Exception {
        Dialog meera = openProfile("S103");
        // With zero working days the percentage is not computed, and the dialog shows "-" instead.
        assertEquals("0", student("S103").getString("WorkingDays"));
        assertEquals("Attendance : -", text(meera, R.id.txtattendance));
        assertPending(meera, student("S103"));

        // A student without fees shows the no-payment text instead of the fee rows.
        Dialog rahul = openProfile("S201");
        // The no-payment text is shown and the payment layout is hidden.
        assertEquals(View.VISIBLE, rahul.findViewById(R.id.nodatapayment).getVisibility());
        assertEquals(View.GONE, rahul.findViewById(R.id.laypayment).getVisibility());

        // An unknown id produces a toast naming it, and no new dialog: the latest dialog is still
        // the previous profile.
        Global.Getstudentminihistory(activity, "S999");
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        }));
        assertEquals("No student with id S999", ShadowToast.getTextOfLatestToast());
        assertEquals(rahul, ShadowDialog.getLatestDialog());
    }

    @Test
    public void messageIsSentAndStored() throws Exception {
        pick(activity.txtclass, "X");
        // Opens the message dialog from the cardmessage view of the first student in the second
        // section, which is record S103 as asserted below.
        Host.tap(studentRow(1, 0).findViewById(R.id.cardmessage));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Meera Shah", text(dialog, R.id.txtmessagestudent));
        // The nanoTime suffix makes the text unique, so the stored message can only have come from
        // this run.
        String message = "Please bring the science project " + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.edtmessage)).setText(message);
        dialog.findViewById(R.id.txtsendmessage).performClick();
        assertTrue(Host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Message sent successfully".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // A successful send closes the dialog after showing the toast.
        assertFalse(dialog.isShowing());
        JSONArray messages = api.data.getJSONArray("messages");
        // The new message is expected to be appended last in the stub's messages array.
        JSONObject last = messages.getJSONObject(messages.length() - 1);
        assertEquals("S103", last.getString("StudentID"));
        assertEquals(message, last.getString("Message"));
    }
}
