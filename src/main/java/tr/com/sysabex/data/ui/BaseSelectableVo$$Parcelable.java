/*
 * Converts a BaseSelectableVo to and from an Android Parcel, with the action-mode flag as its only
 * field. An IdentityCollection shared by write and read maps each object to an integer key. An
 * instance already written is emitted as just its key, and on read that key returns the instance
 * already built. read consumes the parcel in the same order write produces it: first the key, then
 * the flag.
 */
package tr.com.sysabex.data.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Wraps a single BaseSelectableVo. CREATOR rebuilds the wrapper from a parcel and getParcel
 * returns the wrapped object.
 */
public class BaseSelectableVo$$Parcelable implements Parcelable, ParcelWrapper {

  private BaseSelectableVo baseSelectableVo;

  public BaseSelectableVo$$Parcelable(BaseSelectableVo baseSelectableVo) {
    this.baseSelectableVo = baseSelectableVo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    BaseSelectableVo$$Parcelable.write(baseSelectableVo, parcel, flags, new IdentityCollection());
  }

  public static void write(BaseSelectableVo baseSelectableVo, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written in this pass, which selects the full write
    // below.
    int identity = identityMap.getKey(baseSelectableVo);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key is written before the flag so that read can register the instance under the
      // same key.
      parcel.writeInt(identityMap.put(baseSelectableVo));
      parcel.writeInt(baseSelectableVo.isActionMode() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BaseSelectableVo getParcel() {
    return baseSelectableVo;
  }

  public static final Parcelable.Creator<BaseSelectableVo$$Parcelable> CREATOR = new Parcelable.Creator<BaseSelectableVo$$Parcelable>() {
    @Override
    public BaseSelectableVo$$Parcelable createFromParcel(Parcel parcel) {
      return new BaseSelectableVo$$Parcelable(BaseSelectableVo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public BaseSelectableVo$$Parcelable[] newArray(int size) {
      return new BaseSelectableVo$$Parcelable[size];
    }
  };

  public static BaseSelectableVo read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the existing instance, and a key still marked as reserved throws because
    // that instance is not finished.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BaseSelectableVo) identityMap.get(identity);
    }
    BaseSelectableVo baseSelectableVo = new BaseSelectableVo();
    int assignId = identityMap.reserve();
    identityMap.put(assignId, baseSelectableVo);
    // Only a 1 restores true, and any other value gives false.
    baseSelectableVo.setActionMode(parcel.readInt() == 1);
    // Storing the instance under the key taken from the parcel lets a later repeat of that key
    // resolve to this same object.
    identityMap.put(identity, baseSelectableVo);
    return baseSelectableVo;
  }
}
