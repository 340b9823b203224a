package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import kotlin.properties.ReadWriteProperty

/** Data-binding property: a new value notifies the owner's BR field id. */
fun <T> bindable(initialValue: T, fieldId: Int): ReadWriteProperty<Any, T> = PropertyDelegates.bindable(initialValue, fieldId)

fun <T> yieldDelegate(initialValue: T, fieldId: Int): ReadWriteProperty<Any, T> = bindable(initialValue, fieldId)

/** Epoch milliseconds as a date in the given pattern. */
fun Long.format(pattern: String): String = DateFormatter.format(this, pattern)

fun formatBytes(context: Context, bytes: Long): String = Formatter.formatShortFileSize(context, bytes)


fun Drawable.tintDrawable(context: Context, colorRes: Int): Drawable = DrawableTintUtils.tintDrawable(this, context, colorRes)
