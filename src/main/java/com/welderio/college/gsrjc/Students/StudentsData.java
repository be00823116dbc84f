/*
 * A plain holder of string fields, each with a getter and a setter and no checks, conversions or
 * defaults. Every field starts as null and stays null until its setter runs. One type carries
 * several kinds of record, so a reader must know which fields its producer filled. Fees,
 * percentages and day counts are kept as text and shown as given. Any arithmetic on them needs
 * parsing by the caller.
 */
package com.welderio.college.gsrjc.Students;

/**
 * A student list row, or one part of a student's profile: biography, an exam, a fee, the fee totals,
 * or the present or working days. Each use fills only its own fields.
 */
public class StudentsData {

    /**
     * StudentID and Name fill the section list's row. StudentID is what the profile and message
     * calls send, and Name is the message dialog's title.
     */
    private String StudentID;
    private String Name;
    /**
     * Section is the grouping key that StudentsAInfodapter compares with equals against its
     * section names, so case and spacing must match exactly. Studentsection is a separate field
     * and plays no part in grouping.
     */
    private String Section;
    private String Studentname;
    /**
     * Studentimage is a server path. The section list replaces "~/" with "/" and puts the image
     * base URL in front, and starts no load when the path is null or empty.
     */
    private String Studentimage;
    private String Studentdob;
    private String Studentsection;
    private String Studentacademicyear;
    private String Studentfathername;
    private String Studentphoneno;
    private String Studentmothername;
    private String Studentmotherphoneno;
    private String Email;
    private String Disciplinary;
    private String ClassObservation;
    /**
     * Each entry holds one exam; percentage and grade are independent strings, and this class
     * derives neither from the other.
     */
    private String Exammastername;
    private String Exampercentage;
    private String Examgrade;
    /**
     * Read by StudentFeeAdapter, one entry per fee row. As plain strings they keep no rule such as
     * paid plus pending equalling fee.
     */
    private String Feemastername;
    private String Fee;
    private String Feepaid;
    private String Feepending;
    private String Feediscount;
    /**
     * Totals are set separately from the per-fee rows; nothing here checks that they match the
     * sums of those rows.
     */
    private String Totalfee;
    private String Totalpaid;
    private String Totalpending;
    private String Totaldiscount;
    /**
     * Both day counts are text. A caller computing attendance must parse both and handle a zero or
     * empty Workingdays.
     */
    private String Presentdays;
    private String Workingdays;

    /**
     * Getters return the stored reference, or null if the setter never ran.
     */
    public String getStudentID() {
        return StudentID;
    }

    /**
     * Setters store the value as given, null included, with no trimming or validation.
     */
    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getStudentname() {
        return Studentname;
    }

    public void setStudentname(String studentname) {
        Studentname = studentname;
    }

    public String getStudentimage() {
        return Studentimage;
    }

    public void setStudentimage(String studentimage) {
        Studentimage = studentimage;
    }

    public String getStudentdob() {
        return Studentdob;
    }

    public void setStudentdob(String studentdob) {
        Studentdob = studentdob;
    }

    public String getStudentsection() {
        return Studentsection;
    }

    public void setStudentsection(String studentsection) {
        Studentsection = studentsection;
    }

    public String getStudentacademicyear() {
        return Studentacademicyear;
    }

    public void setStudentacademicyear(String studentacademicyear) {
        Studentacademicyear = studentacademicyear;
    }

    public String getStudentfathername() {
        return Studentfathername;
    }

    public void setStudentfathername(String studentfathername) {
        Studentfathername = studentfathername;
    }

    public String getStudentphoneno() {
        return Studentphoneno;
    }

    public void setStudentphoneno(String studentphoneno) {
        Studentphoneno = studentphoneno;
    }

    public String getStudentmothername() {
        return Studentmothername;
    }

    public void setStudentmothername(String studentmothername) {
        Studentmothername = studentmothername;
    }

    public String getStudentmotherphoneno() {
        return Studentmotherphoneno;
    }

    public void setStudentmotherphoneno(String studentmotherphoneno) {
        Studentmotherphoneno = studentmotherphoneno;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDisciplinary() {
        return Disciplinary;
    }

    public void setDisciplinary(String disciplinary) {
        Disciplinary = disciplinary;
    }

    public String getClassObservation() {
        return ClassObservation;
    }

    public void setClassObservation(String classObservation) {
        ClassObservation = classObservation;
    }

    public String getExammastername() {
        return Exammastername;
    }

    public void setExammastername(String exammastername) {
        Exammastername = exammastername;
    }

    public String getExampercentage() {
        return Exampercentage;
    }

    public void setExampercentage(String exampercentage) {
        Exampercentage = exampercentage;
    }

    public String getExamgrade() {
        return Examgrade;
    }

    public void setExamgrade(String examgrade) {
        Examgrade = examgrade;
    }

    public String getFeemastername() {
        return Feemastername;
    }

    public void setFeemastername(String feemastername) {
        Feemastername = feemastername;
    }

    public String getFee() {
        return Fee;
    }

    public void setFee(String fee) {
        Fee = fee;
    }

    public String getFeepaid() {
        return Feepaid;
    }

    public void setFeepaid(String feepaid) {
        Feepaid = feepaid;
    }

    public String getFeepending() {
        return Feepending;
    }

    public void setFeepending(String feepending) {
        Feepending = feepending;
    }

    public String getFeediscount() {
        return Feediscount;
    }

    public void setFeediscount(String feediscount) {
        Feediscount = feediscount;
    }

    public String getTotalfee() {
        return Totalfee;
    }

    public void setTotalfee(String totalfee) {
        Totalfee = totalfee;
    }

    public String getTotalpaid() {
        return Totalpaid;
    }

    public void setTotalpaid(String totalpaid) {
        Totalpaid = totalpaid;
    }

    public String getTotalpending() {
        return Totalpending;
    }

    public void setTotalpending(String totalpending) {
        Totalpending = totalpending;
    }

    public String getTotaldiscount() {
        return Totaldiscount;
    }

    public void setTotaldiscount(String totaldiscount) {
        Totaldiscount = totaldiscount;
    }

    public String getPresentdays() {
        return Presentdays;
    }

    public void setPresentdays(String presentdays) {
        Presentdays = presentdays;
    }

    public String getWorkingdays() {
        return Workingdays;
    }

    public void setWorkingdays(String workingdays) {
        Workingdays = workingdays;
    }
}
