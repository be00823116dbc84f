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

/**
 * Lists one's own period requests with two statuses, the employee's action and the supervisor's
 * action.
 */
public class PeriodviewStatusAdapter extends RecyclerView.Adapter<PeriodviewStatusAdapter.ViewHolder> {

        /**
         * The caller's list itself is kept, so changes to it show only after a notify call.
         */
        private List<TimetableBean> mDataset;
        private Context mContext;

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class ViewHolder extends RecyclerView.ViewHolder{
            public TextView tv_date,tv_timeperiod,tv_reuestedname;
            public TextView tv_class,tv_empaction,tv_hodaction,tv_subjectname;



            /**
             * Each view is looked up once per holder, not on every bind.
             */
            public ViewHolder(View v) {
                super(v);

                tv_class=(TextView)v.findViewById(R.id.tv_class);
                tv_date=(TextView)v.findViewById(R.id.tv_date);
                tv_timeperiod=(TextView)v.findViewById(R.id.tv_timeperiod);
                tv_reuestedname=(TextView)v.findViewById(R.id.tv_reuestedname);
                tv_empaction=(TextView)v.findViewById(R.id.tv_empaction);
                tv_hodaction=(TextView)v.findViewById(R.id.tv_hodaction);
                tv_subjectname=(TextView)v.findViewById(R.id.tv_subjectname);

            }
        }
    public void add(int position, String item) {
            notifyItemInserted(position);
        }

        public void remove(String item) {
            int position = mDataset.indexOf(item);
            if (position < 0) {
                return;
            }
            mDataset.remove(position);
            notifyItemRemoved(position);
        }
        // Provide a suitable constructor (depends on the kind of dataset)
        public PeriodviewStatusAdapter(Context context ,List<TimetableBean> myDataset) {
            // The context is used only to resolve status colors.
            mDataset = myDataset;
            mContext = context;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public PeriodviewStatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_periodviewstatus, parent, false);
            PeriodviewStatusAdapter.ViewHolder vh = new PeriodviewStatusAdapter.ViewHolder(v);
            return vh;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(PeriodviewStatusAdapter.ViewHolder holder, int position) {

            // - get element from your dataset at this position
            // - replace the contents of the view with that element


            final TimetableBean item = mDataset.get(position);
            holder.tv_class.setText(item.getClassName() + " - " + item.getSectionName());
            holder.tv_date.setText(item.getRequestDate());
            holder.tv_timeperiod.setText(item.getTimePeriod().replace("[","").replace("]",""));
            holder.tv_reuestedname.setText(item.getToRequestName());
            // A non-empty subject is wrapped, so "Maths" becomes " ( Maths )". The else branch
            // still sets text because holders are reused and may show an old subject.
            if (!item.getSubjectName().equals("")) {
                holder.tv_subjectname.setText(" ( "+item.getSubjectName()+" )");
            }else {
                holder.tv_subjectname.setText(item.getSubjectName());
            }

            // "NA" is shown as "Not Approved"; "Approve" and any other value are shown as given,
            // each in its own color. These getters must not return null, since equals is called on
            // them.
            if (item.getEmpAction().equals("NA")){
                holder.tv_empaction.setText("Not Approved");
                holder.tv_empaction.setTextColor(mContext.getResources().getColor(R.color.tracking));
            }else if(item.getEmpAction().equals("Approve")){
                holder.tv_empaction.setText(item.getEmpAction());
                holder.tv_empaction.setTextColor(mContext.getResources().getColor(R.color.homwork));
            }else {
                holder.tv_empaction.setText(item.getEmpAction());
                holder.tv_empaction.setTextColor(mContext.getResources().getColor(R.color.holidays));
            }

            if (item.getAction().equals("NA")){
                holder.tv_hodaction.setText("Not Approved");
                holder.tv_hodaction.setTextColor(mContext.getResources().getColor(R.color.tracking));
            }else if(item.getAction().equals("Approve")){
                holder.tv_hodaction.setText(item.getAction());
                holder.tv_hodaction.setTextColor(mContext.getResources().getColor(R.color.homwork));
            }else {
                holder.tv_hodaction.setText(item.getAction());
                holder.tv_hodaction.setTextColor(mContext.getResources().getColor(R.color.holidays));
            }


        }


        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return mDataset.size();
        }
}
