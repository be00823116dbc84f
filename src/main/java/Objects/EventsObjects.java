/*
 * Holds one event record as ten string fields, each reached through its own getter and setter
 * pair. Nothing is computed, checked or converted. Every field starts as null, and each getter
 * returns exactly the last value passed to its setter. Code that loads an event and code that
 * shows it must use the same accessor for a given field.
 */
package Objects;

public class EventsObjects {

    private String EventID;
    /**
     * SchoolID and School_ID are separate fields with separate accessors, so setting one leaves
     * the other unchanged. A reader must use the same accessor the writer used.
     */
    private String SchoolID;
    private String EventDescription;
    private String EventLocation;
    /**
     * The date is kept as an unparsed string with no format check. Ordering or comparing event
     * dates is left to the caller.
     */
    private String EventDate;
    private String School_ID;
    /**
     * Availability is stored as text rather than a boolean, so any test on it is a string
     * comparison in the caller; this class accepts any value.
     */
    private String IsAvailable;
    private String SectionName;
    private String SectionId;
    private String CreatedUser_ID;


    public String getEventID() {
        return EventID;
    }

    public void setEventID(String eventID) {
        EventID = eventID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getEventDescription() {
        return EventDescription;
    }

    public void setEventDescription(String eventDescription) {
        EventDescription = eventDescription;
    }

    public String getEventLocation() {
        return EventLocation;
    }

    public void setEventLocation(String eventLocation) {
        EventLocation = eventLocation;
    }

    public String getEventDate() {
        return EventDate;
    }

    public void setEventDate(String eventDate) {
        EventDate = eventDate;
    }

    public String getSchool_ID() {
        return School_ID;
    }

    public void setSchool_ID(String school_ID) {
        School_ID = school_ID;
    }

    public String getIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        IsAvailable = isAvailable;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getCreatedUser_ID() {
        return CreatedUser_ID;
    }

    public void setCreatedUser_ID(String createdUser_ID) {
        CreatedUser_ID = createdUser_ID;
    }
}
