package stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The stand-in's answers to the PeriodRequest calls: a teacher's week and every teacher's periods
 * on a date, computed from data.json's periods, timetable, teachers, sections and classes; and the
 * period requests filed, approved and rejected, kept in api.data under "periodRequests".
 */
class PeriodRequestApi {
    static void register(final SchoolApi api) throws JSONException {
        api.data.put("periodRequests", new JSONArray());

        // The session teacher's week, as the timetable's: one group with a list per weekday of
        // the teacher's periods (and the break, on a day that has periods), in the order of the day.
        api.on("GetTimeTableData", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                String empId = request.optString("EmpID");
                JSONArray groups = new JSONArray();
                if (api.find("teachers", "EmpID", empId) != null) {
                    groups.put(TimetableApi.teacherWeek(api, empId));
                }
                return new JSONObject().put("grpTimeTable", groups);
            }
        });

        // Every section's periods on each date from FirstDate to LastDate, with the teacher of
        // each; breaks carry EmpID "0".
        api.on("GetFacaltyTimeTableByDate", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                JSONArray list = new JSONArray();
                Calendar date = calendar(request.getString("FirstDate"));
                Calendar last = calendar(request.getString("LastDate"));
                while (!date.after(last)) {
                    String day = new SimpleDateFormat("EEE", Locale.US).format(date.getTime());
                    JSONArray timetable = api.data.getJSONArray("timetable");
                    for (int t = 0; t < timetable.length(); t++) {
                        if (!timetable.getJSONObject(t).getString("Day").equals(day)) {
                            continue;
                        }
                        JSONObject slot = timetable.getJSONObject(t);
                        JSONObject section = api.find("sections", "SectionID", slot.getString("SectionID"));
                        JSONArray periods = api.data.getJSONArray("periods");
                        for (int p = 0; p < periods.length(); p++) {
                            JSONObject period = periods.getJSONObject(p);
                            JSONObject teacher = period.has("Period")
                                    ? api.find("teachers", "EmpID", slot.getJSONArray("Teachers").getString(period.getInt("Period") - 1))
                                    : null;
                            JSONObject row = new JSONObject();
                            row.put("ID", String.valueOf(list.length() + 1));
                            row.put("stand", "");
                            row.put("TIMEPERIOD", TimetableApi.timePeriod(period));
                            row.put("WEEKDAY", day);
                            row.put("DESCRIPTION", teacher == null ? "BREAK" : teacher.getString("Subject"));
                            row.put("EmpID", teacher == null ? "0" : teacher.getString("EmpID"));
                            row.put("Name", teacher == null ? "" : teacher.getString("Name"));
                            row.put("ClassSubject", teacher == null ? "" : teacher.getString("Subject"));
                            row.put("SubjectName", teacher == null ? "" : teacher.getString("Subject"));
                            row.put("SectionID", slot.getString("SectionID"));
                            row.put("SectionName", sectionName(api, section));
                            row.put("Photo", teacher == null ? "" : teacher.getString("Photo"));
                            list.put(row);
                        }
                    }
                    date.add(Calendar.DATE, 1);
                }
                return new JSONObject().put("Status", "Success").put("ResponseCode", "200").put("listData", list);
            }
        });

        // Action "0" files a request (both states "NA"); "1" / "-1" approve / reject one: by its
        // substitute, the substitute's state (EmpAction); by the HOD, the HOD's state (Action).
        api.on("SavePeriodRequestAndApproval", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                JSONArray stored = api.data.getJSONArray("periodRequests");
                JSONArray items = request.getJSONArray("lstPeriodRequest");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    String action = item.getString("Action");
                    if (action.equals("0")) {
                        JSONObject saved = new JSONObject();
                        saved.put("PeriodRequestID", String.valueOf(stored.length() + 1));
                        saved.put("RequestDate", item.getString("RequestDate"));
                        saved.put("TimePeriod", item.getString("TimePeriod"));
                        saved.put("SectionID", item.getString("SectionID"));
                        saved.put("FromRequestEmpID", item.getString("ExistEmpID"));
                        saved.put("ToRequestEmpID", item.getString("RequestEmpID"));
                        saved.put("Comments", item.optString("Comments"));
                        saved.put("EmpAction", "NA");
                        saved.put("Action", "NA");
                        saved.put("EmpRemarks", "");
                        saved.put("HODRemarks", "");
                        stored.put(saved);
                        continue;
                    }
                    JSONObject saved = find(stored, item.getString("PeriodRequestID"));
                    JSONObject by = api.find("teachers", "EmpID", item.getString("ActionBy"));
                    String state = action.equals("1") ? "Approve" : "Reject";
                    if (saved != null && saved.getString("ToRequestEmpID").equals(item.getString("ActionBy"))) {
                        saved.put("EmpAction", state);
                        saved.put("EmpRemarks", item.optString("Comments"));
                    } else if (saved != null && by != null && by.getString("SupervisorID").equals("0")) {
                        saved.put("Action", state);
                        saved.put("HODRemarks", item.optString("Comments"));
                    } else {
                        return new JSONObject().put("Status", "Failure").put("ResponseCode", "204")
                                .put("error", "No request " + item.getString("PeriodRequestID") + " for " + item.getString("ActionBy"));
                    }
                }
                return new JSONObject().put("Status", "Success").put("ResponseCode", "200");
            }
        });

        api.on("GetPeriodRequestfrom", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                return requests(api, "FromRequestEmpID", request.optString("EmpID"));
            }
        });
        api.on("GetPeriodRequestto", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                return requests(api, "ToRequestEmpID", request.optString("EmpID"));
            }
        });
        // The HOD's list: the requests of the teachers whose supervisor the HOD is.
        api.on("GetPeriodRequestHOD", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                return requests(api, "SupervisorID", request.optString("EmpID"));
            }
        });
    }

    /** The stored requests whose KEY (a request field, or the requester's SupervisorID) is VALUE. */
    static JSONArray requests(SchoolApi api, String key, String value) throws JSONException {
        JSONArray stored = api.data.getJSONArray("periodRequests");
        JSONArray list = new JSONArray();
        for (int i = 0; i < stored.length(); i++) {
            JSONObject saved = stored.getJSONObject(i);
            JSONObject from = api.find("teachers", "EmpID", saved.getString("FromRequestEmpID"));
            JSONObject to = api.find("teachers", "EmpID", saved.getString("ToRequestEmpID"));
            String match = key.equals("SupervisorID") ? (from == null ? "" : from.getString("SupervisorID")) : saved.getString(key);
            if (!match.equals(value)) {
                continue;
            }
            JSONObject section = api.find("sections", "SectionID", saved.getString("SectionID"));
            JSONObject row = new JSONObject(saved.toString());
            JSONObject classObj = section == null ? null : api.find("classes", "ClassID", section.getString("ClassID"));
            row.put("ClassName", classObj == null ? "" : classObj.getString("ClassName"));
            row.put("SectionName", section == null ? "" : section.getString("Section"));
            row.put("SubjectName", from == null ? "" : from.getString("Subject"));
            row.put("FromRequestName", from == null ? "" : from.getString("Name"));
            row.put("ToRequestName", to == null ? "" : to.getString("Name"));
            list.put(row);
        }
        return list;
    }

    static JSONObject find(JSONArray stored, String id) throws JSONException {
        for (int i = 0; i < stored.length(); i++) {
            if (stored.getJSONObject(i).getString("PeriodRequestID").equals(id)) {
                return stored.getJSONObject(i);
            }
        }
        return null;
    }

    /** The class and section, e.g. "X - A". */
    static String sectionName(SchoolApi api, JSONObject section) throws JSONException {
        JSONObject classObj = api.find("classes", "ClassID", section.getString("ClassID"));
        return (classObj == null ? "" : classObj.getString("ClassName")) + " - " + section.getString("Section");
    }

    /** A date as the screens send it: yyyy-MM-dd, month and day with or without a leading zero. */
    static Calendar calendar(String date) throws JSONException {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-M-d", Locale.US).parse(date));
        } catch (ParseException e) {
            throw new JSONException("Bad date " + date);
        }
        return c;
    }
}
