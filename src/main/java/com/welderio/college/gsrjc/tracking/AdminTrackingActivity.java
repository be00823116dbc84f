/*
 * Lets a user pick a vehicle from a list supplied by the server, then shows its live position in a
 * web page along with the driver's name, phone and vehicle number. On creation it asks Global for
 * the vehicle list when a connection is present. The reply arrives in requestCompleted, which
 * keeps the list and builds a matching array of vehicle numbers. Tapping the route row opens a
 * bottom dialog over that array. Choosing an entry loads the tracking page for that driver's
 * employee ID and wires the call button to the driver's number. The list and the array share
 * indexes, so each position names the same vehicle in both.
 */
package com.welderio.college.gsrjc.tracking;

import ServiceCalls.Global;

import Utils.ApiInterface;
import Utils.NetworkConncetion;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.college.gsrjc.R;
import com.welderio.college.gsrjc.homework.BottomAdapter;

import java.util.ArrayList;

public class AdminTrackingActivity extends AppCompatActivity implements ApiInterface {
    @BindView(R.id.laytrackingroutes)
    LinearLayout laytrackingroutes;
    @BindView(R.id.laydriverdetails)
    LinearLayout laydriverdetails;

    @BindView(R.id.vehiclenumber)
    TextView vehiclenumber;
    @BindView(R.id.drivername)
    TextView drivername;
    @BindView(R.id.txtroutename)
    TextView txtroutename;
    @BindView(R.id.driverphonenumber)
    TextView driverphonenumber;
    @BindView(R.id.calldriver)
    ImageView calldriver;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Vehicle numbers in the same order as liftmapVehiclesObjectArrayList. This stays null until
     * the first vehicle reply arrives, and the route-row click relies on that null to decide
     * whether to fetch again.
     */
    String[] spinnerclasses;
    String previewSelect1;
    String EmployeeID,  EmpName, VehicleNumber, VehicleID;

    /**
     * Each vehicle reply replaces this list as a whole, so a position chosen in the dialog indexes
     * into the most recent list.
     */
    ArrayList<LiftmapVehiclesObject> liftmapVehiclesObjectArrayList = new ArrayList<>();
    ArrayList<listfVehicleStagesObject> listfVehicleStagesObjects = new ArrayList<>();
    /**
     * Employee ID of the selected driver. It is cleared and set again on every selection before it
     * is appended to url.
     */
    String driverid = "";
    /**
     * The base ends with a question mark, so appending an ID of 17 yields a query of just 17 with
     * no parameter name.
     */
    String url = "https://vehicles.example/vehicletracking.html?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_tracking);
        // ButterKnife.bind must follow setContentView because the bound views are looked up in the
        // inflated layout; the webview field is null before this line.
        ButterKnife.bind(this);
        webview.setWebViewClient(new WebViewClient());
        // With JavaScript enabled and a plain WebViewClient set, the tracking page runs its
        // scripts and follows links inside this WebView instead of handing them to another app.
        webview.getSettings().setJavaScriptEnabled(true);

        laytrackingroutes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    previewSelect1 = txtroutename.getText().toString();

                    // If the route row is tapped before the vehicle list has loaded,
                    // spinnerclasses is null, and the list is asked for again.
                    if (spinnerclasses == null) {
                        Global.getTrackingVehicles(AdminTrackingActivity.this);
                    } else if (spinnerclasses.length > 0) {
                        chooseRoutename();
                    }

                } catch (Exception e) {
                }
            }
        });

        // Without a connection no request is sent at start. The first tap on the route row then
        // sends it, and that path does not check the connection.
        if (NetworkConncetion.CheckInternetConnection(this)) {
            Global.getTrackingVehicles(this);
        }
    }

    /**
     * Builds and shows a bottom dialog that lists spinnerclasses. It needs spinnerclasses to be
     * non-null, which the route-row click checks before calling it.
     */
    private void chooseRoutename() {
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        LinearLayout lay1=(LinearLayout)view.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.tracking));
        ImageView txtBottomOK = (ImageView) view.findViewById(R.id.txtBottomOK);
        ImageView txtBottomCancel = (ImageView) view.findViewById(R.id.txtBottomCancel);
        TextView title = (TextView) view.findViewById(R.id.txtBottomTitle);
        title.setText("Select Vehicle number");

        ListView list = (ListView) view.findViewById(R.id.listDialog);
        final Dialog mBottomSheetDialog = new Dialog(AdminTrackingActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        // Back presses and outside taps do not close the dialog, so OK, Cancel or an item choice
        // closes it. OK and Cancel only dismiss and leave the current selection unchanged.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        txtBottomOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        txtBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        list.setAdapter(new BottomAdapter(AdminTrackingActivity.this, R.layout.item_bottom, spinnerclasses));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Each selection copies its fields from the list entry at the same position as the
                // tapped label. For example, tapping the third row reads spinnerclasses[2] and
                // list entry 2, which line up because both came from one reply.
                driverid = "";
                txtroutename.setText(spinnerclasses[position]);
                EmployeeID = liftmapVehiclesObjectArrayList.get(position).getEmployeeID();
                EmpName = liftmapVehiclesObjectArrayList.get(position).getEmpName();
                VehicleNumber = liftmapVehiclesObjectArrayList.get(position).getVehicleNumber();
                VehicleID = liftmapVehiclesObjectArrayList.get(position).getVehicleID();

                driverid = liftmapVehiclesObjectArrayList.get(position).getEmployeeID();

                webview.setVisibility(View.VISIBLE);
                laydriverdetails.setVisibility(View.VISIBLE);

                // The tracking page is opened with the driver's employee ID appended to the query
                Log.e("url----", url + driverid);
                webview.loadUrl(url + driverid);
                drivername.setText(liftmapVehiclesObjectArrayList.get(position).getEmpName());
                driverphonenumber.setText(liftmapVehiclesObjectArrayList.get(position).getMobileNumber());

                vehiclenumber.setText(liftmapVehiclesObjectArrayList.get(position).getVehicleNumber());
                mBottomSheetDialog.dismiss();
                try {

                    // The call listener is replaced on each selection and captures this position.
                    // A tap dials the number at that position in the list as it stands at tap
                    // time.
                    calldriver.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            try {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + liftmapVehiclesObjectArrayList.get(position).getMobileNumber()));
                                startActivity(callIntent);
                            } catch (Exception e) {

                            }
                        }
                    });

                } catch (Exception e) {

                }
            }

        });
    }

    @Override
    public void requestCompleted(Object response, String apiName) {


        // The name is matched by suffix rather than equality, so any API name ending in
        // LiftmapVehicles is treated as the vehicle list, and other names are ignored.
        if (apiName.endsWith("LiftmapVehicles")) {
            liftmapVehiclesObjectArrayList = (ArrayList<LiftmapVehiclesObject>) response;
            // The array is rebuilt from scratch so its length equals the list size. A reply of
            // three vehicles gives a three-entry array of their vehicle numbers.
            spinnerclasses = new String[liftmapVehiclesObjectArrayList.size()];
            for (int i = 0; i < liftmapVehiclesObjectArrayList.size(); i++) {
                spinnerclasses[i] = liftmapVehiclesObjectArrayList.get(i).getVehicleNumber();
            }
        }
    }

    /**
     * An error leaves spinnerclasses as it was. After a failed first request it stays null, so the
     * next route tap asks again.
     */
    @Override
    public void requestError(VolleyError errorMessage) {

    }
}
