/*
 * Shows period requests as a RecyclerView list, one row per TimetablebyDateobject. Each bind fills
 * the class and section, the request date, the time period with its brackets stripped, the
 * requester's name and an optional subject. It also shows two approval states, an employee action
 * and a HOD action, each mapped to a label and colour. The list passed to the constructor is used
 * by reference for both binding and the item count.
 */
package com.welderio.college.gsrjc.timetable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.college.gsrjc.R;

import java.util.List;

public class PeriodApprovelistAdapter extends RecyclerView.Adapter<PeriodApprovelistAdapter.ViewHolder> {
    private List<TimetablebyDateobject> mDataset;
    private Context mContext;

    public void add(int position, String item) {
        notifyItemInserted(position);
    }

    /**
     * A String is never a TimetablebyDateobject in practice, so indexOf gives -1 and nothing is
     * removed.
     */
    public void remove(String item) {
        int position = mDataset.indexOf(item);
        if (position < 0) {
            return;
        }
        mDataset.remove(position);
        notifyItemRemoved(position);
    }


    public PeriodApprovelistAdapter(Context context, List<TimetablebyDateobject> myDataset) {
        mDataset = myDataset;
        mContext = context;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public PeriodApprovelistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_periodviewstatus, parent, false);
        PeriodApprovelistAdapter.ViewHolder viewHolder = new PeriodApprovelistAdapter.ViewHolder(v);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TimetablebyDateobject tm = mDataset.get(position);

        // This is forced visible on every bind, so no recycled row can keep it hidden.
        holder.approvereject.setVisibility(View.VISIBLE);
        holder.tv_class.setText(tm.getClassName() + " - " + tm.getSectionNameto());
        holder.tv_date.setText(tm.getRequestDate());
        // Only the brackets are removed, with no time reformatting: "[09:00_09:45]" shows as
        // "09:00_09:45".
        holder.tv_timeperiod.setText(tm.getTIMEPERIOD().replace("[", "").replace("]", ""));
        holder.tv_reuestedname.setText(tm.getFromRequestName());

        // A non-empty subject is wrapped, so "Maths" shows as " ( Maths )". An empty one is set as
        // is, which clears any text left by a recycled row.
        if (!tm.getSubjectNameto().equals("")) {
            holder.tv_subjectname.setText(" ( " + tm.getSubjectNameto() + " )");
        } else {
            holder.tv_subjectname.setText(tm.getSubjectNameto());
        }

        // Matches are exact and case-sensitive. "NA" shows as "Not Approved" in the tracking
        // colour, and "Approve" shows as is in the homwork colour. Any other value, such as
        // "Reject", shows as is in the holidays colour.
        if (tm.getEmpAction().equals("NA")) {
            holder.tv_empaction.setText("Not Approved");
            holder.tv_empaction.setTextColor(mContext.getResources().getColor(R.color.tracking));
        } else if (tm.getEmpAction().equals("Approve")) {
            holder.tv_empaction.setText(tm.getEmpAction());
            holder.tv_empaction.setTextColor(mContext.getResources().getColor(R.color.homwork));
        } else {
            holder.tv_empaction.setText(tm.getEmpAction());
            holder.tv_empaction.setTextColor(mContext.getResources().getColor(R.color.holidays));
        }

        // This is the same mapping as above, applied to getAction for the HOD field.
        if (tm.getAction().equals("NA")) {
            holder.tv_hodaction.setText("Not Approved");
            holder.tv_hodaction.setTextColor(mContext.getResources().getColor(R.color.tracking));
        } else if (tm.getAction().equals("Approve")) {
            holder.tv_hodaction.setText(tm.getAction());
            holder.tv_hodaction.setTextColor(mContext.getResources().getColor(R.color.homwork));
        } else {
            holder.tv_hodaction.setText(tm.getAction());
            holder.tv_hodaction.setTextColor(mContext.getResources().getColor(R.color.holidays));
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_class, tv_date, tv_timeperiod, tv_reuestedname, tv_empaction, tv_hodaction, approvereject, tv_subjectname;

        /**
         * Each lookup runs once per inflated item_periodviewstatus row, and the holder is reused
         * on recycling.
         */
        public ViewHolder(View v) {
            super(v);
            tv_class = (TextView) v.findViewById(R.id.tv_class);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            tv_timeperiod = (TextView) v.findViewById(R.id.tv_timeperiod);
            tv_reuestedname = (TextView) v.findViewById(R.id.tv_reuestedname);
            tv_empaction = (TextView) v.findViewById(R.id.tv_empaction);
            tv_hodaction = (TextView) v.findViewById(R.id.tv_hodaction);
            tv_subjectname = (TextView) v.findViewById(R.id.tv_subjectname);
            approvereject = (TextView) v.findViewById(R.id.approvereject);
        }
    }
}
