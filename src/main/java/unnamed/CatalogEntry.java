package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a form: its kind (type 1 text, 2 spinner, 3 check-box tags, 4 compose box, 5 image,
 * 6 camera, 7 file), the key its value is sent under, its label and first value. A spinner with a
 * catalogId takes its options from /action/Catalog by the choice of the spinner before it; an image
 * shows the picture sourceId.
 */
public class CatalogEntry implements Serializable {
    public int type;
    public String key = "";
    public String title = "";
    public String value = "";
    public String catalogId = "";
    public String sourceId = "";
    /**
     * Starts empty, never null, so a field without options iterates nothing.
     */
    public ArrayList<OptionItem> options = new ArrayList<OptionItem>();
}
