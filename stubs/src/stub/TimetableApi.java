package stub;

import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in's answers to the Timetable calls. */
class TimetableApi {
    static void register(final SchoolApi api) {
    }
}
