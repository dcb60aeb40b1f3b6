/*
 * Runs one upload per chosen picture. The background step builds the URL, sends the file's bytes
 * when the photo is not a URL source, reads the JSON answer and returns the PicID or null.
 * Progress updates write into the shared AlbumPhoto and refresh the list adapter. The final step
 * records the id both on the photo and in the view's uploaded list.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopEvaluationView;

/**
 * Uploads a chosen picture of an evaluation: a photo of the user's album by its URL, a camera
 * photo by its bytes, in parts whose progress shows; the id it gets joins the uploaded pictures.
 */
public final class PicUploadTask extends AsyncTask<Void, Integer, String> {
    private final WeShopEvaluationView view;
    private final AlbumPhoto photo;

    public PicUploadTask(WeShopEvaluationView view, int index) {
        this.view = view;
        // The photo object is fetched once here, and the later steps update it in place.
        this.photo = WeShopEvaluationView.getPicListAdapter(view).getPicItem(index);
    }

    @Override
    protected String doInBackground(Void... none) {
        BaseActivity activity = WeShopEvaluationView.getActivity(view);
        try {
            // Source type 1 sends only its URL, encoded as a query parameter. Any other type adds
            // no Url and uploads the file as the request body instead.
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/upload/WsPicUpload." + UrlConfig.extension + "?"
                    + (photo.sourceType == 1 ? "Url=" + URLEncoder.encode(photo.url, "UTF-8") : "") + UrlConfig.getCommonParams(activity);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (photo.sourceType != 1) {
                // The whole file is read into memory first, sized by File.length, so fixed-length
                // streaming can declare the exact body size.
                byte[] bytes = new byte[(int) new File(photo.url).length()];
                InputStream file = new FileInputStream(photo.url);
                for (int read = 0; read < bytes.length; ) {
                    read += file.read(bytes, read, bytes.length - read);
                }
                file.close();
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                for (int sent = 0; sent < bytes.length; sent += 4096) {
                    out.write(bytes, sent, Math.min(4096, bytes.length - sent));
                    // Progress tops out at 99 until the answer arrives. For example, a 10000-byte
                    // file is sent in chunks of 4096 bytes and reports 40, 81, then 99.
                    publishProgress(99 * (sent + Math.min(4096, bytes.length - sent)) / Math.max(1, bytes.length));
                }
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            JsonNode node = new JsonNode(new JSONObject(answer.toString("UTF-8")));
            // A failed status returns null, exactly as an exception does, and onPostExecute then
            // shows the upload-failed message.
            return new LoadResult(node.getField("StatusInfo")).success ? node.getString("PicID") : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        photo.progress = progress[0];
        WeShopEvaluationView.getPicListAdapter(view).notifyDataSetChanged();
    }

    @Override
    protected void onPostExecute(String picId) {
        if (picId == null) {
            WeShopEvaluationView.showMessage(view, WeShopEvaluationView.getActivity(view), WeShopEvaluationView.getActivity(view).getString(R.string.evaluate_upload_failed));
            return;
        }
        // Progress reaches 100 only here, after the server has returned an id.
        photo.progress = 100;
        photo.picId = picId;
        PicGroup group = new PicGroup();
        group.pics.add(new PicInfo(picId));
        WeShopEvaluationView.getUploadedPics(view).add(group);
        WeShopEvaluationView.getPicListAdapter(view).notifyDataSetChanged();
    }
}
