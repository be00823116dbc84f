/*
 * Groups students by section. Each row shows a section label and a nested list of only the
 * students whose getSection equals that row's section name. onBindViewHolder filters the shared
 * student list for the row and hands the subset to a new StudentsSectionwiseadapter. It passes
 * itself along, so a student's message card can call back into messagedialog. messagedialog builds
 * and shows the dialog and stores it in one field, which both the Cancel button and closedialog
 * act on.
 */
package com.welderio.college.gsrjc.Students;

import ServiceCalls.Global;

import Utils.NetworkConncetion;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welderio.college.gsrjc.R;

import java.util.ArrayList;

/**
 * One row per section name: the name and, under it, that section's students. It also owns the
 * message dialog that a student row opens, so the host can close it once the message is sent.
 */
public class StudentsAInfodapter extends RecyclerView.Adapter<StudentsAInfodapter.ViewHolder> {

    private Context mContext;
    private ArrayList<StudentsData> mDataset;
    /**
     * Section names, one row each, in list order; a repeated name gives a repeated row with the
     * same students.
     */
    private ArrayList<String> sections;
    /**
     * Null until messagedialog first runs, then holds only the most recently built dialog.
     */
    AlertDialog messagedialog;

    public StudentsAInfodapter(Context mContext, ArrayList<StudentsData> mDataset, ArrayList<String> sections) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.sections = sections;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studentsection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label is the student_section string resource, a space, then the section name.
        String section = sections.get(position);
        holder.txtsectionname.setText(mContext.getResources().getString(R.string.student_section) + " " + section);
        // Every bind scans the whole student list. A student whose section matches none of the
        // names in sections appears in no row.
        ArrayList<StudentsData> sectionstudents = new ArrayList<>();
        for (int i = 0; i < mDataset.size(); i++) {
            if (section.equals(mDataset.get(i).getSection())) {
                sectionstudents.add(mDataset.get(i));
            }
        }
        // A new layout manager and nested adapter are made on each bind, because a recycled holder
        // may still carry another section's list.
        holder.rv_sectionstudents.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rv_sectionstudents.setAdapter(new StudentsSectionwiseadapter(mContext, sectionstudents, this));
    }

    @Override
    public int getItemCount() {
        // The host empties the shared student list on a year change; then no section row is left.
        return mDataset.size() > 0 ? sections.size() : 0;
    }

    /** Opens the message dialog for the student; Send posts the text, and the reply closes it. */
    public void messagedialog(final StudentsData studentsData) {
        // Inflated with a null parent because the dialog window becomes the view's container.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_studentmessage, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(layout);
        // The Cancel listener reads this field when clicked, so it dismisses whichever dialog was
        // built last.
        messagedialog = builder.create();
        TextView txtmessagestudent = (TextView) layout.findViewById(R.id.txtmessagestudent);
        final EditText edtmessage = (EditText) layout.findViewById(R.id.edtmessage);
        TextView txtsendmessage = (TextView) layout.findViewById(R.id.txtsendmessage);
        TextView txtcancelmessage = (TextView) layout.findViewById(R.id.txtcancelmessage);
        txtmessagestudent.setText(studentsData.getName());
        txtsendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection the tap does nothing and the dialog stays open.
                if (NetworkConncetion.CheckInternetConnection(mContext)) {
                    // The text is sent exactly as typed; this code does not check for an empty
                    // message.
                    Global.sendStudentMessage(mContext, studentsData.getStudentID(), edtmessage.getText().toString());
                }
            }
        });
        txtcancelmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagedialog.dismiss();
            }
        });
        messagedialog.show();
    }

    /**
     * Before any dialog has been built the field is null, and the call does nothing.
     */
    public void closedialog() {
        if (messagedialog != null) {
            messagedialog.dismiss();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtsectionname;
        RecyclerView rv_sectionstudents;

        public ViewHolder(View itemView) {
            super(itemView);
            txtsectionname = (TextView) itemView.findViewById(R.id.txtsectionname);
            rv_sectionstudents = (RecyclerView) itemView.findViewById(R.id.rv_sectionstudents);
        }
    }
}
