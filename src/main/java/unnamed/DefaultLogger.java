package unnamed;

import android.content.Context;

/**
 * AppConfig's settings: the base URL is UriProvider's setting, the context is the one the running
 * Application put in its container.
 */
public class DefaultLogger implements ConfigProvider {
    @Override
    public Context getContext() {
        return (Context) GlobalKoinContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    }

    @Override
    public String getBaseUrl() {
        return UriProvider.INSTANCE.getBaseUrl();
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        UriProvider.INSTANCE.setBaseUrl(baseUrl);
    }

    @Override
    public boolean isSecurityEnabled() {
        return true;
    }
}
