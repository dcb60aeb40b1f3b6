/*
 * Loads the first page of comments on a worker thread and switches on each run between all
 * comments and only the user's own. Paging and the all-loaded flag are set from the reply. The
 * list is then replaced and redrawn through runnables posted to the view's UI handler, and every
 * path ends by posting a step that closes the progress dialog.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.BaseActivity;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentFetchTask
  implements Runnable
{
  /**
   * Read by CommentListUpdater and CommentFetchFailureHandler, which this task posts.
   */
  final WeShopCommentListView commentList;

  public CommentFetchTask(WeShopCommentListView list)
  {
    this.commentList = list;
  }

  @Override
  public final void run()
  {
    try
    {
      CommentPage result;
      // The mode flips on each run: while own comments show, the base URL fetches all and clears
      // the flag; otherwise "&self=1" is appended and the flag is set.
      if (WeShopCommentListView.isShowingOwn(this.commentList))
      {
        WeShopCommentListView.getAction(this.commentList).url = (WeShopCommentListView.getBaseUrl(this.commentList));
        result = Api.fetchComments(WeShopCommentListView.getActivity(this.commentList), WeShopCommentListView.getAction(this.commentList).url, 1, 20);
        WeShopCommentListView.setShowingOwn(this.commentList, false);
      }
      else
      {
        // The suffix goes at the end, so the parts at index 1 and 2 that CommentSendTask parses
        // from this URL stay in place.
        WeShopCommentListView.getAction(this.commentList).url = (WeShopCommentListView.getBaseUrl(this.commentList) + "&self=1");
        result = Api.fetchComments(WeShopCommentListView.getActivity(this.commentList), WeShopCommentListView.getAction(this.commentList).url, 1, 20);
        WeShopCommentListView.setShowingOwn(this.commentList, true);
      }
      if (result.status.success)
      {
        WeShopCommentListView.setPageCount(this.commentList, result.paging.pageCount);
        WeShopCommentListView.setPageIndex(this.commentList, result.paging.pageIndex);
        // The list is marked fully loaded when the returned page is the last one, for example
        // pageIndex 3 of pageCount 3.
        if (WeShopCommentListView.getPageIndex(this.commentList) == WeShopCommentListView.getPageCount(this.commentList))
          WeShopCommentListView.getListView(this.commentList).allLoaded = true;
        else
          WeShopCommentListView.getListView(this.commentList).allLoaded = false;
        // An empty page keeps the previous list, resets the action URL and the mode to all
        // comments and shows a toast.
        // The list that the adapter shows changes on the UI thread, before the adapter hears of it.
        if (result.items.size() > 0)
        {
          final CommentPage page = result;
          // Clearing and refilling run in one posted step, and the updater is posted after it to
          // the same handler, so the adapter is told only once the list holds the new page.
          WeShopCommentListView.getUiHandler(this.commentList).post(new Runnable() {
            public void run() {
              WeShopCommentListView.getComments(commentList).clear();
              CommentItem comment;
              for (Iterator iterator = page.items.iterator(); iterator.hasNext(); WeShopCommentListView.getComments(commentList).add(comment))
                comment = (CommentItem)iterator.next();
            }
          });
          // With no adapter yet, only the dialog closes; the new entries stay in the list for
          // later.
          if (WeShopCommentListView.getCommentAdapter(this.commentList) != null)
            WeShopCommentListView.getUiHandler(this.commentList).post(new CommentListUpdater(this));
          else
            WeShopCommentListView.getUiHandler(this.commentList).post(new CommentFetchFailureHandler(this));
        }
        else
        {
          WeShopCommentListView.getAction(this.commentList).url = (WeShopCommentListView.getBaseUrl(this.commentList));
          // With the flag back at false, the next run asks for own comments again.
          WeShopCommentListView.setShowingOwn(this.commentList, false);
          final BaseActivity activity = WeShopCommentListView.getActivity(this.commentList);
          activity.runOnUiThread(new Runnable() {
            public void run() {
              Toast.makeText(activity, activity.getResources().getString(R.string.comment_own_empty), Toast.LENGTH_SHORT).show();
            }
          });
          WeShopCommentListView.getUiHandler(this.commentList).post(new CommentFetchFailureHandler(this));
        }
      }
      else
        WeShopCommentListView.getUiHandler(this.commentList).post(new CommentFetchFailureHandler(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.getUiHandler(this.commentList).post(new CommentFetchFailureHandler(this));
    }
  }
}
