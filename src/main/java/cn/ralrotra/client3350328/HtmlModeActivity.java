/*
 * Shows web or HTML content with a toolbar. WebModeInfo and AdvInfo come from the launching
 * intent. WebModeInfo sets full screen and orientation before the layout is inflated, and a
 * background HtmlLoaderRunnable then loads the content. Drag state, toolbar buttons, the upload
 * callback, the preferences editor and the shared latch are reached by helper classes through
 * static accessors. onActivityResult turns result codes from child screens into finish, reload or
 * navigation to main. The Back key walks the WebView history and exits the whole app at its start.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.ApiClient;
import unnamed.AdvertFadeOutTask;
import unnamed.HtmlLoaderRunnable;
import unnamed.PreferencesEditor;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity{

    /**
     * Not assigned in this class; onKeyDown and onActivityResult use it, so it must be set before
     * either runs.
     */
    public WebView webView; 

    private ImageView backButton;
	private ImageView forwardButton; 
	private ImageView refreshButton;
	private ImageView homeButton;
	private ImageView closeButton;
	private ImageView menuButton;
	
	/**
	 * Screen height in pixels minus 70, read once in onCreate; a later rotation does not change
	 * it.
	 */
	private int contentHeight;
	
	private boolean dragging;
	private boolean dragged;
	private boolean reloadPending;

	/**
	 * Created with this activity when the field is set up, before onCreate runs.
	 */
	private Runnable pendingTask = new AdvertFadeOutTask(this);
	
	/**
	 * Held until the picker started with request code 1 returns, then called once and cleared.
	 */
	private ValueCallback uploadCallback;
	 
	public String baseUrl;

	public WebModeInfo webModeInfo;
	public AdvInfo advInfo;
	
	private PreferencesEditor preferencesEditor;
	
	public String htmlContent ;
	public String pageTitle = "";
	public Handler handler = new Handler();
	public Stack<String> templateHistory = new Stack<String>();
		
    private LinearLayout toolbar;
    private LinearLayout contentLayout;
    private int dragY;
    
    /**
     * Static, count one, and never recreated here: all instances share it, and once it is counted
     * down it stays open for every later instance.
     */
    private static CountDownLatch latch = new CountDownLatch(1);
	
	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
		   MyApplication.appManager.addActivity(this);

		   if(getString(R.string.statclient).equals("2")){
			   ApiClient.initStat(this);
		   }
		   Intent intent = getIntent();
		   
		   webModeInfo=(WebModeInfo)intent.getSerializableExtra("WebModeInfo");
		   advInfo=(AdvInfo)intent.getSerializableExtra("advInfo");
		   
		   // For example, a 1920-pixel-high display gives 1850.
		   contentHeight=getResources().getDisplayMetrics().heightPixels - 70;

		   // Window features must be requested before setContentView below, so full screen is
		   // decided here.
		   if (webModeInfo.fullScreen) {
			   requestWindowFeature(Window.FEATURE_NO_TITLE);
			   getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			   getWindow().setFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		   } else {
			   getWindow().setFlags( WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			   this.setTitle(R.string.reading);			   
		   }
		   
		   // If both flags are set, landscape wins; with neither set, the orientation is left as
		   // it is.
		   if(webModeInfo.landscape){
			   setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		   }
		   else if(webModeInfo.portrait){
			   setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		   }
		   
		   setContentView(R.layout.activity_html_mode);
		   contentLayout = (LinearLayout) this.findViewById(R.id.contentLayout);
		   // Content loads off the UI thread, after the layout and contentLayout exist for it to
		   // fill.
		   new Thread( new HtmlLoaderRunnable(this)).start();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.statclient).equals("1")){
			NdAnalytics.onStopSession(this);
    	}
    	else if(getString(R.string.statclient).equals("2")){
    		ApiClient.onStatPause(this);	
    	}		
	}
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
             
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
             
        }
    }
	
   @Override
   protected void onResume() {
		 super.onResume();
		 // Any exception in this block is swallowed, so the analytics call is placed first.
		 try{
			if(getString(R.string.statclient).equals("1")){
				NdAnalytics.onStartSession(this);
	    	}
	    	else if(getString(R.string.statclient).equals("2")){
	    		ApiClient.onStatResume(this);	
	    	}
			if(!webModeInfo.fullScreen){
				// The title goes to the parent activity as "app name-page title", passed through
				// Html.fromHtml so markup and entities in the page title are rendered.
				getParent().setTitle(Html.fromHtml(getString(R.string.zhuiapp)+"-"+pageTitle)); 
			}
			else{
				getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
				// Throws once the content is set (the title went in onCreate), so it comes last.
				requestWindowFeature(Window.FEATURE_NO_TITLE);
			}					
		 }
		 catch(Exception ex){
		   
		 } 
   }
   
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	 	boolean result = true;
	 
	 	// Back steps through WebView history first. At its start the whole app exits and false is
	 	// returned, so the key is not marked as consumed.
	 	if (keyCode == KeyEvent.KEYCODE_BACK) {
	 		if(webView.canGoBack()){
	 			webView.goBack();
	 		}
	 		else{
	 			MyApplication.appManager.exit();
	 			result=false;
	 		}
	 	} 
	 	else {  
	 		result = super.onKeyDown(keyCode, event);  
	 	}  
	 	return result; 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch (requestCode) {
		// Result codes from screens started with 60234: 1 closes this screen, 2 reloads the page,
		// 6 passes result 2 up and closes, 7 brings main to the top without recreating it, and 8
		// reopens main with the RELOAD extra.
		case 60234:
			switch (resultCode) {
			case 1:
				this.finish();				
				break;
			case 2:
				webView.reload();
				break;
			case 6:
				this.setResult(2);
				this.finish();
				break;
			case 7:
				Intent homeIntent = new Intent(this, main.class);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(homeIntent);
				break;
			case 8:
				Intent reloadIntent = new Intent(this, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
				reloadIntent.putExtra("RELOAD", true);
				startActivity(reloadIntent);
			default:
				break;
			}
			break;
		// File-chooser result: the callback gets null when the picker was cancelled or returned no
		// intent, and is cleared so it is never called twice.
		case 1:
			if (this.uploadCallback != null) {
				Uri result = intent == null || resultCode != RESULT_OK ? null: intent.getData();
				this.uploadCallback.onReceiveValue(result);
				this.uploadCallback = null;
			}
			break;
		}
	}
	
	/**
	 * Static accessors let the loader, toolbar and touch classes read this activity's private
	 * state; each setter returns the value it stored.
	 */
	public static boolean getDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static boolean getDragged(HtmlModeActivity activity) {
		return activity.dragged;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}
	
	public static int getDragY(HtmlModeActivity activity) {
		return activity.dragY;
	}
	
	public static boolean getReloadPending(HtmlModeActivity activity) {
		return activity.reloadPending;
	}
	
	public static PreferencesEditor getPreferencesEditor(HtmlModeActivity activity){
		return activity.preferencesEditor;
	}
	
	public static Runnable getPendingTask(HtmlModeActivity activity){
		return activity.pendingTask;
	}
	
	public static ValueCallback getUploadCallback(HtmlModeActivity activity){
		return activity.uploadCallback;
	}
	
	/**
	 * Returns the one latch shared by all instances.
	 */
	public static CountDownLatch getLatch() {
		return latch;
	}
	
	public static ImageView getMenuButton(HtmlModeActivity activity){
		return activity.menuButton;
	}
	
	public static ImageView getCloseButton(HtmlModeActivity activity){
		return activity.closeButton;
	}
	
	public static ImageView getHomeButton(HtmlModeActivity activity){
		return activity.homeButton;
	}
	
	public static ImageView getRefreshButton(HtmlModeActivity activity){
		return activity.refreshButton;
	}
	
	public static ImageView getBackButton(HtmlModeActivity activity){
		return activity.backButton;
	}
	
	public static ImageView getForwardButton(HtmlModeActivity activity){
		return activity.forwardButton;
	}
	
	public static LinearLayout getContentLayout(HtmlModeActivity activity){
		return activity.contentLayout;
	}
	
	public static int getContentHeight(HtmlModeActivity activity) {
		return activity.contentHeight;
	}
	   
	public static int setDragY(HtmlModeActivity activity,int dragY){
		activity.dragY = dragY;
		return activity.dragY;
	}
	
	public static boolean setDragging(HtmlModeActivity activity,boolean dragging){
		activity.dragging = dragging;
		return activity.dragging;
	}
	
	public static boolean setDragged(HtmlModeActivity activity,boolean dragged){
		activity.dragged = dragged;	
		return activity.dragged;
	}
		
	public static boolean setReloadPending(HtmlModeActivity activity,boolean reloadPending){
		activity.reloadPending = reloadPending;
		return activity.reloadPending;
	}
	
	public static LinearLayout setToolbar(HtmlModeActivity activity,LinearLayout toolbar){
		activity.toolbar = toolbar;		
		return activity.toolbar;	
	}
	
	public static ImageView setMenuButton(HtmlModeActivity activity,ImageView menuButton){
		activity.menuButton = menuButton;
		return activity.menuButton;
	}
	
	public static ValueCallback setUploadCallback(HtmlModeActivity activity,ValueCallback uploadCallback){
		activity.uploadCallback = uploadCallback;
		return activity.uploadCallback;
	}
	
	public static ImageView setCloseButton(HtmlModeActivity activity,ImageView closeButton){
		activity.closeButton = closeButton;
		return activity.closeButton;
	}
	
	public static ImageView setHomeButton(HtmlModeActivity activity,ImageView homeButton){
		activity.homeButton = homeButton;		
		return	activity.homeButton;
	}
	
	public static ImageView setRefreshButton(HtmlModeActivity activity,ImageView refreshButton){
		activity.refreshButton = refreshButton;
		return activity.refreshButton;
	}
	
	public static ImageView setBackButton(HtmlModeActivity activity,ImageView backButton){
		activity.backButton = backButton;
		return activity.backButton;
	}
	
	public static ImageView setForwardButton(HtmlModeActivity activity,ImageView forwardButton){
		activity.forwardButton = forwardButton;
		return activity.forwardButton;
	}
	
	public static PreferencesEditor setPreferencesEditor(HtmlModeActivity activity,PreferencesEditor preferencesEditor){
		activity.preferencesEditor = preferencesEditor;
		return activity.preferencesEditor;
	}
}
