package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * The app's Glide setup, named in the manifest: images are cached on disk in the app's cache
 * directory (ImageDiskCache).
 */
public final class AppGlideModule extends GlideModuleBase implements GlideConfigurer {

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
        glideBuilder.setDiskCache(new ImageDiskCache(context));
    }
}
