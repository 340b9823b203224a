/*
 * Registers the given Android Context as a root-scope singleton in the container held by a
 * KoinApplication, then returns that same application object so further setup calls can be chained
 * on it. An Application is registered under the Application type through ApplicationProvider and
 * then also bound to Context, so a lookup by either type yields the same instance. Any other
 * Context is registered only under Context, through ContextProvider. Each branch builds its
 * definition inside a one-argument function object, turns that object into a module, and loads the
 * module into the container.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public abstract class AndroidContextModule {
    @NotNull
    public static final KoinApplication declareAndroidContext(@NotNull KoinApplication $this$declareAndroidContext, @NotNull final Context androidContext) {
        Intrinsics.checkNotNullParameter($this$declareAndroidContext, "<this>");
        Intrinsics.checkNotNullParameter(androidContext, "androidContext");
        if ($this$declareAndroidContext.getKoin().getLogger().isAt(Level.INFO)) {
            $this$declareAndroidContext.getKoin().getLogger().display("[init] declare Android Context");
        }

        // The runtime type picks the branch: an Activity or any other non-Application context goes
        // to the else branch, so it can then be resolved only as Context.
        if (androidContext instanceof Application) {
            // Declares the context as an Application singleton, also bound to Context
            final class ApplicationModule extends Lambda implements Function1 {
                ApplicationModule() {
                    super(1);
                }

                public final void declare(DiModule $this$module) {
                    Intrinsics.checkNotNullParameter($this$module, "$this$module");
                    ApplicationProvider definition = new ApplicationProvider(androidContext);
                    Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                    InstanceScope kind = InstanceScope.Singleton;
                    // No secondary types are listed here; the Context binding is attached
                    // afterwards, through DefinitionBinding.bind below.
                    List secondaryTypes = CollectionsKt.emptyList();
                    BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(Application.class), null, definition, kind, secondaryTypes);
                    SingleInstanceDefinition factory = new SingleInstanceDefinition(beanDefinition);
                    // The factory is first indexed under its primary type; when the module is
                    // flagged to create its instances at start, the same factory is also queued
                    // for eager creation.
                    $this$module.indexPrimaryType(factory);
                    if ($this$module.isCreatedAtStart()) {
                        $this$module.prepareForCreationAtStart(factory);
                    }
                    DefinitionBinding.bind(new KoinDefinition($this$module, factory), Reflection.getOrCreateKotlinClass(Context.class));
                }

                @Override
                public Object invoke(Object o) {
                    declare((DiModule) o);
                    return Unit.INSTANCE;
                }
            }
            // The module is built and loaded at once, so the definition is registered by the time
            // this method returns.
            Koin.loadModulesWithDefaults($this$declareAndroidContext.getKoin(), CollectionsKt.listOf(ModuleDsl.buildModule$default(false, new ApplicationModule(), 1, null)), false, false, 6, null);
        } else {
            // Declares the context as a Context singleton
            final class ContextModule extends Lambda implements Function1 {
                ContextModule() {
                    super(1);
                }

                public final void declare(DiModule $this$module) {
                    Intrinsics.checkNotNullParameter($this$module, "$this$module");
                    ContextProvider definition = new ContextProvider(androidContext);
                    Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                    InstanceScope kind = InstanceScope.Singleton;
                    List secondaryTypes = CollectionsKt.emptyList();
                    // Here Context is the primary type and no extra binding follows, so this
                    // instance can be reached only as Context.
                    BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(Context.class), null, definition, kind, secondaryTypes);
                    SingleInstanceDefinition factory = new SingleInstanceDefinition(beanDefinition);
                    $this$module.indexPrimaryType(factory);
                    if ($this$module.isCreatedAtStart()) {
                        $this$module.prepareForCreationAtStart(factory);
                    }
                    new KoinDefinition($this$module, factory);
                }

                @Override
                public Object invoke(Object o) {
                    declare((DiModule) o);
                    return Unit.INSTANCE;
                }
            }
            Koin.loadModulesWithDefaults($this$declareAndroidContext.getKoin(), CollectionsKt.listOf(ModuleDsl.buildModule$default(false, new ContextModule(), 1, null)), false, false, 6, null);
        }

        return $this$declareAndroidContext;
    }
}
