/*
 * Writes a ProfileBundleModel into an Android Parcel and rebuilds it from one. Parceler's
 * IdentityCollection is used, so an instance already seen in the same pass travels as a bare id
 * rather than being repeated. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * call the static write or read. Both must keep the field order the class comment lists.
 */
package tr.com.sysabex.ui.settings.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * A Parcelable wrapper for ProfileBundleModel. read and write must keep the same field order:
 * month, phone, year, isSysabexUser, surname, name, day, email.
 */
public class ProfileBundleModel$$Parcelable implements Parcelable, ParcelWrapper<ProfileBundleModel> {
    public static final Parcelable.Creator<ProfileBundleModel$$Parcelable> CREATOR = new ParcelableCreator();
    private ProfileBundleModel profileBundleModel$$0;

    private static final class ParcelableCreator implements Parcelable.Creator<ProfileBundleModel$$Parcelable> {
        @Override
        public ProfileBundleModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own identity map, so back-references resolve only
            // within one parcel.
            return new ProfileBundleModel$$Parcelable(ProfileBundleModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProfileBundleModel$$Parcelable[] newArray(int size) {
            return new ProfileBundleModel$$Parcelable[size];
        }
    }

    public ProfileBundleModel$$Parcelable(ProfileBundleModel profileBundleModel) {
        this.profileBundleModel$$0 = profileBundleModel;
    }

    public static ProfileBundleModel read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        // The first int is the instance id. A known id returns the instance already built, but a
        // known id that is still reserved throws, because the object is still being built.
        int readInt = parcel.readInt();
        if (parcelIdentityMap.containsKey(readInt)) {
            if (parcelIdentityMap.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            Object object = parcelIdentityMap.get(readInt);
            return (ProfileBundleModel) object;
        }
        // Reserves a slot and stores the new, empty object there before its fields are read.
        int reserveId = parcelIdentityMap.reserve();
        ProfileBundleModel profileBundleModel = new ProfileBundleModel();
        parcelIdentityMap.put(reserveId, profileBundleModel);
        profileBundleModel.setMonth(parcel.readString());
        profileBundleModel.setPhone(parcel.readString());
        profileBundleModel.setYear(parcel.readString());
        // Only 1 reads as true, and any other int gives false.
        profileBundleModel.setSysabexUser(parcel.readInt() == 1);
        profileBundleModel.setSurname(parcel.readString());
        profileBundleModel.setName(parcel.readString());
        profileBundleModel.setDay(parcel.readString());
        profileBundleModel.setEmail(parcel.readString());
        // Also stores the object under the id read from the parcel, so a later reference to that
        // id returns this instance.
        parcelIdentityMap.put(readInt, profileBundleModel);
        return profileBundleModel;
    }

    public static void write(ProfileBundleModel profileBundleModel, Parcel parcel, int flags, IdentityCollection parcelIdentityMap) {
        // The code treats -1 as an object not yet written with this map. An object already seen is
        // written as its id only, with no fields.
        int id = parcelIdentityMap.getKey(profileBundleModel);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // put assigns the new id, which goes first so that read sees the id before the fields.
        parcel.writeInt(parcelIdentityMap.put(profileBundleModel));
        parcel.writeString(profileBundleModel.getMonth());
        parcel.writeString(profileBundleModel.getPhone());
        parcel.writeString(profileBundleModel.getYear());
        // Encoded as 1 or 0 to match read.
        parcel.writeInt(profileBundleModel.isSysabexUser() ? 1 : 0);
        parcel.writeString(profileBundleModel.getSurname());
        parcel.writeString(profileBundleModel.getName());
        parcel.writeString(profileBundleModel.getDay());
        parcel.writeString(profileBundleModel.getEmail());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ProfileBundleModel getParcel() {
        return this.profileBundleModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // For example, a single model produces an id int, three strings, the 1/0 int, then four
        // strings.
        write(this.profileBundleModel$$0, parcel, flags, new IdentityCollection());
    }
}
