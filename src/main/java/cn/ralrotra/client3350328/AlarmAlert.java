/*
 * Shows a pending update as a dialog when the user taps a push notification. The extras are read
 * back under the same keys BootReceiver writes into the notification intent, and they are rebuilt
 * into a PushMessage. The positive button passes that message on to open the content, and the
 * negative button only closes the dialog. onResume and onPause open and close an analytics session
 * with whichever backend the statclient resource selects.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.NegativeClickListener;
import unnamed.PositiveClickListener;
import unnamed.PushMessage;

public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registering with the application-wide manager lets it close this activity when the app
		// exits or resets.
		MyApplication.appManager.addActivity(this);

		Bundle bundle = getIntent().getExtras();
	
		final PushMessage pushMessage = new PushMessage();
		
		pushMessage.scid=bundle.getInt("SCID");
		pushMessage.softId=bundle.getInt("SoftID");
		pushMessage.newLastId=bundle.getLong("NewLastID");
		pushMessage.newContent=bundle.getString("NewContent");
		pushMessage.zhuiType=bundle.getInt("ZhuiType");
		pushMessage.zhuiId=bundle.getInt("ZhuiID");				
		
		// The push type and id in this log line are fixed text and do not come from the received
		// message.
		ApiClient.debug("ZhuiDebug", "Alam:PushType:"+0+":PushID0");

		new AlertDialog.Builder(this)
			.setIcon(R.drawable.alarm)
			.setTitle(R.string.checknew)
			.setMessage(pushMessage.newContent)
			.setPositiveButton(R.string.view, new PositiveClickListener(this,pushMessage))
			.setNegativeButton(R.string.cancel, new NegativeClickListener(this))
			.show();
	
	}
	
	@Override
	protected void onResume(){
		super.onResume();
    	// statclient "1" uses NdAnalytics and "2" uses ApiClient statistics; any other value
    	// records nothing, and onPause below must make the same choice so each started session
    	// gets stopped.
    	if(getString(R.string.statclient).equals("1")){
    		NdAnalytics.onStartSession(this);
    	}
    	else if(getString(R.string.statclient).equals("2")){
    		ApiClient.onStatResume(this);	
    	}
	}
	
	@Override
	protected void onPause(){
		super.onPause();		
    	if(getString(R.string.statclient).equals("1")){
    		NdAnalytics.onStopSession(this);
    	}
    	else if(getString(R.string.statclient).equals("2")){
    		ApiClient.onStatPause(this);	
    	}
	}
}
