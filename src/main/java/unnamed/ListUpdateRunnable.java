/*
 * Merges a freshly loaded page into the full list on the UI thread. It hides the footer, then
 * clears both collected lists on a refresh, or else re-syncs an adapter in one footer case. New
 * results go into whichever of the two collected lists the page fills, with image items taking
 * priority. The adapter is created on page one and reused and notified on later pages. It ends by
 * running the view's load-finished hook and clearing the loading flag, which lets the scroll
 * listener start the next page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListFullView;

import java.util.Iterator;

public final class ListUpdateRunnable implements Runnable {
    public ListUpdateRunnable(CListFullView listView) {
        this.listView = listView;
    }

    public final void run() {
        CListFullView.getFooterView(listView).setVisibility(View.GONE);
        // A refresh empties both collected lists, so the reloaded first page replaces the old rows
        // instead of adding to them.
        if (CListFullView.isRefreshing(listView)) {
            CListFullView.getImageItems(listView).clear();
            CListFullView.getImageEntries(listView).clear();
        } else {
            ImageItemAdapter itemAdapter;
            // When the last collected item is a footer entry and there is one page in total, the
            // current adapter is pointed at the collected list and notified before the new items
            // are added.
            if ((CListFullView.getImageItems(listView).size() > 0)
                    && ((CListFullView.getImageItems(listView).get(
                            CListFullView.getImageItems(listView).size() - 1) instanceof ImageItemFooter))
                    && (CListFullView.getPageCount(listView) == 1)) {
                itemAdapter = (ImageItemAdapter) CListFullView.getListView(listView).getAdapter();
                itemAdapter.items = CListFullView.getImageItems(listView);
                itemAdapter.notifyDataSetChanged();
            }
            ImageEntryAdapter entryAdapter;
            if ((CListFullView.getImageEntries(listView).size() > 0)
                    && ((CListFullView.getImageEntries(listView).get(CListFullView
                            .getImageEntries(listView).size() - 1) instanceof ImageEntryFooter))
                    && (CListFullView.getPageCount(listView) == 1)) {
                entryAdapter = (ImageEntryAdapter) CListFullView.getListView(listView).getAdapter();
                entryAdapter.items = CListFullView.getImageEntries(listView);
                entryAdapter.notifyDataSetChanged();
            }
        }
        // Only one kind is merged per load. If the page has image items, its image entries are not
        // read.
        if (CListFullView.getResult(listView).imageItems.size() > 0) {
            Iterator itr = CListFullView.getResult(listView).imageItems.iterator();
            while (itr.hasNext()) {
                ImageItem item = (ImageItem) itr.next();
                CListFullView.getImageItems(listView).add(item);
            }
            // From page 2 on, the existing adapter keeps its scroll position and is given the
            // grown shared list. Example: 10 collected plus 10 new leaves 20 rows. If the cast or
            // notify throws, the exception is caught and the adapter is left as it was.
            if (CListFullView.getPage(listView) > 1) {
                try {
                    ImageItemAdapter baseAdapter = (ImageItemAdapter) CListFullView.getListView(listView)
                            .getAdapter();
                    baseAdapter.items = CListFullView.getImageItems(listView);
                    baseAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page 1 gets a new adapter over the shared list, so later pages only add to that
                // list and notify.
                CListFullView.getListView(listView).setAdapter(
                        new ImageItemAdapter(listView, CListFullView.getActivity(listView),
                                CListFullView.getItemStyle(listView), CListFullView
                                        .getImageItems(listView)));
            }
        } else if (CListFullView.getResult(listView).imageEntries.size() > 0) {
            // The same merge runs for image entries, used only when the page carries no image
            // items.
            Iterator itr = CListFullView.getResult(listView).imageEntries.iterator();
            while (itr.hasNext()) {
                ImageEntry imageEntry = (ImageEntry) itr.next();
                CListFullView.getImageEntries(listView).add(imageEntry);
            }
            if (CListFullView.getPage(listView) > 1) {
                try {
                    ImageEntryAdapter baseAdapter = (ImageEntryAdapter) CListFullView.getListView(listView)
                            .getAdapter();
                    baseAdapter.items = CListFullView.getImageEntries(listView);
                    baseAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListFullView.getListView(listView).setAdapter(
                        new ImageEntryAdapter(listView, CListFullView.getActivity(listView),
                                CListFullView.getItemStyle(listView), CListFullView
                                        .getImageEntries(listView)));
            }
        }
        // Both calls run on every path, including an empty page, so the loading flag is cleared
        // and the next scroll can load.
        CListFullView.onLoadFinished(listView);
        CListFullView.setLoading(listView, false);
    }

    private CListFullView listView;
}
