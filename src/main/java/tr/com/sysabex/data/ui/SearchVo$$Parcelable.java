/*
 * Wraps a SearchVo so it can travel in a Parcel, using an identity collection so an instance met
 * twice is written in full once and afterwards only referenced by its id. write and read must
 * handle the fields in the same order: action-mode flag, search query, title, then search
 * parameters.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings({"unchecked", "deprecation"})
public class SearchVo$$Parcelable implements Parcelable, ParcelWrapper {

    private tr.com.sysabex.data.ui.SearchVo searchVo;

    public static final android.os.Parcelable.Creator<SearchVo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SearchVo$$Parcelable>() {
        @Override
        public SearchVo$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new SearchVo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchVo$$Parcelable[] newArray(int size) {
            return new SearchVo$$Parcelable[size];
        }
    };

    public SearchVo$$Parcelable(tr.com.sysabex.data.ui.SearchVo searchVo) {
        this.searchVo = searchVo;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(searchVo, parcel, flags, new IdentityCollection());
    }

    @Override
    public tr.com.sysabex.data.ui.SearchVo getParcel() {
        return searchVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Reads an id first. A known id returns the instance built earlier, while one that is still
    // only reserved means the object refers back to itself mid-construction, and reading stops
    // with an exception.
    public static tr.com.sysabex.data.ui.SearchVo read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SearchVo)identityMap.get(id));
        }
        // The new instance is stored under a fresh reservation before its fields are read, and
        // under the parcel's id once they are done.
        int reservation = identityMap.reserve();
        SearchVo searchVo = new SearchVo();
        identityMap.put(reservation, searchVo);
        // The flag was written as 1 or 0, so any other value reads as false.
        searchVo.setActionModeActive(parcel.readInt() == 1);
        searchVo.setSearchQuery(parcel.readString());
        searchVo.setTitle(parcel.readString());
        searchVo.setSearchParameters((tr.com.sysabex.data.ui.SearchParameters)parcel.readParcelable(SearchVo$$Parcelable.class.getClassLoader()));
        identityMap.put(id, searchVo);
        return searchVo;
    }

    public static void write(tr.com.sysabex.data.ui.SearchVo searchVo, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this instance has not been written yet. Otherwise only its id goes
        // out, and read returns the earlier copy.
        int id = identityMap.getKey(searchVo);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(searchVo));
            parcel.writeInt((searchVo.isActionModeActive() ? 1 : 0));
            parcel.writeString(searchVo.getSearchQuery());
            parcel.writeString(searchVo.getTitle());
            parcel.writeParcelable(searchVo.getSearchParameters(), flags);
        }
    }
}
