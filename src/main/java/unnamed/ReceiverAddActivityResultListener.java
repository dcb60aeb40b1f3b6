/*
 * Receives the region picker's result. It acts only for request code 60234 with result code 10000,
 * and ignores every other combination. It stores the returned "preCity" list on the address view,
 * then copies the picked names into the visible fields and the ids into the receiver info.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* Activity返回结果监听，收货地址编辑 */
public final class ReceiverAddActivityResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressAddView view;
	
	public ReceiverAddActivityResultListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The list is read as province, city, district, and each level is applied only if the list
		// is long enough. Two entries set the province and city and leave the district's text and
		// id unchanged; an empty or null list changes nothing beyond the stored list.
		if (requestCode == 60234 && resultCode == 10000) {
			WeShopReceiverAddressAddView.setCityList(view, data.getParcelableArrayListExtra("preCity"));
			/* 对应显示选择的地址名称 */
			if ((WeShopReceiverAddressAddView.getCityList(view) != null) && (WeShopReceiverAddressAddView.getCityList(view).size() > 0)) {
				WeShopReceiverAddressAddView.getProvinceView(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(0).name);
				WeShopReceiverAddressAddView.getReceiverInfo(view).province = WeShopReceiverAddressAddView.getCityList(view).get(0).id;
				if ((WeShopReceiverAddressAddView.getCityList(view).size() > 1) ) {
					WeShopReceiverAddressAddView.getCityView(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(1).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).city = WeShopReceiverAddressAddView.getCityList(view).get(1).id;
					if (WeShopReceiverAddressAddView.getCityList(view).size() > 2) {
						WeShopReceiverAddressAddView.getDistrictView(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(2).name);
						WeShopReceiverAddressAddView.getReceiverInfo(view).district = WeShopReceiverAddressAddView.getCityList(view).get(2).id;
					}
				}
			}
		}
	}
}
