package stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in's answers to the Tracking calls. */
class TrackingApi {
    static void register(final SchoolApi api) {
        // Every vehicle, in data order, with its route and its driver's id, name and mobile number.
        api.on("GetLiftmapVehicles", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                JSONArray vehicles = api.data.getJSONArray("vehicles");
                JSONArray answer = new JSONArray();
                for (int i = 0; i < vehicles.length(); i++) {
                    JSONObject vehicle = vehicles.getJSONObject(i);
                    JSONObject driver = api.find("drivers", "DriverID", vehicle.getString("DriverID"));
                    answer.put(new JSONObject()
                            .put("RouteId", vehicle.getString("RouteID"))
                            .put("RouteName", vehicle.getString("RouteName"))
                            .put("VehicleID", vehicle.getString("VehicleID"))
                            .put("VehicleNumber", vehicle.getString("VehicleNumber"))
                            .put("EmployeeID", vehicle.getString("DriverID"))
                            .put("EmpName", driver == null ? "" : driver.getString("Name"))
                            .put("MobileNumber", driver == null ? "" : driver.getString("Mobile")));
                }
                return answer;
            }
        });
        // The driver of the vehicle the student (a Parent's EmpID is the StudentID) rides; none if unknown.
        api.on("GetDriverBasedOnStudent", new SchoolApi.Handler() {
            @Override
            public Object handle(JSONObject request) throws JSONException {
                JSONArray answer = new JSONArray();
                JSONObject student = api.find("students", "StudentID", request.optString("EmpID"));
                JSONObject vehicle = student == null ? null : api.find("vehicles", "VehicleID", student.optString("VehicleID"));
                JSONObject driver = vehicle == null ? null : api.find("drivers", "DriverID", vehicle.getString("DriverID"));
                if (driver != null) {
                    answer.put(new JSONObject()
                            .put("DriverID", driver.getString("DriverID"))
                            .put("DriverName", driver.getString("Name"))
                            .put("DriverNumber", driver.getString("Mobile"))
                            .put("VehicleNumber", vehicle.getString("VehicleNumber"))
                            .put("DriverPhoto", driver.optString("Photo")));
                }
                return answer;
            }
        });
    }
}
