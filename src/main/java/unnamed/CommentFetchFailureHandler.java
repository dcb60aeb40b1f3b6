package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 * Posted after a failed fetch, or one with no list shown yet to redraw; it only closes the progress
 * dialog.
 */
final class CommentFetchFailureHandler
  implements Runnable
{
  private CommentFetchTask task;

  CommentFetchFailureHandler(CommentFetchTask fetchTask)
  {
    task = fetchTask;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(task.commentList).dismiss();
  }
}
