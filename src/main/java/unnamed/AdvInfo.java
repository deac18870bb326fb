package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The advert splash of the web app mode: its icon, and the actions a tap opens (type 0 only). */
public final class AdvInfo implements Serializable {
    public int type;
    public String icon = "";
    /**
     * Starts as an empty list, so a splash that was never given actions offers none.
     */
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
