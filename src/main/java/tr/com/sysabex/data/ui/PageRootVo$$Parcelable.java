/*
 * Serialises a PageRootVo into an Android Parcel and back, using Parceler's identity tracking.
 * write emits an identity key, then the thirteen fields in a fixed order, and read consumes the
 * key and the fields in that same order, so the two lists must change together. CREATOR and
 * writeToParcel wrap these static methods with a fresh IdentityCollection for each top-level call.
 * getParcel hands back the wrapped instance.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class PageRootVo$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<PageRootVo$$Parcelable> CREATOR = new Parcelable.Creator<PageRootVo$$Parcelable>() {
        public PageRootVo$$Parcelable createFromParcel(Parcel parcel) {
            return new PageRootVo$$Parcelable(PageRootVo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PageRootVo$$Parcelable[] newArray(int size) {
            return new PageRootVo$$Parcelable[size];
        }
    };
    private PageRootVo pageRootVo$$0;

    public PageRootVo$$Parcelable(PageRootVo pageRootVo) {
        this.pageRootVo$$0 = pageRootVo;
    }

    public static PageRootVo read(Parcel parcel, IdentityCollection identityMap) {
        int readInt = parcel.readInt();
        // A key seen before names either a finished instance or one still being built. A finished
        // instance is returned, so shared references stay shared. A key that is only reserved
        // means reading looped back into itself and cannot go on.
        if (identityMap.containsKey(readInt)) {
            if (!identityMap.isReserved(readInt)) {
                return (PageRootVo) identityMap.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The new object is registered under a reserved key before its fields are read. Once it is
        // complete, it is stored again under the key from the parcel.
        int reservedId = identityMap.reserve();
        PageRootVo pageRootVo = new PageRootVo();
        identityMap.put(reservedId, pageRootVo);
        boolean plusSelected = false;
        // Booleans travel as ints: only 1 reads as true, and any other value reads as false.
        pageRootVo.setSearchVisible(parcel.readInt() == 1);
        pageRootVo.setRootFolder(parcel.readInt() == 1);
        pageRootVo.setSmallToolbarTitleVisible(parcel.readInt() == 1);
        pageRootVo.setCreateNewDocumentFilePermissionGranted(parcel.readInt() == 1);
        pageRootVo.setTitle(parcel.readString());
        pageRootVo.setParentFolderName(parcel.readString());
        pageRootVo.setAvatarTitle(parcel.readString());
        pageRootVo.setPageType(parcel.readInt());
        // setProfilePhoto and setSearchQuery refuse null, so these two strings must be non-null in
        // the parcel. write takes them from getters whose setters enforce that.
        pageRootVo.setProfilePhoto(parcel.readString());
        pageRootVo.setSearchExpanded(parcel.readInt() == 1);
        pageRootVo.setActionModeActive(parcel.readInt() == 1);
        pageRootVo.setSearchQuery(parcel.readString());
        if (parcel.readInt() == 1) {
            plusSelected = true;
        }
        pageRootVo.setPlusSelected(plusSelected);
        identityMap.put(readInt, pageRootVo);
        return pageRootVo;
    }

    public static void write(PageRootVo pageRootVo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(pageRootVo);
        // -1 means this instance has not yet been written in this pass. Otherwise only its key is
        // written, and read later resolves that key from the identity map.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the key that read will look up, and it is written before the fields because
        // read consumes it first.
        parcel.writeInt(identityMap.put(pageRootVo));
        parcel.writeInt(pageRootVo.isSearchVisible() ? 1 : 0);
        parcel.writeInt(pageRootVo.isRootFolder() ? 1 : 0);
        parcel.writeInt(pageRootVo.isSmallToolbarTitleVisible() ? 1 : 0);
        parcel.writeInt(pageRootVo.isCreateNewDocumentFilePermissionGranted() ? 1 : 0);
        parcel.writeString(pageRootVo.getTitle());
        parcel.writeString(pageRootVo.getParentFolderName());
        parcel.writeString(pageRootVo.getAvatarTitle());
        parcel.writeInt(pageRootVo.getPageType());
        parcel.writeString(pageRootVo.getProfilePhoto());
        parcel.writeInt(pageRootVo.isSearchExpanded() ? 1 : 0);
        parcel.writeInt(pageRootVo.isActionModeActive() ? 1 : 0);
        parcel.writeString(pageRootVo.getSearchQuery());
        parcel.writeInt(pageRootVo.isPlusSelected() ? 1 : 0);
    }

    public int describeContents() {
        return 0;
    }

    public PageRootVo getParcel() {
        return this.pageRootVo$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.pageRootVo$$0, parcel, flags, new IdentityCollection());
    }
}
