package unnamed;

import java.io.Serializable;

/**
 * One receiver address of the shop user (ReceiverAddress is the same thing). The region is its
 * four parts joined by spaces; cityId is the key of the freight and price rules.
 */
public class ReceiverInfo implements Serializable {
    /**
     * By default the ids are 0, the texts empty and isDefault false, so a new instance needs every
     * field set.
     */
    public int id;
    public String receiverName = "";
    public String mobileNumber = "";
    public String address = "";
    public String fullAddress = "";
    public String region = "";
    public int provinceId;
    public int cityId;
    public int districtId;
    public String postCode = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public boolean isDefault;
}
