/*
 * Scans ID-card QR codes and stores each new one in a local SQLite database, working in one of two
 * tabs. Hall-ticket codes are split on "_" and saved to tbl_qrcodes_data. Student codes are split
 * on "!~", checked against the current school ID, and saved to Studentminidata. onCreate loads
 * both tables newest first into string lists, which the inner adapters Qradapter and
 * QradapterStudents display, and onActivityResult stores a fresh scan and reloads the list for the
 * active tab. The source field, set by the tab clicks, decides which format a scan must match.
 * Tapping a student row asks the server for that student's history; requestCompleted parses the
 * JSON reply into six lists, and Studentminiprofile shows them in a dialog.
 */
package com.welderio.college.gsrjc.qrreader;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.PermissionPage;
import Utils.RecyclerItemClickListener;
import Utils.Urls;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.welderio.college.gsrjc.AppController;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.Students.StudentExammasteradapter;
import com.welderio.college.gsrjc.Students.StudentFeeAdapter;
import com.welderio.college.gsrjc.Students.StudentsData;
import com.welderio.college.gsrjc.attendence.CaptureActivityPortrait;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Through ApiInterface the activity receives tagged network replies in requestCompleted and
 * requestError; the only tag it acts on is "Studentminiprofile", the reply to the history request
 * made when a student row is tapped.
 */
public class QRReaderActivity extends AppCompatActivity implements View.OnClickListener,ApiInterface {
    List<Employee> employees = new ArrayList<>();
    private static final String EXTRA_EMP_ID = "com.androidtutorialpoint.empId";
    private EmployeeOperations employeeOps;
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    private int listposition;
    /**
     * Opens the database that holds both scan tables. It is created in onCreate and closed in
     * onDestroy, so every query and insert in between goes through the database it returns.
     */
    private DbHelper mHelper;

