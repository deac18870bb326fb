package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's home: its header, the query that names the shop in its goods searches, and the
 * categories and tags to search by.
 */
public class ShopHomeResult implements Serializable {
    public StatusResult status;
    public ShopInfo shopInfo = new ShopInfo();
    public SearchParams searchParams = new SearchParams();
    public ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
    public ArrayList<String> tags = new ArrayList<String>();

    /**
     * Status is built from "StatusInfo" after the bind, so it overwrites any bound status.
     */
    public ShopHomeResult(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    public static class SearchParams implements Serializable {
        /**
         * Names the shop in its goods searches; starts empty.
         */
        public String queryString = "";
    }

    public static class CategoryItem implements Serializable {
        /**
         * The id a category is searched by.
         */
        public long id;
        public String name = "";
    }
}
