/*
 * Holds upload notification settings and is Parcelable, so a config can be sent in an Intent or
 * Bundle. The colour and large icon are resolved lazily against a Context and cached. applyActions
 * copies the stored actions onto a NotificationCompat.Builder. writeToParcel and the Parcel
 * constructor must keep the same field order. The cached colour and bitmap are not parcelled, so a
 * restored copy resolves them again.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

open class UploadNotificationConfig() : Parcelable {
    var title: String = "File Upload"
    var smallIcon: Int = android.R.drawable.ic_menu_upload
    var largeIconRes: Int = 0
    var colorRes: Int = 0

    var contentText: String? = null
    var autoCancel: Boolean = false
    private var ongoing: Boolean = false
    private var largeIcon: Bitmap? = null
    private var cachedColor: Int? = null

    var contentIntent: PendingIntent? = null
    /**
     * The 3 is only the starting capacity; the Parcel constructor replaces the whole list.
     */
    private var actions: ArrayList<UploadAction>? = ArrayList(3)

    /**
     * Never returns null: without a contentIntent, it falls back to an immutable broadcast for an
     * empty Intent with request code 0.
     */
    fun getContentIntent(context: Context?): PendingIntent =
        contentIntent ?: PendingIntent.getBroadcast(context, 0, Intent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /**
     * The colour is resolved once. colorRes 0 caches 0 without a resource lookup, and changing
     * colorRes after the first call has no effect.
     */
    fun getColor(context: Context): Int {
        if (cachedColor == null) {
            cachedColor = if (colorRes == 0) 0 else ContextCompat.getColor(context, colorRes)
        }
        return cachedColor!!
    }

    /**
     * Cached after the first successful decode; if decodeResource returns null, the next call
     * tries again.
     */
    fun getLargeIcon(context: Context): Bitmap? {
        if (largeIcon == null) {
            largeIcon = BitmapFactory.decodeResource(context.resources, largeIconRes)
        }
        return largeIcon
    }

    /**
     * A null or empty action list leaves the builder unchanged; otherwise actions are added in
     * list order.
     */
    fun applyActions(builder: NotificationCompat.Builder) {
        actions?.let { actions ->
            if (actions.isNotEmpty()) {
                for (action in actions) {
                    builder.addAction(action.toNotificationAction())
                }
            }

        }
    }

    override fun describeContents(): Int = 0

    /**
     * largeIcon and cachedColor are deliberately not written; the constructor below must read
     * these fields in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(contentText)
        dest.writeByte(if (autoCancel) 1.toByte() else 0.toByte())
        dest.writeByte(if (ongoing) 1.toByte() else 0.toByte())
        dest.writeInt(largeIconRes)
        dest.writeInt(smallIcon)
        dest.writeInt(colorRes)
        dest.writeParcelable(contentIntent, flags)
        dest.writeTypedList(actions)
    }

    protected constructor(parcel: Parcel) : this() {
        // title is always written as a non-null string, so reading it back gives a non-null value.
        title = parcel.readString()!!
        contentText = parcel.readString()
        autoCancel = parcel.readByte().toInt() != 0
        ongoing = parcel.readByte().toInt() != 0
        largeIconRes = parcel.readInt()
        smallIcon = parcel.readInt()
        colorRes = parcel.readInt()
        // API 33 and later use the typed readParcelable overload; older versions use the
        // class-loader-only form.
        contentIntent = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(
                PendingIntent::class.java.classLoader,
                PendingIntent::class.java
            )
        } else {
            parcel.readParcelable(PendingIntent::class.java.classLoader)
        }
        // This mirrors writeTypedList, so a null action list written out is read back as null.
        actions = parcel.createTypedArrayList(UploadAction.CREATOR)
    }

    /**
     * Parcelable requires a static CREATOR, which is why the companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<UploadNotificationConfig> {
        override fun createFromParcel(source: Parcel): UploadNotificationConfig =
            UploadNotificationConfig(source)

        override fun newArray(size: Int): Array<UploadNotificationConfig?> = arrayOfNulls(size)
    }
}
