package com.welderio.college.gsrjc;

import android.content.Context;

/**
 * A tooltip holder for a screen; the timetable screen only constructs it.
 */
public class TooltipWindow {
    private Context ctx;

    public TooltipWindow(Context ctx) {
        this.ctx = ctx;
    }
}
