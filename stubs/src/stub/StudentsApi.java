package stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The stand-in's answers to the Students calls: years, classes and sections; a class's or a
 * section's students; a student's profile (biography, exams, fees and their totals, attendance);
 * and messages about a student, kept in api.data under "messages".
 */
class StudentsApi {
    static void register(final SchoolApi api) {
        api.on("GetAcademicYears", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                return ok(api.data.getJSONArray("academicYears"));
            }
        });
        api.on("GetClasses", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                return ok(api.data.getJSONArray("classes"));
            }
        });
        api.on("GetSections", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                return ok(api.data.getJSONArray("sections"));
            }
        });
        api.on("GetStudentsClasswise", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                return ok(students(api, request, false));
            }
        });
        api.on("GetStudentsSectionwise", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                return ok(students(api, request, true));
            }
        });
        api.on("GetStudentMiniProfile", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                return profile(api, request);
            }
        });
        api.on("SaveStudentMessage", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                String studentId = request.optString("StudentID");
                if (api.find("students", "StudentID", studentId) == null) {
                    return notFound(studentId);
                }
                JSONObject message = new JSONObject();
                message.put("StudentID", studentId);
                message.put("EmpID", request.optString("EmpID"));
                message.put("Message", request.optString("Message"));
                if (!api.data.has("messages")) {
                    api.data.put("messages", new JSONArray());
                }
                api.data.getJSONArray("messages").put(message);
                return new JSONObject().put("ResponseCode", "200").put("Response", "Message saved");
            }
        });
    }

    static JSONObject ok(Object response) throws JSONException {
        return new JSONObject().put("ResponseCode", "200").put("Response", response);
    }

    static JSONObject notFound(String studentId) throws JSONException {
        return new JSONObject().put("ResponseCode", "204").put("error", "No student with id " + studentId);
    }

    /** The class's students (of its section, when bySection) in a known academic year. */
    static JSONArray students(SchoolApi api, JSONObject request, boolean bySection) throws JSONException {
        JSONArray result = new JSONArray();
        if (api.find("academicYears", "AcademicYearID", request.optString("AcademicYearID")) == null) {
            return result;
        }
        JSONArray students = api.data.getJSONArray("students");
        for (int i = 0; i < students.length(); i++) {
            JSONObject student = students.getJSONObject(i);
            if (!student.getString("ClassID").equals(request.optString("ClassID"))
                    || (bySection && !student.getString("SectionID").equals(request.optString("SectionID")))) {
                continue;
            }
            result.put(new JSONObject()
                    .put("StudentID", student.getString("StudentID"))
                    .put("StudentName", student.getString("Name"))
                    .put("SectionID", student.getString("SectionID"))
                    .put("Section", api.find("sections", "SectionID", student.getString("SectionID")).getString("Section"))
                    .put("Photo", student.getString("Photo")));
        }
        return result;
    }

    /** The profile text both profile dialogs parse; 204 with an error for an unknown student. */
    static JSONObject profile(SchoolApi api, JSONObject request) throws JSONException {
        String studentId = request.optString("StudentID");
        JSONObject student = api.find("students", "StudentID", studentId);
        if (student == null) {
            return notFound(studentId);
        }
        JSONObject year = api.find("academicYears", "AcademicYearID", request.optString("AcademicYearID"));
        JSONObject bio = new JSONObject()
                .put("StudentName", student.getString("Name"))
                .put("StudentPhoto", student.getString("Photo"))
                .put("DOB", student.getString("DOB"))
                .put("ClassName", api.find("classes", "ClassID", student.getString("ClassID")).getString("ClassName") + " "
                        + api.find("sections", "SectionID", student.getString("SectionID")).getString("Section"))
                .put("Academicyear", year == null ? "" : year.getString("AcademicYear"))
                .put("FatherName", student.getString("FatherName"))
                .put("FatherPhone", student.getString("FatherMobile"))
                .put("MotherName", student.getString("MotherName"))
                .put("MotherPhone", student.getString("MotherMobile"))
                .put("Email", student.getString("Email"))
                .put("Disciplinary", student.getString("Disciplinary"))
                .put("ClassObservation", student.getString("ClassObservation"));
        JSONArray exams = new JSONArray();
        for (int i = 0; i < student.getJSONArray("Exams").length(); i++) {
            JSONObject exam = student.getJSONArray("Exams").getJSONObject(i);
            exams.put(new JSONObject().put("Examnames", exam.getString("ExamName"))
                    .put("Percentage", exam.getString("Percentage")).put("Grade", exam.getString("Grade")));
        }
        JSONArray fees = new JSONArray();
        double fee = 0, paid = 0, discount = 0;
        for (int i = 0; i < student.getJSONArray("Fees").length(); i++) {
            JSONObject row = student.getJSONArray("Fees").getJSONObject(i);
            double rowFee = row.getDouble("Fee"), rowPaid = row.getDouble("Paid"), rowDiscount = row.getDouble("Discount");
            fees.put(new JSONObject().put("FeeName", row.getString("FeeName")).put("studentfee", row.getString("Fee"))
                    .put("Paid", row.getString("Paid")).put("Discount", row.getString("Discount"))
                    .put("Pending", new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(rowFee - rowPaid - rowDiscount)));
            fee += rowFee;
            paid += rowPaid;
            discount += rowDiscount;
        }
        JSONObject total = new JSONObject().put("Totalfee", amount(fee)).put("Totalpaid", amount(paid))
                .put("TotalDiscount", amount(discount)).put("Totalpending", amount(fee - paid - discount));
        JSONObject response = new JSONObject()
                .put("Studentbiography", new JSONArray().put(bio))
                .put("StudentExams", exams)
                .put("Studentfees", fees)
                .put("TotalfeeSum", new JSONArray().put(total))
                .put("Presentdays", new JSONArray().put(new JSONObject().put("Presentdays", student.getString("PresentDays"))))
                .put("WorkingDays", new JSONArray().put(new JSONObject().put("Workingdays", student.getString("WorkingDays"))));
        return ok(response);
    }

    /** An amount as the API writes it, e.g. "3500.00". */
    static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
