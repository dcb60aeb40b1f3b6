/*
 * Runnable that calls refreshComments on the list it was given; it does the same as
 * CommentRetryTask.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

public final class CommentRefreshTask
  implements Runnable
{
  private WeShopCommentListView commentList;

  public CommentRefreshTask(WeShopCommentListView list)
  {
    this.commentList = list;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.refreshComments(this.commentList);
  }
}
