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

/**
 * Grid adapter over the view's image list, shared by reference like MixedItemAdapter's items.
 */
public final class GalleryAdapter extends BaseAdapter
{
  final CListGridImgTxtView view;
  ArrayList images;
  private BaseActivity activity;

  GalleryAdapter(CListGridImgTxtView paramCListGridImgTxtView, BaseActivity paramCompatActivity)
  {
    this.view = paramCListGridImgTxtView;
    this.images = CListGridImgTxtView.getImages(paramCListGridImgTxtView);
    this.activity = paramCompatActivity;
  }

  @Override
  public final int getCount()
  {
    return this.images.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.images.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MyGridImageView localMyGridImageView = null;
    if (paramView == null)
    {
      if (this.images.get(paramInt) == null)
        return localMyGridImageView;
      localMyGridImageView = new MyGridImageView(this.activity, true);
      // New cells are the column width wide and 30 taller, e.g. 300 by 330. A recycled view keeps
      // its size and is cast to MyGridImageView.
      localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView.getColumnWidth(this.view) + 30));
      localMyGridImageView.setAdjustViewBounds(false);
      localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
    {
      localMyGridImageView = (MyGridImageView)paramView;
    }
    ImageEntry localImageEntry = (ImageEntry)this.images.get(paramInt);
    // Every bind reloads the image and replaces the click listener, so a recycled cell shows and
    // opens the current entry.
    this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrlForWidth(this.activity, localImageEntry.imageUrl, CListGridImgTxtView.getColumnWidth(this.view)), localMyGridImageView, this.activity.defaultImage, CListGridImgTxtView.getColumnWidth(this.view), 0, null, 0);
    localMyGridImageView.setClickable(true);
    localMyGridImageView.setOnClickListener(new GalleryImageClickListener(this, localImageEntry));
    return localMyGridImageView;
  }
}
