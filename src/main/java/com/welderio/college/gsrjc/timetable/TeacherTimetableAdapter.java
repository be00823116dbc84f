/*
 * Binds a list of TimetableBean periods into rows that show either a break or a class. Each bind
 * splits the bean's time period into start and end, reformats both from 24-hour to 12-hour text,
 * and picks the break or class layout by the description. Class rows also show a running number,
 * subject, section and a photo loaded with Picasso, and tapping the photo opens ImageViewActivity
 * with the photo path. The list is held by reference and read on every bind, so the caller must
 * keep its changes and the adapter notifications in step.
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

public class TeacherTimetableAdapter extends RecyclerView.Adapter<TeacherTimetableAdapter.ViewHolder> {
    private List<TimetableBean> mDataset;
    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtclassname, txtSubject, txtTimeTimings, txtTimeTimings1, txtperiodnumber, txtTeacherName, txtPeriod;
        public LinearLayout bgcolorrandom, llClass, llBreak;
        public LinearLayout layTeacher;
        public ImageView imgRowTTTeacherPic;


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

    /**
     * Only signals an insert; mDataset is not changed, so the item must already be in the list at
     * that position.
     */
    public void add(int position, String item) {
        notifyItemInserted(position);
    }

    /**
     * indexOf with a String on a list of TimetableBean never matches in the shown code, giving -1,
     * and then nothing is removed.
     */
    public void remove(String item) {
        int position = mDataset.indexOf(item);
        if (position < 0) {
            return;
        }
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public TeacherTimetableAdapter(Context context, List<TimetableBean> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    @Override
    public TeacherTimetableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timingsfragment_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final TimetableBean bean = mDataset.get(position);


        // time period comes as "[HH:mm_HH:mm]"
        // A null period or one with no "_" throws here, outside any try, and stops the bind.
        String[] separated = bean.getTimePeriod().replace("[", "").replace("]", "").split("_");
        String StartTime = separated[0];
        String EndTime = separated[1];

        // Any failure in the try below leaves both null, and the string concatenation further down
        // then renders each as "null".
        String finalstarTime = null;
        String finalendTime = null;
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");

            Date starttime = null;
            Date endtime = null;
            try {
                starttime = sdf1.parse(StartTime);
                endtime = sdf1.parse(EndTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Example: "13:45" and "14:30" parse as HH:mm and come out as "01:45 PM" and "02:30
            // PM"; the AM/PM text follows the default locale.
            SimpleDateFormat dd = new SimpleDateFormat("hh:mm aaa");
            finalstarTime = dd.format(starttime);
            finalendTime = dd.format(endtime);
        } catch (Exception e) {
        }
        // Exact, case-sensitive match. Both layouts get an explicit visibility on every bind
        // because a recycled row would otherwise keep the other row type's state.
        if (bean.getDescription().equals("BREAK")) {
            holder.llClass.setVisibility(View.GONE);
            holder.llBreak.setVisibility(View.VISIBLE);
            holder.txtTimeTimings1.setText("Break" + " " + finalstarTime + " - " + finalendTime);
        } else {
            holder.llClass.setVisibility(View.VISIBLE);
            holder.llBreak.setVisibility(View.GONE);
            // The number comes from the adapter position, so break rows are counted too: a class
            // in the third row after one break still shows 3.
            holder.txtperiodnumber.setText("" + (position + 1));
            holder.txtTimeTimings.setText(finalstarTime + " - " + finalendTime);
            holder.txtSubject.setText(bean.getSubjectName());
            holder.txtclassname.setText(bean.getSection());
            try {
                // Example: "~/Photos/a b.jpg" becomes "/Photos/a%20b.jpg" and is appended to
                // Urls.ImageUrl. A null photo throws here, before Picasso is reached, so the catch
                // logs it and no load starts.
                String imgPath = bean.getPhoto().replace("~/", "/").replace("../../", "/");
                imgPath = imgPath.replaceAll(" ", "%20");
                Picasso.get()
                        .load(Urls.ImageUrl + imgPath)
                        .error(R.drawable.profile_image)
                        .placeholder(R.drawable.profile_image)
                        .into(holder.imgRowTTTeacherPic);
            } catch (Exception e) {
                Log.e("exce", "" + e.toString());
            }
            holder.imgRowTTTeacherPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(mContext, ImageViewActivity.class);
                    // Passes the raw photo path, not the rewritten URL, so the receiving activity
                    // gets the same string the bean holds.
                    in.putExtra("Image", bean.getPhoto());
                    mContext.startActivity(in);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
