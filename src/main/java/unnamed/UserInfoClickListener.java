/*
 * Opens UserInfoActivity from the options list when its row is tapped, setting isExtends to true
 * in the starting Intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.UserInfoActivity;

/** User centre: who is logged in, and the account button. */
final class UserInfoClickListener implements View.OnClickListener {
    final OptionListAdapter owner;

    UserInfoClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(owner.activity, UserInfoActivity.class).putExtra("isExtends", true));
    }
}
