package unnamed;

import java.io.Serializable;

/** The logged-in shop user (MyApplication.userInfo, BaseActivity.userInfo). */
public class UserInfo implements Serializable {
    public long userId;
}
