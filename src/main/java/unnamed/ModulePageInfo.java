package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page (/module/ModulePage): server HTML, or, when the HTML is empty, the native module
 * layout: its actions on a background colour (0 = unset) and picture.
 */
public final class ModulePageInfo implements Serializable {
    public StatusResult status;
    /**
     * Starts empty, so a page with no HTML uses the native layout.
     */
    public String html = "";
    /**
     * A bound zero is read as unset.
     */
    public int backgroundColor;
    public String backgroundImageUrl = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public ModulePageInfo(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
