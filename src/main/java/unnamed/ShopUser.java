package unnamed;

import java.io.Serializable;

/** The shop's user, as the phone login and the account page give it (MyApplication.userInfo). */
public class ShopUser implements Serializable {
    /**
     * A numeric id; the other fields start empty.
     */
    public long userId;
    public String nickname = "";
    public String phone = "";
    public String avatarUrl = "";
}
