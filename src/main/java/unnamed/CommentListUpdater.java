/*
 * Runs on the UI handler after a fetch that returned comments: closes the progress dialog, sets
 * the filter icon for the mode CommentFetchTask just chose, and redraws the list.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class CommentListUpdater
  implements Runnable
{
  private CommentFetchTask task;

  CommentListUpdater(CommentFetchTask fetchTask)
  {
    task = fetchTask;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(task.commentList).dismiss();
    // The fetch has already flipped the flag, so it names the mode now shown.
    if (!WeShopCommentListView.isShowingOwn(task.commentList))
      WeShopCommentListView.getFilterIcon(task.commentList).setImageDrawable(WeShopCommentListView.getActivity(task.commentList).getResources().getDrawable(R.drawable.filter_all));
    else
      WeShopCommentListView.getFilterIcon(task.commentList).setImageDrawable(WeShopCommentListView.getActivity(task.commentList).getResources().getDrawable(R.drawable.filter_own));
    WeShopCommentListView.getCommentAdapter(task.commentList).notifyDataSetChanged();
  }
}
