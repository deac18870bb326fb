/*
 * Fills the view with a map and puts a locate button at its bottom. It registers helper objects
 * with the activity for resume, save state, destroy and pause handling, then loads the list on a
 * background thread. The helpers reach the shared state through the static accessors. That state
 * is the result, the marker list and overlay, the selected index, the locating flag and the
 * location client, data and overlay. The map and the popup view are static fields, so they are
 * shared by every instance, and the latest constructor's map is the one that getMapView and
 * getMapController return.
 */
package cn.ralrotra.client3475370.view;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapStateHelper;
import unnamed.ListResult;
import unnamed.MapDestroyListener;
import unnamed.MapItemOverlay;
import unnamed.MapListLoadTask;
import unnamed.CListMapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;

/**
 * The map list (action type 1008, Baidu map): the list's items that have a place are markers; a
 * first tap on one shows its popup, a second opens its default action (type 16: the map card). The
 * locate button turns locating on and off; a location fix centres the map on it.
 */
public class CListMapView extends RelativeLayout {
    /**
     * Static: each new CListMapView replaces this map for all instances.
     */
    private static MapView mapView;
    /**
     * Null until setPopupView stores one; shared like the map.
     */
    private static View popupView;
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final Handler handler = new Handler();
    private final Button locateButton;
    private final LocationClient locationClient;
    /**
     * A single LocationData object is created here and kept for the life of this view.
     */
    private final LocationData locationData = new LocationData();
    private final MyLocationOverlay locationOverlay;
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    private MapItemOverlay itemOverlay;
    private ListResult result;
    /**
     * -1 means no marker is selected.
     */
    private int selectedIndex = -1;
    /**
     * Starts false; only setLocating changes it here.
     */
    private boolean locating;

    public CListMapView(BaseActivity activity, ActionItem actionItem) {
        super(activity);
        this.activity = activity;
        this.actionItem = actionItem;
        mapView = new MapView(activity);
        // The map is added first, so the button, added later, is drawn above it in the
        // RelativeLayout.
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        locateButton = new Button(activity);
        locateButton.setText(R.string.map_locate);
        locateButton.setBackgroundResource(R.drawable.map_locate_normal);
        locateButton.setOnClickListener(new CListMapLocateClickListener(this));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With no horizontal rule, the button sits at the bottom-left corner.
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(locateButton, params);
        // The location overlay is created on the map here but only shown once initLocation adds
        // it.
        locationOverlay = new MyLocationOverlay(mapView);
        locationClient = new LocationClient(activity);
        // The listener is only registered here; the client is not started in this constructor.
        locationClient.registerLocationListener(new MapLocationListener(this));
        activity.setDataCallback(new MapResumeListener(this));
        activity.setSaveStateCallback(new MapSaveStateListener(this));
        activity.setDestroyCallback(new MapDestroyListener(this));
        activity.setMapHelpers(new CListMapPauseHelper(this), new CListMapStateHelper(this));
        // The constructor returns before any list data arrives; result stays null until setResult
        // is called.
        new Thread(new MapListLoadTask(this)).start();
    }

    /** Shows the location fixes on the map. */
    public static void initLocation(CListMapView v) {
        // The contains check keeps repeated calls from adding the same overlay twice.
        if (!mapView.getOverlays().contains(v.locationOverlay)) {
            mapView.getOverlays().add(v.locationOverlay);
        }
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    public static BaseActivity getActivity(CListMapView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CListMapView v) {
        return v.actionItem;
    }

    public static Handler getHandler(CListMapView v) {
        return v.handler;
    }

    public static MapController getMapController(CListMapView v) {
        // Ignores v and uses the static map, that is, the last one constructed.
        return mapView.getController();
    }

    public static Button getLocateButton(CListMapView v) {
        return v.locateButton;
    }

    public static LocationClient getLocationClient(CListMapView v) {
        return v.locationClient;
    }

    public static LocationData getLocationData(CListMapView v) {
        return v.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView v) {
        return v.locationOverlay;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
        return v.overlayItems;
    }

    public static MapItemOverlay getItemOverlay(CListMapView v) {
        return v.itemOverlay;
    }

    public static void setItemOverlay(CListMapView v, MapItemOverlay overlay) {
        v.itemOverlay = overlay;
    }

    public static ListResult getResult(CListMapView v) {
        return v.result;
    }

    public static void setResult(CListMapView v, ListResult result) {
        v.result = result;
    }

    public static int getSelectedIndex(CListMapView v) {
        return v.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView v, int index) {
        v.selectedIndex = index;
    }

    public static boolean isLocating(CListMapView v) {
        return v.locating;
    }

    public static void setLocating(CListMapView v, boolean locating) {
        v.locating = locating;
    }
}
