/*
 * Makes blocking HTTP calls. download decodes a stream to a bitmap, while request and get end in
 * post, which reads the whole body and parses it as a JSON object. Nothing is cached, the cache
 * and flag arguments are ignored, and errors reach the caller as exceptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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

    /**
     * Passing no form makes post write no body, so the request goes out as a GET.
     */
    public static JsonNode request(Context context, String url, int cacheTime, boolean cacheable, boolean flag) throws Exception {
        return post(context, url, null);
    }

    /** As request, with the form, if any, sent in the request's body ("k=v&..."), out of the URL. */
    public static JsonNode post(Context context, String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (form != null) {
                // Setting doOutput makes HttpURLConnection send a POST carrying the form bytes.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream body = connection.getOutputStream();
                body.write(form.getBytes("UTF-8"));
                body.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8, and a body that is not a JSON object throws
            // JSONException.
            return new JsonNode(new JSONObject(out.toString("UTF-8")));
        } finally {
            // The connection is released whether the read succeeds or throws; a non-2xx status
            // throws IOException from getInputStream.
            connection.disconnect();
        }
    }

    public static JsonNode get(Context context, String url, int cacheTime, boolean cacheable, boolean flag) throws Exception {
        return request(context, url, cacheTime, cacheable, flag);
    }
}
