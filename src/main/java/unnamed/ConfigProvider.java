package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * The server settings that AppConfig.provider hands out: the app context, the base URL and whether
 * the server's certificates are pinned.
 */
public interface ConfigProvider {
    Context getContext();

    String getBaseUrl();

    void setBaseUrl(String baseUrl);

    boolean isSecurityEnabled();

    /** The server's sign-in page, which sends the user back to the given redirect address with a token. */
    default Uri buildSsoLoginUrl(String redirectUri) {
        return Uri.parse(UriProvider.INSTANCE.getSsoBaseUrl() + "/sso/login").buildUpon()
                .appendQueryParameter("language", LocaleProvider.INSTANCE.getLanguage())
                .appendQueryParameter("serviceRedirectUrl", redirectUri)
                .build();
    }

    /** The sign-in page in the app's light or dark theme, back to the app's SSO address. */
    default Uri getThemedSsoUri(boolean isDarkMode) {
        return buildSsoLoginUrl("lifeboxbusiness://sso").buildUpon()
                .appendQueryParameter("darkMode", isDarkMode ? "1" : "0")
                .appendQueryParameter("deviceType", "ANDROID")
                .build();
    }

    /** The privacy notice page on the server; its one argument is the locale. */
    default String privacyNoticeUrlFormat() {
        return getBaseUrl() + "/privacy-notice?locale=%s";
    }
}
