/*
 * Holds a commodity's detail as nested sections that DocumentResult.bind fills in one call: the
 * product with its pictures, prices and main button, an info section, a button section, a link
 * section and an image list. Unlike the other answers it has no status field. Each section and the
 * image list start as non-null objects whose strings are empty, while the action and button fields
 * start null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A commodity's detail, read from the JSON text of its page (CommodityDetailPageView.setUI). */
public class DetailResponse implements Serializable {
    public Product product = new Product();
    public InfoSection infoSection = new InfoSection();
    public ButtonSection buttonSection = new ButtonSection();
    public LinkSection linkSection = new LinkSection();
    public ArrayList<ImageItem> images = new ArrayList<ImageItem>();

    public DetailResponse(DocumentResult doc) {
        doc.bind(this);
    }

    public static class Product implements Serializable {
        public ActionItem buttonAction;
        /**
         * Starts as one empty string rather than an empty array, so before binding it has length
         * 1.
         */
        public String[] pictures = new String[] {""};
        public String title = "";
        public String subtitle = "";
        public String price = "";
        public String originalPrice = "";
        public String discount = "";
        public String sales = "";
        public String remark = "";
        public Button button;
    }

    public static class Button implements Serializable {
        public boolean visible;
        public String text = "";
        public boolean disabled;
        public int style;
    }

    public static class InfoSection implements Serializable {
        public ActionItem action;
        public String title = "";
        public String summary = "";
        public String detail = "";
    }

    public static class ButtonSection implements Serializable {
        public ActionItem action;
        public Button button;
    }

    public static class LinkSection implements Serializable {
        public ActionItem action;
        public String title = "";
        public String imageUrl = "";
        public String icon = "";
    }
}
