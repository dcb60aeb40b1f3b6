/*
 * Tapping a thumbnail restarts the gallery at page 1 with the entry's id as the action parameter,
 * and marks the next result as replacing the current data. It then shows a new loading dialog and
 * starts the fetch task on a new thread. All state is set before the thread starts, so the fetch
 * reads the new page and parameter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGalleryView;

final class GalleryThumbClickListener implements View.OnClickListener {

    private ImageEntry image;
    private GalleryThumbAdapter adapter;

    GalleryThumbClickListener(GalleryThumbAdapter thumbAdapter, ImageEntry entry) {
        adapter = thumbAdapter;
        image = entry;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setPage(adapter.gallery, 1);
        CListGalleryView.getAction(adapter.gallery).actionParam = image.id;
        CListGalleryView.setRefresh(adapter.gallery, true);
        CListGalleryView.setLoadingDialog(adapter.gallery, LoadingDialog.create(view.getContext()));
        CListGalleryView.getLoadingDialog(adapter.gallery).show();
        new Thread(CListGalleryView.getFetchTask(adapter.gallery)).start();

    }
}
