package unnamed;

import android.content.Context;

/** Sizes, prices and bundled drawables. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A price with two decimals, e.g. "12.5" as "12.50"; what is no number stays as it is. */
    public static String formatPrice(String price) {
        try {
            return String.format("%.2f", Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** The id of a bundled drawable, 0 when there is none by that name. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
