/*
 * Plain mutable holder for one timetable row, with String fields set and read through getters and
 * setters and no checks. TimeTableActivity's Jsonparsing creates one bean per period in the reply
 * and fills the first eleven fields from that period object; the adapters read them back. The
 * second group of fields describes a period request, and that parsing leaves it null.
 */
package com.welderio.college.gsrjc.timetable;

public class TimetableBean {
    /**
     * Set from the "Description" key; the value "BREAK" marks a break row, which TimeTableActivity
     * numbers "0" in rownumbers.
     */
    private String Description;
    /**
     * Despite the name, Jsonparsing stores the employee name from "EMPName" here.
     */
    private String EmpID;
    private String ClassSubject;
    /**
     * Held without the square brackets that the reply wraps it in.
     */
    private String TimePeriod;
    private String SchoolID;
    private String SectionID;
    private String Photo;
    private String Student;
    private String Section;
    private String SubjectName;
    /**
     * Copied as text from the reply's "weekday" key; it is not converted to a day number.
     */
    private String weekday;

    /**
     * Start of the request fields. Each stays null unless a caller sets it, so readers must handle
     * null.
     */
    private String ClassId;
    private String PeriodRequestID;
    private String RequestEmpID;
    private String ClassName;
    private String SectionName;
    private String RequestDate;
    private String Action;
    private String EmpAction;
    private String ToRequestEmpID;
    private String FromRequestEmpID;
    private String ToRequestName;
    private String FromRequestName;
    private String ToRequestEmail;
    private String FromRequestEmail;

    public String getStudent() {
        return Student;
    }

    public void setStudent(String student) {
        Student = student;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getEmpID() {
        return EmpID;
    }

    /**
     * Stores the value exactly as given, e.g. the employee name taken from "EMPName".
     */
    public void setEmpID(String empID) {
        EmpID = empID;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getClassSubject() {
        return ClassSubject;
    }

    public void setClassSubject(String classSubject) {
        ClassSubject = classSubject;
    }

    public String getTimePeriod() {
        return TimePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        TimePeriod = timePeriod;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getPeriodRequestID() {
        return PeriodRequestID;
    }

    public void setPeriodRequestID(String periodRequestID) {
        PeriodRequestID = periodRequestID;
    }

    public String getRequestEmpID() {
        return RequestEmpID;
    }

    public void setRequestEmpID(String requestEmpID) {
        RequestEmpID = requestEmpID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getRequestDate() {
        return RequestDate;
    }

    public void setRequestDate(String requestDate) {
        RequestDate = requestDate;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getEmpAction() {
        return EmpAction;
    }

    public void setEmpAction(String empAction) {
        EmpAction = empAction;
    }

    public String getToRequestEmpID() {
        return ToRequestEmpID;
    }

    public void setToRequestEmpID(String toRequestEmpID) {
        ToRequestEmpID = toRequestEmpID;
    }

    public String getFromRequestEmpID() {
        return FromRequestEmpID;
    }

    public void setFromRequestEmpID(String fromRequestEmpID) {
        FromRequestEmpID = fromRequestEmpID;
    }

    public String getToRequestName() {
        return ToRequestName;
    }

    public void setToRequestName(String toRequestName) {
        ToRequestName = toRequestName;
    }

    public String getFromRequestName() {
        return FromRequestName;
    }

    public void setFromRequestName(String fromRequestName) {
        FromRequestName = fromRequestName;
    }

    public String getToRequestEmail() {
        return ToRequestEmail;
    }

    public void setToRequestEmail(String toRequestEmail) {
        ToRequestEmail = toRequestEmail;
    }

    public String getFromRequestEmail() {
        return FromRequestEmail;
    }

    public void setFromRequestEmail(String fromRequestEmail) {
        FromRequestEmail = fromRequestEmail;
    }
}
