/*
 * Shows a tracking web page whose address comes from the starting Intent, together with the
 * driver's name, phone, vehicle number and photo fetched from the server. onCreate loads the page
 * and requests the driver data. onResume requests the data again, so each return to the screen
 * refreshes the details, and a fresh launch sends two requests because onResume follows onCreate.
 * requestCompleted fills the views from the first entry of the reply, and the call button dials
 * that entry's number.
 */
package com.welderio.college.gsrjc.tracking;

import ServiceCalls.Global;

import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.Urls;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.college.gsrjc.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LiveTrackingActivity extends AppCompatActivity implements ApiInterface {
    @BindView(R.id.drivername)
    TextView drivername;

    @BindView(R.id.driverphonenumber)
    TextView driverphonenumber;

    @BindView(R.id.vehiclenumber)
    TextView vehiclenumber;

    @BindView(R.id.profilepic)
    ImageView profilepic;

    @BindView(R.id.calldriver)
    ImageView calldriver;

    private ArrayList<GetDriverObject> driverObjectArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tracking);

        // The WebView is looked up directly rather than through ButterKnife, so it is a local
        // variable and bind sets only the annotated fields.
        WebView webView = (WebView) findViewById(R.id.webview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // Loads whatever string the caller put under EXTRA_MESSAGE. The page is loaded only here;
        // onResume does not reload it.
        webView.loadUrl(intent.getStringExtra("EXTRA_MESSAGE"));

        if (NetworkConncetion.CheckInternetConnection(LiveTrackingActivity.this)) {
            Global.getDriverbasedonstudent(this);
        }

        try {
            calldriver.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        // The first entry is read at tap time. Before any reply the list is empty,
                        // so get(0) throws and the tap does nothing.
                        callIntent.setData(Uri.parse("tel:" + driverObjectArrayList.get(0).getDriverNumber()));
                        startActivity(callIntent);
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkConncetion.CheckInternetConnection(LiveTrackingActivity.this)) {
            Global.getDriverbasedonstudent(this);
        }
    }

    @Override
    public void requestCompleted(Object response, String url) {
        try {
            Log.e("type", "type value is:" + response);
            // Only the exact name driverdatalist fills the views; any other name shows No Data
            // Found.
            if (url.equals("driverdatalist")) {
                driverObjectArrayList = (ArrayList<GetDriverObject>) response;
                Log.e("size", "" + driverObjectArrayList.size());
                // An empty driver list throws here. The outer catch then shows "No Data Found".
                drivername.setText(driverObjectArrayList.get(0).getDriverName());
                driverphonenumber.setText(driverObjectArrayList.get(0).getDriverNumber());
                vehiclenumber.setText(driverObjectArrayList.get(0).getVehicleNumber());
                // isEmpty is true for null as well as for an empty string, so a missing photo
                // falls through to the default image.
                if (!TextUtils.isEmpty(driverObjectArrayList.get(0).getDriverPhoto())) {
                    // Every tilde-slash becomes a slash, so a stored path beginning with a tilde
                    // and a slash turns into one beginning with a single slash before it is added
                    // to Urls.ImageUrl.
                    String DriverPhoto = driverObjectArrayList.get(0).getDriverPhoto().replace("~/", "/");

                    if (!DriverPhoto.equals("")) {
                        // The profile placeholder shows while the image loads and stays if the
                        // download fails.
                        Picasso.get()
                                .load(Urls.ImageUrl + DriverPhoto)
                                .placeholder(R.drawable.profile_image)
                                .error(R.drawable.profile_image)
                                .into(profilepic);
                    }
                } else {
                    // This replaces any image Picasso loaded earlier.
                    profilepic.setImageResource(R.drawable.profile_image);
                }
            } else {
                Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A failure leaves the views showing whatever the last successful reply set.
     */
    @Override
    public void requestError(VolleyError errorMessage) {

    }
}
