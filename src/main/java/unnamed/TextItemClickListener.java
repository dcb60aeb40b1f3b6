/*
 * On tap, runs an image item's default action through PlaybackHelper.runAction with the adapter's
 * activity and no extra argument.
 */
package unnamed;

import android.view.View;

/** A tap on the image of a grid cell runs its item's action. */
final class TextItemClickListener implements View.OnClickListener {
    private final MixedItemAdapter adapter;
    private final ImageItem item;

    TextItemClickListener(MixedItemAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A null default action makes the tap do nothing.
        if (item.defaultAction() != null)
            PlaybackHelper.runAction(adapter.activity, item.defaultAction(), null);
    }
}
