/*
 * Plain holder of one subject's id and name as strings; each getter returns what its setter last
 * stored, or null before any set.
 */
package com.welderio.college.gsrjc.reports;

/**
 * A subject's id and name.
 */
public class Subjectbean {

    private String SubjectID;
    private String SubjectName;

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }
}
