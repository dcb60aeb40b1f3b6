/*
 * Holds the child views of one friend-activity row, including a pictures view, so they are looked
 * up once and reused; nothing here sets the fields, and the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.component.LayoutImageView;
import cn.ralrotra.client3350328.component.RoundImageView;
import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder
{
    TextView nameView, timeView, contentView, countView;
    LinearLayout imagesLayout, commentLayout;
    ImageView iconView;
    LayoutImageView picturesView;
    RoundImageView avatar;

    /**
     * 把控件对应的Id在做绑定时候就可以直接复用了，这样就不用重复获取Id，增加效率
     */
    FriendDynamicHolder(WeShopFriendDynamicView view)
    {
    }
}
