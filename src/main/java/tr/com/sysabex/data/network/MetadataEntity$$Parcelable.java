/*
 * Moves a MetadataEntity through an Android Parcel as one double followed by five strings. The
 * order is duration, medium, large, document preview, small, video preview, which differs from the
 * order the fields are declared in. An IdentityCollection shared across one write or read pass
 * replaces a repeated instance with its integer identity, and read must consume values exactly as
 * write produced them.
 */
package tr.com.sysabex.data.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class MetadataEntity$$Parcelable implements Parcelable, ParcelWrapper {

  private MetadataEntity metadataEntity;

  public MetadataEntity$$Parcelable(MetadataEntity entity) {
    metadataEntity = entity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    MetadataEntity$$Parcelable.write(metadataEntity, parcel, flags, new IdentityCollection());
  }

  public static void write(MetadataEntity entity, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(entity);
    if (identity != -1) {
      // already written once, only its identity is stored
      parcel.writeInt(identity);
    } else {
      // On first sighting the instance is registered and its identity written ahead of the field
      // values.
      identity = identityMap.put(entity);
      parcel.writeInt(identity);
      // The double goes before the strings and read calls readDouble first; swapping the order on
      // either side would misalign every later value.
      parcel.writeDouble(entity.getDuration());
      parcel.writeString(entity.getThumbnailMedium());
      parcel.writeString(entity.getThumbnailLarge());
      parcel.writeString(entity.getDocumentPreview());
      parcel.writeString(entity.getThumbnailSmall());
      parcel.writeString(entity.getVideoPreview());
    }
  }

  @Override
  public MetadataEntity getParcel() {
    return metadataEntity;
  }

  @SuppressWarnings("unchecked")
  public static MetadataEntity read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means the instance was already built in this read, and its fields were
    // never written again.
    if (identityMap.containsKey(identity)) {
      // A reserved identity is still being filled, so returning it would expose a partly read
      // object.
      if ((identityMap.isReserved(identity))) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MetadataEntity)identityMap.get(identity);
    } else {
      MetadataEntity entity;
      {
        // The slot is reserved before the fields are read so that a back-reference to this
        // instance is detected.
        int reservation = identityMap.reserve();
        entity = new MetadataEntity();
        identityMap.put(reservation, entity);
        entity.setDuration(parcel.readDouble());
        entity.setThumbnailMedium(parcel.readString());
        entity.setThumbnailLarge(parcel.readString());
        entity.setDocumentPreview(parcel.readString());
        entity.setThumbnailSmall(parcel.readString());
        entity.setVideoPreview(parcel.readString());
        // The entity is recorded under the parcel's identity so later references to it resolve to
        // this same object.
        identityMap.put(identity, entity);
        return entity;
      }
    }
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<MetadataEntity$$Parcelable> CREATOR = new Parcelable.Creator<MetadataEntity$$Parcelable>() {
    @SuppressWarnings({
      "unchecked",
      "UnnecessaryLocalVariable"
    })
    @Override
    public MetadataEntity$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts with an empty identity map, matching the fresh map used when writing.
      return new MetadataEntity$$Parcelable(MetadataEntity$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MetadataEntity$$Parcelable[] newArray(int size) {
      return new MetadataEntity$$Parcelable[size];
    }
  };
}
