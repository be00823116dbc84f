package Utils;

public class Util {
    /** The ordinal suffix of a period number: 1 "st", 2 "nd", 3 "rd", 4 "th", 11 "th", 21 "st". */
    public static String peroidName(int number) {
        if (number % 100 >= 11 && number % 100 <= 13) {
            return "th";
        }
        switch (number % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }
}
