/*
 * Holds success, message, actions and noRetry, read from a response's StatusInfo node. The
 * no-argument constructor leaves the defaults: false, an empty message and an empty action list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The "StatusInfo" part of every answer. */
public class StatusResult implements Serializable {
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean noRetry;

    public StatusResult() {
    }

    public StatusResult(Object node) {
        DocumentResult.bind(this, node);
    }
}
