/*
 * Opens ImageViewDialogActivity from the grid adapter's activity, passing the tapped ImageItem's
 * imageUrl as the "SourceID" extra; each listener is tied to one item when created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.ImageViewDialogActivity;

/** A tap on a commodity's grid picture shows it in the image dialog. */
final class CommodityImageClickListener implements View.OnClickListener {
    private final ImageGridAdapter adapter;
    private final ImageItem item;

    CommodityImageClickListener(ImageGridAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.imageUrl);
        adapter.activity.startActivity(intent);
    }
}
