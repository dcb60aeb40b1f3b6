/*
 * Shows the option list's loading dialog, then runs UpdateCheckRunnable on a new thread with this
 * listener. The result runnables dismiss the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.OptionListActivity;

/** Check for update: asks the server, with the loading dialog up meanwhile. */
final class UpdateCheckClickListener implements View.OnClickListener {
    final OptionListAdapter owner;

    UpdateCheckClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        OptionListActivity.getLoadingDialog(owner.activity).show();
        new Thread(new UpdateCheckRunnable(this)).start();
    }
}
