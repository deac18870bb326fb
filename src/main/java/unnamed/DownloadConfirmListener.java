package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3475370.MyApplication;

/**
 * The confirm button of a download dialog: hands the file's URL to the system, which downloads it.
 * The owner is the download listener that asked (one of several kinds); it is not kept.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private String url;

    DownloadConfirmListener(Object owner, String url) {
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.currentContext.startActivity(intent);
    }
}
