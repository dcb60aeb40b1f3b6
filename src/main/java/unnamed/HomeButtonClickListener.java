package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3350328.R;

/** The home button asks whether to leave the app. */
final class HomeButtonClickListener implements View.OnClickListener {
    final HtmlModeLoader loader;

    HomeButtonClickListener(HtmlModeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(loader.host.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(R.string.exit_confirm)
                .setPositiveButton(R.string.str_mybtndl, new ExitDialogClickListener(this)).setNegativeButton(R.string.str_mybtncon, null).show();
    }
}
