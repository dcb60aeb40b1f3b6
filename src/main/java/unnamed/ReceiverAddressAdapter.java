/*
 * Adapts the management view's receiver address list into rows showing name, phone, zip, detail
 * and a default marker. It reads the list from the view on every call instead of keeping its own
 * copy. Each bound row's name view returns the address as the selection, and its phone view opens
 * the address for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {

	BaseActivity activity;
	private LayoutInflater inflater;
	final WeShopReceiverAddressMgtView view;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView mgtView, BaseActivity activity) {
		this.view = mgtView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public final int getCount() {
		// The count is read live, so after the view's list changes, a data-changed notice is
		// enough to redraw.
		return WeShopReceiverAddressMgtView.getAddressList(this.view).addresses.size();
	}

	@Override
	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressList(this.view).addresses.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ReceiverAddressHolder holder;
		// A new row is inflated and its five views are looked up once and kept in a holder tag. A
		// recycled row reuses that tag.
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.receiver_address_item, null);
			holder = new ReceiverAddressHolder(view);
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.Receiver_Address_Item_Name));
			holder.phoneView = ((TextView) convertView
					.findViewById(R.id.Receiver_Address_Item_Phone));
			holder.zipView = ((TextView) convertView
					.findViewById(R.id.Receiver_Address_Item_zip));
			holder.detailView = ((TextView) convertView
					.findViewById(R.id.Receiver_Address_Item_Detail));
			holder.defaultView = (TextView) convertView
					.findViewById(R.id.Receiver_Address_Edit_IsDefaultBtn);
			convertView.setTag(holder);
		} else {
			holder = (ReceiverAddressHolder) convertView.getTag();
		}
		// The address is fetched again here rather than through getItem, from the same list and
		// position.
		final ReceiverAddress address = WeShopReceiverAddressMgtView
				.getAddressList(this.view).addresses.get(position);
		// Both branches set visibility because a recycled row still carries the previous address's
		// default marker.
		if (address.isDefault)
			holder.defaultView.setVisibility(View.VISIBLE);
		else
			holder.defaultView.setVisibility(View.GONE);
		holder.nameView.setText(address.receiverName);
		holder.phoneView.setText(address.mobileNumber);
		holder.zipView.setText(address.zip);
		holder.detailView.setText(address.detail);
		// Both listeners are created on every bind so a recycled row acts on the position it now
		// shows.
		holder.nameView
				.setOnClickListener(new SelectAddressClickListener(
						this, position));
		holder.phoneView.setOnClickListener(new EditAddressClickListener(this, position));
		return convertView;
	}
}
