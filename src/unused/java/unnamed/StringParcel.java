/*
 * Parcelable holding one string, written as field 15 inside an object section that ParcelWriter
 * opens and closes; CREATOR is a StringParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringParcel> CREATOR = new StringParcelCreator();
    public final String value;

    // Always throws; instances are built with a value.
    public StringParcel() {
        throw null;
    }

    public StringParcel(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 15, this.value, false);
        // finishObject takes the header returned by beginObject, so the two calls must stay paired
        // around the field writes.
        ParcelWriter.finishObject(parcel, header);
    }
}
