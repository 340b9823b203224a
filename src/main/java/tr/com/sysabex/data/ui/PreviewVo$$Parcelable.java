/*
 * Flattens a PreviewVo into an Android Parcel and rebuilds it, wrapping the object so it can be
 * passed anywhere a Parcelable is accepted. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and then call the static write or read. Those methods record each instance
 * under an id, so repeats are written as the id alone. The fifteen values must be read in the same
 * order they were written, because the Parcel carries no field names.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class PreviewVo$$Parcelable implements Parcelable, ParcelWrapper {
	private PreviewVo previewVo;

	public static final Parcelable.Creator<PreviewVo$$Parcelable> CREATOR = new Parcelable.Creator<PreviewVo$$Parcelable>() {
		@Override
		public PreviewVo$$Parcelable createFromParcel(Parcel parcel) {
			return new PreviewVo$$Parcelable(PreviewVo$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public PreviewVo$$Parcelable[] newArray(int size) {
			return new PreviewVo$$Parcelable[size];
		}
	};

	public PreviewVo$$Parcelable(PreviewVo previewVo) {
		this.previewVo = previewVo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(previewVo, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes a back-reference id if previewVo was already written through this collection.
	 * Otherwise it writes a new id followed by fifteen values: six booleans as 1 or 0, four ints
	 * and five strings.
	 */
	public static void write(PreviewVo previewVo, Parcel parcel, int flags, IdentityCollection identityMap) {
		int id = identityMap.getKey(previewVo);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityMap.put(previewVo));
			parcel.writeInt(previewVo.getShouldShowDarkToolbar() ? 1 : 0);
			parcel.writeInt(previewVo.getHasNextPage() ? 1 : 0);
			parcel.writeInt(previewVo.isDocument() ? 1 : 0);
			parcel.writeInt(previewVo.isSearchMode() ? 1 : 0);
			parcel.writeInt(previewVo.isPdfSelectionMode() ? 1 : 0);
			parcel.writeString(previewVo.getAccountUuid());
			parcel.writeInt(previewVo.getCurrentSearchCounter());
			parcel.writeString(previewVo.getUuid());
			parcel.writeInt(previewVo.getTotalSearchCounter());
			parcel.writeInt(previewVo.isFullScreen() ? 1 : 0);
			parcel.writeString(previewVo.getCurrentFolderUuid());
			parcel.writeInt(previewVo.getSortType());
			parcel.writeString(previewVo.getName());
			parcel.writeInt(previewVo.getPreviewAction());
			parcel.writeString(previewVo.getContentType());
		}
	}

	/**
	 * Reserves an id before reading any field, so a nested read that loops back to this object
	 * hits the reserved check below. The finished object is then stored under the id read from the
	 * Parcel.
	 */
	public static PreviewVo read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		if (!identityMap.containsKey(id)) {
			int reservedId = identityMap.reserve();
			PreviewVo previewVo = new PreviewVo();
			identityMap.put(reservedId, previewVo);
			previewVo.setShouldShowDarkToolbar(parcel.readInt()==1);
			previewVo.setHasNextPage(parcel.readInt()==1);
			// This restored flag does not survive: setContentType, called below, recomputes
			// isDocument from the content type, so the final value depends on contentType rather
			// than on this int.
			previewVo.setDocument(parcel.readInt()==1);
			previewVo.setSearchMode(parcel.readInt()==1);
			previewVo.setPdfSelectionMode(parcel.readInt()==1);
			previewVo.setAccountUuid(parcel.readString());
			previewVo.setCurrentSearchCounter(parcel.readInt());
			previewVo.setUuid(parcel.readString());
			previewVo.setTotalSearchCounter(parcel.readInt());
			previewVo.setFullScreen(parcel.readInt()==1);
			previewVo.setCurrentFolderUuid(parcel.readString());
			previewVo.setSortType(parcel.readInt());
			previewVo.setName(parcel.readString());
			previewVo.setPreviewAction(parcel.readInt());
			// Must stay after setDocument, because it overwrites isDocument. If it ran earlier,
			// the parcelled flag would win instead.
			previewVo.setContentType(parcel.readString());
			identityMap.put(id, previewVo);
			return previewVo;
		}
		// An id that is present but still reserved means the object is being referred to while it
		// is still being built.
		if (identityMap.isReserved(id)) {
			throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
		}
		return (PreviewVo) identityMap.get(id);
	}

	@Override
	public PreviewVo getParcel() {
		return previewVo;
	}
}
