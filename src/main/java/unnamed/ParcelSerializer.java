package unnamed;

import android.os.Parcel;

/**
 * Writes a value to a Parcel and reads it back.
 */
interface ParcelSerializer {
    void write(Object obj, Parcel parcel);

    Object read(Parcel parcel);
}
