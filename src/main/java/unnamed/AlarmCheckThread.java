/*
 * Runs one check off the main thread. It reads the saved last id, asks WsCheckNew for the items
 * after it, broadcasts each item and then advances the saved id. Any exception is only logged
 * under "CheckNewService", so lastid stays at the last item that was saved.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client3350328.CheckAlarmReceiver;
import cn.ralrotra.client3350328.R;

/**
 * One poll of the server for new content after the last seen (prefs lastid): each new piece goes
 * out as the push broadcast "android.cn.zhui.push" + username, which posts its notification.
 */
public final class AlarmCheckThread extends Thread {
    private final Context context;

    public AlarmCheckThread(CheckAlarmReceiver receiver, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Opens the preferences file by its name; lastid reads 0 until the first item has been
        // saved.
        SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
        try {
            JsonNode answer = HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/push/WsCheckNew." + UrlConfig.extension
                    + "?LastID=" + prefs.getLong("lastid", 0) + UrlConfig.getCommonParams(context), 0, false, false);
            for (JsonNode item : answer.getList("Items")) {
                Intent push = new Intent("android.cn.zhui.push" + context.getString(R.string.username));
                push.putExtra("SCID", item.getInt("SCID")).putExtra("SoftID", item.getInt("SoftID")).putExtra("ZhuiType", item.getInt("ZhuiType"))
                        .putExtra("ZhuiID", item.getInt("ZhuiID")).putExtra("NewLastID", (long) item.getInt("NewLastID"))
                        .putExtra("NewContent", item.getString("NewContent"));
                context.sendBroadcast(push);
                // The id is saved after each item rather than at the end, so if a later item
                // throws, the items already broadcast are not fetched again on the next check.
                prefs.edit().putLong("lastid", item.getInt("NewLastID")).commit();
            }
        } catch (Exception e) {
            ApiClient.debug("CheckNewService", e.toString());
        }
    }
}
