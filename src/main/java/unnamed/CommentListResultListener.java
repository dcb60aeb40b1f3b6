/*
 * Reloads the comment list when a started activity returns result code 222; the request code and
 * data are not read.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

public final class CommentListResultListener
  implements ActivityResultListener
{
  private WeShopCommentListView commentList;

  public CommentListResultListener(WeShopCommentListView list)
  {
    this.commentList = list;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 222)
      WeShopCommentListView.reloadComments(this.commentList);
  }
}
