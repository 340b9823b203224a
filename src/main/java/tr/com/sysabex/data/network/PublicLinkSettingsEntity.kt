/*
 * Public-link rules covering password strength, sharing duration and access limits;
 * accessLimitEnabled is the only mutable field.
 */
package tr.com.sysabex.data.network

/**
 * allowIndefiniteSharing and allowEditing are private, so callers cannot read them, and default to
 * false and true rather than null.
 */
data class PublicLinkSettingsEntity constructor(
    val passwordRequired: Boolean? = null,
    val minPasswordLength: Int? = null,
    val containsUpperAndLowerCase: Boolean? = null,
    val containsNumberAndLetter: Boolean? = null,
    val allowSequential: Boolean? = null,
    private val allowIndefiniteSharing: Boolean? = false,
    val maxSharingDurationInHour: Long? = null,
    val defaultSharingDuration: String? = null,
    var accessLimitEnabled: Boolean? = null,
    val accessLimitCount: Int? = null,
    private val allowEditing: Boolean? = true
)
