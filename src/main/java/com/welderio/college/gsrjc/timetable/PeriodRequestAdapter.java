/*
 * Lists a day's timetable periods and lets the user pick a free faculty member for each checked
 * period, collecting those picks as request objects for the hosting activity. onBindViewHolder
 * fills each row and wires three handlers: the checkbox clears a row's request, the faculty label
 * opens the picker after a time check, and the photo opens a full-image screen. LoadFaculty builds
 * the free-employee list from timetablebyDateobjectList and hands it to ChooseFacultyDialog. The
 * dialog writes a request JSONObject into PeriodRequestArray at the row's position. After every
 * stored or cleared request the whole array goes to the activity through AdapterCallback, so the
 * constructor's context must implement it.
 */
package com.welderio.college.gsrjc.timetable;

import Utils.Alert;
import Utils.Urls;
import Utils.Util;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.welderio.college.gsrjc.AppController;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.permissionslip.ImageViewActivity;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows come from mDataset in order, and BREAK rows take a position too, so one adapter position
 * indexes both mDataset and PeriodRequestArray.
 */
public class PeriodRequestAdapter extends RecyclerView.Adapter<PeriodRequestAdapter.ViewHolder> {

    private List<TimetableBean> mDataset;
    private Context mContext;
    /**
     * FinalDate is shared by all rows. Each non-break bind rewrites it from Currentdate, and the
     * picker copies whatever value it holds at that moment into RequestDate.
     */
    String newValue, employeeidstr, employeenamestr, FinalDate;
    /**
     * timetablebyDateobjectList supplies the employees LoadFaculty chooses from and their
     * TIMEPERIOD values. It also supplies the names shown for requests already stored.
     */
    private ArrayList<TimetablebyDateobject> timetablebyDateobjectList;
    String[] Timeperiod, Employeeids, employeefilter, employeefilterid, Sectionid;
    ArrayList<String> EmpArrayAll = new ArrayList<>();
    ArrayList<String> EmpArrayUnique = new ArrayList<>();
    ArrayList<String> EmpArrayFree = new ArrayList<>();
    ArrayList<String> EmpIdArrayBusy = new ArrayList<>();
    ArrayList<String> EmpIdArrayAll = new ArrayList<>();
    ArrayList<String> EmpIdArrayUnique = new ArrayList<>();
    ArrayList<String> EmpIdArrayFree = new ArrayList<>();
    ArrayList<String> values = new ArrayList<>();
    /**
     * Holds one slot per adapter position: "" means no request, a JSONObject is the request built
     * in ChooseFacultyDialog. The activity receives this same array through the callback.
     */
    JSONArray PeriodRequestArray = new JSONArray();
    /**
     * SelectedPosDay picks the check done by the faculty click: "today" compares hours,
     * "futuredate" skips the check, and any other value makes the click do nothing.
     */
    String SelectedPosDay, Currentdate;


    /**
     * Set once in the constructor by casting the context.
     */
    private AdapterCallback adapterCallback;


    /**
     * Receives the whole PeriodRequestArray, not just the changed entry, each time a request is
     * stored or cleared.
     */
    public interface AdapterCallback {
        void onMethodCallback(JSONArray PeriodRequestArraywithrquest);
    }

    /**
     * Only notifies the RecyclerView; item is not added to mDataset, so mDataset must already hold
     * the new entry at position before this is called.
     */
    public void add(int position, String item) {
        notifyItemInserted(position);
    }

