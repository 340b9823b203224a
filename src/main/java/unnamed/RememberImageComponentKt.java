/*
 * Builds a PluginsHolder by running the builder composable on a fresh holder, then keeps the first
 * holder ever built at this call site in the composition. The builder still runs on every
 * recomposition, but its result is dropped once a remembered holder exists.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function3;

public abstract class RememberImageComponentKt {

    /**
     * Remember an image component which can be customized by the [builder] composable function.
     *
     * @param builder A customized function of an image component.
     *
     * @return Remembered [PluginsHolder] object.
     */
    public static final PluginsHolder rememberImageComponent(Function3 builder, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Every start group call is matched by an end call in nested order before returning, as
        // the Compose runtime requires.
        $composer.startReplaceableGroup(-1868905633);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1868905633, $changed, -1,
                    "com.skydoves.landscapist.components.rememberImageComponent (RememberImageComponent.kt:30)");
        }
        // Keeps bits 1 to 3 of $changed, which describe builder, and shifts them three places up
        // into bits 4 to 6 of the builder's own flags; for example, $changed 0x6 gives 0x6 << 3 &
        // 0x70 = 0x30.
        int builderChanged = $changed & 0xe;
        $composer.startReplaceableGroup(-687634606);
        PluginsHolder emptyHolder = new PluginsHolder(new ArrayList<>());
        // The holder starts as a mutable copy of an empty plugin list.
        Object holder = new PluginsHolder(CollectionsKt.toMutableList((Collection) emptyHolder.getPlugins()));
        builder.invoke(holder, $composer, builderChanged << 3 & 0x70);
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(-492369756);
        Object remembered = $composer.rememberedValue();
        // Only the first composition stores the freshly built holder; later ones return the stored
        // holder, so plugins added by later builder runs are never seen.
        if (remembered == Composer.Companion.getEmpty()) {
            $composer.updateRememberedValue(holder);
        } else {
            holder = remembered;
        }
        $composer.endReplaceableGroup();
        PluginsHolder result = (PluginsHolder) holder;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return result;
    }
}
