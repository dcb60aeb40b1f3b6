/*
 * Downloads on the background thread a picture sized to the screen width, with height argument 0.
 * It then sets the picture on the view on the UI thread. Any failure is printed and yields null,
 * which leaves the view's current image unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3350328.BaseActivity;

/** Loads the item's head picture, the screen's width wide, into its view. */
public final class PicLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private final BaseActivity activity;
    private final ImageView holder;
    private final String source;

    /**
     * The third argument is accepted but not kept.
     */
    public PicLoadTask(BaseActivity activity, ImageView holder, Object unused, String source) {
        this.activity = activity;
        this.holder = holder;
        this.source = source;
    }

    @Override
    protected Bitmap doInBackground(Void... none) {
        try {
            return HttpClient.download(activity, ApiClient.buildImageUrl(activity, source, activity.screenWidth, 0));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap picture) {
        if (picture != null)
            holder.setImageBitmap(picture);
    }
}
