/*
 * Turns FeedItem entries into rows built fresh on every getView call, with convertView ignored.
 * Each row is a vertical LinearLayout with a round avatar first, then TextViews appended in order
 * through text(). Type 4 fills a FriendDynamicHolder that also holds a photo view; any other type
 * fills a FriendDynamicAltHolder. The holder becomes the row's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.LayoutImageView;
import cn.ralrotra.client3350328.component.RoundImageView;
import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

/** Friends' news: who, when and what; a photo post (type 4) with its photos, the others with their date. */
public final class FriendDynamicAdapter extends BaseAdapter {
    /**
     * Public, non-final and held by reference, so the owning view can replace or extend the list
     * before notifying.
     */
    public ArrayList<FeedItem> items;
    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<FeedItem> items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedItem item = items.get(position);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        RoundImageView avatar = new RoundImageView(activity, null);
        // This one pixel size sets the avatar's layout, the requested URL size and the loader's
        // target.
        int size = BitmapUtil.dipToPx(activity, 40);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        // An empty avatar URL skips loading, so the round view stays blank.
        if (item.avatarUrl.length() > 0)
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.avatarUrl, size, size), avatar, size, size, null, 0);
        if (item.type == 4) {
            FriendDynamicHolder holder = new FriendDynamicHolder(view);
            holder.avatar = avatar;
            holder.nameView = text(row, item.userName);
            holder.timeView = text(row, item.time);
            holder.contentView = text(row, item.content);
            holder.picturesView = new LayoutImageView(activity, null);
            // detail.photo is null when the entry had no photos, so the pictures view is still
            // added but left empty.
            if (item.detail.photo != null)
                holder.picturesView.setImageResource(activity, item.detail.photo);
            row.addView(holder.picturesView);
            holder.countView = text(row, String.valueOf(item.commentCount));
            // Rows are never reused here, so the tag is not read back in this adapter.
            row.setTag(holder);
        } else {
            FriendDynamicAltHolder holder = new FriendDynamicAltHolder(view);
            holder.avatar = avatar;
            holder.nameView = text(row, item.userName);
            holder.dateView = text(row, item.date);
            holder.contentView = text(row, item.content);
            holder.countView = text(row, String.valueOf(item.commentCount));
            row.setTag(holder);
        }
        return row;
    }

    /**
     * Appends a TextView to the end of the row and returns it, so the order of calls sets the
     * order on screen.
     */
    private TextView text(LinearLayout row, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        row.addView(view);
        return view;
    }
}
