/*
 * Optionally clips an ImageView to a rounded rectangle through an outline provider that rebuilds
 * the outline from the view's current size.
 */
package cn.ralrotra.client3350328.component;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** The image of a grid cell, with rounded corners if asked. */
public class MyGridImageView extends ImageView {
    public MyGridImageView(Context context, boolean rounded) {
        super(context);
        if (rounded) {
            // 8 dp in pixels: on a density-3 screen the corners get a 24-pixel radius.
            final float radius = 8 * context.getResources().getDisplayMetrics().density;
            setOutlineProvider(new ViewOutlineProvider() {
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        }
    }
}
