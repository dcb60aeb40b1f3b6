/*
 * Grid adapter that shows the view's image entries as cells. Each cell loads its picture at the
 * current column width, and tapping a cell reloads the list for that image through
 * GalleryImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.MyGridImageView;
import cn.ralrotra.client3350328.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter
{
  final CListGridImgTxtView view;
  /**
   * Starts as the view's image list; ListRefreshTask reassigns it and then calls
   * notifyDataSetChanged.
   */
  ArrayList images;
  private BaseActivity activity;

  GalleryAdapter(CListGridImgTxtView view, BaseActivity activity)
  {
    this.view = view;
    this.images = CListGridImgTxtView.getImages(view);
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    return this.images.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.images.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyGridImageView cell = null;
    if (convertView == null)
    {
      // With no recycled view, a null entry makes this return a null cell.
      if (this.images.get(position) == null)
        return cell;
      cell = new MyGridImageView(this.activity, true);
      // A cell is one column wide and 30 taller than it is wide; for example, column width 200
      // gives 200 by 230.
      cell.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView.getColumnWidth(this.view) + 30));
      cell.setAdjustViewBounds(false);
      cell.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
    {
      cell = (MyGridImageView)convertView;
    }
    ImageEntry entry = (ImageEntry)this.images.get(position);
    // Loading runs for recycled cells too, so a reused cell gets the picture for its new position,
    // requested and sized at the column width.
    this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrlForWidth(this.activity, entry.imageUrl, CListGridImgTxtView.getColumnWidth(this.view)), cell, this.activity.defaultImage, CListGridImgTxtView.getColumnWidth(this.view), 0, null, 0);
    cell.setClickable(true);
    // A new listener on each bind ties the click to this position's entry, not to the one the
    // recycled cell showed before.
    cell.setOnClickListener(new GalleryImageClickListener(this, entry));
    return cell;
  }
}
