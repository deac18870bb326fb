package unnamed;

import java.io.Serializable;

/** A user's picture in the goods detail page's grid; a tap opens that user's home page. */
public class HpPicItem implements Serializable {
    /**
     * The user whose home page a tap opens.
     */
    public long uid;
    public String picUrl = "";
}
