/*
 * Row holder for the detail page's comment list: the picture layout, three icons and four text
 * views of one row, all starting null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.component.LayoutImageView;

// 适配器缓存：商品点评评论项目适配器
final class DetailCommentViewHolder
{
    LayoutImageView picturesView;
    /**
     * getView fills these fields. The constructor argument is ignored.
     */
    ImageView avatar, replyIcon, levelIcon;
    TextView nameView, contentView, timeView, deleteButton;

    DetailCommentViewHolder(CommentAdapter adapter)
    {
    }
}
