package unnamed;

import java.io.Serializable;

/** A nearby shop's location details; shopDetail is null when the server has none. */
public class AroundShopDetailResult implements Serializable {
    public ShopInfo shopDetail;

    public AroundShopDetailResult(DocumentResult doc) {
        // bind fills shopDetail from the document; nothing else is set here.
        doc.bind(this);
    }
}
