/*
 * Builds the account management screen: inflates its layout, stores the list view on the activity,
 * fills it with four action labels and sends taps to AccountItemClickListener. That listener
 * switches on the list position, so the label order here fixes which screen each row opens.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.ManageAccountActivity;
import cn.ralrotra.client3350328.R;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;
    
    public ManageAccountView(ManageAccountActivity maActivity, Context context) {
        super(context);
        this.activity = maActivity;
        inflate(context, R.layout.manage_account, this);
        
        // The list is kept on the activity, not only in this view.
        maActivity.accountListView = (ListView) findViewById(R.id.accountlist);
        // Rows are separated by a one-pixel divider.
        maActivity.accountListView.setDividerHeight(1);
        
        // The order is: change username, change password, login, edit info; moving a label changes
        // the screen its row opens.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(maActivity, android.R.layout.simple_list_item_1, new String[]{maActivity.getString(R.string.change_username), maActivity.getString(R.string.account_management_change_password_text), maActivity.getString(R.string.account_management_login_text), maActivity.getString(R.string.account_management_editinfo_text)});
        maActivity.accountListView.setAdapter(arrayAdapter);
        maActivity.accountListView.setOnItemClickListener(new AccountItemClickListener(this, maActivity));
        
        // Sets the screen title, with null as the second title bar argument.
        maActivity.setTitleBar(getResources().getString(R.string.account_management_main_titlebar_text), null);
    }
}
