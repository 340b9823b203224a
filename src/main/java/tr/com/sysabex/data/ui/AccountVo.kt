/*
 * Builds a display label for an account from its name parts, and falls back to the email when both
 * are blank.
 */
package tr.com.sysabex.data.ui

open class AccountVo(
    val name: String?,
    val surname: String?,
    val email: String) {

    val initials: String
        get() {
            val namesCombined = combineNames(name, surname).trim()

            return if (namesCombined.isEmpty()) {
                // With no usable name, the first two email characters are joined by a space, so
                // "ab@x" gives "a b". An empty email gives "".
                email.take(2).toList().joinToString(" ")
            } else {
                namesCombined
            }
        }

    companion object {
        /**
         * Trims both parts and drops a blank side, so (" Ann ", null) gives "Ann".
         */
        fun combineNames(startString: String?, endString: String?): String {
            val start = startString.orEmpty().trim()
            val end = endString.orEmpty().trim()

            return when {
                start.isNotEmpty() && end.isNotEmpty() -> "$start $end"

                start.isNotEmpty() -> start

                end.isNotEmpty() -> end

                else -> ""
            }
        }
    }
}
