/*
 * Fetches image data for the shop's featured item, found through the view's detail result, and
 * posts an ImageLoadResultTask to the view's UI handler on success. It is a plain Runnable, so the
 * fetch runs on whatever thread calls run().
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 后台请求数据，成功后交给主线程处理
 *
 */
public final class FeaturedImageLoadTask implements Runnable
{

    public FeaturedImageLoadTask(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void run()
    {
        try
        {
            // The detail result, its shop and the featured entry must already be loaded. A missing
            // one throws inside the try and is only printed.
            ItemImageResult itemimageresult = ApiClient.getItemImage(view.getContext(), WeShopDetailPageView.getDetailResult(view).shop.featured.itemId);
            // A failed status or any exception posts nothing, so the view keeps whatever it
            // already showed.
            if(itemimageresult.status.success)
                WeShopDetailPageView.getUiHandler(view).post(new ImageLoadResultTask(this, itemimageresult));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final WeShopDetailPageView view;
}
