/*
 * Inflates the map card header and hands each of its views to MapCardActivity's static setters,
 * then calls loadCard. The setters must run first, because MapCardUpdater reads these views back
 * through the matching getters to show the card's image, title, address, contact and phone.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.MapCardActivity;
import cn.ralrotra.client3350328.R;

public final class MapCardHeaderView extends LinearLayout {
    public MapCardHeaderView(MapCardActivity mapcardActivity, Context context) {
        super(context);
        inflate(context, R.layout.map_card_header, this);
        
        MapCardActivity.setIconView(mapcardActivity, (ImageView) findViewById(R.id.maphicon));
        MapCardActivity.setTitleView(mapcardActivity, (TextView) findViewById(R.id.cardtitle));
        MapCardActivity.setAddressView(mapcardActivity, (TextView) findViewById(R.id.mapaddr));
        MapCardActivity.setContactView(mapcardActivity, (TextView) findViewById(R.id.maplinkman));
        MapCardActivity.setPhoneView(mapcardActivity, (TextView) findViewById(R.id.maptel));
        MapCardActivity.setLinkLayout(mapcardActivity, (RelativeLayout) findViewById(R.id.maplinklayout));
        
        // Called last, so all header views are already stored on the activity.
        MapCardActivity.loadCard(mapcardActivity);
    }
}
