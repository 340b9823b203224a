/*
 * SSO login payload with an optional email and token and a required device info.
 */
package tr.com.sysabex.data.network

data class SsoLoginEntity constructor(
    private val email: String? = null,
    private val token: String? = null,
    private val deviceInfo: LoginDeviceInfoEntity
)
