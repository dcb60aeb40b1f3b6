package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.view.CListGalleryView;

/**
 * Runs an item's default action when a gallery cell is clicked. Positions beyond the item list are
 * ignored.
 */
public final class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CListGalleryView view;

  public GalleryItemClickListener(CListGalleryView view)
  {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if ((CListGalleryView.getItems(this.view).size() > 0) && (CListGalleryView.getItems(this.view).size() > paramInt))
    {
      ImageItem localImageItem = (ImageItem)CListGalleryView.getItems(this.view).get(paramInt);
      if ((localImageItem.actions != null) && (localImageItem.actions.size() > 0))
      {
        // Prefer the action flagged as default, else the first one
        ActionItem localActionItem = (ActionItem)localImageItem.actions.get(0);
        for (int i = 0; i < localImageItem.actions.size(); i++)
        {
          if (((ActionItem)localImageItem.actions.get(i)).isDefault)
          {
            localActionItem = (ActionItem)localImageItem.actions.get(i);
            break;
          }
        }
        // If no action is flagged default, the first entry is used, and it may itself be null.
        if (localActionItem != null)
          PlaybackHelper.perform(CListGalleryView.getActivity(this.view), localActionItem, null);
        return;
      }
    }
  }
}
