/*
 * Static, stateless helpers shared by the screens: pixel conversion, price formatting, image cache
 * keys, drawable to bitmap conversion, drawable lookup, a login check and a network check. The
 * private constructor prevents instances.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.ralrotra.client3350328.LoginActivity;

/** Sizes, prices, bundled drawables, and the login and network checks. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** Whether someone is logged in; if not, the login screen opens. */
    public static boolean checkAccess(Context context) {
        // Logged in means the stored login string is not empty. The length call needs that string
        // to be non-null.
        if (UrlConfig.getLoginString().length() > 0)
            return true;
        // The caller gets false and should not go on with the action that required login.
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("isExtends", true));
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as unavailable.
        return network != null && network.isConnected();
    }

    public static boolean checkNetwork(Context context) {
        return isNetworkAvailable(context);
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to nearest. For example, 10 dip at density 1.5
        // gives 15.5, which becomes 15, and 3 dip gives 4.5 + 0.5 = 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dip) {
        return dipToPx(context, dip);
    }

    /** A price with two decimals, e.g. "12.5" as "12.50"; what is no number stays as it is. */
    public static String formatPrice(String price) {
        try {
            // Uses the default locale, so in some locales the decimal separator is a comma. Only
            // NumberFormatException is caught; parseDouble of null throws NullPointerException
            // instead.
            return String.format("%.2f", Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** The name under which an image of this URL is kept: the hex of its MD5. */
    public static String getCacheKey(String url) throws Exception {
        StringBuilder key = new StringBuilder();
        // Each of the 16 digest bytes becomes two lowercase hex digits, so the key is always 32
        // characters.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
            key.append(String.format("%02x", b));
        }
        return key.toString();
    }

    /** A drawable drawn into a bitmap of its own size. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Math.max keeps the bitmap at least 1x1. A drawable with no intrinsic size reports -1,
        // and createBitmap rejects sizes below 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        // The bounds match the bitmap, so the drawable fills it exactly.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A bitmap ready to show as a placeholder: one that the views may not change. */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        // copy with isMutable false returns a new, immutable bitmap and leaves the original
        // unchanged.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** The id of a bundled drawable, 0 when there is none by that name. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
