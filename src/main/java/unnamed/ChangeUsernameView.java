/*
 * Builds the change-username screen by inflating its layout into this RelativeLayout and attaching
 * a PostClickListener to the submit button. The activity is kept in a package-visible field so
 * that listener code can reach it through the view.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.ChangeUsernameActivity;
import cn.ralrotra.client3350328.R;

public final class ChangeUsernameView extends RelativeLayout {
    final ChangeUsernameActivity activity;
    
    public ChangeUsernameView(ChangeUsernameActivity chgUserActivity, Context context) {
        super(context);
        this.activity = chgUserActivity;
        // Must run before the lookups below, which find views only after the layout is inflated.
        inflate(context, R.layout.change_username, this);
        
        EditText passwordField = (EditText) this.findViewById(R.id.authorpassworddata);
        EditText usernameField = (EditText) this.findViewById(R.id.authorusernamedata);
        
        TextView postButton = (TextView) findViewById(R.id.changeusernamebutton);
        // The password field is passed before the username field, so the listener's parameter
        // order must match.
        postButton.setOnClickListener(new PostClickListener(this, chgUserActivity, passwordField, usernameField));
        
        chgUserActivity.setTitleBar(getResources().getString(R.string.change_username), null);
    }
}
