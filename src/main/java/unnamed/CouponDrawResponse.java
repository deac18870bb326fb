package unnamed;

import java.io.Serializable;

/** The answer to a coupon code (/weshop/coupon/WsDrawCoupon): the coupon it gave. */
public final class CouponDrawResponse implements Serializable {
    public StatusResult status;
    public CouponItem coupon;

    public CouponDrawResponse(DocumentResult doc) {
        doc.bind(this);
        // status is read after bind from its own "StatusInfo" object, so it replaces any bound
        // value.
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
