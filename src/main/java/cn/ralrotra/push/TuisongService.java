/*
 * Keeps one socket to the push server on a background thread and turns each line it reads into a
 * broadcast. onStartCommand starts the reader only while no socket is held. It returns
 * START_STICKY so the system may start the service again after killing it. listen connects, sends
 * the login string, then reads until the stream ends or an error occurs. onDestroy closes the
 * socket and broadcasts the destroy action.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;

import cn.ralrotra.client3350328.R;
import unnamed.ApiClient;
import unnamed.UrlConfig;

/**
 * The "socket" push mode: a connection to the app's push server (setting push_url) that sends the
 * login string, then reads one pushed message a line, as JSON, and turns each into the push
 * broadcast "android.cn.zhui.push" + username. When it ends it says so (cn.ralrotra.push.destroy),
 * so that it is started again.
 */
public class TuisongService extends Service {
    /**
     * Set by the reader thread and read by onStartCommand and onDestroy; nothing sets it back to
     * null, so once a connection exists, later start commands start no new reader.
     */
    private Socket socket;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (socket == null) {
            new Thread(new Runnable() {
                public void run() {
                    listen();
                }
            }).start();
        }
        return START_STICKY;
    }

    private void listen() {
        try {
            // push_url must name a host and a port: without a port getPort returns -1, the Socket
            // constructor throws, and the catch below ends listen.
            URI server = URI.create(getString(R.string.push_url));
            socket = new Socket(server.getHost(), server.getPort());
            OutputStream out = socket.getOutputStream();
            // The login string ends with a newline and is sent as UTF-8, matching the line-by-line
            // UTF-8 reading below.
            out.write((UrlConfig.getLoginString() + "\n").getBytes("UTF-8"));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            // readLine returns null when the server closes the stream; the loop then ends and
            // listen returns without stopping the service.
            for (String line; (line = in.readLine()) != null; ) {
                // A line that is not a JSON object throws and ends the reading for good.
                JSONObject message = new JSONObject(line);
                // optInt and optLong give 0, and optString an empty string, for missing keys, so
                // every extra is always present; the action name ends with the username string
                // resource.
                sendBroadcast(new Intent("android.cn.zhui.push" + getString(R.string.username))
                        .putExtra("SCID", message.optInt("SCID")).putExtra("SoftID", message.optInt("SoftID"))
                        .putExtra("ZhuiType", message.optInt("ZhuiType")).putExtra("ZhuiID", message.optInt("ZhuiID"))
                        .putExtra("NewLastID", message.optLong("NewLastID")).putExtra("NewContent", message.optString("NewContent")));
            }
        } catch (Exception e) {
            // Errors are only logged, and socket keeps whatever value it had.
            ApiClient.debug("TuisongService", e.toString());
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (socket != null)
                socket.close();
        } catch (Exception e) {
            ApiClient.debug("TuisongService", e.toString());
        }
        // Sent even when closing failed, so receivers always learn that the service ended.
        sendBroadcast(new Intent("cn.ralrotra.push.destroy"));
        super.onDestroy();
    }
}
