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
        int cindex = 2130903057;
        inflate(context, cindex, this);
        
        EditText passwordField = (EditText) this.findViewById(R.id.authorpassworddata);
        EditText usernameField = (EditText) this.findViewById(R.id.authorusernamedata);
        
        TextView postButton = (TextView) findViewById(R.id.changeusernamebutton);
        PostClickListener postListener = new PostClickListener(this, chgUserActivity, passwordField, usernameField);
        postButton.setOnClickListener(postListener);
        
        chgUserActivity.setTitleBar(getResources().getString(2131165349), null);
    }
}
