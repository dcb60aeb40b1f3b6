/*
 * Starts the home screen against the local AppServer and waits for its entries. It then lays the
 * window out at 480×800 and prints every visible non-empty text in tree order, a text dump of the
 * first screen with no assertions.
 */
package cn.ralrotra.client3350328;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start: runs main against the server stand-in and prints the texts the screen shows.
 * Run it with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> homeList(home).getCount() > 0);
        View root = home.getWindow().getDecorView();
        // Measuring and laying out the decor view at exact sizes gives every view its bounds, as a
        // real window would, before the texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        print(root);
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all its children, so text under a
        // hidden parent is never printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Buttons and edit boxes are TextViews too, so their labels and contents print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
