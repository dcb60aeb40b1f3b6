package unnamed;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted through the view's handler for an unsuccessful load. It shows the options carried by the
 * result, and the text is the result's message.
 */
final class PostResultTask
  implements Runnable
{
  private FetchTask parent;
  private LoadResult result;
  private String text;

  PostResultTask(FetchTask paramFetchTask, LoadResult paramLoadResult, String paramString)
  {
    this.parent = paramFetchTask;
    this.result = paramLoadResult;
    this.text = paramString;
  }

  @Override
  public final void run()
  {
    this.parent.view.showResultOptions(CListGridImgTxtView.getActivity(this.parent.view), this.result);
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
  }
}
