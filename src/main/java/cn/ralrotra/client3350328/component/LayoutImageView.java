/*
 * Rebuilds a row with one square image view per picture name, each a fifth of the activity's
 * screen width and loaded through the activity's image loader at that size.
 */
package cn.ralrotra.client3350328.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.ApiClient;

/** A row of pictures, a fifth of the screen wide each. */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(BaseActivity activity, List<String> pictures) {
        // Clearing first makes each call replace the row instead of adding to it.
        removeAllViews();
        int size = activity.screenWidth / 5;
        for (String picture : pictures) {
            ImageView image = new ImageView(activity);
            addView(image, new LayoutParams(size, size));
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, picture, size, size), image, activity.defaultImage, size, size, null, 0);
        }
    }
}
