/*
 * Receives whether the saved passcode must be entered before the user can go on.
 */
package unnamed

interface PasscodeListener {
    fun onPasscodeRequired(isRequired: Boolean)
}
