package model;

/**
 * One row of the history or favourites table as the screens read it: its id, when it was saved
 * and the saved text.
 */
public class HistoryRecord {
    public int recordID;
    public long timeStamp;
    public String record;
}
