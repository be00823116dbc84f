package ServiceCalls;

import Utils.ApiInterface;
import Utils.Urls;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.welderio.college.gsrjc.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The calls to the school's web API. Each posts a JSON body to Urls.ApiUrl + its name through
 * AppController's Volley queue and answers the calling screen (an ApiInterface) with the reply,
 * turned into what the screen reads, and the tag that names the call.
 */
public class Global {

    /** Turns a reply's text into the object handed to requestCompleted. */
    interface Parser {
        Object parse(String response) throws JSONException;
    }

    static final Parser TEXT = new Parser() {
        @Override
        public Object parse(String response) {
            return response;
        }
    };

    static void post(final Context context, String api, final JSONObject params, final String tag, final Parser parser) {
        final ApiInterface caller = (ApiInterface) context;
        StringRequest request = new StringRequest(Request.Method.POST, Urls.ApiUrl + api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Object result;
                        try {
                            result = parser.parse(response);
                        } catch (JSONException e) {
                            Log.e("Global", tag + ": " + e.getMessage());
                            caller.requestError(new VolleyError(e));
                            return;
                        }
                        caller.requestCompleted(result, tag);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Global", tag + ": " + error);
                        caller.requestError(error);
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return params.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }

    /** A body with the session's school, user and academic year, to which a call adds its own. */
    static JSONObject session() {
        JSONObject obj = new JSONObject();
        AppController app = AppController.getInstance();
        try {
            obj.put("SchoolID", app.getSchoolID());
            obj.put("EmpID", app.getEmpId());
            obj.put("UserType", app.getUserType());
            obj.put("AcademicYearID", app.getAcadmicYear());
        } catch (JSONException e) {
            Log.e("Global", e.getMessage());
        }
        return obj;
    }

    // ---- Students (StudentsActivity, QRReaderActivity) ----

    // ---- end Students ----

    // ---- Timetable (TimeTableActivity, TTCalAdapter, AdminTimeTableActivity) ----

    // ---- end Timetable ----

    // ---- Period requests (PeriodRequestActivity, PeriodViewStatus) ----

    // ---- end Period requests ----

    // ---- Tracking (AdminTrackingActivity, LiveTrackingActivity) ----

    /** Every vehicle with its route and driver; answers "LiftmapVehicles" with ArrayList<LiftmapVehiclesObject>. */
    public static void getTrackingVehicles(Context context) {
        post(context, "GetLiftmapVehicles", session(), "LiftmapVehicles", new Parser() {
            @Override
            public Object parse(String response) throws JSONException {
                org.json.JSONArray array = new org.json.JSONArray(response);
                java.util.ArrayList<com.welderio.college.gsrjc.tracking.LiftmapVehiclesObject> list = new java.util.ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    com.welderio.college.gsrjc.tracking.LiftmapVehiclesObject vehicle = new com.welderio.college.gsrjc.tracking.LiftmapVehiclesObject();
                    vehicle.setRouteId(obj.getString("RouteId"));
                    vehicle.setRouteName(obj.getString("RouteName"));
                    vehicle.setVehicleID(obj.getString("VehicleID"));
                    vehicle.setVehicleNumber(obj.getString("VehicleNumber"));
                    vehicle.setEmployeeID(obj.getString("EmployeeID"));
                    vehicle.setEmpName(obj.getString("EmpName"));
                    vehicle.setMobileNumber(obj.getString("MobileNumber"));
                    list.add(vehicle);
                }
                return list;
            }
        });
    }

    /** The driver of the session student's vehicle (a Parent's EmpID is the StudentID); answers "driverdatalist". */
    public static void getDriverbasedonstudent(Context context) {
        post(context, "GetDriverBasedOnStudent", session(), "driverdatalist", new Parser() {
            @Override
            public Object parse(String response) throws JSONException {
                org.json.JSONArray array = new org.json.JSONArray(response);
                java.util.ArrayList<com.welderio.college.gsrjc.tracking.GetDriverObject> list = new java.util.ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    com.welderio.college.gsrjc.tracking.GetDriverObject driver = new com.welderio.college.gsrjc.tracking.GetDriverObject();
                    driver.setDriverID(obj.getString("DriverID"));
                    driver.setDriverName(obj.getString("DriverName"));
                    driver.setDriverNumber(obj.getString("DriverNumber"));
                    driver.setVehicleNumber(obj.getString("VehicleNumber"));
                    driver.setDriverPhoto(obj.getString("DriverPhoto"));
                    list.add(driver);
                }
                return list;
            }
        });
    }


    // ---- end Tracking ----
}
