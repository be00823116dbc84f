package com.welderio.college.gsrjc.admissions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The admissions database's helper. The students screen only creates it; it holds no tables yet.
 */
public class DbHelperAdmission extends SQLiteOpenHelper {

    public DbHelperAdmission(Context context) {
        super(context, "admission.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
