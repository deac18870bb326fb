/*
 * Click handler for the loaded icon. When the task's item list is not empty, it launches the first
 * item's action, removes the activity's fade-out task from its handler and hides the root layout
 * at once. With an empty list it does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask iconLoadTask) {
        this.task = iconLoadTask;
    }

    @Override
    public final void onClick(View view) {
        if (this.task.items.size() > 0) {
            ActionLauncher.launch(this.task.activity, (ActionItem) this.task.items.get(0), null);
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getFadeOutTask(this.task.activity));
            HtmlModeActivity.getRootLayout(this.task.activity).setVisibility(View.GONE);
        }
    }
}
