/*
 * Tests for notifications of new content that arrives three ways: the CheckNewService alarm poll,
 * a push broadcast handled by BootReceiver, and the TuisongService socket connection to the test
 * server. Before each test, notifications are turned on for hours 0 to 23 in the default
 * preferences file, and the connectivity shadow reports a connected Wi-Fi network with background
 * data allowed. That leaves each path's own conditions, such as login, hours and the notification
 * switch, as the only thing under test. Results are read from the NotificationManager shadow and
 * from the intents that notifications and receivers start. UrlConfig.loginString is static and
 * shared across tests, so any test that sets it clears it at the end.
 */
package cn.ralrotra.client3350328;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.Preference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.push.TuisongService;
import unnamed.UrlConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New-content notifications, from the poll, the push broadcast and the socket push, within the settings. */
public class NotifyTest extends AppTest {
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void notificationsOnAllDay() {
        app = RuntimeEnvironment.getApplication();
        // The default preferences file is the one the settings screen writes, as the last test
        // shows by reading its changes here.
        prefs = app.getSharedPreferences("cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
        // Hours are stored as strings, and 0 to 23 covers the whole day; commit() writes
        // synchronously, so receivers called right after see the values.
        prefs.edit().putBoolean("bgnotification", true).putString("starttime", "0").putString("endtime", "23").commit();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setBackgroundDataSetting(true);
        // Reports a connected Wi-Fi network with background data allowed.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Every notification posted so far through the shadowed NotificationManager.
     */
    private java.util.List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Builds the push broadcast that BootReceiver handles. id is a long, so NewLastID goes in as a
     * long extra.
     */
    private static Intent push(String text, long id) {
        return new Intent("android.cn.zhui.pushdemo").putExtra("SCID", 5).putExtra("ZhuiType", 20).putExtra("ZhuiID", 1)
                .putExtra("NewLastID", id).putExtra("NewContent", text);
    }

    /** J1: with a login, the service's alarm polls the server and new content is notified once; nothing new, nothing more; a login without a session is refused. */
    @Test
    public void pollNotifiesNewContentOnce() throws Exception {
        // A login string with no session on the server: the poll must be refused and post nothing.
        UrlConfig.loginString = "demo-login";
        // Creating the service schedules the check alarm; its PendingIntent is taken so the test
        // can fire checks by hand.
        Robolectric.buildService(CheckNewService.class).create();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        PendingIntent check = shadowOf(alarms).getNextScheduledAlarm().operation;
        check.send();
        // An absence cannot be waited for, so a fixed sleep gives the refused poll time to finish
        // before the count is checked.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(0, notifications().size());
        // After a real login the next poll finds new content and posts one notification.
        loginDemo();
        check.send();
        waitFor(() -> notifications().size() == 1);
        assertEquals("今日新闻已更新", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Polling again returns nothing new, so the count must stay at 1.
        check.send();
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(1, notifications().size());
        // Resets the static login so later tests start logged out.
        UrlConfig.loginString = "";
    }

    /** J2: boot with notifications on and a stored login starts the check service; without a login, checks stop. */
    @Test
    public void bootStartsOrStopsChecks() {
        // A stored login plus notifications on: the boot broadcast starts the service by its
        // action and copies the login into UrlConfig.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "demo-login").commit();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals("cn.ralrotra.client3350328.CheckNewService", shadowOf((android.app.Application) app).getNextStartedService().getAction());
        assertEquals("demo-login", UrlConfig.loginString);
        // Once the stored login is cleared, the same broadcast stops the service instead.
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(CheckNewService.class.getName(), shadowOf((android.app.Application) app).getNextStoppedService().getComponent().getClassName());
        UrlConfig.loginString = "";
    }

    /** J3, J4: a push inside the hours is notified, and its notification opens the alert, whose View opens the content and Cancel closes it, while a later push's opens its own; outside the hours nothing shows. */
    @Test
    public void pushInsideHoursOpensAlert() throws Exception {
        // BootReceiver also handles the push action; a push inside the hours posts a notification.
        new BootReceiver().onReceive(app, push("促销开始了", 7));
        Notification notification = notifications().get(0);
        // The first notification's intent is read after the second push, which shows the second
        // push did not overwrite the first's extras.
        new BootReceiver().onReceive(app, push("新品上架", 10));
        assertEquals("新品上架", shadowOf(notifications().get(1).contentIntent).getSavedIntent().getStringExtra("NewContent"));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // The first notification's intent opens AlarmAlert, which shows the pushed text in a
        // dialog.
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, opened).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("促销开始了", shadowOf(dialog).getMessage().toString());
        // The positive button opens the content with SourceID "1", matching the pushed ZhuiID.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("1", startedBy(alert).intent.getStringExtra("SourceID"));
        // The negative button closes the alert by finishing the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(alert::isFinishing);
        assertTrue(alert.isFinishing());

        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        // Start and end are both set to the next hour (mod 24, so hour 23 gives 0); at 14:xx that
        // is 15 to 15, which leaves the current hour out. The push is dropped and the count stays
        // at 2.
        prefs.edit().putString("starttime", String.valueOf((hour + 1) % 24)).putString("endtime", String.valueOf((hour + 1) % 24)).commit();
        new BootReceiver().onReceive(app, push("夜里的消息", 8));
        assertEquals(2, notifications().size());
    }

    /** J5: in socket mode the service connects to the push server with its login, and what it pushes to the user, not to another, is notified. */
    @Test
    public void socketPushIsNotified() throws Exception {
        // The socket service connects with the logged-in user's login.
        loginDemo();
        // startCommand with flags 0 and start id 1 makes the service connect.
        Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
        // Pushes are sent only once the server has a connected client, or they would be lost.
        waitFor(server::hasPushClient);
        // A push addressed to another user must be ignored; only the one to the logged-in user is
        // notified.
        server.push("lily", new JSONObject().put("NewLastID", 8).put("NewContent", "别人的推送").put("ZhuiID", 1));
        server.push("demo", new JSONObject().put("NewLastID", 9).put("NewContent", "推送来了").put("ZhuiID", 1));
        waitFor(() -> notifications().size() == 1);
        assertEquals("推送来了", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** J6: the settings screen turns notifications off, and a push then shows nothing; the hours it sets are what the receiver reads. */
    @Test
    public void settingsChangeWhatReceiversRead() {
        LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        Preference notify = settings.findPreference("bgnotification");
        // Calling the change listener directly skips Preference's own persisting, so the stored
        // false shows that the listener writes the value and sets the summary itself.
        notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
        assertTrue(!prefs.getBoolean("bgnotification", true));
        assertEquals("已关闭", notify.getSummary().toString());
        // With notifications off, a push posts nothing.
        new BootReceiver().onReceive(app, push("关掉了", 10));
        assertEquals(0, notifications().size());
        Preference start = settings.findPreference("starttime");
        // The start hour is stored as the string "9", and the summary adds the hour unit.
        start.getOnPreferenceChangeListener().onPreferenceChange(start, "9");
        assertEquals("9", prefs.getString("starttime", ""));
        assertEquals("9点", start.getSummary().toString());
        Preference vibrate = settings.findPreference("vibrate");
        vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, true);
        assertTrue(prefs.getBoolean("vibrate", false));
    }
}
