/*
 * Forwards every scroll position report from the ListView to the given ScrollListener;
 * scroll-state changes are ignored.
 */
package cn.ralrotra.client3350328.component;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ScrollListener;

/** A list that tells a ScrollListener where it stands, and knows whether it shows its last page. */
public class PagingListView extends ListView {
    /**
     * Neither flag is read or written in this class; they are public for whatever code pages the
     * list.
     */
    public boolean isLastPage;
    /** isLastPage under the name the comment list's toggle sets. */
    public boolean allLoaded;

    public PagingListView(Context context, final ScrollListener listener) {
        super(context);
        setOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The listener is called without a null check, so the constructor needs a non-null
                // one.
                listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }
}
