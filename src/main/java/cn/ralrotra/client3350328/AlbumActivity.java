/*
 * Hosts an AlbumView in the inherited container, with ApiClient handling the container's touch
 * dispatch. The image names, Gallery, caption view, adapter and last touch point are kept here,
 * and the view and adapter classes reach them through static accessors.
 */
package cn.ralrotra.client3350328;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;
import unnamed.ApiClient;

public class AlbumActivity extends BaseActivity {

	private String[] imageNames;
	private Gallery gallery;
	private TextView captionView;
	private AlbumAdapter adapter;
	/**
	 * Last touch position, written and read only through the static accessors so touch handling in
	 * other classes can compare moves against it.
	 */
	private float touchX;
	private float touchY;
	
	public static float getTouchX(AlbumActivity activity) {
		return activity.touchX;
	}
	
	/**
	 * Setters return the value they stored so callers can assign and use it in one expression.
	 */
	public static float setTouchX(AlbumActivity activity, float touchX) {
		activity.touchX = touchX;
		return touchX;
	}
	
	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}
	
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}
	
	public static TextView setCaptionView(AlbumActivity activity, TextView captionView) {
		activity.captionView = captionView;
		return captionView;
	}
	
	public static String[] setImageNames(AlbumActivity activity, String[] imageNames) {
		activity.imageNames = imageNames;
		return imageNames;
	}
	
	public static float getTouchY(AlbumActivity activity) {
		return activity.touchY;
	}
	
	public static float setTouchY(AlbumActivity activity, float touchY) {
		activity.touchY = touchY;
		return touchY;
	}
	
	public static String[] getImageNames(AlbumActivity activity) {
		return activity.imageNames;
	}
	
	public static TextView getCaptionView(AlbumActivity activity) {
		return activity.captionView;
	}
	
	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}
	
	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			// Old views are cleared before the album view is added, so the container shows only
			// the gallery.
			container.removeAllViews();
			container.addView(new AlbumView(this, this));		
			container.setOndispatchTouchEvent(new ApiClient(this));
		}
		catch(Exception ex){
			this.finish();
		}		
    } 
}
