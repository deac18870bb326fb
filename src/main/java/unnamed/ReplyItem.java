package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment of a good or a shop; the goods detail page shows the latest ones as replies. parentId
 * is the comment that a reply belongs to (0 for a comment of its own).
 */
public class ReplyItem implements Serializable {
    public long commentId;
    public long parentId;
    public long userId;
    public String nickname = "";
    public String avatarUrl = "";
    public String content = "";
    public String timeText = "";
    public int vipLevel;
    public int gender;
    /** The number of approvals. */
    public int replyCount;
    /**
     * pictures starts as an empty list, so a comment without pictures has an empty list, not null,
     * unless it is replaced.
     */
    public ArrayList<String> pictures = new ArrayList<String>();
    /** Whether the user may delete it: it is the user's own. */
    public boolean deletable;
}
