/*
 * Background job that loads one page of list data for a CListGridImgTxtView and passes the outcome
 * back through the view's handler. It marks the view as loading, fetches with the view's request,
 * page and options, and stores the response on the view. A response that reports failure posts a
 * PostResultTask; a successful one calls postRefresh. A thrown exception dismisses the progress
 * dialog, clears loading and posts an ErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

public final class FetchTask
  implements Runnable
{
  final CListGridImgTxtView view;

  public FetchTask(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    CListGridImgTxtView.setLoading(this.view, true);
    try
    {
      CListGridImgTxtView.setData(this.view, ApiClient.fetchList(CListGridImgTxtView.getActivity(this.view), CListGridImgTxtView.getRequest(this.view), "", CListGridImgTxtView.getPage(this.view), 0, CListGridImgTxtView.getOptions(this.view)));
      CListGridImgTxtView.setFetchRequired(this.view, false);
      if (!CListGridImgTxtView.getData(this.view).result.success)
      {
        LoadResult result = CListGridImgTxtView.getData(this.view).result;
        String message = CListGridImgTxtView.getData(this.view).result.message;
        CListGridImgTxtView.getHandler(this.view).post(new PostResultTask(this, result, message));
      }
      else
      {
        CListGridImgTxtView.postRefresh(this.view);
      }
    }
    catch (Exception e)
    {
      CListGridImgTxtView.getProgressDialog(this.view).dismiss();
      CListGridImgTxtView.setLoading(this.view, false);
      CListGridImgTxtView.getHandler(this.view).post(new ErrorDialogTask(this, e));
    }
  }
}
