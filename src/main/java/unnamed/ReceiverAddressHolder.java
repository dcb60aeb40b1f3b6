/*
 * Caches the five text views of one address row so ReceiverAddressAdapter looks them up once per
 * inflated row, not on every bind.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressHolder {
	TextView nameView;
	TextView phoneView;
	TextView detailView;
	TextView zipView;
	TextView defaultView;

	ReceiverAddressHolder(WeShopReceiverAddressMgtView mgtView) {
	}
}
