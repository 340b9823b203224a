package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Options are applied to the GlideBuilder; components are registered on the Registry of a Glide
 * instance.
 */
public interface GlideConfigurer {
    void applyOptions(Context context, GlideBuilder builder);
    void registerComponents(Context context, Glide glide, Registry registry);
}
