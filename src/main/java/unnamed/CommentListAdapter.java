/*
 * Binds the rows of the comment list view and shares one ArrayList with that view, so appends and
 * removals made elsewhere appear after notifyDataSetChanged. getItemView inflates a row once,
 * caches its child views in a CommentViewHolder tag and then, on every bind, sets each child's
 * visibility and text from the current CommentItem. Each bind also attaches new click listeners
 * that capture the item and its position, and these lead to replying, deleting, approving or
 * opening the author's page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.LayoutImageView;
import cn.ralrotra.client3350328.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 *评论列表
 *
 */
public final class CommentListAdapter extends BaseListAdapter
{

    public CommentListAdapter(WeShopCommentListView weshopcommentlistview, BaseActivity baseactivity, ListAdapterConfig listadapterconfig, ArrayList arraylist)
    {
        super(baseactivity, listadapterconfig, arraylist);
        listView = weshopcommentlistview;
        activity = baseactivity;
        inflater = LayoutInflater.from(baseactivity);
        comments = arraylist;
        // The avatar edge of 40 dp is converted to pixels and used both for the thumbnail URL and
        // for the loader's target size.
        avatarSize = BitmapUtil.dipToPx(baseactivity, 40F);
    }

    @Override
    public final int getCount()
    {
        return comments.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return comments.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // Positions double as ids, so an id names a slot, not a comment, and it shifts when a
        // comment is removed.
        return (long)i;
    }

