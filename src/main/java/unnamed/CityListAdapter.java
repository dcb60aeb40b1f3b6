/*
 * Adapts a list of CityItem rows for the city-selection screen. Row views are reused through a
 * CityItemHolder tag, and each bound row gets new touch and click listeners for its position. Row
 * backgrounds depend on the view's level. At level 1, row 0 and at level 2, rows 0 and 1 hold the
 * path CityLoadTask placed at the front, and they get distinct backgrounds from the gray of
 * ordinary rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	final WeShopSelectCityView view;
	private LayoutInflater inflater;
	/**
	 * Holds CityItem objects in a raw list. The constructor replaces it with the caller's list,
	 * and CityItemClickListener and CityLoadTask read it by position.
	 */
	public ArrayList cities = new ArrayList();

	public CityListAdapter(WeShopSelectCityView selectCityView, Context context, ArrayList cities) {
		this.view = selectCityView;
		this.cities = cities;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		CityItem cityItem = (CityItem) this.cities.get(position);

		if (cityItem != null) {
		  CityItemHolder holder;
		  // The tag is checked by type before reuse, so a recycled view carrying some other tag is
		  // inflated afresh instead of being cast.
		  if (convertView != null && convertView.getTag() != null
		    && (convertView.getTag() instanceof CityItemHolder)) {
		    holder = (CityItemHolder)convertView.getTag();
		  }
		  else {
		    holder = new CityItemHolder(this,(byte)0);
		    convertView = this.inflater.inflate(R.layout.select_city_item,null);
		    holder.title = ((TextView)convertView.findViewById(R.id.WeShopSelectCity_Title));
		    convertView.setTag(holder);
		  }
		  if (!cityItem.name.equals(""))
		    holder.title.setText(cityItem.name);
		  // Listeners are created on every bind, not only on inflation, because a recycled view
		  // may now show a different position.
		  convertView.setOnTouchListener(new CityItemTouchListener(this,position));
		  // Every branch sets a background, so a recycled row never keeps the background of the
		  // position it showed before.
		  switch (WeShopSelectCityView.getLevel(this.view))
		  {
		  default:
		    convertView.setBackgroundResource(R.drawable.background_one_gray);
		    break;
		  case 1:
		    if (position == 0)
		      convertView.setBackgroundResource(R.drawable.background_with_radius);
		    else
		      convertView.setBackgroundResource(R.drawable.background_one_gray);
		    break;
		  case 2:
		    if (position == 0) {
		      convertView.setBackgroundResource(R.drawable.background_with_radius);
		    }
		    else if (position == 1) {
		      // Builds the same half-alpha colour as CityItemTouchListener, so row 1 looks the
		      // same before and after a press.
		      String halfTint = WeShopSelectCityView.getActivity(this.view).getString(R.string.background_with_radius).replace("#ff", "#7f");
		      convertView.setBackgroundColor(Color.parseColor(halfTint));
		    }
		    else
		    {
		      convertView.setBackgroundResource(R.drawable.background_one_gray);
		    }
		  }
		  convertView.setOnClickListener(new CityItemClickListener(this,position));	
		}
		return convertView;
	}
}
