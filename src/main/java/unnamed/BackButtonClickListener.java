/*
 * Handles the back button of an HTML-mode screen. If the web view has history it goes back one
 * page; otherwise it asks for confirmation and hands the positive button to ExitOnClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3350328.R;

/** Back goes back through the pages; on the first it asks whether to leave the app. */
final class BackButtonClickListener implements View.OnClickListener {
    final HtmlModeLoader loader;

    BackButtonClickListener(HtmlModeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        if (loader.host.activity.webView.canGoBack()) {
            loader.host.activity.webView.goBack();
            return;
        }
        // The negative button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(loader.host.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(R.string.exit_confirm)
                .setPositiveButton(R.string.str_mybtndl, new ExitOnClickListener(this)).setNegativeButton(R.string.str_mybtncon, null).show();
    }
}
