/*
 * Feeds the product detail page's picture grid. Each cell shows one image path from the list,
 * sized to the full screen width at a 739/1000 height ratio. Images load through the activity's
 * shared image loader, with the activity's default image as placeholder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

import java.util.List;

/**
 * 包含：详情页面的图片适配器
 */
public final class ImageGridAdapter extends BaseAdapter
{
    private WeShopDetailPageView page;
    /**
     * Elements are cast to String in getView, so the list must hold image paths as strings.
     */
    private List images;
    private LayoutInflater inflater;

    // 含参构造函数，传入WeShopDetailPageView、图片路径集合
    public ImageGridAdapter(WeShopDetailPageView view,
            List items)
    {
        super();
        page = view;
        images = items;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
    }

    // 复写获取内容数量的方法
    @Override
    public final int getCount()
    {
        return images.size();
    }

    // 复写获取项目的方法
    @Override
    public final Object getItem(int pos)
    {
        return images.get(pos);
    }

    // 复写获取Id的方法
    @Override
    public final long getItemId(int pos)
    {
        return pos;
    }

    /**
     * 复用缓存的View，图片宽度为屏幕宽度，高度按739/1000的比例计算
     */
    @Override
    public final View getView(int pos, View view,
            ViewGroup parent)
    {
        ImageView imageView;
        if (view == null)
        {
            view = inflater.inflate(
                    R.layout.griditem_singlepicture, null);
            imageView = (ImageView) view
                    .findViewById(R.id.imageview_picture);
            // The size is set only when a cell is inflated; a recycled cell keeps it and only its
            // image changes. On a 1080 px screen the height is 1080*739/1000 = 798 px, with
            // integer division dropping the fraction.
            imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(page).screenWidth;
            imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(page).screenWidth
                    * 739 / 1000;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setTag(imageView);
        } else
        {
            imageView = (ImageView) view.getTag();
        }
        // The same width and height go into both the image URL and the loader's decode size, so a
        // cell requested at 1080 by 798 is also decoded at 1080 by 798.
        WeShopDetailPageView.getActivity(page).imageLoader.loadImage(
                WeShopDetailPageView.getActivity(page),
                ApiClient.buildImageUrl(
                        WeShopDetailPageView.getActivity(page),
                        (String) images.get(pos),
                        WeShopDetailPageView.getActivity(page).screenWidth,
                        WeShopDetailPageView.getActivity(page).screenWidth
                                * 739 / 1000),
                imageView, WeShopDetailPageView.getActivity(page).defaultImage,
                WeShopDetailPageView.getActivity(page).screenWidth,
                WeShopDetailPageView.getActivity(page).screenWidth * 739
                        / 1000, null, 0);
        return view;
    }
}
