/*
 * Shows one map place as a card. onCreate adds a MapCardLayout to the content area after whatever
 * the base class put there. initViews reads the MapItem extra, sizes the picture at the full
 * screen width by half that width, and posts MapCardUpdateTask to the handler. Private state is
 * reached only through static getters and setters, which other classes use to register the card's
 * views and to read the place and picture size.
 */
package cn.ralrotra.client3475370;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardUpdateTask;
import unnamed.MapItem;

/**
 * The card of a place of the map list (action type 16; extra "mapitem"): its picture, name,
 * address, distance and phone, which a tap dials.
 */
public class MapCardActivity extends BaseActivity {
    /**
     * Created when the activity is constructed, so the posted update task runs on that thread's
     * looper, the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Null when the intent has no mapitem extra.
     */
    private MapItem card;
    private ImageView imageView;
    private TextView nameView;
    private TextView addressView;
    private TextView distanceView;
    private TextView phoneView;
    private RelativeLayout phoneLayout;
    /**
     * Both values stay 0 until initViews runs.
     */
    private int imageWidth;
    private int imageHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.addView(new MapCardLayout(this, this));
    }

    /** Reads the place from the intent; the views are filled on the UI thread. */
    public static void initViews(MapCardActivity act) {
        // Reads the place, then sets the image size, and only then posts the update, so the task
        // sees the place and the size already in place.
        act.card = (MapItem) act.getIntent().getSerializableExtra("mapitem");
        act.imageWidth = act.screenWidth;
        // Picture height is half the screen width; for example, a width of 720 gives 720 by 360.
        act.imageHeight = act.screenWidth / 2;
        // Posting defers the update until after the current message, so the views are filled after
        // the layout has had a chance to register them through the setters.
        act.handler.post(new MapCardUpdateTask(act));
    }

    public static MapItem getCard(MapCardActivity act) {
        return act.card;
    }

    public static int getImageWidth(MapCardActivity act) {
        return act.imageWidth;
    }

    public static int getImageHeight(MapCardActivity act) {
        return act.imageHeight;
    }

    public static ImageView getImageView(MapCardActivity act) {
        return act.imageView;
    }

    public static void setImageView(MapCardActivity act, ImageView view) {
        // The setters let the layout hand its views to the activity so the update task can find
        // them through the getters.
        act.imageView = view;
    }

    public static TextView getNameView(MapCardActivity act) {
        return act.nameView;
    }

    public static void setNameView(MapCardActivity act, TextView view) {
        act.nameView = view;
    }

    public static TextView getAddressView(MapCardActivity act) {
        return act.addressView;
    }

    public static void setAddressView(MapCardActivity act, TextView view) {
        act.addressView = view;
    }

    public static TextView getDistanceView(MapCardActivity act) {
        return act.distanceView;
    }

    public static void setDistanceView(MapCardActivity act, TextView view) {
        act.distanceView = view;
    }

    public static TextView getPhoneView(MapCardActivity act) {
        return act.phoneView;
    }

    public static void setPhoneView(MapCardActivity act, TextView view) {
        act.phoneView = view;
    }

    public static RelativeLayout getPhoneLayout(MapCardActivity act) {
        return act.phoneLayout;
    }

    public static void setPhoneLayout(MapCardActivity act, RelativeLayout layout) {
        act.phoneLayout = layout;
    }
}
