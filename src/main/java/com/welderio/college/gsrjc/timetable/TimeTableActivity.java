/*
 * Shows a header that depends on the user's role, a horizontal strip of 13 days starting at this
 * week's Monday, and the list of periods for one weekday. onCreate fills the header and calls
 * addingCalenderData, which builds the strip, marks today and passes today's date and strip
 * position to Global.getCurrentTimeTableData. The reply arrives in requestCompleted as the JSON
 * and that position joined by "#123#". Jsonparsing turns the JSON for that position into listList
 * and the parallel rownumbers, and loadData shows them with an adapter chosen by user type.
 * TTCalAdapter reports day taps back through ChangeDate and updateDate, which keep the selected
 * date and position for the period request screen.
 */
package com.welderio.college.gsrjc.timetable;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.CalenderInterface;
import Utils.MonthBean;
import Utils.NetworkConncetion;
import Utils.Urls;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.college.gsrjc.AppController;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.TooltipWindow;
import com.welderio.college.gsrjc.adapters.TimeTableAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableActivity extends AppCompatActivity implements ApiInterface, CalenderInterface, DateInterface {

    /**
     * Both hold this activity and are passed to TTCalAdapter, so day taps call back into
     * ChangeDate and updateDate here.
     */
    CalenderInterface anInterface;
    DateInterface dateInterface;
    /**
     * Today's day of month, year and 0-based month index, read from startC in onCreate.
     */
    int cDay, cYear,cMonth;
    TooltipWindow tipWindow;
    @BindView(R.id.listDates)
    RecyclerView listDates;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    Calendar startC, endC;
    @BindView(R.id.listTimeTable)
    RecyclerView listTimeTable;
    TimeTableAdapter mAdapter;
    TeacherTimetableAdapter teacherTimetableAdapter;
    /**
     * One TimetableBean per period of the chosen day, across all sections; each Jsonparsing call
     * rebuilds it.
     */
    List<TimetableBean> listList = new ArrayList<>();
    /**
     * Kept in step with listList, one entry per row: "0" for a BREAK row, otherwise the 1-based
     * period number within that row's section.
     */
    ArrayList<String> rownumbers=new ArrayList<>();
    /**
     * Running period counter used by Jsonparsing, reset to 0 at the start of each section.
     */
    int val = 0;
    TTCalAdapter adapter;
    /**
     * The 13 days of the strip, with index 0 being this week's Monday; that index is the
     * "position" passed around the rest of the class.
     */
    private List<MonthBean> beanList = new ArrayList<>();
    /**
     * scrollPostion is today's index in beanList (0 if no day matched), SelectedPosition is the
     * last tapped index, and SelPos is the index returned with the server reply.
     */
    int scrollPostion = 0, SelectedPosition,SelPos;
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
    @BindView(R.id.layperiodrequest)
    LinearLayout layperiodrequest;
    @BindView(R.id.periodrequest)
    TextView periodrequest;
    @BindView(R.id.periodapprove)
    TextView periodapprove;
    @BindView(R.id.btnedit)
    Button btnedit;

    /**
     * Indexed by the 0-based Calendar.MONTH value to get a month label.
     */
    String[] monthShortList;
    String[] monthNumbersList;
    String timetabledata,userType=null;
    String monthName;
    /**
     * The Filter strings use year-month-day with dashes for the request, Currentdate uses
     * day/month/year with slashes, and SelectedPosDay is "today" or "futuredate" and is passed to
     * PeriodRequestActivity.
     */
    String SelectedDate="",SelectedDateFilter="",Currentdate="",CurrentdateFilter="",SelectedPosDay="today";
    /**
     * Set to "yes" when ChangeDate receives a date before today, and to "no" otherwise.
     */
    String outDated="no";
    /**
     * Sets up the header, colours and status bar, then builds the day strip. The strip build also
     * starts the first timetable request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable_recycleview);
        tipWindow =new TooltipWindow(this);
        // Must run before the listeners below, because the bound views are null until binding.
        ButterKnife.bind(this);
        periodrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current selection to the request screen: whatever the last ChangeDate
                // and updateDate calls stored, or the values addingCalenderData set for today.
                startActivity(new Intent(TimeTableActivity.this, PeriodRequestActivity.class).putExtra("SelectedPosDay", SelectedPosDay)
                        .putExtra("Currentdate", Currentdate).putExtra("SelectedPosition", SelectedPosition));
            }
        });
        periodapprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TimeTableActivity.this, PeriodViewStatus.class));
            }
        });
        anInterface = this;
        dateInterface = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());

        txtType.setText(getResources().getString(R.string.timetable));

        txtName.setText(AppController.getInstance().getUserName());
        userType=AppController.getInstance().getUserType();

        txtClass.setText(AppController.getInstance().getPersonDesignation());
        Date date1=Calendar.getInstance().getTime();
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");
        // Seeds the request date with today, so the first fetch in addingCalenderData asks for
        // today's timetable.
        SelectedDateFilter=dff.format(date1);
        Log.e("SelectedDateFilter1",""+SelectedDateFilter);
        // Teachers and admins get no photo and parents get the student photo; any other or empty
        // user type leaves imgPic as the layout defines it.
        if (!TextUtils.isEmpty(userType) && (userType.equals("Teacher") || userType.equals("Admin"))) {
            imgPic.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(userType) && userType.equals("Parent")) {
            imgPic.setVisibility(View.VISIBLE);
            // Turns a "~/" relative path into a "/" path and escapes spaces before it is appended
            // to Urls.ImageUrl, e.g. "~/img/a b.jpg" becomes "/img/a%20b.jpg".
            String stuImagePath = AppController.getInstance().getPhoto().replace("~/", "/");
            String URLStuImagePath = stuImagePath.replaceAll(" ", "%20");
            Picasso.get()
                    .load(Urls.ImageUrl + URLStuImagePath)
                    .error(R.drawable.no_media)
                    .into(imgPic);
        }
        txtType.setTextColor(getResources().getColor(R.color.timetable));
        imgLogo.setBackgroundResource(R.drawable.timetable);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.timetable));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.timetable));


        Window window = this.getWindow();

        // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.timetable));
        }
        monthShortList = this.getResources().getStringArray(R.array.months_list);
        monthNumbersList = this.getResources().getStringArray(R.array.months_list_number);


        startC = Calendar.getInstance();
        endC = Calendar.getInstance();


        cYear = startC.get(Calendar.YEAR);
        cMonth = startC.get(Calendar.MONTH);
        cDay = startC.get(Calendar.DAY_OF_MONTH);
        monthName = monthShortList[cMonth];
        timetabledata="";
        // Must come after monthShortList is loaded, because updateData indexes it at the end of
        // the strip build.
        addingCalenderData();
    }

    /**
     * Called by TTCalAdapter with a day/month/year string. Today is formatted and parsed back with
     * the same pattern, so both sides drop the time of day and compare as midnight values.
     * Example: if today is day 10, tapping day 12 of the same month gives outDated "no" and
     * SelectedPosDay "futuredate"; tapping day 9 gives outDated "yes" and leaves SelectedPosDay as
     * it was.
     */
    @Override
    public void ChangeDate(String currentDate) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/M/yyyy");
        String formattedDate = df.format(c.getTime());
        try {
            Date myDate = df.parse(formattedDate);
            Date date = df.parse(currentDate);
            if (myDate.getTime() <= date.getTime()) {

                Log.e("outdated>>>>>>","no");
                outDated="no";
            }
            else{
                Log.e("outdated>>>>>>","yes");
                outDated="yes";
            }
            if (myDate.getTime() == date.getTime()) {
                SelectedPosDay = "today";
            } else if (myDate.getTime() < date.getTime()) {
                SelectedPosDay = "futuredate";
            }
        } catch (ParseException e) {
            // A parse failure skips both flags, but SelectedDate and Currentdate below are still
            // replaced.
            e.printStackTrace();
        }
        SelectedDate = currentDate;

        Currentdate = SelectedDate;
        try {
            // SimpleDateFormat parses leniently, so a single-digit month is accepted, e.g.
            // "07/3/<year>" becomes "<year>-03-07".
            SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy");
            Date dateObj = null;
            try {
                dateObj = curFormater.parse(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat dateObjFormater = new SimpleDateFormat("yyyy-MM-dd");
            // If parsing failed, dateObj is null, format throws, and the empty catch keeps the
            // previous SelectedDateFilter.
            SelectedDateFilter = dateObjFormater.format(dateObj);
            Log.e("SelectedDateFilter",""+SelectedDateFilter);
        } catch (Exception e) {
        }
        Log.e("interfacedate", formattedDate + "--" + SelectedDate);
    }


    /**
     * Fills beanList with 13 consecutive days, builds the strip adapter, requests the timetable
     * for today's position, then updates the date label.
     */
    public void addingCalenderData() {
        Calendar calendar = Calendar.getInstance();
        // Moves to the Monday of the current week as the Calendar's first day of week defines it.
        // The 13 days then run Mon–Sat, Sun, Mon–Sat, which Jsonparsing relies on: positions 0–5
        // and 7–12 are Monday to Saturday and 6 is Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat timeFormat = new SimpleDateFormat("EEE");
        SimpleDateFormat hourFormat = new SimpleDateFormat("dd");
        for (int i = 0; i < 13; i++) {
            MonthBean bean = new MonthBean();
            bean.setsDay(timeFormat.format(calendar.getTime()));
            bean.setsDate(hourFormat.format(calendar.getTime()));
            bean.setsMonth(String.valueOf(calendar.get(Calendar.MONTH)));
            bean.setsYear(String.valueOf(calendar.get(Calendar.YEAR)));
            // Today is matched only by day of month. Thirteen consecutive days never repeat a day
            // number, so at most one bean is checked.
            String date = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
            if ((hourFormat.format(calendar.getTime())).equals(date)) {
                bean.setChecked(true);
                scrollPostion = i;
                SelectedPosition=i;
                Log.e("scr", scrollPostion + "");
            } else {
                bean.setChecked(false);
            }
            beanList.add(bean);
            calendar.add(Calendar.DATE, 1);
        }
        if (beanList.size() > 0) {
            // The stored month is 0-based, hence the +1. The day keeps its two digits but the
            // month does not, e.g. day "05" with month index 2 gives Currentdate "05/3/<year>".
            Log.e("date", beanList.get(scrollPostion).getsDate()+"-"+(Integer.parseInt(beanList.get(scrollPostion).getsMonth())+1)+"-"+beanList.get(scrollPostion).getsYear());
            CurrentdateFilter=beanList.get(scrollPostion).getsYear()+"-"+(Integer.parseInt(beanList.get(scrollPostion).getsMonth())+1)+"-"+beanList.get(scrollPostion).getsDate();
            Currentdate=beanList.get(scrollPostion).getsDate()+"/"+(Integer.parseInt(beanList.get(scrollPostion).getsMonth())+1)+"/"+beanList.get(scrollPostion).getsYear();
            // scrollPostion tells the adapter which day starts checked.
            adapter = new TTCalAdapter(this, beanList, scrollPostion, anInterface, dateInterface);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            listDates.setLayoutManager(mLayoutManager);
            listDates.setAdapter(adapter);
        }
                // Without a connection no request is sent, and the list keeps the state the layout
                // gives it.
                if (NetworkConncetion.CheckInternetConnection(this)) {
                    // Sends the position with the request so that requestCompleted can tell which
                    // weekday list to parse.
                    Global.getCurrentTimeTableData(this, SelectedDateFilter, scrollPostion);
        }
        updateData(scrollPostion);
    }

    /**
     * Maps a strip position to its day-of-month string and month label and hands them to
     * todayDate; a position outside 0–12 throws.
     */
    public void updateData(int pos) {
        MonthBean bean = beanList.get(pos);
        String sMonth = monthShortList[Integer.valueOf(bean.getsMonth())];
        String sDate= bean.getsDate();
        todayDate(sDate,sMonth);
    }

    /**
     * Integer.valueOf throws NumberFormatException if the day is not numeric.
     */
    public void todayDate(String day, String month) {
        // the day is only parsed; no date label is shown
        Integer.valueOf(day);
    }

    @Override
    public void requestCompleted(Object object, String Type) {
        // Only replies of type "Currenttimetable" are handled; any other type is ignored.
        if (Type.equals("Currenttimetable")) {
            String respo=(String)object;
            // The reply carries the raw JSON and the requested position separated by "#123#", so
            // "{...}#123#3" parses the Thursday list. A reply without the separator makes resp[1]
            // throw.
            String[] resp=respo.split("#123#");
            timetabledata=resp[0];
            SelPos=Integer.parseInt(resp[1]);
            // An empty JSON part shows the no-data view without calling Jsonparsing.
            if(timetabledata.equals("")){
                listTimeTable.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }else {
                Jsonparsing(timetabledata,SelPos);
                Log.e("scrollPostion",">>"+scrollPostion);
            }
            // Parsing can leave listList empty, through an error code, missing keys or a day with
            // no periods; the no-data view then replaces the list.
            if(listList.size()>0) {
                loadData(SelPos);
            }else {
                listTimeTable.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Network errors are ignored, so the screen keeps whatever it showed before.
     */
    @Override
    public void requestError(VolleyError error) {

    }

    /**
     * Rebuilds listList and rownumbers from the reply for positionselect. Only ResponseCode 200
     * with a "Response" key yields rows. Codes 204 and 500 show the server's "error" text. A
     * JSONException stops parsing and keeps the rows added so far.
     */
    private void Jsonparsing(String jsonrespo,int positionselect) {
        listList.clear();
        rownumbers.clear();
        List<String> sectionlist = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonrespo);
            if(Integer.parseInt(jsonObject.getString("ResponseCode"))==200){
                if(jsonObject.has("Response")) {
                    JSONObject response = jsonObject.getJSONObject("Response");
                    JSONObject getSectionTimeTableDATA = response.getJSONObject("GetSectionTimeTableDATA");
                    JSONArray grpTimeTable = getSectionTimeTableDATA.getJSONArray("grpTimeTable");  //section
                    List<JSONObject> lstSectionTimetabledate = new ArrayList<JSONObject>();
                    JSONArray lstSectionTimetable = null;
                    if(grpTimeTable.length()>0) {
                        for (int i = 0; i < grpTimeTable.length(); i++) {
                            JSONObject obj = grpTimeTable.getJSONObject(i);
                            sectionlist.add(obj.getString("SectionName"));
                            for (int j = 0; j < sectionlist.size(); j++) {
                                // Positions 0–5 and 7–12 map to the same Monday–Saturday arrays,
                                // so both weeks of the strip show the same weekly timetable.
                                if (positionselect == 0) {
                                    lstSectionTimetable = obj.getJSONArray("lstMonSectionTimetable");
                                } else if (positionselect == 1) {
                                    lstSectionTimetable = obj.getJSONArray("lstTueSectionTimetable");

                                } else if (positionselect == 2) {
                                    lstSectionTimetable = obj.getJSONArray("lstWedSectionTimetable");

                                } else if (positionselect == 3) {
                                    lstSectionTimetable = obj.getJSONArray("lstThuSectionTimetable");

                                } else if (positionselect == 4) {
                                    lstSectionTimetable = obj.getJSONArray("lstFriSectionTimetable");

                                } else if (positionselect == 5) {
                                    lstSectionTimetable = obj.getJSONArray("lstSatSectionTimetable");
                                } else if (positionselect == 6) {
                                    lstSectionTimetable = obj.getJSONArray("");
                                } else if (positionselect == 7) {
                                    lstSectionTimetable = obj.getJSONArray("lstMonSectionTimetable");
                                } else if (positionselect == 8) {
                                    lstSectionTimetable = obj.getJSONArray("lstTueSectionTimetable");
                                } else if (positionselect == 9) {
                                    lstSectionTimetable = obj.getJSONArray("lstWedSectionTimetable");
                                } else if (positionselect == 10) {
                                    lstSectionTimetable = obj.getJSONArray("lstThuSectionTimetable");
                                } else if (positionselect == 11) {
                                    lstSectionTimetable = obj.getJSONArray("lstFriSectionTimetable");
                                } else if (positionselect == 12) {
                                    lstSectionTimetable = obj.getJSONArray("lstSatSectionTimetable");
                                }
                                lstSectionTimetabledate.clear();
                            }
                            // Numbering restarts for each section, while rownumbers, like listList,
                            // keeps growing across sections.
                            val=0;
                            for (int k = 0; k < lstSectionTimetable.length(); k++) {
                                JSONObject tObj = lstSectionTimetable.getJSONObject(k);
                                TimetableBean bean = new TimetableBean();
                                bean.setClassSubject(tObj.getString("ClassSubject"));
                                bean.setDescription(tObj.getString("Description"));
                                // The employee name from "EMPName" is stored through setEmpID.
                                bean.setEmpID(tObj.getString("EMPName"));
                                bean.setSchoolID(tObj.getString("SchoolID"));
                                bean.setSection(tObj.getString("Section"));
                                bean.setSectionID(tObj.getString("SectionID"));
                                bean.setPhoto(tObj.getString("Photo"));
                                // Strips square brackets, e.g. "[09:00-09:45]" becomes
                                // "09:00-09:45".
                                bean.setTimePeriod(tObj.getString("TimePeriod").replace("[","").replace("]",""));
                                bean.setStudent(tObj.getString("Student"));
                                bean.setWeekday(tObj.getString("weekday"));
                                bean.setSubjectName(tObj.getString("SubjectName"));
                                listList.add(bean);
                                // Example for one section with rows Maths, BREAK, Physics:
                                // rownumbers gets "1", "0", "2".
                                if(tObj.getString("Description").equals("BREAK")){
                                    rownumbers.add("0");
                                }
                                else {
                                    rownumbers.add(val+1+"");
                                    val++;
                                }
                                Log.e("rownumbers",""+rownumbers);
                            }
                        }
                    }

                }

            }
            else if(Integer.parseInt(jsonObject.getString("ResponseCode"))==204) {
                // Codes 204 and 500 both show the reply's "error" string in a short alert and add
                // no rows.
                Alert.shortMessage(this, jsonObject.getString("error"));

            }else if(Integer.parseInt(jsonObject.getString("ResponseCode"))==500) {
                Alert.shortMessage(this, jsonObject.getString("error"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Always records the tapped position as SelectedPosition, which the period request button
     * passes on. Only a result of "calupdate" also refreshes the date label through updateData.
     */
    @Override
    public void updateDate(String result, int position) {
        if(result.contentEquals("calupdate")) {
            updateData(position);
        }
        Log.e("SelPosition",">>"+position);
        SelectedPosition=position;

    }

    /**
     * Reparses the cached reply for another position without a new request; does nothing until a
     * non-empty reply has been stored.
     */
    private  void loadData1(int pos) {
        if(!timetabledata.equals("")) {
            Jsonparsing(timetabledata, pos);
            if (listList.size() > 0) {
                loadData(pos);
            } else {
                listTimeTable.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Shows the list with a fresh adapter on every call. Teachers get TeacherTimetableAdapter with
     * listList only; everyone else gets TimeTableAdapter with userType and rownumbers.
     */
    public void loadData(int pos) {
        listTimeTable.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        Log.e("ypp",listList.size()+"time   "+pos);
        listTimeTable.setLayoutManager(new LinearLayoutManager(this));
        if(userType.equals("Teacher")){
            teacherTimetableAdapter = new TeacherTimetableAdapter(this,listList);
            listTimeTable.setAdapter(teacherTimetableAdapter);
        }else {
            mAdapter = new TimeTableAdapter(this, listList,userType,rownumbers);
            listTimeTable.setAdapter(mAdapter);
        }
        // Replays the entry animation on every load.
        listTimeTable.startAnimation(AnimationUtils.loadAnimation(this, R.anim.custom_bounce_entry));

    }
}
