/*
 * Adapter for the gallery's thumbnail strip, backed by the list from getImages. Each position
 * renders an ImageView sized to the gallery's item width and height and loads the entry's image at
 * that size. It also attaches GalleryThumbClickListener, so a tap refetches the gallery for that
 * entry. GalleryUpdateTask repoints images and notifies when more entries arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryThumbAdapter extends BaseAdapter {
    final CListGalleryView gallery;
    private BaseActivity activity;
    ArrayList images;

    GalleryThumbAdapter(CListGalleryView gallery, BaseActivity activity) {
        this.gallery = gallery;
        images = CListGalleryView.getImages(gallery);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public final Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ImageView imageView = null;
        if (view == null) {
            ImageEntry item = (ImageEntry) images.get(position);
            // A null entry with no recycled view returns null instead of a view.
            if (item == null) {
                return imageView;
            }

            imageView = new ImageView(activity);
            // Layout params, bounds and scale type are set only when a view is created; recycled
            // views keep what they were given then.
            imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery)));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        }
        else {
            imageView = (ImageView) view;
        }
        // The entry is read again here because the earlier read happens only on the new-view path.
        ImageEntry item1 = (ImageEntry) images.get(position);
        activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item1.imageUrl, CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery)), imageView, activity.defaultImage, CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery), null, 0);
        // The click listener is replaced on each bind, so a recycled view opens the entry now at
        // its position.
        imageView.setClickable(true);
        imageView.setOnClickListener(new GalleryThumbClickListener(this, item1));
        return imageView;
    }
}
