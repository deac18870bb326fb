package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A row of a simple list: icon (images[0], "" for none), HTML title, info line and its action. */
public final class MListItem implements Serializable {
    public String title = "";
    /**
     * No default, so null unless set.
     */
    public Info info;
    public ArrayList<String> images = new ArrayList<String>();
    /**
     * May be null when the row has no action.
     */
    public ActionItem action;

    /** The info line under the title. */
    public static final class Info implements Serializable {
        public String text = "";

        public String getText() {
            return text;
        }
    }
}
