/*
 * Adapts a list of ImageEntry objects to full-width image rows half as tall as wide, and has the
 * activity's image loader fetch each picture at that size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.CListFullView;

/** The rows of a full list's images, each the width of the screen. */
final class ImageEntryAdapter extends BaseAdapter {
    private final BaseActivity activity;
    /**
     * Unchecked and held by reference, so every element must be an ImageEntry or getView throws
     * ClassCastException.
     */
    ArrayList items;

    /**
     * listView and style are not kept.
     */
    ImageEntryAdapter(CListFullView listView, BaseActivity activity, int style, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused, and anything else gets a new one.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        int width = activity.screenWidth;
        // For example, a 720-pixel screen gives rows 720 by 360.
        image.setLayoutParams(new AbsListView.LayoutParams(width, width / 2));
        activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, ((ImageEntry) items.get(position)).imageUrl, width, width / 2), image, activity.defaultImage, width, width / 2, null, 0);
        return image;
    }
}
