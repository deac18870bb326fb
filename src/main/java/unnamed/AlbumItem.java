package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture (type 1, a file path), or the entry that ends a list of picked pictures (type
 * 0). progress reaches 100 when the upload has stored it as uploaded.
 */
public class AlbumItem implements Parcelable {
    public int type;
    public String path = "";
    public int progress;
    public PicGroup uploaded;

    public AlbumItem(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(path);
        out.writeInt(progress);
        // uploaded is written as a Serializable, so PicGroup has to stay Serializable.
        out.writeSerializable(uploaded);
    }

    public static final Parcelable.Creator<AlbumItem> CREATOR = new Parcelable.Creator<AlbumItem>() {
        public AlbumItem createFromParcel(Parcel in) {
            // Fields are read in the order writeToParcel writes them: type, path, progress, then
            // uploaded. Change one order and the other must change with it.
            AlbumItem item = new AlbumItem(in.readInt(), in.readString());
            item.progress = in.readInt();
            item.uploaded = (PicGroup) in.readSerializable();
            return item;
        }

        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
