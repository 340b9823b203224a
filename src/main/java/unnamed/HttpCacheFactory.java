/*
 * Builds the okhttp3 response Cache singleton directly in the Application's cache directory.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function2;

import okhttp3.Cache;

final class HttpCacheFactory extends Lambda implements Function2 {
    public static final HttpCacheFactory INSTANCE = new HttpCacheFactory();

    HttpCacheFactory() {
        super(2);
    }

    public final Cache invoke(Scope2 $this$single, ParametersHolder it) {
        File cacheDir = AndroidContext.androidApplication($this$single).getCacheDir();
        // OkHttp reads the second argument as the maximum size in bytes: 20480 bytes is 20 KiB,
        // beyond which older entries are evicted.
        return new Cache(cacheDir, 20480L);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
