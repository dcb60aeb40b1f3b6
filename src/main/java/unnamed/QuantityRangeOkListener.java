/*
 * Confirms the quantity picked in the order submit page's range dialog. A click closes the dialog,
 * stores the range's value as the SKU info's buyCount, and writes it into the count text.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3350328.component.MyRange;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/* 监听选择商品数量弹窗点击事件 */
public final class QuantityRangeOkListener implements View.OnClickListener {
	private MyRange range;
	private Dialog dialog;
	private WeShopOrderSubmitView view;
	
	public QuantityRangeOkListener(WeShopOrderSubmitView view, Dialog dialog, MyRange range) {
		this.view = view;
		this.dialog = dialog;
		this.range = range;
	}
	
	@Override
	public final void onClick(View v) {
		/* 关闭弹窗 */
		dialog.dismiss();
		// The chosen value is stored as the order quantity and then shown. The format string must
		// take exactly one argument for it.
		WeShopOrderSubmitView.getSkuInfo(view).buyCount = range.getValue();
		// The format string is read from the view's resources, so the text follows the current
		// locale.
		WeShopOrderSubmitView.getNumText(view).setText(String.format(view.getResources().getString(R.string.order_submit_commit_other_num),
				range.getValue()));
	}
}
