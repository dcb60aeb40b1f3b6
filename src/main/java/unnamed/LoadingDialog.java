/*
 * Builds a progress dialog with the loading text. The private constructor means create is the only
 * way to get one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client3350328.R;

/**
 * The dialog shown while a load runs. Dialog.dismiss may be called from any thread.
 */
public final class LoadingDialog extends ProgressDialog {
    private LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading));
        // Back cannot close it, so the code that runs the load must dismiss it when the load ends.
        setCancelable(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
