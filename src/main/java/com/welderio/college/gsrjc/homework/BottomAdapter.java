package com.welderio.college.gsrjc.homework;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.welderio.college.gsrjc.R;

/** The rows of a bottom-sheet picker: one text each, in the row layout given. */
public class BottomAdapter extends ArrayAdapter<String> {
    public BottomAdapter(Context context, int rowLayout, String[] items) {
        super(context, rowLayout, R.id.txtBottomItem, items);
    }
}
