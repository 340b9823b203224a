/*
 * Gives a Glide module default hooks: applyOptions changes nothing and manifest parsing stays on.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class GlideModuleBase extends CustomGlideModule {
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
