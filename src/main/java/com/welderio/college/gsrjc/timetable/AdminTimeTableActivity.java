/*
 * Shows an admin one day of timetable periods, either for one section or for one teacher, chosen
 * by radio buttons and bottom-sheet pickers. onCreate fills the header, asks Global for the
 * teacher list and builds the 13-day strip, and the strip's request fetches every section's
 * timetable. Each reply reaches requestCompleted as a string of JSON and a strip position joined
 * by "#123#". The section reply is kept in timetabledata and read again by Jsonparsing whenever
 * the day, section or mode changes, while a teacher's day needs a new faculty request each time.
 * Jsonparsing fills listList and rownumbers, which loadData then hands to one of two adapters.
 */
package com.welderio.college.gsrjc.timetable;

import ServiceCalls.Global;

import Utils.ApiInterface;
import Utils.CalenderInterface;
import Utils.FixedHeightRecyclerView;
import Utils.MonthBean;
import Utils.NetworkConncetion;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.college.gsrjc.AppController;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.adapters.TimeTableAdapter;
import com.welderio.college.gsrjc.homework.BottomAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The admin's timetable: one section's or one teacher's periods for a day picked from the 13-day
 * strip. Sections come from the admin's every-section reply ("Currenttimetable"), which the strip
 * asks for on each tap; a teacher's week is asked for separately ("Facultytimetable").
 */
public class AdminTimeTableActivity extends AppCompatActivity implements ApiInterface, CalenderInterface, DateInterface {

