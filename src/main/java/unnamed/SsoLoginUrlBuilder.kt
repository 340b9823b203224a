package unnamed

import android.net.Uri

/**
 * Builds the sso login urls; subclasses supply the partner specific values.
 */

abstract class SsoLoginUrlBuilder(
    private val type: String,
    private val ssoLoginUrl: String
) {

    /**
     * No member of this class changes it, so isEnabled returns true.
     */
    private var enabled: Boolean = true

    /*
     * Build sso uri with the settings argument
     */
    fun getSsoUri(): Uri {
        // Decoding the whole string undoes the encoding added by appendQueryParameter, so values
        // such as the redirect url appear unencoded in the parsed uri.
        return Uri.parse(
            Uri.decode(
                Uri.parse(ssoLoginUrl)
                    .buildUpon()
                    .appendQueryParameter("serviceId", "<SERVICE_ID>")
                    .appendQueryParameter(
                        "language",
                        LocaleProvider.language
                    )
                    .appendQueryParameter(
                        "serviceRedirectUrl",
                        "lifeboxbusiness://sso"
                    )
                    .appendQueryParameter("showSettings", "1")
                    .build()
                    .toString()
            )
        )
    }

    fun isEnabled(): Boolean = this.enabled

    /**
     * Unlike getSsoUri, this adds darkMode (1 or 0) and deviceType and leaves out showSettings.
     */
    fun getThemedSsoUri(isDarkMode: Boolean): Uri {
        return Uri.parse(
            Uri.decode(
                Uri.parse(ssoLoginUrl)
                    .buildUpon()
                    .appendQueryParameter("serviceId", "<SERVICE_ID>")
                    .appendQueryParameter(
                        "language",
                        LocaleProvider.language
                    )
                    .appendQueryParameter(
                        "serviceRedirectUrl",
                        "lifeboxbusiness://sso"
                    )
                    .appendQueryParameter("darkMode", if (isDarkMode) "1" else "0")
                    .appendQueryParameter("deviceType", "ANDROID")
                    .build()
                    .toString()
            )
        )
    }

    /**
     * Get type of the partner
     */
    abstract fun getType(): String

    /**
     * Get login url loaded by [reloadUrl]
     */
    abstract fun getSsoLoginUrl(): String

    /**
     * Get redirect url for the login
     */
    abstract fun getRedirectUrl(): String

    /**
     * Get token cookie name
     */
    abstract fun getTokenName(): String

    /**
     * Callback for loading a url
     */
    abstract fun loadUrl(url: String)

    /**
     * Loads the url from getSsoLoginUrl, not the ssoLoginUrl passed to the constructor.
     */
    fun reloadUrl() {
        loadUrl(getSsoLoginUrl())
    }

    private companion object
}
