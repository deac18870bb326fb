package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.main;

/**
 * Goes back to the main screen.
 */
final class OpenMainListener implements View.OnClickListener {
    private ImageViewerMenuAdapter adapter;

    OpenMainListener(ImageViewerMenuAdapter ImageViewerMenuAdapter) {
        this.adapter = ImageViewerMenuAdapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, main.class);
        // These are CLEAR_TOP and SINGLE_TOP, so an existing main instance is reused and the
        // screens above it are closed.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        this.adapter.context.startActivity(intent);
    }
}
