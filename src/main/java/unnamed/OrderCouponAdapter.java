/*
 * Adapts a list of coupons to choice rows with one label each. getView inflates coupon_choice_row
 * only when there is no view to reuse, stores an OrderCouponHolder as the tag, and sets the label
 * from the coupon's type. The adapter holds the caller's list itself, not a copy.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

import java.util.ArrayList;

/**
 * Every element of items must be a CouponItem, or getView throws ClassCastException.
 */
public final class OrderCouponAdapter
  extends BaseAdapter {

  private WeShopOrderSubmitView owner;
  /**
   * A raw list shared with the caller; getCount and getItem read it live each time.
   */
  private ArrayList items;
  private Context context;
  private LayoutInflater inflater;

  public OrderCouponAdapter(WeShopOrderSubmitView parent,Context context, ArrayList items) {
    owner = parent;
    this.items = items;
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int index) {
    return items.get(index);
  }

  /**
   * The id is the position, so ids shift when the list changes.
   */
  public final long getItemId(int index) {
    return index;
  }

  public final View getView(int index, View view, ViewGroup parent) {
    OrderCouponHolder holder;
    CouponItem coupon = (CouponItem) items.get(index);

    if (view == null) {
      holder = new OrderCouponHolder(owner);
      // The row is inflated with a null parent, so layout params from the row's XML root are not
      // applied.
      view = inflater.inflate(R.layout.coupon_choice_row, null);
      holder.label = ((TextView) view.findViewById(R.id.comment_level));
      view.setTag(holder);
    } else {
      holder = (OrderCouponHolder) view.getTag();
    }

    holder.label = ((TextView) view.findViewById(R.id.comment_level));

    // Type 1 formats requirement then reward, type 3 only the reward, and type 0 shows a fixed
    // string. Any other type leaves a reused row's old text.
    if (coupon.type == 1) {
      // The format strings come from the owner view's resources, while type 0 takes its string
      // from the context's resources.
      holder.label.setText(String.format(owner.getResources().getString(R.string.coupon_row_threshold), coupon.requirement.text,
          coupon.reward.text));
    } else {
      if (coupon.type == 3) {
        holder.label.setText(String.format(owner.getResources().getString(R.string.coupon_row_cash), coupon.reward.text));
      } else {
        if (coupon.type == 0) {
          holder.label.setText(context.getResources().getString(R.string.coupon_row_none));
        }
      }
    }

    return view;
  }
}
