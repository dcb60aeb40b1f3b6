/*
 * Recomputes the total on a quantity change as the picker's quantity times the page's unit price,
 * with the currency symbol and two decimals: 3 × 12.5 gives 37.50.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class PriceChangeListener implements OnQuantityChangeListener
{
	private WeShopDetailPageView view;
	
	public PriceChangeListener( WeShopDetailPageView view ) 
	{
		this.view = view;
	}
	
	@Override
	public final void onQuantityChanged(int quantity) 
	{
		WeShopDetailPageView.getTotalPriceText(this.view).setText(WeShopDetailPageView.getDetailResult(this.view).item.price.currencySymbol + String.format("%.2f", new Object[] { Double.valueOf(WeShopDetailPageView.getQuantityPicker(this.view).getQuantity() * WeShopDetailPageView.getUnitPrice(this.view)) }));
	}
}
