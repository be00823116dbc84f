package stub;

import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in's answers to the Students calls. */
class StudentsApi {
    static void register(final SchoolApi api) {
    }
}
