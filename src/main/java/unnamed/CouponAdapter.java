/*
 * Backs the coupon list in MyCouponActivity, turning each CouponItem into one of three row
 * layouts. The layout is chosen by the coupon's type and whether its couponId is zero: types 1 and
 * 3 use a summary row for id 0 and an expanded row otherwise, while type 2 uses a plain shopping
 * row for id 0 and the same expanded row, with badge and user hidden, otherwise. Recycled views
 * are reused only when their tag is a holder of the matching class, so rows of different layouts
 * never share a holder. Expanded rows get code and info click listeners that hand the couponId
 * back to the activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.MyCouponActivity;
import cn.ralrotra.client3350328.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Raw list of CouponItem objects, stored by reference; getView casts each element, so any
     * other element type fails only when that row is shown.
     */
    private ArrayList coupons;
    /**
     * Read by the coupon click listeners to call MyCouponActivity's static show methods, and used
     * here for the shop badge and amount format strings.
     */
    final MyCouponActivity activity;

    /**
     * Source of the inflater and of most strings and drawables used while binding rows.
     */
    private Context context;

    public CouponAdapter(final MyCouponActivity myCouponActivity, Context c, ArrayList couponList) {
        activity = myCouponActivity;
        coupons = couponList;
        context = c;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return coupons.size();
    }

    public final Object getItem(int position) {
        return coupons.get(position);
    }

    /**
     * Row ids are plain positions, so they change whenever items are inserted or removed ahead of
     * a row.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CouponItem coupon = (CouponItem) coupons.get(position);
        // Any type other than 1, 2 or 3 falls to the empty default and returns convertView
        // unchanged, which is null when there is nothing to recycle.
        switch (coupon.type) {
            case 1:
            case 3:
                // A zero couponId selects the compact summary row with a validity line; any other
                // id selects the expanded row with code and info actions.
                if (coupon.couponId == 0) {

                    CouponViewHolder holder;
                    // The instanceof test is needed because the list mixes layouts: a recycled
                    // expanded or plain row carries another holder class, so a fresh
                    // couponlist_item is inflated instead of casting its tag.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponViewHolder))
                    {
                        holder = new CouponViewHolder(activity);
                        view = inflater.inflate(R.layout.couponlist_item, null);
                        holder.icon = (ImageView) view.findViewById(R.id.itembutton);
                        holder.title = (TextView) view.findViewById(R.id.caption);
                        holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
                        holder.badge = (TextView) view.findViewById(R.id.badge);
                        holder.validity = (TextView) view.findViewById(R.id.subtitle2);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (CouponViewHolder) convertView.getTag();
                    }

                    holder.title.setText(coupon.title);
                    // Every field is written on both branches because a recycled row still shows
                    // the previous coupon's text until overwritten.
                    if (coupon.user != null)
                    {
                        holder.subtitle.setText(coupon.user.getName());
                    } else {
                        holder.subtitle.setText("");
                    }
                    if (coupon.shop != null)
                    {
                        holder.badge.setVisibility(TextView.VISIBLE);
                        // message_shop_badge is used as a format string with the shop name as its
                        // only argument.
                        holder.badge.setText(String.format(activity.getResources().getString(R.string.message_shop_badge), coupon.shop.name));
                    } else {
                        holder.badge.setVisibility(TextView.GONE);
                    }
                    // With a period, every '-' in startDate and endDate becomes '.', and the two
                    // are joined by a single '-', so that dash is the only one left in the shown
                    // range.
                    if (coupon.hasPeriod == true)
                    {
                        holder.validity.setText(context.getResources().getString(R.string.message_coupon_expiry) +
                                coupon.startDate.replace("-",".")+"-"+coupon.endDate.replace("-","."));
                    } else
                    {
                        // Without a period the expiry label is followed by the unlimited text
                        // instead of a range.
                        holder.validity.setText(context.getResources().getString(R.string.message_coupon_expiry)+context.getResources().getString(R.string.message_coupon_unlimited));
                    }
                    // Only types 1 and 3 reach this branch, so one of the two icons is always set.
                    if (coupon.type == 1) {
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_ic_coupon_gift));
                    } else if (coupon.type == 3) {
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_ic_coupon));
                    }
                } else {
                    CouponDetailViewHolder holder;
                    // Same reuse test for the expanded layout; a recycled summary or plain row
                    // fails it and a new couponlist_item_expanded is inflated.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponDetailViewHolder))
                    {
                        holder = new CouponDetailViewHolder(activity);
                        view = inflater.inflate(R.layout.couponlist_item_expanded, null);
                        holder.icon = (ImageView) view.findViewById(R.id.itembutton);
                        holder.title = (TextView) view.findViewById(R.id.caption);
                        holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
                        holder.amount = (TextView) view.findViewById(R.id.badge);
                        holder.note = (TextView) view.findViewById(R.id.coupon_note);
                        holder.primaryButton = (TextView) view.findViewById(R.id.primaryaction);
                        holder.secondaryButton = (TextView) view.findViewById(R.id.secondaryaction);
                        holder.badge = (TextView) view.findViewById(R.id.text4);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (CouponDetailViewHolder) convertView.getTag();
                    }
                    holder.title.setText(coupon.title);
                    // Reset to visible because type 2 expanded rows hide the subtitle, and this
                    // recycled view may last have shown one.
                    holder.subtitle.setVisibility(TextView.VISIBLE);
                    if (coupon.type == 1) {
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_ic_coupon_gift));
                    } else if (coupon.type == 3) {
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_ic_coupon));
                    }
                    if (coupon.user != null)
                    {
                        holder.subtitle.setText(coupon.user.getName());
                    } else {
                        holder.subtitle.setText("");
                    }
                    // message_coupon_amount takes amount then threshold as its format arguments,
                    // in that order.
                    holder.amount.setText(String.format(activity.getResources().getString(R.string.message_coupon_amount), coupon.amount, coupon.threshold));
                    // Null and empty notes both clear the field so a recycled row never shows the
                    // previous coupon's note.
                    if (coupon.note != null && !coupon.note.equals("")) {
                        holder.note.setText(coupon.note);
                    } else {
                        holder.note.setText("");
                    }
                    // Badge visibility is set on both branches, which also undoes the GONE that
                    // type 2 expanded rows apply.
                    if (coupon.shop != null)
                    {
                        holder.badge.setVisibility(TextView.VISIBLE);
                        holder.badge.setText(String.format(activity.getResources().getString(R.string.message_shop_badge), coupon.shop.name));
                    } else {
                        holder.badge.setVisibility(TextView.GONE);
                    }
                    // New listeners are attached on every bind so the buttons act on this row's
                    // coupon, not on the coupon the recycled view showed before.
                    holder.primaryButton.setOnClickListener(new CouponCodeClickListener(this, coupon));
                    holder.secondaryButton.setOnClickListener(new CouponInfoClickListener(this, coupon));
                }

                break;
            case 2:
            {
                // Type 2 coupons with id 0 use the plain layout, which has only icon, title and
                // validity text.
                if (coupon.couponId == 0) {

                    PlainCouponViewHolder holder;
                    // A recycled row is reused only if it was a plain row; any other holder class
                    // means inflating couponlist_plain_item.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof PlainCouponViewHolder))
                    {
                        holder = new PlainCouponViewHolder(activity);
                        view = inflater.inflate(R.layout.couponlist_plain_item, null);
                        holder.icon = (ImageView) view.findViewById(R.id.itembutton);
                        holder.title = (TextView) view.findViewById(R.id.caption);
                        // The holder's subtitle is bound to subtitle2, the validity line, not to a
                        // user name field.
                        holder.subtitle = (TextView) view.findViewById(R.id.subtitle2);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (PlainCouponViewHolder) convertView.getTag();
                    }

                    holder.title.setText(coupon.title);
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_ic_shopping));
                    // Same validity text as the summary row: dashes in both dates turned to dots
                    // and the dates joined by one '-'.
                    if (coupon.hasPeriod == true)
                    {
                        holder.subtitle.setText(context.getResources().getString(R.string.message_coupon_expiry)+
                                coupon.startDate.replace("-",".")+"-"+coupon.endDate.replace("-","."));
                    } else
                    {
                        holder.subtitle.setText(context.getResources().getString(R.string.message_coupon_expiry)+context.getResources().getString(R.string.message_coupon_unlimited));
                    }
                } else {
                    CouponDetailViewHolder holder;
                    // Type 2 shares the expanded layout and holder class with types 1 and 3, so a
                    // row recycled from either can be reused here.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponDetailViewHolder))
                    {
                        holder = new CouponDetailViewHolder(activity);
                        view = inflater.inflate(R.layout.couponlist_item_expanded, null);
                        holder.icon = (ImageView) view.findViewById(R.id.itembutton);
                        holder.title = (TextView) view.findViewById(R.id.caption);
                        holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
                        holder.amount = (TextView) view.findViewById(R.id.badge);
                        holder.note = (TextView) view.findViewById(R.id.coupon_note);
                        holder.primaryButton = (TextView) view.findViewById(R.id.primaryaction);
                        holder.secondaryButton = (TextView) view.findViewById(R.id.secondaryaction);
                        holder.badge = (TextView) view.findViewById(R.id.text4);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (CouponDetailViewHolder) convertView.getTag();
                    }
                    // Badge and subtitle are hidden for type 2; since the holder is shared, the
                    // type 1 and 3 branch must turn both back on when it rebinds this view.
                    holder.badge.setVisibility(TextView.GONE);
                    holder.subtitle.setVisibility(TextView.GONE);
                    holder.title.setText(coupon.title);
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.list_ic_shopping));
                    // The user name is still written into the hidden subtitle; when user is null
                    // the old text stays, but hidden.
                    if (coupon.user != null)
                    {
                        holder.subtitle.setText(coupon.user.getName());
                    }
                    // Same amount and threshold format as the type 1 and 3 expanded row.
                    holder.amount.setText(String.format(activity.getResources().getString(R.string.message_coupon_amount), coupon.amount, coupon.threshold));
                    if (coupon.note != null && !coupon.note.equals("")) {
                        holder.note.setText(coupon.note);
                    } else {
                        holder.note.setText("");
                    }

                    // Listeners are rebuilt on every bind so they carry this row's coupon; both
                    // still pass only the couponId to the activity.
                    holder.primaryButton.setOnClickListener(new ShopCouponCodeClickListener(this, coupon));
                    holder.secondaryButton.setOnClickListener(new ShopCouponInfoClickListener(this, coupon));
                }
            }
            break;
            default:
        }
        // For handled types this is either the recycled view or a newly inflated one tagged with
        // its holder.
        return view;
    }
}
