/*
 * Puts a ChangePasswordView in the inherited container and gives that view a Handler through a
 * static getter. The Handler is created when the activity is constructed, so work posted to it
 * runs on the UI thread.
 */
package cn.ralrotra.client3350328;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity{
	
	   private Handler handler = new Handler();

	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      container.removeAllViews();
	      container.addView(new ChangePasswordView(this, this));
	   }
	   
	   public static Handler getHandler(ChangePasswordActivity activity) {
	      return activity.handler;
	   }
	}
