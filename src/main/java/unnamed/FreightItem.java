/*
 * Pairs a shop id with that shop's freight details.
 */
package unnamed;

import java.io.Serializable;

/** One shop's freight. */
public class FreightItem implements Serializable {
    public long shopId;
    public FreightInfo info;
}
