package unnamed;

import java.io.Serializable;

/**
 * A coupon: type 1 takes faceValue off when the goods pass threshold, type 3 is a voucher of
 * faceValue, type 0 the "enter a code" choice, type 2 the short row of the coupon list. couponId 0
 * marks an offered coupon that waits to be accepted.
 */
public class CouponItem implements Serializable {
    public int type;
    public int couponId;
    public String title = "";
    public Subtitle subtitle;
    /**
     * A key missing from the answer leaves these as empty Money, never null. An explicit JSON null
     * still sets them to null, as bind does for any object field.
     */
    public Money faceValue = new Money();
    public Money threshold = new Money();
    public PriceInfo priceInfo;
    public boolean hasDateRange;
    public String startDate = "";
    public String endDate = "";
    public String amount = "";
    public String quantity = "";
    public String note = "";
    public ActionItem action;

    /** The line under the title. */
    public static class Subtitle implements Serializable {
        public String text = "";

        public String getText() {
            return text;
        }
    }

    /** What the coupon costs. */
    public static class PriceInfo implements Serializable {
        public String value = "";
    }
}
