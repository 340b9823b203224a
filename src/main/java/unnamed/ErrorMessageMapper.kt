package unnamed

import com.google.gson.Gson

/** Reads the server's error code out of a failed request; see HttpErrorUtils.extractErrorCode. */
object ErrorMessageMapper {
    @JvmStatic
    fun extractErrorCode(
        exception: Throwable,
        gson: Gson,
        errorBody: String? = null,
        cursorErrorCodes: List<Int> = listOf(400),
    ): Int? = HttpErrorUtils.extractErrorCode(exception, gson, errorBody, cursorErrorCodes)

    /** The code of a 400 response, read from its own error body. */
    @JvmStatic
    fun extractErrorCodeDefault(exception: Throwable, gson: Gson): Int? = extractErrorCode(exception, gson)
}
