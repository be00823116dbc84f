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

    /**
     * The session user's week of periods (a teacher's own, a parent's child's section's, an
     * admin's every section's). Answers "Currenttimetable" with "<json>#123#<position>", so the
     * screen knows which strip position the reply is for.
     */
    public static void getCurrentTimeTableData(Context context, String date, final int position) {
        JSONObject obj = session();
        try {
            obj.put("Date", date);
        } catch (JSONException e) {
            Log.e("Global", e.getMessage());
        }
        post(context, "GetCurrentTimeTable", obj, "Currenttimetable", new Parser() {
            @Override
            public Object parse(String response) {
                return response + "#123#" + position;
            }
        });
    }

    /** One teacher's week, in the same form: answers "Facultytimetable" with "<json>#123#<position>". */
    public static void getFacultyTimeTableData(Context context, String facultyId, String date, final int position) {
        JSONObject obj = session();
        try {
            obj.put("FacultyID", facultyId);
            obj.put("Date", date);
        } catch (JSONException e) {
            Log.e("Global", e.getMessage());
        }
        post(context, "GetFacultyTimeTable", obj, "Facultytimetable", new Parser() {
            @Override
            public Object parse(String response) {
                return response + "#123#" + position;
            }
        });
    }

    /** The school's teachers: answers "SchoolTeacherList" with an ArrayList<SchoolTeacherList>. */
    public static void getSchoolTeachers(Context context) {
        post(context, "GetSchoolTeachers", session(), "SchoolTeacherList", new Parser() {
            @Override
            public Object parse(String response) throws JSONException {
                org.json.JSONArray array = new JSONObject(response).getJSONArray("Response");
                java.util.ArrayList<com.welderio.college.gsrjc.timetable.SchoolTeacherList> list = new java.util.ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    com.welderio.college.gsrjc.timetable.SchoolTeacherList teacher = new com.welderio.college.gsrjc.timetable.SchoolTeacherList();
                    teacher.setTeacherId(obj.getString("TeacherId"));
                    teacher.setTeacherName(obj.getString("TeacherName"));
                    teacher.setFirstName(obj.getString("FirstName"));
                    teacher.setLastName(obj.getString("LastName"));
                    teacher.setSchool_ID(obj.getString("School_ID"));
                    list.add(teacher);
                }
                return list;
            }
        });
    }

    // ---- end Timetable ----

    // ---- Period requests (PeriodRequestActivity, PeriodViewStatus) ----

    // ---- end Period requests ----

    // ---- Tracking (AdminTrackingActivity, LiveTrackingActivity) ----

    // ---- end Tracking ----
}
