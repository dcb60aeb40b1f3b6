/*
 * Runs each time the repeating alarm from CheckNewService fires. It goes on only if background
 * notifications are on and the broadcast carries this app's AppID. Then it checks that a usable
 * network exists and that the hour is inside the user's window, and if both hold it starts an
 * AlarmCheckThread, which gets this receiver and the context. A failed check is only logged.
 */
package cn.ralrotra.client3350328;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AlarmCheckThread;
import unnamed.ApiClient;

public class CheckAlarmReceiver extends BroadcastReceiver {
	private Context context;
	public static int receiveCount = 0;
	public NotificationManager notificationManager;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Kept so the network lookups below and AlarmCheckThread use the context of this
		// broadcast.
		this.context=context;
		
		ApiClient.debug("CheckNewService", "CheckAlarmReceiver:onReceive");
		
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		final SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
		boolean bgnotification = prefs.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1")?true:false);			
		
		if(bgnotification){
			try{
				Bundle bundle;
				bundle = intent.getExtras();
	  			// Only broadcasts tagged with this package's AppID go on. If the extras are
	  			// missing, the exception is caught and the broadcast is ignored.
	  			String appid=bundle.getString("AppID");
	  			if(appid==null){
	  				ApiClient.debug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
	  				return;
	  			}
	  			else{
	  				if(appid==null || !appid.equals("cn.ralrotra.client3350328")){
	  					ApiClient.debug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:"+appid);
	  					return;
	  				}
	  			}
			}
			 catch(Exception ex){
				return;
			}
		
			// Same inclusive hour window and defaults, 7 to 20, as the push path in BootReceiver.
			int starttime = Integer.parseInt(prefs.getString("starttime", "7"));
	    	int endtime = Integer.parseInt(prefs.getString("endtime", "20"));	   
	    	ApiClient.debug("CheckNewService", "starttime:"+starttime+",endtime"+endtime);
	    		    	
			SimpleDateFormat format = new SimpleDateFormat("HH");
			int hour = Integer.parseInt(format.format(new Date()));
			    				
				    
			ConnectivityManager network = (ConnectivityManager) this.context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager myTelephonyManager = (TelephonyManager) this.context
							.getSystemService(Context.TELEPHONY_SERVICE);
			NetworkInfo networkinfo = network.getActiveNetworkInfo();
			boolean avail=false;
	
			// Background data must be allowed. Wi-Fi counts if it is connected. Mobile counts only
			// if it is connected, has a known subtype (above 0) and is not roaming. Every other
			// network type leaves avail false.
			if (networkinfo != null
							&& network.getBackgroundDataSetting()) {
				int ntype = networkinfo.getType();
				int stype = networkinfo.getSubtype();
				if (ntype == ConnectivityManager.TYPE_WIFI) {
					avail=networkinfo.isConnected();
				}
				else if (ntype == ConnectivityManager.TYPE_MOBILE
									&& stype > 0
									&& !myTelephonyManager.isNetworkRoaming()) {
					avail=networkinfo.isConnected();
				}
			}
	    			    	
			if(!avail) {
				ApiClient.debug("CheckNewService", "Network not connect");
			}
			else if(hour>=starttime && hour<=endtime){
				// The check runs on its own thread so the network work stays off the broadcast's
				// main thread.
				new AlarmCheckThread(this,context).start();					
			}		
			else{
				ApiClient.debug("CheckNewService", "Time error");
			}
		
		}
	}

}
