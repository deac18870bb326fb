package unnamed;

import java.io.Serializable;

/** One reply of a weibo. */
public class WeiboListItem implements Serializable {
    public String name = "";
    public String text = "";

    /**
     * Row text of the reply list; for example, name "a" and text "b" give "a: b".
     */
    public String toString() {
        return name + ": " + text;
    }
}
