/*
 * Opens the phone dialer prefilled with the current map card's number when the card's link area is
 * clicked. The number is read at click time, so it reflects whichever card the activity holds
 * then.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3350328.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardUpdater owner;
    
    DialClickListener(MapCardUpdater mapCardUpdaterRunnable) {
        this.owner = mapCardUpdaterRunnable;
    }
    
    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone);
        // ACTION_DIAL only fills in the dialer; it does not place the call.
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        this.owner.activity.startActivity(intent);
    }
}
