package unnamed

import java.util.Locale

/**
 * The locale the app formats dates and texts with, and the language code it sends to the server
 * (device info, remember-me, sign-in page): the device's default.
 */
object LocaleProvider {

    val locale: Locale
        get() = Locale.getDefault()

    val language: String
        get() = locale.language
}
