package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form page of the server, the answer of a form's action and of a share: its title, the layout
 * type (0 fields and buttons, else an item with one action), the fields and the submit buttons.
 */
public class ShareResult implements Serializable {
    public StatusResult status;
    public String title = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public String ownerId = "";
    /**
     * 0 lays out the fields and buttons; any other value shows one item with its action.
     */
    public int layoutType;
    public ArrayList<CatalogEntry> fields = new ArrayList<CatalogEntry>();
    public ArrayList<ActionItem> buttons = new ArrayList<ActionItem>();

    /**
     * Status is built from "StatusInfo" after the bind, so it overwrites any bound status.
     */
    public ShareResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
