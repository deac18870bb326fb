package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

/**
 * Holds the views of a personal center group row's two items; its fields are filled by the caller.
 */
public final class PersonalCenterGroupItemHolder {
    LinearLayout firstItemLayout;
    LinearLayout secondItemLayout;
    ImageView firstItemIcon;
    ImageView secondItemIcon;
    TextView firstItemTitle;
    TextView secondItemTitle;
    TextView firstItemDetail;
    TextView secondItemDetail;

    /**
     * The argument is not kept. getView fills every field right after construction.
     */
    PersonalCenterGroupItemHolder(WeShopPersonalCenterView weShopPersonalCenterView) {
    }
}
