/*
 * Puts one header ahead of the data's rows, so every position is shifted by one: position 0 is the
 * user, and position n is row n-1. Every view is built in code on each getView call, never
 * inflated or reused. The holders only keep references to the views they were given. Each click
 * listener is handed this adapter together with either the profile or the row's product.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.LayoutImageView;
import cn.ralrotra.client3350328.component.RoundImageView;
import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

/** A personal centre's list: the user's header (its info opens the profile, the banner below it), then a row each. */
public final class PersonalCenterAdapter extends BaseAdapter {
    final BaseActivity activity;
    final WeShopPersonalCenterView centerView;
    private final HomePageData data;

    public PersonalCenterAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, HomePageData data) {
        this.centerView = centerView;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        // One more than the row count, for the header; with no rows the list still shows the
        // header alone.
        return data.rows.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // For example, position 3 returns rows.get(2), while position 0 returns the user object
        // instead of a row.
        return position == 0 ? data.user : data.rows.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes if the rows change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call creates a new view tree and a new holder.
        return position == 0 ? header() : row(data.rows.get(position - 1));
    }

    private View header() {
        PersonalCenterHeaderHolder holder = new PersonalCenterHeaderHolder(centerView);
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        holder.infoLayout = new LinearLayout(activity);
        holder.avatar = new RoundImageView(activity, null);
        // 60 dp is converted to pixels once and used both for the avatar's box and for the image
        // request, so the loaded picture matches the view.
        int size = BitmapUtil.dipToPx(activity, 60);
        holder.infoLayout.addView(holder.avatar, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        holder.nameText = text(texts, data.user.name);
        holder.phoneText = text(texts, data.user.phone);
        holder.levelText = text(texts, data.user.level);
        holder.pointsText = text(texts, data.user.points);
        // Width 0 with weight 1 lets the text column take all the space left between the avatar
        // and the arrow.
        holder.infoLayout.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        holder.arrowImage = new ImageView(activity);
        holder.arrowImage.setImageResource(cn.ralrotra.client3350328.R.drawable.html_forward);
        holder.infoLayout.addView(holder.arrowImage);
        holder.infoLayout.setOnClickListener(new PersonalCenterAltClickListener(this, data.profile));
        header.addView(holder.infoLayout);
        holder.divider = new View(activity);
        // A full-width view one pixel high serves as the divider line.
        header.addView(holder.divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        holder.banner = new LayoutImageView(activity, null);
        holder.banner.setImageResource(activity, data.banner);
        header.addView(holder.banner);
        // An empty avatar string skips the request and leaves the round image view blank.
        if (data.user.avatar.length() > 0)
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, data.user.avatar, size, size), holder.avatar, size, size, null, 0);
        return header;
    }

    private View row(ProductInfo product) {
        PersonalCenterItemHolder holder = new PersonalCenterItemHolder(centerView);
        holder.rootLayout = new LinearLayout(activity);
        holder.iconImage = new ImageView(activity);
        holder.rootLayout.addView(holder.iconImage);
        holder.detailLayout = new LinearLayout(activity);
        holder.detailLayout.setOrientation(LinearLayout.VERTICAL);
        holder.titleText = text(holder.detailLayout, product.title);
        holder.rootLayout.addView(holder.detailLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        holder.arrowImage = new ImageView(activity);
        holder.arrowImage.setImageResource(cn.ralrotra.client3350328.R.drawable.html_forward);
        holder.rootLayout.addView(holder.arrowImage);
        // These padding values are raw pixels, not dp.
        holder.rootLayout.setPadding(16, 24, 16, 24);
        holder.rootLayout.setOnClickListener(new PersonalCenterItemClickListener(this, product));
        return holder.rootLayout;
    }

    /**
     * Creates a TextView, appends it to the parent and returns it for the holder. The order of the
     * calls sets the vertical order of the lines.
     */
    private TextView text(LinearLayout parent, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        parent.addView(view);
        return view;
    }
}
