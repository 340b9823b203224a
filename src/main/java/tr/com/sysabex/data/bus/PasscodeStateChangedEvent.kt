/*
 * Carries a nullable passcode flag whose default is null, not false.
 */
package tr.com.sysabex.data.bus

class PasscodeStateChangedEvent(
    val isPasscodeEnabled: Boolean? = null
)
