/*
 * A plain holder shared by several lists. A list's parser sets only its own fields and leaves the
 * rest null.
 */
package com.welderio.college.gsrjc.Students;

/**
 * One entry of the year, section or month lists; each reply fills only its own fields.
 */
public class SchoolClassesSections {

    /**
     * Set together with AcademicYear from the years reply; both stay null on section entries.
     */
    private String AcademicYearID;
    private String AcademicYear;
    /**
     * Set on section entries from the GetSections reply, so a section can be matched to a class
     * from the Classeslist reply.
     */
    private String ClassID;
    /**
     * SectionID and Section come from the same sections reply as ClassID.
     */
    private String SectionID;
    private String Section;
    private String MonthName;

    public String getAcademicYearID() {
        return AcademicYearID;
    }

    public void setAcademicYearID(String academicYearID) {
        AcademicYearID = academicYearID;
    }

    public String getAcademicYear() {
        return AcademicYear;
    }

    public void setAcademicYear(String academicYear) {
        AcademicYear = academicYear;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getMonthName() {
        return MonthName;
    }

    public void setMonthName(String monthName) {
        MonthName = monthName;
    }
}
