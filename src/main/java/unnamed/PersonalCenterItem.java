package unnamed;

import java.io.Serializable;

/** A cell of the personal home page's two-a-row grids: an entry or a picture, with its action. */
public class PersonalCenterItem implements Serializable {
    /**
     * This is the only field with no default; it stays null unless set.
     */
    public ActionItem action;
    public String iconUrl = "";
    public String title = "";
    public String detail = "";
}
