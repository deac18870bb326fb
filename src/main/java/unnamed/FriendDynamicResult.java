package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the friends' feed. */
public class FriendDynamicResult implements Serializable {
    public StatusResult status;
    public ArrayList<DynamicItem> items = new ArrayList<DynamicItem>();

    public FriendDynamicResult(DocumentResult doc) {
        doc.bind(this);
        // Set after bind, so status always comes from "StatusInfo".
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    /** One entry of the feed: text, with pictures or an extra line. */
    public static class DynamicItem implements Serializable {
        public String avatarUrl = "";
        public String nickname = "";
        public String content = "";
        public String time = "";
        public String subject = "";
        public String iconUrl = "";
        /**
         * Shown only on text rows, and only when it is not empty.
         */
        public String extra = "";
        /**
         * An empty list gives the text row; any picture gives the picture row.
         */
        public ArrayList<String> pictures = new ArrayList<String>();
    }
}
