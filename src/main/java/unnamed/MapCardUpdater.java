/*
 * Fills the map card header from the activity's current card. It loads the card image into the
 * icon view at the activity's image size, sets the text views, makes the link area open the dialer
 * and uses the card title as the screen title. It changes views, so it must run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3350328.MapCardActivity;

public final class MapCardUpdater implements Runnable {
	final MapCardActivity activity;

	public MapCardUpdater(MapCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The image width and height are used twice: once to build the image URL and once for the
		// loader, together with the placeholder image, a null argument and 0.
		this.activity.imageLoader.loadImage(this.activity,
				CommonUtils.buildImageUrl(this.activity, MapCardActivity.getCard(this.activity).imageUrl,
						MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)),
				MapCardActivity.getIconView(this.activity), this.activity.placeholderImage,
				MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null,
				0);
		MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).title);
		MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
		MapCardActivity.getContactView(this.activity).setText(MapCardActivity.getCard(this.activity).contact);
		MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
		// The dial listener reads the phone number again when clicked, not when it is attached
		// here.
		MapCardActivity.getLinkLayout(this.activity).setOnClickListener(new DialClickListener(this));
		this.activity.setTitleBar(MapCardActivity.getCard(this.activity).title, null);
	}
}
