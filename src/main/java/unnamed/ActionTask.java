/*
 * Asks the server which action a user action stands for, on a background thread, then opens the
 * answer. The constructor shows a loading dialog at once. doInBackground calls
 * ApiClient.resolveAction. onPostExecute dismisses the dialog, then either opens the returned
 * action with the same mode, container and params or shows the failure through
 * ActionLauncher.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.LayoutRelative;

/**
 * Asks the server which action a user action stands for (232 with its FilterType, 241), behind a
 * loading dialog, then opens that action the same way.
 */
public final class ActionTask extends AsyncTask {
    private final Context context;
    private final ActionItem action;
    private final int mode;
    private final InnerItem innerItem;
    private final LayoutRelative container;
    private final RelativeLayout.LayoutParams params;
    private final LoadingDialog dialog;

    public ActionTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container,
                      RelativeLayout.LayoutParams params) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.params = params;
        // The dialog is shown as soon as the task is built, before execute(), and only
        // onPostExecute dismisses it.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected final Object doInBackground(Object... args) {
        try {
            return ApiClient.resolveAction(context, action);
        } catch (Exception e) {
            // Any failure of the request is logged and becomes a null result, which onPostExecute
            // reports as a load failure.
            ApiClient.logError("AppDebug", "action " + action.type, e);
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object o) {
        dialog.dismiss();
        StatusResult status = (StatusResult) o;
        // Both error branches cast context to Activity, so the task needs an Activity context
        // whenever it fails.
        if (status == null) {
            ActionLauncher.showError((Activity) context, context.getString(R.string.load_failed), null);
        } else if (status.success) {
            // Only the first of the status's actions is opened, passing this task's mode,
            // container and params through unchanged.
            ActionLauncher.launch(context, status.actions.get(0), mode, innerItem, container, params);
        } else {
            ActionLauncher.showError((Activity) context, status.message, status);
        }
    }
}
