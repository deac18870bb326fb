/*
 * Runs on each alarm broadcast and decides whether to start a NewContentCheckThread. It returns
 * early if background notifications are off, or if the AppID extra is missing or names another
 * package. It then starts the thread only when the network counts as usable and the current hour
 * lies within the starttime to endtime window; otherwise it logs the reason. The context and a
 * NotificationManager are stored in fields before the receiver hands itself to the thread.
 */
package cn.ralrotra.client3475370;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.NewContentCheckThread;

public class CheckAlarmReceiver extends BroadcastReceiver{

    public static int alarmCount=0;
    public NotificationManager notificationManager;
    private Context context;
    
    @Override
    public void onReceive(final Context context, Intent intent) {
    	this.context = context;
    	ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
    	notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    	final SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3475370_preferences", Context.MODE_PRIVATE);
    	if (!prefs.getBoolean("bgnotification", context.getString(R.string.config_bgtip).equals("1")))
        	return;
		else {
			try {
				// An intent with no extras throws here and is caught, so it is dropped just like
				// one with a missing AppID.
				String appid = intent.getExtras().getString("AppID");
				if(appid == null){
					ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
					return;
				}else if(appid != null && !appid.equals("cn.ralrotra.client3475370")) {
					ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:"+appid);
					return;
				}
			} catch (Exception e) {
				return;
			}
		}
    	final int starttime = Integer.parseInt(prefs.getString("starttime", "7"));
    	final int endtime = Integer.parseInt(prefs.getString("endtime", "20"));
    	ApiClient.log("CheckNewService", "starttime:"+starttime+",endtime"+endtime);
    	int nowtime = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
    	
    	//检查网络连接
    	ConnectivityManager cm=(ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);  
        TelephonyManager teleManager=(TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);  
        NetworkInfo info = cm.getActiveNetworkInfo();  
        boolean isConnected = false;
        // The network counts as usable only when background data is allowed and either Wi-Fi is
        // connected, or mobile data with a subtype above 0 is connected and not roaming. Any other
        // network type leaves isConnected false.
        if(null!=info && cm.getBackgroundDataSetting()) {  
        	int currentNetType = info.getType();  
        	int currentSubtype = info.getSubtype();  
        	if(currentNetType==ConnectivityManager.TYPE_WIFI) {  
        		isConnected = info.isConnected();  
        	} else if(currentNetType==ConnectivityManager.TYPE_MOBILE && currentSubtype>0 && !teleManager.isNetworkRoaming()){ // 3gnet 有效,且非漫游状态  
        		isConnected = info.isConnected();  
        	}  
        } 
        if (!isConnected){
        	ApiClient.log("CheckNewService", "Network not connect");
        } else
	        if (nowtime >= starttime && nowtime <= endtime){
	        	new NewContentCheckThread(this,context).start();
	        } else
	        	ApiClient.log("CheckNewService", "Time error");
    }
}
