/*
 * Image component that keeps the list it is given and returns that same list from getPlugins, with
 * no copy made, so later changes by the caller show up here.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.skydoves.landscapist.components.ImageComponent;

import java.util.List;

public final class PluginsHolder implements ImageComponent {

    @NonNull
    private final List plugins;

    public PluginsHolder(@NonNull final List mutablePlugins) {
        Intrinsics.g(mutablePlugins, "mutablePlugins");
        plugins = mutablePlugins;
    }

    @NonNull
    public final List getPlugins() {
        return plugins;
    }
}
