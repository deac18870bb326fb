package unnamed;

import java.io.Serializable;

/**
 * One action that the server hands out: what to open (type) and with which ids and parameters.
 * The JSON keys of an action are these field names.
 */
public class ActionItem implements Serializable {
    public int type;
    public int zid;
    public int actionId;
    /**
     * The strings start empty rather than null, so a field that is never set does not print "null"
     * into the query strings built from it.
     */
    public String sourceId = "";
    public String actionParam = "";
    public String host = "";
    public String url = "";
    public String title = "";
    public String iconUrl = "";
    public String extraParams = "";
    public int contentType;
    public int uiControl;
    public int cacheTime;
    public int iconType;
    public int mediaType;
    public int displayMode;
    public boolean keepHistory;
    public boolean isDefault;
    public boolean selected;
    public boolean clicked;
    public boolean useApi;
    /** Nearby shops (type 200006): the districts to pick from; the first is searched first. */
    public java.util.ArrayList<DistrictItem> districts = new java.util.ArrayList<DistrictItem>();

    /** The ids and parameter as a query string, for requests that pass the action on. */
    public String toParamString() {
        // Starts with "&" so it can be appended to a query. actionParam goes in as is and carries
        // its own "&". Example: zid 3, actionId 7, sourceId "12" and actionParam "&X=1" give
        // "&ZID=3&ActionID=7&SourceID=12&X=1".
        return "&ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + actionParam;
    }
}
