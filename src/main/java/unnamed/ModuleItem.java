package unnamed;

import java.io.Serializable;

/** A module button of the goods detail page: the action it opens. */
public class ModuleItem implements Serializable {
    /**
     * Null until something assigns it.
     */
    public ActionItem action;
}
