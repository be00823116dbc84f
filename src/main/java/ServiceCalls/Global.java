/*
 * Sends all of the app's server calls through one method, post. post casts the calling Context to
 * ApiInterface, posts the JSON body with Volley and, when the reply arrives, hides the Loader,
 * runs the call's Parser and hands the result and the tag to requestCompleted. Each public method
 * starts its body from session(), adds its own fields and chooses the endpoint, the tag and the
 * Parser. A parser passes the text on, appends a position to it, or maps a JSON array to beans.
 * The years, classes and sections calls run one after another, and each parser starts the next
 * call.
 */
package ServiceCalls;

import Objects.TeacherSections;

import Utils.ApiInterface;
import Utils.Loader;
import Utils.Urls;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.welderio.college.gsrjc.AppController;
import com.welderio.college.gsrjc.Students.SchoolClassesSections;
import com.welderio.college.gsrjc.Students.StudentsData;
import com.welderio.college.gsrjc.timetable.SchoolTeacherList;
import com.welderio.college.gsrjc.timetable.TimetableBean;
import com.welderio.college.gsrjc.timetable.TimetablebyDateobject;
import com.welderio.college.gsrjc.tracking.GetDriverObject;
import com.welderio.college.gsrjc.tracking.LiftmapVehiclesObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The calls to the school's web API. Each posts a JSON body to Urls.ApiUrl + its name through
 * AppController's Volley queue and answers the calling screen (an ApiInterface) with the reply,
 * turned into what the screen reads, and the tag that names the call. A reply or an error hides
 * the Loader that a screen may have shown for the call.
 */
public class Global {

    /** Turns a reply's text into the object handed to requestCompleted. */
    interface Parser {
        /**
         * Runs on the reply's text before the screen sees it. A JSONException thrown here reaches
         * the screen through requestError instead of requestCompleted.
         */
        Object parse(String response) throws JSONException;
    }

    /**
     * Hands the reply on unchanged, for screens that read the JSON themselves. It cannot throw, so
     * these calls reach requestError only on a network or server error.
     */
    static final Parser TEXT = new Parser() {
        @Override
        public Object parse(String response) {
            return response;
        }
    };

