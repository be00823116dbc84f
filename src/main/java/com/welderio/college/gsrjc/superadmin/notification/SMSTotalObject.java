/*
 * A plain holder of SMS totals (sent today, available, total) and a school name, all as Strings.
 */
package com.welderio.college.gsrjc.superadmin.notification;

public class SMSTotalObject {
    private String Todaysent;
    private String Available;
    private String TotalSMS;
    /**
     * The accessors here are getSchoolname/setSchoolname, with a lowercase n, unlike
     * SMSAdapterAllobject's getSchoolName.
     */
    private String Schoolname;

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

    public String getSchoolname() {
        return Schoolname;
    }

    public void setSchoolname(String value) {
        this.Schoolname = value;
    }
}
