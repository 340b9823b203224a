package unnamed

/**
 * The server address that ApiEndpoints builds every URL on. It starts from the system property
 * "app.base.url" (empty when unset); the start or a test points it elsewhere through setBaseUrl.
 * A trailing slash is dropped, since the endpoint paths begin with one.
 */
object UriProvider {

    const val BASE_URL_PROPERTY: String = "app.base.url"

    var baseUrl: String = System.getProperty(BASE_URL_PROPERTY, "").trimEnd('/')
        set(value) {
            field = value.trimEnd('/')
        }

    /**
     * The SSO token endpoint lives on the same server.
     */
    val ssoBaseUrl: String
        get() = baseUrl

    fun getCustomTabUri(): String = baseUrl
}
