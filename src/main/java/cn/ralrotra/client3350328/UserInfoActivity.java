/*
 * Titles the page with the user centre text and replaces the container's contents with a
 * UserInfoPanel, which does the rest.
 */
package cn.ralrotra.client3350328;

import android.os.Bundle;

import unnamed.UserInfoPanel;

/** The user centre: who is logged in, and the account button (log out, or log in or register). */
public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(getString(R.string.option_user), null);
        container.removeAllViews();
        container.addView(new UserInfoPanel(this));
    }
}
