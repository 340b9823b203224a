package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Epoch milliseconds as a date in the given pattern, in the device's locale. */
object DateFormatter {
    fun format(date: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(date))

    fun formatDate(date: Long, pattern: String): String = format(date, pattern)
}
