/*
 * Shows a push message in an alert dialog. onCreate copies the intent extras into an AlarmInfo and
 * builds the alert with the message text as its body. The confirm button's listener gets the
 * AlarmInfo and the cancel button's listener gets only the activity. onResume and onPause start
 * and stop an analytics session chosen by the config_analytics_type string: "1" uses NdAnalytics,
 * "2" uses ApiClient, and any other value records nothing.
 */
package cn.ralrotra.client3475370;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AlarmInfo;
import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;

//提醒对话框
public class AlarmAlert extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);
		MyApplication.appManager.addActivity(this);
		
		// The extras use the same keys BootReceiver writes. A missing key reads as 0 or null, but
		// an intent with no extras at all throws here.
		Bundle bundle = this.getIntent().getExtras();
		AlarmInfo alarmInfo = new AlarmInfo();
		alarmInfo.scId = bundle.getInt("SCID");
		alarmInfo.softId = bundle.getInt("SoftID");
		alarmInfo.newLastId = bundle.getLong("NewLastID");
		alarmInfo.newContent = bundle.getString("NewContent");
		alarmInfo.zhuiType = bundle.getInt("ZhuiType");
		alarmInfo.zhuiId = bundle.getInt("ZhuiID");
		ApiClient.log("ZhuiDebug", "Alam:PushType:"+0+":PushID"+0);
		
		new AlertDialog.Builder(this).setIcon(R.drawable.calling).setTitle(R.string.alarm_title)
				.setMessage(alarmInfo.newContent).setPositiveButton(R.string.alarm_ensure,
						new ConfirmClickListener(this,alarmInfo)).setNegativeButton(R.string.alarm_cancel,
						new CancelClickListener(this)).show();
	}

	protected void onResume()
	{
		super.onResume();
		if (getString(R.string.config_analytics_type).equals("1"))
		{
		    NdAnalytics.onStartSession(this);
		}
		else if (getString(R.string.config_analytics_type).equals("2"))
		{
		    ApiClient.startSession(this);
		}
	}

	protected void onPause()
	{
		super.onPause();
		if (getString(R.string.config_analytics_type).equals("1"))
		{
		    NdAnalytics.onStopSession(this);
		}
		else if (getString(R.string.config_analytics_type).equals("2"))
		{
		    ApiClient.stopSession(this);
		}
	}
}
