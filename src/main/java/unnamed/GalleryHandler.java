package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3350328.view.CListGalleryView;

/**
 * Handler of the gallery; passes messages on to the default handling
 */
public final class GalleryHandler extends Handler {
    public GalleryHandler(CListGalleryView gallery) {
    }

    /**
     * Messages get Handler's default handling; the gallery argument is not kept.
     */
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
