package unnamed;

import java.io.Serializable;

/** A sum of money as the server writes it, e.g. "12.50". */
public class Money implements Serializable {
    /**
     * Defaults to "0" and stays text, so callers parse it themselves.
     */
    public String amount = "0";
}
