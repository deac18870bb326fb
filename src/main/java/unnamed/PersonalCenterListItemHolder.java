package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.component.LayoutImageView;
import cn.ralrotra.client3475370.component.RoundImageView;
import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

/**
 * Holds the views of a personal center list row; the constructor leaves every field unset
 * for the caller to fill.
 */
public final class PersonalCenterListItemHolder {
    RoundImageView avatar;
    TextView titleText;
    TextView timeText;
    TextView contentText;
    TextView levelText;
    LinearLayout container;
    View divider;
    ImageView arrowIcon;
    LayoutImageView badgeImage;

    /**
     * The argument is not stored; whoever creates the holder assigns the fields afterwards.
     */
    PersonalCenterListItemHolder(WeShopPersonalCenterView weShopPersonalCenterView) {
    }
}
