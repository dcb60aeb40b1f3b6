package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.CListGalleryView;

public final class GalleryChoiceClickListener implements DialogInterface.OnClickListener {
    private LoadResult state;
    private Context context;
    private CharSequence[] choices;
    private CListGalleryView gallery;

    public GalleryChoiceClickListener(CListGalleryView gallery, LoadResult state, Context context, CharSequence[] choices) {
        this.gallery = gallery;
        this.state = state;
        this.context = context;
        this.choices = choices;
    }

    /**
     * Indices map to the actions first; index actions.size() is the load-more entry.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // One of the actions was selected: open it
        if (which < state.actions.size()) {
            // Example: with 3 actions, choices 0 to 2 open an action and choice 3 starts a fetch
            // unless lastPage is set.
            PlaybackHelper.open(context, (ActionItem) state.actions.get(which), null);
        }
        // The entry after the actions loads more data unless this is the last page
        else if (which == state.actions.size() && !state.lastPage) {
            // This fetch starts without showing a loading dialog.
            new Thread(CListGalleryView.getFetchTask(gallery)).start();
        }
        else {
            CharSequence[] selected = choices;
        }
    }
}
