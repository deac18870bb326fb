package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One order of the user's list: its goods (the first one shows), date, state and actions. */
public class OrderInfo implements Serializable {
    public String title = "";
    public int itemCount;
    /**
     * The detail click reads only the first item, for its order id.
     */
    public ArrayList<OrderItem> orderItems = new ArrayList<OrderItem>();
    public String dateText = "";
    public Status status = new Status();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public String orderNo = "";

    /** The order's state in words. */
    public static class Status implements Serializable {
        public String text = "";

        /**
         * Returns the field as is, empty by default.
         */
        public String text() {
            return text;
        }
    }
}
