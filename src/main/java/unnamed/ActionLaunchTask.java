/*
 * Fetches the current user's info on a background thread while a loading dialog shows. On the UI
 * thread it then either opens BaseActivity, carrying that info and the action's fields as extras,
 * or builds a user-info view into the given container, depending on mode. The constructor shows
 * the dialog at once, so the task must be created on the UI thread. onPostExecute dismisses the
 * dialog on every branch: success, failed status, or a fetch that threw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class ActionLaunchTask extends AsyncTask
{
  /**
   * Set by doInBackground, and left null if the fetch throws; onPostExecute reports null as a
   * generic load failure.
   */
  private AvatarResult userInfo;
  private Context context;
  private String plusParams;
  private ActionItem item;
  /**
   * 0 starts the activity and 1 starts it for result with a fixed request code. Any negative value
   * adds an inline view instead. Other positive values build the intent but start nothing.
   */
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private Intent intent;
  private LoadingDialog progressDialog;

  public ActionLaunchTask(Context context, ActionItem actionItem, String plusParams, int mode, InnerItem innerItem, 
		  LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.plusParams = plusParams;
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  protected final Object doInBackground(Object[] params)
  {
    try
    {
      // A thrown exception is only logged, so userInfo stays null and the UI thread shows the
      // load_fail string.
      userInfo = ApiClient.getUserInfo(context);
      
    } catch (Exception e)
    {
      e.printStackTrace();
    }
    return userInfo;
  }

  protected final void onPostExecute(Object obj)
  {
    AvatarResult avatarresult = (AvatarResult)obj;
    if (avatarresult != null)
    {
      // A result with a failed status shows its message through PlaybackHelper instead of opening
      // anything.
      if (avatarresult.status.success)
      {
        if (mode >= 0)
        {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("UserInfo", userInfo);
          intent.putExtra("PlusParams", plusParams);
          intent.putExtra("ActionItem", item);
          intent.putExtra("ZID", item.zid);
          intent.putExtra("ActionID", item.actionId);
          intent.putExtra("SourceID", item.sourceId);
          intent.putExtra("ActionParam", item.actionParam);
          intent.putExtra("InnerItem", innerItem);
          // setFlags replaces any flags set earlier.
          if (!item.keepHistory)
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 1 casts context to Activity, so that path needs an Activity context.
          if (mode == 0)
            context.startActivity(intent);
          else if (mode == 1)
            ((Activity)context).startActivityForResult(intent, 60234);
        } else
        {
          // The negative-mode path casts context to BaseActivity and uses container and
          // layoutParams, which no other path needs.
          WeShopUserInfoView userInfoView = new WeShopUserInfoView(context);
          userInfoView.setLayoutParams(layoutParams);

          userInfoView.bind((BaseActivity)context, userInfo, plusParams);
          container.addView(userInfoView);
        }
      } else
      {
        PlaybackHelper.showError((Activity)context, avatarresult.status.message, avatarresult.status);
      }
    } else
    {
      PlaybackHelper.showError((Activity)context, context.getString(R.string.load_fail), null);
    }
    // Reached after every branch above, so the dialog shown in the constructor is closed once per
    // run.
    progressDialog.dismiss();
    super.onPostExecute(avatarresult);
  }
}
