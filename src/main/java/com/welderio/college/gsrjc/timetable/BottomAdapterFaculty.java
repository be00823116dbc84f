package com.welderio.college.gsrjc.timetable;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.welderio.college.gsrjc.R;

import java.util.ArrayList;

/** The faculty picker's rows: one teacher's name each, in the row layout given. */
public class BottomAdapterFaculty extends ArrayAdapter<String> {
    public BottomAdapterFaculty(Context context, int rowLayout, ArrayList<String> items) {
        super(context, rowLayout, R.id.txtBottomItem, items);
    }
}
