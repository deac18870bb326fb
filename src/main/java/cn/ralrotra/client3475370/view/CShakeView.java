/*
 * Inflates the shake layout, binds a holder to the item area and creates a shake detector that is
 * also registered as the activity's destroy callback. It then starts a helper built with this
 * view. showItem fills the title, summary and picture and reveals the item area; the item shown
 * last is kept for getCurrentItem.
 */
package cn.ralrotra.client3475370.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.CShakeViewHelper;
import unnamed.ListItem;
import unnamed.ShakeDetector;
import unnamed.ShakeHolder;

/**
 * Shake (action type 1010): shaking the device fetches an item from the server and shows it; a tap
 * on it opens its first action.
 */
public class CShakeView extends LinearLayout {
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final ShakeDetector controller;
    private final View itemView;
    private ListItem currentItem;

    public CShakeView(BaseActivity activity, ActionItem actionItem) {
        super(activity);
        this.activity = activity;
        this.actionItem = actionItem;
        inflate(activity, R.layout.shake, this);
        itemView = findViewById(R.id.shake_item);
        new ShakeHolder(this).bind(itemView);
        controller = new ShakeDetector(this);
        // The detector object itself is the destroy callback, so it is reached again when the
        // activity is destroyed.
        activity.setDestroyCallback(controller);
        new CShakeViewHelper(this).start();
    }

    /** Shows the item that a shake brought. */
    public static void showItem(CShakeView v, ListItem item) {
        // Kept so that getCurrentItem returns the item shown last.
        v.currentItem = item;
        ((TextView) v.findViewById(R.id.shake_title)).setText(item.title);
        ((TextView) v.findViewById(R.id.shake_summary)).setText(item.summary);
        // The picture is requested at 96 by 96.
        v.activity.imageLoader.display(v.activity, item.imageUrl, (ImageView) v.findViewById(R.id.shake_image), 96, 96, null, 0);
        // The item area is made visible only once an item has been shown.
        v.itemView.setVisibility(VISIBLE);
    }

    public static BaseActivity getActivity(CShakeView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CShakeView v) {
        return v.actionItem;
    }

    public static ShakeDetector getController(CShakeView v) {
        return v.controller;
    }

    public static ListItem getCurrentItem(CShakeView v) {
        return v.currentItem;
    }
}
