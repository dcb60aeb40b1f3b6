/*
 * Picks up to nine pictures from an album and the camera, keeping them in photoList, whose last
 * entry is a placeholder. The album grid, four columns wide, dims the photos that are chosen. A
 * tap calls toggle, which either removes every chosen entry with that url or asks add to insert
 * one. add refuses once the list holds ten entries, nine photos and the placeholder, and flashes
 * the limit hint instead. A camera result adds the picture at cameraPath. Done returns photoList
 * to the caller and closes the activity.
 */
package cn.ralrotra.client3350328.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActivityResultCallback;
import unnamed.ChosenPhotoAdapter;
import unnamed.AlbumHolder;
import unnamed.AlbumPhoto;
import unnamed.CoverInfo;

/**
 * The picture picker of an evaluation (type 200007): the photos of one of the user's albums to
 * tick, the chosen ones (a tap removes one) with their count of at most 9, the camera; Done hands
 * the chosen ones back (result 50000).
 */
public class WeShopAlbumView extends LinearLayout {
    private BaseActivity activity;
    private CoverInfo netAlbum;
    private ArrayList<AlbumPhoto> photoList;
    private String cameraPath;
    private final GridView netGrid, chosenGrid;
    private final TextView countText, limitHint;
    /**
     * Fades the limit hint in over 600 ms each time add refuses a photo.
     */
    private final Animation limitAnimation = new AlphaAnimation(0f, 1f);
    private BaseAdapter netAlbumAdapter;
    private ChosenPhotoAdapter photoAdapter;
    private final Button camera, done;

    public WeShopAlbumView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        limitAnimation.setDuration(600);
        netGrid = new GridView(context);
        netGrid.setNumColumns(4);
        // Zero height with weight 1 lets the album grid take all height the other rows leave.
        addView(netGrid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        limitHint = new TextView(context);
        limitHint.setText(R.string.album_limit);
        addView(limitHint);
        LinearLayout bar = new LinearLayout(context);
        countText = new TextView(context);
        bar.addView(countText);
        camera = new Button(context);
        camera.setText(R.string.album_camera);
        bar.addView(camera);
        done = new Button(context);
        done.setText(R.string.btn_ok);
        bar.addView(done);
        addView(bar);
        chosenGrid = new GridView(context);
        chosenGrid.setNumColumns(5);
        addView(chosenGrid);
    }

