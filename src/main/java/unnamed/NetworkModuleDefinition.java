/*
 * Holds the body of the network dependency-injection module as a one-argument function object, so
 * the module builder can call invoke with the module being filled. defineModule declares HTTP
 * clients, interceptors, upload and download services and the OkDownload instance, all as
 * singletons of the root scope. Each declaration pairs a result type, an optional name and a
 * provider object whose INSTANCE builds the value. Named entries let several OkHttpClient
 * definitions share one type, while unnamed entries are told apart by type alone.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.liulishuo.okdownload.OkDownload;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import tr.com.sysabex.downloader.FileDownloadManager;
import tr.com.sysabex.downloader.FileDownloader;
import kotlin.Unit;

/**
 * Body of the network DI module. Every definition is a singleton in the root scope with no
 * secondary types.
 */
final class NetworkModuleDefinition extends Lambda implements Function1 {

    /**
     * The object holds no fields of its own, so one instance serves every call.
     */
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    NetworkModuleDefinition() {
        // Arity 1, matching Function1 and the single module argument that invoke receives.
        super(1);
    }

    /**
     * Registers fifteen singletons, each in the same steps: declare, queue for eager creation only
     * if the module asks for it, then wrap in a KoinDefinition.
     */
    public final void defineModule(DiModule module) {
        // "$this$module" is the receiver name of the Kotlin lambda. A null module throws
        // NullPointerException here, before any definition is declared.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Source of the root scope qualifier fetched for every definition below.
        ScopeRegistry.Companion scopeFactory = ScopeRegistry.Companion;
        // Every definition below uses this kind and a root scope qualifier, so each type and name
        // pair resolves to one instance of the root scope.
        InstanceScope instanceScope = InstanceScope.Singleton;

        // Three OkHttpClient singletons coexist and differ only by name. A lookup must pass the
        // matching name, and any new client needs a name of its own.
        Qualifier mainClientName = QualifierKt.named("MainOkHttpClient");
        // The provider objects are singletons reached through INSTANCE, so every load of the
        // module reuses the same provider.
        MainClientProvider mainClientProvider = MainClientProvider.INSTANCE;
        // Fetched again for each definition, and each call gives the root qualifier, so all
        // fifteen definitions land in the root scope.
        Qualifier mainClientRoot = scopeFactory.getRootScopeQualifier();
        // No secondary types, so this client resolves only as OkHttpClient with its name, never
        // through a supertype or interface.
        List emptyList = CollectionsKt.emptyList();
        // The arguments in order are the scope qualifier, the primary type, the name (null when
        // unnamed), the provider, the kind and the secondary types.
        BeanDefinition beanDefinition = new BeanDefinition(mainClientRoot, KReflection.createKotlinClass(OkHttpClient.class), mainClientName, mainClientProvider, instanceScope, emptyList);
        // The single-instance wrapper makes the provider's value get built once and then reused.
        SingleInstanceDefinition singleInstanceDefinition = new SingleInstanceDefinition(beanDefinition);
        // Registers the definition under its type and name before the eager check, so it is
        // indexed whether or not it is created at start.
        module.indexPrimaryType(singleInstanceDefinition);
        // Eager creation follows the module flag. Otherwise the provider runs on the first lookup.
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition);
        }
        // The same declare, eager-check and wrap steps repeat for every definition below; only the
        // type, the name and the provider change.
        new KoinDefinition(module, singleInstanceDefinition);

        // Name callers must pass to get the image-loading client.
        Qualifier glideClientName = QualifierKt.named("GlideOkHttpClient");
        // Built by its own provider, separate from the main client's.
        GlideClientProvider glideClientProvider = GlideClientProvider.INSTANCE;
        Qualifier glideClientRoot = scopeFactory.getRootScopeQualifier();
        List emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(glideClientRoot, KReflection.createKotlinClass(OkHttpClient.class), glideClientName, glideClientProvider, instanceScope, emptyList2);
        SingleInstanceDefinition singleInstanceDefinition2 = new SingleInstanceDefinition(beanDefinition2);
        module.indexPrimaryType(singleInstanceDefinition2);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition2);
        }
        new KoinDefinition(module, singleInstanceDefinition2);

        // Unnamed, so the module holds only one LoggingInterceptor.
        RequestLoggerProvider loggerProvider = RequestLoggerProvider.INSTANCE;
        Qualifier loggerRoot = scopeFactory.getRootScopeQualifier();
        List emptyList3 = CollectionsKt.emptyList();
        // The null name means lookups find this definition by the LoggingInterceptor type alone.
        BeanDefinition beanDefinition3 = new BeanDefinition(loggerRoot, KReflection.createKotlinClass(LoggingInterceptor.class), null, loggerProvider, instanceScope, emptyList3);
        SingleInstanceDefinition singleInstanceDefinition3 = new SingleInstanceDefinition(beanDefinition3);
        module.indexPrimaryType(singleInstanceDefinition3);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition3);
        }
        new KoinDefinition(module, singleInstanceDefinition3);

        // EmptyStateProvider supplies the UrlInterceptor; the provider's name does not match the
        // type it builds.
        EmptyStateProvider emptyStateProvider = EmptyStateProvider.INSTANCE;
        Qualifier emptyStateRoot = scopeFactory.getRootScopeQualifier();
        List emptyList4 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition4 = new BeanDefinition(emptyStateRoot, KReflection.createKotlinClass(UrlInterceptor.class), null, emptyStateProvider, instanceScope, emptyList4);
        SingleInstanceDefinition singleInstanceDefinition4 = new SingleInstanceDefinition(beanDefinition4);
        module.indexPrimaryType(singleInstanceDefinition4);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition4);
        }
        new KoinDefinition(module, singleInstanceDefinition4);

        // OkHttp's HttpLoggingInterceptor is a different type from LoggingInterceptor, so both can
        // stay unnamed without clashing.
        LoggingInterceptorProvider loggingInterceptorProvider = LoggingInterceptorProvider.INSTANCE;
        Qualifier loggingInterceptorRoot = scopeFactory.getRootScopeQualifier();
        List emptyList5 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition5 = new BeanDefinition(loggingInterceptorRoot, KReflection.createKotlinClass(HttpLoggingInterceptor.class), null, loggingInterceptorProvider, instanceScope, emptyList5);
        SingleInstanceDefinition singleInstanceDefinition5 = new SingleInstanceDefinition(beanDefinition5);
        module.indexPrimaryType(singleInstanceDefinition5);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition5);
        }
        new KoinDefinition(module, singleInstanceDefinition5);

        // Depends on SecretMetadataResolver, which is declared next. A definition not created at
        // start is resolved on first get, so declaration order does not matter here.
        UploadServiceProvider uploadServiceProvider = UploadServiceProvider.INSTANCE;
        Qualifier uploadServiceRoot = scopeFactory.getRootScopeQualifier();
        List emptyList6 = CollectionsKt.emptyList();
        // Registered under the UploadQueueManager type, so lookups must ask for that type rather
        // than anything named after its provider.
        BeanDefinition beanDefinition6 = new BeanDefinition(uploadServiceRoot, KReflection.createKotlinClass(UploadQueueManager.class), null, uploadServiceProvider, instanceScope, emptyList6);
        SingleInstanceDefinition singleInstanceDefinition6 = new SingleInstanceDefinition(beanDefinition6);
        module.indexPrimaryType(singleInstanceDefinition6);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition6);
        }
        new KoinDefinition(module, singleInstanceDefinition6);

        // SessionManagerProvider builds a SecretMetadataResolver, not a session manager.
        SessionManagerProvider sessionManagerProvider = SessionManagerProvider.INSTANCE;
        Qualifier sessionManagerRoot = scopeFactory.getRootScopeQualifier();
        List emptyList7 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition7 = new BeanDefinition(sessionManagerRoot, KReflection.createKotlinClass(SecretMetadataResolver.class), null, sessionManagerProvider, instanceScope, emptyList7);
        SingleInstanceDefinition singleInstanceDefinition7 = new SingleInstanceDefinition(beanDefinition7);
        module.indexPrimaryType(singleInstanceDefinition7);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition7);
        }
        new KoinDefinition(module, singleInstanceDefinition7);

        // AuthTokenInterceptor and the HeaderInterceptor after it are distinct types. Each is
        // unnamed and resolved by type.
        AuthInterceptorProvider authInterceptorProvider = AuthInterceptorProvider.INSTANCE;
        Qualifier authInterceptorRoot = scopeFactory.getRootScopeQualifier();
        List emptyList8 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition8 = new BeanDefinition(authInterceptorRoot, KReflection.createKotlinClass(AuthTokenInterceptor.class), null, authInterceptorProvider, instanceScope, emptyList8);
        SingleInstanceDefinition singleInstanceDefinition8 = new SingleInstanceDefinition(beanDefinition8);
        module.indexPrimaryType(singleInstanceDefinition8);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition8);
        }
        new KoinDefinition(module, singleInstanceDefinition8);

        HeaderInterceptorProvider headerInterceptorProvider = HeaderInterceptorProvider.INSTANCE;
        Qualifier headerInterceptorRoot = scopeFactory.getRootScopeQualifier();
        List emptyList9 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition9 = new BeanDefinition(headerInterceptorRoot, KReflection.createKotlinClass(HeaderInterceptor.class), null, headerInterceptorProvider, instanceScope, emptyList9);
        SingleInstanceDefinition singleInstanceDefinition9 = new SingleInstanceDefinition(beanDefinition9);
        module.indexPrimaryType(singleInstanceDefinition9);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition9);
        }
        new KoinDefinition(module, singleInstanceDefinition9);

        // FileDownloadManager and the FileDownloader after it are two separate types, each with
        // its own provider and no name.
        FileDownloadManagerFactory downloaderProvider = FileDownloadManagerFactory.INSTANCE;
        Qualifier downloaderRoot = scopeFactory.getRootScopeQualifier();
        List emptyList10 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition10 = new BeanDefinition(downloaderRoot, KReflection.createKotlinClass(FileDownloadManager.class), null, downloaderProvider, instanceScope, emptyList10);
        SingleInstanceDefinition singleInstanceDefinition10 = new SingleInstanceDefinition(beanDefinition10);
        module.indexPrimaryType(singleInstanceDefinition10);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition10);
        }
        new KoinDefinition(module, singleInstanceDefinition10);

        // FileDownloader is built by DownloadManagerProvider. The provider's name differs from the
        // type, so search by the type when tracing where the instance comes from.
        DownloadManagerProvider downloadManagerProvider = DownloadManagerProvider.INSTANCE;
        Qualifier downloadManagerRoot = scopeFactory.getRootScopeQualifier();
        List emptyList11 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition11 = new BeanDefinition(downloadManagerRoot, KReflection.createKotlinClass(FileDownloader.class), null, downloadManagerProvider, instanceScope, emptyList11);
        SingleInstanceDefinition singleInstanceDefinition11 = new SingleInstanceDefinition(beanDefinition11);
        module.indexPrimaryType(singleInstanceDefinition11);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition11);
        }
        new KoinDefinition(module, singleInstanceDefinition11);

        // This name must equal the one OkDownloadProvider asks for, or resolution fails when
        // OkDownload is created.
        Qualifier okDownloadBuilderName = QualifierKt.named("OkDownloadHttpClientBuilder");
        OkHttpBuilderProvider okHttpBuilderProvider = OkHttpBuilderProvider.INSTANCE;
        Qualifier okHttpBuilderRoot = scopeFactory.getRootScopeQualifier();
        List emptyList12 = CollectionsKt.emptyList();
        // Registered as OkHttpClient.Builder rather than OkHttpClient, so it sits apart from the
        // three named clients of that type.
        BeanDefinition beanDefinition12 = new BeanDefinition(okHttpBuilderRoot, KReflection.createKotlinClass(OkHttpClient.Builder.class), okDownloadBuilderName, okHttpBuilderProvider, instanceScope, emptyList12);
        SingleInstanceDefinition singleInstanceDefinition12 = new SingleInstanceDefinition(beanDefinition12);
        module.indexPrimaryType(singleInstanceDefinition12);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition12);
        }
        new KoinDefinition(module, singleInstanceDefinition12);

        // The only definition created at start whatever the module's flag says. OkDownload
        // therefore registers its singleton at startup, before any download, and the named builder
        // it depends on is resolved eagerly too.
        OkDownloadProvider okDownloadProvider = OkDownloadProvider.INSTANCE;
        Qualifier okDownloadRoot = scopeFactory.getRootScopeQualifier();
        List emptyList13 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition13 = new BeanDefinition(okDownloadRoot, KReflection.createKotlinClass(OkDownload.class), null, okDownloadProvider, instanceScope, emptyList13);
        SingleInstanceDefinition singleInstanceDefinition13 = new SingleInstanceDefinition(beanDefinition13);
        module.indexPrimaryType(singleInstanceDefinition13);
        // Called without the isCreatedAtStart check that guards the other fourteen definitions.
        module.prepareForCreationAtStart(singleInstanceDefinition13);
        new KoinDefinition(module, singleInstanceDefinition13);

        // Name callers must pass to get the document provider client.
        Qualifier documentProviderClientName = QualifierKt.named("DocumentProviderOkHttpClient");
        DocumentProviderClientProvider documentProviderClientProvider = DocumentProviderClientProvider.INSTANCE;
        Qualifier documentProviderClientRoot = scopeFactory.getRootScopeQualifier();
        List emptyList14 = CollectionsKt.emptyList();
        // The third OkHttpClient definition. Its name keeps it apart from the main and Glide
        // clients.
        BeanDefinition beanDefinition14 = new BeanDefinition(documentProviderClientRoot, KReflection.createKotlinClass(OkHttpClient.class), documentProviderClientName, documentProviderClientProvider, instanceScope, emptyList14);
        SingleInstanceDefinition singleInstanceDefinition14 = new SingleInstanceDefinition(beanDefinition14);
        module.indexPrimaryType(singleInstanceDefinition14);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition14);
        }
        new KoinDefinition(module, singleInstanceDefinition14);

        // TokenInterceptorProvider supplies the RequestInterceptor, which the main client adds
        // only with debug flags on.
        TokenInterceptorProvider tokenInterceptorProvider = TokenInterceptorProvider.INSTANCE;
        Qualifier tokenInterceptorRoot = scopeFactory.getRootScopeQualifier();
        List emptyList15 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition15 = new BeanDefinition(tokenInterceptorRoot, KReflection.createKotlinClass(RequestInterceptor.class), null, tokenInterceptorProvider, instanceScope, emptyList15);
        SingleInstanceDefinition singleInstanceDefinition15 = new SingleInstanceDefinition(beanDefinition15);
        module.indexPrimaryType(singleInstanceDefinition15);
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(singleInstanceDefinition15);
        }
        new KoinDefinition(module, singleInstanceDefinition15);
    }

    /**
     * Applies the definitions to the given module; any argument that is not a DiModule throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        // The cast runs before the null check inside defineModule. A null argument therefore
        // passes the cast and then fails there with NullPointerException.
        defineModule((DiModule) obj);
        // Unit stands for Kotlin's no-value result, because Function1 must return an Object.
        return Unit.INSTANCE;
    }
}
