/*
 * Binds each student of an already-filtered list to an item_studentlist row and wires two taps on
 * that row. A card tap calls the host's callback first and then messagedialog, so the host sees
 * the card before the dialog opens. Photos load asynchronously through Picasso, with profile_image
 * as both placeholder and error image. The constructor casts the Context once and keeps the result
 * as the callback for every row.
 */
package com.welderio.college.gsrjc.Students;

import ServiceCalls.Global;

import Utils.NetworkConncetion;
import Utils.Urls;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welderio.college.gsrjc.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * The students of one section. A tap on a row asks Global for that student's profile, which the
 * host shows; the row's message card opens the message dialog of the owning StudentsAInfodapter.
 */
public class StudentsSectionwiseadapter extends RecyclerView.Adapter<StudentsSectionwiseadapter.ViewHolder> {

    private Context mContext;
    private ArrayList<StudentsData> mDataset;
    /**
     * The parent adapter, which every section's nested adapter receives. All rows therefore share
     * its single dialog field.
     */
    private StudentsAInfodapter studentsAInfodapter;
    private AdapterCallback adapterCallback;

    /**
     * The hosting Context must implement this interface, or the constructor throws.
     */
    public interface AdapterCallback {
        /**
         * Receives the tapped row's card view on every card tap, before the dialog is built.
         */
        void onMethodCallback(CardView cardmessage);
    }

    public StudentsSectionwiseadapter(Context mContext, ArrayList<StudentsData> mDataset, StudentsAInfodapter studentsAInfodapter) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.studentsAInfodapter = studentsAInfodapter;
        try {
            // On a failed cast the catch throws a new ClassCastException whose message names the
            // interface that is required.
            adapterCallback = ((AdapterCallback) mContext);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studentlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final StudentsData studentsData = mDataset.get(position);
        holder.txtstudentname.setText(studentsData.getName());
        holder.txtstudentid.setText(studentsData.getStudentID());
        // With a null or empty path no image load is started.
        if (!TextUtils.isEmpty(studentsData.getStudentimage())) {
            // A leading "~/" in the stored photo path becomes "/" before Urls.ImageUrl is prefixed.
            String url = studentsData.getStudentimage().replace("~/", "/");
            // For example "~/img/a.jpg" becomes Urls.ImageUrl followed by "/img/a.jpg". The
            // placeholder shows while loading and again if the load fails.
            Picasso.get().load(Urls.ImageUrl + url).placeholder(R.drawable.profile_image).error(R.drawable.profile_image).into(holder.imgstudent);
        }
        holder.laystudentrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection the tap does nothing.
                if (NetworkConncetion.CheckInternetConnection(mContext)) {
                    Global.Getstudentminihistory(mContext, studentsData.getStudentID());
                }
            }
        });
        holder.cardmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is told first; then the parent adapter builds and shows the dialog.
                adapterCallback.onMethodCallback(holder.cardmessage);
                studentsAInfodapter.messagedialog(studentsData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout laystudentrow;
        CircleImageView imgstudent;
        TextView txtstudentname, txtstudentid;
        CardView cardmessage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder and reused on every rebind.
            laystudentrow = (LinearLayout) itemView.findViewById(R.id.laystudentrow);
            imgstudent = (CircleImageView) itemView.findViewById(R.id.imgstudent);
            txtstudentname = (TextView) itemView.findViewById(R.id.txtstudentname);
            txtstudentid = (TextView) itemView.findViewById(R.id.txtstudentid);
            cardmessage = (CardView) itemView.findViewById(R.id.cardmessage);
        }
    }
}
