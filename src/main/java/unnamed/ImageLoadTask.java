/*
 * Fetches an image in the background, then on the UI thread either sets it as a view's background
 * or, with no view, writes it as a PNG into the app's external pictures folder and toasts the
 * outcome. A failed fetch or decode yields null, and onPostExecute then does nothing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import cn.ralrotra.client3350328.ImageViewerActivity;
import cn.ralrotra.client3350328.R;

/**
 * Downloads an image that the app does not bundle and makes it the background of a view; without
 * a view, the image of a source is saved in the app's pictures.
 */
public final class ImageLoadTask extends AsyncTask<Object, Object, Bitmap> {
    private final Activity activity;
    private final View target;
    private final String image;

    public ImageLoadTask(Activity activity, View target, String image) {
        this.activity = activity;
        this.target = target;
        this.image = image;
    }

    public ImageLoadTask(ImageViewerActivity activity, String sourceId) {
        // The source id stands as the image name and no view is set, so the image is saved.
        this(activity, null, sourceId);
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
            // Every exception is swallowed here, including a malformed URL.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null)
            return;
        if (target != null) {
            target.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
            return;
        }
        try {
            // The file takes the last path part of image; for example, a/b/c.jpg is written as
            // c.jpg.
            FileOutputStream out = new FileOutputStream(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(image).getName()));
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(activity, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // A write error toasts the exception's message instead of the saved text.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
