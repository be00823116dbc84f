package com.welderio.college.gsrjc.qrreader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The scans QRReaderActivity keeps on the device. The activity reads the columns by index, so
 * their order is part of the table: hall tickets (id, student id, name, class) and students
 * (row id, student id, name, student field).
 */
public class DbHelper extends SQLiteOpenHelper {
    static String DATABASE_NAME = "qrcodes.db";
    public static final String TABLE_NAME = "tbl_qrcodes_data";
    public static final String TABLE_STUDENT = "Studentminidata";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, scandataone TEXT, scandtaone TEXT, scandtathree TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_STUDENT + " (studentrowid INTEGER PRIMARY KEY AUTOINCREMENT, Studentid TEXT, studentname TEXT, Student TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one.
    }
}
