/*
 * Converts a BaseFileItemVo to and from an Android Parcel, one field after another in a fixed
 * order, and wraps the object so it can be passed wherever a Parcelable is expected. write and
 * read share an IdentityCollection that maps each object to an integer key. An object that has
 * already been written is emitted as just its key, and on read that key resolves to the instance
 * already built. read must consume values in exactly the order write produced them, so adding or
 * moving a field means changing both methods the same way.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Wraps a single BaseFileItemVo. writeToParcel serialises it, CREATOR rebuilds a new wrapper from
 * a parcel, and getParcel hands the wrapped object back.
 */
public class BaseFileItemVo$$Parcelable implements Parcelable, ParcelWrapper {

  private BaseFileItemVo baseFileItemVo;

  public BaseFileItemVo$$Parcelable(BaseFileItemVo baseFileItemVo) {
    this.baseFileItemVo = baseFileItemVo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh identity map, so the keys only have meaning inside this
    // one parcel.
    BaseFileItemVo$$Parcelable.write(baseFileItemVo, parcel, flags, new IdentityCollection());
  }

  public static void write(BaseFileItemVo baseFileItemVo, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written in this pass, which selects the full field
    // dump below.
    int identity = identityMap.getKey(baseFileItemVo);

    if (identity != -1) {
      // A repeat occurrence writes only its key, so a shared reference comes back as one instance
      // rather than as two copies.
      parcel.writeInt(identity);
    } else {
      // The key returned by put is written before any field so that read can register the instance
      // under the same key.
      parcel.writeInt(identityMap.put(baseFileItemVo));
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(baseFileItemVo.isEditableOnline() ? 1 : 0);
      // getParent turns an empty string into null, so a parent of "" is written and read back as
      // null.
      parcel.writeString(baseFileItemVo.getParent());
      parcel.writeInt(baseFileItemVo.isShared() ? 1 : 0);
      parcel.writeString(baseFileItemVo.getDocumentPreviewUrl());
      parcel.writeString(baseFileItemVo.getDownloadUrl());
      parcel.writeLong(baseFileItemVo.getTrashedDate());
      parcel.writeString(baseFileItemVo.getUuid());
      parcel.writeLong(baseFileItemVo.getDuration());
      parcel.writeInt(baseFileItemVo.getHasPublicLinks() ? 1 : 0);
      parcel.writeInt(baseFileItemVo.getPermissions());
      parcel.writeLong(baseFileItemVo.getId());
      parcel.writeString(baseFileItemVo.getContentType());
      parcel.writeLong(baseFileItemVo.getSharingDate());
      parcel.writeInt(baseFileItemVo.getGroupShare() ? 1 : 0);
      parcel.writeLong(baseFileItemVo.getLength());
      parcel.writeString(baseFileItemVo.getAccountUuid());
      parcel.writeLong(baseFileItemVo.getChildCount());
      parcel.writeString(baseFileItemVo.getInviterName());
      parcel.writeLong(baseFileItemVo.getCreatedDate());
      parcel.writeInt(baseFileItemVo.isFolder() ? 1 : 0);
      // A null list is marked with -1 and an empty list with size 0, so read can restore null and
      // empty lists separately.
      if (baseFileItemVo.getLabelTypes() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(baseFileItemVo.getLabelTypes().size());
        for (LabelTypeVo labelTypeVo : baseFileItemVo.getLabelTypes()) {
          // Each label is written with writeParcelable, which also records its class so read can
          // rebuild the right type.
          parcel.writeParcelable(labelTypeVo, flags);
        }
      }
      parcel.writeString(baseFileItemVo.getName());
      parcel.writeLong(baseFileItemVo.getModifiedDate());
      parcel.writeInt(baseFileItemVo.isCompressed() ? 1 : 0);
      // The nullable Long is written as a flag, -1 for null or 1 followed by the value, because
      // writeLong cannot carry null.
      if (baseFileItemVo.getThumbnailExpirationDateMillis() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(baseFileItemVo.getThumbnailExpirationDateMillis());
      }
      // getVideoPreviewUrl falls back to downloadUrl, so when videoPreviewUrl is null the download
      // URL is written here and read back into videoPreviewUrl.
      parcel.writeString(baseFileItemVo.getVideoPreviewUrl());
      parcel.writeInt(baseFileItemVo.isFavorite() ? 1 : 0);
      parcel.writeString(baseFileItemVo.getHash());
      parcel.writeString(baseFileItemVo.getStatus());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BaseFileItemVo getParcel() {
    return baseFileItemVo;
  }

  /**
   * Android calls CREATOR to rebuild the wrapper, and each call to createFromParcel uses its own
   * identity map.
   */
  public static final Parcelable.Creator<BaseFileItemVo$$Parcelable> CREATOR = new Parcelable.Creator<BaseFileItemVo$$Parcelable>() {
    @Override
    public BaseFileItemVo$$Parcelable createFromParcel(Parcel parcel) {
      return new BaseFileItemVo$$Parcelable(BaseFileItemVo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public BaseFileItemVo$$Parcelable[] newArray(int size) {
      return new BaseFileItemVo$$Parcelable[size];
    }
  };

  /**
   * Reads one BaseFileItemVo. It returns the instance already built when the leading key is known,
   * and otherwise builds a new one from the fields that follow in write order.
   */
  public static BaseFileItemVo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key still marked as reserved means the instance under that key is not finished, so the
      // method throws instead of returning it.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BaseFileItemVo) identityMap.get(identity);
    }

    BaseFileItemVo baseFileItemVo = new BaseFileItemVo();
    // The empty instance is registered under a freshly reserved key before any field is read, and
    // is stored under the parcel's own key at the end of the method.
    int assignId = identityMap.reserve();
    identityMap.put(assignId, baseFileItemVo);
    baseFileItemVo.setEditableOnline(parcel.readInt() == 1);
    baseFileItemVo.setParent(parcel.readString());
    baseFileItemVo.setShared(parcel.readInt() == 1);
    baseFileItemVo.setDocumentPreviewUrl(parcel.readString());
    baseFileItemVo.setDownloadUrl(parcel.readString());
    baseFileItemVo.setTrashedDate(parcel.readLong());
    baseFileItemVo.setUuid(parcel.readString());
    baseFileItemVo.setDuration(parcel.readLong());
    baseFileItemVo.setHasPublicLinks(parcel.readInt() == 1);
    baseFileItemVo.setPermissions(parcel.readInt());
    baseFileItemVo.setId(parcel.readLong());
    baseFileItemVo.setContentType(parcel.readString());
    baseFileItemVo.setSharingDate(parcel.readLong());
    baseFileItemVo.setGroupShare(parcel.readInt() == 1);
    baseFileItemVo.setLength(parcel.readLong());
    baseFileItemVo.setAccountUuid(parcel.readString());
    baseFileItemVo.setChildCount(parcel.readLong());
    baseFileItemVo.setInviterName(parcel.readString());
    baseFileItemVo.setCreatedDate(parcel.readLong());
    baseFileItemVo.setFolder(parcel.readInt() == 1);
    int size = parcel.readInt();
    java.util.List<tr.com.sysabex.data.ui.LabelTypeVo> list;
    // A negative count is the -1 null marker written by write. Any other count, including 0,
    // yields an ArrayList.
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<LabelTypeVo>(size);
      for (int i = 0; i < size; i++) {
        // This class's class loader resolves the class name that writeParcelable stored for each
        // label.
        list.add((LabelTypeVo)parcel.readParcelable(BaseFileItemVo$$Parcelable.class.getClassLoader()));
      }
    }
    baseFileItemVo.setLabelTypes(list);
    baseFileItemVo.setName(parcel.readString());
    baseFileItemVo.setModifiedDate(parcel.readLong());
    baseFileItemVo.setCompressed(parcel.readInt() == 1);
    // The flag int is read before the long. The long is read only when the flag is not negative,
    // which mirrors the two ways write stores this value.
    baseFileItemVo.setThumbnailExpirationDateMillis(parcel.readInt() < 0 ? null : parcel.readLong());
    baseFileItemVo.setVideoPreviewUrl(parcel.readString());
    baseFileItemVo.setFavorite(parcel.readInt() == 1);
    baseFileItemVo.setHash(parcel.readString());
    baseFileItemVo.setStatus(parcel.readString());
    // Storing the instance under the key taken from the parcel lets a later repeat of that key
    // resolve to this same object.
    identityMap.put(identity, baseFileItemVo);
    return baseFileItemVo;
  }
}
