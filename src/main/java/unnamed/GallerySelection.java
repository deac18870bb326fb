package unnamed;

import java.util.ArrayList;

/** The pictures of the album that the picker shows, and which of them are checked. */
public final class GallerySelection {
    /**
     * checked is meant to hold one flag per path, at the same index.
     */
    public ArrayList<String> paths = new ArrayList<String>();
    public ArrayList<Boolean> checked = new ArrayList<Boolean>();
}
