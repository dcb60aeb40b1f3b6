/*
 * Shows the About dialog on a tap. Its message is the app's name string, a space, then the version
 * that the package manager reports for the owner's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3350328.R;

/** About: the app's name and version. */
final class AboutClickListener implements View.OnClickListener {
    final OptionListAdapter owner;

    AboutClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String version;
        try {
            version = owner.activity.getPackageManager().getPackageInfo(owner.activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // If the package lookup fails, the message is just the name and a trailing space.
            version = "";
        }
        new AlertDialog.Builder(owner.activity).setTitle(R.string.option_about)
                .setMessage(owner.activity.getString(R.string.zhuiapp) + " " + version).setPositiveButton(R.string.btn_ok, null).show();
    }
}
