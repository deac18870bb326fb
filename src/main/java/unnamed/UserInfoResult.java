package unnamed;

import java.io.Serializable;

/** My account: the logged-in user, and whether the settings leave the passport account out ("1"). */
public class UserInfoResult implements Serializable {
    public StatusResult status;
    public ShopUser userInfo;
    public String hideAccount = "0";

    /**
     * Binds the document's fields first, then replaces status with one read from its "StatusInfo"
     * field.
     */
    public UserInfoResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
