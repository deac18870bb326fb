package unnamed;

import java.io.Serializable;

/** The answer of a passport login or registration: the status and the new login string. */
public class ApiResponse implements Serializable {
    public StatusResult status;
    public String loginStr = "";

    public ApiResponse(DocumentResult doc) {
        // Status is set after bind, so it always comes from StatusInfo.
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
