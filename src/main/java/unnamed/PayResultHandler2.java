package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.WeShopPayActivity;

/**
 * Handles payment result messages for WeShopPayActivity on the handler's thread. Only what 1 is
 * acted on: it hides the progress, cuts the braced resultStatus value out of the result string,
 * and verifies the result with the pay info's signKey. It then shows a notice, completes the
 * purchase, or shows an error text chosen by the status code. Every message is then passed on to
 * super.handleMessage.
 */
public final class PayResultHandler2 extends Handler{

    private WeShopPayActivity activity;

    public void handleMessage(Message msg) {
        try
        {
            // The cast happens before the switch, so a non-String obj throws for any what value
            // and ends in the outer catch.
            String resultinfo = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    activity.hideProgress();
                    try {
                        String resultStatus = "resultStatus=";
                        // The status runs from just after resultStatus= through the next closing
                        // brace, e.g. resultStatus={9000};memo={} gives resu {9000}, braces
                        // included, because im2 is one past the brace.
                        int im1=resultinfo.indexOf(resultStatus);
                        int im2=resultinfo.indexOf("}",im1+resultStatus.length())+1;
                        String resu = resultinfo.substring(im1+resultStatus.length(),im2);
                        AlipayResult payResult = new AlipayResult(resultinfo);

                        int ResultInt =payResult.verify(WeShopPayActivity.getPayInfo(activity).signKey);

                        // A verify result of 1 shows the message_hint_providerotify dialog and
                        // stops there, whatever the status says.
                        if (ResultInt == 1)
                        {
                            ApiClient.showDialog(activity,activity.getString(R.string.dlg_title),activity.getResources().getString(R.string.message_hint_providerotify), android.R.drawable.ic_dialog_alert);
                        } else if (resu.equals("{9000}"))
                        {

                            // Only status {9000} gets here; the result is 60235 when the activity
                            // was started with request 60235, otherwise 1.
                            if (WeShopPayActivity.getRequestCode(activity) != 60235)
                                activity.setResult(1);
                            else
                                activity.setResult(60235);
                            activity.finish();
                            Intent mainIntent = new Intent(activity.getBaseContext(),BaseActivity.class);
                            ActionItem actionitem = new ActionItem();
                            actionitem.actionType = 200003;
                            mainIntent.putExtra("buyok", true);
                            mainIntent.putExtra("toUID",WeShopPayActivity.getToUid(activity));
                            mainIntent.putExtra("ActionItem", actionitem);
                            activity.startActivityForResult(mainIntent, 60234);
                        } else {
                            // Other statuses name a string resource alpay_error_ plus the code
                            // without braces, e.g. {1234} looks up alpay_error_1234; if no such
                            // resource exists getString throws and the catch below shows the raw
                            // result instead.
                            ApiClient.showDialog(activity,activity.getString(R.string.dlg_title),activity.getString(activity.getResources().getIdentifier("alpay_error_"+resu.substring(1,resu.length()-1), "string", activity.getPackageName())), R.drawable.list_ic_error);
                        }

                    } catch (Exception e) {
                        // Any parse or lookup failure falls back to showing the whole result
                        // string with the error icon.
                        e.printStackTrace();
                        ApiClient.showDialog(activity,activity.getString(R.string.dlg_title),
                                resultinfo, R.drawable.list_ic_error);
                    }

                    break;
            }
            super.handleMessage(msg);
        }catch(Exception e)
        {
            // The outer catch swallows anything else, including failures in hideProgress or
            // super.handleMessage.
            e.printStackTrace();
        }
    }

    public PayResultHandler2(WeShopPayActivity payActivity) {
        activity=payActivity;
    }

}
