/*
 * Shows a place card: the base host builds the frame, then a MapCardHeaderView is added to the
 * container. The card data comes from the mapitem extra through getCard, and loadCard runs a
 * MapCardUpdater on the UI thread. The view fields start null and are filled and read through the
 * static setters and getters, which let helper classes reach these private views. The picture is
 * square, a quarter of the screen's width on each side.
 */
package cn.ralrotra.client3350328;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageItem;
import unnamed.MapCardHeaderView;
import unnamed.MapCardUpdater;

/** A place card (from a map's marker, extra mapitem): picture, title, address, contact and phone; the contact row dials. */
public class MapCardActivity extends BaseActivity {
    /** What the picture shows until it has loaded. */
    public Bitmap placeholderImage;
    private ImageView iconView;
    private TextView titleView, addressView, contactView, phoneView;
    private RelativeLayout linkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The placeholder is the same bitmap the base activity decoded as its default image.
        placeholderImage = defaultImage;
        // Unlike the login and account screens, the container is not cleared first, so the header
        // is added above anything the base dispatch placed there.
        container.addView(new MapCardHeaderView(this, this));
    }

    public static ImageItem.MapItem getCard(MapCardActivity activity) {
        // Returns null when the extra is absent; a value of another type makes the cast throw.
        return (ImageItem.MapItem) activity.getIntent().getSerializableExtra("mapitem");
    }

    /** Shows the card on the UI thread. */
    public static void loadCard(MapCardActivity activity) {
        // runOnUiThread runs the updater at once when called on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new MapCardUpdater(activity));
    }

    public static int getImageWidth(MapCardActivity activity) {
        // Width and height are equal: for a 720-pixel screen both are 180.
        return activity.screenWidth / 4;
    }

    public static int getImageHeight(MapCardActivity activity) {
        return activity.screenWidth / 4;
    }

    public static ImageView getIconView(MapCardActivity activity) {
        return activity.iconView;
    }

    public static void setIconView(MapCardActivity activity, ImageView view) {
        activity.iconView = view;
    }

    public static TextView getTitleView(MapCardActivity activity) {
        return activity.titleView;
    }

    public static void setTitleView(MapCardActivity activity, TextView view) {
        activity.titleView = view;
    }

    public static TextView getAddressView(MapCardActivity activity) {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view) {
        activity.addressView = view;
    }

    public static TextView getContactView(MapCardActivity activity) {
        return activity.contactView;
    }

    public static void setContactView(MapCardActivity activity, TextView view) {
        activity.contactView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static RelativeLayout getLinkLayout(MapCardActivity activity) {
        return activity.linkLayout;
    }

    public static void setLinkLayout(MapCardActivity activity, RelativeLayout layout) {
        activity.linkLayout = layout;
    }
}
