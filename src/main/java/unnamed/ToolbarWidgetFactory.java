/*
 * Builds the FavoritesWidgetLoader singleton from three lookups by class, in argument order:
 * Context, UserSessionStorage and FileRepository. Context and FileRepository are not among
 * AppModule's definitions, so resolving this loader needs them elsewhere in the container.
 * UserSessionStorage comes from UserSessionStorageFactory, and the parameters holder is ignored.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;

final class ToolbarWidgetFactory extends Lambda implements Function2 {
    public static final ToolbarWidgetFactory INSTANCE = new ToolbarWidgetFactory();

    ToolbarWidgetFactory() {
        super(2);
    }

    public final FavoritesWidgetLoader invoke(Scope2 $this$single, ParametersHolder it) {
        return new FavoritesWidgetLoader((Context)$this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (UserSessionStorage)$this$single.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (FileRepository)$this$single.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
