package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the user's coupons (/weshop/coupon/wsusercouponlist). */
public final class CouponListResponse implements Serializable {
    public StatusResult status;
    /**
     * coupons starts empty, so a missing key gives an empty list. extraCoupons and paging stay
     * null instead.
     */
    public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
    /** Offers waiting for an answer, shown after the page's coupons; may be null. */
    public ArrayList<CouponItem> extraCoupons;
    /** May be null. */
    public Paging paging;

    public static class Paging implements Serializable {
        public int currentPage;
        public int pageCount;
    }

    public CouponListResponse(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
