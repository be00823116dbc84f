/*
 * Holds one teacher record as six string properties, each read and written through its own getter
 * and setter. No setter validates, trims or derives anything, and no property depends on another.
 * The three name fields are stored separately, so a caller wanting one display name must choose or
 * combine them, and any field never set stays null.
 */
package com.welderio.college.gsrjc.timetable;

public class SchoolTeacherList {

    private String FirstName;
    private String TeacherName;
    private String LastName;
    private String TeacherId;
    private String School_ID;
    private String SectionTeacher;

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    public String getSchool_ID() {
        return School_ID;
    }

    public void setSchool_ID(String school_ID) {
        School_ID = school_ID;
    }

    public String getSectionTeacher() {
        return SectionTeacher;
    }

    public void setSectionTeacher(String sectionTeacher) {
        SectionTeacher = sectionTeacher;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }
}
