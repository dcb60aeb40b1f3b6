/*
 * Adapts a list of ImageItem objects to rows with a square thumbnail, a quarter of the screen
 * wide, beside the title and description. A tap on a row runs the item's default action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.CListFullView;

/** The rows of a full list's items: image, title and text; a tap runs the item's action. */
final class ImageItemAdapter extends BaseAdapter {
    private final BaseActivity activity;
    /**
     * Unchecked and held by reference, so every element must be an ImageItem.
     */
    ArrayList items;

    /**
     * listView and style are not kept.
     */
    ImageItemAdapter(CListFullView listView, BaseActivity activity, int style, ArrayList items) {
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
        final ImageItem item = (ImageItem) items.get(position);
        // For example, a 720-pixel screen gives 180 by 180 thumbnails.
        int size = activity.screenWidth / 4;
        // convertView is ignored, so each call builds a new row and starts a new image load.
        LinearLayout row = new LinearLayout(activity);
        ImageView image = new ImageView(activity);
        row.addView(image, new LinearLayout.LayoutParams(size, size));
        activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, size, size), image, activity.defaultImage, size, size, null, 0);
        TextView text = new TextView(activity);
        text.setText(item.title + "\n" + item.description);
        row.addView(text);
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An item with no actions ignores the tap.
                if (item.defaultAction() != null)
                    PlaybackHelper.runAction(activity, item.defaultAction(), null);
            }
        });
        return row;
    }
}
