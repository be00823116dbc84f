/*
 * Shows calendar days from a list of MonthBean entries, each as a day name over a day number, and
 * tracks one selected index. Binding colours Sundays red and draws a circle behind the selected
 * day's name. Tapping a day makes it the selection, redraws every row, and turns the day into a
 * yyyy-MM-dd filter. It then requests that day's timetable through Global when a connection
 * exists, and reports the tap to both callbacks. The list is held by reference, so the caller owns
 * it and must notify the adapter after changing it.
 */
package com.welderio.college.gsrjc.timetable;

import ServiceCalls.Global;

import Utils.CalenderInterface;
import Utils.MonthBean;
import Utils.NetworkConncetion;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.college.gsrjc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TTCalAdapter extends RecyclerView.Adapter<TTCalAdapter.ViewHolder> {

    private List<MonthBean> datesList;
    private Context mContext;
    private CalenderInterface anInterface;
    private DateInterface dateInterface;
    /**
     * -1 means no day is highlighted; the constructor overwrites it with the caller's starting
     * index, which onBindViewHolder compares with each row's position.
     */
    private int selectedPos = -1;
    /**
     * Last filter built successfully; it persists across taps, so a tap whose date fails to parse
     * reuses the previous value, or null before any success.
     */
    private String SelectedDateFilter;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDayName, txtDayNumber;


        public ViewHolder(View v) {
            super(v);
            txtDayName = (TextView) v.findViewById(R.id.wdayName);
            txtDayNumber = (TextView) v.findViewById(R.id.wdayNumber);
        }
    }

    /**
     * Only signals an insert; datesList is not changed, so the list must already hold the item at
     * that position.
     */
    public void add(int position, String item) {
        notifyItemInserted(position);
    }

    public TTCalAdapter(Context mContext, List<MonthBean> myDataset, int SelectedPostion, CalenderInterface calenderInterface, DateInterface dInterface) {
        datesList = myDataset;
        this.mContext = mContext;
        this.selectedPos = SelectedPostion;
        this.anInterface = calenderInterface;
        this.dateInterface = dInterface;
    }

    @Override
    public TTCalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_week_cal, parent, false);
        TTCalAdapter.ViewHolder vh = new TTCalAdapter.ViewHolder(v);
        return vh;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final TTCalAdapter.ViewHolder holder, final int position) {
        final MonthBean bean = datesList.get(position);
        holder.txtDayName.setText(bean.getsDay());
        holder.txtDayNumber.setText(bean.getsDate());

        // The match is exact and case-sensitive, so only a day name of exactly "Sun" gets red
        // text.
        if (bean.getsDay().contentEquals("Sun")) {
            holder.txtDayNumber.setTextColor(Color.RED);
            holder.txtDayName.setTextColor(Color.RED);
        } else {
            holder.txtDayNumber.setTextColor(Color.BLACK);
            holder.txtDayName.setTextColor(Color.BLACK);
        }

        // Holders are recycled, so both branches set background and colour on every bind and a
        // reused row never keeps an old highlight. A selected Sunday keeps red text; other
        // selected days turn white on the circle.
        if (selectedPos == position) {
            holder.txtDayName.setBackground(mContext.getResources().getDrawable(R.drawable.circle_timetable));
            if (bean.getsDay().contentEquals("Sun")) {
                holder.txtDayName.setTextColor(Color.RED);
            } else {
                holder.txtDayName.setTextColor(Color.WHITE);
            }
        } else {
            holder.txtDayName.setBackground(mContext.getResources().getDrawable(R.drawable.trn_circle_bg));
            if (bean.getsDay().contentEquals("Sun")) {
                holder.txtDayName.setTextColor(Color.RED);
            } else {
                holder.txtDayName.setTextColor(Color.BLACK);
            }
        }

        holder.txtDayName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured when this row was bound; notifyDataSetChanged
                // then rebinds every row so the old highlight clears and the new one appears.
                selectedPos = position;

                notifyDataSetChanged();

                // month is stored zero-based
                final String dateString = bean.getsDate() + "/" + (Integer.parseInt(bean.getsMonth()) + 1) + "/"
                        + bean.getsYear();
                // getsMonth must hold a numeric string, since the parseInt above runs outside this
                // try. Example: date "5" and month "2" give "5/3/<year>", parsed as dd/MM/yyyy and
                // formatted as "<year>-03-05".
                try {
                    SimpleDateFormat sdfInput = new SimpleDateFormat("dd/MM/yyyy");

                    Date date = null;
                    try {
                        date = sdfInput.parse(dateString);
                    } catch (ParseException e) {

                        e.printStackTrace();
                    }

                    SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
                    // If parsing failed, date is null, format throws, and the outer catch swallows
                    // it, leaving SelectedDateFilter unchanged.
                    SelectedDateFilter = sdfOutput.format(date);
                    Log.e("SelectedDateFilter", "" + SelectedDateFilter);
                } catch (Exception e) {

                }


                // Without a connection no fetch is made, but both callbacks below still fire.
                if (NetworkConncetion.CheckInternetConnection(mContext)) {
                    Global.getCurrentTimeTableData(mContext, SelectedDateFilter,position);
                }


                // anInterface gets the tapped index tagged "calupdate", while dateInterface gets
                // the d/M/yyyy string rather than the yyyy-MM-dd filter.
                anInterface.updateDate("calupdate", position);
                dateInterface.ChangeDate(dateString);
                Log.e("date", bean.getsDate() + "-" + (Integer.parseInt(bean.getsMonth()) + 1) + "-" + bean.getsYear());

            }
        });
    }

    @Override
    public int getItemCount() {
        return datesList.size();
    }
}
