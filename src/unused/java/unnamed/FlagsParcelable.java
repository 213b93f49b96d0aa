/*
 * A parcelable record of five values. writeToParcel writes an object header, then five int fields
 * with ids 1 to 5, and closes with finishObjectHeader at the header's start position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class FlagsParcelable extends SafeParcelableBase {

    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new FlagsParcelableCreator();
    public final int kind;
    public final boolean loaded;
    public final boolean closing;
    public final int priority;
    public final int level;

    public FlagsParcelable(int kind, boolean loaded, boolean closing, int priority, int level) {
        this.kind = kind;
        this.loaded = loaded;
        this.closing = closing;
        this.priority = priority;
        this.level = level;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position must reach finishObjectHeader after the last field is written.
        int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each field header holds the size (4 bytes) in the high half and the field id in the low half.
        int res = this.kind;
        // 262145 is 4 << 16 | 1, a four-byte field with id 1; each later header adds one to the
        // id.
        dest.writeInt(262145);
        dest.writeInt(res); // param 1
        // Booleans are written as ints, 1 for true and 0 for false.
        res = this.loaded ? 1 : 0;
        dest.writeInt(262146);
        dest.writeInt(res); // param 2
        res = this.closing ? 1 : 0;
        dest.writeInt(262147);
        dest.writeInt(res); // param 3
        res = this.priority;
        dest.writeInt(262148);
        dest.writeInt(res); // param 4
        res = this.level;
        dest.writeInt(262149);
        dest.writeInt(res); // param 5
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
