/*
 * Runs one activity under Robolectric from the command line and reports what it shows. main cannot
 * pass arguments to a JUnit test, so it joins them with newlines into the launch.args property and
 * runs start through JUnitCore. start turns the arguments into session values and Intent extras,
 * sets up providers and the session, and starts the activity. It then lets replies arrive for
 * three seconds, prints the visible texts, any showing dialog and the latest toast, and writes a
 * PNG of the window.
 */
package com.welderio.college.gsrjc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs one screen of the app the way Android would, under Robolectric. Arguments: the
 * Activity's class name, then KEY=VALUE session values (over a teacher's session) and
 * extra:KEY=VALUE Intent extras. After the stub API's replies have arrived it prints the texts of
 * the visible views and saves a screenshot to target/screens/NAME.png.
 * mvn -q test-compile exec:java -Dexec.mainClass=com.welderio.college.gsrjc.Launch -Dexec.args="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("launch.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when the test passed, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String[] args = System.getProperty("launch.args", "").split("\n");
        List<String> session = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(args[0]));
        for (int i = 1; i < args.length; i++) {
            // Splits on the first "=" only, so a value may itself contain "=". An argument with no
            // "=" makes pair[1] throw.
            String[] pair = args[i].split("=", 2);
            if (pair[0].startsWith("extra:")) {
                // Removes the six characters of "extra:", so extra:Image=x becomes the extra
                // "Image" with value "x".
                intent.putExtra(pair[0].substring(6), pair[1]);
            } else {
                session.add(pair[0]);
                session.add(pair[1]);
            }
        }
        // Providers and the session are in place before the activity is built, so its onCreate
        // finds them.
        Host.providers();
        Host.session(session.toArray(new String[0]));
        Activity activity = Robolectric.buildActivity(Class.forName(args[0]).asSubclass(Activity.class), intent).setup().get();
        // Runs the main looper for three seconds so replies can arrive before any view is read.
        Host.settle(3000);

        System.out.println("== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // A window that was never laid out has width 0, which Bitmap.createBitmap rejects, so it
        // is first measured and laid out at the display's size.
        if (root.getWidth() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== screenshot: " + png.getPath());
    }

    /**
     * Walks the tree depth-first. A view that is not shown is skipped together with its children,
     * and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