    /**
     * Shared handle for all queries and inserts. SQLiteOpenHelper's getReadableDatabase returns a
     * writable database unless it can only be opened read-only, which is what lets
     * onActivityResult call insert through it.
     */
    private SQLiteDatabase dataBase;
    @BindView(R.id.viewtmrw)
    View viewtmrw;
    @BindView(R.id.viewtoday)
    View viewtoday;
    @BindView(R.id.txthallticket)
    TextView txthallticket;
    @BindView(R.id.txtstudenttab)
    TextView txtstudenttab;
    @BindView(R.id.layhallticketdata)
    LinearLayout layhallticketdata;
    @BindView(R.id.laystudentdata)
    LinearLayout laystudentdata;
    @BindView(R.id.laystudent)
    LinearLayout laystudent;
    @BindView(R.id.layhallticket)
    LinearLayout layhallticket;
    @BindView(R.id.liststudentdata)
    RecyclerView liststudentdata;
    @BindView(R.id.listAttendce)
    RecyclerView listAttendce;
    @BindView(R.id.totalhallticket)
    TextView totalhallticket;
    @BindView(R.id.totalstudentsqr)
    TextView totalstudents;
    SQLiteOpenHelper dbhandler;
    private static final String[] allColumns = {
            "empId",
            "firstname"
            ,"hallnum"
    };
    @BindView(R.id.viewheader)
    View viewheader;
    /**
     * Cursors over the hall-ticket and student tables. They are opened in onCreate and reassigned
     * in onActivityResult to the duplicate-check queries, each time being closed after use.
     */
    Cursor mCursor,mCursorstudent;
    Qradapter mAdapter;
    QradapterStudents mAdapterstudents;
    /**
     * Scratch fields reused by every row loop. They hold columns 1 to 3 of whichever row was read
     * last and are only used to build the display strings.
     */
    String savedId,savedName,savedDetail;
    @BindView(R.id.buttonqrscannerqr)
    ImageButton buttonqrscanner;
    /**
     * Configured once in onCreate and started from onClick; the scan result comes back through
     * onActivityResult.
     */
    private IntentIntegrator qrScan;
    ArrayList<StudentsData> studentsDataArrayList = new ArrayList<>();
    /**
     * Result lists for one student history reply. The references are final, but requestCompleted
     * clears and refills their contents on each reply, so a second tap doesn't add to the first
     * student's data.
     */
    final ArrayList<StudentsData> studentsDataArrayListbio = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListexam = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListfee = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListtotal = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListworking = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListpresent = new ArrayList<>();
    /**
     * Either "hall" or "student", set by the two tab click handlers. It starts as "hall", so a
     * scan made before any tab is tapped is treated as a hall ticket.
     */
    private String source="hall";
    /**
     * Each entry has the form class_id_name, for example "10A_42_ABC". Qradapter splits it back
     * apart and showNumberOfhallticket counts it.
     */
    ArrayList<String> listhalltkt = new ArrayList<>();
    /**
     * Each entry has the form id!~name!~student, built from columns 1, 2 and 3 of Studentminidata.
     * The row tap handler sends part 0 to the server, and QradapterStudents shows parts 1 and 2.
     */
    ArrayList<String> liststudent = new ArrayList<>();
    ArrayList<String> studentdata =new ArrayList<>();
    private String userType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrreader);
        // If DbHelper can't be built, the error is logged and mHelper stays null. The next block
        // then fails and is caught too, leaving dataBase null, and the query block further down
        // catches its own exception, so the screen still opens with empty lists.
        try{
            mHelper = new DbHelper(this);
        }
        catch (Exception e)
        {
            Log.e("dbhelperexception",""+e.toString());

        }
        try{
            dataBase = mHelper.getReadableDatabase();
        }
        catch (Exception e)
        {
            Log.e("readableexception",""+e.toString());
        }
        // ButterKnife fills the @BindView fields from the layout set just above, so it must run
        // after setContentView and before any of those views is touched.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here; the
        // up arrow it enables is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.qrreader));
        txtName.setText(AppController.getInstance().getUserName());
        txtType.setTextColor(getResources().getColor(R.color.qrreader));
        imgLogo.setBackgroundResource(R.drawable.qrcodeicon);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.qrreader));
        viewheader.setBackgroundResource(R.color.qrreader);
        txtClass.setText(AppController.getInstance().getPersonDesignation());
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, so both flags are set first; the method itself exists
        // only from Lollipop on.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.qrreader));
        }
        imgPic.setVisibility(View.GONE);
        // Switches to the hall-ticket tab. It swaps the highlight colours, shows the hall list and
        // its count, hides the student ones, and sets source so that later scans must match the
        // hall-ticket format.
        layhallticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewtoday.setBackgroundResource(R.color.white);
                viewtmrw.setBackgroundResource(R.color.hashcolor);
                layhallticket.setBackgroundResource(R.color.white);
                laystudent.setBackgroundResource(R.color.hashcolorlight);
                layhallticketdata.setVisibility(View.VISIBLE);
                laystudentdata.setVisibility(View.GONE);
                totalhallticket.setVisibility(View.VISIBLE);
                totalstudents.setVisibility(View.GONE);
                source="hall";
            }
        });
        // Mirrors the hall-ticket handler for the student tab: it highlights the student tab,
        // shows the student list and count, and sets source to "student".
        laystudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewtoday.setBackgroundResource(R.color.hashcolor);
                viewtmrw.setBackgroundResource(R.color.white);
                layhallticket.setBackgroundResource(R.color.hashcolorlight);
                laystudent.setBackgroundResource(R.color.white);
                layhallticketdata.setVisibility(View.GONE);
                laystudentdata.setVisibility(View.VISIBLE);
                totalhallticket.setVisibility(View.GONE);
                totalstudents.setVisibility(View.VISIBLE);
                source="student";
            }
        });
        // Uses a portrait capture screen; the prompt text appears while scanning, and the result
        // returns to onActivityResult.
        qrScan = new IntentIntegrator(this);
        qrScan.setCaptureActivity(CaptureActivityPortrait.class);
        qrScan.setBarcodeImageEnabled(true);
        qrScan.setPrompt("Scan ID Card");
        buttonqrscanner.setOnClickListener(this);
        try{
            // Descending id order puts the most recent scan at the top of the list.
            String selectQuery = "SELECT * FROM  tbl_qrcodes_data order by id desc";
            mCursor = dataBase.rawQuery(selectQuery, null);
            String selectQueryStudent = "SELECT * FROM Studentminidata order by studentrowid desc";
            mCursorstudent = dataBase.rawQuery(selectQueryStudent, null);

            // When a table is empty, no adapter is attached and the count is left untouched, so
            // that list stays blank until the first scan is stored.
            if (mCursor.getCount() == 0) {
            }
            else{
                listhalltkt.clear();
                while (mCursor.moveToNext()) {
                    // Columns are read by position (1 to 3), so this depends on the table's column
                    // order: SELECT * returns columns in declaration order.
                    savedId = mCursor.getString(1);
                    savedName = mCursor.getString(2);
                    savedDetail = mCursor.getString(3);
                    // For example, columns 1 = "42", 2 = "ABC" and 3 = "10A" give "10A_42_ABC":
                    // class first, then id, then name, the order Qradapter expects.
                    listhalltkt.add(savedDetail+"_"+savedId+"_"+savedName);
                }
                listAttendce.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                mAdapter = new Qradapter(getApplicationContext(), listhalltkt);
                listAttendce.setAdapter(mAdapter);
                listAttendce.setItemAnimator(new DefaultItemAnimator());
                showNumberOfhallticket();
            }
            if(mCursorstudent.getCount()==0)

            {

            }
            else

            {

                liststudent.clear();

                while (mCursorstudent.moveToNext())

                {

                    savedId = mCursorstudent.getString(1);

                    savedName = mCursorstudent.getString(2);

                    savedDetail = mCursorstudent.getString(3);

                    // "!~" separates the parts here, which lets Qradapter tell student entries
                    // apart from hall-ticket entries by whether the string contains it; for
                    // example "42!~ABC!~S1".
                    liststudent.add(savedId + "!~" + savedName + "!~" + savedDetail);

                }

                liststudentdata.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                mAdapterstudents = new QradapterStudents(getApplicationContext(), liststudent);

                liststudentdata.setAdapter(mAdapterstudents);

                liststudentdata.setItemAnimator(new DefaultItemAnimator());

                showNumberOfStudents();

            }
            // Both cursors are closed only after both lists are built. An exception earlier in the
            // block jumps to the catch and skips these closes.
            mCursor.close();
            mCursorstudent.close();

        }
        catch (Exception e)
        {
            Log.e("Exception",""+e.toString());
        }
        // A row tap splits the stored string and sends part 0, the student id, to
        // Global.Getstudentminihistory. This happens only when a connection is present; offline,
        // the tap only records the position.
        liststudentdata.addOnItemTouchListener(new RecyclerItemClickListener(QRReaderActivity.this, liststudentdata, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {

                // This local string hides the studentdata field of the same name; it is the tapped
                // row's stored entry.
                String studentdata = liststudent.get(position);

                String[] lstScanData = studentdata.split("!~");

                if (NetworkConncetion.CheckInternetConnection(QRReaderActivity.this)) {

                    Global.Getstudentminihistory(QRReaderActivity.this, lstScanData[0]);

                }

                listposition=position;
            }
        }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The database opened in onCreate is released with the screen.
        mHelper.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that aren't from the scanner, and those are
        // passed on to the superclass in the final else.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
                try {
                    // Contents are null when the scan screen is left without reading a code, for
                    // example by pressing back.
                    if (scanResult.getContents() == null) {
                        Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // The scanner returns its text in the "SCAN_RESULT" extra, which is
                            // the same value scanResult.getContents() holds.
                            String contents = data.getStringExtra("SCAN_RESULT");
                            dataBase = mHelper.getReadableDatabase();
                            // Hall-ticket mode accepts only codes without "!~". At least three
                            // "_"-separated parts are needed. For "10A_42_ABC", the class is
                            // "10A", the id "42" and the name "ABC". Fewer parts throw an index
                            // exception, which the catch below turns into a toast of the raw code.
                            if(source.equals("hall")) {
                                if(!contents.contains("!~")) {

                                    Log.e("contents", "" + contents);
                                    String[] lstScanData = contents.split("_");
                                    String classname = lstScanData[0];
                                    String studentid = lstScanData[1];
                                    String studentname = lstScanData[2];

                                    dataBase = mHelper.getReadableDatabase();
                                    // Looks up the id before inserting. A code already stored gets
                                    // a "Data Already Exist" toast instead of a second row, but
                                    // the list is still reloaded below.
                                    String selectQuery1 = "SELECT * FROM tbl_qrcodes_data where SCANDATAONE=?";
                                    mCursor = dataBase.rawQuery(selectQuery1, new String[]{studentid});
                                    if (mCursor.getCount() == 0) {
                                        ContentValues values = new ContentValues();
                                        values.put("scandataone", studentid);
                                        values.put("scandtaone", studentname);
                                        values.put("scandtathree", classname);
                                        dataBase.insert("tbl_qrcodes_data", null, values);
                                        Log.e("insertion", "success");
                                    }
                                    else {
                                        Toast.makeText(this, "Data Already Exist", Toast.LENGTH_LONG).show();
                                    }
                                    // Reloads the whole table instead of adding one row, so the
                                    // list keeps the newest-first order and the count matches the
                                    // table.
                                    String selectQuery = "SELECT * FROM tbl_qrcodes_data order by id desc";
                                    Cursor cursor = dataBase.rawQuery(selectQuery, null);

                                    if (cursor.getCount() == 0) {

                                    } else {
                                        listhalltkt.clear();
                                        while (cursor.moveToNext()) {
                                            savedId = cursor.getString(1);
                                            savedName = cursor.getString(2);
                                            savedDetail = cursor.getString(3);
                                            listhalltkt.add(savedDetail + "_" + savedId + "_" + savedName);
                                        }
                                        // A new adapter is attached on each reload, so the
                                        // RecyclerView always shows the freshly built listhalltkt.
                                        listAttendce.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                        mAdapter = new Qradapter(getApplicationContext(), listhalltkt);
                                        listAttendce.setAdapter(mAdapter);
                                        listAttendce.setItemAnimator(new DefaultItemAnimator());
                                        showNumberOfhallticket();
                                    }
                                    mCursor.close();
                                    cursor.close();
                                }
                                else{
                                    Alert.shortMessage(getApplicationContext(), "Invalid QR Code");
                                }
                            }
                            else{
                                // Student mode accepts only codes with "!~" and needs at least six
                                // parts. For "a!~b!~42!~S1!~ABC!~X", the id is "42", student "S1",
                                // name "ABC" and school code "X". Fewer parts throw and end in the
                                // catch below.
                                if(contents.contains("!~")) {
                                    Log.e("contents", "" + contents);
                                    String[] lstScanData = contents.split("!~");
                                    String firstpart = lstScanData[0];
                                    String secondpart = lstScanData[1];
                                    String studentid = lstScanData[2];
                                    String student = lstScanData[3];
                                    String studentname = lstScanData[4];
                                    String shortname = lstScanData[5];
                                    Log.e("shortname", "" + shortname);
                                    Log.e("getschoolshortname", "" + AppController.getInstance().getSchoolID());
                                    // Only a code whose sixth part equals the logged-in school's
                                    // ID is stored; any other student code gets the "Invalid
                                    // Student QR Code" message.
                                    if (shortname.equals(AppController.getInstance().getSchoolID())) {
                                        dataBase = mHelper.getReadableDatabase();
                                        String selectQuery1 = "SELECT * FROM Studentminidata where Studentid=?";
                                        mCursorstudent = dataBase.rawQuery(selectQuery1, new String[]{studentid});
                                        // Unlike hall-ticket mode, an id that is already stored is
                                        // passed over with no message, and the list is reloaded
                                        // either way.
                                        if (mCursorstudent.getCount() == 0) {

                                            ContentValues values = new ContentValues();
                                            values.put("Studentid", studentid);
                                            values.put("studentname", studentname);
                                            values.put("Student", student);
                                            dataBase.insert("Studentminidata", null, values);
                                            Log.e("insertion", "success");
                                        }
                                        // Studentminidata is ordered by studentrowid, newest
                                        // first, matching the load in onCreate.
                                        String selectQuery = "SELECT * FROM Studentminidata order by studentrowid desc";
                                        Cursor cursor = dataBase.rawQuery(selectQuery, null);
                                        if (cursor.getCount() == 0) {
                                        }
                                        else {
                                            liststudent.clear();
                                            while (cursor.moveToNext()) {
                                                savedId = cursor.getString(1);
                                                savedName = cursor.getString(2);
                                                savedDetail = cursor.getString(3);
                                                liststudent.add(savedId + "!~" + savedName + "!~" + savedDetail);
                                            }
                                            liststudentdata.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                            mAdapterstudents = new QradapterStudents(getApplicationContext(), liststudent);
                                            liststudentdata.setAdapter(mAdapterstudents);
                                            liststudentdata.setItemAnimator(new DefaultItemAnimator());
                                            showNumberOfStudents();
                                        }
                                        mCursorstudent.close();
                                        cursor.close();
                                    }
                                    else{
                                        Alert.shortMessage(getApplicationContext(), "Invalid Student QR Code");
                                    }
                                }
                                else{
                                    Alert.shortMessage(getApplicationContext(), "Invalid Student QR Code");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, scanResult.getContents(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                }

            } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * The count is the list size, so it changes only when the matching list was rebuilt from a
     * non-empty table.
     */
    private void showNumberOfStudents() {
        totalstudents.setText(String.valueOf(liststudent.size()));
    }
    private void showNumberOfhallticket() {
        totalhallticket.setText(String.valueOf(listhalltkt.size()));
    }
    /**
     * The scanner button is the only view registered with this listener. The scan starts only when
     * PermissionPage.readPermission returns true.
     */
    @Override
    public void onClick(View v) {
        if(PermissionPage.readPermission(this)) {
            qrScan.initiateScan();
        }

    }
    /**
     * Only the "Studentminiprofile" reply is handled. ResponseCode arrives as a string and is
     * parsed to an int: 200 builds the lists and opens the dialog, 204 and 500 show the reply's
     * "error" text, and any other code does nothing.
     */
    @Override
    public void requestCompleted(Object response, String tag) {
        if (tag.equals("Studentminiprofile"))
        {
            studentsDataArrayListbio.clear();
            studentsDataArrayListpresent.clear();
            studentsDataArrayListworking.clear();
            studentsDataArrayListexam.clear();
            studentsDataArrayListfee.clear();
            studentsDataArrayListtotal.clear();
            try{
                JSONObject jobject= new JSONObject(response.toString());
                if(Integer.parseInt(jobject.getString("ResponseCode"))==200)
                {
                    if (jobject.has("Response")) {
                        // All six arrays are read before any is used, so if any key is missing
                        // getJSONArray throws a JSONException; the exception is logged at the
                        // bottom and no dialog opens.
                        JSONArray jsonArraystudents = jobject.getJSONObject("Response").getJSONArray("Studentbiography");
                        JSONArray jsonArraystudentexam = jobject.getJSONObject("Response").getJSONArray("StudentExams");
                        JSONArray jsonArraystudentfee = jobject.getJSONObject("Response").getJSONArray("Studentfees");
                        JSONArray jsonArraystudentfeesum = jobject.getJSONObject("Response").getJSONArray("TotalfeeSum");
                        JSONArray jsonArraystudentpresentcount = jobject.getJSONObject("Response").getJSONArray("Presentdays");
                        JSONArray jsonArraystudentworking = jobject.getJSONObject("Response").getJSONArray("WorkingDays");
                        Log.e("jsonArray3",""+jsonArraystudentfeesum.toString());
                        // Each loop makes one StudentsData per array element and sets only that
                        // section's fields, so each list holds objects with just the values its
                        // part of the dialog reads.
                        if (jsonArraystudents.length() > 0) {
                            for (int i = 0; i < jsonArraystudents.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jobjt = jsonArraystudents.getJSONObject(i);
                                studentsData.setStudentname(jobjt.getString("StudentName"));
                                studentsData.setStudentimage(jobjt.getString("StudentPhoto"));
                                studentsData.setStudentdob(jobjt.getString("DOB"));
                                studentsData.setStudentsection(jobjt.getString("ClassName"));
                                studentsData.setStudentacademicyear(jobjt.getString("Academicyear"));
                                studentsData.setStudentfathername(jobjt.getString("FatherName"));
                                studentsData.setStudentphoneno(jobjt.getString("FatherPhone"));
                                studentsData.setStudentmothername(jobjt.getString("MotherName"));
                                studentsData.setStudentmotherphoneno(jobjt.getString("MotherPhone"));
                                studentsData.setDisciplinary(jobjt.getString("Disciplinary"));
                                studentsData.setClassObservation(jobjt.getString("ClassObservation"));
                                studentsDataArrayListbio.add(studentsData);
                            }
                        }
                        if (jsonArraystudentexam.length() > 0) {
                            for (int i = 0; i < jsonArraystudentexam.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jobjt = jsonArraystudentexam.getJSONObject(i);
                                studentsData.setExammastername(jobjt.getString("Examnames"));
                                studentsData.setExampercentage(jobjt.getString("Percentage"));
                                studentsData.setExamgrade(jobjt.getString("Grade"));
                                studentsDataArrayListexam.add(studentsData);
                            }
                        }
                        if (jsonArraystudentfee.length() > 0) {
                            for (int i = 0; i < jsonArraystudentfee.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jobjt = jsonArraystudentfee.getJSONObject(i);
                                studentsData.setFeemastername(jobjt.getString("FeeName"));
                                studentsData.setFee(jobjt.getString("studentfee"));
                                studentsData.setFeepaid(jobjt.getString("Paid"));
                                studentsData.setFeepending(jobjt.getString("Pending"));
                                studentsData.setFeediscount(jobjt.getString("Discount"));
                                studentsDataArrayListfee.add(studentsData);
                            }
                        }
                        if (jsonArraystudentfeesum.length() > 0) {
                            for (int i = 0; i < jsonArraystudentfeesum.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jobjt = jsonArraystudentfeesum.getJSONObject(i);
                                studentsData.setTotalfee(jobjt.getString("Totalfee"));
                                studentsData.setTotalpaid(jobjt.getString("Totalpaid"));
                                studentsData.setTotalpending(jobjt.getString("Totalpending"));
                                studentsData.setTotaldiscount(jobjt.getString("TotalDiscount"));
                                studentsDataArrayListtotal.add(studentsData);
                            }
                        }
                        if (jsonArraystudentpresentcount.length() > 0) {
                            for (int i = 0; i < jsonArraystudentpresentcount.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jobjt = jsonArraystudentpresentcount.getJSONObject(i);
                                studentsData.setPresentdays(jobjt.getString("Presentdays"));
                                studentsDataArrayListpresent.add(studentsData);
                            }
                        }
                        if (jsonArraystudentworking.length() > 0) {
                            for (int i = 0; i < jsonArraystudentworking.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jobjt = jsonArraystudentworking.getJSONObject(i);
                                studentsData.setWorkingdays(jobjt.getString("Workingdays"));
                                studentsDataArrayListworking.add(studentsData);
                            }
                        }
                        // Runs only after all six lists are filled, since the dialog reads each of
                        // them.
                        Studentminiprofile(studentsDataArrayListbio, studentsDataArrayListexam, studentsDataArrayListfee, studentsDataArrayListtotal,studentsDataArrayListpresent,studentsDataArrayListworking);
                    }
                } else if (Integer.parseInt(jobject.getString("ResponseCode")) == 204) {
                    Alert.shortMessage(this, jobject.getString("error"));
                } else if (Integer.parseInt(jobject.getString("ResponseCode")) == 500) {
                    Alert.shortMessage(this, jobject.getString("error"));
                }

            } catch (JSONException ex) {
                Log.e("miniexception",""+ex.toString());
            }
        }

    }
    @Override
    public void requestError(VolleyError error) {
    }
    /**
     * Displays listhalltkt entries in the item_qrcostomlist layout. A row is split on "_" only
     * when it lacks "!~", which is the hall-ticket format.
     */
    public class Qradapter extends RecyclerView.Adapter<Qradapter.ViewHolder> {

        private ArrayList<String> arrayList;
        private Context mContext;

        public Qradapter(Context context, ArrayList<String> list) {
            arrayList = list;
        }

        @Override
        public Qradapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflate the custom layout
            View contactView = inflater.inflate(R.layout.item_qrcostomlist, parent, false);
            // Return a new holder instance
            Qradapter.ViewHolder viewHolder = new Qradapter.ViewHolder(contactView);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            if(!arrayList.get(position).contains("!~")) {

                holder.layhallticket.setVisibility(View.VISIBLE);

                // Split order is class, id, name, matching how onCreate and onActivityResult join
                // the columns; for "10A_42_ABC", the id "42" goes in scandataone.
                String details[] = arrayList.get(position).split("_");
                String classname = details[0];
                String studentid = details[1];
                String studentname = details[2];
                holder.scandataone.setText(studentid);
                holder.scandatatwo.setText(studentname);
                holder.scandatathr.setText(classname);
            }
            else{
                holder.laystudent.setVisibility(View.GONE);
            }

        }
        @Override
        public int getItemCount() {
            return arrayList.size();
        }
        // Provide a direct reference to each of the views within a data item
        // Used to cache the views within the item layout for fast access
        public class ViewHolder extends RecyclerView.ViewHolder {
            // Your holder should contain a member variable
            // for any view that will be set as you render a row
            public TextView scandataone;
            public TextView scandatatwo;
            public TextView scandatathr;
            public LinearLayout layhallticket;
            public TextView student;
            public TextView studentid;
            public LinearLayout laystudent;
            /**
             * Looks up both the hall-ticket and student views; onBindViewHolder uses whichever set
             * matches the row's format.
             */
            public ViewHolder(View itemView) {
                // Stores the itemView in a public final member variable that can be used
                // to access the context from any ViewHolder instance.
                super(itemView);
                scandataone = (TextView) itemView.findViewById(R.id.scandataone);
                scandatatwo = (TextView) itemView.findViewById(R.id.scandatatwo);
                scandatathr=(TextView)itemView.findViewById(R.id.scandatathr);
                layhallticket=(LinearLayout)itemView.findViewById(R.id.layhallticket);
                student = (TextView) itemView.findViewById(R.id.student);
                studentid = (TextView) itemView.findViewById(R.id.studentid);
                laystudent=(LinearLayout)itemView.findViewById(R.id.laystudent);
            }

        }
    }
    /**
     * Displays liststudent entries in the item_qrcostomstudentlist layout. A row is split on "!~"
     * only when it contains that separator, which is the student format.
     */
    public class QradapterStudents extends RecyclerView.Adapter<QradapterStudents.ViewHolder> {

        private ArrayList<String> arrayList;
        private Context mContext;

        public QradapterStudents(Context context, ArrayList<String> list) {
            arrayList = list;
        }

        @Override
        public QradapterStudents.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflate the custom layout
            View contactView = inflater.inflate(R.layout.item_qrcostomstudentlist, parent, false);
            // Return a new holder instance
            QradapterStudents.ViewHolder viewHolder = new QradapterStudents.ViewHolder(contactView);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            if(arrayList.get(position).contains("!~")) {
                holder.laystudent.setVisibility(View.VISIBLE);
                String details[] = arrayList.get(position).split("!~");
                String studentid = details[0];
                String studentname = details[1];
                String student = details[2];
                // The view named studentid shows part 2 (the Student column) and the view named
                // student shows the name. The id in part 0 isn't displayed; the row tap handler
                // uses it.
                holder.studentid.setText(student);
                holder.student.setText(studentname);
            }
            else{
                holder.layhallticket.setVisibility(View.GONE);
            }

        }
        @Override
        public int getItemCount() {
            return arrayList.size();
        }
        // Provide a direct reference to each of the views within a data item
        // Used to cache the views within the item layout for fast access
        public class ViewHolder extends RecyclerView.ViewHolder {
            // Your holder should contain a member variable
            // for any view that will be set as you render a row
            public TextView student;
            public TextView studentid;
            public LinearLayout laystudent;
            public TextView scandataone;
            public TextView scandatatwo;
            public TextView scandatathr;
            public LinearLayout layhallticket;
            public ViewHolder(View itemView) {
                // Stores the itemView in a public final member variable that can be used
                // to access the context from any ViewHolder instance.
                super(itemView);
                student = (TextView) itemView.findViewById(R.id.student);
                studentid = (TextView) itemView.findViewById(R.id.studentid);
                laystudent=(LinearLayout)itemView.findViewById(R.id.laystudent);
                scandataone = (TextView) itemView.findViewById(R.id.scandataone);
                scandatatwo = (TextView) itemView.findViewById(R.id.scandatatwo);
                scandatathr=(TextView)itemView.findViewById(R.id.scandatathr);
                layhallticket=(LinearLayout)itemView.findViewById(R.id.layhallticket);
            }

        }
    }
    /**
     * Builds and shows the student history dialog from the parsed lists. It uses the first
     * biography and fee-total entries for the header and the fee summary, works out attendance
     * from the present and working day counts, and fills the exam and fee lists, showing a no-data
     * text where a list is empty.
     */
    private void Studentminiprofile(ArrayList<StudentsData> studentsDataArrayListbio, ArrayList<StudentsData> studentsDataArrayListexam, ArrayList<StudentsData> studentsDataArrayListfee, ArrayList<StudentsData> studentsDataArrayListetotal,ArrayList<StudentsData> studentsDataArrayListpresent,ArrayList<StudentsData>studentsDataArrayListworking) {
        AlertDialog dialog;
        // These start as empty arrays, so when no day counts get parsed both sums below stay 0.
        double[] presentdays = {};
        double[] workingdays = {};
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.student_dialog, null);
        // set the dialog layout to alertdialog builder
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        // Not cancelable, so back presses and outside taps are ignored; only the close text
        // dismisses it.
        builder.setCancelable(false);
        dialog = builder.create();
        // The dialog is shown before its views are filled; the views are found through the
        // inflated layout, so filling them afterwards still updates what is on screen.
        dialog.show();

        TextView close = (TextView) layout.findViewById(R.id.txtclose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_disciplinary=(TextView)layout.findViewById(R.id.txtdisciplanary);
        TextView tv_classcoordinator=(TextView)layout.findViewById(R.id.txtclassobservation);
        TextView tvfname = (TextView) layout.findViewById(R.id.tv_Fname);
        TextView tvclass = (TextView) layout.findViewById(R.id.tv_class);
        TextView tvfathername = (TextView) layout.findViewById(R.id.tv_fathername);
        TextView tvdate = (TextView) layout.findViewById(R.id.tv_dob);
        TextView tvmothername = (TextView) layout.findViewById(R.id.txtmothername);
        TextView tvfatherphone = (TextView) layout.findViewById(R.id.txtfatherphone);
        TextView tvmotherphone = (TextView) layout.findViewById(R.id.txtmothernamephonennumber);
        final TextView nodatapayment=(TextView)layout.findViewById(R.id.nodatapayment);
        final TextView nodataexmadetail=(TextView)layout.findViewById(R.id.nodataexam);
        final LinearLayout ll_flname=(LinearLayout) layout.findViewById(R.id.ll_flname);
        final LinearLayout laypayment=(LinearLayout) layout.findViewById(R.id.laypayment);
        final TextView txttotalfee = (TextView) layout.findViewById(R.id.txttotalfee);
        final TextView txttotalpaid = (TextView) layout.findViewById(R.id.txttotalpaid);
        final TextView txttotaldues = (TextView) layout.findViewById(R.id.txttotalpending);
        final TextView txtattendance = (TextView) layout.findViewById(R.id.txtattendance);
        final TextView txtdiscount=(TextView)layout.findViewById(R.id.txttotaldiscount);
        final TextView tv_flname = (TextView) layout.findViewById(R.id.tv_flname);
        final ImageView iv_img = layout
                .findViewById(R.id.iv_profilepic);
        final RecyclerView exammaster = (RecyclerView) layout.findViewById(R.id.listexammaster);
        final RecyclerView feemaster = (RecyclerView) layout.findViewById(R.id.listfeemaster);
        try{
            // Only the first biography entry is used, even if the reply holds more.
            if (studentsDataArrayListbio.size() > 0) {
                StudentsData studentsData = studentsDataArrayListbio.get(0);
                tvfname.setText(studentsData.getStudentname());
                tvclass.setText(studentsData.getStudentsection() + " " + "(" + studentsData.getStudentacademicyear() + ")");
                tvfathername.setText(studentsData.getStudentfathername());
                tvdate.setText("DOB : " + studentsData.getStudentdob());
                tvmothername.setText(studentsData.getStudentmothername());
                tvmotherphone.setText(studentsData.getStudentmotherphoneno());
                tvfatherphone.setText(studentsData.getStudentphoneno());
                tv_disciplinary.setText(studentsData.getDisciplinary());
                tv_classcoordinator.setText(studentsData.getClassObservation());
                if (!TextUtils.isEmpty(studentsData.getStudentimage())) {
                    iv_img.setVisibility(View.VISIBLE);

                    ll_flname.setVisibility(View.GONE);
                    // Normalises the server path before it is appended to Urls.ImageUrl: "~/img/a
                    // b.jpg" becomes "/img/a%20b.jpg". Picasso shows profile_image while loading
                    // and if loading fails.
                    String photoPath = studentsData.getStudentimage().replace("~/", "/");
                    photoPath = photoPath.replace("../../", "/");
                    photoPath = photoPath.replaceAll(" ", "%20");
                    if (!TextUtils.isEmpty(photoPath)) {
                        Picasso.get().load(Urls.ImageUrl + photoPath).placeholder(R.drawable.profile_image).error(R.drawable.profile_image).into(iv_img);
                    }
                }
                else {
                    iv_img.setVisibility(View.GONE);
                    ll_flname.setVisibility(View.VISIBLE);
                    Log.e("bean.getName()", ">>" + studentsData.getName());
                    // Without a photo, the first letter of the name is shown instead; an empty
                    // name makes substring throw, which the catch below logs.
                    String first = studentsData.getStudentname().substring(0, 1);
                    tv_flname.setText(first);
                }
            }
            // This block checks the totals list's size; the two after it check the biography
            // list's, but read the first entry of the present and working lists. An empty list
            // there throws, and the catch below skips every remaining block.
            if (studentsDataArrayListetotal.size() > 0) {
                StudentsData studentsData = studentsDataArrayListetotal.get(0);
                txttotalpaid.setText(studentsData.getTotalpaid().replace(".00",""));
                txttotalfee.setText(studentsData.getTotalfee().replace(".00",""));
                txtdiscount.setText(studentsData.getTotaldiscount().replace(".00",""));

                // Dues are computed locally instead of using Totalpending. For example, fee 12000,
                // paid 8000 and discount 1000 give 12000 - (1000 + 8000) = 3000. The "#.##"
                // pattern prints this as "3000", and 2500.5 would print as "2500.5".
                float studentfee=Float.parseFloat(studentsData.getTotalfee());
                float studentpaid=Float.parseFloat(studentsData.getTotalpaid());
                float studentdiscount=Float.parseFloat(studentsData.getTotaldiscount());
                float studentpending=studentfee-(studentdiscount+studentpaid);
                DecimalFormat df2 = new DecimalFormat("#.##");
                txttotaldues.setText(df2.format(studentpending).replace(".00",""));
            }
            if (studentsDataArrayListbio.size() > 0) {
                StudentsData studentsData = studentsDataArrayListpresent.get(0);
                // Each count is wrapped in a one-element array, which the summing loops below add
                // up.
                presentdays=new double[]{Double.parseDouble(studentsData.getPresentdays())};
            }
            if (studentsDataArrayListbio.size() > 0) {
                StudentsData studentsData = studentsDataArrayListworking.get(0);
                workingdays=new double[]{Double.parseDouble(studentsData.getWorkingdays())};
            }

        }catch(Exception ex){
            Log.e("exceptionarray",""+ex.toString());
        }

        // Each loop adds at most one value, since each array holds zero or one element.
        double present = 0;
        for (int i = 0; i < presentdays.length; i++) {
            present = present + presentdays[i];
        }
        Log.e("presentday","---"+present);
        double working = 0;
        for (int i = 0; i < workingdays.length; i++) {
            working = working + workingdays[i];
        }
        Log.e("workingday","---"+working);
        // For example, 45 present and 50 working days give 90.0, shown as "Attendance : 90.00". If
        // working is 0 but present isn't, the division gives Infinity, and the formatted text
        // reads "Attendance : Infinity".
        double result = (present / working) * 100;
        String resultDouble = String.format("%.2f", result);
        // 0/0 yields NaN when no attendance data is available
        if (resultDouble.equals("NaN")) {
            txtattendance.setText("Attendance : -");
        } else {
            txtattendance.setText("Attendance : " + resultDouble);
        }
        // Exams scroll horizontally; with no exams, the list is hidden and the no-data text is
        // shown.
        if (studentsDataArrayListexam.size() > 0) {
            exammaster.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            StudentExammasteradapter exmadapter = new StudentExammasteradapter(getApplicationContext(), studentsDataArrayListexam);
            exammaster.setAdapter(exmadapter);
            exammaster.setVisibility(View.VISIBLE);
            nodataexmadetail.setVisibility(View.GONE);
        } else {
            exammaster.setVisibility(View.GONE);
            nodataexmadetail.setVisibility(View.VISIBLE);
        }
        // The fee list gets a vertical line divider between rows; with no fee rows, both the list
        // area and the payment layout are hidden and the no-data text is shown.
        if (studentsDataArrayListfee.size() > 0) {
            feemaster.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            StudentFeeAdapter studentProfileAdapter = new StudentFeeAdapter(getApplicationContext(), studentsDataArrayListfee);
            feemaster.setAdapter(studentProfileAdapter);
            feemaster.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(feemaster.getContext(),
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider));
            feemaster.addItemDecoration(dividerItemDecoration);
            laypayment.setVisibility(View.VISIBLE);
            nodatapayment.setVisibility(View.GONE);
        } else {
            laypayment.setVisibility(View.GONE);
            nodatapayment.setVisibility(View.VISIBLE);
        }

        // A transparent window background lets the layout's own background show. The dialog is
        // already showing, so this show call keeps it on screen with the new background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * The toolbar's up arrow behaves like the back button, returning true to mark the navigation
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
