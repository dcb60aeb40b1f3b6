package unnamed;

import cn.ralrotra.client3350328.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted by GalleryFetchTask when the server reports failure; shows that status through the
 * gallery on the handler's thread.
 */
final class GalleryFetchSuccessTask implements Runnable {
    private GalleryFetchTask owner;
    private LoadResult result;
    private String text;

    GalleryFetchSuccessTask(GalleryFetchTask task, LoadResult loadresult, String s) {
        owner = task;
        result = loadresult;
        text = s;
    }

    @Override
    public final void run() {
        // Report the failed result
        owner.gallery.showLoadError(CListGalleryView.getActivity(owner.gallery), result);
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", text);
        arraylist.add(hashmap);
    }
}
