/*
 * Click handler for a gallery cell that restarts the list at page 1 for the tapped image. It puts
 * the image id into the request, marks the view for reload, shows progress and runs the fetch on a
 * new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

final class GalleryImageClickListener
  implements View.OnClickListener
{
  private GalleryAdapter adapter;
  private ImageEntry image;

  GalleryImageClickListener(GalleryAdapter adapter, ImageEntry image)
  {
    this.adapter = adapter;
    this.image = image;
  }

  @Override
  public final void onClick(View v)
  {
    CListGridImgTxtView.setPage(this.adapter.view, 1);
    CListGridImgTxtView.getRequest(this.adapter.view).itemId = this.image.id;
    CListGridImgTxtView.setReload(this.adapter.view, true);
    CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
    new Thread(CListGridImgTxtView.getFetchTask(this.adapter.view)).start();
  }
}
