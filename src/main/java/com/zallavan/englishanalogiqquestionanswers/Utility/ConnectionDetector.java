/*
 * Checks every network the ConnectivityManager lists and returns true at the first one in the
 * CONNECTED state. With no manager, or with no connected network, it returns false.
 */
package com.zallavan.englishanalogiqquestionanswers.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether any network of the device reports itself connected.
 */
public class ConnectionDetector
{
	private final Context _context;

	public ConnectionDetector(Context context)
	{
		this._context = context;
	}

	public boolean isConnectingToInternet()
	{
		ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null)
		{
			for (NetworkInfo info : connectivity.getAllNetworkInfo())
			{
				if (info.getState() == NetworkInfo.State.CONNECTED)
				{
					return true;
				}
			}
		}
		return false;
	}
}
