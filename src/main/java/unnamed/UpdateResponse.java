package unnamed;

import java.io.Serializable;

/** The answer of the update check: a newer version and where to get it. */
final class UpdateResponse implements Serializable {
    StatusResult status;
    String version = "";
    String updateDate = "";
    String downloadUrl = "";

    UpdateResponse(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
