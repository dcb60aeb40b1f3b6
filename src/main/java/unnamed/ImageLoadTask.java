package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import java.io.InputStream;
import java.net.URL;

/** Downloads an image that the app does not bundle and makes it the background of a view. */
public final class ImageLoadTask extends AsyncTask<Object, Object, Bitmap> {
    private final Activity activity;
    private final View target;
    private final String image;

    public ImageLoadTask(Activity activity, View target, String image) {
        this.activity = activity;
        this.target = target;
        this.image = image;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        try {
            InputStream in = new URL(ApiClient.buildImageUrl(activity, image, 0, 0)).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null)
            target.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
    }
}
