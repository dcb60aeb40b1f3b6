/*
 * List adapter for choosing a coupon in the order cart. It wraps a raw list and inflates
 * coupon_choice_row rows, keeping each row's label in a CouponChoiceHolder stored as the view's
 * tag. It picks the label text by coupon type, using string formats from the owner's resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * Every element must be a CouponItem, or getView throws ClassCastException.
 */
public final class CouponChoiceAdapter extends BaseAdapter
{
    private Context context;

    private WeShopOrderCartView owner;

    /**
     * The caller's list itself is kept, not a copy, so getCount and getItem see later changes to
     * it.
     */
    private ArrayList items;
    
    private LayoutInflater inflater;

    public CouponChoiceAdapter(WeShopOrderCartView activity, Context ctx, ArrayList list)
    {
        owner = activity;
        items = list;
        context = ctx;

        // The inflater is built once from the given context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        // The id is the position, so ids shift when the list changes.
        return position;
    }

    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CouponChoiceHolder holder ;

        // The coupon is fetched before any view work, so a bad position throws
        // IndexOutOfBoundsException before a row is inflated.
        CouponItem coupon = (CouponItem) items.get(position);
        // convertView is null when the list offers no recycled row. A new row is then inflated and
        // its holder stored in the tag, so later calls can read it back with getTag.
        if (convertView == null)
        {
            holder = new CouponChoiceHolder(owner);
            convertView = inflater.inflate(R.layout.coupon_choice_row, null);
            holder.label = ((TextView) convertView.findViewById(R.id.comment_level));
            convertView.setTag(holder);
        }
        else
        {
            holder = (CouponChoiceHolder) convertView.getTag();
        }
        holder.label = ((TextView) convertView.findViewById(R.id.comment_level));

        // Type 1 fills the format with requirement then reward, type 3 with only the reward, and
        // type 0 shows a fixed string. Other types show none.
        if (coupon.type == 1)
            holder.label.setText(String.format(owner.getResources().getString(R.string.coupon_row_threshold),
                    new Object[]
                            { coupon.requirement.text, coupon.reward.text }));
        else if (coupon.type == 3)
            holder.label.setText(String.format(owner.getResources().getString(R.string.coupon_row_cash),
                    new Object[]
                            { coupon.reward.text }));
        else if (coupon.type == 0)
            holder.label.setText(context.getResources().getString(R.string.coupon_row_none));
        else
            holder.label.setText("");
        // The same row view, new or recycled, is returned with its label set in every branch, so a
        // recycled row never keeps an earlier coupon's text.
        return convertView;
    }
}
