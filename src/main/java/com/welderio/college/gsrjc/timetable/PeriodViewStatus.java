/*
 * Shows period requests for the logged-in employee and lets the user approve or reject one with
 * remarks. On create and on every resume it checks connectivity and asks Global for one list when
 * the supervisor ID is the string "0", or for two lists otherwise. Global answers through
 * requestCompleted, keyed by a url name, which swaps the received list into a field and attaches a
 * fresh adapter. Tapping a row stores its position and opens a dialog, but only when the two
 * academic-year values match. Approve or reject passes that position to ClickButton, which posts a
 * one-element JSON array built from the same list. The supervisor-ID test picks both the visible
 * views and the list a position indexes, so those branches must stay in step.
 */
package com.welderio.college.gsrjc.timetable;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.Loader;
import Utils.NetworkConncetion;
import Utils.RecyclerItemClickListener;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.college.gsrjc.AppController;
import com.welderio.college.gsrjc.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiInterface because the Global fetch and save calls receive this activity and report
 * back through requestCompleted and requestError.
 */
public class PeriodViewStatus extends AppCompatActivity implements ApiInterface{

    /**
     * Holds the rows from the "lstPeriodRequestto" reply through PeriodApprovelistAdapter; its
     * rows are tappable in every branch.
     */
    @BindView(R.id.requesttolist)
    RecyclerView requesttolist;
    /**
     * Made visible in onCreate when the supervisor ID is "0"; otherwise it shows the
     * "lstPeriodRequestfrom" reply and is brought forward by rbrequestfrom.
     */
    @BindView(R.id.viewstatuslist)
    RecyclerView viewstatuslist;
    /**
     * Switches between the two lists; hidden when the supervisor ID is "0", where only
     * viewstatuslist is shown.
     */
    @BindView(R.id.rgrequest)
    RadioGroup rgrequest;
    @BindView(R.id.rbrequestfrom)
    RadioButton rbrequestfrom;
    @BindView(R.id.rbrequestto)
    RadioButton rbrequestto;

    /**
     * Rows behind viewstatuslist. requestCompleted replaces this reference rather than filling it,
     * so an adapter built on the old list never sees new rows, which is why a new adapter is set
     * on each reply.
     */
    ArrayList<TimetableBean> timetableBeanArrayList = new ArrayList<>();
    /**
     * Rows behind requesttolist, filled from the "lstPeriodRequestto" reply; ShowDialogApprove and
     * ClickButton index it when the supervisor ID is not "0".
     */
    ArrayList<TimetablebyDateobject> timetablebyDateobjectArrayList = new ArrayList<>();

