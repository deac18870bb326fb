package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3475370.MyApplication;

/** The download dialogs' yes: hands the file's URL to the system, which downloads it. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private String url;

    /** owner: the download listener that asked (any of the app's). */
    public DownloadConfirmListener(Object owner, String url) {
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Started from the current activity, not the dialog, so that activity must be set when yes
        // is tapped.
        MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
