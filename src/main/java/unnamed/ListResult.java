package unnamed;

import android.content.Context;

import cn.ralrotra.client3475370.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a content list (/content/List): its rows, its grid pictures, the tags or tabs over
 * them, and the paging.
 */
public final class ListResult implements Serializable {
    public StatusResult status;
    public ArrayList<ActionItem> tags = new ArrayList<ActionItem>();
    public ArrayList<ListItem> listItems = new ArrayList<ListItem>();
    public ArrayList<GridImageItem> gridItems = new ArrayList<GridImageItem>();
    public PageInfo pageInfo = new PageInfo();

    public ListResult(DocumentResult doc) {
        doc.bind(this);
        // Status is built from "StatusInfo" after bind, replacing whatever bind set.
        status = new StatusResult(doc.getField("StatusInfo"));
    }

    /** The page this answer holds, and how many there are. */
    public static final class PageInfo implements Serializable {
        /**
         * Both default to 1, so an answer without paging reads as one page.
         */
        public int pageNo = 1;
        public int pageCount = 1;
    }

    /** The choices of a failed status's dialog: its actions, then retry unless noRetry. */
    public static CharSequence[] choices(Context ctx, StatusResult status) {
        // Actions take indexes 0 to n-1 and retry comes last. For example, two actions with retry
        // allowed give three choices, retry at index 2. With no actions and noRetry, the array is
        // empty.
        ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
        for (ActionItem action : status.actions) {
            choices.add(action.title);
        }
        if (!status.noRetry) {
            choices.add(ctx.getString(R.string.dialog_retry));
        }
        return choices.toArray(new CharSequence[choices.size()]);
    }
}
