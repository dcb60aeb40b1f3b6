/*
 * Loads a module page in the background while a loading dialog is shown, then opens the page in
 * BaseActivity or embeds it in a container. The constructor creates and shows the dialog, so it
 * appears as soon as the task is built. doInBackground fetches through ApiClient into the
 * pageResult field, and onPostExecute reads that field on the UI thread. It routes the page by
 * mode and dismisses the dialog when done.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.ModulePageView;

public final class ModulePageTask
        extends AsyncTask<Object, Object, ModulePage> {

    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private String urlSuffix;
    private LoadingDialog progressDialog;
    private Intent intent;

    @Override
    protected ModulePage doInBackground(Object[] args) {
        return fetchModulePage();
    }

    @Override
    protected void onPostExecute(ModulePage pageResult) {
        if (this.pageResult != null) {
            if (this.pageResult.status.success) {
                // Mode 0 starts the page as a normal activity, and mode 1 starts it for a result
                // with request code 60234. Negative modes embed the page in the given container
                // instead.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);

                    // The loaded page, the action item, its ids and the inner item all go along as
                    // extras, so the started activity receives them without another request.
                    intent.putExtra("ModulePage", this.pageResult);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Without keepHistory the new activity is flagged NO_HISTORY, so it is removed
                    // from the back stack once the user leaves it.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                    }

                } else {
                    // negative mode: show the page inline in the container
                    ModulePageView moduleView = new ModulePageView(context);
                    // Embedding needs context to be a BaseActivity. The view is set up with the
                    // loaded page before it is added to the container.
                    moduleView.setLayoutParams(layoutParams);
                    moduleView.setup((BaseActivity) context, actionItem,
                            this.pageResult);
                    container.addView(moduleView);
                }
            } else {
                // A page with a failure status shows its own server message. A null page, as after
                // a fetch that threw, shows the generic load-failure string instead.
                PlaybackHelper.showMessage(
                        (Activity) context,
                        this.pageResult.status.message,
                        this.pageResult.status);
            }
        } else {
            PlaybackHelper.showMessage(
                    (Activity) context,
                    context.getString(R.string.load_fail),
                    null);
        }
        // The dialog is dismissed on every path, after any activity start, embed or message.
        progressDialog.dismiss();

        super.onPostExecute(pageResult);
    }

    public ModulePageTask(Context context,
            ActionItem actionItem, String urlSuffix, int mode, InnerItem innerItem,
            LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.urlSuffix = urlSuffix;
        // The dialog is created and shown here, so the task must be constructed on the UI thread.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * The request parameter is the action parameter followed by the URL suffix. A thrown exception
     * is printed, and pageResult keeps its earlier value, which is null on a first run.
     */
    private ModulePage fetchModulePage() {
        try {
            pageResult = ApiClient.loadModulePage(
                    context,
                    actionItem.moduleId,
                    actionItem.actionParam + urlSuffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageResult;
    }
    private ModulePage pageResult;
}
