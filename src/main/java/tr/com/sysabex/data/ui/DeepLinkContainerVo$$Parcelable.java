/*
 * Wraps a DeepLinkContainerVo so it can travel through an Android Parcel. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and pass it to the static write and read. Those
 * methods lay out an identity int, then the toolbar title, then four booleans. read must consume
 * the fields in exactly the order write produces them, because the Parcel carries no field names.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DeepLinkContainerVo$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * Instance being wrapped. It is set by the constructor or by createFromParcel, and getParcel
     * returns it unchanged.
     */
    private DeepLinkContainerVo deepLinkContainerVo;

    public static final Parcelable.Creator<DeepLinkContainerVo$$Parcelable> CREATOR = new Parcelable.Creator<DeepLinkContainerVo$$Parcelable>() {

        @Override
        public DeepLinkContainerVo$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each top-level read keeps identity keys from one parcel
            // out of another.
            return new DeepLinkContainerVo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DeepLinkContainerVo$$Parcelable[] newArray(int size) {
            return new DeepLinkContainerVo$$Parcelable[size];
        }
    };

    public DeepLinkContainerVo$$Parcelable(DeepLinkContainerVo deepLinkContainerVo) {
        this.deepLinkContainerVo = deepLinkContainerVo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deepLinkContainerVo, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DeepLinkContainerVo getParcel() {
        return deepLinkContainerVo;
    }

    public static DeepLinkContainerVo read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is always an identity key written by write, never a field value.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is only reserved means the instance under it is still being built, so
            // returning it would hand back a half-filled object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeepLinkContainerVo)identityMap.get(identity);
        } else {
            // The fresh instance is stored under a reserved slot before its fields are read. After
            // reading, it is also put under the identity read from the parcel, so a later
            // reference to that key returns this same object.
            int identity2 = identityMap.reserve();
            DeepLinkContainerVo deepLinkContainerVo = new DeepLinkContainerVo();
            identityMap.put(identity2, deepLinkContainerVo);
            deepLinkContainerVo.setToolbarTitle(parcel.readString());
            // Booleans come back as ints. Only 1 is true, matching the 1/0 that write emits.
            deepLinkContainerVo.setPlusSelected(parcel.readInt() == 1);
            deepLinkContainerVo.setToolbarVisible(parcel.readInt() == 1);
            deepLinkContainerVo.setPlusVisible(parcel.readInt() == 1);
            deepLinkContainerVo.setCreateNewDocumentFilePermissionGranted(parcel.readInt() == 1);
            identityMap.put(identity, deepLinkContainerVo);
            return deepLinkContainerVo;
        }
    }

    public static void write(DeepLinkContainerVo deepLinkContainerVo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 when this instance has not been written yet in this collection. A
        // repeated instance is written as its key alone.
        int identity = identityMap.getKey(deepLinkContainerVo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns a new key, which is written ahead of the fields so read can
            // register the instance under it.
            parcel.writeInt(identityMap.put(deepLinkContainerVo));
            parcel.writeString(deepLinkContainerVo.getToolbarTitle());
            parcel.writeInt(deepLinkContainerVo.isPlusSelected() ? 1 : 0);
            parcel.writeInt(deepLinkContainerVo.isToolbarVisible() ? 1 : 0);
            parcel.writeInt(deepLinkContainerVo.isPlusVisible() ? 1 : 0);
            parcel.writeInt(deepLinkContainerVo.isCreateNewDocumentFilePermissionGranted() ? 1 : 0);
        }
    }
}
