/*
 * Checks each accelerometer reading against a magnitude threshold. A strong enough reading
 * unregisters the listener and starts a worker thread that calls ApiClient.shake. A result with a
 * successful status is shown on the UI thread, where listening also restarts. A failed status or
 * an exception instead posts ShakeErrorDialog to the UI thread. onDestroy unregisters the listener
 * so readings stop with the view.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client3475370.view.CShakeView;

/**
 * The shake view's controller: listens to the accelerometer; a shake stops the listening and
 * fetches an item, which the view then shows before listening again. A failure shows
 * ShakeErrorDialog, whose button listens again.
 */
public final class ShakeDetector implements SensorEventListener, DestroyCallback {
    /** Acceleration beyond gravity, in m/s², that counts as a shake. */
    private static final float THRESHOLD = 8f;
    private final CShakeView view;
    private final SensorManager sensorManager;

    public ShakeDetector(CShakeView view) {
        this.view = view;
        sensorManager = (SensorManager) CShakeView.getActivity(view).getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The reading's magnitude includes gravity, which is subtracted. (0, 0, 9.8) gives about 0
        // and is ignored. (15, 0, 9.8) gives about 17.92 − 9.81 ≈ 8.11, which is not below 8, so
        // it counts as a shake.
        if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH < THRESHOLD) {
            return;
        }
        // Unregistering first stops the further readings of the same shake from starting more
        // requests.
        sensorManager.unregisterListener(this);
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ShakeResult result = ApiClient.shake(CShakeView.getActivity(view), CShakeView.getActionItem(view));
                    if (result.status.success) {
                        CShakeView.getActivity(view).runOnUiThread(new Runnable() {
                            public void run() {
                                CShakeView.showItem(view, result.item);
                                start();
                            }
                        });
                        // Returning here skips the error dialog below, which is reached only on a
                        // failed status or an exception.
                        return;
                    }
                } catch (Exception e) {
                    ApiClient.logError("AppDebug", "shake", e);
                }
                CShakeView.getActivity(view).runOnUiThread(new ShakeErrorDialog(view));
            }
        }).start();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
