/*
 * Holds one place entry, an id and a name, that can travel as a Serializable or as a Parcelable.
 * The parcel form writes the id, then the name, and CREATOR reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A province, city or district: its id and name. */
public class DistrictItem implements Parcelable, Serializable {
    public int id;
    public String name = "";

    public static final Parcelable.Creator<DistrictItem> CREATOR = new Parcelable.Creator<DistrictItem>() {
        public DistrictItem createFromParcel(Parcel in) {
            DistrictItem item = new DistrictItem();
            item.id = in.readInt();
            // The string is read after the int to match writeToParcel; changing the order on one
            // side only would misread the parcel.
            item.name = in.readString();
            return item;
        }

        public DistrictItem[] newArray(int size) {
            return new DistrictItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }
}
