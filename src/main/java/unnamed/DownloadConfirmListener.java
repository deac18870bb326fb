package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3475370.MyApplication;

/** The confirmed download of a file that a web page offers: the system downloads it. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String url;

    public DownloadConfirmListener(Object owner, String url) {
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
