package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The root configuration of the app (/app/Root): the start screen's actions and links. */
public final class RootConfig implements Serializable {
    public StatusResult status;
    public String title = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /** main's state for actions of type 260. */
    public boolean enabled;
    public String firstLinkUrl = "";
    public String secondLinkUrl = "";
    /** The app is a web app, shown by HtmlModeActivity with these two. */
    public boolean webMode;
    /**
     * webModeInfo and advInfo start null, unlike the strings and the action list.
     */
    public WebModeInfo webModeInfo;
    public AdvInfo advInfo;

    /**
     * Status is built from "StatusInfo" after the bind, so it overwrites any bound status.
     */
    public RootConfig(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
