/*
 * Shows a ChangePasswordLayout in the emptied inherited content layout. A Handler, created with
 * the activity on the UI thread, is exposed through the static getHandler.
 */
package cn.ralrotra.client3475370;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity
{
    private Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		contentLayout.removeAllViews();
		contentLayout.addView(new ChangePasswordLayout(this,this));
	}
	
}
