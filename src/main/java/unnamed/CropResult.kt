/*
 * Wraps the cropper library's CropImageView.CropResult so a crop outcome can travel through a
 * Parcel. The constructor passes null for the first and third superclass arguments and forwards
 * the rest. writeToParcel and the protected Parcel constructor must stay in the same order of
 * eight values, because reading is positional. The suppression lets this code reach library
 * members that Kotlin visibility would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.canhub.cropper.CropImageView

/**
 * cropPoints must be non-null, because the !! throws NullPointerException before the superclass is
 * built.
 */
open class CropResult(
    uri: Uri?,
    originalUri: Uri?,
    error: Exception?,
    cropPoints: FloatArray?,
    cropRect: Rect?,
    rotateDegrees: Int,
    originalBitmapSampled: Rect?,
    sampleSize: Int,
) : CropImageView.CropResult(
    null,
    uri,
    null,
    originalUri,
    error,
    cropPoints!!,
    cropRect,
    originalBitmapSampled,
    rotateDegrees,
    sampleSize
), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(originalUri, flags)
        dest.writeParcelable(uriContent, flags)
        dest.writeSerializable(error)
        dest.writeFloatArray(cropPoints)
        dest.writeParcelable(cropRect, flags)
        // wholeImageRect is written here and read back as originalBitmapSampled, and rotation is
        // read back as rotateDegrees.
        dest.writeParcelable(wholeImageRect, flags)
        dest.writeInt(rotation)
        dest.writeInt(sampleSize)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropResult> {
            override fun createFromParcel(parcel: Parcel): CropResult {
                return CropResult(parcel)
            }

            override fun newArray(size: Int): Array<CropResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Arguments are read in the same order writeToParcel wrote them
    protected constructor(parcel: Parcel) : this(
        parcel.readParcelable<Uri>(Uri::class.java.classLoader),
        parcel.readParcelable<Uri>(Uri::class.java.classLoader),
        parcel.readSerializable() as Exception?,
        parcel.createFloatArray()!!,
        cropRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader),
        originalBitmapSampled = parcel.readParcelable<Rect>(Rect::class.java.classLoader),
        rotateDegrees = parcel.readInt(),
        sampleSize = parcel.readInt()
    )

}
