package unnamed;

import java.io.Serializable;

/**
 * A coupon: of the user's list (couponId 0), an offer waiting for an answer (couponId is its log
 * id), or one to pick when ordering. type 1 and 3 take money off, 2 is a gift; faceValue and
 * threshold are money values.
 */
public class CouponItem implements Serializable {
    public int type;
    public int couponId;
    public String title = "";
    public Text subtitle;
    public Price priceInfo;
    public Money faceValue;
    public Money threshold;
    public boolean hasDateRange;
    public String startDate;
    public String endDate;
    public String amount = "";
    public String quantity = "";
    public String note = "";
    public ActionItem action;

    /** A money value. */
    public static class Money implements Serializable {
        public String amount = "0";
    }

    /** The price that a coupon stands for. */
    public static class Price implements Serializable {
        public String value = "";
    }

    /** A line of text. */
    public static class Text implements Serializable {
        public String text = "";

        public String getText() {
            return text;
        }
    }
}
