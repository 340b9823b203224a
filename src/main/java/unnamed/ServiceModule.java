/*
 * Builds one Koin module, once, when the class loads. The module registers six singletons in the
 * root scope: AccountRepository, AuthRepository, FileDownloader, RoleSubjectRepository,
 * FileRepository and AnnouncementRepository. Each registration takes the same steps: a factory
 * lambda pulls its constructor arguments from the scope, a BeanDefinition describes the type, a
 * SingleInstanceDefinition wraps it, and the module indexes it. Unless the module is flagged to
 * create at start, a factory runs only when its instance is first requested. By then AuthHeaders,
 * the APIs and the two Scheduler bindings must be registered elsewhere in the same Koin
 * application.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.Unit;

public abstract class ServiceModule {

    /**
     * Koin's module builder runs the lambda below immediately, so all six definitions are in the
     * module before getServiceModule can return it.
     */
    private static final DiModule serviceModule = ModuleDsl.buildModule$default(false, new Function1<DiModule, Unit>() {

        @Override
        public final Unit invoke(DiModule module) {
            Function2<Scope2, ParametersHolder, AccountRepository> accountDefinition = new Function2<Scope2, ParametersHolder, AccountRepository>() {

                @Override
                public final AccountRepository invoke(Scope2 single, ParametersHolder it) {
                    // Two of the four arguments are Schedulers that differ only by the named
                    // qualifiers io and observe. Their order in the constructor call decides which
                    // Scheduler fills each parameter, so swapping the qualifiers would swap them.
                    return new AccountRepository((AccountApi) single.get(Reflection.getOrCreateKotlinClass(AccountApi.class), null, null), (AuthHeaders) single.get(Reflection.getOrCreateKotlinClass(AuthHeaders.class), null, null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("io"), null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("observe"), null));
                }
            };
            // Every definition uses the root scope qualifier, so all six live in the root scope,
            // the same scope the presenter queries.
            ScopeRegistry.Companion registryCompanion = ScopeRegistry.Companion;
            Qualifier accountScopeQualifier = registryCompanion.getRootScopeQualifier();
            // All six BeanDefinitions share this Singleton kind, and each is wrapped in
            // SingleInstanceDefinition.
            InstanceScope kind = InstanceScope.Singleton;
            // No secondary types are given, so each instance is found only by its own class and
            // not through any supertype or interface.
            List accountSecondaryTypes = CollectionsKt.emptyList();
            // The third argument is the bean's own qualifier; null makes this the unqualified
            // binding for AccountRepository.
            BeanDefinition accountBean = new BeanDefinition(accountScopeQualifier, Reflection.getOrCreateKotlinClass(AccountRepository.class), null, accountDefinition, kind, accountSecondaryTypes);
            SingleInstanceDefinition accountFactory = new SingleInstanceDefinition(accountBean);
            // indexPrimaryType records the factory under its class key, which is what lets a get
            // for AccountRepository find this definition.
            module.indexPrimaryType(accountFactory);
            // Only matters when the module is flagged to create at start; in that case the
            // instance is built when Koin starts instead of on the first get.
            if (module.isCreatedAtStart()) {
                module.prepareForCreationAtStart(accountFactory);
            }
            // The KoinDefinition wrapper is not kept; the registration already happened in the
            // calls above.
            new KoinDefinition(module, accountFactory);

            Function2<Scope2, ParametersHolder, AuthRepository> authDefinition = new Function2<Scope2, ParametersHolder, AuthRepository>() {

                @Override
                public final AuthRepository invoke(Scope2 single, ParametersHolder it) {
                    // AuthRepository also takes UserSessionStorage, placed between AuthHeaders and
                    // the io and observe schedulers.
                    return new AuthRepository((AuthApi) single.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), (AuthHeaders) single.get(Reflection.getOrCreateKotlinClass(AuthHeaders.class), null, null), (UserSessionStorage) single.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("io"), null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("observe"), null));
                }
            };
            Qualifier authScopeQualifier = registryCompanion.getRootScopeQualifier();
            List authSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition authBean = new BeanDefinition(authScopeQualifier, Reflection.getOrCreateKotlinClass(AuthRepository.class), null, authDefinition, kind, authSecondaryTypes);
            SingleInstanceDefinition authFactory = new SingleInstanceDefinition(authBean);
            module.indexPrimaryType(authFactory);
            if (module.isCreatedAtStart()) {
                module.prepareForCreationAtStart(authFactory);
            }
            new KoinDefinition(module, authFactory);

            Function2<Scope2, ParametersHolder, FileDownloader> downloaderDefinition = new Function2<Scope2, ParametersHolder, FileDownloader>() {

                @Override
                public final FileDownloader invoke(Scope2 single, ParametersHolder it) {
                    // FileDownloader pairs the download API with the same headers and scheduler
                    // pair as the account repository.
                    return new FileDownloader((DownloadFileApi) single.get(Reflection.getOrCreateKotlinClass(DownloadFileApi.class), null, null), (AuthHeaders) single.get(Reflection.getOrCreateKotlinClass(AuthHeaders.class), null, null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("io"), null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("observe"), null));
                }
            };
            Qualifier downloaderScopeQualifier = registryCompanion.getRootScopeQualifier();
            List downloaderSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition downloaderBean = new BeanDefinition(downloaderScopeQualifier, Reflection.getOrCreateKotlinClass(FileDownloader.class), null, downloaderDefinition, kind, downloaderSecondaryTypes);
            SingleInstanceDefinition downloaderFactory = new SingleInstanceDefinition(downloaderBean);
            module.indexPrimaryType(downloaderFactory);
            if (module.isCreatedAtStart()) {
                module.prepareForCreationAtStart(downloaderFactory);
            }
            new KoinDefinition(module, downloaderFactory);

            Function2<Scope2, ParametersHolder, RoleSubjectRepository> roleDefinition = new Function2<Scope2, ParametersHolder, RoleSubjectRepository>() {

                @Override
                public final RoleSubjectRepository invoke(Scope2 single, ParametersHolder it) {
                    // RoleSubjectRepository is the only one of the six built without Scheduler
                    // arguments, taking just the role API and AuthHeaders.
                    return new RoleSubjectRepository((RoleApi) single.get(Reflection.getOrCreateKotlinClass(RoleApi.class), null, null), (AuthHeaders) single.get(Reflection.getOrCreateKotlinClass(AuthHeaders.class), null, null));
                }
            };
            Qualifier roleScopeQualifier = registryCompanion.getRootScopeQualifier();
            List roleSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition roleBean = new BeanDefinition(roleScopeQualifier, Reflection.getOrCreateKotlinClass(RoleSubjectRepository.class), null, roleDefinition, kind, roleSecondaryTypes);
            SingleInstanceDefinition roleFactory = new SingleInstanceDefinition(roleBean);
            module.indexPrimaryType(roleFactory);
            if (module.isCreatedAtStart()) {
                module.prepareForCreationAtStart(roleFactory);
            }
            new KoinDefinition(module, roleFactory);

            Function2<Scope2, ParametersHolder, FileRepository> fileDefinition = new Function2<Scope2, ParametersHolder, FileRepository>() {

                @Override
                public final FileRepository invoke(Scope2 single, ParametersHolder it) {
                    // FileRepository has the most dependencies, six including Gson. It is the
                    // instance PrivateShareFilePresenter resolves lazily, so if any of these
                    // bindings is missing the error appears at that first lookup unless the module
                    // creates at start.
                    return new FileRepository((FileApi) single.get(Reflection.getOrCreateKotlinClass(FileApi.class), null, null), (UserSessionStorage) single.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (AuthHeaders) single.get(Reflection.getOrCreateKotlinClass(AuthHeaders.class), null, null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("io"), null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("observe"), null), (Gson) single.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
                }
            };
            Qualifier fileScopeQualifier = registryCompanion.getRootScopeQualifier();
            List fileSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition fileBean = new BeanDefinition(fileScopeQualifier, Reflection.getOrCreateKotlinClass(FileRepository.class), null, fileDefinition, kind, fileSecondaryTypes);
            SingleInstanceDefinition fileFactory = new SingleInstanceDefinition(fileBean);
            module.indexPrimaryType(fileFactory);
            if (module.isCreatedAtStart()) {
                module.prepareForCreationAtStart(fileFactory);
            }
            new KoinDefinition(module, fileFactory);

            Function2<Scope2, ParametersHolder, AnnouncementRepository> announcementDefinition = new Function2<Scope2, ParametersHolder, AnnouncementRepository>() {

                @Override
                public final AnnouncementRepository invoke(Scope2 single, ParametersHolder it) {
                    // Repeats the account pattern: the API, the headers, then the io and observe
                    // schedulers.
                    return new AnnouncementRepository((AnnouncementApi) single.get(Reflection.getOrCreateKotlinClass(AnnouncementApi.class), null, null), (AuthHeaders) single.get(Reflection.getOrCreateKotlinClass(AuthHeaders.class), null, null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("io"), null), (Scheduler) single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), QualifierKt.named("observe"), null));
                }
            };
            Qualifier announcementScopeQualifier = registryCompanion.getRootScopeQualifier();
            List announcementSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition announcementBean = new BeanDefinition(announcementScopeQualifier, Reflection.getOrCreateKotlinClass(AnnouncementRepository.class), null, announcementDefinition, kind, announcementSecondaryTypes);
            SingleInstanceDefinition announcementFactory = new SingleInstanceDefinition(announcementBean);
            module.indexPrimaryType(announcementFactory);
            if (module.isCreatedAtStart()) {
                module.prepareForCreationAtStart(announcementFactory);
            }
            new KoinDefinition(module, announcementFactory);
            // Ends the module body; the module now holds six primary-type entries.
            return Unit.INSTANCE;
        }
    }, 1, null);

    /**
     * Returns the same module object on every call, since it is built once in the static field.
     */
    public static final DiModule getServiceModule() {
        return serviceModule;
    }
}
