/*
 * Handles a tap on a navigation tab: it stores the tapped action as the gallery's selected action
 * and only then reloads the gallery, so the reload sees the new selection.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {

    private ActionItem item;
    private GalleryTextAdapter adapter;

    GalleryTextClickListener(GalleryTextAdapter textAdapter, ActionItem action) {
        adapter = textAdapter;
        item = action;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setSelectedAction(adapter.gallery, item);
        CListGalleryView.reload(adapter.gallery);
    }
}
