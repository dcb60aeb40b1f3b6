/*
 * Opens ShareActivity from the adapter's activity and passes the app name string resource as the
 * Title extra. Each click starts a new activity with the same extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.ShareActivity;

/** Share the app: the share screen with the app's name. */
final class ShareAppClickListener implements View.OnClickListener {
    final OptionListAdapter owner;

    ShareAppClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(owner.activity, ShareActivity.class).putExtra("Title", owner.activity.getString(R.string.zhuiapp)));
    }
}
