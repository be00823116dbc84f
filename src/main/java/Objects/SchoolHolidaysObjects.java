/*
 * Holds one school holiday entry: its name, start and end dates, academic year, description, and
 * the section and user it belongs to, all as strings behind getter and setter pairs. No dates are
 * parsed or compared, and nothing links the end date to the start date.
 */
package Objects;

public class SchoolHolidaysObjects {
    
     /**
      * The first six fields are public and the last five are private. The public ones can be read
      * or assigned directly as well as through their accessors, and both routes reach the same
      * storage.
      */
     public String School_ID;
    public String HolidayName;
    public String HolidayDate;
    /**
     * HolidayDate_End is independent of HolidayDate. Nothing here requires it to be set or to fall
     * on or after HolidayDate.
     */
    public String HolidayDate_End;
    public String AcadamicYear;
    public String Description;
    private String HolidayID;
    private String SectionId;
    /**
     * DummyId has a getter and setter like the other fields, and no other code in this class reads
     * it.
     */
    private String DummyId;
    private String SectionName;
    private String CreatedUser_ID;


    public String getSchool_ID() {
        return School_ID;
    }

    public void setSchool_ID(String school_ID) {
        School_ID = school_ID;
    }

    public String getHolidayName() {
        return HolidayName;
    }

    public void setHolidayName(String holidayName) {
        HolidayName = holidayName;
    }

    public String getHolidayDate() {
        return HolidayDate;
    }

    public void setHolidayDate(String holidayDate) {
        HolidayDate = holidayDate;
    }

    public String getHolidayDate_End() {
        return HolidayDate_End;
    }

    public void setHolidayDate_End(String holidayDate_End) {
        HolidayDate_End = holidayDate_End;
    }

    public String getAcadamicYear() {
        return AcadamicYear;
    }

    public void setAcadamicYear(String acadamicYear) {
        AcadamicYear = acadamicYear;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getHolidayID() {
        return HolidayID;
    }

    public void setHolidayID(String holidayID) {
        HolidayID = holidayID;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getDummyId() {
        return DummyId;
    }

    public void setDummyId(String dummyId) {
        DummyId = dummyId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getCreatedUser_ID() {
        return CreatedUser_ID;
    }

    public void setCreatedUser_ID(String createdUser_ID) {
        CreatedUser_ID = createdUser_ID;
    }
}
