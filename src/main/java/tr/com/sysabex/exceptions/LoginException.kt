/*
 * Unchecked exception carrying an integer code, optional message and cause.
 */
package tr.com.sysabex.exceptions

class LoginException(
    val code: Int,
    override val message: String? = null,
    cause: Throwable? = null
) : RuntimeException(cause) {
}