    public void remove(String item) {
        // The lookup uses a String on a list of TimetableBean. If nothing matches, indexOf returns
        // -1 and nothing is removed.
        int position = mDataset.indexOf(item);
        if (position < 0) {
            return;
        }
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Currentdate is expected as day/month/year separated by "/". SelectedPosDay is compared
     * against "today" and "futuredate".
     */
    public PeriodRequestAdapter(Context mContext, List<TimetableBean> mDataset, ArrayList<TimetablebyDateobject> timetablebyDateobjectList, String SelectedPosDay, String Currentdate) {
        this.mDataset = mDataset;
        this.mContext = mContext;
        this.timetablebyDateobjectList = timetablebyDateobjectList;
        this.SelectedPosDay = SelectedPosDay;
        this.Currentdate = Currentdate;

        try {
            // A context that does not implement AdapterCallback fails this cast, and the rethrown
            // exception states the requirement.
            adapterCallback = ((AdapterCallback) mContext);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_periodrequest, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Appends an empty string on every bind, rebinds of a position included. optJSONObject
        // reads such a slot as no request.
        PeriodRequestArray.put("");

        final int viewPosition = position;
        final TimetableBean bean = mDataset.get(position);
        // BREAK rows show only the time with square brackets removed; none of the class fields or
        // handlers below are set for them.
        if (bean.getDescription().equals("BREAK")) {
            holder.llClass.setVisibility(View.GONE);
            holder.llBreak.setVisibility(View.VISIBLE);

            holder.txtTimeTimings1.setText(bean.getTimePeriod().replace("[", "").replace("]", ""));
        } else {
            try {
                holder.llClass.setVisibility(View.VISIBLE);
                holder.llBreak.setVisibility(View.GONE);

                // Joins the 1-based position with Util.peroidName's text for it. Break rows count,
                // so the row at position 2 is numbered 3 even if an earlier row was a break.
                holder.txtperiodnumber.setText((position+1)+Util.peroidName(position+1));
                holder.txtTimeTimings.setText(bean.getTimePeriod());
                // The teacher field shows the bean's EmpID value as returned.
                holder.txtTeacherName.setText(bean.getEmpID());
                holder.txtSubject.setText(bean.getClassSubject());
                holder.txtclassname.setText(bean.getSection());
                holder.txtcurrentdate.setText(Currentdate);

                try {
                    // A Currentdate such as "dd/mm/yyyy" splits into three parts and becomes
                    // "yyyy-mm-dd". With fewer than three parts the index throws, the catch logs
                    // it, and FinalDate keeps its previous value.
                    String[] date = Currentdate.split("/");
                    String sdate = date[0];
                    String month = date[1];
                    String year = date[2];
                    FinalDate = year + "-" + month + "-" + sdate;
                } catch (Exception e) {
                    Log.e("exceptiondate", "" + e.toString());

                }

                if (!TextUtils.isEmpty(bean.getPhoto())) {
                    String strUrl = bean.getPhoto();
                    // A path such as "~/Photos/a b.jpg" becomes "/Photos/a%20b.jpg" and is
                    // appended to Urls.ImageUrl.
                    String strUrl1 = strUrl.replace("~/", "/");

                   strUrl1 = strUrl1.replaceAll(" ","%20");

                    if (!TextUtils.isEmpty(strUrl1)) {
                        // Picasso loads asynchronously, showing profile_image while loading and
                        // again if the load fails.
                        Picasso.get().load(Urls.ImageUrl+strUrl1)
                                .placeholder(R.drawable.profile_image)
                                .error(R.drawable.profile_image)
                                .into(holder.imgRowTTTeacherPic);



                    }

                } else {
                    // With no photo path Picasso is not called and only the background is set to
                    // the default image.
                    holder.imgRowTTTeacherPic.setBackgroundResource(R.drawable.profile_image);
                }


                holder.imgRowTTTeacherPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent Imageintent = new Intent(mContext, ImageViewActivity.class);
                        // Passes the raw photo path from the bean, before the "~/" and space
                        // rewriting done above.
                        Imageintent.putExtra("Image", bean.getPhoto());
                        mContext.startActivity(Imageintent);
                    }
                });


                // A reused row view shows this row's own request, or none. The old listener goes
                // first, so setting the box does not clear the request of the row it showed before.
                JSONObject request = PeriodRequestArray.optJSONObject(viewPosition);
                holder.cb_period.setOnCheckedChangeListener(null);
                holder.cb_period.setChecked(request != null);
                holder.txtfaculty.setText("Select Faculty/Teacher Name");
                // Any faculty whose EmpID equals the stored RequestEmpID sets the label; if
                // several match, the last one in the list wins.
                for (TimetablebyDateobject faculty : timetablebyDateobjectList) {
                    if (request != null && faculty.getEmpID().equals(request.optString("RequestEmpID"))) {
                        holder.txtfaculty.setText(faculty.getName());
                    }
                }

                holder.cb_period.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking the box stores nothing; a request only appears once a faculty
                        // is picked from the dialog.
                        if (isChecked) {

                        } else {
                            if (PeriodRequestArray.length() > 0) {
                                try {
                                    // Overwrites this row's slot with "". If viewPosition lies
                                    // past the end, JSONArray pads the gap with nulls first.
                                    PeriodRequestArray.put(viewPosition, "");
                                    holder.txtfaculty.setText("Select Faculty/Teacher Name");
                                    // The activity gets the array right after the clear, so its
                                    // copy never keeps the removed request.
                                    adapterCallback.onMethodCallback(PeriodRequestArray);

                                } catch (Exception e) {
                                    Log.e("arrayexception", " " + e.toString());

                                }
                            }


                        }
                    }
                });


                holder.txtfaculty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A faculty can be picked only while the row's box is checked.
                        if (holder.cb_period.isChecked()) {
                            // For a value such as "[09:00_09:45]", removing "[" leaves
                            // "09:00_09:45]", splitting on "_" gives "09:00", and splitting that
                            // on ":" gives the start hour "09".
                            String period = bean.getTimePeriod().replace("[", "").replace("}", "");
                            String[] split = period.split("_");
                            String[] fromperiod = split[0].split(":");
                            String PeriodHour = fromperiod[0];

                            Date date = Calendar.getInstance().getTime();
                            // "HH" yields the 24-hour clock hour, so it is compared against the
                            // period hour as a number from 0 to 23.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
                            String CurrentHour = simpleDateFormat.format(date);

                            Log.e("hour", CurrentHour + "----" + PeriodHour);

                            if (SelectedPosDay.equals("today")) {


                                // only periods whose start hour is still ahead can be requested
                                if (Integer.parseInt(CurrentHour) < Integer.parseInt(PeriodHour)) {

                                    LoadFaculty(bean, holder.txtfaculty, bean, viewPosition);
                                } else {
                                    // With the current hour at 10, a period starting at 11 passes,
                                    // while one starting at 10 or 09 lands here, so a period
                                    // already begun cannot be requested.
                                    Toast.makeText(mContext, "You Can not Requset for this Period", Toast.LENGTH_SHORT).show();
                                }
                            } else if (SelectedPosDay.equals("futuredate")) {

                                // Dates after today skip the hour check entirely.
                                LoadFaculty(bean, holder.txtfaculty, bean, viewPosition);
                            }


                        } else {
                            Alert.shortMessage(mContext, "Please Select Period");
                        }
                    }
                });


            } catch (Exception e) {
                Log.e("Exception", "" + e.toString());
            }
        }
    }

    /**
     * bean supplies the period to test and timetableBean is passed on to the dialog; both callers
     * pass the same object. If timetablebyDateobjectList is empty, no dialog opens and only a log
     * line is written.
     */
    private void LoadFaculty(TimetableBean bean, TextView txtfaculty, TimetableBean timetableBean, int position) {
        if (timetablebyDateobjectList.size() > 0) {
            // The seven lists are fields reused across calls, so they must be cleared before each
            // rebuild. The dialog holds references to EmpArrayFree and EmpIdArrayFree.
            EmpArrayAll.clear();
            EmpArrayUnique.clear();
            EmpArrayFree.clear();
            EmpIdArrayBusy.clear();
            EmpIdArrayAll.clear();
            EmpIdArrayUnique.clear();
            EmpIdArrayFree.clear();

            for (int i = 0; i < timetablebyDateobjectList.size(); i++) {
                String Empidtimeperiod = bean.getTimePeriod();
                // Entries whose EmpID is "0" are left out of every list, so they can never be
                // offered.
                if (!timetablebyDateobjectList.get(i).getEmpID().equals("0")) {
                    EmpArrayAll.add(timetablebyDateobjectList.get(i).getName());
                    EmpIdArrayAll.add(timetablebyDateobjectList.get(i).getEmpID());

                    // EmpIdArrayBusy collects employees whose TIMEPERIOD string exactly equals
                    // this period. These are treated as busy.
                    if (Empidtimeperiod.equals(timetablebyDateobjectList.get(i).getTIMEPERIOD())) {
                        EmpIdArrayBusy.add(timetablebyDateobjectList.get(i).getEmpID());
                    }
                }
            }


            // Keeps an entry only if its employee ID does not appear again later, so the last
            // occurrence survives. For example, [A, B, A] becomes [B, A]. Each name is added with
            // its ID, so the dialog can pair EmpArrayFree and EmpIdArrayFree by index.
            for (int i = 0; i < EmpIdArrayAll.size(); i++) {
                int count = 0;
                for (int j = i + 1; j < EmpIdArrayAll.size(); j++) {
                    if (EmpIdArrayAll.get(i).equals(EmpIdArrayAll.get(j))) {
                        count++;
                    }
                }
                if (count < 1) {
                    EmpArrayUnique.add(EmpArrayAll.get(i));
                    EmpIdArrayUnique.add(EmpIdArrayAll.get(i));
                }
            }


            // EmpArrayFree is the free list: the unique employees that are not busy in this
            // period.
            for (int i = 0; i < EmpIdArrayUnique.size(); i++) {
                // For a period p1 with entries A at p1, B at p2 and A at p2: busy is [A], unique
                // is [B, A], and free is [B].
                if (!EmpIdArrayBusy.contains(EmpIdArrayUnique.get(i))) {
                    EmpArrayFree.add(EmpArrayUnique.get(i));
                    EmpIdArrayFree.add(EmpIdArrayUnique.get(i));
                }
            }


            // The dialog gets these field lists themselves, not copies, so its list and click
            // handler read whatever the lists hold when a row is tapped.
            ChooseFacultyDialog(txtfaculty, EmpArrayFree, EmpIdArrayFree, timetableBean, position);


        } else {
            Log.e("timetablebyDate", "nodata  timetablebyDateobjectList>>>" + timetablebyDateobjectList.size());
        }
    }

    /**
     * Shows a non-cancelable bottom sheet listing EmpArrayFree. Only OK, Cancel or a list selection
     * closes it.
     */
    private void ChooseFacultyDialog(TextView txtfaculty, final ArrayList<String> EmpArrayFree, final ArrayList<String> EmpIdArrayFree, final TimetableBean bean, final int viewPosition) {
        final LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root; the dialog's setContentView supplies the parent.
        final View dialogview = layoutInflater.inflate(R.layout.bottom_sheet_emp_cov, null);

        ImageView txtBottomOK = (ImageView) dialogview.findViewById(R.id.txtBottomOK);
        ImageView txtBottomCancel = (ImageView) dialogview.findViewById(R.id.txtBottomCancel);
        TextView txtBottomTitle = (TextView) dialogview.findViewById(R.id.txtBottomTitle);
        LinearLayout lay1 = dialogview.findViewById(R.id.lay1);
        txtBottomTitle.setText("Select Employee");

        ListView listDialog = (ListView) dialogview.findViewById(R.id.listDialog);

        final Dialog mBottomSheetDialog = new Dialog(mContext, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(dialogview);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        // lay1 is tinted with the timetable colour after the dialog is shown.
        lay1.setBackgroundColor(mContext.getResources().getColor(R.color.timetable));

        // OK and Cancel both only dismiss; neither stores nor clears a request, and the row's
        // checkbox stays as it was.
        txtBottomOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        txtBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        // The list shows EmpArrayFree, so a tapped position indexes the matching entry in
        // EmpIdArrayFree.
        final BottomAdapterFaculty bottomAdapterFaculty = new BottomAdapterFaculty(mContext, R.layout.item_bottom, EmpArrayFree);


        listDialog.setAdapter(bottomAdapterFaculty);

        // selecting a faculty stores the request for this period
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both free lists because LoadFaculty adds to them in step.
                txtfaculty.setText(EmpArrayFree.get(position));
                Log.e("Faculty", EmpIdArrayFree.get(position) + " <<<>>> " + EmpArrayFree.get(position));
                mBottomSheetDialog.dismiss();


                JSONObject PeriodRequestsJson = new JSONObject();
                try {
                    // Action, ExistSubjectID, PeriodRequestID and RequestSubjectID are fixed at
                    // "0" and Comments is empty. ActionBy and ExistEmpID both take the employee ID
                    // held by AppController; section and time period come from this row's bean.
                    PeriodRequestsJson.put("Action", "0");
                    PeriodRequestsJson.put("ActionBy", AppController.getInstance().getEmpId());
                    PeriodRequestsJson.put("Comments", "");
                    PeriodRequestsJson.put("ExistEmpID", AppController.getInstance().getEmpId());
                    PeriodRequestsJson.put("ExistSubjectID", "0");
                    PeriodRequestsJson.put("PeriodRequestID", "0");
                    PeriodRequestsJson.put("RequestDate", FinalDate);
                    PeriodRequestsJson.put("RequestEmpID", EmpIdArrayFree.get(position));
                    PeriodRequestsJson.put("RequestSubjectID", "0");
                    PeriodRequestsJson.put("SchoolID", AppController.getInstance().getSchoolID());
                    PeriodRequestsJson.put("SectionID", bean.getSectionID());
                    PeriodRequestsJson.put("TimePeriod", bean.getTimePeriod());
                    // Replaces any earlier choice for the same row, since the slot is keyed by
                    // viewPosition.
                    PeriodRequestArray.put(viewPosition, PeriodRequestsJson);
                    Log.e("Array size",""+PeriodRequestArray.length());

                } catch (Exception e) {
                    Log.e("arrayexception", " " + e.toString());

                }
                // Runs even if building the JSON threw, so the activity still receives the array
                // in its current state.
                adapterCallback.onMethodCallback(PeriodRequestArray);
            }


        });

    }


    @Override
    public int getItemCount() {
        // The count includes BREAK rows.
        return mDataset.size();
    }


    /**
     * Looks up each view of item_periodrequest once per holder, so every rebind reuses the same
     * references; txtTimeTimings1 belongs to the break layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTeacherName, txtSubject, txtclassname, txtcurrentdate;
        public TextView txtTimeTimings, txtTimeTimings1, txtperiodnumber, txtfaculty, txtPeriod;
        public LinearLayout llClass, llBreak, layTeacher, bgcolorrandom, layfaculty;
        public ImageView imgRowTTTeacherPic;
        public CheckBox cb_period;

        public ViewHolder(View view) {
            super(view);


            txtclassname = view.findViewById(R.id.txtclassname);
            txtcurrentdate = view.findViewById(R.id.txtcurrentdate);
            txtSubject = view.findViewById(R.id.txtTimeSubject);
            txtTimeTimings1 = view.findViewById(R.id.txtTimeTimings1);
            txtTimeTimings = view.findViewById(R.id.txtTimeTimings);
            txtTeacherName = view.findViewById(R.id.txtRowTTTeacherName);
            txtperiodnumber = view.findViewById(R.id.txtperiodnumber);
            txtfaculty = view.findViewById(R.id.txtfaculty);
            layTeacher = view.findViewById(R.id.layTTTeacherDetails);
            layfaculty = view.findViewById(R.id.layfaculty);
            llClass = view.findViewById(R.id.llClass);
            llBreak = view.findViewById(R.id.llBreak);
            bgcolorrandom = view.findViewById(R.id.bgcolorrandom);
            imgRowTTTeacherPic = view.findViewById(R.id.imgRowTTTeacherPic);
            cb_period = view.findViewById(R.id.cb_period);

        }

    }


}
