/*
 * Extends Subjectbean with a class id and overrides the subject id and name accessors so they use
 * fields declared here.
 */
package Objects;

import com.welderio.college.gsrjc.reports.Subjectbean;

public class TeacherSubject extends Subjectbean {

    private String ClassID;
    private String SubjectName;
    private String SubjectID;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    /**
     * Calls made through a Subjectbean reference dispatch to these overrides, so they read and
     * write this class's own SubjectID and SubjectName.
     */
    @Override
    public String getSubjectID() {
        return SubjectID;
    }

    @Override
    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    @Override
    public String getSubjectName() {
        return SubjectName;
    }

    @Override
    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    }
