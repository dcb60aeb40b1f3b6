/*
 * After a comment is posted, resets the input box and puts the new comment at the top of the list.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class CommentAddedNotifier
  implements Runnable
{
  private CommentSendTask sender;
  private CommentPostResult result;

  CommentAddedNotifier(CommentSendTask commentSendTask, CommentPostResult postResult)
  {
    this.sender = commentSendTask;
    this.result = postResult;
  }

  @Override
  public final void run()
  {
    // Hides the soft keyboard attached to the input's window.
    WeShopCommentListView.getInputManager(this.sender.commentList).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.sender.commentList).getWindowToken(), 0);
    WeShopCommentListView.getCommentInput(this.sender.commentList).setText("");
    WeShopCommentListView.getCommentInput(this.sender.commentList).setBackgroundResource(R.drawable.comment_edittext_normal);
    WeShopCommentListView.getCommentInput(this.sender.commentList).clearFocus();
    // Inserted at index 0 so the newest comment shows first, then the adapter is told of the
    // change.
    WeShopCommentListView.getComments(this.sender.commentList).add(0, result.comment);
    WeShopCommentListView.getCommentAdapter(this.sender.commentList).notifyDataSetChanged();
  }
}
