package unnamed;

/** One new-content notice: what the push broadcast and the server's new-content answer carry. */
public class AlarmInfo {
    public int scId;
    public int softId;
    public long newLastId;
    public String newContent;
    public int zhuiType;
    public int zhuiId;
}
