/*
 * Carries the details of one student and the parent linked to them as flat string fields behind
 * getters and setters. The object holds father, mother and guardian names alongside student,
 * school and section details, and also PPassword and EmailId, so whoever holds an instance holds
 * all of them. No accessor transforms or checks its value. Each getter returns what was last set,
 * or null if nothing was.
 */
package Objects;

public class LoginParentdata {

    private String StudentID;
    private String ParentID;
    private String FatherFirstname;
    private String FatherLastname;
    private String MotherFirstname;
    private String MotherLastname;
    private String GuardianFirstName;
    private String GuardianLastname;
    /**
     * SUIDAI and PUIDAI are plain strings with no format check, and getSUIDAI and getPUIDAI return
     * them unchanged.
     */
    private String SUIDAI;
    private String PUIDAI;
    /**
     * SchoolShortName and schoolName are two distinct fields, and filling one does not fill the
     * other.
     */
    private String SchoolShortName;
    private String SchoolID;
    private String SectionID;
    private String SectionName;
    private String StudentFirstName;
    private String StudentLastName;
    /**
     * schoolName is the only field here starting in lower case, so its parameter has the same name
     * and setSchoolName needs this. to reach the field. The other setters assign directly because
     * their parameters differ in case from the fields.
     */
    private String schoolName;
    /**
     * Photo and ClassID are public, unlike the rest, so callers may assign them directly.
     * getPhoto, setPhoto, getClassID and setClassID act on these same fields, so both routes see
     * the same value.
     */
    public String Photo;
    public String ClassID;
    /**
     * getPPassword returns exactly the string passed to setPPassword; nothing in this class alters
     * or clears it.
     */
    private String PPassword;
    private String EmailId;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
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

    public String getGuardianFirstName() {
        return GuardianFirstName;
    }

    public void setGuardianFirstName(String guardianFirstName) {
        GuardianFirstName = guardianFirstName;
    }

    public String getGuardianLastname() {
        return GuardianLastname;
    }

    public void setGuardianLastname(String guardianLastname) {
        GuardianLastname = guardianLastname;
    }

    public String getSUIDAI() {
        return SUIDAI;
    }

    public void setSUIDAI(String suidai) {
        SUIDAI = suidai;
    }

    public String getPUIDAI() {
        return PUIDAI;
    }

    public void setPUIDAI(String puidai) {
        PUIDAI = puidai;
    }

    public String getStudentFirstName() {
        return StudentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        StudentFirstName = studentFirstName;
    }

    public String getStudentLastName() {
        return StudentLastName;
    }

    public void setStudentLastName(String studentLastName) {
        StudentLastName = studentLastName;
    }

    public String getSchoolShortName() {
        return SchoolShortName;
    }

    public void setSchoolShortName(String schoolShortName) {
        SchoolShortName = schoolShortName;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getPPassword() {
        return PPassword;
    }

    public void setPPassword(String pPassword) {
        PPassword = pPassword;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }
}
