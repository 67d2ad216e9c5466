/*
 * Reports connectivity changes to the activity. On each CONNECTIVITY_ACTION broadcast it refreshes
 * activity.ni from activity.cm. No connection is reported as -1 every time, while a connected type
 * is reported only when it differs from the static AppActivity.prevConnType, which is then
 * updated.
 */
package com.jalveren.fyplatform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

final class NetworkChangeReceiver extends BroadcastReceiver
{
	NetworkChangeReceiver(AppActivity activity)
	{
		this.activity = activity;
	}

	private AppActivity activity;

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
		{
			if(activity.cm != null)
			{
				activity.ni = activity.cm.getActiveNetworkInfo();
				if((activity.ni == null) || (!activity.ni.isConnected()))
				{
					activity.onConnectionChange(-1);
					// Resetting to -1 makes the next connection get reported even if its type
					// matches the one before the drop.
					AppActivity.prevConnType = -1;
				}
				else
				{
					int connType = activity.ni.getType();
					if(AppActivity.prevConnType != connType)
					{
						Log.i(AppActivity.class.getSimpleName(), "Network state has been changed: connType=" + connType);
						activity.onConnectionChange(connType);
						AppActivity.prevConnType = connType;
					}
				}
			}
		}
	}
}
