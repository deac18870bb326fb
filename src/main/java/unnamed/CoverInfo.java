package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One album of the phone's pictures: its name and its pictures' paths. */
public class CoverInfo implements Serializable {
    public String name = "";
    /**
     * paths starts empty, so an album with no pictures is an empty list.
     */
    public ArrayList<String> paths = new ArrayList<String>();
}
