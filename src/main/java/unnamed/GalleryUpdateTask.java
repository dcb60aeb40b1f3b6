/*
 * Merges the gallery's latest result into its item and image lists and points the gallery's
 * adapter at them. A refresh clears both lists first; an append keeps them but drops a trailing
 * loading placeholder. The result's items are appended through the image adapter, or its images
 * through the thumbnail adapter if there are no items. Page 1 gets a new adapter and later pages
 * notify the existing one. The task ends by binding the result to the activity and clearing the
 * fetching flag.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryUpdateTask implements Runnable {
    private CListGalleryView gallery;

    public GalleryUpdateTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        // The thumbnail click listener sets this to true before fetching; the selection listener
        // sets it to false before fetching the next page.
        if (CListGalleryView.isRefresh(gallery)) {
            // New data set so clear the old ones
            CListGalleryView.getItems(gallery).clear();
            CListGalleryView.getImages(gallery).clear();
        }
        else {
            // Keep the old data, but remove the trailing loading indicator
            if (CListGalleryView.getItems(gallery).size() > 0) {
                // At most one trailing GalleryLoadingItem is removed per run.
                if (CListGalleryView.getItems(gallery).get(CListGalleryView.getItems(gallery).size() - 1) instanceof GalleryLoadingItem) {
                    // At most one trailing GalleryLoadingItem is removed, and the adapter is
                    // notified of it right away only when the page count is 1.
                    CListGalleryView.getItems(gallery).remove(CListGalleryView.getItems(gallery).size() - 1);
                    if (CListGalleryView.getPageCount(gallery) == 1) {
                        ((GalleryImageAdapter) CListGalleryView.getGallery(gallery).getAdapter()).items = CListGalleryView.getItems(gallery);
                        ((GalleryImageAdapter) CListGalleryView.getGallery(gallery).getAdapter()).notifyDataSetChanged();
                    }
                }
            }
            if (CListGalleryView.getImages(gallery).size() > 0) {
                // The same trailing-placeholder removal for the image list, where the placeholder
                // type is GalleryThumbItem.
                if (CListGalleryView.getImages(gallery).get(CListGalleryView.getImages(gallery).size() - 1) instanceof GalleryThumbItem) {
                    CListGalleryView.getImages(gallery).remove(CListGalleryView.getImages(gallery).size() - 1);
                    if (CListGalleryView.getPageCount(gallery) == 1) {
                        ((GalleryThumbAdapter) CListGalleryView.getGallery(gallery).getAdapter()).images = CListGalleryView.getImages(gallery);
                        ((GalleryThumbAdapter) CListGalleryView.getGallery(gallery).getAdapter()).notifyDataSetChanged();
                    }
                }
            }
        }
        // This check runs after any clearing but before appending. A refresh or a first load with
        // nothing stored therefore calls initNavigation, while an append to existing data only
        // stores the new navigation.
        if (CListGalleryView.getItems(gallery).size() <= 0 && CListGalleryView.getImages(gallery).size() <= 0) {
            gallery.initNavigation(CListGalleryView.getResult(gallery).navigation);
        }
        else {
            CListGalleryView.setNavigation(gallery, CListGalleryView.getResult(gallery).navigation);
        }

        // Items take priority: the result's images are used only when it has no items.
        if (CListGalleryView.getResult(gallery).items.size() > 0) {
            Iterator iterator = CListGalleryView.getResult(gallery).items.iterator();
            while (iterator.hasNext()) {
                ImageItem item = (ImageItem) iterator.next();
                CListGalleryView.getItems(gallery).add(item);
            }

            int perPage = CListGalleryView.getResult(gallery).paging.pageSize;
            CListGalleryView.getPage(gallery);
            // Later pages repoint the existing adapter at the grown list and notify it. Any
            // exception there, such as a cast to the wrong adapter type, is dropped.
            if (CListGalleryView.getPage(gallery) > 1) {
                try {
                    ((GalleryImageAdapter) CListGalleryView.getGallery(gallery).getAdapter()).items = CListGalleryView.getItems(gallery);
                    ((GalleryImageAdapter) CListGalleryView.getGallery(gallery).getAdapter()).notifyDataSetChanged();
                }
                catch (Exception e) {
                }
            }
            else {
                // The new adapter reads the item list from the gallery in its constructor, so it
                // picks up the items just appended.
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryImageAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        }
        else if (CListGalleryView.getResult(gallery).images.size() > 0) {
            Iterator iterator = CListGalleryView.getResult(gallery).images.iterator();
            while (iterator.hasNext()) {
                ImageEntry im = (ImageEntry) iterator.next();
                CListGalleryView.getImages(gallery).add(im);
            }

            int perPage = CListGalleryView.getResult(gallery).paging.pageSize;
            CListGalleryView.getPage(gallery);
            if (CListGalleryView.getPage(gallery) > 1) {
                try {
                    ((GalleryThumbAdapter) CListGalleryView.getGallery(gallery).getAdapter()).images = CListGalleryView.getImages(gallery);
                    ((GalleryThumbAdapter) CListGalleryView.getGallery(gallery).getAdapter()).notifyDataSetChanged();
                }
                catch (Exception e) {
                }
            }
            else {
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryThumbAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        }

        // This runs whether or not anything was appended. The fetching flag is cleared last, so
        // the selection listener can start the next page only after this merge has finished.
        CListGalleryView.getActivity(gallery).bindResult(CListGalleryView.getResult(gallery));
        CListGalleryView.setFetching(gallery, false);
    }
}
