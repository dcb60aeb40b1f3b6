/*
 * Item-click handler for a CListGalleryView that runs the tapped item's preferred action through
 * PlaybackHelper.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.view.CListGalleryView;

public final class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CListGalleryView view;

  public GalleryItemClickListener(CListGalleryView view)
  {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView parent, View itemView, int position, long id)
  {
    // Empty lists and positions at or beyond the item count do nothing.
    if ((CListGalleryView.getItems(this.view).size() > 0) && (CListGalleryView.getItems(this.view).size() > position))
    {
      ImageItem item = (ImageItem)CListGalleryView.getItems(this.view).get(position);
      if ((item.actions != null) && (item.actions.size() > 0))
      {
        // Prefer the action flagged as default, else the first one
        ActionItem action = (ActionItem)item.actions.get(0);
        // The scan stops at the first action flagged isDefault. For example, actions A, B
        // (default), C (default) pick B, and if none is flagged, A is kept.
        for (int i = 0; i < item.actions.size(); i++)
        {
          if (((ActionItem)item.actions.get(i)).isDefault)
          {
            action = (ActionItem)item.actions.get(i);
            break;
          }
        }
        if (action != null)
          PlaybackHelper.perform(CListGalleryView.getActivity(this.view), action, null);
        return;
      }
    }
  }
}
