package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader
implements DataLoader {
    /**
     * Only http and https are accepted. Matching is exact, and a null scheme simply is not
     * contained.
     */
    private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));
    private final DataLoader loader;

    public UriLoader(DataLoader urlLoader) {
        this.loader = urlLoader;
    }

    @Override
    public boolean handles(Object object) {
        // Casts without checking, so a non-Uri argument throws ClassCastException.
        return this.isSupportedUri((Uri)object);
    }

    @Override
    public DataLoader.LoadRequest buildLoadData(Object object, int n, int n2, DecodeOptions decodeOptions) {
        return this.buildLoadDataForUri((Uri)object, n, n2, decodeOptions);
    }

    public DataLoader.LoadRequest buildLoadDataForUri(Uri uri, int n, int n2, DecodeOptions decodeOptions) {
        // The full URI string is wrapped as a WebUrl and delegated together with the size and
        // options.
        WebUrl url = new WebUrl(uri.toString());
        return this.loader.buildLoadData(url, n, n2, decodeOptions);
    }

    public boolean isSupportedUri(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static class UriLoaderFactory
    implements DataLoaderFactory {
        @Override
        public DataLoader build(LoaderRegistry registry) {
            // The delegate is whatever the registry builds for WebUrl to InputStream.
            return new UriLoader(registry.build(WebUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
