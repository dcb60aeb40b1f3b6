/*
 * Lets the base host build the frame, clears the container of any screen chosen from the intent,
 * and shows a ManageAccountView bound to this activity.
 */
package cn.ralrotra.client3350328;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** Manage account: change the user name or the password, log in, edit the user's info. */
public class ManageAccountActivity extends BaseActivity {
    public ListView accountListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container.removeAllViews();
        container.addView(new ManageAccountView(this, this));
    }
}
