/*
 * Validates the receiver address form on click, copying each field into the view's receiver info
 * once it passes. Checks run in a fixed order and stop at the first empty one with a toast, so
 * only fields checked before the failure are copied. When all checks pass, it shows the loading
 * dialog and starts a thread running ReceiverAddSaveRunnable. The view field is package-visible
 * because that task reaches the view through it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* 监听收货地址保存按钮点击事件，收货地址编辑 */
public final class ReceiverAddSaveClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;
	
	public ReceiverAddSaveClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// A region id of 0 means that level is unset. All three levels must be non-zero;
		// ReceiverAddActivityResultListener is what fills them.
		if (WeShopReceiverAddressAddView.getReceiverInfo(view).province == 0 ||
				WeShopReceiverAddressAddView.getReceiverInfo(view).city == 0 ||
				WeShopReceiverAddressAddView.getReceiverInfo(view).district == 0) {
			/* 给出未选择省市区的错误提示 */
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.order_submit_address_province_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// Only emptiness is tested, so text made of spaces passes.
		if (WeShopReceiverAddressAddView.getAddressEdit(view).getText().length() == 0) {
			/* 给出地址未填写的错误提示 */
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.order_submit_address_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// The address is stored before the name is checked, so a missing name still leaves
		// receiverInfo.address updated.
		WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressEdit(view).getText().toString();
		if (WeShopReceiverAddressAddView.getNameEdit(view).getText().length() == 0) {
			/* 给出收货人为空的错误提示 */
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.order_submit_receiver_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getNameEdit(view).getText().toString();
		// Area code, phone number and extension are not read from any field here; the save request
		// sends whatever the receiver info already holds for them.
		if (WeShopReceiverAddressAddView.getMobileEdit(view).getText().length() == 0) {
			/* 给出收货人电话为空的错误提示 */
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.order_submit_receiver_phone_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(view).getText().toString();
		if (WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().length() == 0) {
			/* 给出邮政编码为空的错误提示 */
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.order_submit_receiver_postcode_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		/* 获取已填信息参数 */
		WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().toString();
		// The three region labels and the typed address are joined with single spaces, e.g. "A B C
		// 12 Road".
		WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(view).getText() + " "
				+ WeShopReceiverAddressAddView.getCityView(view).getText() + " "
				+ WeShopReceiverAddressAddView.getDistrictView(view).getText() + " "
				+ WeShopReceiverAddressAddView.getReceiverInfo(view).address;
		WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(view);
		// The save task dismisses this dialog on success, on failure and when an exception is
		// thrown.
		view.loadingDialog.show();
		/* 启动收货地址保存任务 */
		new Thread(new ReceiverAddSaveRunnable(this)).start();
	}
}
