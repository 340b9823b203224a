/*
 * Registers the app-wide objects in the DI module it is given: 27 definitions, each tying a class
 * to the factory object or lambda that builds it. Only definitions are recorded here and no
 * factory runs, so a factory may look up a class registered further down, as ErrorHandler2 does
 * with ActivityTracker. Twenty-six entries are singletons. Of these, 22 are prepared for creation
 * at start only when the module is flagged so, FileStore and LocalDatabase always are, and
 * PdfCache and FileCacheManager never reach that call. AppProviders builds its module from
 * INSTANCE.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.greenrobot.eventbus.EventBus;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.Cache;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.filesnotifier.FilesNotifier;
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;
import tr.com.sysabex.ui.widget.WidgetScheduler;

/**
 * This one module holds every app-wide registration. Each block repeats the same steps: pick the
 * factory, build a definition for the class passed to Reflection.getOrCreateKotlinClass with the root qualifier, add it with
 * f, pass it to g when e() is true, then construct KoinDefinition with it.
 */
final class AppModule extends Lambda implements Function1 {
    /**
     * Stateless shared instance, passed by AppProviders to ModuleDsl.buildModule$default when it
     * initialises appModule.
     */
    public static final AppModule INSTANCE = new AppModule();

    /**
     * Arity 1 matches Function1; the single argument is the DiModule being filled.
     */
    AppModule() {
        super(1);
    }

