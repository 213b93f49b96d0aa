/*
 * Rebuilds an IntBytesParcel from a SafeParcel-encoded Parcel. Field 1 is read as an int and field
 * 2 as a byte array, and any other id is skipped. Missing fields stay 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntBytesParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[] bytes = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntBytesParcel(intValue, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntBytesParcel[size];
    }
}
