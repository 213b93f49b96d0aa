/*
 * Rebuilds ParcelItem objects from a parcel and makes ParcelItem arrays of a requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelItem(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelItem[size];
    } 
}
