package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

/**
 * Options are applied to the GlideBuilder; components are registered on the Registry of a Glide
 * instance. Glide finds an implementation through a "GlideModule" meta-data entry of the manifest.
 */
public interface GlideConfigurer extends GlideModule {
    void applyOptions(Context context, GlideBuilder builder);
    void registerComponents(Context context, Glide glide, Registry registry);
}
