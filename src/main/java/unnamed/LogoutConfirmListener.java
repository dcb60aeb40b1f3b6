package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Logs out when the logout dialog is confirmed: it empties the static login string, clears the
 * stored login string, username and password, resets the TSID and haveSend preferences, and
 * finishes the activity with result 1.
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private AccountDialogClickListener owner;

    LogoutConfirmListener(AccountDialogClickListener accountDialogClickListener) {
        owner = accountDialogClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Emptied in memory as well as on disk, because the static field is shared by the whole
        // process and would otherwise keep its old value until restart.
        UrlConfig.loginString = "";
        SharedPreferences.Editor edit = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        edit.putString("loginstr", "");
        edit.putString("username", "");
        edit.putString("password", "");
        // commit writes synchronously, so the cleared credentials are stored before the activity
        // finishes.
        edit.commit();
        SharedPreferences mSharedPreferences;
        PreferencesEditor mEditor;
        owner.owner.activity.setResult(1);
        mSharedPreferences = owner.owner.activity.getBaseContext()
                .getSharedPreferences("cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
        // This second preference file is written through PreferencesEditor, not through the login
        // editor committed above.
        mEditor = new PreferencesEditor(mSharedPreferences);
        mEditor.putString("TSID", "");
        mEditor.putBoolean("haveSend", false);
        owner.owner.activity.finish();
    }
}
