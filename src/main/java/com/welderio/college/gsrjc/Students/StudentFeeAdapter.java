/*
 * Shows a list of StudentsData entries as fee rows, one row per entry, each row filling five text
 * views from that entry's fee fields. RecyclerView calls onCreateViewHolder to inflate
 * item_studentfee, and the ViewHolder finds the five views once. onBindViewHolder then copies the
 * getters' strings into them for each position. The list is held by reference, so when its owner
 * changes it the adapter needs a notify call before the change shows.
 */
package com.welderio.college.gsrjc.Students;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.college.gsrjc.R;

import java.util.ArrayList;

/**
 * The fee rows of a student's profile dialog: fee name, fee, paid, pending and discount.
 */
public class StudentFeeAdapter extends RecyclerView.Adapter<StudentFeeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it each time they run.
     */
    private ArrayList<StudentsData> mDataset;

    public StudentFeeAdapter(Context mContext, ArrayList<StudentsData> mDataset) {
        this.mContext = mContext;
        this.mDataset = mDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studentfee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position runs from 0 to size minus one, as reported by getItemCount.
        StudentsData studentsData = mDataset.get(position);
        // Only the fee fields of the entry are read here; the other StudentsData fields may stay
        // unset.
        holder.txtfeename.setText(studentsData.getFeemastername());
        holder.txtfee.setText(studentsData.getFee());
        holder.txtfeepaid.setText(studentsData.getFeepaid());
        holder.txtfeepending.setText(studentsData.getFeepending());
        holder.txtfeediscount.setText(studentsData.getFeediscount());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtfeename, txtfee, txtfeepaid, txtfeepending, txtfeediscount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and then reused on every rebind of that holder.
            txtfeename = (TextView) itemView.findViewById(R.id.txtfeename);
            txtfee = (TextView) itemView.findViewById(R.id.txtfee);
            txtfeepaid = (TextView) itemView.findViewById(R.id.txtfeepaid);
            txtfeepending = (TextView) itemView.findViewById(R.id.txtfeepending);
            txtfeediscount = (TextView) itemView.findViewById(R.id.txtfeediscount);
        }
    }
}
