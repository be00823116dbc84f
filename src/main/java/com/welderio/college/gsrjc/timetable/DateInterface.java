/*
 * A callback that hands a chosen date, as a String, to its implementer.
 */
package com.welderio.college.gsrjc.timetable;

public interface DateInterface {
    void ChangeDate(String date);
}
