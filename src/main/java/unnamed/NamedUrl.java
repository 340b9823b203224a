/*
 * A Glide URL whose cache key is the supplied name when one is given, so different URLs given the
 * same name share cached entries.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

public final class NamedUrl extends GlideUrl {

    private final String name;

    public NamedUrl(String url, String name) {
        super(url);
        Intrinsics.checkNotNullParameter(url, "url");
        this.name = name;
    }

    @Override
    public String getCacheKey() {
        String cacheKey;
        // A null or empty name falls back to the URL string as the key.
        if (name != null && name.length() != 0) {
            cacheKey = name;
        } else {
            cacheKey = toStringUrl();
            Intrinsics.checkNotNullExpressionValue(cacheKey, "toStringUrl(...)");
        }

        return cacheKey;
    }
}
