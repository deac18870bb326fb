/*
 * Builds a horizontal row of square thumbnails, one for each URL in the list, and replaces
 * whatever the row showed before. ApiClient turns each URL into a sized image address, and the
 * activity's imageLoader loads it. The activity's default image shows until the picture arrives.
 */
package cn.ralrotra.client3475370.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client3475370.BaseActivity;
import unnamed.ApiClient;
import unnamed.AppUtils;

/** A row of pictures, loaded through the activity's ImageLoader. */
public class LayoutImageView extends LinearLayout {

    public LayoutImageView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows one square picture a URL, 70dp each. */
    public void setImageResource(BaseActivity act, List urls) {
        // Clearing first lets the method be called again with a new list without old pictures
        // piling up.
        removeAllViews();
        // The 70dp side is converted to pixels once. That one size is used for the view, the
        // requested image and the loader's target, so the fetched picture matches the square it
        // fills.
        int size = AppUtils.dipToPx(act, 70.0F);
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(act);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = AppUtils.dipToPx(act, 5.0F);
            addView(image, params);
            // Each entry is cast to String, so the list must hold only strings.
            act.imageLoader.displayWithPlaceholder(act, ApiClient.getImageUrl(act, (String) urls.get(i), size, size),
                    image, act.defaultImage, size, size, null, 0);
        }
    }
}
