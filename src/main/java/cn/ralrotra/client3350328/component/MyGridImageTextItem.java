/*
 * Stacks a MyGridImageView, a title and a description vertically; the public fields let an adapter
 * fill each part directly after construction.
 */
package cn.ralrotra.client3350328.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A grid cell of an image the cell's width square, and a title and a description below it. */
public class MyGridImageTextItem extends LinearLayout {
    public ImageView image;
    public TextView title;
    public TextView description;

    public MyGridImageTextItem(Context context, int width, boolean rounded) {
        super(context);
        setOrientation(VERTICAL);
        image = new MyGridImageView(context, rounded);
        // The width parameter serves as both sides, so the image is square whatever the picture's
        // own ratio.
        addView(image, new LayoutParams(width, width));
        title = new TextView(context);
        addView(title);
        description = new TextView(context);
        addView(description);
    }
}
