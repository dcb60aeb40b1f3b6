/*
 * Grid adapter for the view's item list that builds one of two cell layouts per item. Items whose
 * style type is 1 get a styled card with image, title, colored banner, price, struck-through
 * original price and label. That card is inflated from a layout and cached in an ImageHolder tag.
 * Every other item gets a MyGridImageTextItem with image, title and description, cached in a
 * TextItemHolder tag. A recycled view is reused only when its tag holds the matching holder type,
 * so both layouts can share one grid.
 */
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

public final class MixedItemAdapter extends BaseAdapter
{
  private CListGridImgTxtView view;
  /**
   * ListRefreshTask reassigns this list and then calls notifyDataSetChanged.
   */
  ArrayList items;
  BaseActivity activity;
  private LayoutInflater inflater;

  MixedItemAdapter(CListGridImgTxtView view, BaseActivity activity)
  {
    this.view = view;
    this.items = CListGridImgTxtView.getItems(view);
    this.activity = activity;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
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
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // The content width is the column width minus what BitmapUtil.dipToPx returns for 20; for
    // example, column 300 and a result of 40 give 260.
    int itemWidth = CListGridImgTxtView.getColumnWidth(this.view) - BitmapUtil.dipToPx(this.activity, 20.0F);
    ImageItem item = (ImageItem)this.items.get(position);
    View itemView;
    // A null item yields a null view.
    if (item == null)
    {
      itemView = null;
    }
    else
    {
      // Set to 1 only after the styled card is filled; when it stays 0, the text layout below is
      // used, which covers unknown style types too.
      int handled = 0;
      if ((item.style != null) && (item.style.type != 0))
      {
        switch (item.style.type)
        {
        case 1:
          {
            ImageHolder holder;
            // A recycled view is reused only if it already carries an ImageHolder; a recycled text
            // cell is replaced by a fresh inflation.
            if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ImageHolder)))
            {
              holder = (ImageHolder)convertView.getTag();
            }
            else
            {
              ApiClient.log("CListGridImageTxtActivity new holder");
              holder = new ImageHolder(this);
              convertView = this.inflater.inflate(R.layout.styled_item, null);
              holder.image = ((ImageView)convertView.findViewById(R.id.styled_image));
              holder.title = ((TextView)convertView.findViewById(R.id.item_title));
              holder.banner = ((RelativeLayout)convertView.findViewById(R.id.banner));
              holder.label = ((TextView)convertView.findViewById(R.id.label));
              holder.price = ((TextView)convertView.findViewById(R.id.price));
              holder.originalPrice = ((TextView)convertView.findViewById(R.id.original_price));
              // Sizes are fixed once when the card is created: a square image of itemWidth, and a
              // banner a quarter of that height plus 10. For example, 260 gives a 260 by 260 image
              // and a 260 by 75 banner.
              holder.image.getLayoutParams().width = itemWidth;
              holder.image.getLayoutParams().height = itemWidth;
              holder.banner.getLayoutParams().width = itemWidth;
              holder.banner.getLayoutParams().height = (itemWidth / 4 + 10);
              convertView.setTag(holder);
            }
            // Each empty field hides its part. Visibility is set both ways because a recycled card
            // may come from an item that showed that part.
            if (!item.style.detail.image.equals(""))
            {
              holder.image.setVisibility(View.VISIBLE);
              this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, itemWidth, itemWidth), holder.image, this.activity.defaultImage, itemWidth, itemWidth, null, 0);
            }
            else
            {
              holder.image.setVisibility(View.GONE);
            }
            if (!item.style.detail.text.equals(""))
            {
              holder.title.setVisibility(View.VISIBLE);
              holder.title.setText(Html.fromHtml(item.style.detail.text));
            }
            else
            {
              holder.title.setVisibility(View.GONE);
            }
            if (item.style.detail.colorType != 0)
            {
              // The banner drawable is looked up by a name built from colorType, so colorType 3
              // gives "tab_3". When getDrawableId returns 0, an ImageLoadTask is started with that
              // name instead.
              int bannerId = BitmapUtil.getDrawableId(this.activity, "tab_" + item.style.detail.colorType);
              if (bannerId == 0)
                new ImageLoadTask(this.activity, holder.banner, "tab_" + item.style.detail.colorType).execute();
              else
                holder.banner.setBackgroundResource(bannerId);
            }
            else
            {
              // colorType 0 uses the default banner.
              holder.banner.setBackgroundResource(R.drawable.banner_default);
            }
            // A price of "0" hides the price; the price_format string resource picks the form.
            if (!item.style.detail.price.equals("0"))
            {
              holder.price.setVisibility(View.VISIBLE);
              if (this.activity.getString(R.string.price_format).equals("0"))
              {
                // Format "0" puts the currency string before the raw price text.
                holder.price.setText(this.activity.getString(R.string.currency) + item.style.detail.price);
              }
              else if (this.activity.getString(R.string.price_format).equals("2"))
              {
                // Format "2" appends a fixed suffix character to the BitmapUtil.formatPrice
                // output.
                holder.price.setText(BitmapUtil.formatPrice(item.style.detail.price) + "\u5186");
              }
              else
              {
                // Any other format puts the currency string before the formatted price.
                holder.price.setText(this.activity.getString(R.string.currency) + BitmapUtil.formatPrice(item.style.detail.price));
              }
            }
            else
            {
              holder.price.setVisibility(View.GONE);
            }
            // The original price is hidden when it is "0" or empty.
            if ((!item.style.detail.originalPrice.equals("0")) && (!item.style.detail.originalPrice.equals("")))
            {
              holder.originalPrice.setVisibility(View.VISIBLE);
              holder.originalPrice.setText(this.activity.getString(R.string.currency) + item.style.detail.originalPrice);
              // strike-through
              holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else
            {
              holder.originalPrice.setVisibility(View.GONE);
            }
            // colorType 1 to 4 choose the label's background color int; 3 and any other non-zero
            // type share one value.
            if (item.style.detail.colorType != 0)
            {
              switch (item.style.detail.colorType)
              {
              case 1:
                holder.labelColor = -7500403;
                break;
              case 2:
                holder.labelColor = -11499221;
                break;
              case 3:
                holder.labelColor = -48636;
                break;
              case 4:
                holder.labelColor = -15424599;
                break;
              default:
                holder.labelColor = -48636;
                break;
              }
            }
            if (!item.style.detail.label.equals(""))
            {
              holder.label.setVisibility(View.VISIBLE);
              holder.label.setBackgroundColor(holder.labelColor);
              holder.label.setText(item.style.detail.label);
            }
            else
            {
              holder.label.setVisibility(View.GONE);
            }
            // Listeners are set anew on each bind, so a recycled card acts on its current item,
            // and the background is reset to cell_normal.
            convertView.setOnTouchListener(new ItemTouchListener(this));
            convertView.setBackgroundColor(this.activity.getResources().getColor(R.color.cell_normal));
            convertView.setOnClickListener(new ItemClickListener(this, item));
            handled = 1;
            itemView = convertView;
            break;
          }
        // Other style types fall through to the text layout, passing along the recycled view.
        default:
          itemView = convertView;
          break;
        }
      }
      else
      {
        itemView = convertView;
      }
      if (handled == 0)
      {
        TextItemHolder textHolder;
        // Reuse needs a TextItemHolder tag; otherwise, including when a styled card is offered for
        // recycling, a new MyGridImageTextItem is built at itemWidth.
        if ((itemView != null) && (itemView.getTag() != null) && ((itemView.getTag() instanceof TextItemHolder)))
        {
          textHolder = (TextItemHolder)itemView.getTag();
        }
        else
        {
          textHolder = new TextItemHolder(this);
          itemView = new MyGridImageTextItem(this.activity, itemWidth, true);
          textHolder.image = ((MyGridImageTextItem)itemView).image;
          textHolder.title = ((MyGridImageTextItem)itemView).title;
          textHolder.description = ((MyGridImageTextItem)itemView).description;
          itemView.setTag(textHolder);
        }
        // Full column width, and WRAP_CONTENT lets the height follow the text.
        itemView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setClickable(true);
        textHolder.image.setAdjustViewBounds(false);
        textHolder.image.setScaleType(ImageView.ScaleType.CENTER);
        textHolder.title.setText(Html.fromHtml(item.title));
        textHolder.description.setText(Html.fromHtml(item.description));
        // The image is requested at 90 percent of itemWidth, truncated to an int; for example, 260
        // gives 234.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrlForWidth(this.activity, item.imageUrl, (int)(itemWidth * 0.9)), textHolder.image, this.activity.defaultImage, (int)(itemWidth * 0.9), 0, null, 0);
        // The item click listener is attached to the image, not to the whole cell.
        textHolder.image.setOnClickListener(new TextItemClickListener(this, item));
      }
    }
    return itemView;
  }
}
