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

public final class ItemAdapter extends BaseAdapter
{
	private ArrayList items;
	private LayoutInflater inflater;
	Context context;
	final ImageViewerActivity activity;

	public ItemAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
	{
		this.activity = paramImageViewerActivity;
		this.context = paramContext;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		// The position serves as the item ID.
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ItemViewHolder localItemViewHolder;
		// A row is reused only when its tag is this adapter's holder. Any other view is replaced
		// by a fresh inflation.
		if ((paramView != null) && (paramView.getTag() != null) && (paramView.getTag() instanceof ItemViewHolder))
		{
			localItemViewHolder = (ItemViewHolder)paramView.getTag();
		}
		else
		{
			localItemViewHolder = new ItemViewHolder(this);
			paramView = this.inflater.inflate(R.layout.menu_item, null);
			localItemViewHolder.icon = ((ImageView)paramView.findViewById(R.id.menu_item_icon));
			localItemViewHolder.title = ((TextView)paramView.findViewById(R.id.menu_item_text));
			paramView.setTag(localItemViewHolder);
		}
		// Only types 100 and 105 set the icon, title and click action. Other types leave a reused
		// row showing its previous item's content.
		switch (((ActionItem)this.items.get(paramInt)).type)
		{
		case 100:
			localItemViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_home));
			localItemViewHolder.title.setText(this.activity.getResources().getString(R.string.menu_home));
			// A new listener is made on each bind; it doesn't depend on the position.
			paramView.setOnClickListener(new OpenMainListener(this));
			break;
		case 105:
			localItemViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_refresh));
			localItemViewHolder.title.setText(this.activity.getResources().getString(R.string.menu_refresh));
			paramView.setOnClickListener(new OpenItemListener(this));
			break;
		default:
			break;
		}
		return paramView;
	}
}
