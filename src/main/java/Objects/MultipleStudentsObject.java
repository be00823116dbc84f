/*
 * Describes one student among several that may be tied to the same parent. It combines student,
 * parent, school and section strings with a Boolean select flag, the only field that is not a
 * string, which lets a caller mark an entry. Every accessor is a plain pass-through, and no field
 * is derived from another.
 */
package Objects;

public class MultipleStudentsObject {

    private String StudentID;
    /**
     * The student's name lives in FirstName and LastName here, while LoginParentdata uses
     * StudentFirstName and StudentLastName. Code copying one object into the other must map these
     * names by hand.
     */
    private String FirstName;
    private String LastName;
    private String SUIDAI;
    private String SectionName;
    /**
     * The section id accessors here are getSectionid and setSectionid, and the email ones are
     * getEmailID and setEmailID. LoginParentdata uses getSectionID and getEmailId instead, so
     * conversions between the two classes must pair each accessor explicitly.
     */
    private String Sectionid;
    private String ParentID;
    private String FatherFirstname;
    private String FatherLastname;
    private String MotherFirstname;
    private String MotherLastname;
    private String PUIDAI;
    private String SchoolShortName;
    private String SchoolID;
    private String ClassID;
    /**
     * Photo and ClassID are private here, unlike in LoginParentdata, so they change only through
     * setPhoto and setClassID.
     */
    private String Photo;
    /**
     * ChildName is stored on its own and is never built from FirstName and LastName. It can differ
     * from them unless the caller keeps them in step.
     */
    private String ChildName;
    private String schoolName;
    private String PPassword;
    private String EmailID;
    /**
     * select is a boxed Boolean, so getSelect returns null until setSelect is called. Unboxing
     * that null, as in if (item.getSelect()), throws NullPointerException, so test for null first
     * or compare with Boolean.TRUE.equals.
     */
    private Boolean select;

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolShortName() {
        return SchoolShortName;
    }

    public void setSchoolShortName(String schoolShortName) {
        SchoolShortName = schoolShortName;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getSUIDAI() {
        return SUIDAI;
    }

    public void setSUIDAI(String suidai) {
        SUIDAI = suidai;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getSectionid() {
        return Sectionid;
    }

    public void setSectionid(String sectionid) {
        Sectionid = sectionid;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getFatherFirstname() {
        return FatherFirstname;
    }

    public void setFatherFirstname(String fatherFirstname) {
        FatherFirstname = fatherFirstname;
    }

    public String getFatherLastname() {
        return FatherLastname;
    }

    public void setFatherLastname(String fatherLastname) {
        FatherLastname = fatherLastname;
    }

    public String getMotherFirstname() {
        return MotherFirstname;
    }

    public void setMotherFirstname(String motherFirstname) {
        MotherFirstname = motherFirstname;
    }

    public String getMotherLastname() {
        return MotherLastname;
    }

    public void setMotherLastname(String motherLastname) {
        MotherLastname = motherLastname;
    }

    public String getPUIDAI() {
        return PUIDAI;
    }

    public void setPUIDAI(String puidai) {
        PUIDAI = puidai;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }


    public String getChildName() {
        return ChildName;
    }

    public void setChildName(String childName) {
        ChildName = childName;
    }

    public String getPPassword() {
        return PPassword;
    }

    public void setPPassword(String pPassword) {
        PPassword = pPassword;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }
}
