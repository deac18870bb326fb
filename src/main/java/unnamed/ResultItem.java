package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a personal home page's tab: its text and its pictures. */
public class ResultItem implements Serializable {
    public String iconUrl = "";
    public String title = "";
    public String time = "";
    public Detail detail = new Detail();
    public Gallery gallery = new Gallery();

    /** Text, or where more is found. */
    public static class Detail implements Serializable {
        /**
         * Unlike url, content starts with no empty default.
         */
        public String content;
        public String url = "";
    }

    /**
     * The picture list starts empty, not null.
     */
    public static class Gallery implements Serializable {
        public ArrayList<PersonalCenterItem> pictures = new ArrayList<PersonalCenterItem>();
    }
}
