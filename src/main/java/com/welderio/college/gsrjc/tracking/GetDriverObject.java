/*
 * Carries one driver's ID, name, vehicle number, phone number and photo path as plain String
 * fields that are set and read through accessors.
 */
package com.welderio.college.gsrjc.tracking;

public class GetDriverObject {

    private String DriverID;
    private String DriverName;
    private String VehicleNumber ;
    private String DriverNumber ;

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDriverNumber() {
        return DriverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        DriverNumber = driverNumber;
    }

    public String getDriverPhoto() {
        return DriverPhoto;
    }

    public void setDriverPhoto(String driverPhoto) {
        DriverPhoto = driverPhoto;
    }

    /**
     * DriverPhoto is declared after its accessors but starts as null like the other fields.
     * LiveTrackingActivity replaces each tilde-slash in it with a slash before adding the image
     * base URL.
     */
    private String DriverPhoto ;

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        VehicleNumber = vehicleNumber;
    }
}
