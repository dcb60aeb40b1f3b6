package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.R;

import java.util.ArrayList;

/**
 * Supplies the rows of OptionListActivity's menu list from a list of MenuOption entries. Each row
 * shows the option's label and an icon looked up by name from the row position. It also gets a
 * click listener chosen by the option's type and a touch listener that knows the position. The
 * activity's shiftMenuIcons flag decides whether icon numbering skips one.
 */
public final class OptionListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * The empty list is only a starting value; the constructor replaces it with the caller's list,
     * stored by reference.
     */
    ArrayList items = new ArrayList();
    final OptionListActivity activity;

    public OptionListAdapter(OptionListActivity optionListActivity, Context context,
                             ArrayList arrayList) {
        activity = optionListActivity;
        items = arrayList;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The id is the option type rather than the position, e.g. 5 for the entry that gets
        // ManageAccountOptionListener, wherever it sits in the list.
        return ((MenuOption) items.get(position)).type;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuOption item = (MenuOption) items.get(position);
        View view;
        // A null element gets the recycled view back unchanged, which is null when nothing is
        // recycled.
        if (item == null) {
            view = convertView;
        } else {
            OptionItemViewHolder holder;
            View itemView;

            // Only one row layout exists, so any tagged recycled view is assumed to hold an
            // OptionItemViewHolder.
            if (convertView == null || convertView.getTag() == null) {
                holder = new OptionItemViewHolder(this);
                itemView = inflater.inflate(R.layout.optionlist_item, null);
                holder.text = (TextView) itemView.findViewById(R.id.text);
                holder.icon = (ImageView) itemView.findViewById(R.id.icon);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (OptionItemViewHolder) convertView.getTag();
            }
            holder.text.setText(item.label);
            // When shifted, position 0 uses icon_menu0 and positions 1 to 5 use icon_menu2 to
            // icon_menu6, so icon_menu1 is skipped; rows past position 5 get no new icon and keep
            // what a recycled view showed.
            if (activity.shiftMenuIcons) {
                switch (position) {
                    case 0:
                        holder.icon.setImageResource(BitmapUtil.getDrawableId(activity, "icon_menu" + position));
                        break;
                    case 1:
                        holder.icon.setImageResource(BitmapUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
                        break;
                    case 2:
                        holder.icon.setImageResource(BitmapUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
                        break;
                    case 3:
                        holder.icon.setImageResource(BitmapUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
                        break;
                    case 4:
                        holder.icon.setImageResource(BitmapUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
                        break;
                    case 5:
                        holder.icon.setImageResource(BitmapUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
                        break;
                    default:
                        break;
                }
            } else {
                // Unshifted, the name follows the position directly, e.g. position 3 gives
                // icon_menu3; BitmapUtil.getDrawableId turns that name into the resource id set on
                // the icon.
                holder.icon.setImageResource(BitmapUtil.getDrawableId(activity, "icon_menu" + (position)));
            }
            // 响应相应的点击事件
            switch (item.type) {
                // Types outside 1 to 7 set no listener, so a recycled row keeps the click listener
                // of the option it showed before.
                case 1:
                    itemView.setOnClickListener(new UserInfoClickListener(this));
                    break;
                case 2:
                    itemView.setOnClickListener(new SettingsOpenListener(this));
                    break;
                case 3:
                    itemView.setOnClickListener(new UpdateCheckClickListener(this));
                    break;
                case 4:
                    itemView.setOnClickListener(new AboutClickListener(this));
                    break;
                case 5:
                    itemView.setOnClickListener(new ManageAccountOptionListener(this));
                    break;
                case 6:
                    itemView.setOnClickListener(new ShareAppClickListener(this));
                    break;
                case 7:
                    itemView.setOnClickListener(new LogoutClickListener(this));
                    break;
            }
            // A new touch listener is attached on every bind so it carries this row's position,
            // not the recycled one.
            itemView.setOnTouchListener(new OptionTouchListener(this, position));
            // Applied to the whole list each time any row is bound; it always sets the same
            // resource.
            activity.listView.setBackgroundResource(R.drawable.list_background);
            view = itemView;
        }
        return view;
    }
}