    @Override
    public final View getItemView(int i, View view, ViewGroup viewgroup)
    {
        CommentItem commentitem = (CommentItem)comments.get(i);
        // Items that are null or lack an avatarUrl are not bound, and the incoming view is
        // returned unchanged.
        if(commentitem != null && commentitem.avatarUrl != null)
        {
            CommentViewHolder commentviewholder;
            // A view without a tag was not built here, so a new row is inflated and its holder
            // attached; a tagged recycled view reuses its holder.
            if(view == null || view.getTag() == null)
            {
                view = inflater.inflate(R.layout.listitem_comment, null);
                commentviewholder = new CommentViewHolder(listView);
                commentviewholder.headIcon = (ImageView)view.findViewById(R.id.comment_avatar);
                commentviewholder.nickName = (TextView)view.findViewById(R.id.menu_item_text);
                commentviewholder.vipIcon = (ImageView)view.findViewById(R.id.comment_level);
                commentviewholder.timeText = (TextView)view.findViewById(R.id.comment_time);
                commentviewholder.contentText = (TextView)view.findViewById(R.id.comment_content);
                commentviewholder.replyIcon = (ImageView)view.findViewById(R.id.html_menu);
                commentviewholder.deleteText = (TextView)view.findViewById(R.id.comment_delete);
                commentviewholder.picView = (LayoutImageView)view.findViewById(R.id.comment_pictures);
                commentviewholder.countText = (TextView)view.findViewById(R.id.comment_approval_count);
                commentviewholder.approvalLayout = (LinearLayout)view.findViewById(R.id.comment_approval);
                view.setTag(commentviewholder);
            } else
            {
                commentviewholder = (CommentViewHolder)view.getTag();
            }
            // actionType 222 shows the approval layout with the label and approval count, such as
            // "<label> 5". Other types show replyIcon instead.
            if(WeShopCommentListView.getAction(listView).actionType == 222)
            {
                commentviewholder.approvalLayout.setVisibility(View.VISIBLE);
                commentviewholder.replyIcon.setVisibility(View.GONE);
                commentviewholder.countText.setText((new StringBuilder(String.valueOf(activity.getResources().getString(R.string.comment_approve)))).append(" ").append(commentitem.approvalCount).toString());
            } else
            {
                commentviewholder.replyIcon.setVisibility(View.VISIBLE);
                commentviewholder.approvalLayout.setVisibility(View.GONE);
            }
            // Each field below is set both ways because recycled rows still carry the previous
            // comment's visibility and text; a null or empty image list hides the picture strip.
            if(commentitem.images == null || commentitem.images.size() <= 0)
            {
                commentviewholder.picView.setVisibility(View.GONE);
            } else
            {
                commentviewholder.picView.setVisibility(View.VISIBLE);
                commentviewholder.picView.setImageResource(activity, commentitem.images);
            }
            // An empty avatarUrl hides the head icon; otherwise a thumbnail of avatarSize by
            // avatarSize is requested through the activity's image loader and cache.
            if(!commentitem.avatarUrl.equals(""))
            {
                commentviewholder.headIcon.setVisibility(View.VISIBLE);
                activity.imageLoader.loadImage(activity, ApiClient.getThumbnailUrl(activity, commentitem.avatarUrl, avatarSize, avatarSize), commentviewholder.headIcon, activity.imageCache, avatarSize, avatarSize, null, 0);
            } else
            {
                commentviewholder.headIcon.setVisibility(View.GONE);
            }
            // Empty nickname, time and content strings hide their TextViews, so a row shows only
            // the fields the comment has.
            if(!commentitem.nickName.equals(""))
            {
                commentviewholder.nickName.setVisibility(View.VISIBLE);
                commentviewholder.nickName.setText(commentitem.nickName);
            } else
            {
                commentviewholder.nickName.setVisibility(View.GONE);
            }
            // vipLevel 0 hides the level icon, 1 shows praised_icon, and any other value, such as
            // 2 or -1, shows negative_icon.
            if(commentitem.vipLevel != 0)
            {
                commentviewholder.vipIcon.setVisibility(View.VISIBLE);
                if(commentitem.vipLevel == 1)
                    commentviewholder.vipIcon.setImageResource(R.drawable.praised_icon);
                else
                    commentviewholder.vipIcon.setImageResource(R.drawable.negative_icon);
            } else
            {
                commentviewholder.vipIcon.setVisibility(View.GONE);
            }
            if(!commentitem.time.equals(""))
            {
                commentviewholder.timeText.setVisibility(View.VISIBLE);
                commentviewholder.timeText.setText(commentitem.time);
            } else
            {
                commentviewholder.timeText.setVisibility(View.GONE);
            }
            if(!commentitem.content.equals(""))
            {
                commentviewholder.contentText.setVisibility(View.VISIBLE);
                commentviewholder.contentText.setText(commentitem.content);
            } else
            {
                commentviewholder.contentText.setVisibility(View.GONE);
            }
            // deleteText is shown only for deletable comments. CommentDeleteTask, built from this listener,
            // sends the delete request.
            if(commentitem.deletable)
            {
                commentviewholder.deleteText.setVisibility(View.VISIBLE);
                // The position i captured here is what CommentFadeOutTask later uses to find the
                // on-screen row.
                commentviewholder.deleteText.setOnClickListener(new CommentDeleteClickListener(this, commentitem, i));
            } else
            {
                commentviewholder.deleteText.setVisibility(View.GONE);
            }
            // The listeners are rebuilt on every bind because the holder's views are reused, and
            // an old listener would act on the comment that row showed before.
            commentviewholder.replyIcon.setOnClickListener(new ReplyClickListener(this, commentitem, i));
            // ApprovalClickListener also receives the holder, so that a later success can rewrite
            // countText in this row.
            commentviewholder.approvalLayout.setOnClickListener(new ApprovalClickListener(this, commentitem, commentviewholder));
            commentviewholder.headIcon.setOnClickListener(new AuthorClickListener(this, commentitem));
        }
        return view;
    }

    /**
     * The owning list view; listeners and follow-up tasks pass it to WeShopCommentListView's
     * static accessors.
     */
    final WeShopCommentListView listView;
    BaseActivity activity;
    private int avatarSize;
    private LayoutInflater inflater;
    /**
     * This is the same list object that the list view fills, and getCount and getItemView read it
     * directly.
     */
    ArrayList comments;

}
