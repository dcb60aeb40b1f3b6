/*
 * Handles taps in a dialog whose labels list the group's actions first, then an optional retry
 * entry, then a final close entry.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public ActionDialogClickListener(ActionView actionView, LoadResult menuGroup, CharSequence[] labels) {
        this.actionView = actionView;
        this.menuGroup = menuGroup;
        this.labels = labels;
    }

    /**
     * The tapped index is read by position. An index below the action count opens that action. An
     * index equal to it means retry unless hideRetry is set: the progress dialog is shown and the
     * load reruns on a new thread. The last label finishes the activity. Example: 3 actions with
     * retry give 0–2 open, 3 retry and 4 close; with hideRetry, 3 is the last label and closes.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (which < menuGroup.actions.size()) {
            PlaybackHelper.openAction(ActionView.getActivity(actionView), (ActionItem) menuGroup.actions.get(which), null);
        } else if ((which == menuGroup.actions.size()) && (!menuGroup.hideRetry)) {
            ActionView.getProgressDialog(actionView).show();
            new Thread(ActionView.getLoadRunnable(actionView)).start();
        } else if (which == labels.length - 1) {
            ActionView.getActivity(actionView).finish();
        }
    }

    private ActionView actionView;
    private LoadResult menuGroup;
    private CharSequence[] labels;
}
