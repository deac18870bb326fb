package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of nearby shops; extraInfo is the line that the screen shows as its title. */
public class ShopListResult implements Serializable {
    public StatusResult status;
    public Paging paging = new Paging();
    public ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
    public String extraInfo = "";

    /**
     * Status is built from "StatusInfo" after the bind, so it overwrites any bound status.
     */
    public ShopListResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
