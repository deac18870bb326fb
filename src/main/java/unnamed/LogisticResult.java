package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An order's parcels (as tabs, the asked one selected) and the tracking steps of that one. */
public class LogisticResult implements Serializable {
    public StatusResult status;
    public ArrayList<ActionItem> parcels = new ArrayList<ActionItem>();
    public String company = "";
    public String trackingNo = "";
    /**
     * The steps belong only to the parcel selected among the tabs.
     */
    public ArrayList<Step> steps = new ArrayList<Step>();

    public LogisticResult(DocumentResult doc) {
        doc.bind(this);
        // Status is built from "StatusInfo" after bind, replacing whatever bind set.
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    /** One tracking step. */
    public static class Step implements Serializable {
        public String time = "";
        public String text = "";
    }
}
