package unnamed

import android.util.Log

/** Where handled errors that nothing shows are recorded: the log, under the tag "ErrorLogger". */
object ErrorLogger {
    @JvmField
    val errorHandler = Handler()

    class Handler {
        fun handle(throwable: Throwable) {
            Log.e("ErrorLogger", throwable.message, throwable)
        }
    }
}
