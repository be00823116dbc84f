/*
 * A plain holder of one school's SMS figures, all kept as Strings, which SMSAdapterAll reads to
 * fill a list row.
 */
package com.welderio.college.gsrjc.superadmin.notification;

public class SMSAdapterAllobject {
    private String SchoolName;
    private String Available;
    private String Todaysent;
    /**
     * Kept as text, but SMSAdapterAll parses it as an int, so it must hold digits only.
     */
    private String TotalSMS;

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String value) {
        this.SchoolName = value;
    }

    public String getTodaysent() {
        return Todaysent;
    }

    public void setTodaysent(String value) {
        this.Todaysent = value;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String value) {
        this.Available = value;
    }

    public String getTotalSMS() {
        return TotalSMS;
    }

    public void setTotalSMS(String value) {
        this.TotalSMS = value;
    }
}
