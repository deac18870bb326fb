/*
 * Handles a tap on a share target. When the target needs WeChat and it is not installed, a message
 * is shown; otherwise a loading dialog opens and ShareTask runs on a new thread. The dialog is
 * stored in the activity so ShareTask can dismiss it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity shareActivity;

    public ShareItemClickListener(ShareActivity activity) {
        this.shareActivity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // share types 1 and 2 go through WeChat, which has to be installed
        if ((((ShareItem) ShareActivity.getShareItems(shareActivity).get(position)).type == 1
                || ((ShareItem) ShareActivity.getShareItems(shareActivity).get(position)).type == 2)
                && MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
            ShareActivity.showMessage(shareActivity, shareActivity, shareActivity.getString(R.string.share_wechat_missing));
        } else {
            // The WeChat check is skipped when MyApplication.wxApi is null, so those taps also
            // reach this branch.
            ShareActivity.setProgressDialog(shareActivity, LoadingDialog.create(shareActivity));
            ShareActivity.getProgressDialog(shareActivity).show();
            new Thread(new ShareTask(this, position)).start();
        }
    }
}
