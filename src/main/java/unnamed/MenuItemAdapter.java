/*
 * Supplies the menu bar's rows from a list of action items, recycling row views through a
 * MenuItemHolder stored as the view tag. Item types 100, 101, 102 and 105 get fixed icons, labels
 * and listeners for home, options, more and refresh. Every other type picks a built-in icon by
 * action id and title keywords, falls back to a remote icon, and opens its action on click. The
 * activity and menu bar fields are package-visible so the listeners created here can hide the menu
 * and start activities.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public MenuItemAdapter(BaseMenuBar menuBar, Activity activity, ArrayList<ActionItem> items, String tag) {
        super();
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = items;
        this.tag = tag;
        // The string is the layout inflater system service name. The inflater is kept for building
        // new rows.
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are just positions, so they do not stay with an item when the list changes.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem item = items.get(position);
        if (item != null) {
            MenuItemHolder holder;
            // A recycled view is reused only when its tag is a MenuItemHolder. Otherwise a fresh
            // row is inflated without a parent, its two views are looked up once, and the holder
            // is stored as its tag.
            if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof MenuItemHolder))) {
                holder = (MenuItemHolder) convertView.getTag();
            } else {
                holder = new MenuItemHolder(this);
                convertView = inflater.inflate(R.layout.menu_item, null);
                holder.icon = ((ImageView) convertView.findViewById(R.id.menu_item_icon));
                holder.text = ((TextView) convertView.findViewById(R.id.menu_item_text));
                convertView.setTag(holder);
            }
            // Zero means that no built-in icon was chosen.
            int iconID = 0;
            switch (item.type) {
                default:
                    // pick a built-in icon by action id and title keywords
                    try {
                        int zid = item.zid;
                        int actionId = item.actionId;
                        String title = item.title;
                        // Tests run in order and the first match wins. For example, an action 500
                        // whose title contains both the goods and the cart keywords gets the goods
                        // icon. An exception in any test is caught and leaves the icon at zero.
                        if (actionId == 401) {
                            iconID = R.drawable.icon_action401;
                        } else if ((zid == 5) && (actionId == 1) && (title.indexOf(activity.getString(R.string.kw_news)) != -1)) {
                            iconID = R.drawable.icon_news;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.kw_goods)) != -1)) {
                            iconID = R.drawable.icon_goods;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.kw_cart)) != -1)) {
                            iconID = R.drawable.icon_cart;
                        } else if (actionId == 800) {
                            iconID = R.drawable.icon_action800;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.kw_orders)) != -1)) {
                            iconID = R.drawable.icon_orders;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.kw_coupons)) != -1)) {
                            iconID = R.drawable.icon_coupons;
                        } else if ((actionId == 500) && (title.indexOf(activity.getString(R.string.kw_member)) != -1)) {
                            iconID = R.drawable.icon_member;
                        } else if ((title.indexOf(activity.getString(R.string.kw_pictures)) != -1) || (title.indexOf(activity.getString(R.string.kw_album)) != -1)) {
                            iconID = R.drawable.icon_pictures;
                        } else if (title.indexOf(activity.getString(R.string.kw_video)) != -1) {
                            iconID = R.drawable.icon_video;
                        } else if (title.indexOf(activity.getString(R.string.kw_map)) != -1) {
                            iconID = R.drawable.icon_map;
                        } else if (title.indexOf(activity.getString(R.string.kw_messages)) != -1) {
                            iconID = R.drawable.icon_messages;
                        } else if (actionId == 500) {
                            iconID = R.drawable.icon_action500;
                        }
                    } catch (Exception e) {
                    }
                    // A built-in icon is set as the background. A remote icon is loaded into the
                    // image view at 128 by 128 through the menu bar's shared image loader.
                    if (iconID != 0) {
                        holder.icon.setBackgroundResource(iconID);
                    } else if (!item.iconUrl.equals("")) {
                        // Swapping the size token asks for the larger image. The new URL is stored
                        // back on the item; on the next bind the token is gone and the URL stays
                        // unchanged.
                        item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                        BaseMenuBar.getImageLoader(menuBar)
                                .loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
                    } else {
                        // Clearing both the background and the drawable stops a recycled row from
                        // showing the previous item's icon.
                        holder.icon.setBackgroundResource(0);
                        holder.icon.setImageDrawable(null);
                    }
                    if (!item.title.equals("")) {
                        holder.text.setText(item.title);
                    } else {
                        holder.text.setText("");
                    }
                    // A new listener is made on each bind so the click opens the item now shown,
                    // since rows are recycled.
                    convertView.setOnClickListener(new MenuActionClickListener(this, item));
                    break;
                // The fixed types take their labels from the menu bar's resources and do not use
                // the item's own title or icon.
                case 100:
                    holder.icon.setBackgroundResource(R.drawable.menu_icon_home);
                    holder.text.setText(menuBar.getResources().getString(R.string.menu_home));
                    convertView.setOnClickListener(new MenuHomeClickListener(this));
                    break;
                case 101:
                    holder.icon.setBackgroundResource(R.drawable.menu_icon_options);
                    holder.text.setText(menuBar.getResources().getString(R.string.menu_options));
                    convertView.setOnClickListener(new MenuOptionClickListener(this));
                    break;
                case 102:
                    holder.icon.setBackgroundResource(R.drawable.menu_icon_more);
                    holder.text.setText(menuBar.getResources().getString(R.string.menu_more));
                    convertView.setOnClickListener(new MenuMoreClickListener(this));
                    break;
                case 105:
                    holder.icon.setBackgroundResource(R.drawable.menu_icon_refresh);
                    holder.text.setText(menuBar.getResources().getString(R.string.menu_refresh));
                    convertView.setOnClickListener(new MenuRefreshClickListener(this));
                    break;
            }

        }
        return convertView;
    }

    Activity activity;
    String tag;
    private LayoutInflater inflater;
    private ArrayList<ActionItem> items;
    final BaseMenuBar menuBar;
}
