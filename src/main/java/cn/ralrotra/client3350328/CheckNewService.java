/*
 * Sets up a repeating wakeup alarm that sends CheckAlarmReceiver a broadcast tagged with this
 * app's AppID. The alarm is set only when background notifications are on, and the period is read
 * from preferences. onDestroy cancels the same PendingIntent, and onBind hands out a CheckBinder
 * for this service.
 */
package cn.ralrotra.client3350328;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.CheckBinder;

public class CheckNewService extends Service{
	private AlarmManager am = null;
	private PendingIntent pi = null;
	private final IBinder myBinder = new CheckBinder(this);	
	/**
	 * Default of 6 hours, which is 21,600,000 ms. Because the field is static, an interval read
	 * from preferences stays in place for later service instances and becomes the fallback for the
	 * next read.
	 */
	private static long interval=6*60*60*1000;
	
	@Override
	public IBinder onBind(Intent intent) {
		ApiClient.debug("CheckNewService", "service onBind");	
		return myBinder;
	}
	
	@Override
	public void onCreate() {
		ApiClient.debug("CheckNewService", "service create");	
		final SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client3350328_preferences", MODE_PRIVATE);
		boolean bgnotification = prefs.getBoolean("bgnotification", getString(R.string.bgnotification).equals("1")?true:false);			
		if(bgnotification){		
			ApiClient.debug("CheckNewService", "startING");	
			// The preference holds milliseconds as a string; a non-numeric value makes parseLong
			// throw.
			interval=Long.parseLong(prefs.getString("interval", String.valueOf(interval)));	
			ApiClient.debug("CheckNewService", "interval:"+interval);
 			   		 	    		
	    	Intent intent = new Intent(this, CheckAlarmReceiver.class);
	    	intent.putExtra("AppID", "cn.ralrotra.client3350328");
	    	am = (AlarmManager) getSystemService(ALARM_SERVICE);
	    		    	
	    	//实例化闹钟意图 
	    	pi = PendingIntent.getBroadcast(this, 0, intent , PendingIntent.FLAG_UPDATE_CURRENT);
	    	// The first alarm fires at once and then repeats each interval, waking the device.
	    	// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent every time, so
	    	// the cancel in onDestroy matches it.
	    	am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), interval, pi);
		}
		else{
			ApiClient.debug("CheckNewService", "service:bgnotification false");	
		}
	}
	
	@Override
	public void onDestroy() { 
		ApiClient.debug("CheckNewService", "onDestroy");			
		//取消定时调度	 
		if(am!= null && pi != null){
			am.cancel(pi);
		}
		super.onDestroy(); 
	}
}
