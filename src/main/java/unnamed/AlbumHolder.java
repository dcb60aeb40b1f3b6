/*
 * Keeps the album view so that the CameraCaptureClickListener it creates can reach it. Each call
 * to cameraListener returns a new listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopAlbumView;

/** The album picker's camera tile: a tap takes a photo into the chosen ones. */
public final class AlbumHolder {
    final WeShopAlbumView albumView;

    public AlbumHolder(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public View.OnClickListener cameraListener() {
        return new CameraCaptureClickListener(this);
    }
}
