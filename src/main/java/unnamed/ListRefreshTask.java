/*
 * Merges a freshly fetched page into the view's item and image lists and updates the grid. On
 * reload both lists are cleared; otherwise any trailing loading placeholders are removed first.
 * The header is built from scratch when both lists are empty, and only updated otherwise. New rows
 * go to the items list when the response has items, and to the images list when it has only
 * images. Page 1 installs a new adapter, while later pages notify the existing one. Finally it
 * clears loading, reports the data to the activity and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ListRefreshTask
  implements Runnable
{
  private CListGridImgTxtView view;

  public ListRefreshTask(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // Reload is set when a gallery image is tapped; both lists are emptied so the new response
    // replaces the old rows rather than being appended to them.
    if (CListGridImgTxtView.isReload(this.view))
    {
      CListGridImgTxtView.getItems(this.view).clear();
      CListGridImgTxtView.getImages(this.view).clear();
    }
    else
    {
      // Drop the trailing loading placeholder before appending the next page
      if ((CListGridImgTxtView.getItems(this.view).size() > 0) && ((CListGridImgTxtView.getItems(this.view).get(CListGridImgTxtView.getItems(this.view).size() - 1) instanceof LoadingItem)))
      {
        CListGridImgTxtView.getItems(this.view).remove(CListGridImgTxtView.getItems(this.view).size() - 1);
        // In list mode 1 the adapter is notified at once, so the placeholder row disappears even
        // before new rows arrive.
        if (CListGridImgTxtView.getListMode(this.view) == 1)
        {
          MixedItemAdapter adapter = (MixedItemAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          adapter.items = CListGridImgTxtView.getItems(this.view);
          adapter.notifyDataSetChanged();
        }
      }
      // The image list uses its own placeholder type, LoadingImageMarker, so it is checked
      // separately from the items list.
      if ((CListGridImgTxtView.getImages(this.view).size() > 0) && ((CListGridImgTxtView.getImages(this.view).get(CListGridImgTxtView.getImages(this.view).size() - 1) instanceof LoadingImageMarker)))
      {
        CListGridImgTxtView.getImages(this.view).remove(CListGridImgTxtView.getImages(this.view).size() - 1);
        if (CListGridImgTxtView.getListMode(this.view) == 1)
        {
          GalleryAdapter adapter = (GalleryAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          adapter.images = CListGridImgTxtView.getImages(this.view);
          adapter.notifyDataSetChanged();
        }
      }
    }
    // Both lists are empty after a reload or before anything has loaded, so the header is
    // initialised then and only updated on later pages.
    if ((CListGridImgTxtView.getItems(this.view).size() <= 0) && (CListGridImgTxtView.getImages(this.view).size() <= 0))
      this.view.initHeader(CListGridImgTxtView.getData(this.view).header);
    else
      CListGridImgTxtView.updateHeader(this.view, CListGridImgTxtView.getData(this.view).header);
    // Items take priority: when a response has items, its images are never added.
    if (CListGridImgTxtView.getData(this.view).items.size() > 0)
    {
      for (ImageItem item : (ArrayList<ImageItem>)CListGridImgTxtView.getData(this.view).items)
        CListGridImgTxtView.getItems(this.view).add(item);
      // Later pages give the existing adapter the grown list. If the grid holds a different
      // adapter type, the cast failure is swallowed and the grid is not refreshed.
      if (CListGridImgTxtView.getPage(this.view) > 1)
      {
        try
        {
          MixedItemAdapter adapter = (MixedItemAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          adapter.items = CListGridImgTxtView.getItems(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        // The new adapter reads the view's items list in its constructor, so the rows added above
        // are already included.
        CListGridImgTxtView.getGridView(this.view).setAdapter(new MixedItemAdapter(this.view, CListGridImgTxtView.getActivity(this.view)));
      }
    }
    else if (CListGridImgTxtView.getData(this.view).images.size() > 0)
    {
      for (ImageEntry entry : (ArrayList<ImageEntry>)CListGridImgTxtView.getData(this.view).images)
        CListGridImgTxtView.getImages(this.view).add(entry);
      if (CListGridImgTxtView.getPage(this.view) > 1)
      {
        try
        {
          GalleryAdapter adapter = (GalleryAdapter)CListGridImgTxtView.getGridView(this.view).getAdapter();
          adapter.images = CListGridImgTxtView.getImages(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        // As with items, the new GalleryAdapter takes the view's image list in its constructor.
        CListGridImgTxtView.getGridView(this.view).setAdapter(new GalleryAdapter(this.view, CListGridImgTxtView.getActivity(this.view)));
      }
    }
    // These steps run on every path, including a response that had neither items nor images.
    CListGridImgTxtView.setLoading(this.view, false);
    CListGridImgTxtView.getActivity(this.view).onDataLoaded(CListGridImgTxtView.getData(this.view));
    CListGridImgTxtView.getProgressDialog(this.view).dismiss();
  }
}