    /**
     * The locals definition, rootQualifier, kind and emptyList are reassigned block by block. A
     * block that skips a reassignment inherits the previous block's value, and the final two
     * entries rely on exactly that.
     */
    public final void invoke(DiModule $this$module) {
        Function2 definition = (Function2)HttpCacheFactory.INSTANCE;
        ScopeRegistry.Companion registryCompanion = ScopeRegistry.Companion;
        // Every definition goes into the root scope. The qualifier is fetched again before each
        // block but always comes from the same companion.
        Qualifier rootQualifier = registryCompanion.getRootScopeQualifier();
        InstanceScope kind = InstanceScope.Singleton;
        List emptyList = CollectionsKt.emptyList();
        // The class given to Reflection.getOrCreateKotlinClass must be the one the factory returns. Factories look
        // dependencies up by that class, for example Cache for HttpCacheFactory.
        SingleInstanceDefinition singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(Cache.class), null, (Function2)definition, kind, emptyList));
        // The third BeanDefinition argument is null for every entry, and the factories likewise
        // pass null as the qualifier in their get calls; only the Scheduler lookups use named
        // qualifiers.
        $this$module.indexPrimaryType(singleFactory);
        // isCreatedAtStart is read from the module for each guarded singleton; when it is false
        // the definition is only added and left until something looks it up.
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // UserSessionStorage is built from the Android context and the Schedulers named "io" and
        // "observe". Five other entries look it up: AnalyticsTracker, FilesNotifier,
        // AppRaterTrigger, FavoritesWidgetLoader and WidgetScheduler.
        definition = (Function2)UserSessionStorageFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // GsonFactory calls AppProviders.getGson, which builds a new Gson with the
        // AnnouncementEntity deserializer on every call. Registering it as a singleton gives
        // FilesNotifier one shared instance.
        definition = (Function2)GsonFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(Gson.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // ErrorHandler2 is declared before ActivityTracker and RetentionConfig, which it depends
        // on. This works because SessionRepositoryFactory fetches them only when ErrorHandler2 is
        // resolved, not while this method runs.
        definition = (Function2)SessionRepositoryFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ErrorHandler2.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // FirebaseAnalytics comes from AppProviders with collection switched on; AnalyticsTracker
        // is built from it.
        definition = (Function2)AnalyticsFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // PreferenceStoreFactory returns ActivityTracker, built from the Application;
        // ErrorHandler2 needs it.
        definition = (Function2)PreferenceStoreFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ActivityTracker.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // AnalyticsTracker depends on FirebaseAnalytics and UserSessionStorage, both registered
        // above.
        definition = (Function2)AnalyticsTrackerFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // NetworkMonitorFactory returns LocalFileResolver, so that is the class this entry is
        // registered under.
        definition = (Function2)NetworkMonitorFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(LocalFileResolver.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // ImageLoaderFactory produces TempFileManager from the Android context.
        definition = (Function2)ImageLoaderFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(TempFileManager.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // PrimaryStoreFactory produces a FileSelectionPresenter with no dependencies.
        definition = (Function2)PrimaryStoreFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FileSelectionPresenter.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // UploadRepository wraps an UploadDatabase. No entry in this method defines
        // UploadDatabase, so that lookup must be met by another definition whenever
        // UploadRepository is resolved.
        definition = (Function2)UploadRepositoryFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(UploadRepository.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // Neither DownloadDatabase nor the "io" Scheduler is defined in this method.
        definition = (Function2)DownloadRepositoryFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        // DownloadRepositoryFactory returns DownloadConfig, built from DownloadDatabase and the
        // Scheduler qualified "io".
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(DownloadConfig.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // AuthManagerFactory produces a plain new EventBus(). As a singleton it is one bus shared
        // by everything that injects it, and it is distinct from EventBus.getDefault().
        definition = (Function2)AuthManagerFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(EventBus.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // FileStoreFactory builds FileStore from the Application.
        definition = (Function2)FileStoreFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FileStore.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        // always created at start
        $this$module.prepareForCreationAtStart(singleFactory);
        new KoinDefinition($this$module, singleFactory);
        // ApiClientFactory produces RetentionConfig with the fixed settings true and
        // LinkExpiration.ONE_WEEK; ErrorHandler2 depends on it.
        definition = (Function2)ApiClientFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(RetentionConfig.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // ResourceCacheFactory produces SnackbarHelper, which has no dependencies.
        definition = (Function2)ResourceCacheFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SnackbarHelper.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // FilesNotifier draws on six lookups, among them Gson, ErrorHandler2 and the Factory-kind
        // NetworkStateObserver registered below. TaskStatusTracker in turn depends on
        // FilesNotifier.
        definition = (Function2)FilesNotifierFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FilesNotifier.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // ErrorReporterFactory produces BottomViewStateContainer with no dependencies.
        definition = (Function2)ErrorReporterFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(BottomViewStateContainer.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // RemoteConfigFactory returns FirebaseRemoteConfig.getInstance(); AppRaterTrigger is built
        // from it.
        definition = (Function2)RemoteConfigFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // LocalDatabaseFactory obtains the database from DatabaseProvider.getInstance through
        // AppProviders.
        definition = (Function2)LocalDatabaseFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(LocalDatabase.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        // always created at start
        $this$module.prepareForCreationAtStart(singleFactory);
        new KoinDefinition($this$module, singleFactory);
        // SyncManagerFactory produces NetworkStateObserver from the Android context; FilesNotifier
        // looks it up.
        definition = (Function2)SyncManagerFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        // This is the only entry of kind Factory. It is built with FactoryInstanceDefinition instead of SingleInstanceDefinition and is never
        // passed to g.
        kind = InstanceScope.Factory;
        emptyList = CollectionsKt.emptyList();
        FactoryInstanceDefinition factory = new FactoryInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(NetworkStateObserver.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(factory);
        new KoinDefinition($this$module, factory);
        // RemoteConfigRepositoryFactory produces AppRaterTrigger from FirebaseRemoteConfig and
        // UserSessionStorage.
        definition = (Function2)RemoteConfigRepositoryFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        // kind must be set back to Singleton here because it still holds Factory from the previous
        // entry. Without this reset, every later block would carry Factory inside a
        // SingleInstanceDefinition, including the two lambda blocks at the end that never reassign
        // kind.
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(AppRaterTrigger.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // Resolving TaskStatusTracker first builds FilesNotifier, which in turn resolves its own
        // six dependencies.
        definition = (Function2)ObserverRepositoryFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        // ObserverRepositoryFactory returns TaskStatusTracker, fed by FilesNotifier and the Scheduler
        // qualified "observe".
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(TaskStatusTracker.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // ToolbarWidgetFactory produces FavoritesWidgetLoader from Context, UserSessionStorage and
        // FileRepository; Context and FileRepository are not defined in this method.
        definition = (Function2)ToolbarWidgetFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FavoritesWidgetLoader.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // BannerWidgetFactory produces WidgetScheduler from Context and UserSessionStorage. The
        // rootQualifier, kind and emptyList set for this block are the values the final two
        // entries reuse.
        definition = (Function2)BannerWidgetFactory.INSTANCE;
        rootQualifier = registryCompanion.getRootScopeQualifier();
        kind = InstanceScope.Singleton;
        emptyList = CollectionsKt.emptyList();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(WidgetScheduler.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(singleFactory);
        }
        new KoinDefinition($this$module, singleFactory);
        // The document pages and the PDF screen load files through FileCacheManager, which keeps them in PdfCache.
        definition = (Function2<Scope2, ParametersHolder, PdfCache>) (scope, parameters) -> new PdfCache(AndroidContext.androidContext(scope));
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(PdfCache.class), null, (Function2)definition, kind, emptyList));
        // The last two entries skip the isCreatedAtStart check. Unlike the other singletons, they
        // are never prepared for creation at start, whatever the module flag says.
        $this$module.indexPrimaryType(singleFactory);
        new KoinDefinition($this$module, singleFactory);
        // FileCacheManager needs nothing from the scope and takes the same reused qualifier, kind
        // and list.
        definition = (Function2<Scope2, ParametersHolder, FileCacheManager>) (scope, parameters) -> new FileCacheManager();
        singleFactory = new SingleInstanceDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FileCacheManager.class), null, (Function2)definition, kind, emptyList));
        $this$module.indexPrimaryType(singleFactory);
        new KoinDefinition($this$module, singleFactory);
    }

    /**
     * This is the untyped entry point; the argument must be an DiModule or the cast throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object module) {
        // Delegates to the typed overload, which only registers definitions and builds nothing.
        invoke((DiModule) module);
        // The typed overload returns void, so Unit.INSTANCE is returned to satisfy the Object
        // result that Function1 requires.
        return kotlin.Unit.INSTANCE;
    }
}
