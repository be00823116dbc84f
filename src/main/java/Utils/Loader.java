/*
 * Keeps at most one progress dialog in a static field. Showing a new one first dismisses the old
 * one, and hiding clears the field even when nothing was showing.
 */
package Utils;

import android.app.ProgressDialog;
import android.content.Context;

/** The one progress dialog shown while a request is out. */
public class Loader {
    private static ProgressDialog dialog;

    public static void showDialog(Context context) {
        hideDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
