package Utils;

/** One day of a date strip: short weekday, day of month, month and year, and whether it is picked. */
public class MonthBean {
    private String sDay, sDate, sMonth, sYear;
    private boolean checked;

    public String getsDay() { return sDay; }

    public void setsDay(String sDay) { this.sDay = sDay; }

    public String getsDate() { return sDate; }

    public void setsDate(String sDate) { this.sDate = sDate; }

    public String getsMonth() { return sMonth; }

    public void setsMonth(String sMonth) { this.sMonth = sMonth; }

    public String getsYear() { return sYear; }

    public void setsYear(String sYear) { this.sYear = sYear; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
