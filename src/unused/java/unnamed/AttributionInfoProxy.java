/*
 * Binder proxy for a remote attribution-info interface, where each getter sends one transaction
 * with a fixed code and reads the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class AttributionInfoProxy extends BinderProxy implements AttributionInfo {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 0);
    }

    @Override
    public final String getText() {
        // Code 2 replies with the text; the reply parcel is recycled after the read, so it must
        // not be touched afterwards.
        Parcel parcel = this.transactAndRead(2, this.obtainData());
        String text = parcel.readString();
        parcel.recycle();
        return text;
    }

    @Override
    public final List<ITileInfo> getAttributions() {
        Parcel parcel = this.transactAndRead(3, this.obtainData());
        // Code 3 replies with a list read using the shared class loader; its elements are not
        // checked against ITileInfo.
        ArrayList list = parcel.readArrayList(ParcelCreators.classLoader);
        parcel.recycle();
        return list;
    }
}
