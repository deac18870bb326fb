/*
 * Handles two kinds of broadcast. The push action's name is a fixed prefix followed by the
 * app_package string. For it, the receiver checks the allowed hours and the
 * background-notification setting, then posts a notification that opens AlarmAlert with the same
 * extras. For boot completion or the destroy action, it starts the background checker named by the
 * bg_tip_method string if notifications are on and a login string is stored. Otherwise it exits
 * the app through the application manager.
 */
package cn.ralrotra.client3475370;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AlarmInfo;
import unnamed.ApiClient;
import unnamed.ApiConfig;

public class BootReceiver extends BroadcastReceiver
{
	/**
	 * Fetched lazily the first time this instance handles a push broadcast.
	 */
	private NotificationManager notificationManager;

	public void onReceive(Context context, Intent intent)
	{
		ApiClient.log("TuisongService","in BootReceivce");
		ApiClient.log("TuisongService","android.cn.zhui.push"+context.getString(R.string.app_package));
		ApiClient.log("TuisongService","intent.getAction() = "+intent.getAction());
		
		if (intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.app_package))){

			if (notificationManager == null)
				notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			
			SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client3475370_preferences",
					Context.MODE_PRIVATE);
			// Hours are stored as strings and parsed, so a non-numeric value throws. The window is
			// inclusive at both ends: with the defaults 7 and 20, a push at 20:45 (hour 20) is
			// shown and one at 21:00 is dropped.
			int starttime = Integer.parseInt(preferences.getString("starttime", "7"));
			int endtime = Integer.parseInt(preferences.getString("endtime", "20"));
			boolean vibrate = preferences.getBoolean("vibrate", false);
			int nowtime = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
			if (nowtime < starttime || nowtime > endtime)
				return;
			
			
			// If the user has never set bgnotification, the default is true only when config_bgtip
			// is "1".
			if(!preferences.getBoolean("bgnotification", context.getString(R.string.config_bgtip).equals("1")))
				return;
			Bundle bundle = intent.getExtras();
			if(bundle == null)
				return;
			AlarmInfo alarmInfo = new AlarmInfo();
			alarmInfo.scId = bundle.getInt("SCID");
			alarmInfo.softId = bundle.getInt("SoftID");
			alarmInfo.newLastId = bundle.getLong("NewLastID");
			alarmInfo.newContent = bundle.getString("NewContent");
			alarmInfo.zhuiType = bundle.getInt("ZhuiType");
			alarmInfo.zhuiId = bundle.getInt("ZhuiID");
			Notification notification = new Notification(R.drawable.calling,
					context.getString(R.string.alarm_title_tip),
					System.currentTimeMillis());
			// DEFAULT_ALL adds vibration and lights to the sound; otherwise only the sound plays.
			if (vibrate)
				notification.defaults = Notification.DEFAULT_ALL;
			else
				notification.defaults = Notification.DEFAULT_SOUND;
			
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			
			// NEW_TASK is needed because the activity is launched from outside an activity
			// context. CLEAR_TOP closes any activities above an AlarmAlert already in the task.
			Intent notificationIntent = new Intent(context,AlarmAlert.class);
			Bundle mbundle = new Bundle();
			mbundle.putInt("SCID", alarmInfo.scId);
			mbundle.putInt("SoftID", alarmInfo.softId);
			mbundle.putLong("NewLastID", alarmInfo.newLastId);
			mbundle.putString("NewContent", alarmInfo.newContent);
			mbundle.putInt("ZhuiType", alarmInfo.zhuiType);
			mbundle.putInt("ZhuiID",alarmInfo.zhuiId);
			notificationIntent.putExtras(mbundle);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The message id, truncated to int, is both the request code and the notification id.
			// Pushes with different ids stay as separate notifications, while a repeated id
			// replaces the earlier notification and, through FLAG_UPDATE_CURRENT, its extras.
			PendingIntent contentIntent = PendingIntent.getActivity(context,
					(int) alarmInfo.newLastId,
					notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			notification.setLatestEventInfo(context,
					context.getString(R.string.app_title),
					alarmInfo.newContent, contentIntent);
			notificationManager.notify((int) alarmInfo.newLastId, notification);
		}else if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("cn.ralrotra.push.destroy")){
			//启动后台程序
			ApiClient.log("CheckNewService", "program start");
			SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client3475370_preferences", Context.MODE_PRIVATE);
			SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			if (preferences.getBoolean("bgnotification", context.getString(R.string.config_bgtip).equals("1"))){
				String loginStr = prefs.getString("loginstr", "");
				if(!"".equals(loginStr)){
					ApiClient.log("CheckNewService", "user has login");
					// The stored login string is copied into ApiConfig before either service is
					// started.
					ApiConfig.loginStr = loginStr;
					//启动后台http服务
					if(context.getString(R.string.bg_tip_method).equals("http")) {
						if (!main.isServiceRunning(context, "cn.ralrotra.client3475370.CheckNewService")){
							Intent serviceIntent = new Intent("cn.ralrotra.client3475370.CheckNewService");
							// Restricting the action to this package makes the service intent
							// explicit, as newer platform versions require for starting services.
							serviceIntent.setPackage(context.getPackageName());
	                        context.startService(serviceIntent);
						}
					}
					//启动后台socket服务
					if(context.getString(R.string.bg_tip_method).equals("socket")){
						if (!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")){
							Intent serviceIntent = new Intent("cn.ralrotra.push.TuisongService");
							serviceIntent.setPackage(context.getPackageName());
	  	              		context.startService(serviceIntent);
						}
						
					}
				}else{
					ApiClient.log("CheckNewService", "user has no login");
					//退出程序
					MyApplication.appManager.exit();
				}
					
			} else {
				ApiClient.log("CheckNewService", "bgnotification is false");
				//退出程序
				MyApplication.appManager.exit();
			}
		}
	}
}
