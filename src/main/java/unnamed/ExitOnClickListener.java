/*
 * Confirms leaving the app from the back button's exit dialog: sets RESULT_OK on the activity,
 * calls the application manager's exitApp, then terminates the process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.MyApplication;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
    private BackButtonClickListener owner;
    
    ExitOnClickListener(BackButtonClickListener listener) {
        this.owner = listener;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.loader.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.appManager.exitApp();
        System.exit(0);
    }
}
