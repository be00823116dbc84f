/*
 * Gives the app one shared Volley queue and typed access to the signed-in session. The instance is
 * captured in onCreate, the queue is built on first use, and each getter reads one key from the
 * private SESSION preferences file.
 */
package com.welderio.college.gsrjc;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The Application. Holds the Volley request queue that ServiceCalls.Global uses and reads the
 * signed-in user's session, which the login screen stores in the SharedPreferences file SESSION.
 */
public class AppController extends Application {

    public static final String SESSION = "session";
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs, so Global's calls depend on the Application
        // having been created first.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built from the application context, so the queue holds no Activity and lives as long
            // as the process.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    private String session(String key) {
        SharedPreferences prefs = getSharedPreferences(SESSION, MODE_PRIVATE);
        // A key that was never stored reads as an empty string. For example, an unset
        // SupervisiorID is "", not the "0" that GetPeriodRequestto checks for.
        return prefs.getString(key, "");
    }

    public String getSchoolName() { return session("SchoolName"); }

    public String getUserName() { return session("UserName"); }

    public String getPersonDesignation() { return session("PersonDesignation"); }

    public String getUserType() { return session("UserType"); }

    public String getPhoto() { return session("Photo"); }

    public String getEmpId() { return session("EmpId"); }

    public String getSchoolID() { return session("SchoolID"); }

    public String getStateId() { return session("StateId"); }

    public String getSupervisiorID() { return session("SupervisiorID"); }

    public String getAcadmicYear() { return session("AcadmicYear"); }

    public String getCurrentAcadmicYear() { return session("CurrentAcadmicYear"); }

    public String getCurrentAcadmicYearlogin() { return session("CurrentAcadmicYearlogin"); }
}
