package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.NewContentCheckThread;

/**
 * Stand-in for the maker's push service (outside code that no registry serves). Each start asks
 * the stand-in server for new content and sends the push broadcast
 * ("android.cn.zhui.push" + app_package) for each; its end sends "cn.ralrotra.push.destroy".
 */
public class TuisongService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new NewContentCheckThread(null, this).start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(getPackageName()));
        super.onDestroy();
    }
}
