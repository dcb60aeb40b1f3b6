/*
 * A named region with a numeric id, read from JSON or passed between components as a Parcelable.
 * Being Serializable as well, it can also be put in an Intent or Bundle that way.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A region of the city picker: a province, city or district. */
public final class CityItem implements Parcelable, Serializable {
    public String name = "";
    public int id;

    CityItem(JsonNode node) {
        name = node.getString("Name");
        id = node.getInt("ID");
    }

    /**
     * Reads name then id, the order writeToParcel writes them. Changing one order without the
     * other would mix up the fields.
     */
    private CityItem(Parcel in) {
        name = in.readString();
        id = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(id);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a CityItem from a parcel.
     */
    public static final Creator<CityItem> CREATOR = new Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            return new CityItem(in);
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };
}
