/*
 * Binds one page of comments and its paging from the document, then builds status from the
 * StatusInfo field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of comments. */
public class CommentPage implements Serializable {
    public StatusResult status;
    public Paging paging = new Paging();
    public ArrayList<ReplyItem> items = new ArrayList<ReplyItem>();

    public CommentPage(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
