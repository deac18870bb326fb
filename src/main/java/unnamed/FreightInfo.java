package unnamed;

import java.io.Serializable;

/**
 * Type 0 (or -1) is a label alone, e.g. "Free shipping"; type 1 a label with a fee in detail,
 * which counts into the total.
 */
public class FreightInfo implements Serializable {
    public int type;
    /**
     * Defaults to empty text, never null, for a label alone with no detail.
     */
    public String label = "";
    public Detail detail;

    public static class Detail implements Serializable {
        /**
         * The raw fee; text() passes it through AppUtils.formatPrice for display.
         */
        public String value = "";

        public String text() {
            return AppUtils.formatPrice(value);
        }
    }
}
