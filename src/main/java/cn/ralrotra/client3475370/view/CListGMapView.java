package cn.ralrotra.client3475370.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.CListGMapCloseClickListener;
import unnamed.GMapController;
import unnamed.MapLocateClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.RefreshClickListener;

/**
 * The Google map list (action type 1009), a screen of its own: the list's items as markers with
 * their titles in the info window; the locate button (location settings when location is off,
 * else the last location), refresh and close.
 */
public class CListGMapView extends Activity {
    public final Handler handler = new Handler();
    public GMapController mapController;
    private MapView mapView;
    private View locateButton;
    private LocationClient locationClient;
    private boolean myLocationOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the application's activity manager as soon as it is created.
        MyApplication.appManager.addActivity(this);
        setContentView(R.layout.gmap);
        mapView = (MapView) findViewById(R.id.gmap_view);
        mapView.getMap().setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
        mapView.setOnTouchListener(new MapTouchListener(this));
        locateButton = findViewById(R.id.gmap_locate);
        locateButton.setOnClickListener(new MapLocateClickListener(this));
        findViewById(R.id.gmap_refresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.gmap_close).setOnClickListener(new CListGMapCloseClickListener(this));
        // No connection or failure callbacks are given, so the code is never told whether the
        // connect succeeded.
        locationClient = new LocationClient(this, null, null);
        // Connected here and disconnected in onDestroy. These two calls must stay paired.
        locationClient.connect();
        // Whoever starts this screen must put the list's ActionItem under the extra "ActionItem".
        mapController = new GMapController(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"));
        mapController.refresh();
    }

    @Override
    protected void onDestroy() {
        locationClient.disconnect();
        super.onDestroy();
    }

    /** Whether the GPS or the network gives locations. */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough. Passive locations alone do not count as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static GoogleMap getMap(CListGMapView v) {
        return v.mapView.getMap();
    }

    public static View getLocateButton(CListGMapView v) {
        return v.locateButton;
    }

    public static LocationClient getLocationClient(CListGMapView v) {
        return v.locationClient;
    }

    public static boolean isMyLocationOn(CListGMapView v) {
        return v.myLocationOn;
    }

    public static void setMyLocationOn(CListGMapView v, boolean on) {
        v.myLocationOn = on;
    }
}
