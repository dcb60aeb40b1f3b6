/*
 * Handles two kinds of broadcast. The first is this app's own push action, whose name ends with
 * the username resource: if the hour is inside the allowed window and background notifications are
 * on, it turns the extras into a status-bar notification that opens AlarmAlert. The second is boot
 * completion or the push-destroy action: if notifications are on and a saved login string exists,
 * it restarts the polling service chosen by the pushmode resource. In every other case it tells
 * the app manager to stop checking.
 */
package cn.ralrotra.client3350328;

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

import unnamed.ApiClient;
import unnamed.PushMessage;
import unnamed.UrlConfig;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * Fetched the first time a push arrives and then reused for later pushes handled by this
	 * receiver instance.
	 */
	private android.app.NotificationManager notificationManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		ApiClient.debug("TuisongService", "in BootReceivce");
		ApiClient.debug("TuisongService", "android.cn.zhui.push"+context.getString(R.string.username));
		ApiClient.debug("TuisongService", "intent.getAction() = "+intent.getAction());
		
		// The action name is the fixed prefix plus the username resource, so each build of the app
		// answers only its own push broadcasts.
		if(intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.username))){
			if(notificationManager==null)notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
			final SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
			
		    // Hours are stored as strings, so they are parsed here; the defaults allow 7 to 20. A
		    // non-numeric value makes parseInt throw.
		    int starttime = Integer.parseInt(prefs.getString("starttime", "7"));
		    int endtime = Integer.parseInt(prefs.getString("endtime", "20"));
		    boolean vibrate= prefs.getBoolean("vibrate",false);
			
		    SimpleDateFormat format = new SimpleDateFormat("HH");
		    int hour = Integer.parseInt(format.format(new Date()));
		    
			// Both ends are inclusive: with the defaults, 20:45 (hour 20) passes and 21:00 does
			// not. A window that wraps midnight, such as 22 to 6, can never pass, because both
			// tests must hold.
			if(hour>=starttime && hour<=endtime){
				// If the user has never set the preference, the bgnotification resource decides:
				// "1" means on.
				boolean bgnotification = prefs.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1")?true:false);			

				if(bgnotification){
					Bundle bundle = intent.getExtras();
					if (bundle != null){
						PushMessage pushMessage = new PushMessage();
						
						pushMessage.scid=bundle.getInt("SCID");
						pushMessage.softId=bundle.getInt("SoftID");
						pushMessage.newLastId=bundle.getLong("NewLastID");
						pushMessage.newContent=bundle.getString("NewContent");
						pushMessage.zhuiType=bundle.getInt("ZhuiType");
						pushMessage.zhuiId=bundle.getInt("ZhuiID");

						Notification notification = new Notification(R.drawable.alarm,
								context.getString(R.string.tip_checknew), System.currentTimeMillis());
					
						// DEFAULT_ALL adds vibration and lights to the sound; otherwise the
						// notification only plays the default sound.
						if(vibrate){
							//震动
							notification.defaults=Notification.DEFAULT_ALL;
						}
						else{
							notification.defaults=Notification.DEFAULT_SOUND;
						}
					    // FLAG_AUTO_CANCEL removes the notification once it is tapped.
					    notification.flags |= Notification.FLAG_AUTO_CANCEL;

					    Intent notificationIntent = new Intent(context, AlarmAlert.class);
					   
					    // The keys match the ones AlarmAlert reads in onCreate, so the message
					    // reaches the dialog unchanged.
					    Bundle comebacktobundle = new Bundle();
					    comebacktobundle.putInt("SCID", pushMessage.scid);
					    comebacktobundle.putInt("SoftID", pushMessage.softId);
					    comebacktobundle.putLong("NewLastID", pushMessage.newLastId);
					    comebacktobundle.putString("NewContent", pushMessage.newContent);
					    comebacktobundle.putInt("ZhuiType", pushMessage.zhuiType);
					    comebacktobundle.putInt("ZhuiID", pushMessage.zhuiId);
					    
					    notificationIntent.putExtras(comebacktobundle);
					    
					    // NEW_TASK is needed because the activity is started from a receiver
					    // context, not from an activity.
					    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					    // newLastId, cast to int, is the request code here and the notification id
					    // below. Different messages therefore get separate PendingIntents, and
					    // FLAG_UPDATE_CURRENT does not overwrite their extras. A repeated id
					    // replaces the earlier notification. Ids above the int range wrap, so
					    // 4294967297 becomes 1.
					    PendingIntent pendingIntent = PendingIntent.getActivity(context, (int)pushMessage.newLastId,
									notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					    
					    notification.contentIntent = pendingIntent;
					    notification.extras.putCharSequence(Notification.EXTRA_TITLE, context.getString(R.string.zhuiapp));
					    notification.extras.putCharSequence(Notification.EXTRA_TEXT, pushMessage.newContent);
					   
					    notificationManager.notify((int)pushMessage.newLastId, notification);
					}
				}
			}
		}
		else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equals("cn.ralrotra.push.destroy")){
  			 ApiClient.debug("CheckNewService", "program start");

  			SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
  			SharedPreferences lprefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);

  			boolean bgnotification = prefs.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1")?true:false);
			
  			if(bgnotification){
  				// An empty stored login string means the user is not logged in, so nothing is
  				// started.
  				String lstr = lprefs.getString("loginstr", "");
  				
  				if(!lstr.equals("")){
  					ApiClient.debug("CheckNewService", "user has login");
  					
  					// The services read the login from this static field.
  					UrlConfig.loginString = lstr;					
  					// The pushmode resource picks HTTP polling through CheckNewService or a socket
  					// connection through TuisongService. Each service is started only if it is not
  					// already running.
  					if(context.getString(R.string.pushmode).equals("http")){
	  	  	  				 
  						if(!main.isServiceRunning(context, "cn.ralrotra.client3350328.CheckNewService")){
  	  					Intent i = new Intent("cn.ralrotra.client3350328.CheckNewService").setPackage(context.getPackageName());
	  	  					context.startService(i);
  						}
  					}
  					if(context.getString(R.string.pushmode).equals("socket")){
  	  					   
  						if(!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")){
  							Intent i = new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName());
  	  					context.startService(i);
  						}
  					}
  				}
  				else{
  					ApiClient.debug("CheckNewService", "user has no login");
  					// With no login, or with notifications turned off below, scheduled checks are
  					// stopped instead.
  					MyApplication.appManager.stopCheck();
  				}
  			}
  			else{
  				ApiClient.debug("CheckNewService", "bgnotification is false");
  				MyApplication.appManager.stopCheck();
  			}
		}
	}
}
