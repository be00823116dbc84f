/*
 * Shows one day's periods so a teacher can pick periods to request, then sends the picked rows
 * with a typed comment. onCreate builds a 13-day strip that starts on a Monday. It then asks
 * Global for the whole weekly timetable and for the by-date faculty timetable of the chosen day,
 * and both replies come back through requestCompleted, keyed by tag. The weekly JSON is cached in
 * timetabledata and parsed again by Jsonparsing for the strip position whenever the day changes,
 * filling listList and rownumbers, which loadData hands to the adapter that fits the user type.
 * The request adapter reports its selections through onMethodCallback, and the request button
 * posts them via Requestmethod; a "Success" reply closes the screen.
 */
package com.welderio.college.gsrjc.timetable;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.CalenderInterface;
import Utils.FixedHeightRecyclerView;
import Utils.Loader;
import Utils.MonthBean;
import Utils.NetworkConncetion;
import Utils.Urls;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.college.gsrjc.AppController;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.adapters.TimeTableAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own callback for the network layer (ApiInterface), the date strip
 * (CalenderInterface, DateInterface) and the request adapter, so every reply and selection lands
 * in shared fields of this one instance.
 */
public class PeriodRequestActivity extends AppCompatActivity implements ApiInterface, CalenderInterface, DateInterface,PeriodRequestAdapter.AdapterCallback
{
    @BindView(R.id.listDates)RecyclerView listDates;
    @BindView(R.id.layoutNoData)RelativeLayout layoutNoData;
    @BindView(R.id.listTimeTable)FixedHeightRecyclerView listTimeTable;
    /**
     * Periods of the selected weekday across every group in grpTimeTable, rebuilt by each
     * Jsonparsing call; this same list object is what the adapters receive.
     */
    List<TimetableBean> listList = new ArrayList<>();
    CalenderInterface anInterface;
    TTCalAdapter adapter;
    TimeTableAdapter  mAdapter;
    PeriodRequestAdapter periodRequestAdapter;
    int cYear,cMonth,cDay;
    String monthName;
    String[] monthShortList, monthNumbersList;
    Calendar startC,endC;
    /**
     * Raw weekly timetable reply; it stays empty until the "timetable" reply arrives, and
     * loadData1 does nothing while it is empty.
     */
    String timetabledata;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.imgHeaderPic) CircleImageView imgPic;
    @BindView(R.id.imgHeaderLogo) CircleImageView imgLogo;
    @BindView(R.id.imgHeaderLogoOuter) CircleImageView imgLogoOuterRing;
    @BindView(R.id.txtHeaderName) TextView txtName;
    @BindView(R.id.txtHeaderClass) TextView txtClass;
    @BindView(R.id.txtHeaderType) TextView txtType;
    @BindView(R.id.txtMainSchoolName) TextView txtMainSchoolName;
    @BindView(R.id.btn_request) TextView btn_request;
    @BindView(R.id.et_comments) EditText et_comments;
    @BindView(R.id.viewheader) View viewHeader;
    /**
     * Thirteen consecutive days from addingCalenderData; an index into this list is the scroll
     * position that Jsonparsing maps to a weekday.
     */
    private List<MonthBean> beanList = new ArrayList<>();
    /**
     * Position of the preselected day, taken from the "SelectedPosition" extra; it stays 0 when no
     * strip day matches today's day of month.
     */
    int scrollPostion=0;
    String userType=null;
    /**
     * Faculty periods for the chosen date, cleared and refilled on each by-date reply and passed
     * to PeriodRequestAdapter for teachers.
     */
    ArrayList<TimetablebyDateobject> timetablebyDateobjectArrayList = new ArrayList<>();
    DateInterface dateInterface;
    /**
     * Latest selection reported by the adapter through onMethodCallback; starts empty, so pressing
     * the button before any report posts an empty array.
     */
    JSONArray PeriodRequestArray=new JSONArray();
    /**
     * SelectedPosDay and Currentdate come from the launching intent, with Currentdate read as
     * dd/MM/yyyy; SelectedDate only records what ChangeDate receives.
     */
    String SelectedDate="",SelectedPosDay="",Currentdate="";
    String[] Employeeids1 = new String[]{};
    String[] Sectionids1 = new String[]{};
    String[] Timeperiod1 = new String[]{};
    String[] Currenttime1 = new String[]{};
    /**
     * The rows of the latest press of the request button, each with the comment; it is built anew
     * on every press.
     */
    JSONArray FinalArray=new JSONArray();
    /**
     * Row labels parallel to listList: "0" for a BREAK row, otherwise a 1-based period number
     * within its group.
     */
    ArrayList<String> rownumbers = new ArrayList<>();
    /**
     * Running period counter, used only while Jsonparsing fills rownumbers.
     */
    int val=0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_request);
        // Either extra may be null; a null Currentdate makes the later parse throw, and the
        // by-date request then falls back to today.
        SelectedPosDay=getIntent().getStringExtra("SelectedPosDay");
        Currentdate=getIntent().getStringExtra("Currentdate");
        Log.e("selectedposday",""+SelectedPosDay);
        Log.e("Currentdate",""+Currentdate);

        // Binding must run after setContentView, so the @BindView fields exist before the header
        // setup below uses them.
        ButterKnife.bind(this);
        anInterface=this;
        dateInterface=this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.periodrequest));
        txtName.setText(AppController.getInstance().getUserName());
        userType = AppController.getInstance().getUserType();
        txtClass.setText(AppController.getInstance().getPersonDesignation());
        // Teachers and admins get no header photo, while parents get one loaded by Picasso; any
        // other or empty type leaves imgPic as laid out.
        if(!TextUtils.isEmpty(userType) && (userType.equals("Teacher") || userType.equals("Admin")))
        {
            imgPic.setVisibility(View.GONE);
        }
        else  if(!TextUtils.isEmpty(userType) && userType.equals("Parent"))
        {
            imgPic.setVisibility(View.VISIBLE);
            // The stored path becomes a URL suffix: "~/" turns into "/" and spaces into %20, so
            // "~/pics/a b.jpg" loads Urls.ImageUrl + "/pics/a%20b.jpg".
            String photoPath=AppController.getInstance().getPhoto().replace("~/","/");
            photoPath = photoPath.replaceAll(" ","%20");
            Picasso.get().load(Urls.ImageUrl+photoPath).error(R.drawable.no_media).into(imgPic);
        }
        txtType.setTextColor(getResources().getColor(R.color.timetable));
        imgLogo.setBackgroundResource(R.drawable.timetable);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.timetable));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.timetable));
        Window window = getWindow();
        // Drawing the system bar background and clearing translucency lets the status bar colour
        // below take effect; setStatusBarColor exists only from Lollipop on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.timetable));
        }

        // monthShortList is indexed by the 0-based Calendar month here and in updateData, so its
        // first entry must be the first month.
        monthShortList = getResources().getStringArray(R.array.months_list);
        monthNumbersList = getResources().getStringArray(R.array.months_list_number);
        startC = Calendar.getInstance();
        endC = Calendar.getInstance();
        cYear = startC.get(Calendar.YEAR);
        cMonth = startC.get(Calendar.MONTH);
        cDay = startC.get(Calendar.DAY_OF_MONTH);
        monthName = monthShortList[cMonth];
        timetabledata="";
        // The strip and scrollPostion must be set before any timetable reply, because
        // requestCompleted parses for scrollPostion.
        addingCalenderData();
        if (NetworkConncetion.CheckInternetConnection(PeriodRequestActivity.this))
        {
            // The reply arrives in requestCompleted under tag "timetable"; with no connection
            // neither this nor the by-date request is made, and no message is shown.
            Global.getTimeTableData(this);
        }

        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        Log.e("cdate",""+c);
        // Both dates are the chosen day (Currentdate, day/month/year) in yyyy-MM-dd, so the
        // by-date list covers the day whose periods are shown.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);
        // If Currentdate is missing or not dd/MM/yyyy, parsing throws and formattedDate keeps
        // today's date taken from c.
        try {
            formattedDate = df.format(new SimpleDateFormat("dd/MM/yyyy").parse(Currentdate));
        } catch (Exception e) {
            Log.e("Currentdate", "" + e.toString());
        }
        Log.e("formattedDate",""+formattedDate);

        if (NetworkConncetion.CheckInternetConnection(PeriodRequestActivity.this))
        {
            JSONObject obj=new JSONObject();
            try
            {
                obj.put("FirstDate",""+formattedDate);
                obj.put("LastDate",""+formattedDate);
                obj.put("SchoolID",AppController.getInstance().getSchoolID());
                obj.put("Logged",AppController.getInstance().getEmpId());

                Log.e("object",""+obj.toString());
                Global.GetFacaltyTimeTableByDate(this, obj);
            }
            catch (JSONException e)
            {
                Log.e("Exceptions",""+e.toString());
            }

        }

        // Sends whatever the adapter last reported through onMethodCallback.
        btn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Requestmethod(PeriodRequestArray);
            }
        });
    }

    /**
     * Fills beanList with 13 days from the Monday that Calendar picks in the current week, keeping
     * each day as short weekday name, two-digit day, 0-based month and year.
     */
    public void addingCalenderData()
    {
        Calendar c = Calendar.getInstance();
        // Setting DAY_OF_WEEK moves c within the current week as the default locale defines it;
        // the loop then counts forward from that Monday.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        DateFormat df = new SimpleDateFormat("EEE");
        DateFormat df1 = new SimpleDateFormat("dd");
        for (int i = 0; i < 13; i++) {
            MonthBean bean = new MonthBean();
            bean.setsDay(df.format(c.getTime()));
            bean.setsDate(df1.format(c.getTime()));
            bean.setsMonth(String.valueOf(c.get(Calendar.MONTH)));
            bean.setsYear(String.valueOf(c.get(Calendar.YEAR)));

            // Only the day of month is compared, which is enough here: 13 consecutive days never
            // repeat a day of month, so at most one bean is checked.
            String s = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());

            if(df1.format(c.getTime()).equals(s)) {
                bean.setChecked(true);
                // The position comes from the intent, not from this loop's index, so the checked
                // bean and the scroll position can differ.
                scrollPostion = getIntent().getIntExtra("SelectedPosition", 0);
            } else {
                bean.setChecked(false);
            }
            beanList.add(bean);
            // Calendar.add rolls over month and year ends, moving from the last day of a month to
            // day 1 of the next.
            c.add(Calendar.DATE, 1);
        }
        if (beanList.size() > 0)
        {
            listDates.setVisibility(View.GONE);
            // The adapter receives this activity as both CalenderInterface and DateInterface, so
            // it can report back through either one.
            adapter = new TTCalAdapter(this, beanList, scrollPostion, anInterface, dateInterface);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            listDates.setLayoutManager(mLayoutManager);
            listDates.setAdapter(adapter);
        }
        updateData(scrollPostion);

    }

    /**
     * sMonth holds the 0-based Calendar month, so it indexes monthShortList directly; scrollPos
     * must lie within 0–12.
     */
    public void updateData(int scrollPos)
    {
        String day = beanList.get(scrollPos).getsDate();
        todayDate(day, monthShortList[Integer.valueOf(beanList.get(scrollPos).getsMonth())]);

    }
    public void todayDate(String todayDate, String monthPos) {
        if (Integer.valueOf(todayDate) == 3 || Integer.valueOf(todayDate) == 23) {

        } else if (Integer.valueOf(todayDate) == 2 || Integer.valueOf(todayDate) == 22) {

        } else if (Integer.valueOf(todayDate) == 1 || Integer.valueOf(todayDate) == 21 || Integer.valueOf(todayDate) == 31) {

        } else {

        }
    }

    @Override
    public void requestCompleted(Object mResult, String tag)
    {

        // Each tag is checked with its own if, so a reply with an unknown tag changes nothing.
        if(tag.equals("timetable"))
        {
            timetabledata=(String)mResult;
            // An empty reply shows the no-data view; the size check below then decides from
            // listList, which only Jsonparsing clears.
            if(timetabledata.equals(""))
            {
                listTimeTable.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }else {
                // Parses for the position fixed in onCreate; later day changes reach Jsonparsing
                // through updateDate and loadData1.
                Jsonparsing(timetabledata,scrollPostion);
            }

            if(listList.size()>0)
            {
                loadData(scrollPostion);
            }else {
                listTimeTable.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }

        }
        if(tag.equals("GetFacaltyTimeTableByDate"))
        {
            // Cleared first, so a failed or non-success reply leaves the list empty rather than
            // holding the previous date's rows.
            timetablebyDateobjectArrayList.clear();
            String response=mResult.toString();
            // The loader is hidden before parsing, so it closes on every reply, failures included.
            Loader.hideDialog();
            JSONObject jobj;
            try {
                jobj = new JSONObject(response);
                String checkstatus = jobj.getString("Status");
                if (checkstatus.equals("Success"))
                {
                    // A "Success" status with any code other than 200 adds nothing and shows no
                    // message.
                    if (Integer.parseInt(jobj.getString("ResponseCode")) == 200)
                    {
                        // Each listData object must carry every key read below; a missing key
                        // throws JSONException and keeps only the rows parsed so far.
                        JSONArray ArrResults = jobj.getJSONArray("listData");
                        TimetablebyDateobject timetableobj;
                        if (ArrResults.length() > 0)
                        {
                            for (int i = 0; i < ArrResults.length(); i++)
                            {
                                timetableobj=new TimetablebyDateobject();
                                JSONObject job = ArrResults.getJSONObject(i);
                                timetableobj.setStand(job.getString("stand"));
                                timetableobj.setTIMEPERIOD(job.getString("TIMEPERIOD"));
                                timetableobj.setWEEKDAY(job.getString("WEEKDAY"));
                                timetableobj.setDESCRIPTION(job.getString("DESCRIPTION"));
                                timetableobj.setEmpID(job.getString("EmpID"));
                                timetableobj.setName(job.getString("Name"));
                                timetableobj.setClassSubject(job.getString("ClassSubject"));
                                timetableobj.setSubjectName(job.getString("SubjectName"));
                                timetableobj.setSectionID(job.getString("SectionID"));
                                timetableobj.setSectionName(job.getString("SectionName"));
                                timetableobj.setPhoto(job.getString("Photo"));
                                timetableobj.setID(job.getString("ID"));

                                timetablebyDateobjectArrayList.add(timetableobj);
                            }
                        }
                    }
                }else {
                    Alert.shortMessage(this,"Please try After Sometime");
                }

            } catch (JSONException e) {
                Log.e("exception",""+e.toString());
            }
        }

        // Only a "Success" reply is shown as a success and closes the screen; on any other the
        // screen stays, so the request can be sent again.
        if(tag.equals("SavePeriodRequestAndApproval"))
        {
            String status="";
            try {
                status=new JSONObject(mResult.toString()).getString("Status");
            } catch (JSONException e) {
                Log.e("exception",""+e.toString());
            }
            if (status.equals("Success")) {
                Alert.shortMessage(this,"Requested Successfully");
                finish();
            } else {
                Alert.shortMessage(this,"Please try After Sometime");
            }
        }

    }

    /**
     * Refills listList and rownumbers from the cached weekly JSON for one strip position; the
     * parameter hides the field of the same name.
     */
    private void Jsonparsing(String timetabledata, int scrollPostion)
    {
        listList.clear();
        rownumbers.clear();
        JSONObject jObj;
        JSONArray arrResults=null;
        ArrayList<String> batches = new ArrayList<>();

        try {
            jObj = new JSONObject(timetabledata);
            arrResults=jObj.getJSONArray("grpTimeTable");
            JSONObject job2;
            List data=new ArrayList();
            if(arrResults.length()>0)
            {
                // periods of the selected weekday for the current section
                JSONArray dayResults=null;
                for(int g=0;g<arrResults.length();g++)
                {
                    job2=arrResults.getJSONObject(g);
                    // batches grows by one section name per group, so the inner loop runs once for
                    // the first group, twice for the second, and so on; each pass picks the same
                    // array.
                    batches.add(job2.getString("SectionName"));
                    for(int s=0;s<batches.size();s++)
                    {
                        // Positions map to weekday arrays because the strip starts on a Monday:
                        // 0–6 are Monday to Sunday and 7–12 Monday to Saturday again, so position
                        // 9 reads lstWedSectionTimetable.
                        if (scrollPostion == 0) {
                            dayResults = job2.getJSONArray("lstMonSectionTimetable");
                        }else if(scrollPostion == 1) {
                            dayResults = job2.getJSONArray("lstTueSectionTimetable");
                        }else if(scrollPostion == 2) {
                            dayResults = job2.getJSONArray("lstWedSectionTimetable");

                        }else if(scrollPostion == 3) {
                            dayResults = job2.getJSONArray("lstThuSectionTimetable");
                        }else if(scrollPostion == 4) {
                            dayResults = job2.getJSONArray("lstFriSectionTimetable");
                        }else if(scrollPostion == 5) {
                            dayResults = job2.getJSONArray("lstSatSectionTimetable");
                        }else if(scrollPostion == 6) {
                            dayResults = job2.getJSONArray("lstSunSectionTimetable");
                        }else if(scrollPostion == 7) {
                            dayResults = job2.getJSONArray("lstMonSectionTimetable");
                        }else if(scrollPostion == 8) {
                            dayResults = job2.getJSONArray("lstTueSectionTimetable");
                        }else if(scrollPostion == 9) {
                            dayResults = job2.getJSONArray("lstWedSectionTimetable");

                        }else if(scrollPostion == 10) {
                            dayResults = job2.getJSONArray("lstThuSectionTimetable");
                        }else if(scrollPostion == 11) {
                            dayResults = job2.getJSONArray("lstFriSectionTimetable");
                        }else if(scrollPostion == 12) {
                            dayResults = job2.getJSONArray("lstSatSectionTimetable");
                        }
                        data.clear();
                    }

                    // Numbering restarts for each group, while rownumbers, like listList, keeps
                    // growing across groups, so the two lists line up by position.
                    val=0;
                    JSONObject job;
                    // Every row of the day is kept, breaks included, so listList and rownumbers
                    // always grow together.
                    for (int i = 0; i < dayResults.length(); i++) {
                        job = dayResults.getJSONObject(i);
                        TimetableBean eb = new TimetableBean();
                        eb.setClassSubject(job.getString("ClassSubject"));
                        eb.setDescription(job.getString("Description"));
                        // The EMPName value is what gets stored through setEmpID.
                        eb.setEmpID(job.getString("EMPName"));
                        eb.setSchoolID(job.getString("SchoolID"));
                        eb.setSection(job.getString("Section"));
                        eb.setSectionID(job.getString("SectionID"));
                        eb.setTimePeriod(job.getString("TimePeriod"));
                        eb.setStudent(job.getString("Student"));
                        eb.setWeekday(job.getString("weekday"));
                        listList.add(eb);
                        // Only an exact "BREAK" description gets "0"; for example, Maths, BREAK,
                        // Physics yields "1", "0", "2".
                        if(job.getString("Description").equals("BREAK"))
                            rownumbers.add("0");
                        else
                        {
                            rownumbers.add("" + (val + 1));
                            val++;
                        }
                        Log.e("rownumbers",""+rownumbers);
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure is only printed; rows added before it stay in listList.
            e.printStackTrace();
        }

    }

    @Override
    public void requestError(VolleyError mError)
    {

    }
    @Override
    public void updateDate(String mdate, int scrollPos) {
        // Only the "calupdate" message switches the day; any other text is ignored.
        if(mdate.contentEquals("calupdate")) {
            updateData(scrollPos);
            loadData1(scrollPos);
            }

    }

    /**
     * Parses the cached weekly reply again for the new position without a network call; before the
     * first reply arrives it does nothing.
     */
    private void loadData1(int scrollPos) {

        if(!timetabledata.equals(""))
        {
            Jsonparsing(timetabledata,scrollPos);
            if(listList.size()>0)
            {
                loadData(scrollPos);
            }else {
                listTimeTable.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates a new layout manager and adapter on every call, so each day switch rebuilds the list
     * from listList.
     */
    public void loadData(int scrollPos)
    {
        listTimeTable.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        Log.e("ypp",listList.size()+"time   "+scrollPos);
        listTimeTable.setLayoutManager(new LinearLayoutManager(this));
        // Unlike the header checks in onCreate, this compares with no empty check, so userType
        // must be non-null here; teachers get the request rows with the by-date list and intent
        // values, and everyone else gets the plain timetable with row numbers.
        if(userType.equals("Teacher"))
        {
            periodRequestAdapter = new PeriodRequestAdapter(this, listList,timetablebyDateobjectArrayList,SelectedPosDay,Currentdate);
            listTimeTable.setAdapter(periodRequestAdapter);
            listTimeTable.setExpanded(true);

        }else {
            mAdapter = new TimeTableAdapter(this, listList,userType,rownumbers);
            listTimeTable.setAdapter(mAdapter);
            listTimeTable.setExpanded(true);
        }

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.custom_bounce_entry);
        listTimeTable.startAnimation(anim);
    }

    /**
     * Stores the date that the strip reports; the formatted current date is only logged.
     */
    @Override
    public void ChangeDate(String date)
    {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);
        SelectedDate=date;
        Log.e("interfacedate",formattedDate+"--"+SelectedDate);
    }

    @Override
    public void onMethodCallback(JSONArray periodrequestarray)
    {
        // The array is replaced, not merged, so only the adapter's latest report is sent.
        PeriodRequestArray=periodrequestarray;
    }

    /**
     * Builds FinalArray from the non-empty entries, adds the comment text to each one, and posts
     * the result as a JSON string.
     */
    private  void Requestmethod(JSONArray periodrequestarray)
    {
        FinalArray=new JSONArray();


        for (int k=0;k<periodrequestarray.length();k++)
        {
            try {

                // Entries equal to the empty string are left out; the remaining entries are read
                // as JSONObjects.
                if(!periodrequestarray.get(k).equals(""))
                {
                    JSONObject obj2 = null;
                    try {
                        // org.json's get returns the stored object, so Comments is also written
                        // into the adapter's own entries, and a later press overwrites it with the
                        // new text.
                        obj2 = (JSONObject) periodrequestarray.get(k);
                        obj2.put("Comments",et_comments.getText().toString());
                        FinalArray.put(obj2);

                    } catch (JSONException e) {
                        Log.e("exceobj",">>>"+e.toString());
                    }
                }
            } catch (JSONException e) {
                Log.e("excearr",">>>"+e.toString());
            }

        }

        // With no connection nothing is sent and nothing is shown to the user.
        if (NetworkConncetion.CheckInternetConnection(PeriodRequestActivity.this))
        {
            // An empty selection is still posted as "[]"; the reply is handled under tag
            // "SavePeriodRequestAndApproval".
            Global.SavePeriodRequestAndApproval(this,FinalArray.toString());
        }

        Log.e("FinalArray",">>>"+FinalArray.toString());
    }

}
