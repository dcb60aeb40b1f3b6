/*
 * Runnable that FetchTask posts to the view's handler when the server reports failure. It asks the
 * view to show the options carried by the LoadResult, using the view's activity.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostResultTask
  implements Runnable
{
  private FetchTask parent;
  private LoadResult result;
  private String text;

  PostResultTask(FetchTask parent, LoadResult result, String text)
  {
    this.parent = parent;
    this.result = result;
    this.text = text;
  }

  @Override
  public final void run()
  {
    this.parent.view.showResultOptions(CListGridImgTxtView.getActivity(this.parent.view), this.result);
    ArrayList rows = new ArrayList();
    HashMap row = new HashMap();
    row.put("text", this.text);
    rows.add(row);
  }
}
