/*
 * Adapter for the gallery's item list, which it takes from getItems when constructed. It renders
 * each ImageItem either as an advert card (ad type 1) or as a plain image with an optional title
 * and description. getView reuses a recycled view only when its tag holds the holder type for that
 * layout, because both layouts come back through the same recycling path. GalleryUpdateTask
 * repoints items and calls notifyDataSetChanged when later pages are appended.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
    private CListGalleryView gallery;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Package-visible so GalleryUpdateTask can repoint it before notifying; getCount, getItem and
     * getView read only this list.
     */
    ArrayList items;

    GalleryImageAdapter(CListGalleryView gallery, BaseActivity activity) {
        this.gallery = gallery;
        items = CListGalleryView.getItems(gallery);
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Every entry must be an ImageItem; any other type fails this cast with a
        // ClassCastException.
        ImageItem item = (ImageItem) items.get(position);

        // Stays false when there is no advert, when the ad type is 0, or for any type other than
        // 1, so those items fall through to the plain layout below.
        boolean handled = false;
        if (item.ad != null && item.ad.type != 0) {
            switch (item.ad.type) {
                case 1:
                    handled = true;
                    GalleryAdvertHolder holder;
                    //判断是否缓存
                    if (view == null || view.getTag() == null
                            || !(view.getTag() instanceof GalleryAdvertHolder)) {

                        //通过LayoutInflater实例化布局
                        view = inflater.inflate(R.layout.gallery_advert, null);
                        holder = new GalleryAdvertHolder(this);
                        holder.image = (ImageView) view.findViewById(R.id.gallery_image);

                        holder.info = (TextView) view.findViewById(R.id.item_title);
                        holder.price = (TextView) view.findViewById(R.id.price);
                        holder.originalPrice = (TextView) view.findViewById(R.id.original_price);
                        // The title column is fixed at three fifths of the screen width, e.g. 720
                        // * 3 / 5 = 432 px. Multiplying first keeps integer division from
                        // truncating early.
                        holder.info.getLayoutParams().width = (activity.screenWidth * 3 / 5);
                        view.setTag(holder);
                    }
                    else {
                        holder = (GalleryAdvertHolder) view.getTag();
                    }

                    // Each field below sets its visibility in both branches because a recycled
                    // view may still show another position's state. An empty URL hides the image;
                    // otherwise the image is a square with the item width as its side, requested
                    // at that width and height 0.
                    if (!item.ad.product.imageUrl.equals("")) {
                        holder.image.setVisibility(View.VISIBLE);
                        holder.image.getLayoutParams().width = CListGalleryView.getItemWidth(gallery);
                        holder.image.getLayoutParams().height = CListGalleryView.getItemWidth(gallery);
                        activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity,
                                item.ad.product.imageUrl,
                                CListGalleryView.getItemWidth(gallery), 0), holder.image, activity.defaultImage, CListGalleryView.getItemWidth(gallery),
                                0, null, 0);
                    }
                    else {
                        holder.image.setVisibility(View.GONE);
                    }

                    //判断没有数据 是文本隐藏
                    if (!item.ad.product.name.equals("")) {
                        holder.info.setVisibility(View.VISIBLE);
                        holder.info.setText(Html.fromHtml(item.ad.product.name));
                    }
                    else {
                        holder.info.setVisibility(View.GONE);
                    }

                    if (!item.ad.product.price.equals("")) {
                        holder.price.setVisibility(View.VISIBLE);
                        //人民币地区
                        if (activity.getString(R.string.price_format).equals("0")) {
                            holder.price.setText(activity.getString(R.string.currency) + item.ad.product.price);
                        }
                        //日本
                        else if (activity.getString(R.string.price_format).equals("2")) {
                            holder.price.setText(BitmapUtil.formatPrice(item.ad.product.price) + "円");

                        }
                        //格式化后的价格
                        else {
                            holder.price.setText(activity.getString(R.string.currency) + BitmapUtil.formatPrice(item.ad.product.price));

                        }

                    }
                    else {
                        holder.price.setVisibility(View.GONE);
                    }

                    // The original price shows only when it is neither "0" nor empty, with the
                    // currency before the raw value. The strike-through flag is ORed in so that
                    // the paint's other flags are kept.
                    if (!item.ad.product.originalPrice.equals("0") && !item.ad.product.originalPrice.equals("")) {
                        holder.originalPrice.setVisibility(View.VISIBLE);
                        holder.originalPrice.setText(activity.getString(R.string.currency) + item.ad.product.originalPrice);
                        TextPaint paint = holder.originalPrice.getPaint();
                        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    else {
                        holder.originalPrice.setVisibility(View.GONE);
                    }

            }

        }

        // Plain layout, used for non-advert items and unknown ad types. A recycled view built for
        // an advert carries a GalleryAdvertHolder tag, so it is replaced by a fresh inflation.
        if (!handled) {
            ApiClient.log("大图轮播列表 view new");
            GalleryImageHolder holder;
            //判断是否缓存
            if (view == null || view.getTag() == null
                    || !(view.getTag() instanceof GalleryImageHolder)) {

                //通过LayoutInflater实例化布局
                view = inflater.inflate(R.layout.gallery_item, null);
                holder = new GalleryImageHolder(this);
                holder.image = (ImageView) view.findViewById(R.id.gallery_image);

                // Both minimums use the item width, so the image is at least a square of that side
                // whatever height is loaded into it.
                holder.image.setMinimumHeight(CListGalleryView.getItemWidth(gallery));
                holder.image.setMinimumWidth(CListGalleryView.getItemWidth(gallery));
                holder.title = (TextView) view.findViewById(R.id.gallery_title);
                holder.description = (TextView) view.findViewById(R.id.gallery_description);

                view.setTag(holder);
            }
            else {
                holder = (GalleryImageHolder) view.getTag();
            }
            // Unlike the advert image, this one is requested at the item width and the item
            // height.
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity,
                    item.imageUrl,
                    CListGalleryView.getItemWidth(gallery),
                    CListGalleryView.getItemHeight(gallery)), holder.image, activity.defaultImage, CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery), null, 0);


            // The title and description are hidden when empty and otherwise rendered as HTML.
            if (item.title.equals("")) {
                holder.title.setVisibility(View.GONE);
            }
            else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(Html.fromHtml(item.title));
            }

            if (item.description.equals("")) {
                holder.description.setVisibility(View.GONE);
            }
            else {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(Html.fromHtml(item.description));
            }

        }

        return view;
    }

}
