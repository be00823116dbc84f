package stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in's answers to the Timetable calls, computed from data.json's periods, weekly
 * timetable (the teacher of each period of a section's day), teachers, sections and classes. The
 * static helpers (a section's or a teacher's day, and their week as a grpTimeTable entry) serve
 * the other areas' timetable calls too.
 */
class TimetableApi {
    static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    static void register(final SchoolApi api) {
        // The session user's week: a teacher's own periods, a parent's child's section's (EmpID is
        // then the StudentID), anyone else's every section's. The date only picks what the app
        // shows; the week's days are all sent, as the app chooses the day by strip position.
        api.on("GetCurrentTimeTable", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                String userType = request.optString("UserType");
                String id = request.optString("EmpID");
                JSONArray groups = new JSONArray();
                if (userType.equals("Teacher")) {
                    if (api.find("teachers", "EmpID", id) != null) {
                        groups.put(teacherWeek(api, id));
                    }
                } else if (userType.equals("Parent")) {
                    JSONObject student = api.find("students", "StudentID", id);
                    if (student != null) {
                        groups.put(sectionWeek(api, student.getString("SectionID")));
                    }
                } else {
                    JSONArray sections = api.data.getJSONArray("sections");
                    for (int i = 0; i < sections.length(); i++) {
                        groups.put(sectionWeek(api, sections.getJSONObject(i).getString("SectionID")));
                    }
                }
                return reply(groups);
            }
        });
        // The admin's faculty view: the week of the teacher given as FacultyID.
        api.on("GetFacultyTimeTable", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                String id = request.getString("FacultyID");
                JSONArray groups = new JSONArray();
                if (api.find("teachers", "EmpID", id) != null) {
                    groups.put(teacherWeek(api, id));
                }
                return reply(groups);
            }
        });
        // The school's teachers, in SchoolTeacherList's fields.
        api.on("GetSchoolTeachers", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                JSONArray teachers = api.data.getJSONArray("teachers");
                JSONArray list = new JSONArray();
                for (int i = 0; i < teachers.length(); i++) {
                    JSONObject t = teachers.getJSONObject(i);
                    String name = t.getString("Name");
                    list.put(new JSONObject().put("TeacherId", t.getString("EmpID")).put("TeacherName", name)
                            .put("FirstName", name.split(" ")[0]).put("LastName", name.substring(name.indexOf(' ') + 1))
                            .put("School_ID", api.data.getJSONObject("school").getString("SchoolID")));
                }
                return new JSONObject().put("ResponseCode", "200").put("Response", list);
            }
        });
    }

    static JSONObject reply(JSONArray groups) throws JSONException {
        if (groups.length() == 0) {
            return new JSONObject().put("ResponseCode", "204").put("error", "No Timetable Found");
        }
        return new JSONObject().put("ResponseCode", "200").put("Response",
                new JSONObject().put("GetSectionTimeTableDATA", new JSONObject().put("grpTimeTable", groups)));
    }

    /** "X A": the section's class name and section letter. */
    static String sectionName(SchoolApi api, String sectionId) throws JSONException {
        JSONObject section = api.find("sections", "SectionID", sectionId);
        return api.find("classes", "ClassID", section.getString("ClassID")).getString("ClassName") + " " + section.getString("Section");
    }

    /** The teachers of a section's periods 1..5 on DAY ("Mon".."Sun"), or null when it has none that day. */
    static JSONArray teachersOf(SchoolApi api, String sectionId, String day) throws JSONException {
        JSONArray timetable = api.data.getJSONArray("timetable");
        for (int i = 0; i < timetable.length(); i++) {
            JSONObject t = timetable.getJSONObject(i);
            if (t.getString("SectionID").equals(sectionId) && t.getString("Day").equals(day)) {
                return t.getJSONArray("Teachers");
            }
        }
        return null;
    }

    /** One row as the app parses it: a period of a section taught by EMPID, or a break row (empId null). */
    static JSONObject row(SchoolApi api, JSONObject period, String sectionId, String empId, String day) throws JSONException {
        JSONObject teacher = empId == null ? new JSONObject() : api.find("teachers", "EmpID", empId);
        return new JSONObject()
                .put("Period", period.optString("Period"))
                .put("Description", empId == null ? "BREAK" : "CLASS")
                .put("ClassSubject", teacher.optString("Subject"))
                .put("SubjectName", teacher.optString("Subject"))
                .put("EmpID", teacher.optString("EmpID"))
                .put("EMPName", teacher.optString("Name"))
                .put("Photo", teacher.optString("Photo"))
                .put("SchoolID", api.data.getJSONObject("school").getString("SchoolID"))
                .put("SectionID", sectionId)
                .put("Section", sectionId.isEmpty() ? "" : sectionName(api, sectionId))
                .put("TimePeriod", timePeriod(period))
                .put("Student", "")
                .put("weekday", day);
    }

    /** "[09:00_09:45]": the form the screens split at "_" and ":". */
    static String timePeriod(JSONObject period) throws JSONException {
        return "[" + period.getString("StartTime") + "_" + period.getString("EndTime") + "]";
    }

    /** A section's periods on DAY in order, the break included; empty when it has no timetable that day. */
    static JSONArray sectionDay(SchoolApi api, String sectionId, String day) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray teachers = teachersOf(api, sectionId, day);
        JSONArray periods = api.data.getJSONArray("periods");
        for (int p = 0; teachers != null && p < periods.length(); p++) {
            JSONObject period = periods.getJSONObject(p);
            rows.put(row(api, period, sectionId,
                    period.has("Period") ? teachers.getString(period.getInt("Period") - 1) : null, day));
        }
        return rows;
    }

    /** A teacher's periods on DAY across the sections, in order, breaks included; empty when none. */
    static JSONArray teacherDay(SchoolApi api, String empId, String day) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray periods = api.data.getJSONArray("periods");
        JSONArray sections = api.data.getJSONArray("sections");
        boolean teaches = false;
        for (int p = 0; p < periods.length(); p++) {
            JSONObject period = periods.getJSONObject(p);
            if (!period.has("Period")) {
                rows.put(row(api, period, "", null, day));
                continue;
            }
            for (int s = 0; s < sections.length(); s++) {
                String sectionId = sections.getJSONObject(s).getString("SectionID");
                JSONArray teachers = teachersOf(api, sectionId, day);
                if (teachers != null && teachers.getString(period.getInt("Period") - 1).equals(empId)) {
                    rows.put(row(api, period, sectionId, empId, day));
                    teaches = true;
                }
            }
        }
        return teaches ? rows : new JSONArray();
    }

    /** A section's grpTimeTable entry: its name and id and its rows for each of Mon..Sun. */
    static JSONObject sectionWeek(SchoolApi api, String sectionId) throws JSONException {
        JSONObject group = new JSONObject().put("SectionName", sectionName(api, sectionId)).put("SectionID", sectionId);
        for (String day : DAYS) {
            group.put("lst" + day + "SectionTimetable", sectionDay(api, sectionId, day));
        }
        return group;
    }

    /** A teacher's grpTimeTable entry: named after the teacher, their rows for each of Mon..Sun. */
    static JSONObject teacherWeek(SchoolApi api, String empId) throws JSONException {
        JSONObject group = new JSONObject().put("SectionName", api.find("teachers", "EmpID", empId).getString("Name")).put("SectionID", "");
        for (String day : DAYS) {
            group.put("lst" + day + "SectionTimetable", teacherDay(api, empId, day));
        }
        return group;
    }
}
