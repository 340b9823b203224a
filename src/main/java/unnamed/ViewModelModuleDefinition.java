/*
 * Fills a dependency module with factory definitions for the app's view models. invoke casts its
 * argument to DiModule and runs define. For each view model, define takes a shared factory
 * singleton and builds a BeanDefinition from the root scope qualifier, the view model's Kotlin
 * class, that factory and the Factory scope value. It wraps the BeanDefinition in a
 * FactoryInstanceDefinition, indexes the wrapper in the module and pairs both in a KoinDefinition.
 * Which caller values and scope lookups build a given view model is decided inside its factory,
 * not here.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Function1 that fills a DiModule with one definition per view model class. ViewModelModules hands
 * its single instance to ModuleDsl.b.
 */
final class ViewModelModuleDefinition extends Lambda implements Function1 {

    /**
     * Holds no fields, and define touches only its argument and its locals, so one shared instance
     * can serve any module; each application registers every block again into the module it is
     * given.
     */
    public static final ViewModelModuleDefinition instance = new ViewModelModuleDefinition();

    /**
     * Package-private, so code outside this package reaches the definition only through instance.
     */
    ViewModelModuleDefinition() {
        // The 1 matches the single argument of the Function1 this class implements.
        super(1);
    }

    // Each block registers a factory definition for one view model.
    public final void define(DiModule module) {
        // A null module throws NullPointerException here, before any block runs, so no
        // registration starts on a missing module; the string is only the parameter name the
        // exception reports.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // ContentViewModelFactory builds ContactUsViewModel only from values obtained through
        // scope.get. No caller value reaches it.
        ContentViewModelFactory contactUsViewModelFactory = ContentViewModelFactory.instance;
        // The same companion feeds the qualifier of every block below, and each block calls a() on
        // it again.
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        // All forty blocks pass the root scope qualifier to BeanDefinition, so none of these view
        // models is registered under a narrower scope qualifier.
        Qualifier rootQualifier = companion.getRootScopeQualifier();
        // Every definition in this method is registered with this one scope value. No block uses
        // another.
        InstanceScope factory = InstanceScope.Factory;
        List emptyList = CollectionsKt.emptyList();
        // The third argument is null and the last is a fresh CollectionsKt.emptyList() list in every block. Only the
        // view model class and its factory differ between blocks.
        BeanDefinition contactUsViewModelsiteSite = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ContactUsViewModel.class), null, contactUsViewModelFactory, factory, emptyList);
        // The module indexes this wrapper, not the bare BeanDefinition. To add a view model, copy
        // a whole block and change only the factory and the class given to getOrCreateKotlinClass,
        // keeping the build, wrap, index and KoinDefinition steps in this order.
        FactoryInstanceDefinition contactUsViewModelfactory = new FactoryInstanceDefinition(contactUsViewModelsiteSite);
        // The definition object added here is the same instance handed to KoinDefinition on the next line.
        module.indexPrimaryType(contactUsViewModelfactory);

        // Pairs the module with the same wrapper that was just indexed; every later block ends the
        // same way.
        KoinDefinition contactUsViewModelkoinDefinition = new KoinDefinition(module, contactUsViewModelfactory);

        // UriViewModelFactory builds ContainerFileViewModel, and the caller must supply a Uri at
        // index 0.
        UriViewModelFactory containerFileViewModelViewModelFactory = UriViewModelFactory.instance;
        // define itself calls no factory method, so this block registers without any Uri; the Uri
        // only has to be present when ContainerFileViewModel is resolved.
        Qualifier containerFileViewModelQualifier = companion.getRootScopeQualifier();
        List containerFileViewModelemptyList = CollectionsKt.emptyList();
        // Each view model class appears as a key in one block only, so a lookup by
        // ContainerFileViewModel matches this definition and no other block here.
        BeanDefinition containerFileViewModelsiteSite = new BeanDefinition(containerFileViewModelQualifier, Reflection.getOrCreateKotlinClass(ContainerFileViewModel.class), null, containerFileViewModelViewModelFactory, factory, containerFileViewModelemptyList);
        FactoryInstanceDefinition containerFileViewModelfactory = new FactoryInstanceDefinition(containerFileViewModelsiteSite);
        module.indexPrimaryType(containerFileViewModelfactory);
        KoinDefinition containerFileViewModelkoinDefinition = new KoinDefinition(module, containerFileViewModelfactory);

        // SelectionViewModelFactory builds SharePrivateViewModel from a ResourcesResolver at index
        // 0 and a List at index 1.
        SelectionViewModelFactory sharePrivateViewModelViewModelFactory = SelectionViewModelFactory.instance;
        // SharePrivateViewModel is the same type that ViewBindingBase stores in its viewModel
        // field and returns from getViewModel.
        Qualifier sharePrivateViewModelModelQualifier = companion.getRootScopeQualifier();
        List sharePrivateViewModelModelemptyList = CollectionsKt.emptyList();
        // The factory reads its values by index, so the order a caller passes them in,
        // ResourcesResolver and then List, is part of the contract.
        BeanDefinition sharePrivateViewModelModelsiteSite = new BeanDefinition(sharePrivateViewModelModelQualifier, Reflection.getOrCreateKotlinClass(SharePrivateViewModel.class), null, sharePrivateViewModelViewModelFactory, factory, sharePrivateViewModelModelemptyList);
        FactoryInstanceDefinition sharePrivateViewModelModelfactory = new FactoryInstanceDefinition(sharePrivateViewModelModelsiteSite);
        module.indexPrimaryType(sharePrivateViewModelModelfactory);
        KoinDefinition sharePrivateViewModelModelkoinDefinition = new KoinDefinition(module, sharePrivateViewModelModelfactory);

        // ItemListViewModelFactory builds LinkShareViewModel. It takes the same two caller values
        // as the block above.
        ItemListViewModelFactory linkShareViewModelViewModelFactory = ItemListViewModelFactory.instance;

        // LinkShareViewModel takes the same two caller values, so a parameter set built for
        // SharePrivateViewModel also fits this factory; only the class key decides which view
        // model is made.
        Qualifier linkShareViewModelQualifier = companion.getRootScopeQualifier();
        List linkShareViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition linkShareViewModelsiteSite = new BeanDefinition(linkShareViewModelQualifier, Reflection.getOrCreateKotlinClass(LinkShareViewModel.class), null, linkShareViewModelViewModelFactory, factory, linkShareViewModelemptyList);
        FactoryInstanceDefinition linkShareViewModelfactory = new FactoryInstanceDefinition(linkShareViewModelsiteSite);
        module.indexPrimaryType(linkShareViewModelfactory);
        KoinDefinition linkShareViewModelkoinDefinition = new KoinDefinition(module, linkShareViewModelfactory);



        // FilterViewModelFactory builds PrivateShareViewModel from a single List at index 0.
        FilterViewModelFactory privateShareViewModelViewModelFactory = FilterViewModelFactory.instance;
        // Index 0 holds a List here, not a ResourcesResolver, so a parameter set built for either
        // share block above does not fit this one.
        Qualifier privateShareViewModelQualifier = companion.getRootScopeQualifier();
        List privateShareViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition privateShareViewModelsiteSite = new BeanDefinition(privateShareViewModelQualifier, Reflection.getOrCreateKotlinClass(PrivateShareViewModel.class), null, privateShareViewModelViewModelFactory, factory, privateShareViewModelemptyList);
        FactoryInstanceDefinition privateShareViewModelfactory = new FactoryInstanceDefinition(privateShareViewModelsiteSite);
        module.indexPrimaryType(privateShareViewModelfactory);
        KoinDefinition privateShareViewModelkoinDefinition = new KoinDefinition(module, privateShareViewModelfactory);

        // The factory name does not match the class. NameViewModelFactory builds PeopleViewModel
        // from two Strings, account uuid and then name.
        NameViewModelFactory nameViewModelFactoryViewModelFactory = NameViewModelFactory.instance;
        // Both values are Strings, so the types cannot catch a swap: if the name and the account
        // uuid are passed in reverse, the name ends up where the uuid belongs.
        Qualifier nameViewModelFactoryQualifier = companion.getRootScopeQualifier();
        List nameViewModelFactoryemptyList = CollectionsKt.emptyList();
        BeanDefinition nameViewModelFactorysiteSite = new BeanDefinition(nameViewModelFactoryQualifier, Reflection.getOrCreateKotlinClass(PeopleViewModel.class), null, nameViewModelFactoryViewModelFactory, factory, nameViewModelFactoryemptyList);
        FactoryInstanceDefinition nameViewModelFactoryfactory = new FactoryInstanceDefinition(nameViewModelFactorysiteSite);
        module.indexPrimaryType(nameViewModelFactoryfactory);
        KoinDefinition nameViewModelFactorykoinDefinition = new KoinDefinition(module, nameViewModelFactoryfactory);


        // ItemsViewModelFactory builds UploadFilesViewModel (the upload dialog's) from a List alone and takes nothing from the
        // scope.
        ItemsViewModelFactory itemsViewModelViewModelFactory = ItemsViewModelFactory.instance;
        // UploadFilesViewModel's only constructor parameter is a MutableList<SyncDbo>, which
        // loadItems maps to UploadItemVo rows and which removeItem edits by uuid.
        Qualifier itemsViewModelQualifier = companion.getRootScopeQualifier();
        List itemsViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition itemsViewModelsiteSite = new BeanDefinition(itemsViewModelQualifier, Reflection.getOrCreateKotlinClass(UploadFilesViewModel.class), null, itemsViewModelViewModelFactory, factory, itemsViewModelemptyList);
        FactoryInstanceDefinition itemsViewModelfactory = new FactoryInstanceDefinition(itemsViewModelsiteSite);
        module.indexPrimaryType(itemsViewModelfactory);
        KoinDefinition itemsViewModelkoinDefinition = new KoinDefinition(module, itemsViewModelfactory);

        // PlaylistViewModelFactory builds FolderPickerViewModel. It needs five caller values, and
        // the one at index 3 is unboxed to int.
        PlaylistViewModelFactory playlistViewModelViewModelFactory = PlaylistViewModelFactory.instance;

        // Of the five values, the one at index 3 cannot be null, because a null cannot be unboxed
        // to int.
        Qualifier playlistViewModelQualifier = companion.getRootScopeQualifier();
        List playlistViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition playlistViewModelsiteSite = new BeanDefinition(playlistViewModelQualifier, Reflection.getOrCreateKotlinClass(FolderPickerViewModel.class), null, playlistViewModelViewModelFactory, factory, playlistViewModelemptyList);
        FactoryInstanceDefinition playlistViewModelfactory = new FactoryInstanceDefinition(playlistViewModelsiteSite);
        module.indexPrimaryType(playlistViewModelfactory);
        KoinDefinition playlistViewModelkoinDefinition = new KoinDefinition(module, playlistViewModelfactory);

        // AlbumViewModelFactory builds CopyFilesViewModel from a ResourcesResolver and a List.
        AlbumViewModelFactory copyFilesViewModelViewModelFactory = AlbumViewModelFactory.instance;
        // ResourcesResolver and List are the same value types that SharePrivateViewModel and
        // LinkShareViewModel take, so only the class key tells these three definitions apart at
        // lookup.
        Qualifier copyFilesViewModelQualifier = companion.getRootScopeQualifier();
        List copyFilesViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition copyFilesViewModelsiteSite = new BeanDefinition(copyFilesViewModelQualifier, Reflection.getOrCreateKotlinClass(CopyFilesViewModel.class), null, copyFilesViewModelViewModelFactory, factory, copyFilesViewModelemptyList);
        FactoryInstanceDefinition copyFilesViewModelfactory = new FactoryInstanceDefinition(copyFilesViewModelsiteSite);
        module.indexPrimaryType(copyFilesViewModelfactory);
        KoinDefinition copyFilesViewModelkoinDefinition = new KoinDefinition(module, copyFilesViewModelfactory);

        // SessionViewModelFactory builds UploadFolderPickerViewModel, and its only caller value is
        // a ResourcesResolver.
        SessionViewModelFactory uploadFolderViewModelPickerViewModelFactory = SessionViewModelFactory.instance;
        // FolderPickerViewModel needs five values, but this folder picker needs only the
        // ResourcesResolver, so the two pickers are resolved with different parameter sets.
        Qualifier uploadFolderViewModelPickerViewModelFactoryQualifier = companion.getRootScopeQualifier();
        List uploadFolderViewModelPickerViewModelFactoryemptyList = CollectionsKt.emptyList();
        BeanDefinition uploadFolderViewModelPickerViewModelFactorysiteSite = new BeanDefinition(uploadFolderViewModelPickerViewModelFactoryQualifier, Reflection.getOrCreateKotlinClass(UploadFolderPickerViewModel.class), null, uploadFolderViewModelPickerViewModelFactory, factory, uploadFolderViewModelPickerViewModelFactoryemptyList);
        FactoryInstanceDefinition uploadFolderViewModelPickerViewModelFactoryfactory = new FactoryInstanceDefinition(uploadFolderViewModelPickerViewModelFactorysiteSite);
        module.indexPrimaryType(uploadFolderViewModelPickerViewModelFactoryfactory);
        KoinDefinition uploadFolderViewModelPickerViewModelFactorykoinDefinition = new KoinDefinition(module, uploadFolderViewModelPickerViewModelFactoryfactory);

        // AuthViewModelFactory builds CreateNewDocumentViewModel from a ResourcesResolver followed
        // by three Strings.
        AuthViewModelFactory createNewDocumentViewModelViewModelFactory = AuthViewModelFactory.instance ;
        // The three Strings at indexes 1, 2 and 3 differ only by position, so a caller must pass
        // them in the order the factory reads them.
        Qualifier createNewDocumentViewModelQualifier = companion.getRootScopeQualifier();
        List createNewDocumentViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition createNewDocumentViewModelsiteSite = new BeanDefinition(createNewDocumentViewModelQualifier, Reflection.getOrCreateKotlinClass(CreateNewDocumentViewModel.class), null, createNewDocumentViewModelViewModelFactory, factory, createNewDocumentViewModelemptyList);
        FactoryInstanceDefinition createNewDocumentViewModelfactory = new FactoryInstanceDefinition(createNewDocumentViewModelsiteSite);
        module.indexPrimaryType(createNewDocumentViewModelfactory);
        KoinDefinition createNewDocumentViewModelkoinDefinition = new KoinDefinition(module, createNewDocumentViewModelfactory);

        // DownloaderViewModelFactory builds OfficeFileDownloadViewModel with no caller values at
        // all.
        DownloaderViewModelFactory officeFileDownloadViewModelViewModelFactory = DownloaderViewModelFactory.instance ;

        // With no caller values, it can be resolved without building a parameter set.
        Qualifier officeFileDownloadViewModelQualifier = companion.getRootScopeQualifier();
        List officeFileDownloadViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition officeFileDownloadViewModelsiteSite = new BeanDefinition(officeFileDownloadViewModelQualifier, Reflection.getOrCreateKotlinClass(OfficeFileDownloadViewModel.class), null, officeFileDownloadViewModelViewModelFactory, factory, officeFileDownloadViewModelemptyList);
        FactoryInstanceDefinition officeFileDownloadViewModelfactory = new FactoryInstanceDefinition(officeFileDownloadViewModelsiteSite);
        module.indexPrimaryType(officeFileDownloadViewModelfactory);
        KoinDefinition officeFileDownloadViewModelkoinDefinition = new KoinDefinition(module, officeFileDownloadViewModelfactory);
        // DownloadTaskViewModelFactory builds VersioningViewModel from two Strings and an int file
        // size.
        DownloadTaskViewModelFactory versioningViewModelViewModelFactory = DownloadTaskViewModelFactory.instance ;

        // As an int, the file size tops out at 2147483647 bytes, about 2 GiB, so a larger size
        // cannot reach the view model unchanged through this factory.
        Qualifier versioningViewModelQualifier = companion.getRootScopeQualifier();
        List versioningViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition versioningViewModelsiteSite = new BeanDefinition(versioningViewModelQualifier, Reflection.getOrCreateKotlinClass(VersioningViewModel.class), null, versioningViewModelViewModelFactory, factory, versioningViewModelemptyList);
        FactoryInstanceDefinition versioningViewModelfactory = new FactoryInstanceDefinition(versioningViewModelsiteSite);
        module.indexPrimaryType(versioningViewModelfactory);
        KoinDefinition versioningViewModelkoinDefinition = new KoinDefinition(module, versioningViewModelfactory);

        // SelectableListViewModelFactory builds FileDetailsViewModel2. That class is separate from
        // FileDetailsViewModel, which is registered near the end.
        SelectableListViewModelFactory fileDetailsViewModel2ViewModelFactory = SelectableListViewModelFactory.instance ;

        // Keyed by FileDetailsViewModel2's own class, so a lookup of FileDetailsViewModel never
        // lands here; each of the two classes needs its own lookup.
        Qualifier fileDetailsViewModel2Qualifier = companion.getRootScopeQualifier();
        List fileDetailsViewModel2emptyList = CollectionsKt.emptyList();
        BeanDefinition fileDetailsViewModel2siteSite = new BeanDefinition(fileDetailsViewModel2Qualifier, Reflection.getOrCreateKotlinClass(FileDetailsViewModel2.class), null, fileDetailsViewModel2ViewModelFactory, factory, fileDetailsViewModel2emptyList);
        FactoryInstanceDefinition fileDetailsViewModel2factory = new FactoryInstanceDefinition(fileDetailsViewModel2siteSite);
        module.indexPrimaryType(fileDetailsViewModel2factory);
        KoinDefinition fileDetailsViewModel2koinDefinition = new KoinDefinition(module, fileDetailsViewModel2factory);

        // BooleanSettingViewModelFactory builds PasscodeViewModel from one Boolean at index 0.
        BooleanSettingViewModelFactory passcodeViewModelViewModelFactory = BooleanSettingViewModelFactory.instance ;

        // Its only caller value is a Boolean and it takes no ResourcesResolver, so it cannot share
        // a parameter set with PasscodeViewModel2 below.
        Qualifier passcodeViewModelQualifier = companion.getRootScopeQualifier();
        List passcodeViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition passcodeViewModelsiteSite = new BeanDefinition(passcodeViewModelQualifier, Reflection.getOrCreateKotlinClass(PasscodeViewModel.class), null, passcodeViewModelViewModelFactory, factory, passcodeViewModelemptyList);
        FactoryInstanceDefinition passcodeViewModelfactory = new FactoryInstanceDefinition(passcodeViewModelsiteSite);
        module.indexPrimaryType(passcodeViewModelfactory);
        KoinDefinition passcodeViewModelkoinDefinition = new KoinDefinition(module, passcodeViewModelfactory);

        // DownloadQueueViewModelFactory builds PasscodeViewModel2, a class separate from
        // PasscodeViewModel, from a ResourcesResolver and an int.
        DownloadQueueViewModelFactory passcodeViewModel2ViewModelFactory = DownloadQueueViewModelFactory.instance ;

        // The ResourcesResolver comes before the int, and the key PasscodeViewModel2 keeps this
        // definition apart from PasscodeViewModel.
        Qualifier passcodeViewModel2Qualifier = companion.getRootScopeQualifier();
        List passcodeViewModel2emptyList = CollectionsKt.emptyList();
        BeanDefinition passcodeViewModel2siteSite = new BeanDefinition(passcodeViewModel2Qualifier, Reflection.getOrCreateKotlinClass(PasscodeViewModel2.class), null, passcodeViewModel2ViewModelFactory, factory, passcodeViewModel2emptyList);
        FactoryInstanceDefinition passcodeViewModel2factory = new FactoryInstanceDefinition(passcodeViewModel2siteSite);
        module.indexPrimaryType(passcodeViewModel2factory);
        KoinDefinition passcodeViewModel2koinDefinition = new KoinDefinition(module, passcodeViewModel2factory);

        // WrapperViewModelFactory builds LanguageSettingsViewModel, using only AccountRepository
        // from the scope.
        WrapperViewModelFactory languageSettingsViewModelViewModelFactory = WrapperViewModelFactory.instance ;

        // The caller supplies nothing; resolving it needs an AccountRepository that the scope
        // lookup can find.
        Qualifier languageSettingsViewModelQualifier = companion.getRootScopeQualifier();
        List languageSettingsViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition languageSettingsViewModelsiteSite = new BeanDefinition(languageSettingsViewModelQualifier, Reflection.getOrCreateKotlinClass(LanguageSettingsViewModel.class), null, languageSettingsViewModelViewModelFactory, factory, languageSettingsViewModelemptyList);
        FactoryInstanceDefinition languageSettingsViewModelfactory = new FactoryInstanceDefinition(languageSettingsViewModelsiteSite);
        module.indexPrimaryType(languageSettingsViewModelfactory);
        KoinDefinition languageSettingsViewModelkoinDefinition = new KoinDefinition(module, languageSettingsViewModelfactory);

        // ProfileViewModelFactory builds AccountSettingsViewModel. FileVersionSettingsViewModel gets
        // its own block further down.
        ProfileViewModelFactory accountSettingsViewModelViewModelFactory = ProfileViewModelFactory.instance ;

        // As in every block, the factory is taken from its shared instance field and no factory
        // object is created here.
        Qualifier accountSettingsViewModelQualifier = companion.getRootScopeQualifier();
        List accountSettingsViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition accountSettingsViewModelsiteSite = new BeanDefinition(accountSettingsViewModelQualifier, Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class), null, accountSettingsViewModelViewModelFactory, factory, accountSettingsViewModelemptyList);
        FactoryInstanceDefinition accountSettingsViewModelfactory = new FactoryInstanceDefinition(accountSettingsViewModelsiteSite);
        module.indexPrimaryType(accountSettingsViewModelfactory);
        KoinDefinition accountSettingsViewModelkoinDefinition = new KoinDefinition(module, accountSettingsViewModelfactory);

        // SettingsViewModelFactory builds BillingSettingsViewModel entirely from scope lookups.
        SettingsViewModelFactory billingSettingsViewModelViewModelFactory = SettingsViewModelFactory.instance;
        // With no caller values, every dependency its factory reads has to come from the scope
        // when the view model is resolved.
        Qualifier billingSettingsViewModelQualifier = companion.getRootScopeQualifier();
        List billingSettingsViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition billingSettingsViewModelsiteSite = new BeanDefinition(billingSettingsViewModelQualifier, Reflection.getOrCreateKotlinClass(BillingSettingsViewModel.class), null, billingSettingsViewModelViewModelFactory, factory, billingSettingsViewModelemptyList);
        FactoryInstanceDefinition billingSettingsViewModelfactory = new FactoryInstanceDefinition(billingSettingsViewModelsiteSite);
        module.indexPrimaryType(billingSettingsViewModelfactory);
        KoinDefinition billingSettingsViewModelkoinDefinition = new KoinDefinition(module, billingSettingsViewModelfactory);

        // CacheViewModelFactory builds CacheViewModel, and no caller value reaches it.
        CacheViewModelFactory cacheViewModelViewModelFactory = CacheViewModelFactory.instance ;
        // Like BillingSettingsViewModel, a lookup for it needs no parameter set.
        Qualifier cacheViewModelQualifier = companion.getRootScopeQualifier();
        List cacheViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition cacheViewModelsiteSite = new BeanDefinition(cacheViewModelQualifier, Reflection.getOrCreateKotlinClass(CacheViewModel.class), null, cacheViewModelViewModelFactory, factory, cacheViewModelemptyList);
        FactoryInstanceDefinition cacheViewModelfactory = new FactoryInstanceDefinition(cacheViewModelsiteSite);
        module.indexPrimaryType(cacheViewModelfactory);
        KoinDefinition cacheViewModelkoinDefinition = new KoinDefinition(module, cacheViewModelfactory);

        // StorageViewModelFactory builds FileVersionSettingsViewModel, which is distinct from
        // AccountSettingsViewModel above.
        StorageViewModelFactory accountSettingsViewModel2ViewModelFactory = StorageViewModelFactory.instance ;
        // The locals carry the accountSettingsViewModel2 prefix, but the class key given here is
        // FileVersionSettingsViewModel, and only that key decides what a lookup finds.
        Qualifier accountSettingsViewModel2Qualifier = companion.getRootScopeQualifier();
        List accountSettingsViewModel2emptyList = CollectionsKt.emptyList();
        BeanDefinition accountSettingsViewModel2siteSite = new BeanDefinition(accountSettingsViewModel2Qualifier, Reflection.getOrCreateKotlinClass(FileVersionSettingsViewModel.class), null, accountSettingsViewModel2ViewModelFactory, factory, accountSettingsViewModel2emptyList);
        FactoryInstanceDefinition accountSettingsViewModel2factory = new FactoryInstanceDefinition(accountSettingsViewModel2siteSite);
        module.indexPrimaryType(accountSettingsViewModel2factory);
        KoinDefinition accountSettingsViewModel2koinDefinition = new KoinDefinition(module, accountSettingsViewModel2factory);
        // OfflineViewModelFactory builds PublicLinkSettingsViewModel from AccountRepository alone.
        OfflineViewModelFactory publicLinkSettingsViewModelViewModelFactory = OfflineViewModelFactory.instance ;
        // Its single scope dependency, AccountRepository, is the same one
        // LanguageSettingsViewModel takes, and no caller value is needed.
        Qualifier publicLinkSettingsViewModelQualifier = companion.getRootScopeQualifier();
        List publicLinkSettingsViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition publicLinkSettingsViewModelsiteSite = new BeanDefinition(publicLinkSettingsViewModelQualifier, Reflection.getOrCreateKotlinClass(PublicLinkSettingsViewModel.class), null, publicLinkSettingsViewModelViewModelFactory, factory, publicLinkSettingsViewModelemptyList);
        FactoryInstanceDefinition publicLinkSettingsViewModelfactory = new FactoryInstanceDefinition(publicLinkSettingsViewModelsiteSite);
        module.indexPrimaryType(publicLinkSettingsViewModelfactory);
        KoinDefinition publicLinkSettingsViewModelkoinDefinition = new KoinDefinition(module, publicLinkSettingsViewModelfactory);
        // PlayerViewModelFactory builds RoleSettingsViewModel, and no caller value reaches it.
        PlayerViewModelFactory roleSettingsViewModelViewModelFactory = PlayerViewModelFactory.instance ;
        // Registered between PublicLinkSettingsViewModel and the role blocks; a lookup for it
        // needs no parameter set.
        Qualifier roleSettingsViewModelQualifier = companion.getRootScopeQualifier();
        List roleSettingsViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition roleSettingsViewModelsiteSite = new BeanDefinition(roleSettingsViewModelQualifier, Reflection.getOrCreateKotlinClass(RoleSettingsViewModel.class), null, roleSettingsViewModelViewModelFactory, factory, roleSettingsViewModelemptyList);
        FactoryInstanceDefinition roleSettingsViewModelfactory = new FactoryInstanceDefinition(roleSettingsViewModelsiteSite);
        module.indexPrimaryType(roleSettingsViewModelfactory);
        KoinDefinition roleSettingsViewModelkoinDefinition = new KoinDefinition(module, roleSettingsViewModelfactory);
        // PageViewModelFactory builds RoleViewModel from three scope lookups.
        PageViewModelFactory roleViewModelViewModelFactory = PageViewModelFactory.instance ;
        // All three of its dependencies come from the scope, so it too is resolved without caller
        // values.
        Qualifier roleViewModelQualifier = companion.getRootScopeQualifier();
        List roleViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition roleViewModelsiteSite = new BeanDefinition(roleViewModelQualifier, Reflection.getOrCreateKotlinClass(RoleViewModel.class), null, roleViewModelViewModelFactory, factory, roleViewModelemptyList);
        FactoryInstanceDefinition roleViewModelfactory = new FactoryInstanceDefinition(roleViewModelsiteSite);
        module.indexPrimaryType(roleViewModelfactory);
        KoinDefinition roleViewModelkoinDefinition = new KoinDefinition(module, roleViewModelfactory);
        // LoginViewModelFactory builds RoleManageViewModel from two Strings followed by a Boolean.
        LoginViewModelFactory roleManageViewModelViewModelFactory = LoginViewModelFactory.instance ;
        // Only position tells the two Strings apart, so their order has to match what the factory
        // reads.
        Qualifier roleManageViewModelQualifier = companion.getRootScopeQualifier();
        List roleManageViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition roleManageViewModelsiteSite = new BeanDefinition(roleManageViewModelQualifier, Reflection.getOrCreateKotlinClass(RoleManageViewModel.class), null, roleManageViewModelViewModelFactory, factory, roleManageViewModelemptyList);
        FactoryInstanceDefinition roleManageViewModelfactory = new FactoryInstanceDefinition(roleManageViewModelsiteSite);
        module.indexPrimaryType(roleManageViewModelfactory);
        KoinDefinition roleManageViewModelkoinDefinition = new KoinDefinition(module, roleManageViewModelfactory);
        // AccountViewModelFactory builds RoleSubjectsViewModel from a role uuid String at index 0.
        AccountViewModelFactory roleSubjectsViewModelViewModelFactory = AccountViewModelFactory.instance ;
        // The uuid is a plain String, so the types do not check that it belongs to a role.
        Qualifier roleSubjectsViewModelQualifier = companion.getRootScopeQualifier();
        List roleSubjectsViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition roleSubjectsViewModelsiteSite = new BeanDefinition(roleSubjectsViewModelQualifier, Reflection.getOrCreateKotlinClass(RoleSubjectsViewModel.class), null, roleSubjectsViewModelViewModelFactory, factory, roleSubjectsViewModelemptyList);
        FactoryInstanceDefinition roleSubjectsViewModelfactory = new FactoryInstanceDefinition(roleSubjectsViewModelsiteSite);
        module.indexPrimaryType(roleSubjectsViewModelfactory);
        KoinDefinition roleSubjectsViewModelkoinDefinition = new KoinDefinition(module, roleSubjectsViewModelfactory);
        // GroupViewModelFactory builds FolderListViewModel from a List alone and takes nothing
        // from the scope.
        GroupViewModelFactory folderListViewModelViewModelFactory = GroupViewModelFactory.instance ;
        // A List alone with no scope lookups, as in the UploadFilesViewModel block; only the class
        // key differs.
        Qualifier folderListViewModelQualifier = companion.getRootScopeQualifier();
        List folderListViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition folderListViewModelsiteSite = new BeanDefinition(folderListViewModelQualifier, Reflection.getOrCreateKotlinClass(FolderListViewModel.class), null, folderListViewModelViewModelFactory, factory, folderListViewModelemptyList);
        FactoryInstanceDefinition folderListViewModelfactory = new FactoryInstanceDefinition(folderListViewModelsiteSite);
        module.indexPrimaryType(folderListViewModelfactory);
        KoinDefinition folderListViewModelkoinDefinition = new KoinDefinition(module, folderListViewModelfactory);
        // CollectionViewModelFactory builds RoleEditViewModel from a List at index 0.
        CollectionViewModelFactory roleEditViewModelViewModelFactory = CollectionViewModelFactory.instance ;
        // A single List at index 0, the same shape as PrivateShareViewModel's block.
        Qualifier roleEditViewModelQualifier = companion.getRootScopeQualifier();
        List roleEditViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition roleEditViewModelsiteSite = new BeanDefinition(roleEditViewModelQualifier, Reflection.getOrCreateKotlinClass(RoleEditViewModel.class), null, roleEditViewModelViewModelFactory, factory, roleEditViewModelemptyList);
        FactoryInstanceDefinition roleEditViewModelfactory = new FactoryInstanceDefinition(roleEditViewModelsiteSite);
        module.indexPrimaryType(roleEditViewModelfactory);
        KoinDefinition roleEditViewModelkoinDefinition = new KoinDefinition(module, roleEditViewModelfactory);
        // EmptyViewModelFactory builds AdminActionsViewModel with no dependencies of any kind.
        EmptyViewModelFactory adminActionsViewModelViewModelFactory = EmptyViewModelFactory.instance ;
        // Resolving it needs neither caller values nor any other registration.
        Qualifier adminActionsViewModelQualifier = companion.getRootScopeQualifier();
        List adminActionsViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition adminActionsViewModelsiteSite = new BeanDefinition(adminActionsViewModelQualifier, Reflection.getOrCreateKotlinClass(AdminActionsViewModel.class), null, adminActionsViewModelViewModelFactory, factory, adminActionsViewModelemptyList);
        FactoryInstanceDefinition adminActionsViewModelfactory = new FactoryInstanceDefinition(adminActionsViewModelsiteSite);
        module.indexPrimaryType(adminActionsViewModelfactory);
        KoinDefinition adminActionsViewModelkoinDefinition = new KoinDefinition(module, adminActionsViewModelfactory);
        // ArticleViewModelFactory builds AccountUsageViewModel, and no caller value reaches it.
        ArticleViewModelFactory accountUsageViewModelViewModelFactory = ArticleViewModelFactory.instance ;
        // AccountUsageViewModel is the view model that UsersActionsScreen collects uiState from
        // and calls setSearchQuery, selectLine and clearError on.
        Qualifier accountUsageViewModelQualifier = companion.getRootScopeQualifier();
        List accountUsageViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition accountUsageViewModelsiteSite = new BeanDefinition(accountUsageViewModelQualifier, Reflection.getOrCreateKotlinClass(AccountUsageViewModel.class), null, accountUsageViewModelViewModelFactory, factory, accountUsageViewModelemptyList);
        FactoryInstanceDefinition accountUsageViewModelfactory = new FactoryInstanceDefinition(accountUsageViewModelsiteSite);
        module.indexPrimaryType(accountUsageViewModelfactory);
        KoinDefinition accountUsageViewModelkoinDefinition = new KoinDefinition(module, accountUsageViewModelfactory);
        // NotificationViewModelFactory builds NotificationViewModel from UserSessionStorage alone.
        NotificationViewModelFactory notificationViewModelViewModelFactory = NotificationViewModelFactory.instance ;
        // Needs a UserSessionStorage in the scope and nothing from the caller.
        Qualifier notificationViewModelQualifier = companion.getRootScopeQualifier();
        List notificationViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition notificationViewModelsiteSite = new BeanDefinition(notificationViewModelQualifier, Reflection.getOrCreateKotlinClass(NotificationViewModel.class), null, notificationViewModelViewModelFactory, factory, notificationViewModelemptyList);
        FactoryInstanceDefinition notificationViewModelfactory = new FactoryInstanceDefinition(notificationViewModelsiteSite);
        module.indexPrimaryType(notificationViewModelfactory);
        KoinDefinition notificationViewModelkoinDefinition = new KoinDefinition(module, notificationViewModelfactory);
        // PreferenceViewModelFactory builds TrashBinSettingsViewModel entirely from scope lookups.
        PreferenceViewModelFactory trashBinSettingsViewModelViewModelFactory = PreferenceViewModelFactory.instance ;
        // Needs no parameter set; every value it is built from comes from the scope.
        Qualifier trashBinSettingsViewModelQualifier = companion.getRootScopeQualifier();
        List trashBinSettingsViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition trashBinSettingsViewModelsiteSite = new BeanDefinition(trashBinSettingsViewModelQualifier, Reflection.getOrCreateKotlinClass(TrashBinSettingsViewModel.class), null, trashBinSettingsViewModelViewModelFactory, factory, trashBinSettingsViewModelemptyList);
        FactoryInstanceDefinition trashBinSettingsViewModelfactory = new FactoryInstanceDefinition(trashBinSettingsViewModelsiteSite);
        module.indexPrimaryType(trashBinSettingsViewModelfactory);
        KoinDefinition trashBinSettingsViewModelkoinDefinition = new KoinDefinition(module, trashBinSettingsViewModelfactory);
        // ShareViewModelFactory builds AccountViewModel from five scope lookups and no caller
        // values.
        ShareViewModelFactory accountViewModelViewModelFactory = ShareViewModelFactory.instance ;
        // Five scope lookups and no caller values, so all five dependencies must be available in
        // the scope when it is resolved.
        Qualifier accountViewModelQualifier = companion.getRootScopeQualifier();
        List accountViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition accountViewModelsiteSite = new BeanDefinition(accountViewModelQualifier, Reflection.getOrCreateKotlinClass(AccountViewModel.class), null, accountViewModelViewModelFactory, factory, accountViewModelemptyList);
        FactoryInstanceDefinition accountViewModelfactory = new FactoryInstanceDefinition(accountViewModelsiteSite);
        module.indexPrimaryType(accountViewModelfactory);
        KoinDefinition accountViewModelkoinDefinition = new KoinDefinition(module, accountViewModelfactory);
        // FileItemViewModelFactory builds RenameViewModel from a ResourcesResolver, a
        // BaseFileItemVo and a String.
        FileItemViewModelFactory renameViewModelViewModelFactory = FileItemViewModelFactory.instance ;
        // The three caller values have three different types: ResourcesResolver, BaseFileItemVo,
        // then String.
        Qualifier renameViewModelQualifier = companion.getRootScopeQualifier();
        List renameViewModelemptyList = CollectionsKt.emptyList();
        BeanDefinition renameViewModelsiteSite = new BeanDefinition(renameViewModelQualifier, Reflection.getOrCreateKotlinClass(RenameViewModel.class), null, renameViewModelViewModelFactory, factory, renameViewModelemptyList);
        FactoryInstanceDefinition renameViewModelfactory = new FactoryInstanceDefinition(renameViewModelsiteSite);
        module.indexPrimaryType(renameViewModelfactory);
        KoinDefinition renameViewModelkoinDefinition = new KoinDefinition(module, renameViewModelfactory);
          // TextInputViewModelFactory builds FileDetailsViewModel from four caller values. The
          // last of them may be null.
          TextInputViewModelFactory subModuleDefinitionfileDetailsViewModelFactory = TextInputViewModelFactory.instance;
          Qualifier submoduleDfeinitionfileDetailsViewModelQualifier = companion.getRootScopeQualifier();
          List submoduleDfeinitionfileDetailsViewModelemptyList = CollectionsKt.emptyList();
          BeanDefinition submoduleDfeinitionfileDetailsViewModelsiteSite = new BeanDefinition(submoduleDfeinitionfileDetailsViewModelQualifier, Reflection.getOrCreateKotlinClass(FileDetailsViewModel.class), null, subModuleDefinitionfileDetailsViewModelFactory, factory, submoduleDfeinitionfileDetailsViewModelemptyList);
          FactoryInstanceDefinition submoduleDfeinitionfileDetailsViewModelfactory = new FactoryInstanceDefinition(submoduleDfeinitionfileDetailsViewModelsiteSite);
          module.indexPrimaryType(submoduleDfeinitionfileDetailsViewModelfactory);
          KoinDefinition submoduleDfeinitionfileDetailsViewModelkoinDefinition = new KoinDefinition(module, submoduleDfeinitionfileDetailsViewModelfactory);
      // SearchViewModelFactory builds SearchFilterViewModel from a SearchParameters at index 0.
      SearchViewModelFactory subSearchFilterViewModelViewModelFactory = SearchViewModelFactory.instance ;
      Qualifier subSearchFilterViewModelQualifier = companion.getRootScopeQualifier();
      List subSearchFilterViewModelemptyList = CollectionsKt.emptyList();
      BeanDefinition subSearchFilterViewModelsiteSite = new BeanDefinition(subSearchFilterViewModelQualifier, Reflection.getOrCreateKotlinClass(SearchFilterViewModel.class), null, subSearchFilterViewModelViewModelFactory, factory, subSearchFilterViewModelemptyList);
      FactoryInstanceDefinition subSearchFilterViewModelfactory = new FactoryInstanceDefinition(subSearchFilterViewModelsiteSite);
      module.indexPrimaryType(subSearchFilterViewModelfactory);
      KoinDefinition subSearchFilterViewModelkoinDefinition = new KoinDefinition(module, subSearchFilterViewModelfactory);
      // DownloadItemViewModelFactory builds RenameFileVersionViewModel from five caller values, with a
      // number at index 2.
      DownloadItemViewModelFactory downloadItemViewModelViewModelFactory = DownloadItemViewModelFactory.instance ;
      // The locals carry the downloadItemViewModel prefix, but the class key is
      // RenameFileVersionViewModel; the number at index 2 sits in the middle, with two values on
      // each side.
      Qualifier downloadItemViewModelQualifier = companion.getRootScopeQualifier();
      List downloadItemViewModelemptyList = CollectionsKt.emptyList();
      BeanDefinition downloadItemViewModelsiteSite = new BeanDefinition(downloadItemViewModelQualifier, Reflection.getOrCreateKotlinClass(RenameFileVersionViewModel.class), null, downloadItemViewModelViewModelFactory, factory, downloadItemViewModelemptyList);
      FactoryInstanceDefinition downloadItemViewModelfactory = new FactoryInstanceDefinition(downloadItemViewModelsiteSite);
      module.indexPrimaryType(downloadItemViewModelfactory);
      KoinDefinition downloadItemViewModelkoinDefinition = new KoinDefinition(module, downloadItemViewModelfactory);
      // MessageViewModelFactory builds CompressedFileViewModel from three Strings.
      MessageViewModelFactory compressedFileViewModelViewModelFactory = MessageViewModelFactory.instance ;
      // Three Strings, so nothing but their order tells them apart.
      Qualifier compressedFileViewModelQualifier = companion.getRootScopeQualifier();
      List compressedFileViewModelemptyList = CollectionsKt.emptyList();
      BeanDefinition compressedFileViewModelsiteSite = new BeanDefinition(compressedFileViewModelQualifier, Reflection.getOrCreateKotlinClass(CompressedFileViewModel.class), null, compressedFileViewModelViewModelFactory, factory, compressedFileViewModelemptyList);
      FactoryInstanceDefinition compressedFileViewModelfactory = new FactoryInstanceDefinition(compressedFileViewModelsiteSite);
      module.indexPrimaryType(compressedFileViewModelfactory);
      KoinDefinition compressedFileViewModelkoinDefinition = new KoinDefinition(module, compressedFileViewModelfactory);
      // ListPairViewModelFactory builds LabelChangeViewModel from two Lists, folders first and
      // files second.
      ListPairViewModelFactory labelChangeViewModelViewModelFactory = ListPairViewModelFactory.instance ;
      // Both values are Lists, so the types do not catch a swap, and passing them in reverse would
      // hand the files over as folders.
      Qualifier labelChangeViewModelQualifier = companion.getRootScopeQualifier();
      List labelChangeViewModelemptyList = CollectionsKt.emptyList();
      BeanDefinition labelChangeViewModelsiteSite = new BeanDefinition(labelChangeViewModelQualifier, Reflection.getOrCreateKotlinClass(LabelChangeViewModel.class), null, labelChangeViewModelViewModelFactory, factory, labelChangeViewModelemptyList);
      FactoryInstanceDefinition labelChangeViewModelfactory = new FactoryInstanceDefinition(labelChangeViewModelsiteSite);
      module.indexPrimaryType(labelChangeViewModelfactory);
      KoinDefinition labelChangeViewModelkoinDefinition = new KoinDefinition(module, labelChangeViewModelfactory);
      // ListViewModelFactory builds LabelsPickerViewModel from one List and takes nothing from the scope.
      ListViewModelFactory listViewModelViewModelFactory = ListViewModelFactory.instance ;
      // Like FolderListViewModel, one List and no scope lookups.
      Qualifier listViewModelQualifier = companion.getRootScopeQualifier();
      List listViewModelemptyList = CollectionsKt.emptyList();
      BeanDefinition listViewModelsiteSite = new BeanDefinition(listViewModelQualifier, Reflection.getOrCreateKotlinClass(LabelsPickerViewModel.class), null, listViewModelViewModelFactory, factory, listViewModelemptyList);
      FactoryInstanceDefinition listViewModelfactory = new FactoryInstanceDefinition(listViewModelsiteSite);
      module.indexPrimaryType(listViewModelfactory);
      KoinDefinition listViewModelkoinDefinition = new KoinDefinition(module, listViewModelfactory);
     }

    /**
     * The Function1 entry point: the module arrives untyped, and all registration happens in
     * define.
     */
    @Override
    public Object invoke(Object module) {
        // Throws ClassCastException if the argument is not a DiModule, before define runs.
        define((DiModule)module);
        // Function1's invoke returns Object, so Unit.INSTANCE is returned as Kotlin's no-result
        // value.
        return kotlin.Unit.INSTANCE;
    }
}
