/*
 * Parcel creator that rebuilds a ReviewInfoValue from a PendingIntent followed by an int flag,
 * where any nonzero int reads as true.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

final class PendingIntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Read order must match the writer: the parcelable first, then the int.
        return new ReviewInfoValue((PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader()), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ReviewInfo[size];
    }
}
