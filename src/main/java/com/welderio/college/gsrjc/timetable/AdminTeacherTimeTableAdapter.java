/*
 * Shows a day's timetable as a RecyclerView list, one row per TimetableBean. Each bind turns the
 * bean's bracketed 24-hour time range into 12-hour text. A row whose description is "BREAK" shows
 * only the break strip. Any other row shows a numbered period with subject, section and a teacher
 * photo, loaded by Picasso. Tapping the photo opens ImageViewActivity with the photo path.
 */
package com.welderio.college.gsrjc.timetable;

import Utils.Urls;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.permissionslip.ImageViewActivity;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdminTeacherTimeTableAdapter extends RecyclerView.Adapter<AdminTeacherTimeTableAdapter.ViewHolder> {
    private List<TimetableBean> mDataset;
    private Context mContext;

    public void add(int position, String item) {
        notifyItemInserted(position);
    }

    /**
     * indexOf on a String in a list of TimetableBean is -1 unless equals matches, and then
     * nothing is removed.
     */
    public void remove(String item) {
        int position = mDataset.indexOf(item);
        if (position < 0) {
            return;
        }
        mDataset.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * The list is kept by reference, not copied, so a caller that changes it must also call the
     * matching notify method.
     */
    public AdminTeacherTimeTableAdapter(Context context, List<TimetableBean> myDataset) {
        mDataset = myDataset;
        mContext = context;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public AdminTeacherTimeTableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timingsfragment_layout, parent, false);
        AdminTeacherTimeTableAdapter.ViewHolder viewHolder = new AdminTeacherTimeTableAdapter.ViewHolder(v);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TimetableBean tm = mDataset.get(position);

        // TimePeriod is expected as "[HH:mm_HH:mm]". For example, "[09:00_09:45]" loses its
        // brackets, becomes "09:00_09:45", and splits into from "09:00" and to "09:45". A value
        // with no underscore has no aux[1] and throws outside the try below.
        String st = tm.getTimePeriod();
        st = st.replace("[", "");
        st = st.replace("]", "");
        String[] aux = st.split("_");
        String from = aux[0];
        String to = aux[1];

        Date date = null;
        Date date1 = null;
        String starttime = null;
        String endtime = null;

        try {
            // Parsing as 24-hour and formatting as "hh:mm aaa" turns "13:30" into "01:30 PM". If a
            // parse fails, its Date stays null and format throws. The outer catch then swallows
            // that, so starttime and endtime stay null and appear as "null" in the text set below.
            SimpleDateFormat upformat = new SimpleDateFormat("HH:mm");
            try {
                date = upformat.parse(from);
                date1 = upformat.parse(to);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat myFormat = new SimpleDateFormat("hh:mm aaa");
            starttime = myFormat.format(date);
            endtime = myFormat.format(date1);

        } catch (Exception e) {

        }

        // The match is exact and case-sensitive. Both layouts live in the one inflated row, so
        // visibility must be set both ways on every bind, or a recycled row keeps the other state.
        if (tm.getDescription().equals("BREAK")) {
            holder.llClass.setVisibility(View.GONE);
            holder.llBreak.setVisibility(View.VISIBLE);
            holder.txtTimeTimings1.setText("Break " + starttime + " - " + endtime);
        } else {
            holder.llClass.setVisibility(View.VISIBLE);
            holder.llBreak.setVisibility(View.GONE);
            // The number comes from the list position, not a period count, so break rows use up
            // numbers too. Periods at positions 0 and 1, a break at 2, and a period at 3 show 1, 2
            // and 4.
            holder.txtperiodnumber.setText(position + 1 + "");
            holder.txtTimeTimings.setText(starttime + " - " + endtime);
            holder.txtSubject.setText(tm.getSubjectName());
            holder.txtclassname.setText(tm.getSection());

            try {
                // The photo path is turned into a URL suffix: "~/Uploads/a b.jpg" becomes
                // "/Uploads/a%20b.jpg" and is appended to Urls.ImageUrl. The placeholder shows
                // while loading and on a failed load. A null photo throws here, and the catch only
                // logs it.
                String imgPath = tm.getPhoto().replace("~/", "/").replace("../../", "/");
                imgPath = imgPath.replaceAll(" ", "%20");
                Picasso.get()
                        .load(Urls.ImageUrl + imgPath)
                        .placeholder(R.drawable.profile_image)
                        .error(R.drawable.profile_image)
                        .into(holder.imgRowTTTeacherPic);
            } catch (Exception e) {
                Log.e("exce", "" + e.toString());
            }

            // The listener is set again on each bind so a recycled row opens its current bean's
            // photo. The extra carries the raw path, not the normalized URL.
            holder.imgRowTTTeacherPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putExtra("Image", tm.getPhoto());
                    mContext.startActivity(intent);
                }
            });


        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPeriod, txtTeacherName, txtclassname, txtSubject, txtTimeTimings1, txtTimeTimings, txtperiodnumber;
        public LinearLayout layTeacher, llClass, llBreak, bgcolorrandom;
        public ImageView imgRowTTTeacherPic;

        /**
         * Each lookup runs once per inflated row. The casts assume the ids in
         * timingsfragment_layout are of these view types.
         */
        public ViewHolder(View v) {
            super(v);
            txtclassname = (TextView) v.findViewById(R.id.txtclassname);
            txtSubject = (TextView) v.findViewById(R.id.txtTimeSubject);
            txtTimeTimings1 = (TextView) v.findViewById(R.id.txtTimeTimings1);
            txtTimeTimings = (TextView) v.findViewById(R.id.txtTimeTimings);
            txtperiodnumber = (TextView) v.findViewById(R.id.txtperiodnumber);
            llClass = (LinearLayout) v.findViewById(R.id.llClass);
            llBreak = (LinearLayout) v.findViewById(R.id.llBreak);
            bgcolorrandom = (LinearLayout) v.findViewById(R.id.bgcolorrandom);
            imgRowTTTeacherPic = (ImageView) v.findViewById(R.id.imgRowTTTeacherPic);
        }
    }
}
