/*
 * Sends a share request for the tapped item and acts on the server's answer, reading title, image
 * URL, description and action item from the ShareActivity. It runs on a thread started by
 * ShareItemClickListener. The activity's sharing flag stops a second task from sending while one
 * is active. On success it opens BaseActivity with the result and closes the share screen; on
 * failure or exception it clears the flag and posts a message runnable to the activity's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
    final ShareItemClickListener itemListener;
    private int itemIndex;

    ShareTask(ShareItemClickListener listener, int index) {
        itemListener = listener;
        itemIndex = index;
    }

    public final void run() {
        try {
            // When a share is already active, this run does nothing.
            if (!ShareActivity.isSharing(itemListener.shareActivity)) {
                ShareActivity.setSharing(itemListener.shareActivity, true);
                String url = ApiConfig.getServerUrl(itemListener.shareActivity.getBaseContext(), "") + "/content/share2aiidnew." + ApiConfig.pageExtension;
                url += "?ActionItem=" + URLEncoder.encode(ShareActivity.getActionItem(itemListener.shareActivity).toParamString());
                url += "&title=" + URLEncoder.encode(ShareActivity.getShareTitle(itemListener.shareActivity));
                url += "&sharetype=" + ((ShareItem) ShareActivity.getShareItems(itemListener.shareActivity).get(itemIndex)).type;
                url += "&imgurl=" + URLEncoder.encode(ShareActivity.getImageUrl(itemListener.shareActivity));
                url += "&description=" + URLEncoder.encode(ShareActivity.getDescription(itemListener.shareActivity));
                url += ApiConfig.getCommonParams(itemListener.shareActivity.getBaseContext());
                ShareResult shareResult = new ShareResult(HttpClient.request(itemListener.shareActivity.getBaseContext(), url, 0, true, false));
                // The result is stored on the activity before branching because
                // ShareFailedRunnable reads it back from there.
                ShareActivity.setShareResult(itemListener.shareActivity, shareResult);
                if (ShareActivity.getShareResult(itemListener.shareActivity).status.success) {
                    Intent intent = new Intent(itemListener.shareActivity.getBaseContext(), BaseActivity.class);
                    // BaseActivity receives a new ActionItem of type 3, the share result and the
                    // share type of the tapped item.
                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 3;
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(itemListener.shareActivity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(itemListener.shareActivity).get(itemIndex)).type);
                    itemListener.shareActivity.startActivity(intent);
                    ShareActivity.getProgressDialog(itemListener.shareActivity).dismiss();
                    // On success the sharing flag stays set, since the activity is finishing.
                    itemListener.shareActivity.finish();
                } else {
                    ShareActivity.setSharing(itemListener.shareActivity, false);
                    ShareActivity.getHandler(itemListener.shareActivity).post(new ShareFailedRunnable(this));
                }
            }
        } catch (Exception e) {
            // Exceptions from building the URL, the request or parsing all end here; the dialog is
            // closed and the flag is cleared so the user can try again.
            ShareActivity.getProgressDialog(itemListener.shareActivity).dismiss();
            ShareActivity.setSharing(itemListener.shareActivity, false);
            ShareActivity.getHandler(itemListener.shareActivity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }
    }
}
