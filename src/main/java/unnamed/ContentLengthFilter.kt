/*
 * Accepts a response only when its Content-Length header is present and below 5242880.
 */
package unnamed

import okhttp3.Response

object ContentLengthFilter : (Response) -> Boolean {
    override fun invoke(response: Response): Boolean {
        val length = response.header("Content-Length")?.toLong() ?: return false
        if (length >= 5242880L) return false
        return true
    }
}