    /**
     * Both hold this activity and are handed to TTCalAdapter, so the strip can call back into
     * updateDate and ChangeDate.
     */
    CalenderInterface anInterface;
    DateInterface dateInterface;
    @BindView(R.id.listDates)
    RecyclerView listDates;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.listTimeTable)
    FixedHeightRecyclerView listTimeTable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.viewheader)
    View viewHeader;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.rbAttendenceStudent)
    RadioButton rbStudent;
    @BindView(R.id.rbAttendenceEmployees)
    RadioButton rbEmploye;
    @BindView(R.id.layAttSections)
    LinearLayout laySections;
    @BindView(R.id.layfaculty)
    LinearLayout layfaculty;
    @BindView(R.id.txtAttSections)
    TextView txtSections;
    @BindView(R.id.txtfaculty)
    TextView txtfaculty;

    TimeTableAdapter mAdapter;
    AdminTeacherTimeTableAdapter adminTeacherTimeTableAdapter;
    /**
     * Rows for the shown day. Jsonparsing refills this list and rownumbers together, and showDay
     * also clears it before each redraw.
     */
    List<TimetableBean> listList = new ArrayList<>();
    /**
     * Printed row numbers, matched to listList by index: "0" for a break and 1, 2, ... for the
     * other rows.
     */
    ArrayList<String> rownumbers = new ArrayList<>();
    /**
     * Replaced as a whole by the SchoolTeacherList reply. The faculty picker lists names in this
     * order, and the tapped index reads the id back from this same list.
     */
    ArrayList<SchoolTeacherList> teacherList = new ArrayList<>();
    /**
     * Filled from each section reply: row i of the section picker shows sectionNames.get(i), and
     * sectionIds.get(i) is the id stored when that row is tapped.
     */
    ArrayList<String> sectionNames = new ArrayList<>(), sectionIds = new ArrayList<>();
    TTCalAdapter adapter;
    private List<MonthBean> beanList = new ArrayList<>();
    /**
     * scrollPostion is where the strip first marks today. SelectedPosition is the current pick,
     * set by updateDate and by the position at the end of each section reply.
     */
    int scrollPostion = 0, SelectedPosition;
    /** The strip's positions 0 to 12 run Mon to Sun, then Mon to Sat again. */
    String[] weekDays = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    /**
     * timetabledata keeps the last raw section reply. SelectedDateFilter is the yyyy-MM-dd date
     * sent with requests, today until ChangeDate runs. SectionID and TeacherId stay empty until a
     * picker row is tapped.
     */
    String timetabledata = "", SelectedDateFilter = "", SectionID = "", TeacherId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_timetable);
        ButterKnife.bind(this);
        anInterface = this;
        dateInterface = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.timetable));
        txtName.setText(AppController.getInstance().getUserName());
        txtClass.setText(AppController.getInstance().getPersonDesignation());
        imgPic.setVisibility(View.GONE);
        txtType.setTextColor(getResources().getColor(R.color.timetable));
        imgLogo.setBackgroundResource(R.drawable.timetable);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.timetable));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.timetable));

        // One listener serves both buttons of the group: Section shows the section picker, Faculty
        // the faculty picker; the list then follows the new choice.
        rbStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                laySections.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                layfaculty.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                showDay();
            }
        });
        laySections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog("Select Section", sectionNames.toArray(new String[sectionNames.size()]));
            }
        });
        layfaculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] names = new String[teacherList.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = teacherList.get(i).getTeacherName();
                }
                chooseDialog("Select Faculty", names);
            }
        });

        // Today in yyyy-MM-dd form; it is set before addingCalenderData because the strip's first
        // request sends it.
        SelectedDateFilter = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (NetworkConncetion.CheckInternetConnection(this)) {
            // The teacher list arrives later as a "SchoolTeacherList" reply; without a connection
            // it never comes and the faculty picker stays empty.
            Global.getSchoolTeachers(this);
        }
        addingCalenderData();
    }

    /** The strip as TimeTableActivity builds it: 13 days from this week's Monday, today picked. */
    public void addingCalenderData() {
        Calendar calendar = Calendar.getInstance();
        // Moves to Monday of the current week as Calendar defines it. The loop adds one day per
        // step, so positions 7 to 12 are Monday to Saturday of the following week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat timeFormat = new SimpleDateFormat("EEE");
        SimpleDateFormat hourFormat = new SimpleDateFormat("dd");
        String date = hourFormat.format(new Date());
        for (int i = 0; i < 13; i++) {
            MonthBean bean = new MonthBean();
            bean.setsDay(timeFormat.format(calendar.getTime()));
            bean.setsDate(hourFormat.format(calendar.getTime()));
            // Calendar.MONTH is zero-based, so January is stored as "0".
            bean.setsMonth(String.valueOf(calendar.get(Calendar.MONTH)));
            bean.setsYear(String.valueOf(calendar.get(Calendar.YEAR)));
            // Only the day of month is compared, and 13 consecutive days cannot repeat a day
            // number, so at most one bean is marked. If none matches, both positions keep their
            // earlier values, which are 0 on the first call.
            bean.setChecked(hourFormat.format(calendar.getTime()).equals(date));
            if (bean.isChecked()) {
                scrollPostion = i;
                SelectedPosition = i;
            }
            beanList.add(bean);
            calendar.add(Calendar.DATE, 1);
        }
        // The adapter is given the starting position so it can show today as picked.
        adapter = new TTCalAdapter(this, beanList, scrollPostion, anInterface, dateInterface);
        listDates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listDates.setAdapter(adapter);
        if (NetworkConncetion.CheckInternetConnection(this)) {
            // The reply returns as "Currenttimetable" with this position appended after "#123#".
            Global.getCurrentTimeTableData(this, SelectedDateFilter, scrollPostion);
        }
    }

    /**
     * The index of a tapped row must match sectionIds or teacherList. It does because each
     * picker's items are built from those lists in their order, and the checked radio button
     * decides which one the index goes to.
     */
    private void chooseDialog(String title, final String[] items) {
        View sheetView = this.getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        LinearLayout lay1 = (LinearLayout) sheetView.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.timetable));
        ImageView btnOk = (ImageView) sheetView.findViewById(R.id.txtBottomOK);
        ImageView btnCancel = (ImageView) sheetView.findViewById(R.id.txtBottomCancel);
        TextView text = (TextView) sheetView.findViewById(R.id.txtBottomTitle);
        text.setText(title);
        ListView listView = (ListView) sheetView.findViewById(R.id.listDialog);
        final Dialog mBottomSheetDialog = new Dialog(AdminTimeTableActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(sheetView);
        // The dialog cannot be closed by back or by an outside touch. Its OK and cancel icons only
        // dismiss it and change no choice.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        };
        btnOk.setOnClickListener(dismiss);
        btnCancel.setOnClickListener(dismiss);
        listView.setAdapter(new BottomAdapter(this, R.layout.item_bottom, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (rbStudent.isChecked()) {
                    txtSections.setText(items[i]);
                    SectionID = sectionIds.get(i);
                } else {
                    txtfaculty.setText(items[i]);
                    TeacherId = teacherList.get(i).getTeacherId();
                }
                mBottomSheetDialog.dismiss();
                showDay();
            }
        });
    }

    /**
     * Shows the picked day of the chosen section from the stored reply, or asks for the chosen
     * teacher's week; nothing chosen shows the no-data layout.
     */
    private void showDay() {
        // Cleared first, so while a teacher request is pending, loadData below shows the no-data
        // layout and not the old rows.
        listList.clear();
        if (rbStudent.isChecked()) {
            // Reads the stored section reply for the current position and sends no request.
            Jsonparsing(timetabledata, SelectedPosition, SectionID);
        } else if (!TeacherId.equals("") && NetworkConncetion.CheckInternetConnection(this)) {
            // The result arrives as "Facultytimetable" and is drawn there. With no teacher picked
            // or no connection, the cleared list leaves the no-data layout showing.
            Global.getFacultyTimeTableData(this, TeacherId, SelectedDateFilter, SelectedPosition);
        }
        loadData();
    }

    @Override
    public void requestCompleted(Object object, String Type) {
        if (Type.equals("Currenttimetable")) {
            // Splits at "#123#": "{...}#123#3" gives timetabledata "{...}" and SelectedPosition 3.
            String[] resp = ((String) object).split("#123#");
            timetabledata = resp[0];
            SelectedPosition = Integer.parseInt(resp[1]);
            // Both picker lists are rebuilt from every reply, so they hold the sections of the
            // latest day requested.
            sectionNames.clear();
            sectionIds.clear();
            try {
                JSONArray grpTimeTable = new JSONObject(timetabledata).getJSONObject("Response")
                        .getJSONObject("GetSectionTimeTableDATA").getJSONArray("grpTimeTable");
                for (int i = 0; i < grpTimeTable.length(); i++) {
                    sectionNames.add(grpTimeTable.getJSONObject(i).getString("SectionName"));
                    sectionIds.add(grpTimeTable.getJSONObject(i).getString("SectionID"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Redraws for whichever mode is active; in Faculty mode this sends a new teacher
            // request for the new position.
            showDay();
        } else if (Type.equals("Facultytimetable") && rbEmploye.isChecked()) {
            String[] resp = ((String) object).split("#123#");
            // Passing null reads every group in the teacher reply.
            Jsonparsing(resp[0], Integer.parseInt(resp[1]), null);
            loadData();
        } else if (Type.equals("SchoolTeacherList")) {
            // Unchecked cast: for this type the reply object is the list itself, not a string.
            teacherList = (ArrayList<SchoolTeacherList>) object;
        }
    }

    @Override
    public void requestError(VolleyError error) {
        // Failures are only logged, and the screen keeps whatever it last showed.
        Log.e("AdminTimeTable", "" + error);
    }

    /**
     * Fills listList and rownumbers with the rows of the strip position's weekday, from the group
     * of sectionId (every group when it is null). Breaks get "0"; other rows count 1, 2, ...
     */
    private void Jsonparsing(String jsonrespo, int positionselect, String sectionId) {
        // Both lists are cleared even when parsing then fails. For example, the empty
        // timetabledata before the first reply makes org.json throw, and the catch leaves the
        // lists empty.
        listList.clear();
        rownumbers.clear();
        try {
            JSONObject jsonObject = new JSONObject(jsonrespo);
            // Any code other than 200 leaves the lists empty. A ResponseCode that is not a number
            // throws NumberFormatException, which this catch does not handle.
            if (Integer.parseInt(jsonObject.getString("ResponseCode")) == 200) {
                JSONArray grpTimeTable = jsonObject.getJSONObject("Response").getJSONObject("GetSectionTimeTableDATA").getJSONArray("grpTimeTable");
                // Each group's rows come from the key for the position's weekday: position 9 gives
                // 9 % 7 = 2, "Wed", so "lstWedSectionTimetable" is read.
                for (int i = 0; i < grpTimeTable.length(); i++) {
                    JSONObject obj = grpTimeTable.getJSONObject(i);
                    // With a sectionId only that section's group is read. With null every group is
                    // read, and their rows are joined in order.
                    if (sectionId != null && !obj.getString("SectionID").equals(sectionId)) {
                        continue;
                    }
                    // Sunday's list is empty, so its position leaves the list empty.
                    JSONArray lstSectionTimetable = obj.getJSONArray("lst" + weekDays[positionselect % 7] + "SectionTimetable");
                    // val counts only the non-break rows of this group, so when every group is
                    // read the numbering restarts at 1 for each group.
                    int val = 0;
                    for (int k = 0; k < lstSectionTimetable.length(); k++) {
                        // A missing key makes getString throw, which stops the whole parse and
                        // keeps the rows already added.
                        JSONObject tObj = lstSectionTimetable.getJSONObject(k);
                        TimetableBean bean = new TimetableBean();
                        bean.setClassSubject(tObj.getString("ClassSubject"));
                        bean.setDescription(tObj.getString("Description"));
                        bean.setEmpID(tObj.getString("EMPName"));
                        bean.setSchoolID(tObj.getString("SchoolID"));
                        bean.setSection(tObj.getString("Section"));
                        bean.setSectionID(tObj.getString("SectionID"));
                        bean.setPhoto(tObj.getString("Photo"));
                        bean.setTimePeriod(tObj.getString("TimePeriod"));
                        bean.setStudent(tObj.getString("Student"));
                        bean.setWeekday(tObj.getString("weekday"));
                        bean.setSubjectName(tObj.getString("SubjectName"));
                        listList.add(bean);
                        // Rows described as X, Y, BREAK, Z get "1", "2", "0", "3": a break takes
                        // no number and the count goes on after it.
                        if (tObj.getString("Description").equals("BREAK")) {
                            rownumbers.add("0");
                        } else {
                            rownumbers.add(val + 1 + "");
                            val++;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Records the picked position; the strip itself asks for the timetable. */
    @Override
    public void updateDate(String result, int position) {
        // Nothing is redrawn here; the position is used by the next reply or picker tap.
        SelectedPosition = position;
    }

    /** Keeps the picked date ("d/M/yyyy") as yyyy-MM-dd for the faculty call. */
    @Override
    public void ChangeDate(String date) {
        try {
            // A parse error leaves SelectedDateFilter at its old value. The pattern also accepts a
            // one-digit day or month.
            SelectedDateFilter = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd/MM/yyyy").parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /** Sections get TimeTableAdapter with row numbers, teachers AdminTeacherTimeTableAdapter. */
    public void loadData() {
        // An empty list hides the list view and shows layoutNoData; the old adapter is left in
        // place.
        if (listList.size() == 0) {
            listTimeTable.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
            return;
        }
        listTimeTable.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // A new layout manager and adapter are made on every call, so the list is rebuilt from
        // listList each time.
        listTimeTable.setLayoutManager(new LinearLayoutManager(this));
        if (rbStudent.isChecked()) {
            // Only the section adapter gets row numbers, which line up with listList by index.
            mAdapter = new TimeTableAdapter(this, listList, AppController.getInstance().getUserType(), rownumbers);
            listTimeTable.setAdapter(mAdapter);
        } else {
            adminTeacherTimeTableAdapter = new AdminTeacherTimeTableAdapter(this, listList);
            listTimeTable.setAdapter(adminTeacherTimeTableAdapter);
        }
        // The entry animation plays on every redraw that has rows.
        listTimeTable.startAnimation(AnimationUtils.loadAnimation(this, R.anim.custom_bounce_entry));
    }
}
