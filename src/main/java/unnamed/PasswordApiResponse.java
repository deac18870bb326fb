package unnamed;

import java.io.Serializable;

/** The answer of a passport change (password, user name): its status. */
public class PasswordApiResponse implements Serializable {
    public StatusResult status;

    /**
     * Only the status is read here; unlike the other answers, nothing is bound.
     */
    public PasswordApiResponse(DocumentResult doc) {
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
