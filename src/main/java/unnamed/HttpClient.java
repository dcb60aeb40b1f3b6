package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL of the app's server and parses the JSON it answers.
 */
public final class HttpClient {
    private HttpClient() {
    }

    /** An image of the server, or null if there is none. */
    public static Bitmap download(Context context, String url) throws Exception {
        InputStream in = new URL(url).openStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    public static JsonNode request(Context context, String url, int cacheTime, boolean cacheable, boolean flag) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JsonNode(new JSONObject(out.toString("UTF-8")));
        } finally {
            connection.disconnect();
        }
    }

    public static JsonNode get(Context context, String url, int cacheTime, boolean cacheable, boolean flag) throws Exception {
        return request(context, url, cacheTime, cacheable, flag);
    }
}
