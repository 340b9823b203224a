/*
 * Builds the WidgetScheduler singleton from a Context and the UserSessionStorage. Unlike the
 * factories that call AndroidContext, it fetches Context as an ordinary lookup by class, so a
 * Context definition must be resolvable. UserSessionStorage comes from UserSessionStorageFactory.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.ui.widget.WidgetScheduler;

final class BannerWidgetFactory extends Lambda implements Function2 {
    public static final BannerWidgetFactory INSTANCE = new BannerWidgetFactory();

    BannerWidgetFactory() {
        super(2);
    }

    public final WidgetScheduler invoke(Scope2 $this$single, ParametersHolder it) {
        return new WidgetScheduler((Context)$this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (UserSessionStorage)$this$single.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
