/*
 * Holds one timetable row as a mutable bean of String values, filled through setters and read back
 * through getters with no logic between them. The values cover a period slot and weekday, an
 * employee and subject, a class and section, and a request with its sender and receiver IDs, names
 * and emails. Nothing is validated or converted, so each getter returns exactly the reference last
 * passed to its setter.
 */
package com.welderio.college.gsrjc.timetable;

public class TimetablebyDateobject {


    /**
     * No constructor is declared, so every field starts as null and stays null until its setter
     * runs. Callers that read a value which was never set must handle null.
     */
    private String TIMEPERIOD;
    private String WEEKDAY;
    private String ID;
    private String EmpID;
    private String Name;
    private String SubjectName;
    private String Photo;
    private String DESCRIPTION;
    private String Action;
    private String SectionID;
    private String SectionName;
    private String stand;
    /**
     * PeriodRequestID, SubjectNameto and the other request fields are independent of the plain
     * timetable fields. Setting SubjectNameto leaves SubjectName untouched, and SectionNameto and
     * SectionName work the same way.
     */
    private String PeriodRequestID;
    private String SubjectNameto;

    /**
     * The stand accessors sit among the field declarations, but stand is an ordinary field like
     * the rest and starts as null.
     */
    public String getStand() {
        return stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    /**
     * RequestEmpID is held apart from ToRequestEmpID and FromRequestEmpID, so setting either of
     * those does not change it.
     */
    private String RequestEmpID;
    private String ClassName;
    private String SectionNameto;
    private String RequestDate;
    private String ClassSubject;
    private String EmpAction;

    /**
     * The To and From groups each hold an employee ID, a name and an email as separate fields.
     * Nothing ties the three values of a group together, so updating one leaves the other two as
     * they were.
     */
    private String ToRequestEmpID;
    private String FromRequestEmpID;
    private String ToRequestName;
    private String FromRequestName;
    private String ToRequestEmail;
    private String FromRequestEmail;

    public String getTIMEPERIOD() {
        return TIMEPERIOD;
    }

    /**
     * The all-capital setters assign through this because the parameter shadows the field. The
     * other setters take a lowercase parameter and assign the field directly.
     */
    public void setTIMEPERIOD(String TIMEPERIOD) {
        this.TIMEPERIOD = TIMEPERIOD;
    }
    public String getWEEKDAY() {
        return WEEKDAY;
    }

    public void setWEEKDAY(String WEEKDAY) {
        this.WEEKDAY = WEEKDAY;
    }
    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getEmpID() {
        return EmpID;
    }

    public void setEmpID(String empID) {
        EmpID = empID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getClassSubject() {
        return ClassSubject;
    }

    public void setClassSubject(String classSubject) {
        ClassSubject = classSubject;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPeriodRequestID() {
        return PeriodRequestID;
    }

    public void setPeriodRequestID(String periodRequestID) {
        PeriodRequestID = periodRequestID;
    }

    public String getSubjectNameto() {
        return SubjectNameto;
    }

    public void setSubjectNameto(String subjectNameto) {
        SubjectNameto = subjectNameto;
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

    public String getSectionNameto() {
        return SectionNameto;
    }

    public void setSectionNameto(String sectionNameto) {
        SectionNameto = sectionNameto;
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
