/*
 * Holds an HTTP status, the body bytes and the headers, and carries them across Android parcels.
 * Writing and reading use the same order: status, body length, body bytes, then the headers as a
 * serialized map.
 */
package unnamed

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class HttpResponse : Parcelable {
    var statusCode: Int
        private set
    var body: ByteArray
        private set
    var headers: LinkedHashMap<String, String>?
        private set
    /**
     * Decodes the bytes with the platform default charset.
     */
    val bodyText : String
        get() = String(body)
    /**
     * Any status from 200 to 399 counts as success, so redirects count as well.
     */
    val isSuccessful : Boolean
        get() = statusCode in 200..399

    constructor(
        statusCode: Int,
        bodyArray: ByteArray?,
        responseHeaders: LinkedHashMap<String, String>?
    ) {
        this.statusCode = statusCode
        // The body is never empty: a null or empty array becomes a one-byte array. Null or empty
        // headers likewise become a new empty map.
        body = (bodyArray?.takeIf { it.isNotEmpty() }) ?: ByteArray(1)
        headers = (responseHeaders?.takeIf { it.isNotEmpty() }) ?: LinkedHashMap(1)
    }

    @Suppress("UNCHECKED_CAST")
    protected constructor(parcel: Parcel) {
        statusCode = parcel.readInt()
        // The length written before the bytes sizes the array, so readByteArray gets a buffer of
        // matching length.
        body = ByteArray(parcel.readInt())
        parcel.readByteArray(body)
        // The typed readSerializable call exists from API 33 on; older versions use the untyped
        // call and a cast.
        headers = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readSerializable(
                LinkedHashMap::class.java.classLoader,
                LinkedHashMap::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            parcel.readSerializable() as? LinkedHashMap<*, *>
        }) as LinkedHashMap<String, String>?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statusCode)
        parcel.writeInt(body.size)
        parcel.writeByteArray(body)
        parcel.writeSerializable(headers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HttpResponse> = object : Parcelable.Creator<HttpResponse> {
            override fun createFromParcel(parcel: Parcel): HttpResponse = HttpResponse(parcel)

            override fun newArray(size: Int): Array<HttpResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
