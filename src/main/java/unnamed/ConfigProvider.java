package unnamed;

import android.content.Context;

/**
 * The server settings that AppConfig.provider hands out: the app context, the base URL and whether
 * the server's certificates are pinned.
 */
public interface ConfigProvider {
    Context getContext();

    String getBaseUrl();

    void setBaseUrl(String baseUrl);

    boolean isSecurityEnabled();

    /** The privacy notice page on the server; its one argument is the locale. */
    default String privacyNoticeUrlFormat() {
        return getBaseUrl() + "/privacy-notice?locale=%s";
    }
}
