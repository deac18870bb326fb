package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.AlarmAlert;

/** Opens the noticed content (its type and id are the action's type and source) and closes the alert. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final AlarmAlert alert;
    private final AlarmInfo info;

    public ConfirmClickListener(AlarmAlert alert, AlarmInfo info) {
        this.alert = alert;
        this.info = info;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ActionItem item = new ActionItem();
        item.zid = info.scId;
        item.type = info.zhuiType;
        item.sourceId = String.valueOf(info.zhuiId);
        item.title = info.newContent;
        // The content is launched from the alert itself. The alert is then finished so it does not
        // stay behind the opened content.
        ActionLauncher.launch(alert, item, null);
        alert.finish();
    }
}
