/*
 * Takes a fetched featured item result and has the activity's image loader show it in the detail
 * view's featured image, as a square a quarter of the screen wide.
 */
package unnamed;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/** Shows the shop's featured item's image on the item page. */
final class ImageLoadResultTask implements Runnable {
    private final FeaturedImageLoadTask task;
    private final ItemImageResult result;

    ImageLoadResultTask(FeaturedImageLoadTask task, ItemImageResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        BaseActivity activity = WeShopDetailPageView.getActivity(task.view);
        // For example, a 1080-pixel screen gives a 270-pixel square.
        int size = activity.screenWidth / 4;
        activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, result.imageUrl, size, size),
                WeShopDetailPageView.getFeaturedImage(task.view), activity.defaultImage, size, size, null, 0);
    }
}
