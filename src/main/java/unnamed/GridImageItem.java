package unnamed;

import java.io.Serializable;

/** A picture of a list's grid; a tap drills down with its actionParam (e.g. "&ParentID=7"). */
public final class GridImageItem implements Serializable {
    /**
     * Both fields default to empty text, never null.
     */
    public String actionParam = "";
    public String imageUrl = "";
}
