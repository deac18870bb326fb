package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A good's detail page: the good with its SKUs and pictures, its seller, the module buttons, the
 * users' picture grid, and the latest replies.
 */
public class ItemDetailResult implements Serializable {
    public StatusResult status;
    public long itemId;
    /**
     * These members start non-null, but bind may still replace them.
     */
    public ItemInfo itemInfo = new ItemInfo();
    public PicInfo picInfo = new PicInfo();
    public Seller user = new Seller();
    public ArrayList<ModuleItem> modules = new ArrayList<ModuleItem>();
    public ArrayList<HpPicItem> hpPics = new ArrayList<HpPicItem>();
    public Detail detail = new Detail();

    public ItemDetailResult(DocumentResult doc) {
        // Status is built from "StatusInfo" after bind, so it replaces whatever bind left in it.
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    public static class ItemInfo implements Serializable {
        public String title = "";
        public String price = "";
        public String description = "";
        /**
         * False unless the answer sets it.
         */
        public boolean commentEnabled;
        public ArrayList<Sku> skus = new ArrayList<Sku>();
    }

    public static class Sku implements Serializable {
        public long id;
        public String name = "";
    }

    public static class PicInfo implements Serializable {
        public ArrayList<String> picUrls = new ArrayList<String>();
    }

    public static class Seller implements Serializable {
        public long hpUid;
        public String name = "";
        public String avatarUrl = "";
        public long shopId;
        /** The shop's web page. */
        public String shopUrl = "";
    }

    /** The replies, and the seller's shop as it stands. */
    public static class Detail implements Serializable {
        public ArrayList<ReplyItem> replies = new ArrayList<ReplyItem>();
        /**
         * The only member here without a default: null until set.
         */
        public ShopInfo shopInfo;
    }
}
