/*
 * Click handler for a choice dialog built from a LoadResult. It dismisses the progress dialog,
 * then maps the chosen index to one of the result's actions or to a retry entry placed right after
 * them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

public final class ItemChoiceListener
  implements DialogInterface.OnClickListener
{
  private CListGridImgTxtView view;
  private LoadResult result;
  private Context context;
  private CharSequence[] sequences;

  public ItemChoiceListener(CListGridImgTxtView view, LoadResult result, Context context, CharSequence[] sequences)
  {
    this.view = view;
    this.result = result;
    this.context = context;
    this.sequences = sequences;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridImgTxtView.getProgressDialog(this.view).dismiss();
    // With 3 actions, indices 0 to 2 run that action, and 3 retries unless retryDisabled is set.
    if (which < this.result.actions.size())
    {
      PlaybackHelper.perform(this.context, (ActionItem)this.result.actions.get(which), null);
    }
    else if ((which == this.result.actions.size()) && (!this.result.retryDisabled))
    {
      // Retry reuses the view's fetch task on a new thread, with the page and request unchanged.
      new Thread(CListGridImgTxtView.getFetchTask(this.view)).start();
    }
    else
    {
      CharSequence[] sequences = this.sequences;
    }
  }
}
