package unnamed

import android.content.Context
import android.text.format.Formatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.ReadWriteProperty

/** Data-binding property: a new value notifies the owner's BR field id. */
fun <T> bindable(initialValue: T, fieldId: Int): ReadWriteProperty<Any, T> = PropertyDelegates.bindable(initialValue, fieldId)

fun <T> yieldDelegate(initialValue: T, fieldId: Int): ReadWriteProperty<Any, T> = bindable(initialValue, fieldId)

/** Epoch milliseconds as a date in the given pattern. */
fun Long.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

fun formatBytes(context: Context, bytes: Long): String = Formatter.formatShortFileSize(context, bytes)

