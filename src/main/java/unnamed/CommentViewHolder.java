/*
 * Holds the child views of one comment row in WeShopCommentListView as plain fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.component.LayoutImageView;
import cn.ralrotra.client3350328.view.WeShopCommentListView;

public final class CommentViewHolder {
	/**头像*/
	ImageView headIcon ;
	/**昵称*/
	TextView nickName ;
	/**会员图标*/
	ImageView vipIcon ;
	/**评论时间*/
	TextView timeText ;
	/**评论内容*/
	TextView contentText ;
	/**图片附件*/
	LayoutImageView picView ;
	/**回复数量*/
	TextView countText ;
	/**回复图标*/
	ImageView replyIcon ;
	/**删除评论*/
	TextView deleteText ;
	/**赞同容器*/
	LinearLayout approvalLayout ;
	
	
	/**
	 * The list view argument is not stored, and every field stays null until the caller assigns
	 * it.
	 */
	CommentViewHolder(WeShopCommentListView weShopCommentListView) {
	}
}
