/*
 * Parcelable, so chosen photos can go into Intents and Bundles. The parcel form is four values in
 * a fixed order: sourceType, progress, url, picId.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture chosen for an evaluation: from the user's album on the server (sourceType 1, its URL)
 * or taken with the camera (0, its file); its upload's progress and, once uploaded, its id. The
 * chosen list ends with one more entry that stands for "add".
 */
public final class AlbumPhoto implements Parcelable {
    public int sourceType, progress;
    public String url, picId;

    public AlbumPhoto(int sourceType, String url) {
        this.sourceType = sourceType;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // CREATOR reads back in exactly this order, so any new field must be added at the same
        // position in both places.
        out.writeInt(sourceType);
        out.writeInt(progress);
        out.writeString(url);
        out.writeString(picId);
    }

    public static final Creator<AlbumPhoto> CREATOR = new Creator<AlbumPhoto>() {
        public AlbumPhoto createFromParcel(Parcel in) {
            // The first int read becomes sourceType. url is then overwritten from the parcel, so
            // the null passed here never survives.
            AlbumPhoto photo = new AlbumPhoto(in.readInt(), null);
            photo.progress = in.readInt();
            photo.url = in.readString();
            photo.picId = in.readString();
            return photo;
        }

        public AlbumPhoto[] newArray(int size) {
            return new AlbumPhoto[size];
        }
    };
}
