/*
 * Maps a server document onto a list of messages: bind fills the matching fields, then the status
 * is read from the StatusInfo field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's messages. */
public class MessageHistoryResult implements Serializable {
    public StatusResult status;
    public ArrayList<Message> items = new ArrayList<Message>();

    public MessageHistoryResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    /**
     * One message; each text field starts as an empty string.
     */
    public static class Message implements Serializable {
        public String sender = "";
        public String content = "";
        public String time = "";
    }
}
