/*
 * Parcelable creator that rebuilds a StringPair from a SafeParcel-formatted parcel. It reads the
 * object header to find the end position, then reads field headers until that end. Field 1 becomes
 * the first string, field 2 the second, and any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its string null in the resulting pair.
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; e.g. a header of
            // 0x00080002 selects field 2.
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Confirms the read position matches the end found from the object header before the pair
        // is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPair(first, second);
    }
}
