package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that fills a DiModule with one definition per view model class. ViewModelModules hands
 * its single instance to ModuleDsl.b.
 */
final class ModuleDefinition extends LambdaBase implements Function1 {

    public static final ModuleDefinition instance = new ModuleDefinition();

    ModuleDefinition() {
        // The 1 matches the single argument of the Function1 this class implements.
        super(1);
    }

    // Each block registers a factory definition for one view model.
    public final void define(DiModule module) {
        gZ.g(module, "$this$module");
        // ContentViewModelFactory builds ContactUsViewModel only from values obtained through
        // scope.get. No caller value reaches it.
        ContentViewModelFactory contactUsViewModelFactory = ContentViewModelFactory.instance;
        // The same companion feeds the qualifier of every block below, and each block calls a() on
        // it again.
        lI0.a companion = lI0.e;
        oT0 rootQualifier = companion.a();
        // Every definition in this method is registered with this one scope value. No block uses
        // another.
        InstanceScope factory = InstanceScope.Factory;
        List emptyList = Vi.m();
        // The third argument is null and the last is a fresh Vi.m() list in every block. Only the
        // view model class and its factory differ between blocks.
        Site contactUsViewModelsiteSite = new Site(rootQualifier, Ax0.b(ContactUsViewModel.class), null, contactUsViewModelFactory, factory, emptyList);
        xI contactUsViewModelfactory = new xI(contactUsViewModelsiteSite);
        // The definition object added here is the same instance handed to o10 on the next line.
        module.add(contactUsViewModelfactory);

        o10 contactUsViewModelkoinDefinition = new o10(module, contactUsViewModelfactory);

        // UriViewModelFactory builds ContainerFileViewModel, and the caller must supply a Uri at
        // index 0.
        UriViewModelFactory containerFileViewModelViewModelFactory = UriViewModelFactory.instance;
        oT0 containerFileViewModelQualifier = companion.a();
        List containerFileViewModelemptyList = Vi.m();
        Site containerFileViewModelsiteSite = new Site(containerFileViewModelQualifier, Ax0.b(ContainerFileViewModel.class), null, containerFileViewModelViewModelFactory, factory, containerFileViewModelemptyList);
        xI containerFileViewModelfactory = new xI(containerFileViewModelsiteSite);
        module.add(containerFileViewModelfactory);
        o10 containerFileViewModelkoinDefinition = new o10(module, containerFileViewModelfactory);

        // SelectionViewModelFactory builds SharePrivateViewModel from a ResourcesResolver at index
        // 0 and a List at index 1.
        SelectionViewModelFactory sharePrivateViewModelViewModelFactory = SelectionViewModelFactory.instance;
        oT0 sharePrivateViewModelModelQualifier = companion.a();
        List sharePrivateViewModelModelemptyList = Vi.m();
        Site sharePrivateViewModelModelsiteSite = new Site(sharePrivateViewModelModelQualifier, Ax0.b(SharePrivateViewModel.class), null, sharePrivateViewModelViewModelFactory, factory, sharePrivateViewModelModelemptyList);
        xI sharePrivateViewModelModelfactory = new xI(sharePrivateViewModelModelsiteSite);
        module.add(sharePrivateViewModelModelfactory);
        o10 sharePrivateViewModelModelkoinDefinition = new o10(module, sharePrivateViewModelModelfactory);

        // ItemListViewModelFactory builds LinkShareViewModel. It takes the same two caller values
        // as the block above.
        ItemListViewModelFactory linkShareViewModelViewModelFactory = ItemListViewModelFactory.instance;

        oT0 linkShareViewModelQualifier = companion.a();
        List linkShareViewModelemptyList = Vi.m();
        Site linkShareViewModelsiteSite = new Site(linkShareViewModelQualifier, Ax0.b(LinkShareViewModel.class), null, linkShareViewModelViewModelFactory, factory, linkShareViewModelemptyList);
        xI linkShareViewModelfactory = new xI(linkShareViewModelsiteSite);
        module.add(linkShareViewModelfactory);
        o10 linkShareViewModelkoinDefinition = new o10(module, linkShareViewModelfactory);



        // FilterViewModelFactory builds PrivateShareViewModel from a single List at index 0.
        FilterViewModelFactory privateShareViewModelViewModelFactory = FilterViewModelFactory.instance;
        oT0 privateShareViewModelQualifier = companion.a();
        List privateShareViewModelemptyList = Vi.m();
        Site privateShareViewModelsiteSite = new Site(privateShareViewModelQualifier, Ax0.b(PrivateShareViewModel.class), null, privateShareViewModelViewModelFactory, factory, privateShareViewModelemptyList);
        xI privateShareViewModelfactory = new xI(privateShareViewModelsiteSite);
        module.add(privateShareViewModelfactory);
        o10 privateShareViewModelkoinDefinition = new o10(module, privateShareViewModelfactory);

        // The factory name does not match the class. NameViewModelFactory builds PeopleViewModel
        // from two Strings, account uuid and then name.
        NameViewModelFactory nameViewModelFactoryViewModelFactory = NameViewModelFactory.instance;
        oT0 nameViewModelFactoryQualifier = companion.a();
        List nameViewModelFactoryemptyList = Vi.m();
        Site nameViewModelFactorysiteSite = new Site(nameViewModelFactoryQualifier, Ax0.b(PeopleViewModel.class), null, nameViewModelFactoryViewModelFactory, factory, nameViewModelFactoryemptyList);
        xI nameViewModelFactoryfactory = new xI(nameViewModelFactorysiteSite);
        module.add(nameViewModelFactoryfactory);
        o10 nameViewModelFactorykoinDefinition = new o10(module, nameViewModelFactoryfactory);


        // ItemsViewModelFactory builds ItemsViewModel from a List alone and takes nothing from the
        // scope.
        ItemsViewModelFactory itemsViewModelViewModelFactory = ItemsViewModelFactory.instance;
        oT0 itemsViewModelQualifier = companion.a();
        List itemsViewModelemptyList = Vi.m();
        Site itemsViewModelsiteSite = new Site(itemsViewModelQualifier, Ax0.b(ItemsViewModel.class), null, itemsViewModelViewModelFactory, factory, itemsViewModelemptyList);
        xI itemsViewModelfactory = new xI(itemsViewModelsiteSite);
        module.add(itemsViewModelfactory);
        o10 itemsViewModelkoinDefinition = new o10(module, itemsViewModelfactory);

        // PlaylistViewModelFactory builds FolderPickerViewModel. It needs five caller values, and
        // the one at index 3 is unboxed to int.
        PlaylistViewModelFactory playlistViewModelViewModelFactory = PlaylistViewModelFactory.instance;

        oT0 playlistViewModelQualifier = companion.a();
        List playlistViewModelemptyList = Vi.m();
        Site playlistViewModelsiteSite = new Site(playlistViewModelQualifier, Ax0.b(FolderPickerViewModel.class), null, playlistViewModelViewModelFactory, factory, playlistViewModelemptyList);
        xI playlistViewModelfactory = new xI(playlistViewModelsiteSite);
        module.add(playlistViewModelfactory);
        o10 playlistViewModelkoinDefinition = new o10(module, playlistViewModelfactory);

        // AlbumViewModelFactory builds CopyFilesViewModel from a ResourcesResolver and a List.
        AlbumViewModelFactory copyFilesViewModelViewModelFactory = AlbumViewModelFactory.instance;
        oT0 copyFilesViewModelQualifier = companion.a();
        List copyFilesViewModelemptyList = Vi.m();
        Site copyFilesViewModelsiteSite = new Site(copyFilesViewModelQualifier, Ax0.b(CopyFilesViewModel.class), null, copyFilesViewModelViewModelFactory, factory, copyFilesViewModelemptyList);
        xI copyFilesViewModelfactory = new xI(copyFilesViewModelsiteSite);
        module.add(copyFilesViewModelfactory);
        o10 copyFilesViewModelkoinDefinition = new o10(module, copyFilesViewModelfactory);

        // SessionViewModelFactory builds UploadFolderPickerViewModel, and its only caller value is
        // a ResourcesResolver.
        SessionViewModelFactory uploadFolderViewModelPickerViewModelFactory = SessionViewModelFactory.instance;
        oT0 uploadFolderViewModelPickerViewModelFactoryQualifier = companion.a();
        List uploadFolderViewModelPickerViewModelFactoryemptyList = Vi.m();
        Site uploadFolderViewModelPickerViewModelFactorysiteSite = new Site(uploadFolderViewModelPickerViewModelFactoryQualifier, Ax0.b(UploadFolderPickerViewModel.class), null, uploadFolderViewModelPickerViewModelFactory, factory, uploadFolderViewModelPickerViewModelFactoryemptyList);
        xI uploadFolderViewModelPickerViewModelFactoryfactory = new xI(uploadFolderViewModelPickerViewModelFactorysiteSite);
        module.add(uploadFolderViewModelPickerViewModelFactoryfactory);
        o10 uploadFolderViewModelPickerViewModelFactorykoinDefinition = new o10(module, uploadFolderViewModelPickerViewModelFactoryfactory);

        // AuthViewModelFactory builds CreateNewDocumentViewModel from a ResourcesResolver followed
        // by three Strings.
        AuthViewModelFactory createNewDocumentViewModelViewModelFactory = AuthViewModelFactory.instance ;
        oT0 createNewDocumentViewModelQualifier = companion.a();
        List createNewDocumentViewModelemptyList = Vi.m();
        Site createNewDocumentViewModelsiteSite = new Site(createNewDocumentViewModelQualifier, Ax0.b(CreateNewDocumentViewModel.class), null, createNewDocumentViewModelViewModelFactory, factory, createNewDocumentViewModelemptyList);
        xI createNewDocumentViewModelfactory = new xI(createNewDocumentViewModelsiteSite);
        module.add(createNewDocumentViewModelfactory);
        o10 createNewDocumentViewModelkoinDefinition = new o10(module, createNewDocumentViewModelfactory);

        // DownloaderViewModelFactory builds OfficeFileDownloadViewModel with no caller values at
        // all.
        DownloaderViewModelFactory officeFileDownloadViewModelViewModelFactory = DownloaderViewModelFactory.instance ;

        oT0 officeFileDownloadViewModelQualifier = companion.a();
        List officeFileDownloadViewModelemptyList = Vi.m();
        Site officeFileDownloadViewModelsiteSite = new Site(officeFileDownloadViewModelQualifier, Ax0.b(OfficeFileDownloadViewModel.class), null, officeFileDownloadViewModelViewModelFactory, factory, officeFileDownloadViewModelemptyList);
        xI officeFileDownloadViewModelfactory = new xI(officeFileDownloadViewModelsiteSite);
        module.add(officeFileDownloadViewModelfactory);
        o10 officeFileDownloadViewModelkoinDefinition = new o10(module, officeFileDownloadViewModelfactory);
        // DownloadTaskViewModelFactory builds VersioningViewModel from two Strings and an int file
        // size.
        DownloadTaskViewModelFactory versioningViewModelViewModelFactory = DownloadTaskViewModelFactory.instance ;

        oT0 versioningViewModelQualifier = companion.a();
        List versioningViewModelemptyList = Vi.m();
        Site versioningViewModelsiteSite = new Site(versioningViewModelQualifier, Ax0.b(VersioningViewModel.class), null, versioningViewModelViewModelFactory, factory, versioningViewModelemptyList);
        xI versioningViewModelfactory = new xI(versioningViewModelsiteSite);
        module.add(versioningViewModelfactory);
        o10 versioningViewModelkoinDefinition = new o10(module, versioningViewModelfactory);

        // SelectableListViewModelFactory builds FileDetailsViewModel2. That class is separate from
        // FileDetailsViewModel, which is registered near the end.
        SelectableListViewModelFactory fileDetailsViewModel2ViewModelFactory = SelectableListViewModelFactory.instance ;

        oT0 fileDetailsViewModel2Qualifier = companion.a();
        List fileDetailsViewModel2emptyList = Vi.m();
        Site fileDetailsViewModel2siteSite = new Site(fileDetailsViewModel2Qualifier, Ax0.b(FileDetailsViewModel2.class), null, fileDetailsViewModel2ViewModelFactory, factory, fileDetailsViewModel2emptyList);
        xI fileDetailsViewModel2factory = new xI(fileDetailsViewModel2siteSite);
        module.add(fileDetailsViewModel2factory);
        o10 fileDetailsViewModel2koinDefinition = new o10(module, fileDetailsViewModel2factory);

        // BooleanSettingViewModelFactory builds PasscodeViewModel from one Boolean at index 0.
        BooleanSettingViewModelFactory passcodeViewModelViewModelFactory = BooleanSettingViewModelFactory.instance ;

        oT0 passcodeViewModelQualifier = companion.a();
        List passcodeViewModelemptyList = Vi.m();
        Site passcodeViewModelsiteSite = new Site(passcodeViewModelQualifier, Ax0.b(PasscodeViewModel.class), null, passcodeViewModelViewModelFactory, factory, passcodeViewModelemptyList);
        xI passcodeViewModelfactory = new xI(passcodeViewModelsiteSite);
        module.add(passcodeViewModelfactory);
        o10 passcodeViewModelkoinDefinition = new o10(module, passcodeViewModelfactory);

        // DownloadQueueViewModelFactory builds PasscodeViewModel2, a class separate from
        // PasscodeViewModel, from a ResourcesResolver and an int.
        DownloadQueueViewModelFactory passcodeViewModel2ViewModelFactory = DownloadQueueViewModelFactory.instance ;

        oT0 passcodeViewModel2Qualifier = companion.a();
        List passcodeViewModel2emptyList = Vi.m();
        Site passcodeViewModel2siteSite = new Site(passcodeViewModel2Qualifier, Ax0.b(PasscodeViewModel2.class), null, passcodeViewModel2ViewModelFactory, factory, passcodeViewModel2emptyList);
        xI passcodeViewModel2factory = new xI(passcodeViewModel2siteSite);
        module.add(passcodeViewModel2factory);
        o10 passcodeViewModel2koinDefinition = new o10(module, passcodeViewModel2factory);

        // WrapperViewModelFactory builds LanguageSettingsViewModel, using only AccountRepository
        // from the scope.
        WrapperViewModelFactory languageSettingsViewModelViewModelFactory = WrapperViewModelFactory.instance ;

        oT0 languageSettingsViewModelQualifier = companion.a();
        List languageSettingsViewModelemptyList = Vi.m();
        Site languageSettingsViewModelsiteSite = new Site(languageSettingsViewModelQualifier, Ax0.b(LanguageSettingsViewModel.class), null, languageSettingsViewModelViewModelFactory, factory, languageSettingsViewModelemptyList);
        xI languageSettingsViewModelfactory = new xI(languageSettingsViewModelsiteSite);
        module.add(languageSettingsViewModelfactory);
        o10 languageSettingsViewModelkoinDefinition = new o10(module, languageSettingsViewModelfactory);

        // ProfileViewModelFactory builds AccountSettingsViewModel. AccountSettingsViewModel2 gets
        // its own block further down.
        ProfileViewModelFactory accountSettingsViewModelViewModelFactory = ProfileViewModelFactory.instance ;

        oT0 accountSettingsViewModelQualifier = companion.a();
        List accountSettingsViewModelemptyList = Vi.m();
        Site accountSettingsViewModelsiteSite = new Site(accountSettingsViewModelQualifier, Ax0.b(AccountSettingsViewModel.class), null, accountSettingsViewModelViewModelFactory, factory, accountSettingsViewModelemptyList);
        xI accountSettingsViewModelfactory = new xI(accountSettingsViewModelsiteSite);
        module.add(accountSettingsViewModelfactory);
        o10 accountSettingsViewModelkoinDefinition = new o10(module, accountSettingsViewModelfactory);

        // SettingsViewModelFactory builds BillingSettingsViewModel entirely from scope lookups.
        SettingsViewModelFactory billingSettingsViewModelViewModelFactory = SettingsViewModelFactory.instance;
        oT0 billingSettingsViewModelQualifier = companion.a();
        List billingSettingsViewModelemptyList = Vi.m();
        Site billingSettingsViewModelsiteSite = new Site(billingSettingsViewModelQualifier, Ax0.b(BillingSettingsViewModel.class), null, billingSettingsViewModelViewModelFactory, factory, billingSettingsViewModelemptyList);
        xI billingSettingsViewModelfactory = new xI(billingSettingsViewModelsiteSite);
        module.add(billingSettingsViewModelfactory);
        o10 billingSettingsViewModelkoinDefinition = new o10(module, billingSettingsViewModelfactory);

        // CacheViewModelFactory builds CacheViewModel, and no caller value reaches it.
        CacheViewModelFactory cacheViewModelViewModelFactory = CacheViewModelFactory.instance ;
        oT0 cacheViewModelQualifier = companion.a();
        List cacheViewModelemptyList = Vi.m();
        Site cacheViewModelsiteSite = new Site(cacheViewModelQualifier, Ax0.b(CacheViewModel.class), null, cacheViewModelViewModelFactory, factory, cacheViewModelemptyList);
        xI cacheViewModelfactory = new xI(cacheViewModelsiteSite);
        module.add(cacheViewModelfactory);
        o10 cacheViewModelkoinDefinition = new o10(module, cacheViewModelfactory);

        // StorageViewModelFactory builds AccountSettingsViewModel2, which is distinct from
        // AccountSettingsViewModel above.
        StorageViewModelFactory accountSettingsViewModel2ViewModelFactory = StorageViewModelFactory.instance ;
        oT0 accountSettingsViewModel2Qualifier = companion.a();
        List accountSettingsViewModel2emptyList = Vi.m();
        Site accountSettingsViewModel2siteSite = new Site(accountSettingsViewModel2Qualifier, Ax0.b(AccountSettingsViewModel2.class), null, accountSettingsViewModel2ViewModelFactory, factory, accountSettingsViewModel2emptyList);
        xI accountSettingsViewModel2factory = new xI(accountSettingsViewModel2siteSite);
        module.add(accountSettingsViewModel2factory);
        o10 accountSettingsViewModel2koinDefinition = new o10(module, accountSettingsViewModel2factory);
        // OfflineViewModelFactory builds PublicLinkSettingsViewModel from AccountRepository alone.
        OfflineViewModelFactory publicLinkSettingsViewModelViewModelFactory = OfflineViewModelFactory.instance ;
        oT0 publicLinkSettingsViewModelQualifier = companion.a();
        List publicLinkSettingsViewModelemptyList = Vi.m();
        Site publicLinkSettingsViewModelsiteSite = new Site(publicLinkSettingsViewModelQualifier, Ax0.b(PublicLinkSettingsViewModel.class), null, publicLinkSettingsViewModelViewModelFactory, factory, publicLinkSettingsViewModelemptyList);
        xI publicLinkSettingsViewModelfactory = new xI(publicLinkSettingsViewModelsiteSite);
        module.add(publicLinkSettingsViewModelfactory);
        o10 publicLinkSettingsViewModelkoinDefinition = new o10(module, publicLinkSettingsViewModelfactory);
        // PlayerViewModelFactory builds RoleSettingsViewModel, and no caller value reaches it.
        PlayerViewModelFactory roleSettingsViewModelViewModelFactory = PlayerViewModelFactory.instance ;
        oT0 roleSettingsViewModelQualifier = companion.a();
        List roleSettingsViewModelemptyList = Vi.m();
        Site roleSettingsViewModelsiteSite = new Site(roleSettingsViewModelQualifier, Ax0.b(RoleSettingsViewModel.class), null, roleSettingsViewModelViewModelFactory, factory, roleSettingsViewModelemptyList);
        xI roleSettingsViewModelfactory = new xI(roleSettingsViewModelsiteSite);
        module.add(roleSettingsViewModelfactory);
        o10 roleSettingsViewModelkoinDefinition = new o10(module, roleSettingsViewModelfactory);
        // PageViewModelFactory builds RoleViewModel from three scope lookups.
        PageViewModelFactory roleViewModelViewModelFactory = PageViewModelFactory.instance ;
        oT0 roleViewModelQualifier = companion.a();
        List roleViewModelemptyList = Vi.m();
        Site roleViewModelsiteSite = new Site(roleViewModelQualifier, Ax0.b(RoleViewModel.class), null, roleViewModelViewModelFactory, factory, roleViewModelemptyList);
        xI roleViewModelfactory = new xI(roleViewModelsiteSite);
        module.add(roleViewModelfactory);
        o10 roleViewModelkoinDefinition = new o10(module, roleViewModelfactory);
        // LoginViewModelFactory builds RoleManageViewModel from two Strings followed by a Boolean.
        LoginViewModelFactory roleManageViewModelViewModelFactory = LoginViewModelFactory.instance ;
        oT0 roleManageViewModelQualifier = companion.a();
        List roleManageViewModelemptyList = Vi.m();
        Site roleManageViewModelsiteSite = new Site(roleManageViewModelQualifier, Ax0.b(RoleManageViewModel.class), null, roleManageViewModelViewModelFactory, factory, roleManageViewModelemptyList);
        xI roleManageViewModelfactory = new xI(roleManageViewModelsiteSite);
        module.add(roleManageViewModelfactory);
        o10 roleManageViewModelkoinDefinition = new o10(module, roleManageViewModelfactory);
        // AccountViewModelFactory builds RoleSubjectsViewModel from a role uuid String at index 0.
        AccountViewModelFactory roleSubjectsViewModelViewModelFactory = AccountViewModelFactory.instance ;
        oT0 roleSubjectsViewModelQualifier = companion.a();
        List roleSubjectsViewModelemptyList = Vi.m();
        Site roleSubjectsViewModelsiteSite = new Site(roleSubjectsViewModelQualifier, Ax0.b(RoleSubjectsViewModel.class), null, roleSubjectsViewModelViewModelFactory, factory, roleSubjectsViewModelemptyList);
        xI roleSubjectsViewModelfactory = new xI(roleSubjectsViewModelsiteSite);
        module.add(roleSubjectsViewModelfactory);
        o10 roleSubjectsViewModelkoinDefinition = new o10(module, roleSubjectsViewModelfactory);
        // GroupViewModelFactory builds FolderListViewModel from a List alone and takes nothing
        // from the scope.
        GroupViewModelFactory folderListViewModelViewModelFactory = GroupViewModelFactory.instance ;
        oT0 folderListViewModelQualifier = companion.a();
        List folderListViewModelemptyList = Vi.m();
        Site folderListViewModelsiteSite = new Site(folderListViewModelQualifier, Ax0.b(FolderListViewModel.class), null, folderListViewModelViewModelFactory, factory, folderListViewModelemptyList);
        xI folderListViewModelfactory = new xI(folderListViewModelsiteSite);
        module.add(folderListViewModelfactory);
        o10 folderListViewModelkoinDefinition = new o10(module, folderListViewModelfactory);
        // CollectionViewModelFactory builds RoleEditViewModel from a List at index 0.
        CollectionViewModelFactory roleEditViewModelViewModelFactory = CollectionViewModelFactory.instance ;
        oT0 roleEditViewModelQualifier = companion.a();
        List roleEditViewModelemptyList = Vi.m();
        Site roleEditViewModelsiteSite = new Site(roleEditViewModelQualifier, Ax0.b(RoleEditViewModel.class), null, roleEditViewModelViewModelFactory, factory, roleEditViewModelemptyList);
        xI roleEditViewModelfactory = new xI(roleEditViewModelsiteSite);
        module.add(roleEditViewModelfactory);
        o10 roleEditViewModelkoinDefinition = new o10(module, roleEditViewModelfactory);
        // EmptyViewModelFactory builds AdminActionsViewModel with no dependencies of any kind.
        EmptyViewModelFactory adminActionsViewModelViewModelFactory = EmptyViewModelFactory.instance ;
        oT0 adminActionsViewModelQualifier = companion.a();
        List adminActionsViewModelemptyList = Vi.m();
        Site adminActionsViewModelsiteSite = new Site(adminActionsViewModelQualifier, Ax0.b(AdminActionsViewModel.class), null, adminActionsViewModelViewModelFactory, factory, adminActionsViewModelemptyList);
        xI adminActionsViewModelfactory = new xI(adminActionsViewModelsiteSite);
        module.add(adminActionsViewModelfactory);
        o10 adminActionsViewModelkoinDefinition = new o10(module, adminActionsViewModelfactory);
        // ArticleViewModelFactory builds AccountUsageViewModel, and no caller value reaches it.
        ArticleViewModelFactory accountUsageViewModelViewModelFactory = ArticleViewModelFactory.instance ;
        oT0 accountUsageViewModelQualifier = companion.a();
        List accountUsageViewModelemptyList = Vi.m();
        Site accountUsageViewModelsiteSite = new Site(accountUsageViewModelQualifier, Ax0.b(AccountUsageViewModel.class), null, accountUsageViewModelViewModelFactory, factory, accountUsageViewModelemptyList);
        xI accountUsageViewModelfactory = new xI(accountUsageViewModelsiteSite);
        module.add(accountUsageViewModelfactory);
        o10 accountUsageViewModelkoinDefinition = new o10(module, accountUsageViewModelfactory);
        // NotificationViewModelFactory builds NotificationViewModel from UserSessionStorage alone.
        NotificationViewModelFactory notificationViewModelViewModelFactory = NotificationViewModelFactory.instance ;
        oT0 notificationViewModelQualifier = companion.a();
        List notificationViewModelemptyList = Vi.m();
        Site notificationViewModelsiteSite = new Site(notificationViewModelQualifier, Ax0.b(NotificationViewModel.class), null, notificationViewModelViewModelFactory, factory, notificationViewModelemptyList);
        xI notificationViewModelfactory = new xI(notificationViewModelsiteSite);
        module.add(notificationViewModelfactory);
        o10 notificationViewModelkoinDefinition = new o10(module, notificationViewModelfactory);
        // PreferenceViewModelFactory builds TrashBinSettingsViewModel entirely from scope lookups.
        PreferenceViewModelFactory trashBinSettingsViewModelViewModelFactory = PreferenceViewModelFactory.instance ;
        oT0 trashBinSettingsViewModelQualifier = companion.a();
        List trashBinSettingsViewModelemptyList = Vi.m();
        Site trashBinSettingsViewModelsiteSite = new Site(trashBinSettingsViewModelQualifier, Ax0.b(TrashBinSettingsViewModel.class), null, trashBinSettingsViewModelViewModelFactory, factory, trashBinSettingsViewModelemptyList);
        xI trashBinSettingsViewModelfactory = new xI(trashBinSettingsViewModelsiteSite);
        module.add(trashBinSettingsViewModelfactory);
        o10 trashBinSettingsViewModelkoinDefinition = new o10(module, trashBinSettingsViewModelfactory);
        // ShareViewModelFactory builds AccountViewModel from five scope lookups and no caller
        // values.
        ShareViewModelFactory accountViewModelViewModelFactory = ShareViewModelFactory.instance ;
        oT0 accountViewModelQualifier = companion.a();
        List accountViewModelemptyList = Vi.m();
        Site accountViewModelsiteSite = new Site(accountViewModelQualifier, Ax0.b(AccountViewModel.class), null, accountViewModelViewModelFactory, factory, accountViewModelemptyList);
        xI accountViewModelfactory = new xI(accountViewModelsiteSite);
        module.add(accountViewModelfactory);
        o10 accountViewModelkoinDefinition = new o10(module, accountViewModelfactory);
        // FileItemViewModelFactory builds RenameViewModel from a ResourcesResolver, a
        // BaseFileItemVo and a String.
        FileItemViewModelFactory renameViewModelViewModelFactory = FileItemViewModelFactory.instance ;
        oT0 renameViewModelQualifier = companion.a();
        List renameViewModelemptyList = Vi.m();
        Site renameViewModelsiteSite = new Site(renameViewModelQualifier, Ax0.b(RenameViewModel.class), null, renameViewModelViewModelFactory, factory, renameViewModelemptyList);
        xI renameViewModelfactory = new xI(renameViewModelsiteSite);
        module.add(renameViewModelfactory);
        o10 renameViewModelkoinDefinition = new o10(module, renameViewModelfactory);
          // TextInputViewModelFactory builds FileDetailsViewModel from four caller values. The
          // last of them may be null.
          TextInputViewModelFactory subModuleDefinitionfileDetailsViewModelFactory = TextInputViewModelFactory.instance;
          oT0 submoduleDfeinitionfileDetailsViewModelQualifier = companion.a();
          List submoduleDfeinitionfileDetailsViewModelemptyList = Vi.m();
          Site submoduleDfeinitionfileDetailsViewModelsiteSite = new Site(submoduleDfeinitionfileDetailsViewModelQualifier, Ax0.b(FileDetailsViewModel.class), null, subModuleDefinitionfileDetailsViewModelFactory, factory, submoduleDfeinitionfileDetailsViewModelemptyList);
          xI submoduleDfeinitionfileDetailsViewModelfactory = new xI(submoduleDfeinitionfileDetailsViewModelsiteSite);
          module.add(submoduleDfeinitionfileDetailsViewModelfactory);
          o10 submoduleDfeinitionfileDetailsViewModelkoinDefinition = new o10(module, submoduleDfeinitionfileDetailsViewModelfactory);
      // SearchViewModelFactory builds SearchFilterViewModel from a SearchParameters at index 0.
      SearchViewModelFactory subSearchFilterViewModelViewModelFactory = SearchViewModelFactory.instance ;
      oT0 subSearchFilterViewModelQualifier = companion.a();
      List subSearchFilterViewModelemptyList = Vi.m();
      Site subSearchFilterViewModelsiteSite = new Site(subSearchFilterViewModelQualifier, Ax0.b(SearchFilterViewModel.class), null, subSearchFilterViewModelViewModelFactory, factory, subSearchFilterViewModelemptyList);
      xI subSearchFilterViewModelfactory = new xI(subSearchFilterViewModelsiteSite);
      module.add(subSearchFilterViewModelfactory);
      o10 subSearchFilterViewModelkoinDefinition = new o10(module, subSearchFilterViewModelfactory);
      // DownloadItemViewModelFactory builds DownloadItemViewModel from five caller values, with a
      // number at index 2.
      DownloadItemViewModelFactory downloadItemViewModelViewModelFactory = DownloadItemViewModelFactory.instance ;
      oT0 downloadItemViewModelQualifier = companion.a();
      List downloadItemViewModelemptyList = Vi.m();
      Site downloadItemViewModelsiteSite = new Site(downloadItemViewModelQualifier, Ax0.b(DownloadItemViewModel.class), null, downloadItemViewModelViewModelFactory, factory, downloadItemViewModelemptyList);
      xI downloadItemViewModelfactory = new xI(downloadItemViewModelsiteSite);
      module.add(downloadItemViewModelfactory);
      o10 downloadItemViewModelkoinDefinition = new o10(module, downloadItemViewModelfactory);
      // MessageViewModelFactory builds CompressedFileViewModel from three Strings.
      MessageViewModelFactory compressedFileViewModelViewModelFactory = MessageViewModelFactory.instance ;
      oT0 compressedFileViewModelQualifier = companion.a();
      List compressedFileViewModelemptyList = Vi.m();
      Site compressedFileViewModelsiteSite = new Site(compressedFileViewModelQualifier, Ax0.b(CompressedFileViewModel.class), null, compressedFileViewModelViewModelFactory, factory, compressedFileViewModelemptyList);
      xI compressedFileViewModelfactory = new xI(compressedFileViewModelsiteSite);
      module.add(compressedFileViewModelfactory);
      o10 compressedFileViewModelkoinDefinition = new o10(module, compressedFileViewModelfactory);
      // ListPairViewModelFactory builds LabelChangeViewModel from two Lists, folders first and
      // files second.
      ListPairViewModelFactory labelChangeViewModelViewModelFactory = ListPairViewModelFactory.instance ;
      oT0 labelChangeViewModelQualifier = companion.a();
      List labelChangeViewModelemptyList = Vi.m();
      Site labelChangeViewModelsiteSite = new Site(labelChangeViewModelQualifier, Ax0.b(LabelChangeViewModel.class), null, labelChangeViewModelViewModelFactory, factory, labelChangeViewModelemptyList);
      xI labelChangeViewModelfactory = new xI(labelChangeViewModelsiteSite);
      module.add(labelChangeViewModelfactory);
      o10 labelChangeViewModelkoinDefinition = new o10(module, labelChangeViewModelfactory);
      // ListViewModelFactory builds ListViewModel from one List and takes nothing from the scope.
      ListViewModelFactory listViewModelViewModelFactory = ListViewModelFactory.instance ;
      oT0 listViewModelQualifier = companion.a();
      List listViewModelemptyList = Vi.m();
      Site listViewModelsiteSite = new Site(listViewModelQualifier, Ax0.b(ListViewModel.class), null, listViewModelViewModelFactory, factory, listViewModelemptyList);
      xI listViewModelfactory = new xI(listViewModelsiteSite);
      module.add(listViewModelfactory);
      o10 listViewModelkoinDefinition = new o10(module, listViewModelfactory);
     }

    @Override
    public Object invoke(Object module) {
        define((DiModule)module);
        return i11.a;
    }
}
