/*
 * Default registerComponents does nothing; subclasses override it to register Glide components.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class CustomGlideModule {

    public void registerComponents(Context context, Glide glide, Registry registry) {}
}
