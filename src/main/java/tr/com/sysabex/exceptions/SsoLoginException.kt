/*
 * Unchecked exception with a code, message and cause, plus a companion object.
 */
package tr.com.sysabex.exceptions

class SsoLoginException(
    val code: Int,
    override val message: String? = null,
    cause: Throwable? = null
) : RuntimeException(cause) {

    companion object
}
