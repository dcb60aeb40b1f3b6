/*
 * List adapter for the order list, with one row per OrderGroup. getItemView inflates the
 * order_item layout and caches its views in an OrderItemViewHolder tag. It then fills in the
 * title, the first goods entry's image and name, the subtitle, the price and the goods count, and
 * shows up to two action buttons. Clicks go to listeners that receive this adapter and the row's
 * group. For later pages, OrderListUpdateRunnable replaces items and calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {
    /**
     * Package-visible, as is activity, so that the click listeners can reach the order view and
     * the activity through this adapter.
     */
    final WeShopMyOrderView orderView;
    /**
     * Replaced by the constructor argument and, for later pages, by OrderListUpdateRunnable;
     * getCount and getItem read it.
     */
    ArrayList items = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public OrderListAdapter(WeShopMyOrderView view, BaseActivity activity, ListAdapterConfig config, ArrayList items) {
        super(activity, config, items);
        orderView = view;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids follow the order of items rather than identifying
        // orders.
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder orderItemViewHolder;
        OrderGroup orderGroup = (OrderGroup) items.get(position);
        // A row with a null group, a non-positive id or no goods returns convertView unchanged,
        // which is null when no recycled view is offered.
        if (orderGroup == null || orderGroup.id <= 0 || orderGroup.goods == null || orderGroup.goods.size() <= 0) {
            return convertView;
        }
        // A view without a holder tag is handled like a missing view, so a fresh row is inflated
        // and tagged.
        if (convertView == null || convertView.getTag() == null) {
            orderItemViewHolder = new OrderItemViewHolder(orderView);
            convertView = inflater.inflate(R.layout.order_item, null);
            orderItemViewHolder.title = (TextView) convertView.findViewById(R.id.order_item_title);
            orderItemViewHolder.image = (ImageView) convertView.findViewById(R.id.order_item_image);
            orderItemViewHolder.subtitle = (TextView) convertView.findViewById(R.id.order_item_subtitle);
            orderItemViewHolder.productName = (TextView) convertView.findViewById(R.id.order_item_product_name);
            orderItemViewHolder.priceText = (TextView) convertView.findViewById(R.id.order_item_price_text);
            orderItemViewHolder.countText = (TextView) convertView.findViewById(R.id.order_item_count_text);
            orderItemViewHolder.firstAction = (TextView) convertView.findViewById(R.id.order_item_first_action);
            orderItemViewHolder.secondAction = (TextView) convertView.findViewById(R.id.order_item_second_action);
            convertView.setTag(orderItemViewHolder);
        } else {
            orderItemViewHolder = (OrderItemViewHolder) convertView.getTag();
        }
        orderItemViewHolder.title.setText(orderGroup.title);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, orderGroup.goods.get(0).image, 0, 0), orderItemViewHolder.image, 0, 0, null, 0);
        orderItemViewHolder.subtitle.setText(orderGroup.subtitle);
        orderItemViewHolder.productName.setText(orderGroup.goods.get(0).name);
        orderItemViewHolder.priceText.setText(orderGroup.price.format());
        // The # in the order_goods_count string is replaced by the number of goods; for example,
        // three goods put 3 in its place.
        orderItemViewHolder.countText.setText(activity.getString(R.string.order_goods_count).replace("#", String.valueOf(orderGroup.goods.size())));
        if (orderGroup.actions != null && orderGroup.actions.size() > 0) {
            orderItemViewHolder.firstAction.setVisibility(View.VISIBLE);
            orderItemViewHolder.firstAction.setText(orderGroup.actions.get(0).title);
            // A new listener is set on every bind, so a reused row acts on the group it currently
            // shows.
            orderItemViewHolder.firstAction.setOnClickListener(new OrderFirstActionClickListener(this, orderGroup));
        } else {
            orderItemViewHolder.firstAction.setVisibility(View.GONE);
        }
        // The second button needs at least two actions; with exactly one action only the first
        // button is visible.
        if (orderGroup.actions != null && orderGroup.actions.size() >= 2) {
            orderItemViewHolder.secondAction.setVisibility(View.VISIBLE);
            orderItemViewHolder.secondAction.setText(orderGroup.actions.get(1).title);
            orderItemViewHolder.secondAction.setOnClickListener(new OrderSecondActionClickListener(this, orderGroup));
        } else {
            orderItemViewHolder.secondAction.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new OrderItemClickListener(this, orderGroup));
        return convertView;
    }
}
