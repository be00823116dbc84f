/*
 * Holds one entry of the vehicle tracking list: route, vehicle and driver details as plain
 * Strings, with getters and setters and no logic.
 */
package com.welderio.college.gsrjc.tracking;

public class LiftmapVehiclesObject {
    private String RouteId;
    private String RouteName;
    private String VehicleID;
    /**
     * AdminTrackingActivity shows VehicleNumber as the label in its selection dialog and again in
     * the vehicle field after a choice.
     */
    private String VehicleNumber;
    /**
     * EmployeeID is the value appended to the tracking page address when this entry is chosen.
     * MobileNumber is the number the call button dials.
     */
    private String EmployeeID;
    private String MobileNumber;

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    /**
     * EmpName is declared after its accessors but is an ordinary field that starts as null.
     */
    private String EmpName;

    public String getRouteId() {
        return RouteId;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        VehicleNumber = vehicleNumber;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }
}
