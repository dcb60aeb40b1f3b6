/*
 * Adapter for the gallery's navigation tabs, one row per ActionItem in the list the caller passes
 * in. Each row shows the action's title, uses the selected colour when its position equals the
 * gallery's selected index, and picks an icon from the nav type. Tapping a label goes through
 * GalleryTextClickListener, which stores that action as selected and reloads the gallery.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {
    final CListGalleryView gallery;
    private ArrayList list;
    private LayoutInflater inflater;

    public GalleryTextAdapter(CListGalleryView gallery, ArrayList b) {
        this.gallery = gallery;
        list = b;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) CListGalleryView.getActivity(gallery).getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return list.size();
    }

    @Override
    public final Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ActionItem item = (ActionItem) list.get(position);
        // A null entry returns the incoming view unchanged, which is null when no view was
        // recycled.
        if (item != null) {
            GalleryTextHolder holder;
            // Any recycled view that has a tag is reused, and its tag is cast to
            // GalleryTextHolder.
            if (view == null || view.getTag() == null) {
                holder = new GalleryTextHolder(this);
                view = inflater.inflate(R.layout.tab_item, null);
                holder.label = (TextView) view.findViewById(R.id.tab_text);
                holder.icon = (ImageView) view.findViewById(R.id.tab_icon);
                view.setTag(holder);

            }
            else {
                holder = (GalleryTextHolder) view.getTag();
            }

            // The colour is set in both branches because a recycled row may have been the selected
            // one before.
            if (CListGalleryView.getSelectedIndex(gallery) == position) {
                holder.label.setTextColor(gallery.getResources().getColor(R.color.tab_text_selected));
            }
            else {
                holder.label.setTextColor(gallery.getResources().getColor(R.color.tab_text));
            }
            // Only nav types 10 and 11 have an icon; other types clear a recycled view's.
            if (item.navType == 10) {
                holder.icon.setImageResource(R.drawable.tab_icon_content);
            }
            else if (item.navType == 11) {
                holder.icon.setImageResource(R.drawable.tab_icon_list);
            }
            else {
                holder.icon.setImageDrawable(null);
            }
            holder.label.setText(item.title);

            // A new listener is attached on each bind, so a click always carries the action now at
            // this position rather than the one the recycled view last showed.
            holder.label.setOnClickListener(new GalleryTextClickListener(this, item));
        }

        return view;
    }


}
