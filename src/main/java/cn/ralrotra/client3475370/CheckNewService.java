/*
 * Schedules CheckAlarmReceiver on a repeating wake-up alarm while background notifications are
 * enabled, and cancels that alarm when the service is destroyed. The first broadcast fires at once
 * and then repeats every intervalMillis. Each broadcast carries the AppID extra the receiver
 * checks for.
 */
package cn.ralrotra.client3475370;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.ServiceBinder;

public class CheckNewService extends Service{
	/**
	 * The default is 6 hours, which is 21,600,000 ms. Because the field is static, a value read
	 * from preferences stays and becomes the default for the next onCreate.
	 */
	private static long intervalMillis = 6 * 3600 * 1000;
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;
	
	private final IBinder binder = new ServiceBinder(this);
	
	@Override
	public IBinder onBind(Intent intent){
		ApiClient.log("CheckNewService", "service onBind");
		return binder;
	}
	
    @Override
    public void onCreate() {
    	ApiClient.log("CheckNewService", "service create");
    	SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client3475370_preferences", Context.MODE_PRIVATE);
    	if (prefs.getBoolean("bgnotification", getString(R.string.config_bgtip).equals("1"))){
    		ApiClient.log("CheckNewService", "startING");
    		// The interval preference is a string of milliseconds; a non-numeric value throws out
    		// of onCreate.
    		intervalMillis = Long.parseLong(prefs.getString("interval", intervalMillis + ""));
    		ApiClient.log("CheckNewService", "interval:"+intervalMillis);
    		Intent intent = new Intent(this,CheckAlarmReceiver.class);
    		intent.putExtra("AppID", "cn.ralrotra.client3475370");
    		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later
    		// setRepeating replaces the earlier alarm instead of adding a second one.
    		alarmIntent = PendingIntent.getBroadcast
                    (this,0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(),intervalMillis,alarmIntent);    
    	} else
    		ApiClient.log("CheckNewService", "service:bgnotification false");
    		
    }

    @Override
    public void onDestroy() {
    	ApiClient.log("CheckNewService", "onDestroy");
    	if (alarmManager != null && alarmIntent != null){
        	alarmManager.cancel(alarmIntent);
        }
        super.onDestroy();
    }
}
