package stub;

import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in's answers to the Tracking calls. */
class TrackingApi {
    static void register(final SchoolApi api) {
    }
}
