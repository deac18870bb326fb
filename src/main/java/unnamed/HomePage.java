package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a personal home page: the profile, and the default tab's entries or a kid tab's items. */
public class HomePage implements Serializable {
    public StatusResult status;
    public Paging paging = new Paging();
    public ArrayList<PersonalCenterItem> entries = new ArrayList<PersonalCenterItem>();
    public ArrayList<ResultItem> items = new ArrayList<ResultItem>();
    public Profile profile = new Profile();

    /**
     * After bind, status is replaced by the one built from "StatusInfo", so it is never null.
     */
    public HomePage(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    public static class Paging implements Serializable {
        /**
         * Both default to 1, so a page without paging data counts as a single page.
         */
        public int pageIndex = 1;
        public int pageCount = 1;
    }

    /** The owner of the page; detail.url follows or unfollows. */
    public static class Profile implements Serializable {
        public String nickname = "";
        public String avatarUrl = "";
        public boolean followed;
        public int followerCount;
        /**
         * Starts as an empty detail, so detail.url can be read without a null check.
         */
        public ResultItem.Detail detail = new ResultItem.Detail();
    }
}
