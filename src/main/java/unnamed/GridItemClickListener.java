/*
 * Runs the tapped tile's default action with the adapter's activity; an item without one ignores
 * the tap. defaultAction() is called twice, once to check and once to run.
 */
package unnamed;

import android.view.View;

/** A tap on a grid tile runs its item's action. */
final class GridItemClickListener implements View.OnClickListener {
    private final GridItemAdapter adapter;
    private final ImageItem item;

    GridItemClickListener(GridItemAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.defaultAction() != null)
            PlaybackHelper.runAction(adapter.activity, item.defaultAction(), null);
    }
}
