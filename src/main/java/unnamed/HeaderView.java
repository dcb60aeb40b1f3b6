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
        int cindex = 2130903216;
        inflate(context, cindex, this);
        
        divider = findViewById(2131362538);
        titleText = (TextView)findViewById(2131362537);
        return;
    }
}
