package unnamed;

import java.io.Serializable;

/** One picture that the server keeps. */
public class PicInfo implements Serializable {
    /**
     * The server's id for the picture; 0 until set.
     */
    public long id;
}
