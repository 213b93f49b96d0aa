/*
 * Rebuilds an ads object from a SafeParcel-encoded Parcel. It reads the object header to find the
 * end position, then reads one field per header until that end. Field 2 is a ParcelFileDescriptor,
 * fields 3, 4 and 6 are booleans, field 5 is a long, and any other id is skipped. Fields that are
 * missing keep their defaults of null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DescriptorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id. The
            // full header is still passed to the readers.
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId == 3) {
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                } else if (fieldId == 4) {
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                } else if (fieldId == 5) {
                    longValue = SafeParcelReader.readLong(parcel, header);
                } else if (fieldId != 6) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the end position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the id order: the long from field 5 comes before the
        // boolean from field 6.
        return new com.google.android.gms.internal.ads.t(parcelFileDescriptor, firstFlag, secondFlag, longValue, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.internal.ads.t[size];
    }
}
