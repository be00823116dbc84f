/*
 * Describes one student row: name, class, section, phone details, roll number and school id as
 * strings, plus two primitive boolean flags and a string checkbox field. The booleans start false
 * rather than null, unlike the Boolean in MultipleStudentsObject. All accessors pass values
 * through without validation.
 */
package Objects;

public class TeacherSectionStudentData {

    private String NAME;
    private String StudentID;
    private String SectionName;
    private String ClassName;
    private String Mobile;
    private String Photo;
    private String SectionID;
    private String SmartPhone;
    /**
     * RollNumber is a String, so sorting by it compares text. For example, "10" sorts before "9"
     * because '1' is less than '9'.
     */
    private String RollNumber;
    private String School_ID;
    /**
     * checkbox is a String kept apart from the boolean selected, so setting one does not change
     * the other.
     */
    private String checkbox;

    public String getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(String checkbox) {
        this.checkbox = checkbox;
    }

    public String getSchool_ID() {
        return School_ID;
    }

    public void setSchool_ID(String school_ID) {
        School_ID = school_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String nAME) {
        NAME = nAME;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    /**
     * selected is declared among the methods, which Java allows. It reads false until setSelected
     * is called.
     */
    private boolean selected;


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * The getter for ISsubmit is named ISsubmit() with no get or is prefix, so callers must use
     * that exact name. Lookups that find getters by prefix will not see it.
     */
    public boolean ISsubmit() {
        return ISsubmit;
    }

    public void setISsubmit(boolean ISsubmit) {
        this.ISsubmit = ISsubmit;
    }

    /**
     * ISsubmit is declared after the methods that use it, which Java allows. As a primitive, it
     * reads false until setISsubmit is called.
     */
    private boolean ISsubmit;

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getRollNumber() {
        return RollNumber;
    }

    public void setRollNumber(String rollNumber) {
        RollNumber = rollNumber;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSmartPhone() {
        return SmartPhone;
    }

    public void setSmartPhone(String smartPhone) {
        SmartPhone = smartPhone;
    }


}
