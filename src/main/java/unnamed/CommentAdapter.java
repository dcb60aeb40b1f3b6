/*
 * Binds a list of comment items to reusable list rows on the product detail page. For each row it
 * fills the avatar, name, rating icon, time, text and pictures, and hides whichever parts the item
 * lacks. A row is inflated once and keeps its child views in a holder stored as the row tag, so
 * later binds skip the lookups. Each bind also attaches fresh click listeners that carry the
 * adapter, the item and its position. The deletion path later reads this adapter's items and page
 * fields to take the row away.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.LayoutImageView;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 包含：商品点评评论项目适配器
 */
public final class CommentAdapter extends BaseAdapter
{
    /**
     * Raw list whose elements are cast to CommentItem in getView. The constructor stores the
     * caller's list directly, and the fade-out listener removes deleted comments from this same
     * list.
     */
    ArrayList items;
    /**
     * Page that owns the list; listeners reach its activity, UI handler and list views through
     * this field.
     */
    final WeShopDetailPageView page;
    private LayoutInflater inflater;
    private int imageSize;

    // 含参构造函数，WeShopDetailPageView、DetailCommentItem集合传入
    public CommentAdapter(WeShopDetailPageView mView,
            ArrayList items)
    {
        super();
        page = mView;
        // The inflater and the avatar size are both computed once here from the page's activity.
        // The 40 dp avatar becomes one pixel size, used for both the requested image size and the
        // decode size.
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(mView));
        this.items = items;
        // 计算头像imageView的大小
        imageSize = BitmapUtil.dipToPx(WeShopDetailPageView.getActivity(mView), 40.0F);
    }

    // 复写项目数方法
    @Override
    public final int getCount()
    {
        // The count follows the shared list, so a removal made elsewhere shows up after
        // notifyDataSetChanged.
        return items.size();
    }

    // 复写getItem
    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    // 复写getId方法
    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id, so ids shift when an earlier comment is removed.
        return position;
    }

    // 复写getView方法
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // A null entry is skipped and the convertView passed in is returned as is; every other
        // entry is rebound completely below.
        CommentItem item = (CommentItem) items
                .get(position);
        if (item != null)
        {
            DetailCommentViewHolder holder;
            // A new row is inflated without a parent and its child views are looked up once; a
            // recycled row gets the same holder back from its tag.
            if (convertView == null)
            {
                convertView = inflater.inflate(
                        R.layout.listitem_detailcomment, null);
                holder = new DetailCommentViewHolder(
                        this);
                holder.avatar = (ImageView) convertView
                        .findViewById(R.id.imageview_avatar);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.textview_name);
                holder.levelIcon = (ImageView) convertView
                        .findViewById(R.id.imageview_level);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.textview_posttime);
                holder.contentView = (TextView) convertView
                        .findViewById(R.id.textview_content);
                holder.replyIcon = (ImageView) convertView
                        .findViewById(R.id.imageview_delete);
                holder.deleteButton = (TextView) convertView
                        .findViewById(R.id.textview_reply);
                holder.picturesView = (LayoutImageView) convertView
                        .findViewById(R.id.layoutimageview_pictures);
                convertView.setTag(holder);
            } else
            {
                holder = (DetailCommentViewHolder) convertView
                        .getTag();
            }

            // 加载点评图片
            if (item.pictures != null && item.pictures.size() > 0)
            {
                // Visibility is set in both branches because rows are recycled: a row that showed
                // pictures for one comment must hide them when it is reused for a comment that has
                // none.
                holder.picturesView
                        .setVisibility(View.VISIBLE);
                holder.picturesView.setImageResource(
                                WeShopDetailPageView.getActivity(page),
                                item.pictures);
            }
            else 
            {
                holder.picturesView
                        .setVisibility(View.GONE);
            } 
            // 加载回复人的头像，名字，点评的时间和内容，加载点评图标，
            // 加载头像
            if (!item.avatarUrl.equals(""))
            {
                // avatarUrl is compared by calling equals on it, as are userName, postTime and
                // content below, so each must be non-null; an empty value hides the matching view.
                holder.avatar
                        .setVisibility(View.VISIBLE);
                // The avatar is requested and decoded as an imageSize square through the
                // activity's shared loader, with the activity's default image as placeholder.
                WeShopDetailPageView.getActivity(page).imageLoader.loadImage(
                        WeShopDetailPageView.getActivity(page),
                        ApiClient.buildImageUrl(
                                WeShopDetailPageView.getActivity(page),
                                item.avatarUrl, imageSize,
                                imageSize),
                        holder.avatar, WeShopDetailPageView.getActivity(page).defaultImage,
                        imageSize, imageSize,
                        null, 0);
                
            } else
            {
                holder.avatar
                        .setVisibility(View.GONE);
            }
            // 加载回复人的名字
            if (!item.userName.equals(""))
            {
                holder.nameView
                        .setVisibility(View.VISIBLE);
                holder.nameView.setText(item.userName);
            } else
            {
                holder.nameView
                        .setVisibility(View.GONE);
            }
            // 加载点评图标
            if (item.rating != 0)
            {
                // Rating 0 hides the icon, 1 shows the praised icon, and any other value, such as
                // 2 or -1, shows the negative icon.
                holder.levelIcon
                        .setVisibility(ImageView.VISIBLE);
                if (item.rating == 1)
                {
                    holder.levelIcon
                            .setImageResource(R.drawable.praised_icon);
                } else
                {
                    holder.levelIcon
                            .setImageResource(R.drawable.negative_icon);
                }
            } else
            {
                holder.levelIcon
                        .setVisibility(ImageView.GONE);
            }
            if (!item.postTime.equals(""))
            {
                holder.timeView
                        .setVisibility(TextView.VISIBLE);
                holder.timeView.setText(item.postTime);
            } else
            {
                holder.timeView
                        .setVisibility(TextView.GONE);
            }
            // 内容评论
            if (!item.content.equals(""))
            {
                holder.contentView
                        .setVisibility(TextView.VISIBLE);
                holder.contentView.setText(item.content);
            } else
            {
                holder.contentView
                        .setVisibility(TextView.GONE);
            }
            // 可否删除
            if (item.deletable)
            {
                // Only visibility depends on deletable. The click listeners that follow are
                // rebuilt on every bind with this item and position, so a recycled row never acts
                // on the comment it showed before.
                holder.deleteButton
                        .setVisibility(TextView.VISIBLE);
            } else
            {
                holder.deleteButton
                        .setVisibility(TextView.GONE);
            }
            // 删除评论
            holder.deleteButton
                    .setOnClickListener(new RemoveClickListener(this,
                            item, position));
            // 回复评论
            holder.replyIcon
                    .setOnClickListener(new DetailReplyClickListener(this,
                            item, position));
            // 头像处理：显示用户详情
            holder.avatar
                    .setOnClickListener(new UserProfileClickListener(this,
                            item));
        }
        return convertView;
    }
}
