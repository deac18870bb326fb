/*
 * One share target: an icon resource id, a label, and a type sent to the server as sharetype.
 */
package unnamed;

import cn.ralrotra.client3475370.ShareActivity;

public final class ShareItem {
    Integer icon;
    String label;
    int type;

    public ShareItem(ShareActivity activity, Integer theIcon, String theLabel, int theType) {
        icon = theIcon;
        label = theLabel;
        type = theType;
    }
}
