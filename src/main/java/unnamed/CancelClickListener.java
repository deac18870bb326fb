package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.AlarmAlert;

/** Closes the new-content alert. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert;

    public CancelClickListener(AlarmAlert alert) {
        this.alert = alert;
    }

    public final void onClick(DialogInterface dialog, int which) {
        alert.finish();
    }
}
