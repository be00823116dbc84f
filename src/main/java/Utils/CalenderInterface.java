package Utils;

/** Told of a pick on a date strip: a tag such as "calupdate" and the picked position. */
public interface CalenderInterface {
    void updateDate(String result, int position);
}
