package unnamed;

import java.io.Serializable;

/** A list item's place on the map (ListItem.info.mapItem), also what the map card shows. */
public final class MapItem implements Serializable {
    /** Degrees; "" when the item has no place. */
    public String latitude = "";
    /**
     * All strings default to "". Coordinates are text and must be parsed before use as numbers.
     */
    public String longitude = "";
    public String title = "";
    public String imageUrl = "";
    public String name = "";
    public String address = "";
    public String distance = "";
    public String phone = "";
}
