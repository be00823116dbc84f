package Utils;

/**
 * Addresses of the school's web API. The base address is the setting "college.api" (a system
 * property); by default it is this machine, where the stand-in in stubs/ listens.
 */
public class Urls {
    public static String BaseUrl = System.getProperty("college.api", "http://127.0.0.1:8090");
    /** Server paths such as "/photos/S101.png" are appended to it. */
    public static String ImageUrl = BaseUrl;
    public static String ApiUrl = BaseUrl + "/api/";
}
