/*
 * Feeds the image viewer's control list: each ActionItem becomes a row with an icon and a title,
 * and a click on the row runs that item's action. Rows are inflated from menu_item once, then
 * reused through a ViewerMenuHolder kept in the view's tag. Type 100 is wired to OpenMainListener
 * and type 105 to SaveImageListener. Each listener holds this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.ImageViewerActivity;

import java.util.ArrayList;

public final class ViewerMenuAdapter extends BaseAdapter
{
	private ArrayList items;
	private LayoutInflater inflater;
	Context context;
	final ImageViewerActivity activity;

	public ViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this fetches the
		// standard inflater.
		this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		// The position serves as the item ID.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ViewerMenuHolder holder;
		// A row is reused only when its tag is this adapter's holder. Any other view is replaced
		// by a fresh inflation.
		if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof ViewerMenuHolder))
		{
			holder = (ViewerMenuHolder)convertView.getTag();
		}
		else
		{
			holder = new ViewerMenuHolder(this);
			// Inflated with no parent, so the layout's root gets no layout params from the list;
			// the ListView supplies default ones.
			convertView = this.inflater.inflate(R.layout.menu_item, null);
			holder.icon = ((ImageView)convertView.findViewById(R.id.menu_item_icon));
			holder.title = ((TextView)convertView.findViewById(R.id.menu_item_text));
			convertView.setTag(holder);
		}
		// Only types 100 and 105 set the icon, title and click action. Other types leave a reused
		// row showing its previous item's content.
		switch (((ActionItem)this.items.get(position)).type)
		{
		case 100:
			// setBackgroundDrawable sets the icon as the view's background, not as its image
			// content.
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_home));
			holder.title.setText(this.activity.getResources().getString(R.string.menu_home));
			// A new listener is made on each bind; it doesn't depend on the position.
			convertView.setOnClickListener(new OpenMainListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_refresh));
			holder.title.setText(this.activity.getResources().getString(R.string.menu_refresh));
			convertView.setOnClickListener(new SaveImageListener(this));
			break;
		default:
			break;
		}
		return convertView;
	}
}
