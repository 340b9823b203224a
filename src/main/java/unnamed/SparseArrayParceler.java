/*
 * Base serializer that writes a SparseArray to a Parcel as a count followed by key and value
 * pairs. The encoding of each element is left to the abstract readValue and writeValue. A null
 * array is written as count -1 and read back as null.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseArray;

public abstract class SparseArrayParceler implements ParcelSerializer {
    @Override
    public void write(Object obj, Parcel parcel) {
        writeSparseArray((SparseArray) obj, parcel);
    }

    @Override
    public SparseArray read(Parcel parcel) {
        int readInt = parcel.readInt();
        if (readInt < 0) {
            return null;
        }
        // The count doubles as the capacity. Because write emits keys in index order, which
        // SparseArray keeps ascending, append adds each pair at the end.
        SparseArray sparseArray = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            sparseArray.append(parcel.readInt(), readValue(parcel));
        }
        return sparseArray;
    }

    public void writeSparseArray(SparseArray sparseArray, Parcel parcel) {
        if (sparseArray == null) {
            parcel.writeInt(-1);
            return;
        }
        // The count goes first so read knows how many pairs to consume. For example, {3 to a, 7 to
        // b} writes 2, 3, a, 7, b.
        parcel.writeInt(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            parcel.writeInt(sparseArray.keyAt(i));
            writeValue(sparseArray.valueAt(i), parcel);
        }
    }

    public abstract Object readValue(Parcel parcel);

    public abstract void writeValue(Object obj, Parcel parcel);
}
