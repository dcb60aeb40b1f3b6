/*
 * On click, shows the activity's progress dialog and starts ArgueSubmitTask on a new thread, so
 * the network request runs off the UI thread; the task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.WeShopArgueActivity;

public final class ArgueSubmitClickListener implements View.OnClickListener {
    final WeShopArgueActivity activity;

    public ArgueSubmitClickListener(WeShopArgueActivity weShopArgueActivity) {
        activity = weShopArgueActivity;
    }

    public final void onClick(View v) {
        WeShopArgueActivity.getProgressDialog(activity).show();
        new Thread(new ArgueSubmitTask(this)).start();
    }
}