    static void post(final Context context, String api, final JSONObject params, final String tag, final Parser parser) {
        // The cast is made when the call is made. A Context that does not implement ApiInterface
        // fails at once with ClassCastException, before anything is queued.
        final ApiInterface caller = (ApiInterface) context;
        StringRequest request = new StringRequest(Request.Method.POST, Urls.ApiUrl + api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before parsing, so the dialog goes away even when the parser then
                        // fails.
                        Loader.hideDialog();
                        Object result;
                        // Only JSONException is caught. It is wrapped in a VolleyError so a
                        // malformed reply goes down the same requestError path as a network
                        // failure, and requestCompleted is skipped.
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
                        Loader.hideDialog();
                        Log.e("Global", tag + ": " + error);
                        caller.requestError(error);
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Volley asks for the body when it sends the request, so params is turned into
                // text then, not when post is called.
                return params.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                // Replaces StringRequest's form-encoded default so the body is labelled as JSON.
                return "application/json; charset=utf-8";
            }
        };
        // Uses the one queue that AppController holds and creates on first use.
        AppController.getInstance().addToRequestQueue(request);
    }

    /** A body with the session's school, user and academic year, to which a call adds its own. */
    static JSONObject session() {
        JSONObject obj = new JSONObject();
        AppController app = AppController.getInstance();
        try {
            // Each value is read from the session preferences and is an empty string when the
            // login screen never stored it. A call made before sign-in therefore sends empty ids
            // rather than failing here.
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

    /**
     * The years, then the classes, then the sections: each is asked for once the one before has
     * come, so the screen gets AcademicYearsList, Classeslist and SectionList in that order.
     */
    public static void getSchoolClassSections(final Context context) {
        // Loader hides the dialog on this first reply, so it does not stay up for the classes and
        // sections calls that follow.
        post(context, "GetAcademicYears", session(), "AcademicYearsList", new Parser() {
            @Override
            public Object parse(String response) throws JSONException {
                // Reads the list under the reply object's Response key. A reply without that key
                // throws and becomes requestError.
                JSONArray list = new JSONObject(response).getJSONArray("Response");
                ArrayList<SchoolClassesSections> years = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    SchoolClassesSections year = new SchoolClassesSections();
                    year.setAcademicYearID(list.getJSONObject(i).getString("AcademicYearID"));
                    year.setAcademicYear(list.getJSONObject(i).getString("AcademicYear"));
                    years.add(year);
                }
                // Queued after the list is built but before this result is delivered, so
                // GetClasses is already under way when the screen gets AcademicYearsList. A
                // JSONException in the loop stops the chain here, because this line is never
                // reached.
                getSchoolClasses(context);
                return years;
            }
        });
    }

    static void getSchoolClasses(final Context context) {
        post(context, "GetClasses", session(), "Classeslist", new Parser() {
            @Override
            public Object parse(String response) throws JSONException {
                JSONArray list = new JSONObject(response).getJSONArray("Response");
                ArrayList<TeacherSections> classes = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    TeacherSections teacherSections = new TeacherSections();
                    teacherSections.setClassID(list.getJSONObject(i).getString("ClassID"));
                    teacherSections.setClassName(list.getJSONObject(i).getString("ClassName"));
                    classes.add(teacherSections);
                }
                // Same pattern: sections are asked for only once the classes have parsed.
                getSchoolSections(context);
                return classes;
            }
        });
    }

    static void getSchoolSections(final Context context) {
        post(context, "GetSections", session(), "SectionList", new Parser() {
            @Override
            public Object parse(String response) throws JSONException {
                JSONArray list = new JSONObject(response).getJSONArray("Response");
                ArrayList<SchoolClassesSections> sections = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    SchoolClassesSections section = new SchoolClassesSections();
                    // The request names no class, so each section entry carries its ClassID.
                    section.setClassID(list.getJSONObject(i).getString("ClassID"));
                    section.setSectionID(list.getJSONObject(i).getString("SectionID"));
                    section.setSection(list.getJSONObject(i).getString("Section"));
                    sections.add(section);
                }
                return sections;
            }
        });
    }

    /** A list of students: id, name, section and photo of each. */
    static final Parser STUDENTS = new Parser() {
        @Override
        public Object parse(String response) throws JSONException {
            // Shared by the class-wise and section-wise student calls, whose replies have the same
            // shape. The screen tells the two lists apart only by tag.
            JSONArray list = new JSONObject(response).getJSONArray("Response");
            ArrayList<StudentsData> students = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                StudentsData studentsData = new StudentsData();
                studentsData.setStudentID(list.getJSONObject(i).getString("StudentID"));
                studentsData.setName(list.getJSONObject(i).getString("StudentName"));
                studentsData.setSection(list.getJSONObject(i).getString("Section"));
                studentsData.setStudentimage(list.getJSONObject(i).getString("Photo"));
                students.add(studentsData);
            }
            return students;
        }
    };

    /**
     * Starts from session() and then overwrites its AcademicYearID with yearId, because
     * JSONObject.put replaces an existing key. The year the screen picked wins over the session's.
     */
    static JSONObject students(String sectionId, String classId, String yearId) {
        JSONObject obj = session();
        try {
            obj.put("SectionID", sectionId);
            obj.put("ClassID", classId);
            obj.put("AcademicYearID", yearId);
        } catch (JSONException e) {
            Log.e("Global", e.getMessage());
        }
        return obj;
    }

    /** Every student of the class, in all its sections. */
    public static void getStudnetInfoALLBasedSchool(Context context, String sectionId, String classId, String yearId) {
        // Sends the same fields as getStudnetInfo; only the endpoint and the tag differ.
        post(context, "GetStudentsClasswise", students(sectionId, classId, yearId), "StudentsDataAllClasswise", STUDENTS);
    }

    /** The students of one section. */
    public static void getStudnetInfo(Context context, String sectionId, String classId, String yearId) {
        post(context, "GetStudentsSectionwise", students(sectionId, classId, yearId), "StudentsData", STUDENTS);
    }

    /** A student's profile, as the JSON text the profile dialogs parse. */
    public static void Getstudentminihistory(Context context, String studentId) {
        JSONObject obj = session();
        try {
            obj.put("StudentID", studentId);
        } catch (JSONException e) {
            Log.e("Global", e.getMessage());
        }
        // TEXT leaves the profile JSON unparsed; the screen reads it under the tag
        // Studentminiprofile.
        post(context, "GetStudentMiniProfile", obj, "Studentminiprofile", TEXT);
    }

    /** Sends a message about a student; the reply is tagged "message". */
    public static void sendStudentMessage(Context context, String studentId, String message) {
        JSONObject obj = session();
        try {
            obj.put("StudentID", studentId);
            obj.put("Message", message);
        } catch (JSONException e) {
            Log.e("Global", e.getMessage());
        }
        // The reply text is passed on unchanged, so the screen decides what counts as success.
        post(context, "SaveStudentMessage", obj, "message", TEXT);
    }

    // ---- end Students ----

    // ---- Timetable (TimeTableActivity, TTCalAdapter, AdminTimeTableActivity) ----

    /**
     * The session user's week of periods (a teacher's own, a parent's child's section's, an
     * admin's every section's). Answers "Currenttimetable" with "<json>#123#<position>", so the
     * screen knows which strip position the reply is for.
     */
    public static void getCurrentTimeTableData(Context context, String date, int position) {
        JSONObject obj = session();
        try {
            obj.put("Date", date);
        } catch (JSONException e) {
            Log.e("Global", e.getMessage());
        }
        // The position is not sent to the server. It is kept in the parser and echoed back with
        // the reply.
        post(context, "GetCurrentTimeTable", obj, "Currenttimetable", withPosition(position));
    }

    /** Passes the reply's text on as "<text>#123#<position>". */
    static Parser withPosition(final int position) {
        return new Parser() {
            @Override
            public Object parse(String response) {
                // Example: reply {"a":1} with position 3 gives {"a":1}#123#3. Splitting on "#123#"
                // gets both parts back.
                return response + "#123#" + position;
            }
        };
    }

    /** One teacher's week, in the same form: answers "Facultytimetable" with "<json>#123#<position>". */
    public static void getFacultyTimeTableData(Context context, String facultyId, String date, int position) {
        // Same body as the current call plus FacultyID, which names the teacher whose week is
        // returned instead of the session user's.
        JSONObject obj = session();
        try {
            obj.put("FacultyID", facultyId);
            obj.put("Date", date);
        } catch (JSONException e) {
            Log.e("Global", e.getMessage());
        }
        post(context, "GetFacultyTimeTable", obj, "Facultytimetable", withPosition(position));
    }

    /** The school's teachers: answers "SchoolTeacherList" with an ArrayList<SchoolTeacherList>. */
    public static void getSchoolTeachers(Context context) {
        post(context, "GetSchoolTeachers", session(), "SchoolTeacherList", new Parser() {
            @Override
            public Object parse(String response) throws JSONException {
                // Also reads under Response. Each entry must have all five keys, or the whole
                // reply becomes requestError.
                JSONArray array = new JSONObject(response).getJSONArray("Response");
                ArrayList<SchoolTeacherList> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    SchoolTeacherList teacher = new SchoolTeacherList();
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

    /** The session teacher's week: JSON text with top-level grpTimeTable, tag "timetable". */
    public static void getTimeTableData(Context context) {
        // The JSON is passed on as text under the tag timetable, for the screen to read
        // grpTimeTable itself.
        post(context, "GetTimeTableData", session(), "timetable", TEXT);
    }

    /** Every teacher's periods from FirstDate to LastDate: JSON text with Status, ResponseCode, listData. */
    public static void GetFacaltyTimeTableByDate(Context context, JSONObject obj) {
        // The caller's object is posted as given, with no session fields added. The body holds
        // only what the caller put in it.
        post(context, "GetFacaltyTimeTableByDate", obj, "GetFacaltyTimeTableByDate", TEXT);
    }

    /** Files (Action "0") or approves / rejects (Action "1" / "-1") the requests of the array text. */
    public static void SavePeriodRequestAndApproval(Context context, String jsonArray) {
        JSONObject obj = session();
        try {
            // The array text is parsed here so it travels as a JSON array, not a quoted string. If
            // it is not valid array text, the JSONException is logged and the call is still posted
            // without lstPeriodRequest.
            obj.put("lstPeriodRequest", new JSONArray(jsonArray));
        } catch (JSONException e) {
            Log.e("Global", e.getMessage());
        }
        post(context, "SavePeriodRequestAndApproval", obj, "SavePeriodRequestAndApproval", TEXT);
    }

    /** The requests the session's teacher made: ArrayList<TimetableBean>, tag "lstPeriodRequestfrom". */
    public static void GetPeriodRequestfrom(Context context) {
        // This reply is a bare JSON array, unlike the student lists, which are wrapped in
        // Response.
        post(context, "GetPeriodRequestfrom", session(), "lstPeriodRequestfrom", PERIOD_REQUESTS);
    }

    /**
     * The requests made to the session's teacher: ArrayList<TimetablebyDateobject>, tag
     * "lstPeriodRequestto"; for the HOD (supervisor id "0") the staff's requests:
     * ArrayList<TimetableBean>, tag "PeriodrequestHOD".
     */
    public static void GetPeriodRequestto(Context context) {
        // An unset supervisor id reads as "" from AppController and takes the else branch; only
        // the exact string "0" selects the HOD list. The two branches answer with different tags
        // and bean types.
        if (AppController.getInstance().getSupervisiorID().equals("0")) {
            post(context, "GetPeriodRequestHOD", session(), "PeriodrequestHOD", PERIOD_REQUESTS);
        } else {
            post(context, "GetPeriodRequestto", session(), "lstPeriodRequestto", new Parser() {
                @Override
                public Object parse(String response) throws JSONException {
                    // Reads the same keys as PERIOD_REQUESTS but fills TimetablebyDateobject:
                    // SectionName and SubjectName go to the "to" setters and TimePeriod to
                    // setTIMEPERIOD.
                    JSONArray arr = new JSONArray(response);
                    ArrayList<TimetablebyDateobject> list = new ArrayList<>();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject job = arr.getJSONObject(i);
                        TimetablebyDateobject obj = new TimetablebyDateobject();
                        obj.setPeriodRequestID(job.getString("PeriodRequestID"));
                        obj.setClassName(job.getString("ClassName"));
                        obj.setSectionID(job.getString("SectionID"));
                        obj.setSectionNameto(job.getString("SectionName"));
                        obj.setSubjectNameto(job.getString("SubjectName"));
                        obj.setRequestDate(job.getString("RequestDate"));
                        obj.setTIMEPERIOD(job.getString("TimePeriod"));
                        obj.setFromRequestEmpID(job.getString("FromRequestEmpID"));
                        obj.setFromRequestName(job.getString("FromRequestName"));
                        obj.setToRequestEmpID(job.getString("ToRequestEmpID"));
                        obj.setToRequestName(job.getString("ToRequestName"));
                        obj.setEmpAction(job.getString("EmpAction"));
                        obj.setAction(job.getString("Action"));
                        list.add(obj);
                    }
                    return list;
                }
            });
        }
    }

    /** A list of period requests: ArrayList<TimetableBean>. */
    static final Parser PERIOD_REQUESTS = new Parser() {
        @Override
        public Object parse(String response) throws JSONException {
            // A missing key in any entry throws, so one bad entry turns the whole reply into
            // requestError and no partial list is delivered. An empty array gives an empty list.
            JSONArray arr = new JSONArray(response);
            ArrayList<TimetableBean> list = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject job = arr.getJSONObject(i);
                TimetableBean bean = new TimetableBean();
                bean.setPeriodRequestID(job.getString("PeriodRequestID"));
                bean.setClassName(job.getString("ClassName"));
                bean.setSectionID(job.getString("SectionID"));
                bean.setSectionName(job.getString("SectionName"));
                bean.setSubjectName(job.getString("SubjectName"));
                bean.setRequestDate(job.getString("RequestDate"));
                bean.setTimePeriod(job.getString("TimePeriod"));
                bean.setFromRequestEmpID(job.getString("FromRequestEmpID"));
                bean.setFromRequestName(job.getString("FromRequestName"));
                bean.setToRequestEmpID(job.getString("ToRequestEmpID"));
                bean.setToRequestName(job.getString("ToRequestName"));
                bean.setEmpAction(job.getString("EmpAction"));
                bean.setAction(job.getString("Action"));
                list.add(bean);
            }
            return list;
        }
    };

    // ---- end Period requests ----

    // ---- Tracking (AdminTrackingActivity, LiveTrackingActivity) ----

    /** Every vehicle with its route and driver; answers "LiftmapVehicles" with ArrayList<LiftmapVehiclesObject>. */
    public static void getTrackingVehicles(Context context) {
        post(context, "GetLiftmapVehicles", session(), "LiftmapVehicles", new Parser() {
            @Override
            public Object parse(String response) throws JSONException {
                // A bare top-level array, as with the period requests. Each vehicle entry must
                // have all seven keys.
                JSONArray array = new JSONArray(response);
                ArrayList<LiftmapVehiclesObject> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    LiftmapVehiclesObject vehicle = new LiftmapVehiclesObject();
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
                // Answers with a list even though the session names one student. An empty array
                // gives an empty list, not an error.
                JSONArray array = new JSONArray(response);
                ArrayList<GetDriverObject> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    GetDriverObject driver = new GetDriverObject();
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
