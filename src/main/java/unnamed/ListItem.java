package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A row of a content list: texts, a picture, its actions, and the card style that draws it. */
public final class ListItem implements Serializable {
    /**
     * 0 unless the answer sets it.
     */
    public int id;
    public String title = "";
    public String summary = "";
    public String description = "";
    public String imageUrl = "";
    /**
     * Starts empty, so getDefaultAction can loop without a null check.
     */
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /** Null for a plain row; type 1 is a product card. */
    public Style style;
    /** The item's place, for the map lists. */
    public Info info = new Info();

    /** The action marked as default, else the first; null when there is none. */
    public ActionItem getDefaultAction() {
        for (ActionItem action : actions) {
            // When several actions are marked default, the first in list order wins.
            if (action.isDefault) {
                return action;
            }
        }
        return actions.size() > 0 ? actions.get(0) : null;
    }

    public static final class Style implements Serializable {
        public int type;
        public Content content = new Content();
    }

    /** What a card shows; colorIndex picks the footer's "tab_N" picture and the badge colour. */
    public static final class Content implements Serializable {
        public String imageUrl = "";
        public String title = "";
        public String price = "";
        public String originalPrice = "";
        public String badge = "";
        /**
         * 0 unless set, so an unstyled card uses index 0.
         */
        public int colorIndex;
    }

    public static final class Info implements Serializable {
        public MapItem mapItem = new MapItem();
    }
}
