/*
 * Shows a student list filtered by academic year, class and section, chosen through three
 * bottom-sheet pickers, and a profile dialog for one student. Picker choices store ids in fields
 * (Academicyearid, ClassID, Sectionid), and the Global request calls read those fields. Every
 * reply comes back through requestCompleted, which branches on a status string to fill the picker
 * arrays, rebuild the list adapter or parse the profile JSON. schoolClassesSectionsArrayList is
 * shared by several branches and is replaced by whichever of them ran last. A picker does nothing
 * until a reply has filled its array, and the section picker needs a class chosen first.
 */
package com.welderio.college.gsrjc.Students;

import Objects.TeacherSections;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.RecyclerItemClickListener;
import Utils.Urls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.college.gsrjc.AppController;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.admissions.DbHelperAdmission;
import com.welderio.college.gsrjc.homework.BottomAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity passes itself to each Global call and, as an ApiInterface, handles the replies in
 * requestCompleted, keyed by a status string.
 */
public class StudentsActivity extends AppCompatActivity implements ApiInterface,StudentsSectionwiseadapter.AdapterCallback {
    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.laysubject)
    LinearLayout laysubject;
    @BindView(R.id.layclass)
    LinearLayout layclass;
    @BindView(R.id.layacademicyear)
    LinearLayout layacademicyear;
    @BindView(R.id.rv_studentList)
    RecyclerView rv_studentList;
    @BindView(R.id.layoutnodatafound)
    LinearLayout layoutnodatafound;
    @BindView(R.id.viewheader)
    View viewheader;
    /**
     * These EditTexts only display picker choices: onCreate turns off their soft keyboard and
     * routes taps to the bottom-sheet dialogs.
     */
    @BindView(R.id.txtacademicyear)
    EditText txtacademicyear;
    @BindView(R.id.txtsubject)
    EditText txtsubject;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtclassstudent)
    EditText txtclass;
    @BindView(R.id.txtSync)
    TextView txtSync;
    @BindView(R.id.schoolHolidays)
    RelativeLayout schoolHolidaysrelativeLayout;
    /**
     * Shared result list: the AcademicYearsList, SectionList and AcademicMonthsList replies each
     * replace it. CheckAcademicyear and the section picker read whichever list was stored last.
     */
    ArrayList<SchoolClassesSections> schoolClassesSectionsArrayList=new ArrayList<>();
    /**
     * Students from the latest list reply. The adapter is built on this same list object, so
     * clearing it on a year change empties the rows shown.
     */
    ArrayList<StudentsData> studentsDataArrayList=new ArrayList<>();
    private DbHelperAdmission dbHelper;
    /**
     * Rebuilt on every list reply that has students; the "message" branch calls closedialog on it.
     */
    StudentsAInfodapter mAdapter;
    /**
     * Index of the last tapped row, set by the touch listener in onCreate.
     */
    int listposition;
    /**
     * Academicyear and Academicyearid hold the chosen or default year. The previewSelect fields
     * hold a picker's text, captured just before its sheet opens.
     */
    String Academicyear,previewSelect2,Academicyearid,ClassName,previewSelectyear;
    /**
     * Picker contents filled from replies: spinneryears from the year reply and spinnerclasses
     * from the class reply; spinnerclasssections is rebuilt each time the section picker opens.
     * Until filled they are null, and the tap handlers' length checks then throw into their empty
     * catch blocks.
     */
    String[] spinneryears,spinnerclasssections,spinnerclasses,spinnerList;
    /**
     * Scratch lists for the list replies: Classsection receives each student's section in order,
     * and Classsectiondistinct the de-duplicated result passed to the adapter.
     */
    ArrayList<String> Classsection = new ArrayList<>();
    ArrayList<String> Classsectiondistinct = new ArrayList<>();
    /**
     * The six profile lists are final and reused. Each Studentminiprofile reply clears all of them
     * before parsing, so one reply's entries are not appended to the previous one's.
     */
    final ArrayList<StudentsData> studentsDataArrayListbio = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListexam = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListfee = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListtotal = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListworking = new ArrayList<>();
    final ArrayList<StudentsData> studentsDataArrayListpresent = new ArrayList<>();
    /**
     * Classes from the Classeslist reply. The class picker maps a chosen name back to its ClassID
     * through this list.
     */
    ArrayList<TeacherSections> teacherSections=new ArrayList<>();
    /**
     * Ids sent with the student requests: ClassID comes from the class picker, Sectionid and
     * Section from the section picker. All of them start null.
     */
    String ClassID,Sectionid,Section,SelectAcademicyear;
    /**
     * spinneryearsid runs parallel to spinneryears, so the same index gives a year's name and its
     * id.
     */
    String[] spinneryearsid,spinnersections,spinnermonth;
    String previewSelect;
    String SelectAcademicyear1;
    private SwipeRefreshLayout swipeToRefreshContainer;

    /**
     * Binds the views, styles the header and status bar, wires the picker taps and starts the
     * first fetch. The pickers stay inert until replies fill their arrays.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setShowSoftInputOnFocus needs API 21, hence the annotation on onCreate. The fields only
        // open pickers, so the keyboard stays hidden when they gain focus.
        txtacademicyear.setShowSoftInputOnFocus(false);
        txtclass.setShowSoftInputOnFocus(false);
        txtsubject.setShowSoftInputOnFocus(false);
        Log.e("Stateid",""+AppController.getInstance().getStateId());
        // A failure building the admission database helper is logged and leaves dbHelper null, and
        // setup continues.
        try {
            dbHelper=new DbHelperAdmission(this);
        }catch (Exception e){
            Log.e("Exception db creation",""+e.toString());
        }
        // The header shows the school, user and designation held by AppController, tinted with the
        // students colour; the personal photo is hidden.
        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.students));
        txtName.setText(AppController.getInstance().getUserName());
        txtType.setTextColor(getResources().getColor(R.color.students));
        imgLogo.setBackgroundResource(R.drawable.students);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.students));
        viewheader.setBackgroundResource(R.color.students);
        txtClass.setText(AppController.getInstance().getPersonDesignation());
        imgPic.setVisibility(View.GONE);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent status flag cleared
        // for setStatusBarColor to take effect.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.students));
        }
        // The layout and its EditText run the same code, so a tap on either opens the class sheet.
        // The section field is cleared as soon as the sheet opens, before any choice. A null
        // spinnerclasses (no class reply yet) throws on .length, the exception is swallowed, and
        // the tap does nothing.
        layclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    previewSelect = txtclass.getText().toString();
                    if (spinnerclasses.length > 0) {
                        chooseClassDialog();
                        txtsubject.setText("");
                    }
                } catch (Exception e) {

                }
            }
        });
        // Same behaviour as the layout handler above, for taps that land on the field itself.
        txtclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    previewSelect = txtclass.getText().toString();
                    if (spinnerclasses.length > 0) {
                        chooseClassDialog();
                        txtsubject.setText("");
                    }
                } catch (Exception e) {

                }
            }
        });
        // Opening the year sheet empties the class and section fields at once, even if the sheet
        // is then cancelled. ClassID and Sectionid keep their earlier values.
        layacademicyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    previewSelectyear = txtacademicyear.getText().toString();
                    if (spinneryears.length > 0) {
                        Chooseacademicyear();
                        txtsubject.setText("");
                        txtclass.setText("");
                    }
                } catch (Exception e) {

                }
            }
        });
        // Mirrors the year layout handler for taps on the field.
        txtacademicyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    previewSelectyear = txtacademicyear.getText().toString();
                    if (spinneryears.length > 0) {
                        Chooseacademicyear();
                        txtsubject.setText("");
                        txtclass.setText("");
                    }
                } catch (Exception e) {

                }
            }
        });

        // The section sheet is gated on spinnerclasses, not on a section array.
        // chosesectiondoialog itself opens nothing until ClassID is non-empty.
        laysubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    previewSelect2 = txtsubject.getText().toString();
                    if (spinnerclasses.length > 0) {
                        chosesectiondoialog();
                    }
                } catch (Exception e) {

                }
            }
        });
        txtsubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    previewSelect2 = txtsubject.getText().toString();
                    if (spinnerclasses.length > 0) {
                        chosesectiondoialog();
                    }
                } catch (Exception e) {

                }
            }
        });
        // The startup fetch runs only when online. Offline, the picker arrays stay null and every
        // picker tap is ignored.
        if (NetworkConncetion.CheckInternetConnection(StudentsActivity.this)) {
            Global.getSchoolClassSections(StudentsActivity.this);
        }
        try{
            // Records the tapped row's position in listposition. A failure attaching the listener
            // is only logged.
            rv_studentList.addOnItemTouchListener(new RecyclerItemClickListener(this,rv_studentList, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    listposition=position;
                }
            }));
        }catch (Exception e){
            Log.e("Exception",""+e.toString());
        }

    }
    /**
     * Builds a bottom sheet listing spinneryears. Choosing a row stores the year name and the id
     * at the same index of spinneryearsid, shows the name and empties the student list. It sends
     * no request, so the list stays empty until a class or section is picked. OK and Cancel both
     * only dismiss, and the sheet cannot be cancelled by back or outside taps.
     */
    private void Chooseacademicyear() {
        View sheetView= this.getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        LinearLayout lay1=(LinearLayout)sheetView.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.profile));
        ImageView btnOk=(ImageView)sheetView.findViewById(R.id.txtBottomOK);
        ImageView btnCancel=(ImageView)sheetView.findViewById(R.id.txtBottomCancel);
        TextView text= (TextView) sheetView.findViewById(R.id.txtBottomTitle);
        text.setText("Select Academic year");
        ListView listView=(ListView)sheetView.findViewById(R.id.listDialog);
        final Dialog mBottomSheetDialog = new Dialog (StudentsActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView (sheetView);
        mBottomSheetDialog.setCancelable (false);
        // Full width, content height and pinned to the bottom, so the plain Dialog looks like a
        // bottom sheet.
        mBottomSheetDialog.getWindow ().setLayout (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow ().setGravity (Gravity.BOTTOM);
        mBottomSheetDialog.show ();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        // BottomAdapter renders the string rows. The choice is resolved by index, so spinneryears
        // and spinneryearsid must keep the same length and order.
        BottomAdapter stateadapter = new BottomAdapter(this,R.layout.item_bottom, spinneryears);
        listView.setAdapter(stateadapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                Academicyearid = spinneryearsid[i];
                Academicyear = spinneryears[i];
                txtacademicyear.setText(Academicyear);
                // Clearing the list object the adapter holds removes the rows of the previous
                // year.
                studentsDataArrayList.clear();
                // the student list adapter exists only after students have been loaded once
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                Log.e("onclicvyear",Academicyearid+"----"+Academicyear);
                mBottomSheetDialog.dismiss();

            }
        });
    }

    /**
     * Lists spinnerclasses. The chosen name is matched against teacherSections to set ClassID and
     * ClassName. The loop has no break, so with duplicate names the last match wins, and with no
     * match the previous ClassID stays. The student list is hidden and, when online, students for
     * the class are requested with the current Sectionid, which still holds the last section
     * choice or null.
     */
    private void chooseClassDialog() {
        View sheetView= this.getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);

        LinearLayout lay1=(LinearLayout)sheetView.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.profile));
        ImageView btnOk=(ImageView)sheetView.findViewById(R.id.txtBottomOK);
        ImageView btnCancel=(ImageView)sheetView.findViewById(R.id.txtBottomCancel);
        TextView text= (TextView) sheetView.findViewById(R.id.txtBottomTitle);
        text.setText("Select Class");
        ListView listView=(ListView)sheetView.findViewById(R.id.listDialog);
        final Dialog mBottomSheetDialog = new Dialog (StudentsActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView (sheetView);
        mBottomSheetDialog.setCancelable (false);
        mBottomSheetDialog.getWindow ().setLayout (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow ().setGravity (Gravity.BOTTOM);
        mBottomSheetDialog.show ();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        // Rows are the class names as received; the name, not the index, is used to find ClassID.
        BottomAdapter stateadapter = new BottomAdapter(this,R.layout.item_bottom, spinnerclasses);
        listView.setAdapter(stateadapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                txtclass.setText(spinnerclasses[i]);
                for (int pos = 0; pos < teacherSections.size(); pos++) {
                    if (spinnerclasses[i].equals(teacherSections.get(pos).getClassName())) {
                        ClassID = teacherSections.get(pos).getClassID();
                        ClassName = teacherSections.get(pos).getClassName();
                    }
                }
                // Hidden until the matching branch in requestCompleted shows the list again.
                rv_studentList.setVisibility(View.GONE);
                mBottomSheetDialog.dismiss();
                if (NetworkConncetion.CheckInternetConnection(StudentsActivity.this)) {
                    Global.getStudnetInfoALLBasedSchool(StudentsActivity.this,Sectionid, ClassID, Academicyearid);

                }
            }
        });
    }

    /**
     * Rebuilds the section names each time from schoolClassesSectionsArrayList, keeping only
     * entries whose class id equals ClassID. For entries (class 5, A), (class 5, B) and (class 6,
     * A) with ClassID 5, the sheet lists A and B. Nothing opens when ClassID is empty. A null
     * ClassID throws into the caller's empty catch.
     */
    private void chosesectiondoialog() {
        // Reset first so an earlier class's sections are not reused.
        spinnerclasssections = new String[0];
        List<String> sectionNames = new ArrayList<String>();
        Log.e("class",""+ClassID);
        if (!ClassID.equals("")) {
            for (int i = 0; i < schoolClassesSectionsArrayList.size(); i++) {
                if (schoolClassesSectionsArrayList.get(i).getClassID().equals(ClassID)) {
                    sectionNames.add(schoolClassesSectionsArrayList
                            .get(i).getSection());
                    Log.e("clas","if-"+schoolClassesSectionsArrayList
                            .get(i).getClassID());
                }

            }

            // Equal names under the same class are not merged, so each name appears as often as
            // the list holds it.
            spinnerclasssections = sectionNames
                    .toArray(new String[sectionNames.size()]);
            View sheetView= this.getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
            LinearLayout lay1=(LinearLayout)sheetView.findViewById(R.id.lay1);
            lay1.setBackgroundColor(getResources().getColor(R.color.profile));
            ImageView btnOk=(ImageView)sheetView.findViewById(R.id.txtBottomOK);
            ImageView btnCancel=(ImageView)sheetView.findViewById(R.id.txtBottomCancel);
            TextView text= (TextView) sheetView.findViewById(R.id.txtBottomTitle);
            text.setText("Select Section");
            ListView listView=(ListView)sheetView.findViewById(R.id.listDialog);
            final Dialog mBottomSheetDialog = new Dialog (StudentsActivity.this, R.style.MaterialDialogSheet);
            mBottomSheetDialog.setContentView (sheetView);
            mBottomSheetDialog.setCancelable (false);
            mBottomSheetDialog.getWindow ().setLayout (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow ().setGravity (Gravity.BOTTOM);
            mBottomSheetDialog.show ();
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            // The sheet lists the spinnerclasssections array just built for the current ClassID.
            BottomAdapter stateadapter = new BottomAdapter(this,R.layout.item_bottom, spinnerclasssections);
            listView.setAdapter(stateadapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                    txtsubject.setText(spinnerclasssections[i]);
                    // The entry with that name in the chosen class supplies Sectionid.
                    for(int pos=0;pos<schoolClassesSectionsArrayList.size();pos++){
                        if(spinnerclasssections[i].equals(schoolClassesSectionsArrayList.get(pos).getSection()) && ClassID.equals(schoolClassesSectionsArrayList.get(pos).getClassID())){
                            Sectionid=schoolClassesSectionsArrayList.get(pos).getSectionID();
                            Section=schoolClassesSectionsArrayList.get(pos).getSection();
                        }
                    }
                    // Requests students for the class, section and year only when online; the
                    // sheet closes either way.
                    if (NetworkConncetion.CheckInternetConnection(StudentsActivity.this)) {
                        Global.getStudnetInfo(StudentsActivity.this,Sectionid, ClassID, Academicyearid);

                    }
                    mBottomSheetDialog.dismiss();
                }
            });
        }
    }

    /**
     * Dispatches on the status string attached to each reply. The type of object depends on the
     * branch (typed lists, or text parsed as JSON), and an unknown status is ignored.
     */
    @Override
    public void requestCompleted(Object object, String statuscode) {
        // Fills the year names and ids at matching indexes, then selects the stored default year.
        if(statuscode.equals("AcademicYearsList")){
            schoolClassesSectionsArrayList= (ArrayList<SchoolClassesSections>) object;
            spinneryears=new String[schoolClassesSectionsArrayList.size()];
            spinneryearsid=new String[schoolClassesSectionsArrayList.size()];
            for(int i=0;i< schoolClassesSectionsArrayList.size();i++){
                spinneryears[i]= schoolClassesSectionsArrayList.get(i).getAcademicYear();
                spinneryearsid[i]= schoolClassesSectionsArrayList.get(i).getAcademicYearID();
            }
            CheckAcademicyear();

        }else if(statuscode.equals("Classeslist")){
            // Only builds the class picker array; teacherSections is kept for the name-to-id
            // lookup.
            teacherSections=(ArrayList<TeacherSections>)object;
            Log.e("schoolClassesSectionsA",""+ teacherSections.size());
            spinnerclasses=new String[teacherSections.size()];
            for(int i=0;i< teacherSections.size();i++){
                spinnerclasses[i]= teacherSections.get(i).getClassName();
            }
        }
        else if(statuscode.equals("SectionList")){
            // Replaces the shared list. From here on, the section picker filters this list by
            // ClassID.
            schoolClassesSectionsArrayList= (ArrayList<SchoolClassesSections>) object;
            spinnersections=new String[schoolClassesSectionsArrayList.size()];
            for(int i=0;i< schoolClassesSectionsArrayList.size();i++){
                spinnersections[i]= schoolClassesSectionsArrayList.get(i).getSection();

            }
        }
        else if(statuscode.equals("AcademicMonthsList")){
            // Also replaces the shared list, and fills spinnermonth with the month names.
            schoolClassesSectionsArrayList= (ArrayList<SchoolClassesSections>) object;
            spinnermonth=new String[schoolClassesSectionsArrayList.size()];
            for(int i=0;i< schoolClassesSectionsArrayList.size();i++){
                spinnermonth[i]= schoolClassesSectionsArrayList.get(i).getMonthName();

            }
        }else if(statuscode.equals("StudentsDataAllClasswise")) {
            // Class-wide and section replies are handled alike: collect each student's section,
            // keep the distinct ones, then build a fresh adapter or show the empty view.
            Classsectiondistinct.clear();
            Classsection.clear();
            studentsDataArrayList = (ArrayList<StudentsData>) object;
            for (int i = 0; i < studentsDataArrayList.size(); i++) {
                Classsection.add(studentsDataArrayList.get(i).getSection());
            }
            // Keeps an entry only when no later entry repeats it, so each section keeps its last
            // position. For ["A","B","A"], i=0 counts 1 and is skipped, then B and A are added,
            // giving [B, A]. The cost is quadratic in the number of students.
            for (int i = 0; i < Classsection.size(); i++) {
                int count = 0;
                for (int j = i + 1; j < Classsection.size(); j++) {
                    if (Classsection.get(i).equals(Classsection.get(j))) {
                        count++;
                    }
                }
                if (count < 1) {
                    Classsectiondistinct.add(Classsection.get(i));
                }
            }
            Log.e("Classsection", "" + Classsectiondistinct.toString());
            // No distinct section means no students, so the empty view replaces the list.
            if (Classsectiondistinct.size() > 0) {
                rv_studentList.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are set on every reply instead of updating the
                // old adapter.
                rv_studentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                mAdapter = new StudentsAInfodapter(StudentsActivity.this, studentsDataArrayList,Classsectiondistinct);
                rv_studentList.setAdapter(mAdapter);
                rv_studentList.startAnimation(AnimationUtils.loadAnimation(StudentsActivity.this, R.anim.custom_bounce_entry));
                layoutnodatafound.setVisibility(View.GONE);
            } else {
                layoutnodatafound.setVisibility(View.VISIBLE);
                rv_studentList.clearAnimation();
                rv_studentList.setVisibility(View.GONE);
            }
        }else if(statuscode.equals("StudentsData")) {
            // Clears the old list first, which empties the rows the previous adapter holds before
            // the new list is swapped in.
            Classsectiondistinct.clear();
            Classsection.clear();
            studentsDataArrayList.clear();
            studentsDataArrayList = (ArrayList<StudentsData>) object;
            for (int i = 0; i < studentsDataArrayList.size(); i++) {
                Classsection.add(studentsDataArrayList.get(i).getSection());
            }
            for (int i = 0; i < Classsection.size(); i++) {
                int count = 0;
                for (int j = i + 1; j < Classsection.size(); j++) {
                    if (Classsection.get(i).equals(Classsection.get(j))) {
                        count++;
                    }
                }
                if (count < 1) {
                    Classsectiondistinct.add(Classsection.get(i));
                }
            }
            Log.e("Classsection", "" + Classsectiondistinct.toString());
            if (Classsectiondistinct.size() > 0) {
                rv_studentList.setVisibility(View.VISIBLE);
                rv_studentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                mAdapter = new StudentsAInfodapter(StudentsActivity.this, studentsDataArrayList,Classsectiondistinct);
                rv_studentList.setAdapter(mAdapter);
                rv_studentList.startAnimation(AnimationUtils.loadAnimation(StudentsActivity.this, R.anim.custom_bounce_entry));
                layoutnodatafound.setVisibility(View.GONE);
            } else {
                layoutnodatafound.setVisibility(View.VISIBLE);
                rv_studentList.clearAnimation();
                rv_studentList.setVisibility(View.GONE);
            }
        } else if(statuscode.equals("Studentminiprofile")) {
            // The profile lists are cleared up front, so a 204 or 500 reply, or a parse error,
            // leaves them empty rather than stale.
            studentsDataArrayListbio.clear();
            studentsDataArrayListpresent.clear();
            studentsDataArrayListworking.clear();
            studentsDataArrayListexam.clear();
            studentsDataArrayListfee.clear();
            studentsDataArrayListtotal.clear();
            JSONObject jObject = null;
            try {
                // object is turned into text and parsed as JSON. A JSONException, including one
                // for a missing array under Response, is printed and no dialog opens.
                jObject = new JSONObject(object.toString());
                // ResponseCode is read as a string and parsed to an int. Code 200 builds the
                // dialog, 204 and 500 show the reply's error text, and any other code shows
                // nothing.
                int code = Integer.parseInt(jObject.getString("ResponseCode"));
                if (code == 200) {
                    // Without Response the lists stay empty, but the dialog still opens with only
                    // its empty-state views.
                    if (jObject.has("Response")) {


                        // All six arrays are fetched before any is parsed, so one missing key
                        // aborts the whole profile.
                        JSONArray studentbio = jObject.getJSONObject("Response").getJSONArray("Studentbiography");
                        JSONArray exammanster = jObject.getJSONObject("Response").getJSONArray("StudentExams");
                        JSONArray feemaster = jObject.getJSONObject("Response").getJSONArray("Studentfees");
                        JSONArray totalfeemaster = jObject.getJSONObject("Response").getJSONArray("TotalfeeSum");
                        JSONArray presentdays = jObject.getJSONObject("Response").getJSONArray("Presentdays");
                        JSONArray workingdays = jObject.getJSONObject("Response").getJSONArray("WorkingDays");
                        // Every biography entry is parsed, but Studentminiprofile displays only
                        // the first.
                        if (studentbio.length() > 0) {
                            for (int i = 0; i < studentbio.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jsonObject = studentbio.getJSONObject(i);
                                studentsData.setStudentname(jsonObject.getString("StudentName"));
                                studentsData.setStudentimage(jsonObject.getString("StudentPhoto"));
                                studentsData.setStudentdob(jsonObject.getString("DOB"));
                                studentsData.setStudentsection(jsonObject.getString("ClassName"));
                                studentsData.setStudentacademicyear(jsonObject.getString("Academicyear"));
                                studentsData.setStudentfathername(jsonObject.getString("FatherName"));
                                studentsData.setStudentphoneno(jsonObject.getString("FatherPhone"));
                                studentsData.setStudentmothername(jsonObject.getString("MotherName"));
                                studentsData.setStudentmotherphoneno(jsonObject.getString("MotherPhone"));
                                studentsData.setStudentmotherphoneno(jsonObject.getString("MotherPhone"));
                                studentsData.setEmail(jsonObject.getString("Email"));
                                studentsData.setDisciplinary(jsonObject.getString("Disciplinary"));
                                studentsData.setClassObservation(jsonObject.getString("ClassObservation"));
                                studentsDataArrayListbio.add(studentsData);


                            }
                        }
                        // Each exam becomes one StudentsData with name, percentage and grade, fed
                        // to the horizontal exam list.
                        if (exammanster.length() > 0) {
                            for (int i = 0; i < exammanster.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jsonObject = exammanster.getJSONObject(i);
                                studentsData.setExammastername(jsonObject.getString("Examnames"));
                                studentsData.setExampercentage(jsonObject.getString("Percentage"));
                                studentsData.setExamgrade(jsonObject.getString("Grade"));
                                studentsDataArrayListexam.add(studentsData);
                            }
                        }

                        // Per-fee rows for the fee list. The totals come from TotalfeeSum rather
                        // than being summed here.
                        if (feemaster.length() > 0) {
                            for (int i = 0; i < feemaster.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jsonObject = feemaster.getJSONObject(i);
                                studentsData.setFeemastername(jsonObject.getString("FeeName"));
                                studentsData.setFee(jsonObject.getString("studentfee"));
                                studentsData.setFeepaid(jsonObject.getString("Paid"));
                                studentsData.setFeepending(jsonObject.getString("Pending"));
                                studentsData.setFeediscount(jsonObject.getString("Discount"));
                                studentsDataArrayListfee.add(studentsData);
                            }
                        }
                        // The dialog uses only the first totals entry.
                        if (totalfeemaster.length() > 0) {
                            for (int i = 0; i < totalfeemaster.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jsonObject = totalfeemaster.getJSONObject(i);
                                studentsData.setTotalfee(jsonObject.getString("Totalfee"));
                                studentsData.setTotalpaid(jsonObject.getString("Totalpaid"));
                                studentsData.setTotalpending(jsonObject.getString("Totalpending"));
                                studentsData.setTotaldiscount(jsonObject.getString("TotalDiscount"));
                                studentsDataArrayListtotal.add(studentsData);
                            }
                        }
                        // Present and working days are kept as strings; Studentminiprofile parses
                        // the first of each to compute attendance.
                        if (presentdays.length() > 0) {
                            for (int i = 0; i < presentdays.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jsonObject = presentdays.getJSONObject(i);
                                studentsData.setPresentdays(jsonObject.getString("Presentdays"));
                                studentsDataArrayListpresent.add(studentsData);
                            }
                        }
                        if (workingdays.length() > 0) {
                            for (int i = 0; i < workingdays.length(); i++) {
                                StudentsData studentsData = new StudentsData();
                                JSONObject jsonObject = workingdays.getJSONObject(i);
                                studentsData.setWorkingdays(jsonObject.getString("Workingdays"));
                                studentsDataArrayListworking.add(studentsData);
                            }
                        }

                    }
                    // Called for every 200 reply, whether or not Response was present.
                    Studentminiprofile(studentsDataArrayListbio, studentsDataArrayListexam, studentsDataArrayListfee, studentsDataArrayListtotal, studentsDataArrayListpresent, studentsDataArrayListworking);
                } else if (code == 204) {
                    Alert.shortMessage(StudentsActivity.this, jObject.getString("error"));
                } else if (code == 500) {
                    Alert.shortMessage(StudentsActivity.this, jObject.getString("error"));
                }
                Log.e("studentsData1", "" + studentsDataArrayListbio.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(statuscode.equals("message")){
            // Closes the adapter's message dialog and confirms with a toast.
            mAdapter.closedialog();
            Toast.makeText(this, "Message sent successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network errors are ignored: no message is shown and the screen keeps its last state.
     */
    @Override
    public void requestError(VolleyError error) {

    }

    /**
     * Adapter callback; nothing is done with the card.
     */
    @Override
    public void onMethodCallback(CardView cardmessage) {

    }

    /**
     * Selects the year whose id equals the one stored in AppController. With no match,
     * Academicyear keeps its earlier value and the field shows that value through string
     * concatenation. Academicyearid is set to the stored id even when it matches nothing.
     */
    private void CheckAcademicyear() {
        Academicyearid = AppController.getInstance().getAcadmicYear();
        for (int i = 0; i< schoolClassesSectionsArrayList.size(); i++) {
            if (Academicyearid.equals(schoolClassesSectionsArrayList.get(i).getAcademicYearID())) {
                Academicyearid = schoolClassesSectionsArrayList.get(i).getAcademicYearID();
                Academicyear = schoolClassesSectionsArrayList.get(i).getAcademicYear();
                Log.e("academicyearid",i+"--"+Academicyearid);
            }
        }
        txtacademicyear.setText(""+Academicyear);
        Log.e("academicyearid",""+Academicyearid);
        Log.e("academicyear",""+Academicyear);
    }

    /**
     * The toolbar up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Fills the profile dialog from the parsed lists: the first biography entry, the first totals
     * entry, the first present and working day counts, plus the exam and fee lists. Reads inside
     * the try stop at the first failure, which is logged, and views not yet filled keep their
     * layout text. Attendance and the two lists are set after the try, so they are still filled
     * after a failure.
     */
    private void Studentminiprofile(ArrayList<StudentsData> studentsDataArrayListbio, ArrayList<StudentsData> studentsDataArrayListexam, ArrayList<StudentsData> studentsDataArrayListfee, ArrayList<StudentsData> studentsDataArrayListtotal, ArrayList<StudentsData> studentsDataArrayListpresent, ArrayList<StudentsData> studentsDataArrayListworking) {
        // Empty arrays make attendance 0/0 when the day counts are missing, which the code below
        // shows as "-".
        double[] workingday = {};
        double[] Presentday = {};
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.student_dialog,
                null);
        // Not cancelable: only the close text dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView close = (TextView) layout.findViewById(R.id.txtclose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        final TextView tv_fname = (TextView) layout.findViewById(R.id.tv_Fname);
        final TextView txtemail = (TextView) layout.findViewById(R.id.txtemail);
        final TextView txtdisciplinary = (TextView) layout.findViewById(R.id.txtdisciplanary);
        final TextView txtclassobservation = (TextView) layout.findViewById(R.id.txtclassobservation);
        final TextView mothername = (TextView) layout.findViewById(R.id.txtmothername);
        final TextView fatherphone = (TextView) layout.findViewById(R.id.txtfatherphone);
        final TextView motherphone = (TextView) layout.findViewById(R.id.txtmothernamephonennumber);
        final TextView nodatapayment = (TextView) layout.findViewById(R.id.nodatapayment);
        final TextView nodataexam = (TextView) layout.findViewById(R.id.nodataexam);
        final TextView tv_class = (TextView) layout.findViewById(R.id.tv_class);
        final TextView tv_fathername = (TextView) layout.findViewById(R.id.tv_fathername);
        final TextView tv_dob = (TextView) layout.findViewById(R.id.tv_dob);
        final LinearLayout ll_flname = (LinearLayout) layout.findViewById(R.id.ll_flname);
        final LinearLayout layoutpayment = (LinearLayout) layout.findViewById(R.id.laypayment);
        final TextView txttotalfee = (TextView) layout.findViewById(R.id.txttotalfee);
        final TextView txttotalpaid = (TextView) layout.findViewById(R.id.txttotalpaid);
        final TextView txttotalpending = (TextView) layout.findViewById(R.id.txttotalpending);
        final TextView txttotaldiscount = (TextView) layout.findViewById(R.id.txttotaldiscount);
        final TextView txtattendance= (TextView) layout.findViewById(R.id.txtattendance);
        final TextView tv_flname = (TextView) layout.findViewById(R.id.tv_flname);
        final ImageView iv_profilepic = (ImageView) layout.findViewById(R.id.iv_profilepic);

        final RecyclerView listexammaster = (RecyclerView) layout.findViewById(R.id.listexammaster);
        final RecyclerView listfeemaster = (RecyclerView) layout.findViewById(R.id.listfeemaster);
        try{
        if (studentsDataArrayListbio .size() > 0) {
            tv_fathername.setText(studentsDataArrayListbio.get(0).getStudentfathername());
            tv_fname.setText(studentsDataArrayListbio.get(0).getStudentname());
            tv_dob.setText("DOB : " + studentsDataArrayListbio.get(0).getStudentdob());
            mothername.setText(studentsDataArrayListbio.get(0).getStudentmothername());
            motherphone.setText(studentsDataArrayListbio.get(0).getStudentmotherphoneno());
            tv_class.setText(studentsDataArrayListbio.get(0).getStudentsection() + " "+ "("+studentsDataArrayListbio.get(0).getStudentacademicyear()+")");
            fatherphone.setText(studentsDataArrayListbio.get(0).getStudentphoneno());
            txtemail.setText(studentsDataArrayListbio.get(0).getEmail());
            txtdisciplinary.setText(studentsDataArrayListbio.get(0).getDisciplinary());
            txtclassobservation.setText(studentsDataArrayListbio.get(0).getClassObservation());

            // A stored photo path hides the initials and loads the image. Without one, the first
            // letter of the name is shown instead.
            if (!TextUtils.isEmpty(studentsDataArrayListbio.get(0).getStudentimage())) {
                iv_profilepic.setVisibility(View.VISIBLE);
                ll_flname.setVisibility(View.GONE);
                // Makes the path relative to Urls.ImageUrl: "~/" and "../../" become "/", and
                // spaces become "%20". For example, "~/Photos/a b.jpg" becomes
                // "/Photos/a%20b.jpg". Picasso shows profile_image while loading and on error.
                String url1 = studentsDataArrayListbio.get(0).getStudentimage().replace("~/", "/");
                url1 = url1.replace("../../", "/");
                url1 = url1.replaceAll(" ", "%20");
                if (!TextUtils.isEmpty(url1)) {
                    Picasso.get().load(Urls.ImageUrl +  url1).placeholder(R.drawable.profile_image).error(R.drawable.profile_image).into(iv_profilepic);
                }
            } else {
                iv_profilepic.setVisibility(View.GONE);
                ll_flname.setVisibility(View.VISIBLE);
                Log.e("bean.getName()", ">>" + studentsDataArrayListbio.get(0).getName());
                // An empty name throws here. The catch logs it and the rest of the try is skipped.
                tv_flname.setText(studentsDataArrayListbio.get(0).getStudentname().substring(0, 1));

            }

        }
        // Empty total strings display as 0 and contribute 0 to the pending calculation.
        if (studentsDataArrayListtotal.size() > 0) {
            float paid = 0;
            float fee = 0;
            float pending = 0;
            float discount = 0;

            // An empty total counts as zero. Without a TotalfeeSum entry the totals are left as
            // they are, and the attendance below is still read.
            if (studentsDataArrayListtotal.get(0).getTotalpaid().equals("")) {

                txttotalpaid.setText("0");
            } else {
                // replace drops ".00" for display, so "12000.00" shows as "12000". The unmodified
                // string is the one parsed.
                txttotalpaid.setText(studentsDataArrayListtotal.get(0).getTotalpaid().replace(".00",""));
                paid = Float.parseFloat(studentsDataArrayListtotal.get(0).getTotalpaid());
            }
            if (studentsDataArrayListtotal.get(0).getTotalfee().equals("")) {

                txttotalfee.setText("0");
            } else {
                txttotalfee.setText(studentsDataArrayListtotal.get(0).getTotalfee().replace(".00",""));
                fee = Float.parseFloat(studentsDataArrayListtotal.get(0).getTotalfee());
            }
            if (studentsDataArrayListtotal.get(0).getTotaldiscount().equals("")) {
                txttotaldiscount.setText("0");

            } else {
                txttotaldiscount.setText(studentsDataArrayListtotal.get(0).getTotaldiscount().replace(".00",""));
                discount = Float.parseFloat(studentsDataArrayListtotal.get(0).getTotaldiscount());
            }
            // Pending is recomputed rather than taken from Totalpending: fee 12000, discount 500
            // and paid 8000 give 3500. DecimalFormat "#.##" rounds to two places and omits
            // trailing zeros, so 3500.5 shows as 3500.5 and 3500 as 3500.
            pending=fee -(discount+paid);
            DecimalFormat df2 = new DecimalFormat("#.##");
            txttotalpending.setText(df2.format(pending).replace(".00",""));

        }
        // Each array holds at most the first day count. A parse failure lands in the catch and
        // leaves that array empty.
        if (studentsDataArrayListbio.size() > 0) {

            Presentday = new double[]{Double.parseDouble(studentsDataArrayListpresent.get(0).getPresentdays())};
        }
        if (studentsDataArrayListbio.size() > 0) {
            workingday = new double[]{Double.parseDouble(studentsDataArrayListworking.get(0).getWorkingdays())};
        }
        }catch (Exception e1){
            Log.e("exceptionarray",""+e1.toString());
        }
        // Sums the arrays, which hold zero or one value each.
        double mPresentday = 0;
        for (int i = 0; i < Presentday.length; i++) {
            mPresentday += Presentday[i];
        }
        Log.e("presentday", "---"+mPresentday);

        double mworkingday = 0;
        for (int i = 0; i < workingday.length; i++) {
            mworkingday += workingday[i];
        }
        Log.e("workingday", "---"+mworkingday);

        // Attendance is present days over working days as a percentage: 45 present of 50 working
        // gives 0.9, shown as "90.00%". With both counts 0, the division 0/0 gives NaN and the
        // text shows "-".
        double attendance =mPresentday / mworkingday;

        attendance=attendance*100;
        // Formatted first to test for NaN. String.format uses the default locale, so the decimal
        // mark can differ by device.
        String att= String.format("%.2f",attendance);

        if(att.contains("NaN")){
            txtattendance.setText("Attendance : " + "-");
        }else{
            txtattendance.setText("Attendance : " + String.format("%.2f", attendance) + "%");

        }
        // Exam results scroll horizontally; with no exams the no-exam text shows instead.
        if (studentsDataArrayListexam.size() > 0) {
            listexammaster.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            RecyclerView.Adapter a = new StudentExammasteradapter(this.getApplicationContext(), studentsDataArrayListexam);
            listexammaster.setAdapter(a);
            listexammaster.setVisibility(View.VISIBLE);
            nodataexam.setVisibility(View.GONE);
        } else {
            listexammaster.setVisibility(View.GONE);
            nodataexam.setVisibility(View.VISIBLE);
        }
        // Fee rows get a vertical divider from line_divider. With no fee rows the whole payment
        // block is hidden.
        if (studentsDataArrayListfee.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
            listfeemaster.setLayoutManager(linearLayoutManager);
            RecyclerView.Adapter a = new StudentFeeAdapter(this.getApplicationContext(), studentsDataArrayListfee);
            listfeemaster.setAdapter(a);
            listfeemaster.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration itemDecoration = new DividerItemDecoration(listfeemaster.getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(StudentsActivity.this, R.drawable.line_divider));
            listfeemaster.addItemDecoration(itemDecoration);
            layoutpayment.setVisibility(View.VISIBLE);
            nodatapayment.setVisibility(View.GONE);
        } else {
            layoutpayment.setVisibility(View.GONE);
            nodatapayment.setVisibility(View.VISIBLE);
        }


        // Makes the dialog window background transparent so only the inflated layout's own
        // background is drawn. show() is called again on the dialog that is already showing.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();

    }
}
