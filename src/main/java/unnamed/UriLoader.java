/*
 * Glide ModelLoader for Uri models with an http or https scheme. It turns the Uri into a GlideUrl
 * and delegates to whichever GlideUrl-to-InputStream loader the registry provides. The nested
 * factory builds it when the registry asks, and teardown has nothing to release.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader
implements ModelLoader {
    /**
     * Matching is exact and case-sensitive. A scheme such as "HTTP", or the null scheme of a
     * relative Uri, is not handled.
     */
    private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));
    private final ModelLoader loader;

    public UriLoader(ModelLoader urlLoader) {
        this.loader = urlLoader;
    }

    @Override
    public boolean handles(Object object) {
        // A model that is not a Uri throws ClassCastException here.
        return this.isSupportedUri((Uri)object);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object object, int n, int n2, Options decodeOptions) {
        return this.buildLoadDataForUri((Uri)object, n, n2, decodeOptions);
    }

    public ModelLoader.LoadData buildLoadDataForUri(Uri uri, int n, int n2, Options decodeOptions) {
        // The full URI string is wrapped as a GlideUrl and delegated together with the size and
        // options.
        GlideUrl url = new GlideUrl(uri.toString());
        // n and n2 are Glide's target width and height, passed through unchanged.
        return this.loader.buildLoadData(url, n, n2, decodeOptions);
    }

    public boolean isSupportedUri(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static class UriLoaderFactory
    implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory registry) {
            // The delegate is whatever the registry builds for GlideUrl to InputStream.
            return new UriLoader(registry.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
