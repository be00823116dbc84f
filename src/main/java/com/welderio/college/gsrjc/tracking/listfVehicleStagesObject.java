package com.welderio.college.gsrjc.tracking;

/**
 * A vehicle's route stage; AdminTrackingActivity only declares a list of them.
 */
public class listfVehicleStagesObject {
}
