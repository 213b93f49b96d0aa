/*
 * Parcelable wrapper around a PurchaseRecord. Its deprecated fields copy the productId, orderId,
 * purchaseToken and purchaseTime of the record's purchaseData at construction, from either a
 * record or a Parcel. Only the record is written to a Parcel, and the fields are derived again
 * when it is read back. Equality and hash code depend only on orderId.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Locale;

public class PurchaseInfo implements Parcelable {
    public static final Parcelable.Creator<PurchaseInfo> CREATOR = new Parcelable.Creator<PurchaseInfo>() {
        @Override
        public PurchaseInfo createFromParcel(Parcel parcel) {
            return new PurchaseInfo(parcel);
        }

        @Override
        public PurchaseInfo[] newArray(int size) {
            return new PurchaseInfo[size];
        }
    };
    public final PurchaseRecord purchase;
    @Deprecated
    public final String sku;
    @Deprecated
    public final String orderId;
    @Deprecated
    public final String token;
    @Deprecated
    public final Date purchaseTime;

    public PurchaseInfo(PurchaseRecord purchaseRecord) {
        this.purchase = purchaseRecord;
        PurchaseData purchaseData = purchaseRecord.purchaseData;
        this.sku = purchaseData.productId;
        this.orderId = purchaseData.orderId;
        this.token = purchaseData.purchaseToken;
        this.purchaseTime = purchaseData.purchaseTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass is never equal to a
        // PurchaseInfo.
        if (obj == null || PurchaseInfo.class != obj.getClass()) {
            return false;
        }
        PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
        String str = this.orderId;
        String str2 = purchaseInfo.orderId;
        // Two null orderIds compare equal; a null one never equals a non-null one.
        if (str != null) {
            return str.equals(str2);
        }
        return str2 == null;
    }

    @Override
    public int hashCode() {
        String str = this.orderId;
        // A null orderId hashes to 0, which stays consistent with equals treating null orderIds as
        // equal.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Uses a fixed US locale and produces text of the form "sku purchased at time(orderId).
        // Token: token, Signature: signature".
        return String.format(Locale.US, "%s purchased at %s(%s). Token: %s, Signature: %s", this.sku, this.purchaseTime, this.orderId, this.token, this.purchase.signature);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the record is written, and the Parcel constructor reads back exactly this one
        // Parcelable.
        parcel.writeParcelable(this.purchase, flags);
    }

    public PurchaseInfo(Parcel parcel) {
        // Uses PurchaseRecord's class loader to find the record's class.
        this.purchase = (PurchaseRecord) parcel.readParcelable(PurchaseRecord.class.getClassLoader());
        PurchaseData purchaseData = this.purchase.purchaseData;
        this.sku = purchaseData.productId;
        this.orderId = purchaseData.orderId;
        this.token = purchaseData.purchaseToken;
        this.purchaseTime = purchaseData.purchaseTime;
    }
}
