/*
 * Loads images into ImageViews. Each request tags the view with its URL and starts a new thread
 * that downloads, decodes and scales the image, then posts the result to the main looper. There
 * the result is set only if the view's tag still equals that URL. There is no cache or pool, so
 * every call means a fresh thread and download.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image on a thread of its own and shows it, scaled to the size asked for (a side
 * of 0 keeps the image's proportions; both 0, its size), in an ImageView; the placeholder shows
 * meanwhile. A view rebound to another URL before its image arrives keeps the newer one.
 */
public final class ImageLoader {
    /**
     * Bound to the main looper, so results are applied on the UI thread whichever thread made the
     * call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
    }

    /** loadImage with no placeholder. */
    public void display(Context context, String url, ImageView view, int width, int height, String x, int n) {
        // The seven-argument loadImage and loadScaledImage both come here, so all three pass no
        // placeholder.
        loadImage(context, url, view, null, width, height, x, n);
    }

    public void loadImage(Context context, String url, ImageView view, int width, int height, String x, int n) {
        display(context, url, view, width, height, x, n);
    }

    public void loadScaledImage(Context context, String url, ImageView view, int width, int height, String x, int n) {
        display(context, url, view, width, height, x, n);
    }

    public void loadImage(Context context, final String url, final ImageView view, Bitmap placeholder,
                          final int width, final int height, String x, int n) {
        // Tagging before the download lets a later call on the same view overwrite the tag and
        // make this result stale.
        view.setTag(url);
        if (placeholder != null) {
            view.setImageBitmap(placeholder);
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // For example, a 400 by 300 image with width 0 and height 150 gives w = 400 *
                    // 150 / 300 = 200 and h = 150; with both 0 it stays 400 by 300.
                    int w = width > 0 ? width : height > 0 ? bitmap.getWidth() * height / bitmap.getHeight() : bitmap.getWidth();
                    int h = height > 0 ? height : bitmap.getHeight() * w / bitmap.getWidth();
                    final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
                    handler.post(new Runnable() {
                        public void run() {
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(scaled);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed download is only logged, and a null bitmap fails at getWidth and
                    // lands here too; the placeholder, if any, stays.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
