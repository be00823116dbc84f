package com.welderio.college.gsrjc.attendence;

import com.journeyapps.barcodescanner.CaptureActivity;

/** The zxing scanner screen; the manifest holds it in portrait. */
public class CaptureActivityPortrait extends CaptureActivity {
}
