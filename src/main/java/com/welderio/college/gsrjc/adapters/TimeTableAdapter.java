/*
 * Binds timetable entries to rows that show either a class layout or a break layout, chosen per
 * row by the entry's description. Each bind turns the entry's 24-hour period into 12-hour text.
 * Class rows also take their period number from rownumbers at the same position. They then show
 * the subject, the section and the name held in EmpID.
 */
package com.welderio.college.gsrjc.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.timetable.TimetableBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The period rows of a section's day for users other than teachers: a class row numbered from
 * rownumbers (which does not count breaks), or a break row with only the break's times.
 */
public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.ViewHolder> {
    private List<TimetableBean> mDataset;
    private Context mContext;
    private String userType;
    /**
     * Indexed by adapter position, not by class count. It must cover every position that holds a
     * class row; entries at break positions are never read.
     */
    private ArrayList<String> rownumbers;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtperiodnumber, txtTimeTimings, txtSubject, txtclassname, txtTimeTimings1;
        public LinearLayout llClass, llBreak;

        public ViewHolder(View v) {
            super(v);
            txtperiodnumber = (TextView) v.findViewById(R.id.txtperiodnumber);
            txtTimeTimings = (TextView) v.findViewById(R.id.txtTimeTimings);
            txtSubject = (TextView) v.findViewById(R.id.txtTimeSubject);
            txtclassname = (TextView) v.findViewById(R.id.txtclassname);
            txtTimeTimings1 = (TextView) v.findViewById(R.id.txtTimeTimings1);
            llClass = (LinearLayout) v.findViewById(R.id.llClass);
            llBreak = (LinearLayout) v.findViewById(R.id.llBreak);
        }
    }

    public TimeTableAdapter(Context context, List<TimetableBean> myDataset, String userType, ArrayList<String> rownumbers) {
        mDataset = myDataset;
        mContext = context;
        this.userType = userType;
        this.rownumbers = rownumbers;
    }

    @Override
    public TimeTableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timetable, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TimetableBean bean = mDataset.get(position);
        // "[HH:mm_HH:mm]" (or without brackets) is shown as "hh:mm AM - hh:mm PM".
        String[] times = bean.getTimePeriod().replace("[", "").replace("]", "").split("_");
        // Stays null when the period cannot be parsed or has fewer than two parts. The catch
        // ignores the error and binding goes on.
        String timings = null;
        try {
            // Both formats are made anew on each bind. The AM/PM text follows the default locale;
            // for example "13:05" becomes "01:05 PM".
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            SimpleDateFormat twelve = new SimpleDateFormat("hh:mm aaa");
            timings = twelve.format(sdf.parse(times[0])) + " - " + twelve.format(sdf.parse(times[1]));
        } catch (Exception e) {
        }
        // An exact, case-sensitive match; every other description is treated as a class row.
        if (bean.getDescription().equals("BREAK")) {
            // Both layouts' visibility is set on every bind because a recycled holder may last
            // have shown the other kind of row.
            holder.llClass.setVisibility(View.GONE);
            holder.llBreak.setVisibility(View.VISIBLE);
            holder.txtTimeTimings1.setText("Break " + timings);
        } else {
            holder.llClass.setVisibility(View.VISIBLE);
            holder.llBreak.setVisibility(View.GONE);
            holder.txtperiodnumber.setText(rownumbers.get(position));
            holder.txtTimeTimings.setText(timings);
            holder.txtSubject.setText(bean.getSubjectName());
            // EmpID holds the teacher's name (the reply's "EMPName").
            holder.txtclassname.setText(bean.getSection() + " - " + bean.getEmpID());
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
