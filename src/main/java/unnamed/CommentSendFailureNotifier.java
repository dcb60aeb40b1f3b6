/*
 * Posted when the server rejects a comment; shows the status message through the list view's error
 * display and does not touch the input box.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class CommentSendFailureNotifier
  implements Runnable
{
  private CommentSendTask sender;
  private CommentPostResult result;

  CommentSendFailureNotifier(CommentSendTask commentSendTask, CommentPostResult postResult)
  {
    this.sender = commentSendTask;
    this.result = postResult;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showError(this.sender.commentList, WeShopCommentListView.getActivity(this.sender.commentList), result.status.message);
  }
}
