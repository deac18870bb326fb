/*
 * Map SDK callback that logs network and permission errors and shows a long map-error toast
 * through the application instance. The network-state callback always shows the toast. The
 * permission-state callback shows the toast and clears the application's permissionOk flag only
 * when the error code is 0.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int iError) {
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + iError);
        Toast.makeText(
                MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString(R.string.map_error),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int iError) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + iError);
        if (iError == 0) {
            Toast.makeText(
                    MyApplication.instance.getApplicationContext(),
                    MyApplication.instance.getString(R.string.map_error),
                    Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionOk = false;
        }
    }
}
