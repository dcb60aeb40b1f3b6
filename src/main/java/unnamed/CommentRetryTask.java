/*
 * Runnable that calls refreshComments on its list, the same step that CommentRefreshTask runs.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

public final class CommentRetryTask
  implements Runnable
{
  private WeShopCommentListView commentList;

  public CommentRetryTask(WeShopCommentListView list)
  {
    this.commentList = list;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.refreshComments(this.commentList);
  }
}
