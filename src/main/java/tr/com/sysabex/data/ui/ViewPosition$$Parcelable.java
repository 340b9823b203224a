/*
 * Wraps a ViewPosition so it can travel in a Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, and the static write and read share one layout: an identity key, then x and
 * y, which are written only the first time that object is met. The keys let an object that appears
 * twice in one parcel be written once and read back as the same instance.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler's wrapper for ViewPosition: x then y.
 */
public class ViewPosition$$Parcelable implements Parcelable, ParcelWrapper<ViewPosition> {
    private final ViewPosition viewPosition$$0;

    public static final Creator<ViewPosition$$Parcelable> CREATOR = new Creator<ViewPosition$$Parcelable>() {
        @Override
        public ViewPosition$$Parcelable createFromParcel(Parcel parcel) {
            return new ViewPosition$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ViewPosition$$Parcelable[] newArray(int size) {
            return new ViewPosition$$Parcelable[size];
        }
    };

    public ViewPosition$$Parcelable(ViewPosition viewPosition) {
        viewPosition$$0 = viewPosition;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(viewPosition$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ViewPosition viewPosition, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(viewPosition);
        // Already written in this parcel: only its key is stored, and read returns the cached
        // instance for it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(viewPosition));
            // x is written before y, the order in which read takes them; for example, (120, 340)
            // goes out as its new key, then 120, then 340.
            parcel.writeInt(viewPosition.getX());
            parcel.writeInt(viewPosition.getY());
        }
    }

    public static ViewPosition read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means that object is still being built, so there is no finished
            // instance to hand back.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The slot is reserved before the ints are read, so a nested read of the same key during
        // construction is caught by the check above.
        int reservation = identityMap.reserve();
        // Java evaluates arguments from left to right, so the first int read becomes x and the
        // second becomes y.
        ViewPosition viewPosition = new ViewPosition(parcel.readInt(), parcel.readInt());
        identityMap.put(reservation, viewPosition);
        // Cached under the parcel's key, so a later reference to it in the same parcel resolves to
        // this instance.
        identityMap.put(identity, viewPosition);
        return viewPosition;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public ViewPosition getParcel() {
        return viewPosition$$0;
    }
}
