/*
 * Posts the typed comment on a worker thread, taking aid and uid from the action URL. It hands the
 * result to a runnable on the UI handler: CommentAddedNotifier on success,
 * CommentSendFailureNotifier otherwise.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

public final class CommentSendTask
  implements Runnable
{
  final WeShopCommentListView commentList;

  public CommentSendTask(WeShopCommentListView list)
  {
    this.commentList = list;
  }

  @Override
  public final void run()
  {
    try
    {
      // The action URL must split on '&' into at least three key=value parts, with numbers at
      // index 1 and 2. Otherwise parsing throws, its message shows, and nothing is sent.
      String[] params = WeShopCommentListView.getAction(this.commentList).url.split("&");
      // Example: parts "x?a=b", "aid=42", "uid=7" give aid 42 and uid 7.
      long aid = Long.parseLong(params[1].split("=")[1]);
      long uid = Long.parseLong(params[2].split("=")[1]);
      // The reply ids are cleared when there is no reply prefix or the text no longer contains it,
      // so deleting the prefix turns a reply into a plain comment.
      if ((WeShopCommentListView.getReplyPrefix(this.commentList) == null) || (WeShopCommentListView.getCommentInput(this.commentList).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.commentList)) == -1))
      {
        WeShopCommentListView.setReplyCommentId(this.commentList, 0L);
        WeShopCommentListView.setReplyUserId(this.commentList, 0L);
      }
      CommentPostResult result = Api.postComment(WeShopCommentListView.getActivity(this.commentList), aid, WeShopCommentListView.getCommentInput(this.commentList).getText().toString(), WeShopCommentListView.getReplyCommentId(this.commentList), WeShopCommentListView.getReplyUserId(this.commentList), uid, "", "");
      if (result.status.success)
        WeShopCommentListView.getUiHandler(this.commentList).post(new CommentAddedNotifier(this, result));
      else
        WeShopCommentListView.getUiHandler(this.commentList).post(new CommentSendFailureNotifier(this, result));
    }
    catch (final Exception e)
    {
      e.printStackTrace();
      // The input stays, and what went wrong shows.
      WeShopCommentListView.getUiHandler(this.commentList).post(new Runnable() {
        public void run() {
          Toast.makeText(WeShopCommentListView.getActivity(commentList), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
