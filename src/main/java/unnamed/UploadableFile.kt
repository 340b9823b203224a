/*
 * Describes one file queued for upload: its path, a timestamp, ordered string parameters and a
 * byte total, with all content access delegated to a SchemeHandler chosen for the path. Paths
 * whose scheme the handler factory rejects cannot be constructed. Only the path, parameters and
 * timestamp pass through a Parcel; the handler is rebuilt from the path on reading and the byte
 * total starts again at zero.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import java.io.FileNotFoundException
import java.io.InputStream
import net.gotev.uploadservice.schemehandlers.SchemeHandler
import net.gotev.uploadservice.schemehandlers.SchemeHandlerFactory

open class UploadableFile : Parcelable {

    private val filePath: String
    /**
     * Insertion-ordered; putting an existing key replaces its value.
     */
    private var params = LinkedHashMap<String, String>()
    private var totalBytes: Long = 0
    private var timestamp: Long
    private var handler: SchemeHandler? = null

    /**
     * Throws UnsupportedOperationException for an unsupported scheme, and wraps any failure to
     * create the handler in a RuntimeException.
     */
    constructor(path: String, fileTimestamp: Long) {
        timestamp = fileTimestamp
        if (SchemeHandlerFactory.Companion.a().b(path)) {
            filePath = path
        } else {
            throw UnsupportedOperationException("Unsupported scheme: $path")
        }

        try {
            handler = SchemeHandlerFactory.Companion.a().a(filePath)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side without the
     * other breaks restoring.
     */
    private constructor(parcel: Parcel) {
        filePath = parcel.readString()!!
        // API 33 and newer use the typed readSerializable overload.
        params = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readSerializable(
                LinkedHashMap::class.java.getClassLoader(),
                LinkedHashMap::class.java
            ) as LinkedHashMap<String, String>?
        } else {
            parcel.readSerializable() as? LinkedHashMap<String, String>
        }!!
        timestamp = parcel.readLong()
        try {
            handler = SchemeHandlerFactory.Companion.a().a(filePath)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun isAvailable(context: Context) = handler!!.d(context)

    fun getTimestamp() = timestamp

    fun getContentType(context: Context) = handler!!.b(context)

    fun getLength(context: Context) = handler!!.e(context)

    @Throws(FileNotFoundException::class)
    fun readText(context: Context) = handler!!.a(context)

    fun openStream(context: Context) = handler!!.f(context)

    fun putParameter(key: String, value: String) {
        params[key] = value
    }

    /**
     * Returns null for a key that was never put.
     */
    fun getParameter(key: String?) = params[key]

    fun getTotalBytes() = totalBytes

    fun setTotalBytes(totalBytes: Long) {
        this.totalBytes = totalBytes
    }

    override fun describeContents() = 0

    /**
     * Two files are equal when their paths match, regardless of timestamp, parameters or byte
     * total.
     */
    override fun equals(other: Any?) = this === other
            || (other is UploadableFile && filePath == other.filePath)

    override fun hashCode() = filePath.hashCode()

    /**
     * totalBytes and the handler are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filePath)
        dest.writeSerializable(params)
        dest.writeLong(timestamp)
    }

    companion object Factory {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadableFile> {
            override fun createFromParcel(parcel: Parcel): UploadableFile {
                return UploadableFile(parcel)
            }

            override fun newArray(size: Int): Array<UploadableFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
