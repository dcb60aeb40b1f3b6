/*
 * Opens the screen that matches the tapped row of the account management list, using the owning
 * view's activity as the launch context. Row positions follow the label array built in
 * ManageAccountView: 0 change username, 1 change password, 2 login, 3 user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.ChangePasswordActivity;
import cn.ralrotra.client3350328.ChangeUsernameActivity;
import cn.ralrotra.client3350328.LoginActivity;
import cn.ralrotra.client3350328.ManageAccountActivity;
import cn.ralrotra.client3350328.UserInfoActivity;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The view whose activity starts the new screens; the activity passed to the constructor is
     * not stored.
     */
    private ManageAccountView owner;
    
    AccountItemClickListener(ManageAccountView maView, ManageAccountActivity maActivity)
    {
        this.owner = maView;
    }
    
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long rowid) {
        Intent intent = new Intent();
        // A position outside 0 to 3 sets no target class on the intent before it is started below.
        switch(position) {
            case 0:
                intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                intent.setClass(this.owner.activity, ChangePasswordActivity.class);
                break;
            case 2:
                intent.setClass(this.owner.activity, LoginActivity.class);
                break;
            case 3:
                intent.setClass(this.owner.activity, UserInfoActivity.class);
                break;
        }
        // Every target screen receives the isExtends extra set to true.
        intent.putExtra("isExtends", true);
        this.owner.activity.startActivity(intent);
    }
}
