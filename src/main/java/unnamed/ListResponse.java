package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The options of a catalog (/action/Catalog): the choices of a form's spinner. */
public class ListResponse implements Serializable {
    public StatusResult status;
    public ArrayList<OptionItem> items = new ArrayList<OptionItem>();

    public ListResponse(DocumentResult doc) {
        doc.bind(this);
        // Status is built from "StatusInfo" after bind, replacing whatever bind set.
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
