package unnamed;

import java.io.Serializable;

/** The item a screen was opened from inside another screen; handed on with the action. */
public class InnerItem implements Serializable {
}
