package unnamed;

import java.io.Serializable;

/** Where a paged answer stands: its page (from 1) and the number of pages. */
public class Paging implements Serializable {
    /**
     * Both are 0 until set; a real page index counts from 1.
     */
    public int pageIndex;
    public int pageCount;
}
