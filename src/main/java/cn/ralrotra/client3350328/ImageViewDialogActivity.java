/*
 * Shows one image in a dialog-style activity, scaled to four fifths of the screen in each
 * dimension. The image comes from an ApiClient URL built from the SourceID extra and those sizes,
 * and a loading bitmap is shown until it arrives. Any touch outside the image view closes the
 * activity, while the close button runs OpenViewerListener. Analytics sessions follow the
 * statclient resource, the same way as on the other screens.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.BitmapUtil;
import unnamed.ImageLoader;
import unnamed.OpenViewerListener;

public class ImageViewDialogActivity extends Activity {

	private int maxWidth;
	private int maxHeight;
	private ImageView imageView;
	private ImageButton closeButton;
	private Bitmap placeholder;
	private ImageLoader imageLoader;
	private String sourceId;

	/**
	 * Lets OpenViewerListener read which image this dialog shows.
	 */
	public static String getSourceId(ImageViewDialogActivity activity){
		return activity.sourceId;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.addActivity(this);

		if(getString(R.string.statclient).equals("2")){
			ApiClient.initStat(this);
		}
		
		this.setContentView(R.layout.activity_imageview_dialog);
	   
		imageLoader = new ImageLoader(this);
		// The loading bitmap is shown in the image view until the real image has arrived.
		placeholder = BitmapUtil.prepareBitmap(BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.loading)));
		sourceId=this.getIntent().getStringExtra("SourceID");
		
		imageView= (ImageView) this.findViewById(R.id.imageView);
		closeButton= (ImageButton) this.findViewById(R.id.closeBtn);

		// The width is multiplied before the integer division, so a 1080-pixel width gives 864,
		// and a 1920-pixel height gives 1536 below.
		maxWidth = this.getWindowManager().getDefaultDisplay().getWidth()*4/5;
		maxHeight = this.getWindowManager().getDefaultDisplay().getHeight()*4/5;
		
		// The same limits go into the URL and to the loader, so the server and the loader both
		// work to this size.
		imageLoader.loadImage(this, ApiClient.getImageUrl(this, sourceId, maxWidth, maxHeight),
				imageView, placeholder, maxWidth, maxHeight,null,0);

		closeButton.setOnClickListener(new OpenViewerListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.statclient).equals("1")){
			NdAnalytics.onStartSession(this);
		}
		else if(getString(R.string.statclient).equals("2")){
			ApiClient.onStatResume(this);
		}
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
	
	/**
	 * Any touch the views do not consume closes the dialog; the superclass still handles the
	 * event.
	 */
	@Override 
	 public boolean onTouchEvent(MotionEvent event) {	
		this.finish();
		return super.onTouchEvent(event);
	}
}
