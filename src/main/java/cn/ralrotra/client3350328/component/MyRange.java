/*
 * Lays out a minus button, a count label and a plus button in a row. The buttons step the count by
 * one through change(), which enforces the 1..max bounds and notifies the listener, while setCount
 * writes the count directly.
 */
package cn.ralrotra.client3350328.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnQuantityChangeListener;

/** A quantity picker: minus, the count (1 to the maximum), plus; tells its listener of each change. */
public class MyRange extends LinearLayout {
    private final TextView countView;
    private int count = 1, max = Integer.MAX_VALUE;
    private OnQuantityChangeListener listener;

    public MyRange(Context context) {
        this(context, null);
    }

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button minus = new Button(context), plus = new Button(context);
        minus.setText("-");
        plus.setText("+");
        countView = new TextView(context);
        countView.setPadding(24, 0, 24, 0);
        addView(minus);
        addView(countView);
        addView(plus);
        setCount(1);
        minus.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                change(count - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                change(count + 1);
            }
        });
    }

    /**
     * Writes and shows the count without range checks or a listener call, so code can set values
     * outside 1..max.
     */
    public void setCount(int count) {
        this.count = count;
        countView.setText(String.valueOf(count));
    }

    /**
     * Does not adjust a count already above the new maximum; only later steps are checked against
     * it.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setOnChange(OnQuantityChangeListener listener) {
        this.listener = listener;
    }

    public int getQuantity() {
        return count;
    }

    public int getValue() {
        return count;
    }

    private void change(int count) {
        // Out-of-range steps are dropped silently: at count 1 the minus does nothing, and with max
        // 5 at count 5 the plus does nothing.
        if (count < 1 || count > max)
            return;
        setCount(count);
        if (listener != null) {
            listener.onQuantityChanged(count);
            listener.onRangeChanged(count);
        }
    }
}
