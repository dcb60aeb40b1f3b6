/*
 * Receives the map SDK's general callbacks, logging each error code and showing a long toast built
 * from a string resource.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralErrorListener
	implements MKGeneralListener
{
	public final void onGetNetworkState(int paramInt)
	{
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + paramInt);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), 1).show();
	}

	public final void onGetPermissionState(int paramInt)
	{
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + paramInt);
		// A permission state of 0 also clears the application's permissionGranted flag; other
		// codes are only logged.
		if (paramInt == 0)
		{
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), 1).show();
			MyApplication.instance.permissionGranted = false;
		}
	}
}
