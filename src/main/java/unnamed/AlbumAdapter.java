/*
 * Backs the album Gallery. The count and the items come from the activity's image-name array, and
 * each cell is a square ImageView filled by the activity's image loader from a sized URL.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3350328.AlbumActivity;

/** The album's pictures, each four fifths of the screen wide. */
public final class AlbumAdapter extends BaseAdapter {
    private final AlbumActivity activity;

    AlbumAdapter(AlbumActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return AlbumActivity.getImageNames(activity).length;
    }

    public Object getItem(int position) {
        return AlbumActivity.getImageNames(activity)[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        // This is integer arithmetic. On a 1080-pixel screen each side is 1080*4/5 = 864, and the
        // same size goes into the image URL so the picture is requested at that size.
        int width = activity.screenWidth * 4 / 5;
        image.setLayoutParams(new Gallery.LayoutParams(width, width));
        activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, (String) getItem(position), width, width), image, activity.defaultImage, width, width, null, 0);
        return image;
    }
}
