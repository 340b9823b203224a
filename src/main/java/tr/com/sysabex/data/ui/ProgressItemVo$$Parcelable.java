/*
 * Flattens a ProgressItemVo into an Android Parcel and rebuilds it on the other side.
 * writeToParcel and CREATOR each open a fresh IdentityCollection and delegate to the static write
 * and read, which share that collection so an instance met twice is stored once and restored as
 * the same object. write emits an identity number followed by every field in a fixed order, and
 * read consumes values in exactly that order. A field added to one method must go at the same
 * position in the other, or every later value is read from the wrong slot.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parceler wrapper that writes and reads a ProgressItemVo.
 */
public class ProgressItemVo$$Parcelable implements Parcelable, ParcelWrapper<ProgressItemVo>
{

  /**
   * The wrapped item, returned unchanged by getParcel and written by writeToParcel.
   */
  private ProgressItemVo progressItemVo;

  public ProgressItemVo$$Parcelable(ProgressItemVo vo)
  {
    this.progressItemVo = vo;
  }

  @Override
  public ProgressItemVo getParcel()
  {
    return this.progressItemVo;
  }

  public static final Creator<ProgressItemVo$$Parcelable> CREATOR = new Creator<ProgressItemVo$$Parcelable>()
  {
    public ProgressItemVo$$Parcelable createFromParcel(Parcel parcel)
    {
      // A new identity collection per unparcel means back-references resolve only within this one
      // parcel.
      return new ProgressItemVo$$Parcelable(ProgressItemVo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public ProgressItemVo$$Parcelable[] newArray(int size)
    {
      return new ProgressItemVo$$Parcelable[size];
    }
  };

  public int describeContents()
  {
    // Zero reports no file descriptors or other special contents in the parcel.
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.progressItemVo, parcel, flags, new IdentityCollection());
  }

  public static void write(ProgressItemVo vo, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an instance not yet written with this collection; otherwise only its
    // earlier id is written and the fields are skipped.
    int existingId = identityMap.getKey(vo);
    if (existingId != -1) {
      parcel.writeInt(existingId);
    } else {
      // put registers the instance and returns its new id, which is written ahead of the fields so
      // read can match later references to it.
      parcel.writeInt(identityMap.put(vo));
      parcel.writeInt(vo.getDownloadProgress());
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(vo.isCurrentDragging() ? 1 : 0);
      parcel.writeInt(vo.isDragStarted() ? 1 : 0);
      parcel.writeInt(vo.isThreeDotsMenuEnabled() ? 1 : 0);
      parcel.writeInt(vo.isSwipeSelected() ? 1 : 0);
      parcel.writeInt(vo.isSelected() ? 1 : 0);
      parcel.writeInt(vo.isSelectionMode() ? 1 : 0);
      parcel.writeInt(vo.isEditableOnline() ? 1 : 0);
      parcel.writeString(vo.getParent());
      parcel.writeInt(vo.isShared() ? 1 : 0);
      parcel.writeString(vo.getDocumentPreviewUrl());
      parcel.writeString(vo.getDownloadUrl());
      parcel.writeLong(vo.getTrashedDate());
      parcel.writeString(vo.getUuid());
      parcel.writeLong(vo.getDuration());
      parcel.writeInt(vo.getHasPublicLinks() ? 1 : 0);
      parcel.writeInt(vo.getPermissions());
      parcel.writeLong(vo.getId());
      parcel.writeString(vo.getContentType());
      parcel.writeLong(vo.getSharingDate());
      parcel.writeInt(vo.getGroupShare() ? 1 : 0);
      parcel.writeLong(vo.getLength());
      parcel.writeString(vo.getAccountUuid());
      parcel.writeLong(vo.getChildCount());
      parcel.writeString(vo.getInviterName());
      parcel.writeLong(vo.getCreatedDate());
      parcel.writeInt(vo.isFolder() ? 1 : 0);
      // A null list is written as count -1, so it stays distinct from an empty list's 0; a list of
      // two labels writes 2 followed by two parcelables.
      if (vo.getLabelTypes() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(vo.getLabelTypes().size());
        Iterator labelTypeIterator = vo.getLabelTypes().iterator();
        while (labelTypeIterator.hasNext()) {
          LabelTypeVo labelType = (LabelTypeVo) labelTypeIterator.next();
          parcel.writeParcelable(labelType, flags);
        }
      }
      parcel.writeString(vo.getName());
      parcel.writeLong(vo.getModifiedDate());
      parcel.writeInt(vo.isCompressed() ? 1 : 0);
      // The nullable Long gets a marker first: -1 for null, or 1 followed by the value.
      if (vo.getThumbnailExpirationDateMillis() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(vo.getThumbnailExpirationDateMillis());
      }
      parcel.writeString(vo.getVideoPreviewUrl());
      parcel.writeInt(vo.isFavorite() ? 1 : 0);
      parcel.writeString(vo.getHash());
      parcel.writeString(vo.getStatus());
    }
  }

  public static ProgressItemVo read(Parcel parcel, IdentityCollection identityMap)
  {
    int id = parcel.readInt();
    // An id already in the collection returns the existing object instead of a copy. A
    // still-reserved id means the object is referenced before its own construction finished, and
    // reading stops with an exception.
    if (identityMap.containsKey(id)) {
      if (identityMap.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProgressItemVo) identityMap.get(id);
    } else {
      int reservedId = identityMap.reserve();
      // The empty object is registered under a reserved slot before any of its fields are read.
      ProgressItemVo vo = new ProgressItemVo();
      identityMap.put(reservedId, vo);
      vo.setDownloadProgress(parcel.readInt());
      vo.setCurrentDragging(parcel.readInt() == 1);
      vo.setDragStarted(parcel.readInt() == 1);
      vo.setThreeDotsMenuEnabled(parcel.readInt() == 1);
      vo.setSwipeSelected(parcel.readInt() == 1);
      vo.setSelected(parcel.readInt() == 1);
      vo.setSelectionMode(parcel.readInt() == 1);
      vo.setEditableOnline(parcel.readInt() == 1);
      vo.setParent((String) parcel.readString());
      vo.setShared(parcel.readInt() == 1);
      vo.setDocumentPreviewUrl((String) parcel.readString());
      vo.setDownloadUrl((String) parcel.readString());
      vo.setTrashedDate(parcel.readLong());
      vo.setUuid((String) parcel.readString());
      vo.setDuration(parcel.readLong());
      vo.setHasPublicLinks(parcel.readInt() == 1);
      vo.setPermissions(parcel.readInt());
      vo.setId(parcel.readLong());
      vo.setContentType((String) parcel.readString());
      vo.setSharingDate(parcel.readLong());
      vo.setGroupShare(parcel.readInt() == 1);
      vo.setLength(parcel.readLong());
      vo.setAccountUuid((String) parcel.readString());
      vo.setChildCount(parcel.readLong());
      vo.setInviterName((String) parcel.readString());
      vo.setCreatedDate(parcel.readLong());
      vo.setFolder(parcel.readInt() == 1);
      ArrayList labelTypes = null;
      int labelTypeCount = parcel.readInt();
      // Any negative count yields null, and a count of 0 yields an empty list.
      if (labelTypeCount < 0) {
        labelTypes = null;
      } else {
        labelTypes = new ArrayList(labelTypeCount);
        for (int index = 0; index < labelTypeCount; ++index) {
          // This class's loader is used to resolve each element's Parcelable class.
          LabelTypeVo labelType = (LabelTypeVo) parcel.readParcelable(ProgressItemVo$$Parcelable.class.getClassLoader());
          labelTypes.add(labelType);
        }
      }
      vo.setLabelTypes(labelTypes);
      vo.setName((String) parcel.readString());
      vo.setModifiedDate(parcel.readLong());
      vo.setCompressed(parcel.readInt() == 1);
      Long thumbnailExpirationDateMillis = null;
      // Only the marker's sign is checked; a non-negative marker means a long follows.
      if (parcel.readInt() < 0) {
        thumbnailExpirationDateMillis = null;
      } else {
        thumbnailExpirationDateMillis = parcel.readLong();
      }
      vo.setThumbnailExpirationDateMillis(thumbnailExpirationDateMillis);
      vo.setVideoPreviewUrl((String) parcel.readString());
      vo.setFavorite(parcel.readInt() == 1);
      vo.setHash((String) parcel.readString());
      vo.setStatus((String) parcel.readString());
      // Stored under the id read from the parcel, so later occurrences of that id return this
      // instance.
      identityMap.put(id, vo);
      return vo;
    }
  }
}
