/*
 * Base class for the UI tests. Each test gets a fresh AppServer at the address in the app's
 * server_url resource. Helpers find views by position or by text, fetch the screens the app
 * starts, and pump the main looper until a condition holds. A screen is reached in order: a home
 * entry is tapped, startedBy takes the intent it started, and a BaseActivity is built from that
 * intent. Tests that need a user call loginDemo before opening screens, and stopServer undoes both
 * the server and the static login after each test.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import appserver.AppServer;
import unnamed.UrlConfig;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the server stand-in, started on the port of the app's setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created anew in startServer for each test; tests edit server.state directly to shape what
     * the app is served.
     */
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // Reads the same resource the app uses, so the app and the server agree on host and port.
        server = new AppServer(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    @After
    public void stopServer() {
        server.stop();
        // UrlConfig.loginString is static, so it is cleared here to keep one test's login from
        // carrying over into the next.
        UrlConfig.loginString = "";
    }

    /** Logs the stand-in's user demo in, as a login would. */
    protected void loginDemo() throws Exception {
        // Maps the session token to user demo in server.state, then gives the app that token,
        // which is what a login would leave behind.
        server.state.getJSONObject("sessions").put("test-login", "demo");
        UrlConfig.loginString = "test-login";
    }

    /** The list of the home's entries. */
    protected static ListView homeList(main home) {
        // Relies on the layout: the content's first child is a column, and the column's second
        // child is the entries list.
        ViewGroup column = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) column.getChildAt(1);
    }

    /** Taps the home's entry with this title. */
    protected static main tap(main home, String title) throws InterruptedException {
        // Waits for the entries to load; each entry is compared as a string with the title, and
        // every match is clicked.
        waitFor(() -> homeList(home).getCount() > 0);
        for (int i = 0; i < homeList(home).getCount(); i++) {
            if (title.equals(homeList(home).getItemAtPosition(i)))
                shadowOf(homeList(home)).performItemClick(i);
        }
        return home;
    }

    /** Starts the home and taps its entry with this title. */
    protected static main tapHome(String title) throws InterruptedException {
        return tap(Robolectric.buildActivity(main.class).setup().get(), title);
    }

    /** Taps the home's entry with this title and builds the screen that it starts. */
    protected static BaseActivity openFromHome(String title) throws InterruptedException {
        // main starts the entry's screen for a result; the started intent is used to build the
        // BaseActivity.
        return Robolectric.buildActivity(BaseActivity.class, startedBy(tapHome(title)).intent).setup().get();
    }

    /** The screen that a BaseActivity shows in its container. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T screenOf(BaseActivity activity) {
        // Unchecked: the cast takes effect at the caller's assignment, which throws
        // ClassCastException if the screen is of another type.
        return (T) activity.container.getChildAt(0);
    }

    /** The view under root that shows the text. */
    protected static View withText(View root, String text) {
        // Depth-first: the root itself is checked before its children, in child order, so the
        // first match in that order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The text of a row's view. */
    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The latest alert, unless it is a loading dialog. */
    protected static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ProgressDialog extends AlertDialog, hence the explicit exclusion of loading dialogs.
        return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) ? (AlertDialog) dialog : null;
    }

    /** Waits for the activity that an activity starts for a result. */
    protected static org.robolectric.shadows.ShadowActivity.IntentForResult startedBy(android.app.Activity activity) throws InterruptedException {
        // peek waits without taking the start; getNext then removes it from the queue, so each
        // start is returned only once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The threads of pools made with the default thread factory, which a pool made per task leaves behind. */
    protected static long poolThreads() {
        // The default thread factory names threads "pool-N-thread-M", so counting the prefix
        // counts them.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    /** Lets the main looper and the app's threads run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 400 rounds of 10 ms of looper time plus a 10 ms real sleep (about 4 s) so
        // background threads can finish; on timeout it returns without failing.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // One more idle after the loop runs the main-thread work posted by the last change, even
        // when the condition held at once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
    }
}
