/*
 * Drives the map screens under Robolectric against the StubServer that TestServer.start returns:
 * the Baidu map list reached from main's "Map" action, the map card it opens, the Google map list,
 * and the shake screen. Each test opens its screen through main's actions. It then taps markers,
 * presses buttons or sends touch and accelerometer events, and asserts on views, started intents
 * and the server's data or request log. Work finished off the main thread is waited for with
 * TestServer.await, and work posted to the main thread is run by idling the main looper. Tests
 * that edit server.data do it before the screen loads.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import cn.ralrotra.client3475370.view.CListGMapView;
import cn.ralrotra.client3475370.view.CListMapView;
import cn.ralrotra.client3475370.view.CShakeView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.MapItem;

/** Issue 6: the Baidu map list, the map card, the Google map list and the shake. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    /**
     * The server for the current test; its data can be edited before a screen loads, and its log
     * records the requests made.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** main's "Map" action: the map list with its markers placed. */
    private static CListMapView openMapList() throws Exception {
        // The intent for main's "Map" action opens a BaseActivity whose content layout holds the
        // map list as its first child.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, AccountsTest.fromMain("Map")).setup().get();
        final CListMapView view = (CListMapView) screen.contentLayout.getChildAt(0);
        // The item overlay stays null until the list's items arrive, so waiting on it lets every
        // caller start with the markers in place.
        TestServer.await(() -> CListMapView.getItemOverlay(view) != null);
        return view;
    }

    /** Taps the map at the n-th marker's point. */
    private static void tapMarker(CListMapView view, int n) {
        // Calls the overlay's onTap with the marker's own point, on the map view the list exposes
        // statically, as a tap on that marker would.
        CListMapView.getItemOverlay(view).onTap(CListMapView.getOverlayItems(view).get(n).getPoint(), CListMapView.getMapView());
    }

    @Test
    public void mapListShowsMarkersThenThePopupThenTheAction() throws Exception {
        CListMapView view = openMapList();
        MapView map = CListMapView.getMapView();
        // The map starts at zoom 14, centred on the first marker's point.
        assertEquals(2, CListMapView.getOverlayItems(view).size());
        assertEquals(14, map.getZoomLevel());
        assertEquals(CListMapView.getOverlayItems(view).get(0).getPoint(), map.getMapCenter());

        // The first tap on a marker only opens its popup with the place's title, and no screen
        // starts yet.
        tapMarker(view, 1);
        assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
        assertEquals("Riverside Cafe", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf(CListMapView.getActivity(view)).getNextStartedActivity());
        // A second tap on the marker whose popup is showing starts its action, whose ActionItem
        // carries the page address as sourceId.
        tapMarker(view, 1);
        Intent next = shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18347/page/terms.html", ((ActionItem) next.getSerializableExtra("ActionItem")).sourceId);
    }

    @Test
    public void placesWithoutALocationGetNoMarkerAndTheMarkersKeepTheirItems() throws Exception {
        // Reorders the server's map items before the screen loads. JSONArray.remove(2) takes out
        // the third item and the new array puts it first, so [a, b, c] becomes [c, a, b], with the
        // place that has no location ahead of the placed ones.
        JSONArray items = server.data.getJSONObject("contentLists").getJSONObject("map").getJSONArray("items");
        JSONArray unplacedFirst = new JSONArray().put(items.remove(2)).put(items.get(0)).put(items.get(1));
        server.data.getJSONObject("contentLists").getJSONObject("map").put("items", unplacedFirst);
        CListMapView view = openMapList();
        // The map still centres on the first marker, not on the first list item, which now has no
        // point.
        assertEquals(CListMapView.getOverlayItems(view).get(0).getPoint(), CListMapView.getMapView().getMapCenter());

        // List position 1 is now a, while marker 1 is b, so finding Riverside Cafe here checks
        // that each marker keeps its own item rather than the item at its index.
        tapMarker(view, 1);
        assertEquals("Riverside Cafe", ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString());
        tapMarker(view, 1);
        Intent next = shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18347/page/terms.html", ((ActionItem) next.getSerializableExtra("ActionItem")).sourceId);
    }

    @Test
    public void locateButtonTogglesLocatingAndCentresOnTheFix() throws Exception {
        CListMapView view = openMapList();
        // Sets the location the LocationClient reports before the button is pressed, so the first
        // reading lands on these coordinates.
        LocationClient.location = new BDLocation(39.93, 116.42, 20f, 90f);
        CListMapView.getLocateButton(view).performClick();
        // GeoPoint holds integer microdegrees: 39.93 and 116.42 times 1 000 000 give about 39 930
        // 000 and 116 420 000. The (int) cast truncates, so equals only matches a centre that is
        // converted the same way.
        final GeoPoint fix = new GeoPoint((int) (39.93 * 1000000), (int) (116.42 * 1000000));
        // The reading arrives asynchronously, so the test waits until the map centre equals that
        // point.
        TestServer.await(() -> fix.equals(CListMapView.getMapView().getMapCenter()));
        // While locating, the view's client is started and its location overlay has the compass
        // on.
        assertTrue(CListMapView.isLocating(view) && CListMapView.getLocationClient(view).isStarted());
        assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());

        // A second press turns locating off; idling the main looper runs any posted work before
        // the client is checked as stopped.
        CListMapView.getLocateButton(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CListMapView.isLocating(view) || CListMapView.getLocationClient(view).isStarted());
    }

    @Test
    public void mapCardShowsThePlaceAndDialsItsPhone() throws Exception {
        CListMapView view = openMapList();
        // The first tap on marker 0 shows its popup and the second opens its action, which for
        // this place is the map card.
        tapMarker(view, 0);
        tapMarker(view, 0);
        Intent card = shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        // The card is built from the intent the map list started, and idling lets its queued work
        // run before the views are read.
        MapCardActivity act = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MapItem place = MapCardActivity.getCard(act);
        assertEquals("City Library", place.name);
        assertEquals("City Library", act.titleView.getText().toString());
        assertEquals("1 Main Street", MapCardActivity.getAddressView(act).getText().toString());
        assertEquals("0.5 km", MapCardActivity.getDistanceView(act).getText().toString());
        assertEquals("010-12345678", MapCardActivity.getPhoneView(act).getText().toString());

        // Tapping the phone row dials rather than calls: it sends ACTION_DIAL with a tel: URI made
        // from the shown number.
        MapCardActivity.getPhoneLayout(act).performClick();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-12345678", dial.getDataString());
    }

    @Test
    public void googleMapListShowsMarkersAndLocatesByTheRule() throws Exception {
        Intent intent = AccountsTest.fromMain("Google map");
        // The "Google map" action starts CListGMapView as its own activity, unlike the Baidu list,
        // which lives inside BaseActivity.
        assertEquals(CListGMapView.class.getName(), intent.getComponent().getClassName());
        final CListGMapView map = Robolectric.buildActivity(CListGMapView.class, intent).setup().get();
        // The markers fill only after the list loads, so the test waits for both before reading
        // them.
        TestServer.await(() -> map.mapController.markers.size() == 2);
        Marker cafe = map.mapController.markers.get(1);
        // The info window comes from the map's adapter for the cafe marker and shows its title, as
        // the Baidu popup does.
        View window = CListGMapView.getMap(map).getInfoWindowAdapter().getInfoWindow(cafe);
        assertEquals("Riverside Cafe", ((TextView) window.findViewById(R.id.title)).getText().toString());
        cafe.showInfoWindow();
        assertEquals(14.0F, CListGMapView.getMap(map).getCameraPosition().zoom, 0);
        // MotionEvent.obtain(0, 0, 0, 5, 5, 0) is an ACTION_DOWN (action 0) at x 5, y 5; touching
        // the map view closes the open info window.
        map.findViewById(R.id.gmap_view).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 5, 5, 0));
        assertFalse(cafe.isInfoWindowShown());

        LocationManager locations = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        // With both the GPS and network providers off, the locate button opens the system location
        // settings instead of locating, and a second press leaves my-location off.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        CListGMapView.getLocateButton(map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(map).getNextStartedActivity().getAction());
        CListGMapView.getLocateButton(map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CListGMapView.getMap(map).isMyLocationEnabled());

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // without a fix yet the map turns my-location on and stays where it is
        android.location.Location fix = com.google.android.gms.location.LocationClient.lastLocation;
        // The static lastLocation is saved, cleared for one press and then put back, so later
        // presses have a location again.
        com.google.android.gms.location.LocationClient.lastLocation = null;
        CListGMapView.getLocateButton(map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.gms.location.LocationClient.lastLocation = fix;
        assertTrue(CListGMapView.getMap(map).isMyLocationEnabled());
        // This press turns my-location off again. The next press, after the saved location's
        // latitude is moved to 39.95, turns it back on and moves the camera there.
        CListGMapView.getLocateButton(map).performClick();
        com.google.android.gms.location.LocationClient.lastLocation.setLatitude(39.95);
        CListGMapView.getLocateButton(map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CListGMapView.getMap(map).isMyLocationEnabled());
        assertEquals(39.95, CListGMapView.getMap(map).getCameraPosition().target.latitude, 1e-9);

        // Records the log size first, so the refresh shows up as at least one new request.
        int asked = server.log.size();
        map.findViewById(R.id.gmap_refresh).performClick();
        TestServer.await(() -> server.log.size() > asked);
        // The close button finishes the activity.
        map.findViewById(R.id.gmap_close).performClick();
        assertTrue(map.isFinishing());
    }

    @Test
    public void aShakeShowsAnItemWhoseTapOpensItsAction() throws Exception {
        // The accelerometer is added to the shadow SensorManager before the screen is built, so
        // the shake view finds a sensor when it registers its controller during setup.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, AccountsTest.fromMain("Shake")).setup().get();
        final CShakeView view = (CShakeView) screen.contentLayout.getChildAt(0);
        assertTrue(shadowOf(sensors).hasListener(CShakeView.getController(view)));

        // A reading of gravity alone, 9.8 on z and 0 on x and y, is not taken as a shake, so no
        // item is picked.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.8f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CShakeView.getCurrentItem(view));
        // Adding 15 on x and 12 on y to the same 9.8 on z counts as a shake. The item comes from
        // the server, so the test waits for it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {15f, 12f, 9.8f}).build());
        TestServer.await(() -> CShakeView.getCurrentItem(view) != null);
        assertEquals("Lucky pick", ((TextView) view.findViewById(R.id.shake_title)).getText().toString());
        // Tapping the shown item starts its action from the hosting BaseActivity.
        view.findViewById(R.id.shake_item).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18347/page/terms.html", ((ActionItem) next.getSerializableExtra("ActionItem")).sourceId);
    }

    @Test
    public void aFailedShakeOffersToShakeAgain() throws Exception {
        // Empties the shake items on the server before the screen opens, so the shake gets no item
        // back.
        server.data.getJSONObject("maps").getJSONObject("shake").getJSONObject("shake").put("items", new org.json.JSONArray());
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, AccountsTest.fromMain("Shake")).setup().get();
        CShakeView view = (CShakeView) screen.contentLayout.getChildAt(0);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {15f, 12f, 9.8f}).build());
        // The controller is unregistered right after the shake, before the server answers.
        assertFalse(shadowOf(sensors).hasListener(CShakeView.getController(view)));
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no item, a dialog offers a retry on its negative button. Pressing it and idling
        // registers the controller again, so the phone can be shaken once more.
        assertEquals(screen.getString(R.string.msg_fail_again), shadowOf(dialog).getMessage().toString());
        assertEquals(screen.getString(R.string.dialog_retry), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(sensors).hasListener(CShakeView.getController(view)));
    }
}
