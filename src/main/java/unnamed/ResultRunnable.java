package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client3475370.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultRunnable implements Runnable {
    final ActivityHolder activityHolder;
    final ResultData result;

    ResultRunnable(ActivityHolder holder, ResultData data) {
        activityHolder = holder;
        result = data;
    }

    public final void run() {
        if (result.status.actions != null && result.status.actions.size() > 0) {
            Intent intent = new Intent(
                    activityHolder.activity,
                    AlertDialogActivity.class
            );
            intent.putExtra("ReturnCode", result.status.message);
            intent.putExtra("Status", result.status.success);
            intent.putExtra(
                    "UIControl",
                    ((ActionItem) result.status.actions.get(0)).uiControl
            );
            intent.putExtra(
                    "ActionItem",
                    (Serializable) result.status.actions.get(0)
            );

            activityHolder.activity.startActivityForResult(intent, 60234);
        } else {
            new AlertDialog.Builder(activityHolder.activity)
                    .setIcon(2130837672)
                    .setTitle(2131165224)
                    .setMessage(result.status.message)
                    .setNegativeButton(2131165225, new DialogCancelListener(this)).show();
        }
    }
}
