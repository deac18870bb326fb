/*
 * Home-row handler that starts main with CLEAR_TOP and SINGLE_TOP. An existing main instance in
 * the task is brought forward and the activities above it are closed, rather than a new instance
 * being created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.main;

final class OpenMainListener implements View.OnClickListener {
    private ImageViewerMenuAdapter adapter;

    OpenMainListener(ImageViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
