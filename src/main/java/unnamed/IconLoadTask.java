/*
 * Loads an icon in the background and shows it in an image view. doInBackground takes the image
 * URL as its first parameter and returns the bitmap, or null on failure. onPostExecute runs on the
 * UI thread: it sets the image, adds a click handler when the activity's advInfo type is 0, and
 * marks a reload as pending. It counts down the activity's shared latch even when no image was
 * obtained, so waiters are released on failure too.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3350328.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	private Context context;
	private ImageView imageView;
	ArrayList items;
	final HtmlModeActivity activity;

	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if (this.activity.advInfo.type == 0)
				this.imageView.setOnClickListener(new IconClickListener(this));
			HtmlModeActivity.setReloadPending(this.activity, true);
		}
		HtmlModeActivity.getLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	// Uses the cached icon file if present; otherwise downloads it, scales it to 60% of the screen width and caches it as PNG.
	private Bitmap loadIcon(String[] urls) {
		Bitmap icon = null;
		try {
			String fileName = urls[0];
			String cacheFileName = "ZHUI_ICONCACHE_" + BitmapUtil.getCacheKey(fileName) + ".png";
			if (this.activity.getFileStreamPath(cacheFileName).exists()) {
				icon = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheFileName).getAbsolutePath());
			} else {
				Bitmap original = HttpClient.download(this.context, fileName);
				int height = original.getHeight();
				int width = original.getWidth();
				int scaledWidth = 60 * this.activity.getWindowManager()
                        .getDefaultDisplay().getWidth() / 100;
				// Height keeps the aspect ratio: a 1000x500 image on a 720-pixel-wide screen
				// becomes 432 wide (60% of 720) and 216 high.
				int scaledHeight = height * scaledWidth / width;
				Bitmap scaled = Bitmap.createScaledBitmap(original,
						scaledWidth, scaledHeight, true);
				original.recycle();
				icon = scaled;
				FileOutputStream out = this.activity
                        .openFileOutput(cacheFileName, Context.MODE_PRIVATE);
				scaled.compress(
                        Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch (Exception e) {
			// A failed download leaves icon null. If only the cache write fails, the scaled bitmap
			// is still returned, because icon was set before the write.
			e.printStackTrace();
		}
		return icon;
	}
}
