package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The answer of a picture upload: the stored picture(s). */
public class PicGroup implements Serializable {
    public StatusResult status;
    public ArrayList<PicInfo> pics = new ArrayList<PicInfo>();

    /**
     * pics starts as an empty list. status is built from StatusInfo after bind.
     */
    public PicGroup(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