    @BindView(R.id.imgHeaderPic)CircleImageView imgPic;
    @BindView(R.id.imgHeaderLogo)CircleImageView imgLogo;
    @BindView(R.id.imgHeaderLogoOuter)CircleImageView imgLogoOuterRing;
    @BindView(R.id.txtHeaderName)TextView txtName;
    @BindView(R.id.txtHeaderClass)TextView txtClass;
    @BindView(R.id.txtHeaderType)TextView txtType;
    @BindView(R.id.txtMainSchoolName)TextView txtMainSchoolName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewheader)
    View viewHeader;

    /**
     * Today's date in yyyy-MM-dd form, set once in onCreate and sent as RequestDate with every
     * approve or reject.
     */
    String Currentdate;

    String userType = null;
    /**
     * Position of the last tapped row, stored just before ShowDialogApprove opens.
     */
    int listposition;
    /**
     * Text typed in the dialog's remarks box, read when approve or reject is pressed; it may be
     * empty.
     */
    String remarks;
    String monthName;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_view_status);
        // Fills every @BindView field from the inflated layout, so it must follow setContentView
        // and precede any use of those fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.viewapprove));
        txtName.setText(AppController.getInstance().getUserName());
        userType=AppController.getInstance().getUserType();
        txtClass.setText(AppController.getInstance().getPersonDesignation());
        imgPic.setVisibility(View.GONE);
        txtType.setTextColor(getResources().getColor(R.color.timetable));
        imgLogo.setBackgroundResource(R.drawable.timetable);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.timetable));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.timetable));
        //Changing Statusbar Color
        Window window = getWindow();
        // Drawing the system bar background and clearing the translucent flag let
        // setStatusBarColor take effect; that call exists only from Lollipop on, hence the version
        // check.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.timetable));
        }

       // Only the request-to list is fetched when the supervisor ID is "0"; otherwise both lists
       // are. Each fetch is skipped without notice when there is no connection, and the lists then
       // stay empty.
       if (AppController.getInstance().getSupervisiorID().equals("0") ) {
           if (NetworkConncetion.CheckInternetConnection(PeriodViewStatus.this)) {
               Global.GetPeriodRequestto(this);
           }
       }else {
           if (NetworkConncetion.CheckInternetConnection(PeriodViewStatus.this)) {
               Global.GetPeriodRequestfrom(this);
           }
           if (NetworkConncetion.CheckInternetConnection(PeriodViewStatus.this)) {
               Global.GetPeriodRequestto(this);
           }
       }

       Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        Log.e("cdate",""+c);
        // Pattern gives a four-digit year, two-digit month and two-digit day joined by hyphens, in
        // the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Currentdate = df.format(c);
        Log.e("formattedDate",""+Currentdate);


       // The radio group is needed only where both lists exist, in the non-"0" branch.
       if (AppController.getInstance().getSupervisiorID().equals("0") ) {
           rgrequest.setVisibility(View.GONE);
           viewstatuslist.setVisibility(View.VISIBLE);
       }else {
           rgrequest.setVisibility(View.VISIBLE);
       }
       // Acts only on a check (b true). Checking one button also fires an uncheck on the other,
       // and that call is ignored, so each switch is handled once.
       rbrequestfrom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               if (b){
                   viewstatuslist.setVisibility(View.VISIBLE);
                   requesttolist.setVisibility(View.GONE);

               }
           }
       });
       rbrequestto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               if (b){
                viewstatuslist.setVisibility(View.GONE);
                requesttolist.setVisibility(View.VISIBLE);
               }
           }
       });

        // The adapter starts on the empty field list; requestCompleted later replaces both the
        // list and the adapter when the reply arrives.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        requesttolist.setLayoutManager(mLayoutManager);
        PeriodApprovelistAdapter apprvlistAdapter = new PeriodApprovelistAdapter(this, timetablebyDateobjectArrayList);
        requesttolist.setAdapter(apprvlistAdapter);

        requesttolist.addOnItemTouchListener(
                new RecyclerItemClickListener(this, requesttolist, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String AcademicYear=AppController.getInstance().getCurrentAcadmicYear();
                        String AcademicYearLogin=AppController.getInstance().getCurrentAcadmicYearlogin();

                        // A dialog opens only when both academic-year values from AppController
                        // are equal; otherwise a short message is shown and nothing else happens.
                        if (AcademicYear.equals(AcademicYearLogin)) {
                            listposition = position;
                            ShowDialogApprove(listposition);
                        }else{Alert.shortMessage(PeriodViewStatus.this,
                                "You are Not in Current Academic Year.. Change it to Current Academic Year");}
                    }
                })
        );



        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        viewstatuslist.setLayoutManager(mLayoutManager1);
        // Starts with a PeriodRequestHOD adapter; the reply handled in requestCompleted decides
        // the adapter finally shown: PeriodviewStatusAdapter for "lstPeriodRequestfrom" or
        // PeriodRequestHOD for "PeriodrequestHOD".
        PeriodRequestHOD viewstatusAdapter = new PeriodRequestHOD(this, timetableBeanArrayList);
        viewstatuslist.setAdapter(viewstatusAdapter);

        // Rows here are tappable only when the supervisor ID is "0", the same case in which
        // ShowDialogApprove and ClickButton read timetableBeanArrayList.
        if (AppController.getInstance().getSupervisiorID().equals("0") ) {
            viewstatuslist.addOnItemTouchListener(
                    new RecyclerItemClickListener(this, viewstatuslist, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            String AcademicYear=AppController.getInstance().getCurrentAcadmicYear();
                            String AcademicYearLogin=AppController.getInstance().getCurrentAcadmicYearlogin();

                            if (AcademicYear.equals(AcademicYearLogin)) {
                                listposition = position;
                                ShowDialogApprove(listposition);
                            }else{Alert.shortMessage(PeriodViewStatus.this,
                                    "You are Not in Current Academic Year.. Change it to Current Academic Year");}
                        }
                    })
            );

        }

    }


    /**
     * Builds a full-width, centred dialog for the row at listposition and wires its three actions.
     * The list it reads follows the supervisor-ID test, so the position must fall inside that
     * list, or get throws IndexOutOfBoundsException.
     */
    private void ShowDialogApprove(int listposition) {
        View modalbottomsheet = getLayoutInflater().inflate(R.layout.dialog_periodrequest, null);
        TextView txtcancel=(TextView)modalbottomsheet.findViewById(R.id.txtcancel);
        TextView txttimeperiod=(TextView)modalbottomsheet.findViewById(R.id.txttimeperiod);
        TextView txtreason=(TextView)modalbottomsheet.findViewById(R.id.txtreasonposition);
        final EditText editremarks=(EditText)modalbottomsheet.findViewById(R.id.editremarks);
        LinearLayout layapprove=(LinearLayout)modalbottomsheet.findViewById(R.id.layapprove);
        LinearLayout layreject=(LinearLayout)modalbottomsheet.findViewById(R.id.layreject);


        if (AppController.getInstance().getSupervisiorID().equals("0") ) {
            // Square brackets are stripped from the stored time period before display, so "[1,2]"
            // shows as "1,2".
            txttimeperiod.setText("" +timetableBeanArrayList.get(listposition).getTimePeriod().replace("[","").replace("]",""));
        } else {
            txttimeperiod.setText("" +timetablebyDateobjectArrayList.get(listposition).getTIMEPERIOD().replace("[","").replace("]",""));
        }


        final Dialog mBottomSheetDialog = new Dialog(PeriodViewStatus.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(modalbottomsheet);
        // Back presses and outside taps do not close it; only cancel, approve or reject dismiss
        // it.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.show();

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        layapprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approve passes 1 to ClickButton and reject passes 2. The dialog closes as soon
                // as the save call is issued, without waiting for the reply.
                remarks = editremarks.getText().toString();
                ClickButton(1, remarks, listposition);
                mBottomSheetDialog.dismiss();
            }
        });
        layreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remarks = editremarks.getText().toString();
                ClickButton(2, remarks, listposition);
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.show();

    }


    /**
     * Shows the loader, then builds one JSON object for the chosen row and sends it, wrapped in a
     * one-element array string, through Global.SavePeriodRequestAndApproval. Code 1 maps to Action
     * "1", and any other code maps to "-1". Row fields come from timetableBeanArrayList when the
     * supervisor ID is "0", otherwise from timetablebyDateobjectArrayList. ActionBy and ExistEmpID
     * both carry the current employee ID, and both subject IDs are sent as "0".
     */
    private void ClickButton(int i, String remarks, int listposition) {
        Loader.showDialog(PeriodViewStatus.this);
        JSONObject obj;
        JSONArray list = new JSONArray();

        obj = new JSONObject();
        if (AppController.getInstance().getSupervisiorID().equals("0") ) {
            // If any put throws JSONException, control jumps past the save call and the error is
            // dropped with no message.
            try {
                if (i == 1) {
                    obj.put("Action", "1");
                    obj.put("ActionBy", AppController.getInstance().getEmpId());
                    obj.put("Comments", remarks);
                    obj.put("ExistEmpID", AppController.getInstance().getEmpId());
                    obj.put("ExistSubjectID", "0");
                    obj.put("PeriodRequestID", timetableBeanArrayList.get(listposition).getPeriodRequestID());
                    obj.put("RequestDate", Currentdate);
                    obj.put("RequestEmpID", timetableBeanArrayList.get(listposition).getFromRequestEmpID());
                    obj.put("RequestSubjectID", "0");
                    obj.put("SchoolID", AppController.getInstance().getSchoolID());
                    obj.put("SectionID", timetableBeanArrayList.get(listposition).getSectionID());
                    // TimePeriod is sent with its brackets intact; only the dialog display strips
                    // them.
                    obj.put("TimePeriod", timetableBeanArrayList.get(listposition).getTimePeriod());
                    list.put(obj);
                    Global.SavePeriodRequestAndApproval(PeriodViewStatus.this, list.toString());

                } else {
                    obj.put("Action", "-1");
                    obj.put("ActionBy", AppController.getInstance().getEmpId());
                    obj.put("Comments", remarks);
                    obj.put("ExistEmpID", AppController.getInstance().getEmpId());
                    obj.put("ExistSubjectID", "0");
                    obj.put("PeriodRequestID", timetableBeanArrayList.get(listposition).getPeriodRequestID());
                    obj.put("RequestDate", Currentdate);
                    obj.put("RequestEmpID", timetableBeanArrayList.get(listposition).getFromRequestEmpID());
                    obj.put("RequestSubjectID", "0");
                    obj.put("SchoolID", AppController.getInstance().getSchoolID());
                    obj.put("SectionID", timetableBeanArrayList.get(listposition).getSectionID());
                    obj.put("TimePeriod", timetableBeanArrayList.get(listposition).getTimePeriod());
                    list.put(obj);
                    Global.SavePeriodRequestAndApproval(PeriodViewStatus.this, list.toString());
                }

            } catch (JSONException e) {
            }

        }else {
            try {
                if (i == 1) {
                    obj.put("Action", "1");
                    obj.put("ActionBy", AppController.getInstance().getEmpId());
                    obj.put("Comments", remarks);
                    obj.put("ExistEmpID", AppController.getInstance().getEmpId());
                    obj.put("ExistSubjectID", "0");
                    obj.put("PeriodRequestID", timetablebyDateobjectArrayList.get(listposition).getPeriodRequestID());
                    obj.put("RequestDate", Currentdate);
                    obj.put("RequestEmpID", timetablebyDateobjectArrayList.get(listposition).getFromRequestEmpID());
                    obj.put("RequestSubjectID", "0");
                    obj.put("SchoolID", AppController.getInstance().getSchoolID());
                    obj.put("SectionID", timetablebyDateobjectArrayList.get(listposition).getSectionID());
                    obj.put("TimePeriod", timetablebyDateobjectArrayList.get(listposition).getTIMEPERIOD());
                    list.put(obj);
                    Global.SavePeriodRequestAndApproval(PeriodViewStatus.this, list.toString());

                } else {
                    obj.put("Action", "-1");
                    obj.put("ActionBy", AppController.getInstance().getEmpId());
                    obj.put("Comments", remarks);
                    obj.put("ExistEmpID", AppController.getInstance().getEmpId());
                    obj.put("ExistSubjectID", "0");
                    obj.put("PeriodRequestID", timetablebyDateobjectArrayList.get(listposition).getPeriodRequestID());
                    obj.put("RequestDate", Currentdate);
                    obj.put("RequestEmpID", timetablebyDateobjectArrayList.get(listposition).getFromRequestEmpID());
                    obj.put("RequestSubjectID", "0");
                    obj.put("SchoolID", AppController.getInstance().getSchoolID());
                    obj.put("SectionID", timetablebyDateobjectArrayList.get(listposition).getSectionID());
                    obj.put("TimePeriod", timetablebyDateobjectArrayList.get(listposition).getTIMEPERIOD());
                    list.put(obj);
                    Global.SavePeriodRequestAndApproval(PeriodViewStatus.this, list.toString());
                }

            } catch (JSONException e) {
            }

        }
        // Logs the payload after the save call has been issued; if a put failed, the array logged
        // here is still empty.
        Log.e("listarray", "" + list.toString());
    }


    /**
     * Repeats the onCreate fetches, so the lists reload whenever the activity returns to the
     * foreground. Android also calls this right after onCreate, so on first start each fetch is
     * issued from both methods.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppController.getInstance().getSupervisiorID().equals("0") ) {
            if (NetworkConncetion.CheckInternetConnection(PeriodViewStatus.this)) {
                Global.GetPeriodRequestto(this);
            }
        }else {
            if (NetworkConncetion.CheckInternetConnection(PeriodViewStatus.this)) {
                Global.GetPeriodRequestfrom(this);
            }
            if (NetworkConncetion.CheckInternetConnection(PeriodViewStatus.this)) {
                Global.GetPeriodRequestto(this);
            }
        }
    }




    /**
     * Dispatches on the url name given by Global. A known name casts object to the matching list
     * type, stores it, and sets a new layout manager and adapter. Each branch sits in its own try,
     * so a failed cast in one is only logged. An unknown name changes nothing.
     */
    @Override
    public void requestCompleted(Object object, String url) {

        try {
            if (url.equals("lstPeriodRequestfrom")){
                timetableBeanArrayList =(ArrayList<TimetableBean>)object;

                Log.e("size1",""+timetableBeanArrayList.size());
                RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
                viewstatuslist.setLayoutManager(mLayoutManager1);

                PeriodviewStatusAdapter viewstatusAdapter = new PeriodviewStatusAdapter(this, timetableBeanArrayList);
                viewstatuslist.setAdapter(viewstatusAdapter);

            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }


        try {
            if (url.equals("lstPeriodRequestto")){
                timetablebyDateobjectArrayList =(ArrayList<TimetablebyDateobject>)object;

                Log.e("size2",""+timetablebyDateobjectArrayList.size());
                RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
                requesttolist.setLayoutManager(mLayoutManager1);

                PeriodApprovelistAdapter apprvlistAdapter = new PeriodApprovelistAdapter(this, timetablebyDateobjectArrayList);
                requesttolist.setAdapter(apprvlistAdapter);

            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
        try {
            // Also fills timetableBeanArrayList, so whichever of this reply and
            // "lstPeriodRequestfrom" arrives last is what viewstatuslist shows and ClickButton
            // indexes.
            if (url.equals("PeriodrequestHOD")){
                timetableBeanArrayList =(ArrayList<TimetableBean>)object;

                Log.e("size3",""+timetableBeanArrayList.size());
                RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
                viewstatuslist.setLayoutManager(mLayoutManager1);

                PeriodRequestHOD viewstatusAdapter = new PeriodRequestHOD(this, timetableBeanArrayList);
                viewstatuslist.setAdapter(viewstatusAdapter);

            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }
    }




    /**
     * Every Volley error, from either a fetch or a save, produces the same short message, and
     * nothing is retried.
     */
    @Override
    public void requestError(VolleyError error) {
        Alert.shortMessage(this, "Please try After Sometime");
    }
}