    /** Shows the album and the pictures chosen so far (the last entry stands for "add"). */
    public void bind(final BaseActivity activity, CoverInfo album, ArrayList<AlbumPhoto> chosen) {
        this.activity = activity;
        netAlbum = album;
        // A non-empty list passed in is used as it is, not copied, and is assumed to already end
        // with its placeholder; only an empty or null one gets a new list.
        photoList = chosen != null && !chosen.isEmpty() ? chosen : new ArrayList<AlbumPhoto>();
        // The placeholder keeps the list from ever being empty, so add can always insert at size()
        // - 1 and the removal loop can always skip the last entry.
        if (photoList.isEmpty())
            photoList.add(new AlbumPhoto(-1, ""));
        // Marks as selected each album photo whose url is already among the chosen pictures, so
        // they appear dimmed from the start.
        for (AlbumPhoto photo : photoList) {
            int index = netAlbum.photoIds.indexOf(photo.url);
            if (index >= 0)
                netAlbum.selectedFlags.set(index, true);
        }
        netAlbumAdapter = new BaseAdapter() {
            public int getCount() {
                return netAlbum.photoIds.size();
            }

            public Object getItem(int position) {
                return netAlbum.photoIds.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new ImageView on every call, with convertView ignored; each cell is a square a
                // quarter of the screen wide, e.g. 270 px on a 1080 px screen.
                ImageView image = new ImageView(activity);
                int size = activity.screenWidth / 4;
                image.setLayoutParams(new GridView.LayoutParams(size, size));
                // Chosen photos are drawn at 40% opacity; the alpha is recomputed from
                // selectedFlags whenever the grid redraws.
                image.setAlpha(netAlbum.selectedFlags.get(position) ? 0.4f : 1f);
                activity.imageLoader.loadImage(activity, netAlbum.photoIds.get(position), image, size, size, null, 0);
                image.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        toggle(position);
                    }
                });
                return image;
            }
        };
        netGrid.setAdapter(netAlbumAdapter);
        photoAdapter = new ChosenPhotoAdapter(this);
        chosenGrid.setAdapter(photoAdapter);
        setPhotoCount(this, photoAdapter.getCount());
        camera.setOnClickListener(new AlbumHolder(this).cameraListener());
        done.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The list handed back is photoList as it stands, placeholder included.
                activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", photoList));
                activity.finish();
            }
        });
        activity.resultCallback = new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only a successful result for request 50001 adds a picture, and it uses
                // cameraPath, so setCameraPath must have run before the camera started.
                if (requestCode == 50001 && resultCode == Activity.RESULT_OK)
                    add(new AlbumPhoto(0, cameraPath));
            }
        };
    }

    /** Ticks a photo of the album into the chosen ones, or out of them. */
    private void toggle(int position) {
        String url = netAlbum.photoIds.get(position);
        // A selected photo is unticked; its chosen entries are removed by url, scanning every
        // entry except the last, the placeholder.
        if (netAlbum.selectedFlags.get(position)) {
            netAlbum.selectedFlags.set(position, false);
            for (int i = 0; i < photoList.size() - 1; i++) {
                if (url.equals(photoList.get(i).url))
                    photoList.remove(i);
            }
            setPhotoCount(this, photoAdapter.getCount());
            photoAdapter.notifyDataSetChanged();
        } else if (add(new AlbumPhoto(1, url))) {
            netAlbum.selectedFlags.set(position, true);
        }
        // Redraws the album grid in both branches so the changed alpha shows.
        netAlbumAdapter.notifyDataSetChanged();
    }

    /** Adds a chosen photo before the "add" entry, if fewer than 9 are chosen. */
    private boolean add(AlbumPhoto photo) {
        // Ten entries means nine photos plus the placeholder, so a tenth photo is refused; with
        // nine chosen, size() is 10 and this returns false.
        if (photoList.size() >= 10) {
            limitHint.startAnimation(limitAnimation);
            return false;
        }
        // Inserting at the last index keeps the placeholder last: with two photos and the
        // placeholder, size() is 3 and the new photo goes in at index 2.
        photoList.add(photoList.size() - 1, photo);
        setPhotoCount(this, photoAdapter.getCount());
        photoAdapter.notifyDataSetChanged();
        return true;
    }

    public static BaseActivity getHostActivity(WeShopAlbumView v) {
        return v.activity;
    }

    public static ArrayList<AlbumPhoto> getPhotoList(WeShopAlbumView v) {
        return v.photoList;
    }

    /** Shows how many are chosen, out of 9. */
    public static void setPhotoCount(WeShopAlbumView v, int count) {
        // Shows the count passed in over the fixed limit, e.g. 3 gives "3/9"; callers pass
        // photoAdapter.getCount().
        v.countText.setText(count + "/9");
    }

    public static TextView getCountText(WeShopAlbumView v) {
        return v.countText;
    }

    public static BaseAdapter getPhotoAdapter(WeShopAlbumView v) {
        return v.photoAdapter;
    }

    public static CoverInfo getNetAlbum(WeShopAlbumView v) {
        return v.netAlbum;
    }

    public static BaseAdapter getNetAlbumAdapter(WeShopAlbumView v) {
        return v.netAlbumAdapter;
    }

    public static String getCameraPath(WeShopAlbumView v) {
        return v.cameraPath;
    }

    public static void setCameraPath(WeShopAlbumView v, String path) {
        v.cameraPath = path;
    }

    public static View getLimitHintView(WeShopAlbumView v) {
        return v.limitHint;
    }

    public static Animation getLimitAnimation(WeShopAlbumView v) {
        return v.limitAnimation;
    }
}
