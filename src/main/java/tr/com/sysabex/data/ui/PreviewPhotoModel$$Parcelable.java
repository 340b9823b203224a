/*
 * Flattens a PreviewPhotoModel into an Android Parcel and rebuilds it, wrapping the model so it
 * can be passed anywhere a Parcelable is accepted. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and then call the static write or read. Those share the collection with
 * ViewPosition$$Parcelable, so an instance already seen is stored only as its id. write and read
 * must visit the fields in exactly the same order, because the Parcel holds no field names.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class PreviewPhotoModel$$Parcelable implements Parcelable, ParcelWrapper {
	private PreviewPhotoModel previewPhotoModel;

	/**
	 * Each unparcel gets its own IdentityCollection, so ids never carry over between separate
	 * Parcels.
	 */
	public static final Parcelable.Creator<PreviewPhotoModel$$Parcelable> CREATOR = new Parcelable.Creator<PreviewPhotoModel$$Parcelable>() {
		@Override
		public PreviewPhotoModel$$Parcelable createFromParcel(Parcel parcel) {
			return new PreviewPhotoModel$$Parcelable(PreviewPhotoModel$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public PreviewPhotoModel$$Parcelable[] newArray(int size) {
			return new PreviewPhotoModel$$Parcelable[size];
		}
	};

	public PreviewPhotoModel$$Parcelable(PreviewPhotoModel previewPhotoModel) {
		this.previewPhotoModel = previewPhotoModel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(previewPhotoModel, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes either a back-reference id alone, or a new id followed by the ten fields; flags is
	 * used only by the nested ViewPosition write.
	 */
	public static void write(PreviewPhotoModel previewPhotoModel, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A result of -1 means this model has not yet been written through this collection.
		int id = identityMap.getKey(previewPhotoModel);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityMap.put(previewPhotoModel));
			parcel.writeString(previewPhotoModel.getCurrentFolderUuid());
			parcel.writeString(previewPhotoModel.getContainerAccountUuid());
			parcel.writeInt(previewPhotoModel.getSortType());
			parcel.writeInt(previewPhotoModel.getHasNextPage() ? 1 : 0);
			parcel.writeInt(previewPhotoModel.getNextPage());
			parcel.writeInt(previewPhotoModel.getPageSize());
			// Passing the same identityMap means a ViewPosition that is shared with another object
			// in the same Parcel is written only once.
			ViewPosition$$Parcelable.write(previewPhotoModel.getPullToDismissItemPosition(), parcel, flags, identityMap);
			parcel.writeInt(previewPhotoModel.getPreviewAction());
			parcel.writeString(previewPhotoModel.getUuid());
			parcel.writeString(previewPhotoModel.getContentType());
		}
	}

	/**
	 * Reserves an id before reading any field, so a nested read that reaches this id again finds
	 * it reserved rather than absent. Once every field is set, the object is also stored under the
	 * id read from the Parcel.
	 */
	public static PreviewPhotoModel read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		if (!identityMap.containsKey(id)) {
			int reservedId = identityMap.reserve();
			PreviewPhotoModel previewPhotoModel = new PreviewPhotoModel();
			identityMap.put(reservedId, previewPhotoModel);
			previewPhotoModel.setCurrentFolderUuid(parcel.readString());
			previewPhotoModel.setContainerAccountUuid(parcel.readString());
			previewPhotoModel.setSortType(parcel.readInt());
			// Booleans travel as ints, and only 1 reads back as true, matching the 1 or 0 written
			// in write.
			previewPhotoModel.setHasNextPage(parcel.readInt()==1);
			previewPhotoModel.setNextPage(parcel.readInt());
			previewPhotoModel.setPageSize(parcel.readInt());
			previewPhotoModel.setPullToDismissItemPosition(ViewPosition$$Parcelable.read(parcel, identityMap));
			previewPhotoModel.setPreviewAction(parcel.readInt());
			previewPhotoModel.setUuid(parcel.readString());
			previewPhotoModel.setContentType(parcel.readString());
			identityMap.put(id, previewPhotoModel);
			return previewPhotoModel;
		}
		// An id that is present but still reserved means the object is being referred to while it
		// is still being built.
		if (identityMap.isReserved(id)) {
			throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
		}
		return (PreviewPhotoModel) identityMap.get(id);
	}

	@Override
	public PreviewPhotoModel getParcel() {
		return previewPhotoModel;
	}
}
