/*
 * Binds the login answer's fields from the document, then builds status separately from the
 * StatusInfo field.
 */
package unnamed;

import java.io.Serializable;

/** The answer of the phone-code login. */
public class LoginResult implements Serializable {
    public StatusResult status;
    public ShopUser userInfo;

    public LoginResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
