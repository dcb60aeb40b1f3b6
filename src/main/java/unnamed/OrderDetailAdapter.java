/*
 * Adapts an OrderDetail's goodsList to a list, one row per entry. getView chooses a layout for
 * each entry. An entry with a goodsId gets a goods row with an image, titles, price, quantity and
 * up to two action buttons. An entry without one gets a summary row filled from the order-wide
 * orderInfo and orderTotal. The click listeners created per row receive this adapter and the row's
 * goods object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter  {
	
	/**
	 * Package-visible, unlike the other fields. Rows use it for the image loader, localized
	 * strings and colors.
	 */
	BaseActivity activity;
	private OrderDetail detail;
	private LayoutInflater inflater;
	
	/**
	 * The page argument is not stored; only the activity and the detail are kept, and the inflater
	 * comes from the activity's system services.
	 */
	public OrderDetailAdapter(WeShopOrderDetailPage orderDetailPage, BaseActivity baseActivity,
			OrderDetail orderDetail) {
		this.activity = baseActivity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		detail = orderDetail;
	}
	
	@Override
	public final int getCount() {
		// The count follows goodsList alone, so a summary row appears only if the list itself
		// holds an entry whose goodsId is null.
		return detail.goodsList.size();
	}
	@Override
	public final Object getItem(int position) {
		return detail.goodsList.get(position);
	}
	@Override
	public final long getItemId(int position) {
		// Row ids are plain positions, not goods ids.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderSummaryHolder summaryHolder;
		OrderGoodsHolder goodsHolder;
		// When the entry is null, both branches are skipped and whatever convertView was passed in
		// is returned unchanged.
		OrderGoods target = detail.goodsList.get(position);
		if (target != null) {
			if (target.goodsId != null) {
		// A new holder and layout are created when there is no view or the view has no tag;
		// otherwise the holder stored as the tag is reused.
		if (convertView == null || convertView.getTag() == null) {
			goodsHolder = new OrderGoodsHolder(this);
			convertView = inflater.inflate(R.layout.order_shopcart_list_item, null);
			
			goodsHolder.picImage = (ImageView) convertView.findViewById(R.id.image_pic);
			goodsHolder.preTitleText = (TextView) convertView.findViewById(R.id.tv_pre_title);
			goodsHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			goodsHolder.specText = (TextView) convertView.findViewById(R.id.tv_spec);
			goodsHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			goodsHolder.quantityText = (TextView) convertView.findViewById(R.id.tv_quantity);
			goodsHolder.operateButton1 = (TextView) convertView.findViewById(R.id.btn_operate_1);
			goodsHolder.operateButton2 = (TextView) convertView.findViewById(R.id.btn_operate_2);
		} else {
			goodsHolder = (OrderGoodsHolder) convertView.getTag();
		}
		
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, target.imageUrl, 0), goodsHolder.picImage, 0, 0, null, 0);
		
		// The pre-title is shown only when it is non-null and non-empty; otherwise it is set to
		// GONE, so a reused row does not keep an earlier pre-title.
		if (target.preTitle != null  && !target.preTitle.equals("")) {
			goodsHolder.preTitleText.setVisibility(View.VISIBLE);
			goodsHolder.preTitleText.setText(target.preTitle);
		}
		else
			goodsHolder.preTitleText.setVisibility(View.GONE);
		
		goodsHolder.titleText.setText(target.title);
		goodsHolder.specText.setText(target.spec);
		goodsHolder.priceText.setText(target.price.getDisplayText());
		// The quantity is appended after a localized label, e.g. the label followed by 3 for three
		// items.
		goodsHolder.quantityText.setText(activity.getString(R.string.order_submit_shopcartlist_quantity) + target.quantity);
		
		// A button is shown only when actions has a non-null entry at its index (0 or 1);
		// otherwise it is hidden. Action types 244 and 245 get the white background with orange
		// text, and every other type gets orange with white text. Example: actions [type 244,
		// null] gives a white first button and hides the second.
		if (target.actions != null) {
			if ((target.actions.size() > 0) && (target.actions.get(0) != null)) {
				goodsHolder.operateButton1.setVisibility(View.VISIBLE);
				goodsHolder.operateButton1.setText(target.actions.get(0).title);
				
				if (target.actions.get(0).actionType == 244 || target.actions.get(0).actionType == 245) {
					goodsHolder.operateButton1.setBackgroundResource(R.drawable.btn_order_operate_white);
					goodsHolder.operateButton1.setTextColor(activity.getResources().getColor(R.color.orange));
				} else {
					goodsHolder.operateButton1.setBackgroundResource(R.drawable.btn_order_operate_orange);
					goodsHolder.operateButton1.setTextColor(Color.WHITE);
				}
				
				goodsHolder.operateButton1.setOnClickListener(new GoodsFirstActionClickListener(this, target));
			} else {
				goodsHolder.operateButton1.setVisibility(View.GONE);
			}
			
			if ((target.actions.size() > 1) && (target.actions.get(1) != null)) {
				goodsHolder.operateButton2.setVisibility(View.VISIBLE);
				goodsHolder.operateButton2.setText(target.actions.get(1).title);
				
				if (target.actions.get(1).actionType == 244 || target.actions.get(1).actionType == 245) {
					goodsHolder.operateButton2.setBackgroundResource(R.drawable.btn_order_operate_white);
					goodsHolder.operateButton2.setTextColor(activity.getResources().getColor(R.color.orange));
				} else {
					goodsHolder.operateButton2.setBackgroundResource(R.drawable.btn_order_operate_orange);
					goodsHolder.operateButton2.setTextColor(Color.WHITE);
				}
				
				goodsHolder.operateButton2.setOnClickListener(new GoodsSecondActionClickListener(this, target));
			} else {
				goodsHolder.operateButton2.setVisibility(View.GONE);
			}
		} else {
			goodsHolder.operateButton1.setVisibility(View.GONE);
			goodsHolder.operateButton2.setVisibility(View.GONE);
		}
		
		// Only goods rows get a whole-row listener; the summary branch sets none.
		convertView.setOnClickListener(new OrderItemClickListener(this, target));
			} else {
				if (convertView == null || convertView.getTag() == null) {
					summaryHolder = new OrderSummaryHolder(this);
					convertView = inflater.inflate(R.layout.order_shopcart_list_summary, null);
					
					summaryHolder.namesText = (TextView) convertView.findViewById(R.id.tv_names);
					summaryHolder.idText = (TextView) convertView.findViewById(R.id.tv_id_value);
					summaryHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time_value);
					summaryHolder.totalText = (TextView) convertView.findViewById(R.id.tv_total);
					summaryHolder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
				} else {
					summaryHolder = (OrderSummaryHolder) convertView.getTag();
				}
				// Every field comes from the order as a whole rather than from target, so each
				// goodsId-less entry shows the same summary.
				summaryHolder.namesText.setText(detail.orderInfo.names);
				summaryHolder.idText.setText(detail.orderInfo.orderId);
				summaryHolder.timeText.setText(detail.orderInfo.orderTime);
				summaryHolder.totalText.setText(detail.orderTotal.total);
				summaryHolder.stateText.setText(detail.orderTotal.state);
			}
		}
		return convertView;
	}
}
