/*
 * Holds a share row's icon and label views; the constructor ignores its activity argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3475370.ShareActivity;

public final class ViewHolder {
    ImageView iconView;
    TextView labelView;

    ViewHolder(ShareActivity activity) {
    }
}
