package unnamed;

import java.io.Serializable;

/** A picture of a commodity's image grid. */
public class ImageItem implements Serializable {
    /**
     * Both start as "", so an unset value reads as empty rather than null.
     */
    public String imageUrl = "";
    public String description = "";
}
