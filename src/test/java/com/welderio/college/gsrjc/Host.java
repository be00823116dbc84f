package com.welderio.college.gsrjc;

import static org.robolectric.Shadows.shadowOf;

import Utils.Urls;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.ContentProvider;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import stub.SchoolApi;

/**
 * Android's part of a start under Robolectric, for the tests and the launcher: the manifest's
 * providers, the session that the app's login would store, the stub API, and waiting for replies.
 */
public class Host {
    private static SchoolApi api;

    /** The session keys and values of a teacher who signed in; pairs given override them. */
    public static final String[] TEACHER = {
            "SchoolName", "GSR Junior College", "UserName", "Ravi Kumar", "PersonDesignation", "Lecturer",
            "UserType", "Teacher", "Photo", "~/photos/E1.png", "EmpId", "E1", "SchoolID", "GSR01",
            "StateId", "36", "SupervisiorID", "E9", "AcadmicYear", "3",
            "CurrentAcadmicYear", "2026-2027", "CurrentAcadmicYearlogin", "2026-2027"};

    /** Starts the stub API once (in this class loader) on a free port and points Urls at it. */
    public static SchoolApi stub() throws Exception {
        if (api == null) {
            api = new SchoolApi(new File("stubs/data.json"));
            pointAt("http://127.0.0.1:" + api.start(0));
        }
        return api;
    }

    public static void pointAt(String base) {
        Urls.BaseUrl = base;
        Urls.ImageUrl = base;
        Urls.ApiUrl = base + "/api/";
    }

    /** Creates each content provider that the manifest declares, as Android would at start. */
    public static void providers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /** Stores the teacher's session with the pairs given replacing its values. */
    public static void session(String... overrides) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppController.SESSION, Context.MODE_PRIVATE).edit();
        for (String[] pairs : new String[][]{TEACHER, overrides}) {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                editor.putString(pairs[i], pairs[i + 1]);
            }
        }
        editor.commit();
    }

    /**
     * Taps a view as a finger would: DOWN then UP at its on-screen centre, sent to its window; the
     * click that the UP posts runs before it returns.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done answers true (replies from the stub arrive on it), at most 10 s. */
    public static boolean waitFor(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Runs the main looper for the time given, letting every reply that comes in that time land. */
    public static void settle(long millis) throws Exception {
        final long until = System.currentTimeMillis() + millis;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= until;
            }
        });
    }
}
