package Utils;

import com.android.volley.VolleyError;

/**
 * Implemented by the screens that call ServiceCalls.Global: a reply arrives in requestCompleted
 * with the tag that names the call, a failed call in requestError.
 */
public interface ApiInterface {
    void requestCompleted(Object result, String tag);

    void requestError(VolleyError error);
}
