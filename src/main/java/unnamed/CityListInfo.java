package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The region tree for the city picker: provinces, their cities, their districts. */
public class CityListInfo implements Serializable {
    public StatusResult status;
    public boolean available;
    public ArrayList<Area> areas = new ArrayList<Area>();

    /** One node of the tree. */
    public static class Area implements Serializable {
        public int id;
        public String name = "";
        /**
         * Starts empty, so a district is simply an area with no children.
         */
        public ArrayList<Area> children = new ArrayList<Area>();
    }

    public CityListInfo(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
