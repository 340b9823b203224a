package unnamed

/**
 * Whether the server may move the app to another API address (the X-Api-Address header of a
 * sign-in): only while no address is set by the app's base URL setting.
 */
object ApiConfig {
    @JvmStatic
    fun isApiAddressEnabled(): Boolean = UriProvider.baseUrl.isEmpty()
}
