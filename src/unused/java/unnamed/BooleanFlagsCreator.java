package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanFlagsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        int end = SafeParcelReader.r(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                firstFlag = SafeParcelReader.k(parcel, header);
            } else if (fieldId == '\u0003') {
                secondFlag = SafeParcelReader.k(parcel, header);
            } else if (fieldId != '\u0004') {
                SafeParcelReader.q(parcel, header);
            } else {
                thirdFlag = SafeParcelReader.k(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, end);
        return new BooleanFlags(firstFlag, secondFlag, thirdFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BooleanFlags[i];
    }
}
