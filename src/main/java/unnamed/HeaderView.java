/*
 * Title bar view that inflates the title_bar layout into this LinearLayout and exposes its divider
 * and title text as public fields for callers to change. The activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;

public final class HeaderView extends LinearLayout {
    public View divider;
    public TextView titleText;
    
    public HeaderView(BaseActivity baseActivity, Context context)
    {
        super(context);
        inflate(context, R.layout.title_bar, this);
        
        divider = findViewById(R.id.title_divider);
        titleText = (TextView)findViewById(R.id.title_text);
    }
}
