/*
 * Shows one row per school with its SMS counts in a RecyclerView list. Each row's data comes from
 * an SMSAdapterAllobject in the list passed to the constructor, taken by position.
 * onCreateViewHolder inflates item_smsadapterall and the ViewHolder finds its four TextViews once.
 * onBindViewHolder then fills those views for the given position.
 */
package com.welderio.college.gsrjc.superadmin.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.college.gsrjc.R;

import java.util.ArrayList;

public class SMSAdapterAll extends RecyclerView.Adapter<SMSAdapterAll.ViewHolder> {


    private Context mContext;
    private ArrayList<SMSAdapterAllobject> smsAdapterAllobjectArrayList;

    public SMSAdapterAll(Context mcontext, ArrayList<SMSAdapterAllobject> smsAdapterAllobjectArrayList) {
        this.smsAdapterAllobjectArrayList = smsAdapterAllobjectArrayList;
    }

    @Override
    public SMSAdapterAll.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smsadapterall, parent, false);
        SMSAdapterAll.ViewHolder viewHolder = new SMSAdapterAll.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SMSAdapterAll.ViewHolder holder, int position) {
        SMSAdapterAllobject schoolObject = smsAdapterAllobjectArrayList.get(position);
        holder.txtbranchname.setText(schoolObject.getSchoolName());
        holder.txtavailable.setText(schoolObject.getAvailable());
        holder.txttodaysent.setText(schoolObject.getTodaysent());

        // TotalSMS must be a decimal integer string, or parseInt throws while binding. Any value
        // of 1,000,000 or more shows as "Unlimited": "1000000" gives "Unlimited", while "2500" is
        // shown as is.
        if (Integer.parseInt(schoolObject.getTotalSMS()) >= 1000000) {
            holder.txttotalsms.setText("Unlimited");
        } else {
            holder.txttotalsms.setText(schoolObject.getTotalSMS());
        }
    }

    @Override
    public int getItemCount() {
        return smsAdapterAllobjectArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once per inflated row, and the holder is reused when rows are
         * recycled.
         */
        public TextView txtbranchname, txttotalsms, txtavailable, txttodaysent;

        public ViewHolder(View itemView) {
            super(itemView);
            txtbranchname = (TextView) itemView.findViewById(R.id.txtbranchname);
            txttotalsms = itemView.findViewById(R.id.txttotalsms);
            txtavailable = itemView.findViewById(R.id.txtavailable);
            txttodaysent = itemView.findViewById(R.id.txttodaysent);
        }
    }
}
