/*
 * Copies a SettingInfoVo into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection and pass it to the static write and
 * read methods. Those methods put an integer id before each object, so an instance met again in
 * the same tree is written as its id alone. read must take values in exactly the order write puts
 * them: the photo URI, nine strings mixed with two boolean ints, a float, two nullable longs each
 * behind a marker int, and a final boolean int. A change to either method needs the same change in
 * the other.
 */
package tr.com.sysabex.data.ui;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class SettingInfoVo$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<SettingInfoVo$$Parcelable> CREATOR = new Parcelable.Creator<SettingInfoVo$$Parcelable>() {
        @Override
        public SettingInfoVo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with a new IdentityCollection, so ids are shared only within one
            // parcel tree.
            return new SettingInfoVo$$Parcelable(SettingInfoVo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SettingInfoVo$$Parcelable[] newArray(int size) {
            return new SettingInfoVo$$Parcelable[size];
        }
    };
    /**
     * Wrapped instance: getParcel returns it and writeToParcel writes it.
     */
    private SettingInfoVo settingInfoVo$$0;

    @Override
    public int describeContents() {
        return 0;
    }

    public SettingInfoVo$$Parcelable(SettingInfoVo settingInfoVo) {
        this.settingInfoVo$$0 = settingInfoVo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.settingInfoVo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SettingInfoVo settingInfoVo, Parcel parcel, int flags, IdentityCollection parcelIdentityMap) {
        // getKey returns -1 for an object not yet written in this tree; any other value means it
        // was already written, so only its id is emitted and the reader resolves it from its own
        // map.
        int id = parcelIdentityMap.getKey(settingInfoVo);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put assigns the object a new id, and that id is written before any field so read can
        // tell a first occurrence from a back-reference.
        parcel.writeInt(parcelIdentityMap.put(settingInfoVo));
        parcel.writeParcelable(settingInfoVo.getPhotoFileUri(), flags);
        parcel.writeString(settingInfoVo.getPhoneNumber());
        parcel.writeString(settingInfoVo.getMonth());
        parcel.writeString(settingInfoVo.getYear());
        parcel.writeString(settingInfoVo.getSurname());
        parcel.writeInt(settingInfoVo.isAdminActionsVisible() ? 1 : 0);
        parcel.writeString(settingInfoVo.getName());
        parcel.writeString(settingInfoVo.getAvatar());
        parcel.writeString(settingInfoVo.getUuid());
        parcel.writeString(settingInfoVo.getDay());
        parcel.writeString(settingInfoVo.getEmail());
        parcel.writeInt(settingInfoVo.isAdminSettingsVisible() ? 1 : 0);
        parcel.writeFloat(settingInfoVo.getCurrentProgress());
        // A nullable Long is stored as a marker int followed by an optional value: -1 alone for
        // null, or 1 then the long, for example 1 then 2048 for a value of 2048.
        if (settingInfoVo.getTotalBytes() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(settingInfoVo.getTotalBytes().longValue());
        }
        if (settingInfoVo.getUsedBytes() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(settingInfoVo.getUsedBytes().longValue());
        }
        // Written last, so read must take it as the final int of this object.
        parcel.writeInt(settingInfoVo.getUnlimitedStorage() ? 1 : 0);
    }

    public static SettingInfoVo read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int readInt = parcel.readInt();
        // Starts true and is cleared unless the last int read is exactly 1, so 0 or any other
        // value gives false.
        boolean unlimitedStorage = true;
        // An id already in the map is a back-reference; if that id is only reserved, its object is
        // still being built and reading stops with ParcelerRuntimeException.
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SettingInfoVo) parcelIdentityMap.get(readInt);
        }
        // The empty instance is registered under a newly reserved id before any field is read.
        int nextId = parcelIdentityMap.reserve();
        SettingInfoVo settingInfoVo = new SettingInfoVo();
        parcelIdentityMap.put(nextId, settingInfoVo);
        settingInfoVo.setPhotoFileUri((Uri) parcel.readParcelable(SettingInfoVo$$Parcelable.class.getClassLoader()));
        settingInfoVo.setPhoneNumber(parcel.readString());
        settingInfoVo.setMonth(parcel.readString());
        settingInfoVo.setYear(parcel.readString());
        settingInfoVo.setSurname(parcel.readString());
        settingInfoVo.setAdminActionsVisible(parcel.readInt() == 1);
        settingInfoVo.setName(parcel.readString());
        settingInfoVo.setAvatar(parcel.readString());
        settingInfoVo.setUuid(parcel.readString());
        settingInfoVo.setDay(parcel.readString());
        settingInfoVo.setEmail(parcel.readString());
        settingInfoVo.setAdminSettingsVisible(parcel.readInt() == 1);
        settingInfoVo.setCurrentProgress(parcel.readFloat());
        // The marker is read first and the long is read only when the marker is not negative,
        // matching the -1 or 1-plus-value layout from write.
        settingInfoVo.setTotalBytes(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        settingInfoVo.setUsedBytes(parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
        if (parcel.readInt() != 1) {
            unlimitedStorage = false;
        }
        settingInfoVo.setUnlimitedStorage(unlimitedStorage);
        // Also stored under the id taken from the parcel, so later back-references carrying that
        // id resolve to this same instance.
        parcelIdentityMap.put(readInt, settingInfoVo);
        return settingInfoVo;
    }

    @Override
    public SettingInfoVo getParcel() {
        return this.settingInfoVo$$0;
    }
}
