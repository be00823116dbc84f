/*
 * Shows a read-only list of period requests and their status, one row per TimetableBean in
 * mDataset. Each bind fills the class, date, time period and the names of who asked and who was
 * asked. It then colours two status labels, EmpAction and Action, by the same rule. No click
 * handlers are set, so the rows only display data.
 */
package com.welderio.college.gsrjc.timetable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderio.college.gsrjc.R;

import java.util.List;

class PeriodRequestHOD extends RecyclerView.Adapter<PeriodRequestHOD.ViewHolder> {
    private List<TimetableBean> mDataset;
    private Context mContext;

    /**
     * Only notifies the RecyclerView; the entry must already be in mDataset at position, since
     * item is not added.
     */
    public void add(int position, String item) {
        notifyItemInserted(position);
    }

    /**
     * The lookup uses a String on a list of TimetableBean. If nothing matches, indexOf returns -1
     * and nothing is removed.
     */
    public void remove(String item) {
        int position = mDataset.indexOf(item);
        if (position < 0) {
            return;
        }
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public PeriodRequestHOD(Context mContext, List<TimetableBean> mDataset) {
        this.mDataset = mDataset;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_periodviewstatus, parent, false);
        return new ViewHolder(view);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TimetableBean bean = mDataset.get(position);
        // Both are made visible on every bind, so a reused row never keeps them hidden.
        holder.approvereject.setVisibility(View.VISIBLE);
        holder.layrequestto.setVisibility(View.VISIBLE);
        // A class "X" with section "A" shows "X - A".
        holder.tv_class.setText(bean.getClassName() + " - " + bean.getSectionName());
        holder.tv_date.setText(bean.getRequestDate());
        // Square brackets are removed, so "[a_b]" shows "a_b".
        holder.tv_timeperiod.setText(bean.getTimePeriod().replace("[", "").replace("]", ""));
        holder.tv_reuestedname.setText(bean.getFromRequestName());
        holder.tv_requestto.setText(bean.getToRequestName());
        // A non-empty subject such as "Maths" shows as " ( Maths )"; an empty one stays empty.
        if (!bean.getSubjectName().equals("")) {
            holder.tv_subjectname.setText(" ( " + bean.getSubjectName() + " )");
        } else {
            holder.tv_subjectname.setText(bean.getSubjectName());
        }

        // "NA" shows as "Not Approved" in the tracking colour, "Approve" is shown as is in
        // homwork, and any other value is shown as is in holidays. Matching is case-sensitive, so
        // "approve" takes the last branch.
        if (bean.getEmpAction().equals("NA")) {
            holder.tv_empaction.setText("Not Approved");
            holder.tv_empaction.setTextColor(mContext.getResources().getColor(R.color.tracking));
        } else if (bean.getEmpAction().equals("Approve")) {
            holder.tv_empaction.setText(bean.getEmpAction());
            holder.tv_empaction.setTextColor(mContext.getResources().getColor(R.color.homwork));
        } else {
            holder.tv_empaction.setText(bean.getEmpAction());
            holder.tv_empaction.setTextColor(mContext.getResources().getColor(R.color.holidays));
        }


        // Applies the same mapping to the bean's Action value.
        if (bean.getAction().equals("NA")) {
            holder.tv_hodaction.setText("Not Approved");
            holder.tv_hodaction.setTextColor(mContext.getResources().getColor(R.color.tracking));
        } else if (bean.getAction().equals("Approve")) {
            holder.tv_hodaction.setText(bean.getAction());
            holder.tv_hodaction.setTextColor(mContext.getResources().getColor(R.color.homwork));
        } else {
            holder.tv_hodaction.setText(bean.getAction());
            holder.tv_hodaction.setTextColor(mContext.getResources().getColor(R.color.holidays));
        }

    }


    @Override
    public int getItemCount() {
        // One row per bean; the list is shown as given, with no filtering.
        return mDataset.size();

    }


    /**
     * Caches the views of item_periodviewstatus once per holder; approvereject is a TextView here,
     * only ever made visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_class, tv_date, tv_timeperiod, tv_reuestedname, tv_empaction;
        public TextView tv_hodaction, tv_subjectname, approvereject, tv_requestto;
        public LinearLayout layrequestto;

        public ViewHolder(View view) {
            super(view);

            tv_class = view.findViewById(R.id.tv_class);
            tv_date = view.findViewById(R.id.tv_date);
            tv_timeperiod = view.findViewById(R.id.tv_timeperiod);
            tv_reuestedname = view.findViewById(R.id.tv_reuestedname);
            tv_empaction = view.findViewById(R.id.tv_empaction);
            tv_hodaction = view.findViewById(R.id.tv_hodaction);
            tv_subjectname = view.findViewById(R.id.tv_subjectname);
            approvereject = view.findViewById(R.id.approvereject);
            layrequestto = view.findViewById(R.id.layrequestto);
            tv_requestto = view.findViewById(R.id.tv_requestto);

        }
    }
}
