/*
 * Binds a list of StudentsData, one entry per exam, to RecyclerView rows. Each bind reads the exam
 * name, percentage and grade of the entry at that position.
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
 * The exam rows of a student's profile dialog: exam name, percentage and grade.
 */
public class StudentExammasteradapter extends RecyclerView.Adapter<StudentExammasteradapter.ViewHolder> {

    private Context mContext;
    private ArrayList<StudentsData> mDataset;

    public StudentExammasteradapter(Context mContext, ArrayList<StudentsData> mDataset) {
        this.mContext = mContext;
        // The list is kept by reference, not copied. Changes the owner makes show up once it
        // notifies the adapter, and getItemCount reads the current size.
        this.mDataset = mDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studentexam, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentsData studentsData = mDataset.get(position);
        holder.txtexamname.setText(studentsData.getExammastername());
        // The percentage is shown with a sign appended, e.g. "82.5" becomes "82.5%".
        holder.txtexampercentage.setText(studentsData.getExampercentage() + "%");
        holder.txtexamgrade.setText(studentsData.getExamgrade());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtexamname, txtexampercentage, txtexamgrade;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on each bind.
            txtexamname = (TextView) itemView.findViewById(R.id.txtexamname);
            txtexampercentage = (TextView) itemView.findViewById(R.id.txtexampercentage);
            txtexamgrade = (TextView) itemView.findViewById(R.id.txtexamgrade);
        }
    }
}
