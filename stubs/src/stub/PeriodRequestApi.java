package stub;

import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in's answers to the PeriodRequest calls. */
class PeriodRequestApi {
    static void register(final SchoolApi api) {
    }
}
