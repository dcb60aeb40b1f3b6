package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.MyGridImageTextItem;
import cn.ralrotra.client3350328.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Grid adapter over the view's item list. The list is shared by reference, so after changing it
 * ListRefreshTask reassigns items and calls notifyDataSetChanged.
 */
public final class MixedItemAdapter extends BaseAdapter
{
  private CListGridImgTxtView view;
  ArrayList items;
  BaseActivity activity;
  private LayoutInflater inflater;

  MixedItemAdapter(CListGridImgTxtView paramCListGridImgTxtView, BaseActivity paramCompatActivity)
  {
    this.view = paramCListGridImgTxtView;
    this.items = CListGridImgTxtView.getItems(paramCListGridImgTxtView);
    this.activity = paramCompatActivity;
    this.inflater = ((LayoutInflater)paramCompatActivity.getSystemService("layout_inflater"));
  }

  /** Shows these items from now on. */
  public final void setItems(ArrayList items)
  {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Cell width is the column width less dipToPx of 20. For example, with a 300 column and
    // dipToPx returning 30, the cell is 270.
    int itemWidth = CListGridImgTxtView.getColumnWidth(this.view) - BitmapUtil.dipToPx(this.activity, 20.0F);
    ImageItem localImageItem = (ImageItem)this.items.get(paramInt);
    View localView;
    if (localImageItem == null)
    {
      localView = null;
    }
    else
    {
      int handled = 0;
      // Only style type 1 gets the styled layout. A missing style, type 0, or any other type falls
      // through to the plain cell.
      if ((localImageItem.style != null) && (localImageItem.style.type != 0))
      {
        switch (localImageItem.style.type)
        {
        case 1:
          {
            ImageHolder localImageHolder;
            // A recycled view is reused only if its tag is an ImageHolder, because the grid may
            // hand back a plain cell.
            if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ImageHolder)))
            {
              localImageHolder = (ImageHolder)paramView.getTag();
            }
            else
            {
              ApiClient.log("CListGridImageTxtActivity new holder");
              localImageHolder = new ImageHolder(this, (byte)0);
              paramView = this.inflater.inflate(R.layout.styled_item, null);
              localImageHolder.image = ((ImageView)paramView.findViewById(R.id.styled_image));
              localImageHolder.title = ((TextView)paramView.findViewById(R.id.item_title));
              localImageHolder.banner = ((RelativeLayout)paramView.findViewById(R.id.banner));
              localImageHolder.label = ((TextView)paramView.findViewById(R.id.label));
              localImageHolder.price = ((TextView)paramView.findViewById(R.id.price));
              localImageHolder.originalPrice = ((TextView)paramView.findViewById(R.id.original_price));
              // The image is square at the cell width. The banner is a quarter of it plus 10: for
              // 270 that is 67 + 10 = 77, with integer division.
              localImageHolder.image.getLayoutParams().width = itemWidth;
              localImageHolder.image.getLayoutParams().height = itemWidth;
              localImageHolder.banner.getLayoutParams().width = itemWidth;
              localImageHolder.banner.getLayoutParams().height = (itemWidth / 4 + 10);
              paramView.setTag(localImageHolder);
            }
            // The style's image field only decides visibility. The picture loaded is the item's
            // imageUrl.
            if (!localImageItem.style.detail.image.equals(""))
            {
              localImageHolder.image.setVisibility(View.VISIBLE);
              this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localImageItem.imageUrl, itemWidth, itemWidth), localImageHolder.image, this.activity.defaultImage, itemWidth, itemWidth, null, 0);
            }
            else
            {
              localImageHolder.image.setVisibility(View.GONE);
            }
            if (!localImageItem.style.detail.text.equals(""))
            {
              localImageHolder.title.setVisibility(View.VISIBLE);
              localImageHolder.title.setText(Html.fromHtml(localImageItem.style.detail.text));
            }
            else
            {
              localImageHolder.title.setVisibility(View.GONE);
            }
            // When getDrawableId returns 0 for tab_N, the name is handed to ImageLoadTask instead
            // of a resource id.
            if (localImageItem.style.detail.colorType != 0)
            {
              int j = BitmapUtil.getDrawableId(this.activity, "tab_" + localImageItem.style.detail.colorType);
              if (j == 0)
                new ImageLoadTask(this.activity, localImageHolder.banner, "tab_" + localImageItem.style.detail.colorType).execute();
              else
                localImageHolder.banner.setBackgroundResource(j);
            }
            else
            {
              localImageHolder.banner.setBackgroundResource(R.drawable.banner_default);
            }
            // A price of "0" hides the price, but an empty price still shows. The original price
            // needs to be neither "0" nor empty.
            if (!localImageItem.style.detail.price.equals("0"))
            {
              localImageHolder.price.setVisibility(View.VISIBLE);
              // The string resource picks the format. "0" prepends the prefix to the raw price.
              // "2" formats the price and appends a suffix. Anything else formats the price and
              // prepends the prefix.
              if (this.activity.getString(R.string.price_format).equals("0"))
              {
                localImageHolder.price.setText(this.activity.getString(R.string.currency) + localImageItem.style.detail.price);
              }
              else if (this.activity.getString(R.string.price_format).equals("2"))
              {
                String str3 = BitmapUtil.formatPrice(localImageItem.style.detail.price);
                localImageHolder.price.setText(str3 + "\u5186");
              }
              else
              {
                String str1 = BitmapUtil.formatPrice(localImageItem.style.detail.price);
                localImageHolder.price.setText(this.activity.getString(R.string.currency) + str1);
              }
            }
            else
            {
              localImageHolder.price.setVisibility(View.GONE);
            }
            if ((!localImageItem.style.detail.originalPrice.equals("0")) && (!localImageItem.style.detail.originalPrice.equals("")))
            {
              localImageHolder.originalPrice.setVisibility(View.VISIBLE);
              localImageHolder.originalPrice.setText(this.activity.getString(R.string.currency) + localImageItem.style.detail.originalPrice);
              // strike-through
              localImageHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else
            {
              localImageHolder.originalPrice.setVisibility(View.GONE);
            }
            // With colorType 0 the holder keeps its existing labelColor. Unknown types use the
            // same color as type 3.
            if (localImageItem.style.detail.colorType != 0)
            {
              switch (localImageItem.style.detail.colorType)
              {
              case 1:
                localImageHolder.labelColor = -7500403;
                break;
              case 2:
                localImageHolder.labelColor = -11499221;
                break;
              case 3:
                localImageHolder.labelColor = -48636;
                break;
              case 4:
                localImageHolder.labelColor = -15424599;
                break;
              default:
                localImageHolder.labelColor = -48636;
                break;
              }
            }
            if (!localImageItem.style.detail.label.equals(""))
            {
              localImageHolder.label.setVisibility(View.VISIBLE);
              localImageHolder.label.setBackgroundColor(localImageHolder.labelColor);
              localImageHolder.label.setText(localImageItem.style.detail.label);
            }
            else
            {
              localImageHolder.label.setVisibility(View.GONE);
            }
            // Listeners and background are reset on every bind so a recycled view acts on the
            // current item.
            paramView.setOnTouchListener(new ItemTouchListener(this));
            paramView.setBackgroundColor(this.activity.getResources().getColor(R.color.cell_normal));
            paramView.setOnClickListener(new ItemClickListener(this, localImageItem));
            handled = 1;
            localView = paramView;
            break;
          }
        default:
          localView = paramView;
          break;
        }
      }
      else
      {
        localView = paramView;
      }
      // Plain cell: the recycled view is reused only when its tag is a TextItemHolder. Otherwise a
      // MyGridImageTextItem is built at the cell width.
      if (handled == 0)
      {
        TextItemHolder localTextItemHolder;
        if ((localView != null) && (localView.getTag() != null) && ((localView.getTag() instanceof TextItemHolder)))
        {
          localTextItemHolder = (TextItemHolder)localView.getTag();
        }
        else
        {
          localTextItemHolder = new TextItemHolder(this, (byte)0);
          localView = new MyGridImageTextItem(this.activity, itemWidth, true);
          localTextItemHolder.image = ((MyGridImageTextItem)localView).image;
          localTextItemHolder.title = ((MyGridImageTextItem)localView).title;
          localTextItemHolder.description = ((MyGridImageTextItem)localView).description;
          localView.setTag(localTextItemHolder);
        }
        // Full column width, and WRAP_CONTENT lets the height follow the text.
        localView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), ViewGroup.LayoutParams.WRAP_CONTENT));
        localView.setClickable(true);
        localTextItemHolder.image.setAdjustViewBounds(false);
        localTextItemHolder.image.setScaleType(ImageView.ScaleType.CENTER);
        localTextItemHolder.title.setText(Html.fromHtml(localImageItem.title));
        localTextItemHolder.description.setText(Html.fromHtml(localImageItem.description));
        // The image is requested at 90% of the cell width, truncated by the cast; for example 270
        // gives 243.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrlForWidth(this.activity, localImageItem.imageUrl, (int)(itemWidth * 0.9)), localTextItemHolder.image, this.activity.defaultImage, (int)(itemWidth * 0.9), 0, null, 0);
        localTextItemHolder.image.setOnClickListener(new TextItemClickListener(this, localImageItem));
      }
    }
    return localView;
  }
}
