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

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadIcon((String[]) paramArrayOfObject);
	}

	/**
	 * Runs on the UI thread. The latch is counted down even when no icon loaded, so waiters are
	 * released either way.
	 */
	protected final void onPostExecute(Object paramObject) {
		Bitmap localBitmap = (Bitmap) paramObject;
		if (localBitmap != null) {
			this.imageView.setImageBitmap(localBitmap);
			// The click action is bound only for type 0.
			if (this.activity.advInfo.type == 0)
				this.imageView.setOnClickListener(new IconClickListener(this));
			HtmlModeActivity.setReloadPending(this.activity, true);
		}
		HtmlModeActivity.getLatch().countDown();
	}

	public IconLoadTask(HtmlModeActivity paramHtmlModeActivity, Context paramContext, ImageView paramImageView, ArrayList paramArrayList) {
		this.activity = paramHtmlModeActivity;
		this.context = paramContext;
		this.imageView = paramImageView;
		this.items = paramArrayList;
	}

	// Uses the cached icon file if present; otherwise downloads it, scales it to 60% of the screen width and caches it as PNG.
	private Bitmap loadIcon(String[] paramArrayOfString) {
		Bitmap localBitmap1 = null;
		try {
			String fileName = paramArrayOfString[0];
			String cacheFileName = "ZHUI_ICONCACHE_" + BitmapUtil.getCacheKey(fileName) + ".png";
			boolean cached = this.activity.getFileStreamPath(cacheFileName).exists();
			if (cached) {
				// A cached file was scaled before it was saved, so it is used as is.
				localBitmap1 = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheFileName).getAbsolutePath());
			} else {
				Bitmap original = HttpClient.download(this.context, fileName);
				int i = original.getHeight();
				int j = original.getWidth();
				// Width is 60% of the screen and height keeps the aspect ratio. A 1080 px screen
				// gives 648, so a 500x250 source becomes 648x324.
				int k = 60 * this.activity.getWindowManager()
                        .getDefaultDisplay().getWidth() / 100;
				int m = i * k / j;
				Bitmap localBitmap2 = Bitmap.createScaledBitmap(original,
						k, m, true);
				original.recycle();
				// The scaled bitmap is kept before the cache write, so a failed write still
				// returns it.
				localBitmap1 = localBitmap2;
				FileOutputStream localFileOutputStream = this.activity
                        .openFileOutput(cacheFileName, Context.MODE_PRIVATE);
				localBitmap2.compress(
                        Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
				localFileOutputStream.close();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localBitmap1;
	}
}
