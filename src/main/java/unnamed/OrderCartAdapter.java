/*
 * Feeds the order cart list by turning each CartItem into one of two row layouts. One is a product
 * line with a name, a price and an editable count. The other is a group row with a title, count,
 * spec, promotion and coupon sections, a note and a tag. getView picks the layout from the item's
 * name and reuses a recycled view only when its holder matches that layout, then binds the data.
 * Promoted group rows read the owner's itemInfoMap and couponMap by groupId and report the chosen
 * coupon back through WeShopOrderCartView.setActiveCouponId, so the owner's maps must hold every
 * promoted group shown.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class OrderCartAdapter extends BaseAdapter
{
    /**
     * Position of the row whose count field should get focus on the next bind; -1 means no row.
     */
    int selectedIndex = -1;

    private BaseActivity activity;

    /**
     * Backing rows, each cast to CartItem in getView; the constructor replaces this empty list
     * with the caller's list, so changes the caller makes to that list are seen on the next
     * getCount and getView.
     */
    private ArrayList items = new ArrayList();

    private LayoutInflater inflater;

    /**
     * Cart view that supplies the currency symbol, the coupon and item maps and the gift-layout
     * filling, and that every holder is built with.
     */
    final WeShopOrderCartView owner;

    public OrderCartAdapter(WeShopOrderCartView owner, ArrayList items, final BaseActivity activity)
    {
        super();
        this.owner = owner;
        this.activity = activity;
        this.items = items;
        // The inflater is made once from the activity and reused for every row.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int index)
    {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index)
    {
        // Ids are just positions, so they do not stay stable when rows are added or removed.
        return index;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        OrderCartItemHolder holder;
        // With no recycled view, a fresh row is inflated for the item's type, and its holder is
        // stored as the view's tag so later reuse can skip the lookups.
        if (convertView == null)
        {
            // rows with a name are products, the others are promotion rows
            if ((((CartItem) items.get(position)).name != null) && !equals(((CartItem) items.get(position)).name))
            {
                holder = new OrderCartItemHolder(owner);
                convertView = inflater.inflate(R.layout.ordercart_line, null);
                holder.nameView = ((TextView) convertView.findViewById(R.id.ordercart_line_name));
                holder.priceView = ((TextView) convertView.findViewById(R.id.ordercart_line_price));
                holder.editView = ((EditText) convertView.findViewById(R.id.ordercart_line_count));
            }
            else
            {
                holder = new OrderCartItemHolder(owner);
                convertView = inflater.inflate(R.layout.ordercart_group, null);
                holder.titleView = ((TextView) convertView.findViewById(R.id.ordercart_group_title));
                holder.countView = ((TextView) convertView.findViewById(R.id.ordercart_group_count));
                holder.subtitleView = ((TextView) convertView.findViewById(R.id.cart_spec));
                holder.detailView = ((TextView) convertView.findViewById(R.id.ordercart_group_detail));
                convertView.findViewById(R.id.ordercart_group_a);
                convertView.findViewById(R.id.ordercart_group_b);
                holder.tagView = ((TextView) convertView.findViewById(R.id.ordercart_group_tag));
                holder.noteView = ((TextView) convertView.findViewById(R.id.ordercart_group_note));
                holder.giftLayout = ((LinearLayout) convertView.findViewById(R.id.ordercart_gifts));
                holder.giftSection = ((RelativeLayout) convertView.findViewById(R.id.ordercart_coupon_section));
                holder.promoSection = ((RelativeLayout) convertView.findViewById(R.id.ordercart_promo_section));
                holder.giftLabel = ((TextView) convertView.findViewById(R.id.ordercart_coupon_label));
                holder.promoLabel = ((TextView) convertView.findViewById(R.id.ordercart_promo_label));
            }
            convertView.setTag(holder);
        }
        else
        {
            // A recycled view may have been built for the other row type: a holder with no
            // nameView came from a group row, and one with no titleView came from a product row,
            // so a mismatch inflates a fresh view instead of reusing this one.
            holder = (OrderCartItemHolder) convertView.getTag();
            if ((((CartItem) items.get(position)).name != null) && (holder.nameView == null))
            {
                holder = new OrderCartItemHolder(owner);
                convertView = inflater.inflate(R.layout.ordercart_line, null);
                holder.nameView = ((TextView) convertView.findViewById(R.id.ordercart_line_name));
                holder.priceView = ((TextView) convertView.findViewById(R.id.ordercart_line_price));
                holder.editView = ((EditText) convertView.findViewById(R.id.ordercart_line_count));
                convertView.setTag(holder);
            }
            else if ((((CartItem) items.get(position)).name == null) && (holder.titleView == null))
            {
                holder = new OrderCartItemHolder(owner);
                convertView = inflater.inflate(R.layout.ordercart_group, null);
                holder.titleView = ((TextView) convertView.findViewById(R.id.ordercart_group_title));
                holder.countView = ((TextView) convertView.findViewById(R.id.ordercart_group_count));
                holder.subtitleView = ((TextView) convertView.findViewById(R.id.cart_spec));
                holder.detailView = ((TextView) convertView.findViewById(R.id.ordercart_group_detail));
                convertView.findViewById(R.id.ordercart_group_a);
                convertView.findViewById(R.id.ordercart_group_b);
                holder.tagView = ((TextView) convertView.findViewById(R.id.ordercart_group_tag));
                holder.noteView = ((TextView) convertView.findViewById(R.id.ordercart_group_note));
                holder.giftLayout = ((LinearLayout) convertView.findViewById(R.id.ordercart_gifts));
                holder.giftSection = ((RelativeLayout) convertView.findViewById(R.id.ordercart_coupon_section));
                holder.promoSection = ((RelativeLayout) convertView.findViewById(R.id.ordercart_promo_section));
                holder.giftLabel = ((TextView) convertView.findViewById(R.id.ordercart_coupon_label));
                holder.promoLabel = ((TextView) convertView.findViewById(R.id.ordercart_promo_label));
                convertView.setTag(holder);
            }
        }

        CartItem cartItem = (CartItem) items.get(position);
        // Binding uses the same product-or-group test as the fresh-inflate branch, so the holder
        // fields filled there are the ones read here.
        if ((((CartItem) items.get(position)).name != null) && !equals(((CartItem) items.get(position)).name))
        {
        	holder.nameView.setText(cartItem.name);
            // The price follows the owner's currency symbol with two decimals, so a price of 12.5
            // reads as the symbol then 12.50.
            holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.owner) + String.format("%.2f", cartItem.price));
            // A recycled row drops the watcher of the line it showed before, so neither this
            // setText nor a later edit changes that line's count.
            holder.editView.removeTextChangedListener(holder.watcher);
            holder.editView.setText(String.valueOf(cartItem.count));
            // The touch listener is rebuilt on every bind so it carries this row's current
            // position.
            holder.editView.setOnTouchListener(new CartQuantityTouchListener(this, position));
            // The new watcher is bound to this CartItem and attached only after the count text is
            // set, so filling the field does not fire it.
            holder.watcher = new CartQuantityWatcher(this, cartItem);
            holder.editView.addTextChangedListener(holder.watcher);
            // Focus is cleared on every bind and given back only to the row matching
            // selectedIndex, so a recycled view does not keep focus meant for another row.
            holder.editView.clearFocus();
            if ((selectedIndex != -1) && (selectedIndex == position))
                holder.editView.requestFocus();
        }
        else
        {
        	holder.titleView.setText(cartItem.title);
            // The count text is the number, then the count_unit string, then two spaces, so a
            // count of 2 reads as 2, the unit and two spaces.
            holder.countView.setText(cartItem.count + activity.getResources().getString(R.string.count_unit)
                    + "  ");
            holder.subtitleView.setText(cartItem.subtitle);
            holder.detailView.setText(cartItem.detail.getText());
            // Promoted groups take their promotion label from the first entry of the group's
            // itemInfoMap list, so that list must not be empty.
            if (cartItem.hasPromotion)
            {
            	holder.promoSection.setVisibility(View.VISIBLE);
            	holder.promoLabel.setText(owner.itemInfoMap.get(cartItem.groupId).get(0).name);
            	holder.giftLayout.setVisibility(View.VISIBLE);
                // Records whether any coupon of this group is marked selected; it decides whether
                // the fallback labels below run.
                boolean visible = false;
                if (owner.couponMap.get(cartItem.groupId).size() > 0)
                {
                	holder.giftSection.setVisibility(View.VISIBLE);
              
                    // Every selected coupon is applied in list order, so when several are selected
                    // the last one sets the label, the gift layout state and the active coupon id.
                    for (int i = 0; i < owner.couponMap.get(cartItem.groupId).size(); i++)
                    {
                        CouponItem item = owner.couponMap.get(cartItem.groupId).get(i);
                        if (item.selected)
                        {
                            visible = true;
                            switch (item.type)
                            {
                            // A selected coupon of any other type changes nothing here but has
                            // already set visible, so the fallback labels below are skipped.
                            default:
                            	break;
                            // Types 1 and 3 hide the gift list, label the coupon with its reward
                            // text plus a type-specific suffix and make it the owner's active
                            // coupon.
                            case 1:
                            	holder.giftLayout.setVisibility(View.GONE);
                            	holder.giftLabel.setText(item.reward.text + activity.getResources().getString(R.string.coupon_suffix_threshold));
                                WeShopOrderCartView.setActiveCouponId(owner, item.id);
                                break;

                            case 3:
                            	holder.giftLayout.setVisibility(View.GONE);
                                holder.giftLabel.setText(item.reward.text + activity.getResources().getString(R.string.coupon_suffix_cash));
                                WeShopOrderCartView.setActiveCouponId(owner, item.id);
                                break;

                            // Type 0 shows the promotion label and the gift list and resets the
                            // active coupon id to -1.
                            case 0:
                            	holder.giftLabel.setText(activity.getResources().getString(R.string.coupon_promotion));
                            	holder.giftLayout.setVisibility(View.VISIBLE);
                                owner.fillGiftLayout(owner.itemInfoMap.get(cartItem.groupId),
                                		holder.giftLayout);
                                WeShopOrderCartView.setActiveCouponId(owner, -1);
                            }
                        }
                    }
                }
                else
                {
                	// With no coupons the coupon section is hidden, though the fallback below
                	// still sets its label.
                	holder.giftSection.setVisibility(View.GONE);
                }
                // When no coupon is selected, a group with more than one item entry shows the
                // promotion label and its gift list; otherwise it gets the no-promotion label.
                if (!visible)
                    if (owner.itemInfoMap.get(cartItem.groupId).size() > 1)
                    {
                    	holder.giftLabel.setText(activity.getResources().getString(R.string.coupon_promotion));
                        owner.fillGiftLayout(owner.itemInfoMap.get(cartItem.groupId), holder.giftLayout);
                    }
                    else
                    {
                    	holder.giftLabel.setText(activity.getResources().getString(R.string.coupon_no_promotion));
                    }
            }
            else
            {
            	// Groups without a promotion hide all three promotion views, which a recycled
            	// group row may have left visible.
            	holder.giftLayout.setVisibility(View.GONE);
            	holder.promoSection.setVisibility(View.GONE);
            	holder.giftSection.setVisibility(View.GONE);
            }
            // The coupon click listener is bound on every group row, promoted or not, to this
            // row's CartItem.
            holder.giftSection.setOnClickListener(new CartCouponClickListener(this, cartItem));
            // A noteType or tagType of 0 hides its view; any other value shows the text, and the
            // else branches also reshow views that a recycled row had hidden.
            if (cartItem.noteType == 0)
                holder.noteView.setVisibility(View.GONE);
            else
            {
            	holder.noteView.setVisibility(View.VISIBLE);
            	holder.noteView.setText(cartItem.note);
            }
            if (cartItem.tagType == 0)
            	holder.tagView.setVisibility(View.GONE);
            else
            {
            	holder.tagView.setVisibility(View.VISIBLE);
            	holder.tagView.setText(cartItem.tag);
            }
        }
        return convertView;
    }
}
